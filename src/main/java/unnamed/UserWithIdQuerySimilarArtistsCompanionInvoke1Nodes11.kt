/*
 * Function object that builds a Node3 by passing the object reader to
 * UserWithIdQuery.Node3.invoke.
 */
package unnamed

import com.apollographql.apollo.api.internal.ResponseReader

internal object UserWithIdQuerySimilarArtistsCompanionInvoke1Nodes11 : (ResponseReader) -> UserWithIdQuery.Node3 {
  override fun invoke(reader: ResponseReader): UserWithIdQuery.Node3 {
    return UserWithIdQuery.Node3.invoke(reader)
  }
}
