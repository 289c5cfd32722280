package unnamed

import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader

data class UserWithIdQuery(val id: Int): Query<UserWithIdQuery.Data, UserWithIdQuery.Data, Operation.Variables> {
  data class Albums(
    /**
     * Can be used to check the type of the node.
     */
    val __typename: String = "AlbumConnection",
    /**
     * A list of node objects.
     */
    val nodes: List<Node2?>?
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller.invoke { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        // Writing mirrors reading: a null list writes nothing, and each null element is written as
        // a null object.
        writer.writeList(RESPONSE_FIELDS[1], nodes) { value, listItemWriter ->
          value?.forEach { listItemWriter.writeObject(it?.marshaller()) }
        }
      }
    }

    companion object {
      /**
       * The marshaller and the reader below use positions in this array, so reordering it changes
       * which field each index refers to.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forList("nodes", "nodes", null, true, null)
      )

      operator fun invoke(reader: ResponseReader): Albums = reader.run {
        // A missing __typename is never expected, since the field is marked non-nullable; the !!
        // throws NullPointerException if it is absent.
        val __typename = readString(RESPONSE_FIELDS[0])!!
        // A null list stays null, and a null element stays null in the list, which is why the type
        // is List<Node2?>?.
        val nodes = readList<Node2>(RESPONSE_FIELDS[1]) { itemReader ->
          itemReader.readObject<Node2> { objectReader -> Node2(objectReader) }
        }
        Albums(__typename, nodes)
      }

      /**
       * This wraps the reader-based invoke so the node can be passed wherever a
       * ResponseFieldMapper is expected.
       */
      fun Mapper(): ResponseFieldMapper<Albums> = ResponseFieldMapper.invoke { reader ->
        Albums(reader)
      }
    }

    override fun toString(): String =
        "Albums(__typename=$__typename, nodes=$nodes)"
  }

  data class Avatar1(
    /**
     * Can be used to check the type of the node.
     */
    val __typename: String = "Avatar",
    val large: String?
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller.invoke { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeString(RESPONSE_FIELDS[1], large)
      }
    }

    companion object {
      /**
       * The response key "large" is an alias for the field "url" queried with size LARGE, so reads
       * and writes use "large", not "url".
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("large", "url", mapOf<String, Any>("size" to "LARGE"), true, null)
      )

      operator fun invoke(reader: ResponseReader): Avatar1 = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val large = readString(RESPONSE_FIELDS[1])
        Avatar1(__typename, large)
      }

      fun Mapper(): ResponseFieldMapper<Avatar1> = ResponseFieldMapper.invoke { reader ->
        Avatar1(reader)
      }
    }

    override fun toString(): String =
        "Avatar1(__typename=$__typename, large=$large)"
  }

  /**
   * A description of a single node artist.
   */
  data class Node3(
    /**
     * Can be used to check the type of the node.
     */
    val __typename: String = "Artist",
    val id: Int,
    /**
     * The username of the artist.
     */
    val username: String,
    /**
     * The displayed name of the author
     */
    val displayname: String,
    val avatar: Avatar1?
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller.invoke { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeInt(RESPONSE_FIELDS[1], id)
        writer.writeString(RESPONSE_FIELDS[2], username)
        writer.writeString(RESPONSE_FIELDS[3], displayname)
        // A null avatar is written as a null object, matching the nullable read above.
        writer.writeObject(RESPONSE_FIELDS[4], avatar?.marshaller())
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forInt("id", "id", null, false, null),
        ResponseField.forString("username", "username", null, false, null),
        ResponseField.forString("displayname", "displayname", null, false, null),
        ResponseField.forObject("avatar", "avatar", null, true, null)
      )

      operator fun invoke(reader: ResponseReader): Node3 = reader.run {
        // Every field marked non-nullable in RESPONSE_FIELDS is read with !!, so one missing value
        // fails the whole Node3 rather than yielding a partial one.
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val id = readInt(RESPONSE_FIELDS[1])!!
        val username = readString(RESPONSE_FIELDS[2])!!
        val displayname = readString(RESPONSE_FIELDS[3])!!
        // The avatar is optional, so a null object is passed through instead of building an
        // Avatar1.
        val avatar = readObject<Avatar1>(RESPONSE_FIELDS[4]) { objectReader ->
            Avatar1(objectReader)
          }
        Node3(__typename, id, username, displayname, avatar)
      }

      fun Mapper(): ResponseFieldMapper<Node3> = ResponseFieldMapper.invoke { reader ->
        Node3(reader)
      }
    }

    override fun toString(): String =
        "Node3(__typename=$__typename, id=$id, username=$username, displayname=$displayname, avatar=$avatar)"
  }

  data class SimilarArtists(
    /**
     * Can be used to check the type of the node.
     */
    val __typename: String = "ArtistConnection",
    /**
     * A list of node objects.
     */
    val nodes: List<Node3?>?
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller.invoke { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeList(RESPONSE_FIELDS[1], nodes) { value, listItemWriter ->
          value?.forEach { listItemWriter.writeObject(it?.marshaller()) }
        }
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forList("nodes", "nodes", null, true, null)
      )

      operator fun invoke(reader: ResponseReader): SimilarArtists = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val nodes = readList<Node3>(RESPONSE_FIELDS[1]) { itemReader ->
          itemReader.readObject<Node3> { objectReader -> Node3(objectReader) }
        }
        SimilarArtists(__typename, nodes)
      }

      fun Mapper(): ResponseFieldMapper<SimilarArtists> = ResponseFieldMapper.invoke { reader ->
        SimilarArtists(reader)
      }
    }

    override fun toString(): String =
        "SimilarArtists(__typename=$__typename, nodes=$nodes)"
  }
}
