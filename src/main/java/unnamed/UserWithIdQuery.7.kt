package unnamed

import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import graphql.type.CustomType

class UserWithIdQuery(
  val id: Int
) : Query<UserWithIdQuery.Data, UserWithIdQuery.Data, Operation.Variables> {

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
      /**
       * The marshaller and invoke both address fields by index into this array, so each index must
       * keep naming the same field in both.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forInt("id", "id", null, false, null),
        ResponseField.forString("username", "username", null, false, null),
        ResponseField.forString("displayname", "displayname", null, false, null)
      )

      /**
       * __typename is taken from the response, so the class defaults apply only when Artist2 is
       * built directly.
       */
      operator fun invoke(reader: ResponseReader): Artist2 {
        return Artist2(
          reader.readString(RESPONSE_FIELDS[0])!!,
          reader.readInt(RESPONSE_FIELDS[1])!!,
          reader.readString(RESPONSE_FIELDS[2])!!,
          reader.readString(RESPONSE_FIELDS[3])!!
        )
      }

      /**
       * Each call wraps invoke in a new mapper.
       */
      fun Mapper(): ResponseFieldMapper<Artist2> = ResponseFieldMapper { invoke(it) }
    }
  }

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
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("medium", "medium", null, false, null),
        ResponseField.forString("large", "large", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): FrontCover2 {
        return FrontCover2(
          reader.readString(RESPONSE_FIELDS[0])!!,
          reader.readString(RESPONSE_FIELDS[1])!!,
          reader.readString(RESPONSE_FIELDS[2])!!
        )
      }

      fun Mapper(): ResponseFieldMapper<FrontCover2> = ResponseFieldMapper { invoke(it) }
    }
  }

  data class Node2(
    val __typename: String = "Album",
    val id: Int,
    val title: String,
    val releasedAt: Any?,
    val artists: List<Artist2>,
    val frontCover: FrontCover2
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeInt(RESPONSE_FIELDS[1], id)
      writer.writeString(RESPONSE_FIELDS[2], title)
      // releasedAt may be null; the ISO8601DATETIME adapter decides how the value is written.
      writer.writeCustom(RESPONSE_FIELDS[3] as ResponseField.CustomTypeField, releasedAt)
      // The list writer writes each artist as a nested object in list order.
      writer.writeList(RESPONSE_FIELDS[4], artists) { value, listItemWriter ->
        value?.forEach { value ->
          listItemWriter.writeObject(value.marshaller())
        }
      }
      writer.writeObject(RESPONSE_FIELDS[5], frontCover.marshaller())
    }

    companion object {
      /**
       * Indexes into this array are fixed. The cast at index 3 relies on it being made by
       * forCustomType, so reordering entries breaks that cast and both mapping functions.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forInt("id", "id", null, false, null),
        ResponseField.forString("title", "title", null, false, null),
        ResponseField.forCustomType("releasedAt", "releasedAt", null, true, CustomType.ISO8601DATETIME,
            null),
        ResponseField.forList("artists", "artists", null, false, null),
        ResponseField.forObject("frontCover", "frontCover", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): Node2 {
        // Every field except releasedAt is declared non-optional, so a null from the reader throws
        // a NullPointerException here. releasedAt is read as Any? with no check, and an artists
        // list holding a null entry also throws.
        return Node2(
          reader.readString(RESPONSE_FIELDS[0])!!,
          reader.readInt(RESPONSE_FIELDS[1])!!,
          reader.readString(RESPONSE_FIELDS[2])!!,
          reader.readCustomType<Any>(RESPONSE_FIELDS[3] as ResponseField.CustomTypeField),
          reader.readList<Artist2>(RESPONSE_FIELDS[4]) { listItemReader ->
            listItemReader.readObject<Artist2> { Artist2(it) }
          }!!.map { it!! },
          reader.readObject<FrontCover2>(RESPONSE_FIELDS[5]) { FrontCover2(it) }!!
        )
      }

      fun Mapper(): ResponseFieldMapper<Node2> = ResponseFieldMapper { invoke(it) }
    }
  }
}
