/*
 * Reads one Node3 entry from a list and returns it as a non-null Node3.
 */
package unnamed

import com.apollographql.apollo.api.internal.ResponseReader

internal object UserWithIdQuerySimilarArtistsCompanionInvoke1Nodes1 : (ResponseReader.ListItemReader) -> UserWithIdQuery.Node3 {
  override fun invoke(reader: ResponseReader.ListItemReader): UserWithIdQuery.Node3 {
    // A nested object reader is opened for the entry, and
    // UserWithIdQuerySimilarArtistsCompanionInvoke1Nodes11 builds the Node3 from it.
    return reader.readObject<UserWithIdQuery.Node3> { reader ->
		UserWithIdQuerySimilarArtistsCompanionInvoke1Nodes11.invoke(reader)
	}
  }
}
