/*
 * Apollo ResponseFieldMapper that maps a response reader to UserWithUsernameQuery.FrontCover2 by
 * passing the reader to that type's own invoke.
 */
package unnamed

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

object FrontCover2Mapper : ResponseFieldMapper<UserWithUsernameQuery.FrontCover2> {
  override fun map(responseReader: ResponseReader): UserWithUsernameQuery.FrontCover2 =
      UserWithUsernameQuery.FrontCover2.invoke(responseReader)
}
