/*
 * Exposes Host.invoke as a function object that builds a Host from a ResponseReader.
 */
package unnamed

import com.apollographql.apollo.api.internal.ResponseReader
import unnamed.UserWithUsernameQuery.Host

internal object HostReader : (ResponseReader) -> Host {
  override fun invoke(reader: ResponseReader): Host = Host.invoke(reader)
}
