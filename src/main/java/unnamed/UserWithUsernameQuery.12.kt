package unnamed

import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader

class UserWithUsernameQuery(
        val username: String
) : Query<UserWithUsernameQuery.Data, UserWithUsernameQuery.Data, Operation.Variables> {

    data class Data(
            val user: User?
    ) : Operation.Data {

        override fun marshaller(): ResponseFieldMarshaller {
            // A null user is written as a null object, not skipped.
            return ResponseFieldMarshaller.invoke { writer ->
                writer.writeObject(RESPONSE_FIELDS[0], user?.marshaller())
            }
        }

        companion object {
            /**
             * Index 0 is shared by the writer and the reader, so both stay on the same "user"
             * field. Its "username" argument comes from the operation variable of that name, and
             * true marks the field nullable.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forObject("user", "user", mapOf<String, Any>("username" to mapOf<String, Any>("kind" to "Variable", "variableName"
                            to "username")), true, null)
            )

            // Reads the nullable "user" object through the User mapper.
            operator fun invoke(reader: ResponseReader): Data {
                val user: User? = reader.readObject<User>(RESPONSE_FIELDS[0]) { userReader ->
                    User(userReader)
                }
                return Data(user)
            }

            /**
             * Wraps invoke so Data can be parsed through the generic mapper interface.
             */
            fun Mapper(): ResponseFieldMapper<Data> {
                return ResponseFieldMapper.invoke { reader: ResponseReader ->
                    invoke(reader)
                }
            }
        }
    }

    companion object {
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String = "UserWithUsername"
        }
    }
}
