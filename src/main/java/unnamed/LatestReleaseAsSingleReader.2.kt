/*
 * Wraps UserWithIdQuery.AsSingle.invoke as a function object, passing the given reader straight
 * through.
 */
package unnamed

internal object LatestReleaseAsSingleReader : Function1<com.apollographql.apollo.api.internal.ResponseReader, UserWithIdQuery.AsSingle> {
    override fun invoke(reader: com.apollographql.apollo.api.internal.ResponseReader): UserWithIdQuery.AsSingle = UserWithIdQuery.AsSingle.invoke(reader)
}
