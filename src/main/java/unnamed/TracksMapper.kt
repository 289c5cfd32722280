/*
 * Adapts Tracks.invoke to Apollo's ResponseFieldMapper interface; the reading logic stays in
 * Tracks and this object only forwards the reader.
 */
package unnamed

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader
import unnamed.UserWithUsernameQuery.Tracks

object TracksMapper : ResponseFieldMapper<Tracks> {
  override fun map(responseReader: ResponseReader): Tracks = Tracks.invoke(responseReader)
}
