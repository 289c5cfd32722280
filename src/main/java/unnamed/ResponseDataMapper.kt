/*
 * Maps a ResponseReader to Data through Data's companion invoke, which gives the same result as
 * DataMapper.
 */
package unnamed

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class ResponseDataMapper : ResponseFieldMapper<ArtistWithUsernameQuery.Data> {
    override fun map(responseReader: ResponseReader): ArtistWithUsernameQuery.Data = ArtistWithUsernameQuery.Data.invoke(responseReader)
  }
