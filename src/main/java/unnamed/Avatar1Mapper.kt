/*
 * Exposes UserWithIdQuery.Avatar1.invoke through the ResponseFieldMapper interface, passing the
 * reader through unchanged.
 */
package unnamed

class Avatar1Mapper : com.apollographql.apollo.api.internal.ResponseFieldMapper<UserWithIdQuery.Avatar1> {
    override fun map(responseReader: com.apollographql.apollo.api.internal.ResponseReader): UserWithIdQuery.Avatar1 = UserWithIdQuery.Avatar1.invoke(responseReader)
}
