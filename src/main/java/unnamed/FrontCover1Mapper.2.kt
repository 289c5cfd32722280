/*
 * Exposes UserWithIdQuery.FrontCover1.invoke through the ResponseFieldMapper interface, passing
 * the given reader through unchanged.
 */
package unnamed

class FrontCover1Mapper : com.apollographql.apollo.api.internal.ResponseFieldMapper<UserWithIdQuery.FrontCover1> {
    override fun map(responseReader: com.apollographql.apollo.api.internal.ResponseReader): UserWithIdQuery.FrontCover1 = UserWithIdQuery.FrontCover1.invoke(responseReader)
}
