/*
 * Reads a MetroArea from a ResponseReader through the MetroArea companion invoke, like
 * MetroAreaMapper.
 */
package unnamed

import com.apollographql.apollo.api.internal.ResponseReader
import unnamed.ArtistWithUsernameQuery.MetroArea

internal object VenueMetroAreaReader : Function1<ResponseReader, MetroArea> {
    override
        fun invoke(reader: ResponseReader): MetroArea = MetroArea.invoke(reader)
  }
