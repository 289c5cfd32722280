/*
 * Wraps UserWithIdQuery.Cover.invoke as a function object, handing over the reader unchanged.
 */
package unnamed

internal object AsSingleCoverReader : Function1<com.apollographql.apollo.api.internal.ResponseReader, UserWithIdQuery.Cover> {
    override fun invoke(reader: com.apollographql.apollo.api.internal.ResponseReader): UserWithIdQuery.Cover = UserWithIdQuery.Cover.invoke(reader)
}
