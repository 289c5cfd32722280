/*
 * Exposes UserWithIdQuery.Concerts.invoke through the ResponseFieldMapper interface, passing the
 * reader through unchanged.
 */
package unnamed

class ConcertsMapper : com.apollographql.apollo.api.internal.ResponseFieldMapper<UserWithIdQuery.Concerts> {
    override fun map(responseReader: com.apollographql.apollo.api.internal.ResponseReader): UserWithIdQuery.Concerts = UserWithIdQuery.Concerts.invoke(responseReader)
}
