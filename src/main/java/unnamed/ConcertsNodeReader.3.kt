/*
 * Function object that builds UserWithUsernameQuery.Node from a response reader by handing the
 * reader to that type's invoke.
 */
package unnamed

import com.apollographql.apollo.api.internal.ResponseReader

object ConcertsNodeReader : (ResponseReader) -> UserWithUsernameQuery.Node {
  override fun invoke(reader: ResponseReader): UserWithUsernameQuery.Node =
      UserWithUsernameQuery.Node.invoke(reader)
}
