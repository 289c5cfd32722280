/*
 * Exposes Artist2.invoke as a function object that builds an Artist2 from a ResponseReader.
 */
package unnamed

import com.apollographql.apollo.api.internal.ResponseReader
import unnamed.UserWithUsernameQuery.Artist2

internal object Artist2Reader : (ResponseReader) -> Artist2 {
  override fun invoke(reader: ResponseReader): Artist2 = Artist2.invoke(reader)
}
