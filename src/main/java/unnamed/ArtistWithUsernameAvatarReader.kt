/*
 * Wraps Avatar.invoke as a plain one-argument function, letting callers pass it wherever a reader
 * producing Avatar is expected.
 */
package unnamed

import com.apollographql.apollo.api.internal.ResponseReader
import kotlin.jvm.functions.Function1

internal object ArtistWithUsernameAvatarReader : Function1<ResponseReader, ArtistWithUsernameQuery.Avatar> {
    override operator fun invoke(reader: ResponseReader) = ArtistWithUsernameQuery.Avatar.invoke(reader)
}
