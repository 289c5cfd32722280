/*
 * Adapts MetroArea.invoke to Apollo's ResponseFieldMapper interface; the reading logic stays in
 * MetroArea and this object only forwards the reader.
 */
package unnamed

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader
import unnamed.UserWithUsernameQuery.MetroArea

object MetroAreaMapper : ResponseFieldMapper<MetroArea> {
  override fun map(responseReader: ResponseReader): MetroArea = MetroArea.invoke(responseReader)
}
