/*
 * Reads one Host list element: readObject hands a nested ResponseReader to HostReader, which
 * forwards it to Host.invoke.
 */
package unnamed

import com.apollographql.apollo.api.internal.ResponseReader
import unnamed.UserWithUsernameQuery.Host

internal object Node2HostReader : (ResponseReader.ListItemReader) -> Host {
  override fun invoke(reader: ResponseReader.ListItemReader): Host = reader.readObject<Host> {
    HostReader(it)
  }
}
