/*
 * Exposes UserWithIdQuery.AsLabel.invoke through the ResponseFieldMapper interface, passing the
 * reader through unchanged.
 */
package unnamed

class AsLabelMapper : com.apollographql.apollo.api.internal.ResponseFieldMapper<UserWithIdQuery.AsLabel> {
    override fun map(responseReader: com.apollographql.apollo.api.internal.ResponseReader): UserWithIdQuery.AsLabel = UserWithIdQuery.AsLabel.invoke(responseReader)
}
