package unnamed

import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader

data class UserWithIdQuery(
  private val id: Int
) : Query<UserWithIdQuery.Data, UserWithIdQuery.Data, Operation.Variables> {

  data class Data(
    val userWithId: UserWithId?
  ) : Operation.Data {
    /**
     * A null userWithId is written as null.
     */
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeObject(RESPONSE_FIELDS[0], userWithId?.marshaller())
    }

    override fun toString(): String = "Data(userWithId=$userWithId)"

    companion object {
      /**
       * The argument map binds the field's id to the operation variable "id", and true marks the
       * field nullable. Both the reader and the marshaller use index 0.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forObject("userWithId", "userWithId", mapOf(Pair("id", mapOf(Pair("kind", "Variable"), Pair("variableName", "id")))), true, null))

      operator fun invoke(reader: ResponseReader): Data = Data(
        userWithId = reader.readObject<UserWithId>(RESPONSE_FIELDS[0]) { reader ->
          UserWithId(reader)
        }
      )

      fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper.invoke { Data(it) }
    }
  }

  companion object {
    /**
     * ${'$'} emits a literal dollar sign, because a bare $ would start a Kotlin string template.
     */
    val QUERY_DOCUMENT: String = "query UserWithId(${'$'}id: Int!) {\n" +
        "  userWithId(id: ${'$'}id) {\n" +
        "    __typename\n" +
        "    id\n" +
        "    username\n" +
        "  }\n" +
        "}"

    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "UserWithId"
    }
  }
}
