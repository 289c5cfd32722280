package unnamed

import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import java.io.IOException
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

data class UserWithUsernameQuery(
  val username: String
) : Query<UserWithUsernameQuery.Data, UserWithUsernameQuery.Data, Operation.Variables> {
  companion object {
    /**
     * Returned by operationId(). It is used in place of the document only when a request body is
     * composed with autoPersistQueries true, so it must be regenerated whenever QUERY_DOCUMENT
     * changes.
     */
    const val OPERATION_ID: String = "5d4a3831998be7b173da6f7287093ce0e7b12efdce7dff25a6a49ffbf309fa78"

    /**
     * Built once, when the companion object initialises. ${'$'} emits a literal dollar sign, so
     * $username reaches the server as a GraphQL variable rather than being treated as a Kotlin
     * template.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
      """
      |query UserWithUsername(${'$'}username: String!) {
      |  user(username: ${'$'}username) {
      |    __typename
      |    ... on Artist {
      |      __typename
      |      id
      |      username
      |      displayname
      |      location
      |      followerCount
      |      instagram
      |      twitter
      |      website
      |      url
      |      verified
      |      avatar {
      |        __typename
      |        large: url(size: LARGE)
      |      }
      |      latestRelease {
      |        __typename
      |        ... on Album {
      |          id
      |          title
      |          releasedAt
      |          slug
      |          artists {
      |            __typename
      |            id
      |            username
      |            displayname
      |          }
      |          frontCover {
      |            __typename
      |            medium
      |            large
      |          }
      |        }
      |        ... on Single {
      |          id
      |          releasedAt
      |          licensed
      |          streamUrl
      |          url
      |          artist {
      |            __typename
      |            id
      |            displayname
      |          }
      |          cover {
      |            __typename
      |            large
      |            medium
      |          }
      |          metadata {
      |            __typename
      |            title
      |            artist
      |            duration
      |          }
      |        }
      |      }
      |      concerts(first: 3) {
      |        __typename
      |        nodes {
      |          __typename
      |          id
      |          displayName
      |          startAt
      |          uri
      |          venue {
      |            __typename
      |            id
      |            displayName
      |            latitude
      |            longitude
      |            uri
      |            metroArea {
      |              __typename
      |              state
      |              displayName
      |              country
      |            }
      |          }
      |        }
      |      }
      |      tracks(first: 3, sortBy: PLAY_COUNT, orderBy: DESC) {
      |        __typename
      |        nodes {
      |          __typename
      |          id
      |          streamCount
      |          licensed
      |          streamUrl
      |          url
      |          metadata {
      |            __typename
      |            title
      |            artist
      |            duration
      |            frontCover {
      |              __typename
      |              large
      |            }
      |          }
      |        }
      |      }
      |      albums {
      |        __typename
      |        nodes {
      |          __typename
      |          id
      |          title
      |          releasedAt
      |          slug
      |          hosts {
      |            __typename
      |            id
      |            username
      |            displayname
      |          }
      |          artists {
      |            __typename
      |            id
      |            username
      |            displayname
      |          }
      |          frontCover {
      |            __typename
      |            medium
      |            large
      |          }
      |        }
      |      }
      |    }
      |    ... on Label {
      |      __typename
      |      id
      |      username
      |      displayname
      |      location
      |      followerCount
      |      instagram
      |      twitter
      |      website
      |      url
      |      verified
      |      avatar {
      |        __typename
      |        large: url(size: LARGE)
      |      }
      |      artists {
      |        __typename
      |        nodes {
      |          __typename
      |          id
      |          username
      |          displayname
      |          avatar {
      |            __typename
      |            large: url(size: LARGE)
      |          }
      |        }
      |      }
      |    }
      |  }
      |}
      """.trimMargin()
    )

    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "UserWithUsername"
    }
  }

  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // The key must match the $username variable declared in QUERY_DOCUMENT. A mismatch leaves the
    // required String! variable unset.
    override fun valueMap(): Map<String, Any> {
      val result = mutableMapOf<String, Any>()
      result["username"] = username
      return result
    }

    // This writes the same single variable as valueMap(), under the same name. The two must be
    // kept in step when variables are added.
    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller.invoke { writer ->
      writer.writeString("username", this@UserWithUsernameQuery.username)
    }
  }

  override fun queryDocument(): String = QUERY_DOCUMENT

  /**
   * Data is both the raw and the wrapped type, so no conversion is needed.
   */
  override fun wrapData(data: Data?): Data? = data

  override fun name(): OperationName = OPERATION_NAME

  override fun variables(): Operation.Variables = variables

  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper.invoke {
    Data(it)
  }

  override fun operationId(): String = OPERATION_ID

  @Throws(IOException::class)
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
    SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * The bytes are copied into a Buffer, and parsing goes through the same path as the
   * BufferedSource overload.
   */
  @Throws(IOException::class)
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
    parse(Buffer().write(byteString), scalarTypeAdapters)

  /**
   * ScalarTypeAdapters.DEFAULT is used when no custom scalar adapters are given.
   */
  @Throws(IOException::class)
  override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  @Throws(IOException::class)
  override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * The positional booleans are autoPersistQueries = false and withQueryDocument = true, in the
   * same order as the three-argument overload. The full document is always sent and the operation
   * id is never used alone.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
    OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

  override fun composeRequestBody(): ByteString =
    OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument,
    scalarTypeAdapters)

  /**
   * This is the common type for values of the user field, which the document narrows with `... on
   * Artist` and `... on Label`. Only the ability to serialize back is required.
   */
  interface UserUserUnion {
    fun marshaller(): ResponseFieldMarshaller
  }

  /**
   * RESPONSE_FIELDS indexes 0 to 3 line up with the constructor parameters, the marshaller and the
   * reader. Reordering one of these without the others swaps values.
   */
  data class Artist(
    val __typename: String = "Artist",
    val id: Int,
    val username: String,
    val displayname: String
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this.__typename)
      writer.writeInt(RESPONSE_FIELDS[1], this.id)
      writer.writeString(RESPONSE_FIELDS[2], this.username)
      writer.writeString(RESPONSE_FIELDS[3], this.displayname)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forInt("id", "id", null, false, null),
        ResponseField.forString("username", "username", null, false, null),
        ResponseField.forString("displayname", "displayname", null, false, null)
      )

      /**
       * Every field is declared non-optional. If the response has null or lacks a value, !! throws
       * a NullPointerException instead of producing a partial Artist.
       */
      operator fun invoke(reader: ResponseReader): Artist = Artist(
        reader.readString(RESPONSE_FIELDS[0])!!,
        reader.readInt(RESPONSE_FIELDS[1])!!,
        reader.readString(RESPONSE_FIELDS[2])!!,
        reader.readString(RESPONSE_FIELDS[3])!!
      )

      fun Mapper(): ResponseFieldMapper<Artist> = ResponseFieldMapper.invoke { Artist(it) }
    }
  }

  /**
   * The "large" response name aliases the url field with size LARGE, as in `large: url(size:
   * LARGE)`. The field is optional, so it is read without !! and may be null.
   */
  data class Avatar(
    val __typename: String = "Avatar",
    val large: String?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this.__typename)
      writer.writeString(RESPONSE_FIELDS[1], this.large)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("large", "url", mapOf<String, Any>(
          "size" to "LARGE"
        ), true, null)
      )

      operator fun invoke(reader: ResponseReader): Avatar = Avatar(
        reader.readString(RESPONSE_FIELDS[0])!!,
        reader.readString(RESPONSE_FIELDS[1])
      )

      fun Mapper(): ResponseFieldMapper<Avatar> = ResponseFieldMapper.invoke { Avatar(it) }
    }
  }

  /**
   * This is the common type for latestRelease, which the document narrows with `... on Album` and
   * `... on Single`.
   */
  interface LatestReleaseLatestReleaseUnion {
    fun marshaller(): ResponseFieldMarshaller
  }
}
