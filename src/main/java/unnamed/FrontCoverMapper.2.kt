/*
 * Exposes UserWithIdQuery.FrontCover.invoke through the ResponseFieldMapper interface, passing the
 * given reader through unchanged.
 */
package unnamed

class FrontCoverMapper : com.apollographql.apollo.api.internal.ResponseFieldMapper<UserWithIdQuery.FrontCover> {
    override fun map(responseReader: com.apollographql.apollo.api.internal.ResponseReader): UserWithIdQuery.FrontCover = UserWithIdQuery.FrontCover.invoke(responseReader)
}
