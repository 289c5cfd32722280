/*
 * Maps a ResponseReader to the query's Data through Data's companion invoke; ResponseDataMapper
 * does the same.
 */
package unnamed

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class DataMapper : ResponseFieldMapper<ArtistWithUsernameQuery.Data> {
    override fun map(responseReader: ResponseReader): ArtistWithUsernameQuery.Data = ArtistWithUsernameQuery.Data.invoke(responseReader)
  }
