/*
 * Wraps UserWithIdQuery.UserWithId.invoke as a function object, passing the given reader straight
 * through.
 */
package unnamed

internal object DataUserWithIdReader : Function1<com.apollographql.apollo.api.internal.ResponseReader, UserWithIdQuery.UserWithId> {
    override fun invoke(reader: com.apollographql.apollo.api.internal.ResponseReader): UserWithIdQuery.UserWithId = UserWithIdQuery.UserWithId.invoke(reader)
}
