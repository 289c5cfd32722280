/*
 * Exposes UserWithIdQuery.Avatar3.invoke through the ResponseFieldMapper interface, passing the
 * reader through unchanged.
 */
package unnamed

class Avatar3Mapper : com.apollographql.apollo.api.internal.ResponseFieldMapper<UserWithIdQuery.Avatar3> {
    override fun map(responseReader: com.apollographql.apollo.api.internal.ResponseReader): UserWithIdQuery.Avatar3 = UserWithIdQuery.Avatar3.invoke(responseReader)
}
