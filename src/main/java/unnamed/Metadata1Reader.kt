/*
 * Exposes Metadata1.invoke as a function object that builds a Metadata1 from a ResponseReader.
 */
package unnamed

import com.apollographql.apollo.api.internal.ResponseReader
import unnamed.UserWithUsernameQuery.Metadata1

internal object Metadata1Reader : (ResponseReader) -> Metadata1 {
  override fun invoke(reader: ResponseReader): Metadata1 = Metadata1.invoke(reader)
}
