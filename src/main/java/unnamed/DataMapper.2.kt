/*
 * Exposes UserWithIdQuery.Data.invoke through the ResponseFieldMapper interface, passing the
 * reader through unchanged.
 */
package unnamed

class DataMapper : com.apollographql.apollo.api.internal.ResponseFieldMapper<UserWithIdQuery.Data> {
    override fun map(responseReader: com.apollographql.apollo.api.internal.ResponseReader): UserWithIdQuery.Data = UserWithIdQuery.Data.invoke(responseReader)
}
