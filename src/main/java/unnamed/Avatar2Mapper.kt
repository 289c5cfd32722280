/*
 * Exposes UserWithIdQuery.Avatar2.invoke through the ResponseFieldMapper interface, passing the
 * reader through unchanged.
 */
package unnamed

class Avatar2Mapper : com.apollographql.apollo.api.internal.ResponseFieldMapper<UserWithIdQuery.Avatar2> {
    override fun map(responseReader: com.apollographql.apollo.api.internal.ResponseReader): UserWithIdQuery.Avatar2 = UserWithIdQuery.Avatar2.invoke(responseReader)
}
