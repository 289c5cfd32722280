/*
 * Wraps UserWithIdQuery.Avatar2.invoke as a function object, passing the given reader straight
 * through.
 */
package unnamed

internal object AsLabelAvatarReader : Function1<com.apollographql.apollo.api.internal.ResponseReader, UserWithIdQuery.Avatar2> {
    override fun invoke(reader: com.apollographql.apollo.api.internal.ResponseReader): UserWithIdQuery.Avatar2 = UserWithIdQuery.Avatar2.invoke(reader)
}
