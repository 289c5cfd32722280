/*
 * Wraps UserWithIdQuery.Metadata.invoke as a function object, passing the given reader straight
 * through.
 */
package unnamed

internal object AsSingleMetadataReader : Function1<com.apollographql.apollo.api.internal.ResponseReader, UserWithIdQuery.Metadata> {
    override fun invoke(reader: com.apollographql.apollo.api.internal.ResponseReader): UserWithIdQuery.Metadata = UserWithIdQuery.Metadata.invoke(reader)
}
