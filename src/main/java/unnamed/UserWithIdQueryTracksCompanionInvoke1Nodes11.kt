/*
 * Function object that builds a Node1 by passing the object reader to
 * UserWithIdQuery.Node1.invoke.
 */
package unnamed

import com.apollographql.apollo.api.internal.ResponseReader

internal object UserWithIdQueryTracksCompanionInvoke1Nodes11 : (ResponseReader) -> UserWithIdQuery.Node1 {
  override fun invoke(reader: ResponseReader): UserWithIdQuery.Node1 {
    return UserWithIdQuery.Node1.invoke(reader)
  }
}
