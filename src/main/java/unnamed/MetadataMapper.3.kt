/*
 * Apollo ResponseFieldMapper that maps a response reader to UserWithUsernameQuery.Metadata by
 * passing the reader to that type's own invoke.
 */
package unnamed

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

object MetadataMapper : ResponseFieldMapper<UserWithUsernameQuery.Metadata> {
  override fun map(responseReader: ResponseReader): UserWithUsernameQuery.Metadata =
      UserWithUsernameQuery.Metadata.invoke(responseReader)
}
