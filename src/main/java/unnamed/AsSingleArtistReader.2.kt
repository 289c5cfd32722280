/*
 * Wraps UserWithIdQuery.Artist1.invoke as a function object, passing the given reader straight
 * through.
 */
package unnamed

internal object AsSingleArtistReader : Function1<com.apollographql.apollo.api.internal.ResponseReader, UserWithIdQuery.Artist1> {
    override fun invoke(reader: com.apollographql.apollo.api.internal.ResponseReader): UserWithIdQuery.Artist1 = UserWithIdQuery.Artist1.invoke(reader)
}
