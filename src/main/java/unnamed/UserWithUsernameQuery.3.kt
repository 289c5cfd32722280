package unnamed

import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import graphql.type.CustomType

class UserWithUsernameQuery : Query<UserWithUsernameQuery.Data, UserWithUsernameQuery.Data, Operation.Variables> {

  /**
   * Union members implement this so a release can be written back without knowing its concrete
   * type.
   */
  interface LatestReleaseLatestReleaseUnion {

    fun marshaller(): ResponseFieldMarshaller
  }

  /**
   * The "Single" default applies only when constructing directly; invoke() always takes __typename
   * from the response.
   */
  data class AsSingle(
    val __typename: String = "Single",
    val id: Int,
    val releasedAt: Any,
    val licensed: Boolean,
    val streamUrl: String?,
    val url: String,
    val artist: Artist1,
    val cover: Cover,
    val metadata: Metadata
  ) : LatestReleaseLatestReleaseUnion {

    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this.__typename)
      writer.writeInt(RESPONSE_FIELDS[1], this.id)
      // The cast is needed to reach the custom-scalar overload. releasedAt is declared as
      // ISO8601DATETIME but kept as Any, so callers must know the adapter's output type.
      writer.writeCustom(RESPONSE_FIELDS[2] as ResponseField.CustomTypeField, this.releasedAt)
      writer.writeBoolean(RESPONSE_FIELDS[3], this.licensed)
      writer.writeString(RESPONSE_FIELDS[4], this.streamUrl)
      writer.writeString(RESPONSE_FIELDS[5], this.url)
      writer.writeObject(RESPONSE_FIELDS[6], this.artist.marshaller())
      writer.writeObject(RESPONSE_FIELDS[7], this.cover.marshaller())
      writer.writeObject(RESPONSE_FIELDS[8], this.metadata.marshaller())
    }

    companion object {
      /**
       * Indices into this array are used by position in marshaller() and invoke(), so reordering
       * or inserting an entry shifts every index and pairs values with the wrong fields. Only
       * streamUrl is declared optional.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forInt("id", "id", null, false, null),
          ResponseField.forCustomType("releasedAt", "releasedAt", null, false, CustomType.ISO8601DATETIME, null),
          ResponseField.forBoolean("licensed", "licensed", null, false, null),
          ResponseField.forString("streamUrl", "streamUrl", null, true, null),
          ResponseField.forString("url", "url", null, false, null),
          ResponseField.forObject("artist", "artist", null, false, null),
          ResponseField.forObject("cover", "cover", null, false, null),
          ResponseField.forObject("metadata", "metadata", null, false, null)
      )

      /**
       * Every required field is read with !!, so a null in the response throws
       * NullPointerException instead of building a partial AsSingle. Each nested object is built
       * by its own invoke from the reader passed to its lambda.
       */
      operator fun invoke(reader: ResponseReader): AsSingle = AsSingle(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          id = reader.readInt(RESPONSE_FIELDS[1])!!,
          releasedAt = reader.readCustomType<Any>(RESPONSE_FIELDS[2] as ResponseField.CustomTypeField)!!,
          licensed = reader.readBoolean(RESPONSE_FIELDS[3])!!,
          streamUrl = reader.readString(RESPONSE_FIELDS[4]),
          url = reader.readString(RESPONSE_FIELDS[5])!!,
          artist = reader.readObject<Artist1>(RESPONSE_FIELDS[6]) { reader ->
            Artist1(reader)
          }!!,
          cover = reader.readObject<Cover>(RESPONSE_FIELDS[7]) { reader ->
            Cover(reader)
          }!!,
          metadata = reader.readObject<Metadata>(RESPONSE_FIELDS[8]) { reader ->
            Metadata(reader)
          }!!
      )

      /**
       * Wraps invoke() as a ResponseFieldMapper for callers that take a mapper rather than a
       * reader.
       */
      fun Mapper(): ResponseFieldMapper<AsSingle> = ResponseFieldMapper { reader ->
        invoke(reader)
      }
    }
  }

  data class Cover(
    val __typename: String = "Cover",
    val large: String,
    val medium: String
  ) {

    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this.__typename)
      writer.writeString(RESPONSE_FIELDS[1], this.large)
      writer.writeString(RESPONSE_FIELDS[2], this.medium)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("large", "large", null, false, null),
          ResponseField.forString("medium", "medium", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): Cover = Cover(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          large = reader.readString(RESPONSE_FIELDS[1])!!,
          medium = reader.readString(RESPONSE_FIELDS[2])!!
      )

      fun Mapper(): ResponseFieldMapper<Cover> = ResponseFieldMapper { reader ->
        invoke(reader)
      }
    }
  }

  data class Metadata(
    val __typename: String = "TrackMetadata",
    val title: String,
    val artist: String,
    val duration: Int
  ) {

    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this.__typename)
      writer.writeString(RESPONSE_FIELDS[1], this.title)
      writer.writeString(RESPONSE_FIELDS[2], this.artist)
      writer.writeInt(RESPONSE_FIELDS[3], this.duration)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("title", "title", null, false, null),
          ResponseField.forString("artist", "artist", null, false, null),
          ResponseField.forInt("duration", "duration", null, false, null)
      )

      /**
       * As in AsSingle, any missing required field, including duration, throws rather than
       * defaulting.
       */
      operator fun invoke(reader: ResponseReader): Metadata = Metadata(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          title = reader.readString(RESPONSE_FIELDS[1])!!,
          artist = reader.readString(RESPONSE_FIELDS[2])!!,
          duration = reader.readInt(RESPONSE_FIELDS[3])!!
      )

      fun Mapper(): ResponseFieldMapper<Metadata> = ResponseFieldMapper { reader ->
        invoke(reader)
      }
    }
  }
}
