/*
 * Defines a GraphQL query for the popular-albums chart, taking a required chart filter and an
 * optional limit, and turns the JSON reply into nested immutable data classes. Apollo calls
 * variables() to serialize the inputs and composeRequestBody to build the request from the
 * operation id, the minified document and those variables. It then calls parse, which enters
 * Data's invoke and reads down through PopularAlbum, FrontCover and Artist. Each class reads its
 * fields through a private RESPONSE_FIELDS array, and its marshaller writes the object back out
 * using the same indexes, so the array order, the reader and the writer must stay in step.
 */
package unnamed

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import graphql.type.ChartsFilter
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * As a data class, two queries with an equal filter and limit compare equal. Leaving out limit
 * gives Input.absent(), which is not the same as passing an Input that holds null.
 */
data class AlbumChartsQuery(val filter: ChartsFilter, val limit: Input<Int> = Input.absent()) : Query<AlbumChartsQuery.Data, AlbumChartsQuery.Data, Operation.Variables> {
  // "limit" is only sent when it was explicitly given
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // Builds an insertion-ordered map in which filter is always present and limit is added only
    // when defined. For example, AlbumChartsQuery(f) gives {filter=f}, and adding a limit of 10
    // gives {filter=f, limit=10}.
    override fun valueMap(): Map<String, Any?> {
      val map = LinkedHashMap<String, Any?>()
      map["filter"] = this@AlbumChartsQuery.filter
      // A defined Input can still hold null; in that case the key is kept with a null value.
      if (this@AlbumChartsQuery.limit.defined) {
        map["limit"] = this@AlbumChartsQuery.limit.value
      }
      return map
    }

    // Writes the variables JSON. Unlike valueMap, which keeps the filter object itself, this sends
    // the filter's rawValue string.
    override fun marshaller(): InputFieldMarshaller {
      return object : InputFieldMarshaller {
        override fun marshal(writer: InputFieldWriter) {
          writer.writeString("filter", this@AlbumChartsQuery.filter.rawValue)
          if (this@AlbumChartsQuery.limit.defined) {
            writer.writeInt("limit", this@AlbumChartsQuery.limit.value)
          }
        }
      }
    }
  }

  /**
   * Returns the fixed id from the companion, so every instance reports the same id whatever its
   * variables.
   */
  override fun operationId(): String {
    return OPERATION_ID
  }

  override fun queryDocument(): String {
    return QUERY_DOCUMENT
  }

  override fun name(): OperationName {
    return OPERATION_NAME
  }

  /**
   * The raw and wrapped data types are both Data, so nothing needs converting.
   */
  override fun wrapData(data: Data?): Data? {
    return data
  }

  override fun variables(): Operation.Variables {
    return variables
  }

  override fun responseFieldMapper(): ResponseFieldMapper<Data> {
    return object : ResponseFieldMapper<Data> {
      override fun map(responseReader: ResponseReader): Data {
        return Data(responseReader)
      }
    }
  }

  /**
   * Both flags go straight to the composer; the shorter overloads below fix them to false and
   * true.
   */
  override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean,
      scalarTypeAdapters: ScalarTypeAdapters): ByteString {
    return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument,
        scalarTypeAdapters)
  }

  /**
   * Sends the full query document with no persisted-query handling, using the caller's scalar
   * adapters.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString {
    return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)
  }

  override fun composeRequestBody(): ByteString {
    return OperationRequestBodyComposer.compose(this, false, true,
        ScalarTypeAdapters.DEFAULT)
  }

  /**
   * Every other parse overload ends here, and the response parser calls responseFieldMapper to
   * build Data.
   */
  override fun parse(source: BufferedSource,
      scalarTypeAdapters: ScalarTypeAdapters): Response<Data> {
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)
  }

  override fun parse(source: BufferedSource): Response<Data> {
    return parse(source, ScalarTypeAdapters.DEFAULT)
  }

  override fun parse(byteString: ByteString,
      scalarTypeAdapters: ScalarTypeAdapters): Response<Data> {
    // Copies the bytes into a fresh Buffer so they can be read as a BufferedSource.
    return parse(Buffer().write(byteString), scalarTypeAdapters)
  }

  override fun parse(byteString: ByteString): Response<Data> {
    return parse(byteString, ScalarTypeAdapters.DEFAULT)
  }

  /**
   * popularAlbums is nullable because its response field is declared nullable.
   */
  data class Data(val popularAlbums: List<PopularAlbum>?) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller {
      // A null list writes no elements, and each album writes itself through its own marshaller.
      return ResponseFieldMarshaller { writer ->
        writer.writeList(RESPONSE_FIELDS[0], popularAlbums) { value, listItemWriter ->
            value?.forEach { value ->
              listItemWriter.writeObject(value.marshaller())
            }
          }
      }
    }

    companion object {
      /**
       * The argument map binds the field's filter and limit arguments to the query variables of
       * the same names, and the true flag marks the list itself as nullable.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forList(
          "popularAlbums",
          "popularAlbums",
          mapOf<String, Any>("filter" to mapOf("kind" to "Variable", "variableName" to "filter"),
              "limit" to mapOf("kind" to "Variable", "variableName" to "limit")), true, null)
      )

      /**
       * A null list stays null, but a null element inside the list makes the map { it!! } step
       * throw a NullPointerException.
       */
      operator fun invoke(reader: ResponseReader): Data {
        return Data(reader.readList<PopularAlbum>(RESPONSE_FIELDS[0]) { reader ->
            reader.readObject<PopularAlbum> { reader ->
              PopularAlbum(reader)
            }
          }?.map { it!! })
      }
    }
  }

  /**
   * The __typename default only applies when the class is built by hand, because invoke always
   * passes the value it reads.
   */
  data class PopularAlbum(
    val __typename: String = "Album",
    val id: Int,
    val title: String,
    val frontCover: FrontCover,
    val artists: List<Artist>
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeInt(RESPONSE_FIELDS[1], id)
        writer.writeString(RESPONSE_FIELDS[2], title)
        writer.writeObject(RESPONSE_FIELDS[3], frontCover.marshaller())
        writer.writeList(RESPONSE_FIELDS[4], artists) { value, listItemWriter ->
            value?.forEach { value ->
              listItemWriter.writeObject(value.marshaller())
            }
          }
      }
    }

    companion object {
      /**
       * Indexes 0 to 4 are shared by marshaller and invoke. All five fields are declared non-null,
       * so reordering or adding one means changing all three places.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename",
          "__typename", null, false, null), ResponseField.forInt("id", "id", null,
          false, null), ResponseField.forString("title", "title", null, false,
          null), ResponseField.forObject("frontCover", "frontCover", null, false,
          null), ResponseField.forList("artists", "artists", null, false, null))

      /**
       * Each !! turns a missing or null field into a NullPointerException. The artists list and
       * every artist in it must both be non-null.
       */
      operator fun invoke(reader: ResponseReader): PopularAlbum {
        return PopularAlbum(reader.readString(RESPONSE_FIELDS[0])!!,
            reader.readInt(RESPONSE_FIELDS[1])!!,
            reader.readString(RESPONSE_FIELDS[2])!!,
            reader.readObject<FrontCover>(RESPONSE_FIELDS[3]) { reader ->
              FrontCover(reader)
            }!!,
            reader.readList<Artist>(RESPONSE_FIELDS[4]) { reader ->
              reader.readObject<Artist> { reader ->
                Artist(reader)
              }
            }!!.map { it!! })
      }
    }
  }

  /**
   * This is the cover object nested under each album, and only its large field is selected.
   */
  data class FrontCover(
    val __typename: String = "Cover",
    val large: String
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeString(RESPONSE_FIELDS[1], large)
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename",
          "__typename", null, false, null), ResponseField.forString("large", "large", null,
          false, null))

      /**
       * Both strings are required, so a null value read from the reply throws.
       */
      operator fun invoke(reader: ResponseReader): FrontCover {
        return FrontCover(reader.readString(RESPONSE_FIELDS[0])!!,
            reader.readString(RESPONSE_FIELDS[1])!!)
      }
    }
  }

  /**
   * This is one entry of an album's artists list, and only displayname is selected.
   */
  data class Artist(
    val __typename: String = "Artist",
    val displayname: String
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeString(RESPONSE_FIELDS[1], displayname)
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename",
          "__typename", null, false, null), ResponseField.forString("displayname",
          "displayname", null, false, null))

      /**
       * Reads the fields in the same order as RESPONSE_FIELDS, and a null value in either one
       * throws.
       */
      operator fun invoke(reader: ResponseReader): Artist {
        return Artist(reader.readString(RESPONSE_FIELDS[0])!!,
            reader.readString(RESPONSE_FIELDS[1])!!)
      }
    }
  }

  companion object {
    const val OPERATION_ID: String = "26522392cb2788462a257e8310f0f19ea6adde52e9173545b7477a13f0f3f97b"

    /**
     * Minified once when the companion loads, which shrinks the request body. The escaped \$ keeps
     * a literal dollar sign in the Kotlin string. The selected fields must match the
     * RESPONSE_FIELDS arrays above.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
          "query AlbumCharts(\$filter: ChartsFilter!, \$limit: Int) {\n"
          + "  popularAlbums(filter: \$filter, limit: \$limit) {\n"
          + "    __typename\n"
          + "    id\n"
          + "    title\n"
          + "    frontCover {\n"
          + "      __typename\n"
          + "      large\n"
          + "    }\n"
          + "    artists {\n"
          + "      __typename\n"
          + "      displayname\n"
          + "    }\n"
          + "  }\n"
          + "}"
        )

    /**
     * The name returned here matches the operation name written in QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String {
        return "AlbumCharts"
      }
    }
  }
}
