/*
 * Wraps MetroArea parsing as a plain function value, passing each reader straight to MetroArea's
 * companion invoke.
 */
package unnamed

import com.apollographql.apollo.api.internal.ResponseReader

internal object MetroAreaReader : (ResponseReader) -> UserWithIdQuery.MetroArea {
    override fun invoke(reader: ResponseReader): UserWithIdQuery.MetroArea {
        return UserWithIdQuery.MetroArea.invoke(reader)
    }
}
