/*
 * Maps a response reader to a UserWithId object for Apollo. It adds no logic of its own and
 * delegates to UserWithId's companion invoke.
 */
package unnamed

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class UserWithIdMapper : ResponseFieldMapper<UserWithIdQuery.UserWithId> {
    override fun map(responseReader: ResponseReader): UserWithIdQuery.UserWithId {
        return UserWithIdQuery.UserWithId.invoke(responseReader)
    }
}
