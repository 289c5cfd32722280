/*
 * Wraps UserWithIdQuery.AsAlbum.invoke as a function object, passing the given reader straight
 * through.
 */
package unnamed

internal object LatestReleaseAsAlbumReader : Function1<com.apollographql.apollo.api.internal.ResponseReader, UserWithIdQuery.AsAlbum> {
    override fun invoke(reader: com.apollographql.apollo.api.internal.ResponseReader): UserWithIdQuery.AsAlbum = UserWithIdQuery.AsAlbum.invoke(reader)
}
