package unnamed

import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader

class UserWithIdQuery(val id: Int) : Query<UserWithIdQuery.Data, UserWithIdQuery.Data, Operation.Variables> {
  data class Artist1(
    val __typename: String = "Artist",
    val id: Int,
    val displayname: String
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      // Inside with(it) the writer is the receiver, so this@Artist1 is needed to reach the data
      // class's own properties.
      with(it) {
        writeString(RESPONSE_FIELDS[0], this@Artist1.__typename)
        writeInt(RESPONSE_FIELDS[1], this@Artist1.id)
        writeString(RESPONSE_FIELDS[2], this@Artist1.displayname)
      }
    }

    companion object {
      /**
       * Positions in this array are shared by marshaller() and invoke(), so reordering or
       * inserting an entry must update both. The false argument marks every field as non-optional.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forInt("id", "id", null, false, null),
        ResponseField.forString("displayname", "displayname", null, false, null)
        )

      /**
       * Each call returns a new mapper that delegates to invoke(reader).
       */
      fun Mapper(): ResponseFieldMapper<Artist1> = ResponseFieldMapper { invoke(it) }

      operator fun invoke(reader: ResponseReader): Artist1  {
        // Each read uses !! because the fields are non-optional, so a missing or null value throws
        // NullPointerException instead of building a partial Artist1. __typename is taken from the
        // response, and the constructor default applies only when Artist1 is built directly.
        return Artist1(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          id = reader.readInt(RESPONSE_FIELDS[1])!!,
          displayname = reader.readString(RESPONSE_FIELDS[2])!!
        )
      }
    }
  }

  data class Cover(
    val __typename: String = "Cover",
    val large: String,
    val medium: String
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      with(it) {
        writeString(RESPONSE_FIELDS[0], this@Cover.__typename)
        writeString(RESPONSE_FIELDS[1], this@Cover.large)
        writeString(RESPONSE_FIELDS[2], this@Cover.medium)
      }
    }

    companion object {
      /**
       * Same index rule as Artist1: marshaller() and invoke() read entries 0 to 2 by position.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("large", "large", null, false, null),
        ResponseField.forString("medium", "medium", null, false, null)
        )

      fun Mapper(): ResponseFieldMapper<Cover> = ResponseFieldMapper { invoke(it) }

      operator fun invoke(reader: ResponseReader): Cover  {
        return Cover(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          large = reader.readString(RESPONSE_FIELDS[1])!!,
          medium = reader.readString(RESPONSE_FIELDS[2])!!
        )
      }
    }
  }

  data class Metadata(
    val __typename: String = "TrackMetadata",
    val title: String,
    val artist: String,
    val duration: Int
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      with(it) {
        writeString(RESPONSE_FIELDS[0], this@Metadata.__typename)
        writeString(RESPONSE_FIELDS[1], this@Metadata.title)
        writeString(RESPONSE_FIELDS[2], this@Metadata.artist)
        writeInt(RESPONSE_FIELDS[3], this@Metadata.duration)
      }
    }

    companion object {
      /**
       * Four entries here, and index 3 is the Int duration, so writeInt and readInt must stay
       * paired with it.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("title", "title", null, false, null),
        ResponseField.forString("artist", "artist", null, false, null),
        ResponseField.forInt("duration", "duration", null, false, null)
        )

      fun Mapper(): ResponseFieldMapper<Metadata> = ResponseFieldMapper { invoke(it) }

      operator fun invoke(reader: ResponseReader): Metadata  {
        return Metadata(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          title = reader.readString(RESPONSE_FIELDS[1])!!,
          artist = reader.readString(RESPONSE_FIELDS[2])!!,
          duration = reader.readInt(RESPONSE_FIELDS[3])!!
        )
      }
    }
  }
}
