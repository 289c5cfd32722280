/*
 * Exposes UserWithIdQuery.FrontCover2.invoke through the ResponseFieldMapper interface, passing
 * the given reader through unchanged.
 */
package unnamed

class FrontCover2Mapper : com.apollographql.apollo.api.internal.ResponseFieldMapper<UserWithIdQuery.FrontCover2> {
    override fun map(responseReader: com.apollographql.apollo.api.internal.ResponseReader): UserWithIdQuery.FrontCover2 = UserWithIdQuery.FrontCover2.invoke(responseReader)
}
