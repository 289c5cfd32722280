/*
 * Writes each concerts node, in list order, as one object item through the list writer.
 */
package unnamed

internal object ConcertsMarshaller : Function2<List<UserWithIdQuery.Node?>?, com.apollographql.apollo.api.internal.ResponseWriter.ListItemWriter, Unit> {
    override fun invoke(list: List<UserWithIdQuery.Node?>?, listItemWriter: com.apollographql.apollo.api.internal.ResponseWriter.ListItemWriter) {
            // A null list writes nothing; a null node hands writeObject a null marshaller.
            list?.forEach {
            listItemWriter.writeObject(it?.marshaller())
            }
    }
}
