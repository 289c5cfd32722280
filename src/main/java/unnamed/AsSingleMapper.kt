/*
 * Exposes UserWithIdQuery.AsSingle.invoke through the ResponseFieldMapper interface, passing the
 * reader through unchanged.
 */
package unnamed

class AsSingleMapper : com.apollographql.apollo.api.internal.ResponseFieldMapper<UserWithIdQuery.AsSingle> {
    override fun map(responseReader: com.apollographql.apollo.api.internal.ResponseReader): UserWithIdQuery.AsSingle = UserWithIdQuery.AsSingle.invoke(responseReader)
}
