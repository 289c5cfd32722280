/*
 * Exposes FrontCover2.invoke as a function object that builds a FrontCover2 from a ResponseReader.
 */
package unnamed

import com.apollographql.apollo.api.internal.ResponseReader
import unnamed.UserWithUsernameQuery.FrontCover2

internal object FrontCover2Reader : (ResponseReader) -> FrontCover2 {
  override fun invoke(reader: ResponseReader): FrontCover2 = FrontCover2.invoke(reader)
}
