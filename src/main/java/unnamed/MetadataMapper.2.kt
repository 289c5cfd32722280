/*
 * Exposes UserWithIdQuery.Metadata.invoke through the ResponseFieldMapper interface, passing the
 * reader through unchanged.
 */
package unnamed

class MetadataMapper : com.apollographql.apollo.api.internal.ResponseFieldMapper<UserWithIdQuery.Metadata> {
    override fun map(responseReader: com.apollographql.apollo.api.internal.ResponseReader): UserWithIdQuery.Metadata = UserWithIdQuery.Metadata.invoke(responseReader)
}
