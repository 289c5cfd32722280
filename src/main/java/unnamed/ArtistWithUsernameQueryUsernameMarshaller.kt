/*
 * Serializes the wrapped query's username as the single input field "username" whenever Apollo
 * asks this marshaller to write the query's variables.
 */
package unnamed

import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter

import java.io.IOException

class ArtistWithUsernameQueryUsernameMarshaller(private val query: ArtistWithUsernameQuery) : InputFieldMarshaller {

    /**
     * Any IOException from the writer reaches the caller unhandled.
     */
    @Throws(IOException::class)
    override fun marshal(writer: InputFieldWriter) {
        writer.writeString("username", query.username)
    }
}
