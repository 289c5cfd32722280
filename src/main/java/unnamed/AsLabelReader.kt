/*
 * Wraps AsLabel parsing as a plain function value, handing each reader to AsLabel's companion
 * invoke.
 */
package unnamed

import com.apollographql.apollo.api.internal.ResponseReader

internal object AsLabelReader : (ResponseReader) -> UserWithIdQuery.AsLabel {
    override fun invoke(reader: ResponseReader): UserWithIdQuery.AsLabel {
        return UserWithIdQuery.AsLabel.invoke(reader)
    }
}
