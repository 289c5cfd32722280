package unnamed

import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * The single constructor argument is the non-null String bound to $username in QUERY_DOCUMENT.
 */
class UserWithUsernameQuery(
  val username: String
) : Query<UserWithUsernameQuery.Data, UserWithUsernameQuery.Data, Operation.Variables> {
  data class Host(
    val __typename: String = "Artist",
    val id: Int,
    val username: String,
    val displayname: String
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeInt(RESPONSE_FIELDS[1], id)
        writer.writeString(RESPONSE_FIELDS[2], username)
        writer.writeString(RESPONSE_FIELDS[3], displayname)
      }

    companion object {
      /**
       * Order matters: marshaller and invoke address these entries by index, so reordering here
       * changes which value is written or read under each name.
       */
      private val RESPONSE_FIELDS: Array<out ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forInt("id", "id", null, false, null),
        ResponseField.forString("username", "username", null, false, null),
        ResponseField.forString("displayname", "displayname", null, false, null)
      )

      /**
       * __typename comes from the response; the "Artist" default only applies when a Host is
       * constructed directly.
       */
      operator fun invoke(reader: ResponseReader): Host = reader.run {
        // Every field is declared non-optional, so a null from the reader throws
        // NullPointerException rather than building a partial Host.
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val id = readInt(RESPONSE_FIELDS[1])!!
        val username = readString(RESPONSE_FIELDS[2])!!
        val displayname = readString(RESPONSE_FIELDS[3])!!
        Host(
          __typename = __typename,
          id = id,
          username = username,
          displayname = displayname
        )
      }

      fun Mapper(): ResponseFieldMapper<Host> = ResponseFieldMapper { invoke(it) }
    }
  }

  /**
   * Same four fields in the same order as Host; a change to one field list must be matched in the
   * other.
   */
  data class Artist2(
    val __typename: String = "Artist",
    val id: Int,
    val username: String,
    val displayname: String
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeInt(RESPONSE_FIELDS[1], id)
        writer.writeString(RESPONSE_FIELDS[2], username)
        writer.writeString(RESPONSE_FIELDS[3], displayname)
      }

    companion object {
      private val RESPONSE_FIELDS: Array<out ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forInt("id", "id", null, false, null),
        ResponseField.forString("username", "username", null, false, null),
        ResponseField.forString("displayname", "displayname", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): Artist2 = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val id = readInt(RESPONSE_FIELDS[1])!!
        val username = readString(RESPONSE_FIELDS[2])!!
        val displayname = readString(RESPONSE_FIELDS[3])!!
        Artist2(
          __typename = __typename,
          id = id,
          username = username,
          displayname = displayname
        )
      }

      fun Mapper(): ResponseFieldMapper<Artist2> = ResponseFieldMapper { invoke(it) }
    }
  }

  /**
   * Holds the fields of the avatar_image selection: __typename, medium and large.
   */
  data class FrontCover2(
    val __typename: String = "Cover",
    val medium: String,
    val large: String
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeString(RESPONSE_FIELDS[1], medium)
        writer.writeString(RESPONSE_FIELDS[2], large)
      }

    companion object {
      private val RESPONSE_FIELDS: Array<out ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("medium", "medium", null, false, null),
        ResponseField.forString("large", "large", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): FrontCover2 = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val medium = readString(RESPONSE_FIELDS[1])!!
        val large = readString(RESPONSE_FIELDS[2])!!
        FrontCover2(
          __typename = __typename,
          medium = medium,
          large = large
        )
      }

      fun Mapper(): ResponseFieldMapper<FrontCover2> = ResponseFieldMapper { invoke(it) }
    }
  }

  companion object {
    /**
     * Dollar signs are escaped so Kotlin does not interpolate them; the server receives $username.
     * "host" and "hosts" are aliases, so response keys use them rather than Artist and Artists.
     */
    val QUERY_DOCUMENT: String = "query UserWithUsername(\$username: String!) {\n"+
        "  host: Artist(username: \$username) {\n"+
        "    __typename\n"+
        "    id\n"+
        "    username\n"+
        "    displayname\n"+
        "  }\n"+
        "  hosts: Artists {\n"+
        "    __typename\n"+
        "    id\n"+
        "    username\n"+
        "    displayname\n"+
        "    avatar_image {\n"+
        "      __typename\n"+
        "      medium\n"+
        "      large\n"+
        "    }\n"+
        "  }\n"+
        "}"

    val OPERATION_NAME: OperationName = object : OperationName {
      // Must equal the name after "query" in QUERY_DOCUMENT.
      override fun name(): String = "UserWithUsername"
    }
  }
}
