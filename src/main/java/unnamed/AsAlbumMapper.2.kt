/*
 * Adapts AsAlbum parsing to Apollo's ResponseFieldMapper by handing the reader to AsAlbum.invoke
 * and returning the result as Any?.
 */
package unnamed

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader
import unnamed.UserWithUsernameQuery.AsAlbum

class AsAlbumMapper : ResponseFieldMapper<Any?> {
  override fun map(responseReader: ResponseReader): Any? {
    return AsAlbum.invoke(responseReader)
  }
}
