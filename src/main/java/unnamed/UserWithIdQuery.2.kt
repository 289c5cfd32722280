package unnamed

import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import graphql.type.CustomType

class UserWithIdQuery : Query<UserWithIdQuery.Data, UserWithIdQuery.Data, Operation.Variables> {
  data class Concerts(
    val __typename: String = "ConcertConnection",
    val nodes: List<Node?>?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      // The list and its items may both be null; a null node is written as a null object rather
      // than skipped, so item positions survive a round trip.
      writer.writeList(RESPONSE_FIELDS[1], nodes) { value, listItemWriter ->
        value?.forEach { value ->
          listItemWriter.writeObject(value?.marshaller())
        }
      }
    }

    companion object {
      private val RESPONSE_FIELDS = arrayOf(ResponseField.forString("__typename", "__typename", null,
          false, null), ResponseField.forList("nodes", "nodes", null, true, null))

      operator fun invoke(reader: ResponseReader): Concerts = with(reader) {
        // __typename is declared non-optional; a missing or null value throws NullPointerException
        // here.
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val nodes = readList<Node>(RESPONSE_FIELDS[1]) { reader ->
          reader.readObject<Node> { reader ->
            Node(reader)
          }
        }
        Concerts(
          __typename = __typename,
          nodes = nodes
        )
      }

      /**
       * Mapper wraps invoke so this type can be parsed through the generic ResponseFieldMapper
       * interface.
       */
      fun Mapper(): ResponseFieldMapper<Concerts> = ResponseFieldMapper { Concerts(it) }
    }
  }

  data class Venue(
    val __typename: String = "Venue",
    val displayName: String,
    val metroArea: MetroArea
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], displayName)
      writer.writeObject(RESPONSE_FIELDS[2], metroArea.marshaller())
    }

    companion object {
      private val RESPONSE_FIELDS = arrayOf(ResponseField.forString("__typename", "__typename", null,
          false, null), ResponseField.forString("displayName", "displayName", null, false, null),
          ResponseField.forObject("metroArea", "metroArea", null, false, null))

      operator fun invoke(reader: ResponseReader): Venue = with(reader) {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val displayName = readString(RESPONSE_FIELDS[1])!!
        // A null metroArea throws instead of yielding a Venue, because the field is declared
        // non-optional.
        val metroArea = readObject<MetroArea>(RESPONSE_FIELDS[2]) { reader ->
          MetroArea(reader)
        }!!
        Venue(
          __typename = __typename,
          displayName = displayName,
          metroArea = metroArea
        )
      }

      fun Mapper(): ResponseFieldMapper<Venue> = ResponseFieldMapper { Venue(it) }
    }
  }

  interface LatestReleaseLatestReleaseUnion {
    fun marshaller(): ResponseFieldMarshaller
  }

  data class Node(
    val __typename: String = "Concert",
    val displayName: String,
    val startAt: Any,
    val uri: String,
    val venue: Venue
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], displayName)
      // The array holds plain ResponseField entries, so this cast recovers the CustomTypeField
      // built at index 2; writeCustom needs that type to find the adapter for ISO8601DATETIME.
      writer.writeCustom(RESPONSE_FIELDS[2] as ResponseField.CustomTypeField, startAt)
      writer.writeString(RESPONSE_FIELDS[3], uri)
      writer.writeObject(RESPONSE_FIELDS[4], venue.marshaller())
    }

    companion object {
      /**
       * marshaller() and invoke() use fixed indexes into this array, so reordering entries means
       * updating both.
       */
      private val RESPONSE_FIELDS = arrayOf(ResponseField.forString("__typename", "__typename", null,
          false, null), ResponseField.forString("displayName", "displayName", null, false, null),
          ResponseField.forCustomType("startAt", "startAt", null, false, CustomType.ISO8601DATETIME, null),
          ResponseField.forString("uri", "uri", null, false, null),
          ResponseField.forObject("venue", "venue", null, false, null))

      operator fun invoke(reader: ResponseReader): Node = with(reader) {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val displayName = readString(RESPONSE_FIELDS[1])!!
        // startAt is typed Any because its value is whatever the adapter for ISO8601DATETIME
        // yields; the field is non-optional, so a null here throws.
        val startAt = readCustomType<Any>(RESPONSE_FIELDS[2] as ResponseField.CustomTypeField)!!
        val uri = readString(RESPONSE_FIELDS[3])!!
        val venue = readObject<Venue>(RESPONSE_FIELDS[4]) { reader ->
          Venue(reader)
        }!!
        Node(
          __typename = __typename,
          displayName = displayName,
          startAt = startAt,
          uri = uri,
          venue = venue
        )
      }

      fun Mapper(): ResponseFieldMapper<Node> = ResponseFieldMapper { Node(it) }
    }
  }
}
