/*
 * Apollo ResponseFieldMapper that maps a response reader to UserWithUsernameQuery.FrontCover1 by
 * passing the reader to that type's own invoke.
 */
package unnamed

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

object FrontCover1Mapper : ResponseFieldMapper<UserWithUsernameQuery.FrontCover1> {
  override fun map(responseReader: ResponseReader): UserWithUsernameQuery.FrontCover1 =
      UserWithUsernameQuery.FrontCover1.invoke(responseReader)
}
