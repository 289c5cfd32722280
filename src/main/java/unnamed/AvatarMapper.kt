/*
 * Exposes UserWithIdQuery.Avatar.invoke through the ResponseFieldMapper interface, passing the
 * reader through unchanged.
 */
package unnamed

class AvatarMapper : com.apollographql.apollo.api.internal.ResponseFieldMapper<UserWithIdQuery.Avatar> {
    override fun map(responseReader: com.apollographql.apollo.api.internal.ResponseReader): UserWithIdQuery.Avatar = UserWithIdQuery.Avatar.invoke(responseReader)
}
