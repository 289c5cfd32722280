/*
 * Marshals the query's variables, writing its id as an integer input field named "id".
 */
package unnamed

import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter

class IdMarshaller(private val query: UserWithIdQuery) : InputFieldMarshaller {
    override fun marshal(writer: InputFieldWriter) {
        writer.writeInt("id", query.id)
    }
}
