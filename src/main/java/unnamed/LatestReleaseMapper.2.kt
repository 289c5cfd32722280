/*
 * Exposes UserWithIdQuery.LatestRelease.invoke through the ResponseFieldMapper interface, passing
 * the given reader through unchanged.
 */
package unnamed

class LatestReleaseMapper : com.apollographql.apollo.api.internal.ResponseFieldMapper<UserWithIdQuery.LatestRelease> {
    override fun map(responseReader: com.apollographql.apollo.api.internal.ResponseReader): UserWithIdQuery.LatestRelease = UserWithIdQuery.LatestRelease.invoke(responseReader)
}
