package unnamed

import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader

public class UserWithUsernameQuery : Query<UserWithUsernameQuery.Data, UserWithUsernameQuery.Data, Operation.Variables> {
  /**
   * The __typename default only applies when the constructor is called directly; invoke always
   * passes the value read from the response.
   */
  public data class Metadata1(
    public val __typename: String = "TrackMetadata",
    public val title: String,
    public val artist: String,
    public val duration: Int,
    public val frontCover: FrontCover1
  ) {
    public fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      it.writeString(RESPONSE_FIELDS[0], __typename)
      it.writeString(RESPONSE_FIELDS[1], title)
      it.writeString(RESPONSE_FIELDS[2], artist)
      it.writeInt(RESPONSE_FIELDS[3], duration)
      it.writeObject(RESPONSE_FIELDS[4], frontCover.marshaller())
    }

    public override fun toString(): String =
        "Metadata1(__typename=$__typename, title=$title, artist=$artist, duration=$duration, frontCover=$frontCover)"

    public companion object {
      /**
       * The marshaller and invoke read these entries by index, so reordering, inserting or
       * removing an entry here means updating every RESPONSE_FIELDS[n] below as well.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("title", "title", null, false, null),
        ResponseField.forString("artist", "artist", null, false, null),
        ResponseField.forInt("duration", "duration", null, false, null),
        ResponseField.forObject("frontCover", "frontCover", null, false, null)
      )

      public fun Mapper(): ResponseFieldMapper<Metadata1> = ResponseFieldMapper.invoke {
        Metadata1(it)
      }

      public operator fun invoke(reader: ResponseReader): Metadata1 {
        // Every !! throws NullPointerException if the response holds null for a field declared
        // non-null, so one missing value fails the whole Metadata1.
        val __typename: String = reader.readString(RESPONSE_FIELDS[0])!!
        val title: String = reader.readString(RESPONSE_FIELDS[1])!!
        val artist: String = reader.readString(RESPONSE_FIELDS[2])!!
        val duration: Int = reader.readInt(RESPONSE_FIELDS[3])!!
        val frontCover: FrontCover1 = reader.readObject<FrontCover1>(RESPONSE_FIELDS[4]) {
          FrontCover1(it)
        }!!
        return Metadata1(__typename, title, artist, duration, frontCover)
      }
    }
  }

  public data class Node1(
    public val __typename: String = "Track",
    public val id: Int,
    public val streamCount: Int,
    public val licensed: Boolean,
    public val streamUrl: String?,
    public val url: String,
    public val metadata: Metadata1
  ) {
    public fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      it.writeString(RESPONSE_FIELDS[0], __typename)
      it.writeInt(RESPONSE_FIELDS[1], id)
      it.writeInt(RESPONSE_FIELDS[2], streamCount)
      it.writeBoolean(RESPONSE_FIELDS[3], licensed)
      it.writeString(RESPONSE_FIELDS[4], streamUrl)
      it.writeString(RESPONSE_FIELDS[5], url)
      it.writeObject(RESPONSE_FIELDS[6], metadata.marshaller())
    }

    public override fun toString(): String =
        "Node1(__typename=$__typename, id=$id, streamCount=$streamCount, licensed=$licensed, streamUrl=$streamUrl, url=$url, metadata=$metadata)"

    public companion object {
      /**
       * The fourth argument marks a field nullable; only streamUrl has true, matching the only
       * String? property.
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

      public fun Mapper(): ResponseFieldMapper<Node1> = ResponseFieldMapper.invoke {
        Node1(it)
      }

      public operator fun invoke(reader: ResponseReader): Node1 {
        val __typename: String = reader.readString(RESPONSE_FIELDS[0])!!
        val id: Int = reader.readInt(RESPONSE_FIELDS[1])!!
        val streamCount: Int = reader.readInt(RESPONSE_FIELDS[2])!!
        val licensed: Boolean = reader.readBoolean(RESPONSE_FIELDS[3])!!
        // streamUrl is the only Node1 field read without !!, matching its nullable flag (true) in
        // RESPONSE_FIELDS, so a null URL still builds a Node1.
        val streamUrl: String? = reader.readString(RESPONSE_FIELDS[4])
        val url: String = reader.readString(RESPONSE_FIELDS[5])!!
        val metadata: Metadata1 = reader.readObject<Metadata1>(RESPONSE_FIELDS[6]) {
          Metadata1(it)
        }!!
        return Node1(__typename, id, streamCount, licensed, streamUrl, url, metadata)
      }
    }
  }

  public data class Tracks(
    public val __typename: String = "TrackConnection",
    public val nodes: List<Node1?>?
  ) {
    public fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      it.writeString(RESPONSE_FIELDS[0], __typename)
      // A null nodes list is passed through as null. Inside it, null entries are written as null
      // objects so item positions stay aligned.
      it.writeList(RESPONSE_FIELDS[1], nodes) { value, listItemWriter ->
        value?.forEach {
          listItemWriter.writeObject(it?.marshaller())
        }
      }
    }

    public override fun toString(): String = "Tracks(__typename=$__typename, nodes=$nodes)"

    public companion object {
      /**
       * nodes is the only nullable field here, which matches List<Node1?>? on the property.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forList("nodes", "nodes", null, true, null)
      )

      public fun Mapper(): ResponseFieldMapper<Tracks> = ResponseFieldMapper.invoke {
        Tracks(it)
      }

      public operator fun invoke(reader: ResponseReader): Tracks {
        val __typename: String = reader.readString(RESPONSE_FIELDS[0])!!
        // Both the list and each item may be null. No !! is applied here, so null entries survive
        // as null elements in the list.
        val nodes: List<Node1?>? = reader.readList(RESPONSE_FIELDS[1]) {
          it.readObject<Node1> {
            Node1(it)
          }
        }
        return Tracks(__typename, nodes)
      }
    }
  }
}
