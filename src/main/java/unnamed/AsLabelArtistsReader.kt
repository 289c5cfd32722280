/*
 * Wraps UserWithIdQuery.Artists.invoke as a function object, passing the given reader straight
 * through.
 */
package unnamed

internal object AsLabelArtistsReader : Function1<com.apollographql.apollo.api.internal.ResponseReader, UserWithIdQuery.Artists> {
    override fun invoke(reader: com.apollographql.apollo.api.internal.ResponseReader): UserWithIdQuery.Artists = UserWithIdQuery.Artists.invoke(reader)
}
