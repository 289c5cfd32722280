package unnamed

import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import graphql.type.CustomType

class UserWithIdQuery(val id: Int) : Query<UserWithIdQuery.Data, UserWithIdQuery.Data, Operation.Variables> {

  companion object {
    val QUERY_DOCUMENT: String = ""
    val OPERATION_NAME: OperationName = OperationName { "UserWithIdQuery" }
  }

  data class Artist(
    val __typename: String = "Artist",
    val id: Int,
    val username: String,
    val displayname: String
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller.invoke { writer ->
        writer.writeString(RESPONSE_FIELDS[0], this@Artist.__typename)
        writer.writeInt(RESPONSE_FIELDS[1], this@Artist.id)
        writer.writeString(RESPONSE_FIELDS[2], this@Artist.username)
        writer.writeString(RESPONSE_FIELDS[3], this@Artist.displayname)
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forInt("id", "id", null, false, null),
          ResponseField.forString("username", "username", null, false, null),
          ResponseField.forString("displayname", "displayname", null, false, null))

      /**
       * Mapper() wraps invoke() so the object can be passed where a ResponseFieldMapper is
       * expected.
       */
      fun Mapper(): ResponseFieldMapper<Artist> = ResponseFieldMapper.invoke {
        invoke(it)
      }

      /**
       * Constructor order must match the data class: __typename, id, username, displayname. The
       * __typename default is overridden by whatever the response holds.
       */
      fun invoke(reader: ResponseReader): Artist =
          Artist(reader.readString(RESPONSE_FIELDS[0])!!, reader.readInt(RESPONSE_FIELDS[1])!!, reader.readString(RESPONSE_FIELDS[2])!!, reader.readString(RESPONSE_FIELDS[3])!!)
    }
  }

  data class AsAlbum(
    val __typename: String = "Album",
    val id: Int,
    val title: String,
    val releasedAt: Any?,
    val slug: String,
    val artists: List<Artist>,
    val frontCover: FrontCover
  ) : LatestReleaseLatestReleaseUnion {
    override fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller.invoke { writer ->
        writer.writeString(RESPONSE_FIELDS[0], this@AsAlbum.__typename)
        writer.writeInt(RESPONSE_FIELDS[1], this@AsAlbum.id)
        writer.writeString(RESPONSE_FIELDS[2], this@AsAlbum.title)
        // The cast works because index 3 is built with forCustomType. Moving that entry makes it
        // fail at runtime.
        writer.writeCustom(RESPONSE_FIELDS[3] as ResponseField.CustomTypeField, this@AsAlbum.releasedAt)
        writer.writeString(RESPONSE_FIELDS[4], this@AsAlbum.slug)
        // Each artist is written as a nested object.
        writer.writeList(RESPONSE_FIELDS[5], this@AsAlbum.artists) { value, listItemWriter ->
          value?.forEach { artist ->
            listItemWriter.writeObject(artist.marshaller())
          }
        }
        writer.writeObject(RESPONSE_FIELDS[6], this@AsAlbum.frontCover.marshaller())
      }
    }

    companion object {
      /**
       * Indices here are shared by marshaller() and invoke(), so reordering or inserting a field
       * means updating both. The fourth argument marks the field nullable; only releasedAt is.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forInt("id", "id", null, false, null),
          ResponseField.forString("title", "title", null, false, null),
          ResponseField.forCustomType("releasedAt", "releasedAt", null, true, CustomType.ISO8601DATETIME, null),
          ResponseField.forString("slug", "slug", null, false, null),
          ResponseField.forList("artists", "artists", null, false, null),
          ResponseField.forObject("frontCover", "frontCover", null, false, null))

      fun Mapper(): ResponseFieldMapper<AsAlbum> = ResponseFieldMapper.invoke {
        invoke(it)
      }

      /**
       * Fields are read in RESPONSE_FIELDS order. Every `!!` throws if a required field comes back
       * null. Only releasedAt may be null, matching its nullable flag. An artists list holding a
       * null entry also throws.
       */
      fun invoke(reader: ResponseReader): AsAlbum =
          AsAlbum(reader.readString(RESPONSE_FIELDS[0])!!, reader.readInt(RESPONSE_FIELDS[1])!!, reader.readString(RESPONSE_FIELDS[2])!!, reader.readCustomType<Any>(RESPONSE_FIELDS[3] as ResponseField.CustomTypeField), reader.readString(RESPONSE_FIELDS[4])!!, reader.readList<Artist>(RESPONSE_FIELDS[5]) { listItemReader -> listItemReader.readObject<Artist> { objectReader -> Artist.invoke(objectReader) } }!!.map { it!! }, reader.readObject<FrontCover>(RESPONSE_FIELDS[6]) { objectReader -> FrontCover.invoke(objectReader) }!!)
    }
  }

  data class FrontCover(
    val __typename: String = "Cover",
    val medium: String,
    val large: String
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller.invoke { writer ->
        writer.writeString(RESPONSE_FIELDS[0], this@FrontCover.__typename)
        writer.writeString(RESPONSE_FIELDS[1], this@FrontCover.medium)
        writer.writeString(RESPONSE_FIELDS[2], this@FrontCover.large)
      }
    }

    companion object {
      /**
       * Index 0 is always __typename, as in Artist and AsAlbum, so each marshaller writes the type
       * name first.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("medium", "medium", null, false, null),
          ResponseField.forString("large", "large", null, false, null))

      fun Mapper(): ResponseFieldMapper<FrontCover> = ResponseFieldMapper.invoke {
        invoke(it)
      }

      fun invoke(reader: ResponseReader): FrontCover =
          FrontCover(reader.readString(RESPONSE_FIELDS[0])!!, reader.readString(RESPONSE_FIELDS[1])!!, reader.readString(RESPONSE_FIELDS[2])!!)
    }
  }

  /**
   * AsAlbum implements this interface, so any union member can be written through marshaller()
   * without knowing its concrete type.
   */
  interface LatestReleaseLatestReleaseUnion {
    fun marshaller(): ResponseFieldMarshaller
  }
}
