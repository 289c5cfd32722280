/*
 * Turns a ResponseReader into a Concerts value by handing it straight to the Concerts companion
 * invoke, keeping no state.
 */
package unnamed

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class ConcertsMapper : ResponseFieldMapper<ArtistWithUsernameQuery.Concerts> {
    override fun map(responseReader: ResponseReader): ArtistWithUsernameQuery.Concerts = ArtistWithUsernameQuery.Concerts.invoke(responseReader)
  }
