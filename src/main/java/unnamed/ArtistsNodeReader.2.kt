/*
 * Function object that builds one Node3 from a response reader by forwarding to Node3.invoke.
 */
package unnamed

import com.apollographql.apollo.api.internal.ResponseReader
import unnamed.UserWithUsernameQuery.Node3

internal object ArtistsNodeReader : Function1<ResponseReader, Node3> {
  override fun invoke(reader: ResponseReader): Node3 = Node3.invoke(reader)
}
