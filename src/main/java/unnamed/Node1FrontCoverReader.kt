/*
 * Reads a FrontCover1 from a ResponseReader by delegating to the FrontCover1 companion invoke.
 */
package unnamed

import com.apollographql.apollo.api.internal.ResponseReader
import unnamed.ArtistWithUsernameQuery.FrontCover1

internal object Node1FrontCoverReader : Function1<ResponseReader, FrontCover1> {
    override
        fun invoke(reader: ResponseReader): FrontCover1 = FrontCover1.invoke(reader)
  }
