package unnamed

import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Looks up artists whose username equals the given value. The variable is declared String!, so the
 * query always needs a username to send.
 */
class UserWithUsernameQuery(val username: String) : Query<UserWithUsernameQuery.Data, UserWithUsernameQuery.Data, Operation.Variables> {
  companion object {
    /**
     * ${'$'} puts a literal $ into the raw string, because $username would otherwise be read as
     * Kotlin string interpolation. trimIndent removes the shared leading indentation.
     */
    private val OPERATION_DEFINITION: String = """
        query userWithUsername (${'$'}username: String!) {
          artists  (
            condition: {
              username: ${'$'}username
            }
          ) {
            __typename
            nodes {
              __typename
              id
              username
              displayname
              avatar {
                __typename
                large: url (size: LARGE)
              }
            }
          }
        }
          """.trimIndent()

    val QUERY_DOCUMENT: String = OPERATION_DEFINITION

    val OPERATION_NAME: OperationName = object : OperationName {
      // This must match the name declared in the document, "userWithUsername".
      override fun name(): String = "userWithUsername"
    }

  }

  data class Avatar1(
    val __typename: String = "Avatar",
    val large: String?
  ) {
    /**
     * Each writer call uses the same index as the matching read in invoke.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@Avatar1.__typename)
      writer.writeString(RESPONSE_FIELDS[1], this@Avatar1.large)
    }

    companion object {
      fun Mapper(): ResponseFieldMapper<Avatar1> = ResponseFieldMapper.invoke { reader ->
        Avatar1(reader)
      }

      operator fun invoke(reader: ResponseReader): Avatar1 {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val large = reader.readString(RESPONSE_FIELDS[1])
        return Avatar1(
          __typename = __typename,
          large = large
        )
      }

      // "large" is the avatar url requested at size LARGE
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("large", "url", mapOf<String, Any>("size" to "LARGE"), true, null)
      )
    }
  }

  data class Avatar2(
    val __typename: String = "Avatar",
    val large: String?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@Avatar2.__typename)
      writer.writeString(RESPONSE_FIELDS[1], this@Avatar2.large)
    }

    companion object {
      fun Mapper(): ResponseFieldMapper<Avatar2> = ResponseFieldMapper.invoke { reader ->
        Avatar2(reader)
      }

      operator fun invoke(reader: ResponseReader): Avatar2 {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val large = reader.readString(RESPONSE_FIELDS[1])
        return Avatar2(
          __typename = __typename,
          large = large
        )
      }

      // "large" is the avatar url requested at size LARGE
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("large", "url", mapOf<String, Any>("size" to "LARGE"), true, null)
      )
    }
  }

  data class Node3(
    val __typename: String = "Artist",
    val id: Int,
    val username: String,
    val displayname: String,
    val avatar: Avatar2?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@Node3.__typename)
      writer.writeInt(RESPONSE_FIELDS[1], this@Node3.id)
      writer.writeString(RESPONSE_FIELDS[2], this@Node3.username)
      writer.writeString(RESPONSE_FIELDS[3], this@Node3.displayname)
      writer.writeObject(RESPONSE_FIELDS[4], this@Node3.avatar?.marshaller())
    }

    companion object {
      fun Mapper(): ResponseFieldMapper<Node3> = ResponseFieldMapper.invoke { reader ->
        Node3(reader)
      }

      operator fun invoke(reader: ResponseReader): Node3 {
        // Fields declared non-optional are unwrapped with !!. A null in the response throws
        // NullPointerException instead of building a partial Node3.
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val id = reader.readInt(RESPONSE_FIELDS[1])!!
        val username = reader.readString(RESPONSE_FIELDS[2])!!
        val displayname = reader.readString(RESPONSE_FIELDS[3])!!
        // readObject gives null when the response has no avatar, which the nullable property
        // accepts.
        val avatar = reader.readObject<Avatar2>(RESPONSE_FIELDS[4]) { reader ->
          Avatar2(reader)
        }
        return Node3(
          __typename = __typename,
          id = id,
          username = username,
          displayname = displayname,
          avatar = avatar
        )
      }

      /**
       * marshaller and invoke use these entries by position. Reordering or inserting one shifts
       * every RESPONSE_FIELDS[n] use. The boolean marks an optional field, and here only avatar
       * may be null.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forInt("id", "id", null, false, null),
        ResponseField.forString("username", "username", null, false, null),
        ResponseField.forString("displayname", "displayname", null, false, null),
        ResponseField.forObject("avatar", "avatar", null, true, null)
      )
    }
  }

  data class Artists(
    val __typename: String = "ArtistConnection",
    val nodes: List<Node3?>?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@Artists.__typename)
      // A null list is passed on unchanged, and null items are written as null objects. This keeps
      // both levels of nullability when the value is written back.
      writer.writeList(RESPONSE_FIELDS[1], this@Artists.nodes) { value, listItemWriter ->
        value?.forEach { node -> listItemWriter.writeObject(node?.marshaller()) }
      }
    }

    companion object {
      fun Mapper(): ResponseFieldMapper<Artists> = ResponseFieldMapper.invoke { reader ->
        Artists(reader)
      }

      operator fun invoke(reader: ResponseReader): Artists {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        // The username condition can match zero, one or several artists. Both the list and each
        // entry may be null.
        val nodes = reader.readList<Node3>(RESPONSE_FIELDS[1]) { reader ->
          reader.readObject<Node3> { reader ->
            Node3(reader)
          }
        }
        return Artists(
          __typename = __typename,
          nodes = nodes
        )
      }

      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forList("nodes", "nodes", null, true, null)
      )
    }
  }

}
