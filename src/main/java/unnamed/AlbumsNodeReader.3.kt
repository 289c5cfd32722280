/*
 * Function object that builds one Node2 from a response reader by forwarding to Node2.invoke.
 */
package unnamed

import com.apollographql.apollo.api.internal.ResponseReader
import unnamed.UserWithUsernameQuery.Node2

internal object AlbumsNodeReader : Function1<ResponseReader, Node2> {
  override fun invoke(reader: ResponseReader): Node2 = Node2.invoke(reader)
}
