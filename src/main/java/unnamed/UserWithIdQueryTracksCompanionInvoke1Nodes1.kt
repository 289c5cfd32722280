/*
 * Reads one Node1 entry from a list and returns it as a non-null Node1.
 */
package unnamed

import com.apollographql.apollo.api.internal.ResponseReader

internal object UserWithIdQueryTracksCompanionInvoke1Nodes1 : (ResponseReader.ListItemReader) -> UserWithIdQuery.Node1 {
  override fun invoke(reader: ResponseReader.ListItemReader): UserWithIdQuery.Node1 {
    // A nested object reader is opened for the entry, and
    // UserWithIdQueryTracksCompanionInvoke1Nodes11 builds the Node1 from it.
    return reader.readObject<UserWithIdQuery.Node1> { reader ->
		UserWithIdQueryTracksCompanionInvoke1Nodes11.invoke(reader)
	}
  }
}
