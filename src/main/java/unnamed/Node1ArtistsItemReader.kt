/*
 * Reads one Artist2 from a ResponseReader by delegating to the Artist2 companion invoke.
 */
package unnamed

import com.apollographql.apollo.api.internal.ResponseReader
import unnamed.ArtistWithUsernameQuery.Artist2

internal object Node1ArtistsItemReader : Function1<ResponseReader, Artist2> {
    override fun invoke(reader: ResponseReader): Artist2 = Artist2.invoke(reader)
  }
