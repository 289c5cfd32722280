/*
 * Wraps UserWithIdQuery.Node.invoke as a function object, handing over the reader unchanged.
 */
package unnamed

internal object ConcertsNodeReader : Function1<com.apollographql.apollo.api.internal.ResponseReader, UserWithIdQuery.Node> {
    override fun invoke(reader: com.apollographql.apollo.api.internal.ResponseReader): UserWithIdQuery.Node = UserWithIdQuery.Node.invoke(reader)
}
