/*
 * Reads one Artist2 entry from a list.
 */
package unnamed

import com.apollographql.apollo.api.internal.ResponseReader

internal object UserWithIdQueryNode2CompanionInvoke1Artists1 : (ResponseReader.ListItemReader) -> UserWithIdQuery.Artist2 {
  override fun invoke(reader: ResponseReader.ListItemReader): UserWithIdQuery.Artist2 {
    // The list item reader opens a nested object reader, and
    // UserWithIdQueryNode2CompanionInvoke1Artists11 builds the Artist2 from it.
    return reader.readObject<UserWithIdQuery.Artist2> { reader ->
		UserWithIdQueryNode2CompanionInvoke1Artists11.invoke(reader)
	}
  }
}
