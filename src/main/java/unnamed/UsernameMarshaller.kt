/*
 * Writes the wrapped query's username into an InputFieldWriter under the name "username", the only
 * input field this marshaller writes.
 */
package unnamed

import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter

class UsernameMarshaller(private val query: UserWithUsernameQuery) : InputFieldMarshaller {
  override fun marshal(writer: InputFieldWriter) {
    writer.writeString("username", query.username)
  }
}
