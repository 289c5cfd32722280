package unnamed

import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader

class UserWithIdQuery(private val id: Int) : Query<UserWithIdQuery.Data, UserWithIdQuery.Data, Operation.Variables> {

  companion object {
    val QUERY_DOCUMENT: String

    val OPERATION_NAME: OperationName
  }

  /**
   * __typename defaults to the type name, but invoke always replaces it with the value read from
   * the response.
   */
  data class Metadata1(
    val __typename: String = "TrackMetadata",
    val title: String,
    val artist: String,
    val duration: Int,
    val frontCover: FrontCover1
  ) {
    companion object {
      /**
       * Both invoke and marshaller index into this array, so each entry must keep its position.
       * The false flag marks every field here as non-null.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("title", "title", null, false, null),
          ResponseField.forString("artist", "artist", null, false, null),
          ResponseField.forInt("duration", "duration", null, false, null),
          ResponseField.forObject("frontCover", "frontCover", null, false, null)
      )

      /**
       * This wraps invoke so the type can be passed wherever a ResponseFieldMapper is expected.
       */
      fun Mapper(): ResponseFieldMapper<Metadata1> {
        return ResponseFieldMapper { reader: ResponseReader -> invoke(reader) }
      }

      /**
       * Each non-null field is read with !!, so a response missing any of them throws
       * NullPointerException instead of building a partial object.
       */
      operator fun invoke(reader: ResponseReader): Metadata1 {
        return Metadata1(
            __typename = reader.readString(RESPONSE_FIELDS[0])!!,
            title = reader.readString(RESPONSE_FIELDS[1])!!,
            artist = reader.readString(RESPONSE_FIELDS[2])!!,
            duration = reader.readInt(RESPONSE_FIELDS[3])!!,
            frontCover = reader.readObject<FrontCover1>(RESPONSE_FIELDS[4]) { reader ->
              FrontCover1(reader)
            }!!
        )
      }
    }

    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeString(RESPONSE_FIELDS[1], title)
        writer.writeString(RESPONSE_FIELDS[2], artist)
        writer.writeInt(RESPONSE_FIELDS[3], duration)
        // The nested object is written by frontCover's own marshaller, so its fields follow that
        // class's field order.
        writer.writeObject(RESPONSE_FIELDS[4], frontCover.marshaller())
      }
    }
  }

  data class Node1(
    val __typename: String = "Track",
    val id: Int,
    val streamCount: Int,
    val licensed: Boolean,
    val streamUrl: String?,
    val url: String,
    val metadata: Metadata1
  ) {
    companion object {
      /**
       * Only streamUrl, at index 4, is declared nullable, matching the String? property. It is
       * read without !! and may be written back as null.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forInt("id", "id", null, false, null),
          ResponseField.forInt("streamCount", "streamCount", null, false, null),
          ResponseField.forBoolean("licensed", "licensed", null, false, null),
          ResponseField.forString("streamUrl", "streamUrl", null, true, null),
          ResponseField.forString("url", "url", null, false, null),
          ResponseField.forObject("metadata", "metadata", null, false, null)
      )

      fun Mapper(): ResponseFieldMapper<Node1> {
        return ResponseFieldMapper { reader: ResponseReader -> invoke(reader) }
      }

      operator fun invoke(reader: ResponseReader): Node1 {
        return Node1(
            __typename = reader.readString(RESPONSE_FIELDS[0])!!,
            id = reader.readInt(RESPONSE_FIELDS[1])!!,
            streamCount = reader.readInt(RESPONSE_FIELDS[2])!!,
            licensed = reader.readBoolean(RESPONSE_FIELDS[3])!!,
            streamUrl = reader.readString(RESPONSE_FIELDS[4]),
            url = reader.readString(RESPONSE_FIELDS[5])!!,
            metadata = reader.readObject<Metadata1>(RESPONSE_FIELDS[6]) { reader ->
              Metadata1(reader)
            }!!
        )
      }
    }

    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeInt(RESPONSE_FIELDS[1], id)
        writer.writeInt(RESPONSE_FIELDS[2], streamCount)
        writer.writeBoolean(RESPONSE_FIELDS[3], licensed)
        writer.writeString(RESPONSE_FIELDS[4], streamUrl)
        writer.writeString(RESPONSE_FIELDS[5], url)
        writer.writeObject(RESPONSE_FIELDS[6], metadata.marshaller())
      }
    }
  }

  data class Tracks(
    val __typename: String = "TrackConnection",
    val nodes: List<Node1?>?
  ) {
    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forList("nodes", "nodes", null, true, null)
      )

      fun Mapper(): ResponseFieldMapper<Tracks> {
        return ResponseFieldMapper { reader: ResponseReader -> invoke(reader) }
      }

      operator fun invoke(reader: ResponseReader): Tracks {
        // Both the list and its entries may be null. A null nodes field yields null, and a null
        // entry stays in place rather than being dropped.
        return Tracks(
            __typename = reader.readString(RESPONSE_FIELDS[0])!!,
            nodes = reader.readList<Node1>(RESPONSE_FIELDS[1]) { reader ->
              reader.readObject<Node1> { reader ->
                Node1(reader)
              }
            }
        )
      }
    }

    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        // A null element passes a null marshaller to writeObject, so positions in the written list
        // line up with those read.
        writer.writeList(RESPONSE_FIELDS[1], nodes) { value, listItemWriter ->
          value?.forEach { value ->
            listItemWriter.writeObject(value?.marshaller())
          }
        }
      }
    }
  }

}
