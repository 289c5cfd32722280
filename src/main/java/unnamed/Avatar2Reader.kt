/*
 * Exposes Avatar2.invoke as a function object that builds an Avatar2 from a ResponseReader.
 */
package unnamed

import com.apollographql.apollo.api.internal.ResponseReader
import unnamed.UserWithUsernameQuery.Avatar2

internal object Avatar2Reader : (ResponseReader) -> Avatar2 {
  override fun invoke(reader: ResponseReader): Avatar2 = Avatar2.invoke(reader)
}
