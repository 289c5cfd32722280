/*
 * Exposes UserWithIdQuery.Cover.invoke through the ResponseFieldMapper interface, passing the
 * reader through unchanged.
 */
package unnamed

class CoverMapper : com.apollographql.apollo.api.internal.ResponseFieldMapper<UserWithIdQuery.Cover> {
    override fun map(responseReader: com.apollographql.apollo.api.internal.ResponseReader): UserWithIdQuery.Cover = UserWithIdQuery.Cover.invoke(responseReader)
}
