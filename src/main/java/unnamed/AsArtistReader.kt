/*
 * Wraps AsArtist parsing as a plain function value, handing each reader to AsArtist's companion
 * invoke.
 */
package unnamed

import com.apollographql.apollo.api.internal.ResponseReader

internal object AsArtistReader : (ResponseReader) -> UserWithIdQuery.AsArtist {
    override fun invoke(reader: ResponseReader): UserWithIdQuery.AsArtist {
        return UserWithIdQuery.AsArtist.invoke(reader)
    }
}
