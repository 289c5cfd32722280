package unnamed

import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader

import graphql.type.CustomType

class UserWithUsernameQuery : Query<UserWithUsernameQuery.Data, UserWithUsernameQuery.Data, Operation.Variables> {
  /**
   * The __typename default only applies when a Node is built directly; invoke always passes the
   * value read from the response.
   */
  data class Node(
    val __typename: String = "Concert",
    val id: Int,
    val displayName: String,
    val startAt: Any,
    val uri: String,
    val venue: Venue
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller.invoke { writer ->
        writer.writeString(RESPONSE_FIELDS[0], this.__typename)
        writer.writeInt(RESPONSE_FIELDS[1], this.id)
        writer.writeString(RESPONSE_FIELDS[2], this.displayName)
        writer.writeCustom(RESPONSE_FIELDS[3] as ResponseField.CustomTypeField, this.startAt)
        writer.writeString(RESPONSE_FIELDS[4], this.uri)
        writer.writeObject(RESPONSE_FIELDS[5], this.venue.marshaller())
      }
    }

    companion object {
      operator fun invoke(reader: ResponseReader): Node {
        // Every field read here is declared non-optional, so a missing or null value throws
        // NullPointerException at the first failing !!.
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val id = reader.readInt(RESPONSE_FIELDS[1])!!
        val displayName = reader.readString(RESPONSE_FIELDS[2])!!
        // The cast is needed because the array is typed as plain ResponseField. startAt is
        // declared as an ISO-8601 date-time custom type but held as Any, so callers cannot rely on
        // a concrete type.
        val startAt = reader.readCustomType<Any>(RESPONSE_FIELDS[3] as ResponseField.CustomTypeField)!!
        val uri = reader.readString(RESPONSE_FIELDS[4])!!
        val venue = reader.readObject<Venue>(RESPONSE_FIELDS[5]) { reader ->
          Venue.invoke(reader)
        }!!
        return Node(__typename, id, displayName, startAt, uri, venue)
      }

      /**
       * Field order is positional. invoke and marshaller both look fields up by index, so
       * reordering entries means updating both in step.
       */
      private val RESPONSE_FIELDS = arrayOf<ResponseField>(ResponseField.forString("__typename",
          "__typename", null, false, null), ResponseField.forInt("id", "id", null, false, null),
          ResponseField.forString("displayName", "displayName", null, false,
          null), ResponseField.forCustomType("startAt", "startAt", null, false, CustomType.ISO8601DATETIME,
          null), ResponseField.forString("uri", "uri", null, false, null),
          ResponseField.forObject("venue", "venue", null, false, null))

      fun Mapper(): ResponseFieldMapper<Node> = ResponseFieldMapper.invoke { reader -> Node(reader) }
    }
  }

  data class Concerts(
    val __typename: String = "ConcertConnection",
    val nodes: List<Node?>?
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller.invoke { writer ->
        writer.writeString(RESPONSE_FIELDS[0], this.__typename)
        // A null nodes list is written as null, and null entries are written as null objects, so
        // list positions are kept.
        writer.writeList(RESPONSE_FIELDS[1], this.nodes) { value, listItemWriter ->
          value?.forEach { value ->
            listItemWriter.writeObject(value?.marshaller())
          }
        }
      }
    }

    companion object {
      operator fun invoke(reader: ResponseReader): Concerts {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        // There is no !! here because nodes is optional. A null list stays null, and individual
        // entries may also be null.
        val nodes = reader.readList<Node>(RESPONSE_FIELDS[1]) { reader ->
          reader.readObject<Node> { reader ->
            Node.invoke(reader)
          }
        }
        return Concerts(__typename, nodes)
      }

      /**
       * nodes is the only field marked optional (true), which is why its property is nullable.
       */
      private val RESPONSE_FIELDS = arrayOf<ResponseField>(ResponseField.forString("__typename",
          "__typename", null, false, null), ResponseField.forList("nodes", "nodes", null, true,
          null))

      fun Mapper(): ResponseFieldMapper<Concerts> = ResponseFieldMapper.invoke { reader -> Concerts(reader) }
    }
  }

  data class FrontCover1(
    val __typename: String = "Cover",
    val large: String
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller.invoke { writer ->
        writer.writeString(RESPONSE_FIELDS[0], this.__typename)
        writer.writeString(RESPONSE_FIELDS[1], this.large)
      }
    }

    companion object {
      operator fun invoke(reader: ResponseReader): FrontCover1 {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val large = reader.readString(RESPONSE_FIELDS[1])!!
        return FrontCover1(__typename, large)
      }

      private val RESPONSE_FIELDS = arrayOf<ResponseField>(ResponseField.forString("__typename",
          "__typename", null, false, null), ResponseField.forString("large", "large", null, false,
          null))

      fun Mapper(): ResponseFieldMapper<FrontCover1> = ResponseFieldMapper.invoke { reader -> FrontCover1(reader) }
    }
  }

  companion object {
    /**
     * The GraphQL query string to execute.
     */
    val QUERY_DOCUMENT: String

    val OPERATION_NAME: OperationName
  }
}
