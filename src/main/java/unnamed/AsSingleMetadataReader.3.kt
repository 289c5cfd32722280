/*
 * Function object that builds UserWithUsernameQuery.Metadata from a response reader by handing the
 * reader to that type's invoke.
 */
package unnamed

import com.apollographql.apollo.api.internal.ResponseReader

object AsSingleMetadataReader : (ResponseReader) -> UserWithUsernameQuery.Metadata {
  override fun invoke(reader: ResponseReader): UserWithUsernameQuery.Metadata =
      UserWithUsernameQuery.Metadata.invoke(reader)
}
