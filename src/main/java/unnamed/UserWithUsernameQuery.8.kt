package unnamed

import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import graphql.type.CustomType

class UserWithUsernameQuery : Query<UserWithUsernameQuery.Data, UserWithUsernameQuery.Data, Operation.Variables> {

  /** An album node with its hosts, artists and front cover. */
  data class Node2(
    val __typename: String = "Album",
    val id: Int,
    val title: String,
    val releasedAt: Any?,
    val slug: String,
    val hosts: List<Host>,
    val artists: List<Artist2>,
    val frontCover: FrontCover2
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@Node2.__typename)
      writer.writeInt(RESPONSE_FIELDS[1], this@Node2.id)
      writer.writeString(RESPONSE_FIELDS[2], this@Node2.title)
      // The cast is needed because only a CustomTypeField carries the ISO8601DATETIME mapping; a
      // null date is passed through as null.
      writer.writeCustom(RESPONSE_FIELDS[3] as ResponseField.CustomTypeField, this@Node2.releasedAt)
      writer.writeString(RESPONSE_FIELDS[4], this@Node2.slug)
      writer.writeList(RESPONSE_FIELDS[5], this@Node2.hosts) { value, listItemWriter ->
        value?.forEach {
          listItemWriter.writeObject(it.marshaller())
        }
      }
      writer.writeList(RESPONSE_FIELDS[6], this@Node2.artists) { value, listItemWriter ->
        value?.forEach {
          listItemWriter.writeObject(it.marshaller())
        }
      }
      writer.writeObject(RESPONSE_FIELDS[7], this@Node2.frontCover.marshaller())
    }

    companion object {
      /**
       * Indices into this array are hard-coded in marshaller() and invoke(), so its order must
       * stay in step with both; releasedAt is the only nullable field here.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename", "__typename", null, false, null), ResponseField.forInt("id", "id", null, false, null), ResponseField.forString("title", "title", null, false, null), ResponseField.forCustomType("releasedAt", "releasedAt", null, true, CustomType.ISO8601DATETIME, null), ResponseField.forString("slug", "slug", null, false, null), ResponseField.forList("hosts", "hosts", null, false, null), ResponseField.forList("artists", "artists", null, false, null), ResponseField.forObject("frontCover", "frontCover", null, false, null))

      fun Mapper(): ResponseFieldMapper<Node2> {
        return ResponseFieldMapper { reader ->
          invoke(reader)
        }
      }

      operator fun invoke(reader: ResponseReader): Node2 {
        // Arguments are positional, so they must follow the constructor order, which matches
        // RESPONSE_FIELDS. Each !! throws if a non-nullable field is absent from the response.
        return Node2(
          reader.readString(RESPONSE_FIELDS[0])!!,
          reader.readInt(RESPONSE_FIELDS[1])!!,
          reader.readString(RESPONSE_FIELDS[2])!!,
          reader.readCustomType(RESPONSE_FIELDS[3] as ResponseField.CustomTypeField),
          reader.readString(RESPONSE_FIELDS[4])!!,
          reader.readList(RESPONSE_FIELDS[5]) { reader ->
            reader.readObject<Host>(object : ResponseReader.ObjectReader<Host> {
              // The map { it!! } after this list rejects any null host entry, unlike album nodes,
              // which may be null.
              override fun read(reader: ResponseReader): Host = Host(reader)
            })
          }!!.map { it!! },
          reader.readList(RESPONSE_FIELDS[6]) { reader ->
            reader.readObject<Artist2>(object : ResponseReader.ObjectReader<Artist2> {
              override fun read(reader: ResponseReader): Artist2 = Artist2(reader)
            })
          }!!.map { it!! },
          reader.readObject(RESPONSE_FIELDS[7]) { reader ->
            FrontCover2(reader)
          }!!
        )
      }
    }
  }

  /** A connection holding the album nodes. */
  data class Albums(
    val __typename: String = "AlbumConnection",
    val nodes: List<Node2?>?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@Albums.__typename)
      writer.writeList(RESPONSE_FIELDS[1], this@Albums.nodes) { value, listItemWriter ->
        value!!.forEach {
          // A null node is written as a null list entry, so positions are kept on the way back
          // out.
          listItemWriter.writeObject(it?.marshaller())
        }
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename", "__typename", null, false, null), ResponseField.forList("nodes", "nodes", null, true, null))

      fun Mapper(): ResponseFieldMapper<Albums> {
        return ResponseFieldMapper { reader ->
          invoke(reader)
        }
      }

      /**
       * The nodes list and its entries stay nullable here, so a missing list reads as null rather
       * than failing.
       */
      operator fun invoke(reader: ResponseReader): Albums {
        return Albums(
          reader.readString(RESPONSE_FIELDS[0])!!,
          reader.readList(RESPONSE_FIELDS[1]) { reader ->
            reader.readObject<Node2>(object : ResponseReader.ObjectReader<Node2> {
              override fun read(reader: ResponseReader): Node2 = Node2(reader)
            })
          }
        )
      }
    }
  }
}
