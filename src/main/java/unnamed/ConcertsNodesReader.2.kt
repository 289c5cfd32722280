/*
 * Reads one list item as an object whose fields ConcertsNodeReader turns into a
 * UserWithIdQuery.Node.
 */
package unnamed

internal object ConcertsNodesReader : Function1<com.apollographql.apollo.api.internal.ResponseReader.ListItemReader, UserWithIdQuery.Node> {
    override fun invoke(reader: com.apollographql.apollo.api.internal.ResponseReader.ListItemReader): UserWithIdQuery.Node  = reader.readObject(ConcertsNodeReader)
}
