/*
 * Exposes FrontCover1.invoke as a function object that builds a FrontCover1 from a ResponseReader.
 */
package unnamed

import com.apollographql.apollo.api.internal.ResponseReader
import unnamed.UserWithUsernameQuery.FrontCover1

internal object FrontCover1Reader : (ResponseReader) -> FrontCover1 {
  override fun invoke(reader: ResponseReader): FrontCover1 = FrontCover1.invoke(reader)
}
