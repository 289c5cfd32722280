/*
 * Exposes UserWithIdQuery.Metadata1.invoke through the ResponseFieldMapper interface, passing the
 * given reader through unchanged.
 */
package unnamed

class Metadata1Mapper : com.apollographql.apollo.api.internal.ResponseFieldMapper<UserWithIdQuery.Metadata1> {
    override fun map(responseReader: com.apollographql.apollo.api.internal.ResponseReader): UserWithIdQuery.Metadata1 = UserWithIdQuery.Metadata1.invoke(responseReader)
}
