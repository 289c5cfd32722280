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
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

data class UserWithIdQuery(val id: Int) : Query<UserWithIdQuery.Data, UserWithIdQuery.Data, Operation.Variables> {
  /**
   * Kept out of Java serialization. The data-class equality, hash code and copy use only the id.
   */
  @Transient private val variables: Operation.Variables = Variables()

  override fun composeRequestBody(): ByteString {
    return composeRequestBody(ScalarTypeAdapters.DEFAULT)
  }

  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString {
    // By default no persisted-query hash is sent, and the full document is always included.
    return composeRequestBody(false, true, scalarTypeAdapters)
  }

  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString {
    return OperationRequestBodyComposer.compose(
        operation = this,
        autoPersistQueries = autoPersistQueries,
        withQueryDocument = withQueryDocument,
        scalarTypeAdapters = scalarTypeAdapters
    )
  }

  /**
   * Every parse overload ends in the BufferedSource path, which uses ScalarTypeAdapters.DEFAULT
   * unless adapters are passed in.
   */
  override fun parse(byteString: ByteString): Response<Data> {
    return parse(byteString, ScalarTypeAdapters.DEFAULT)
  }

  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> {
    // The bytes are copied into an okio Buffer, so byte input and stream input go through the same
    // parser.
    return parse(Buffer().write(byteString), scalarTypeAdapters)
  }

  override fun parse(source: BufferedSource): Response<Data> {
    return parse(source, ScalarTypeAdapters.DEFAULT)
  }

  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> {
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)
  }

  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun name(): OperationName = OPERATION_NAME

  override fun variables(): Operation.Variables = variables

  /**
   * Data serves as both the parsed data and the wrapped result, so the value passes through
   * unchanged.
   */
  override fun wrapData(data: Data?): Data? = data

  override fun responseFieldMapper(): ResponseFieldMapper<Data> {
    return ResponseFieldMapper.invoke {
      Data(it)
    }
  }

  /**
   * This is an inner class, so it reads id from the enclosing query each time. valueMap and
   * marshaller must both use the key "id" to match $id in the query document.
   */
  inner class Variables : Operation.Variables() {
    override fun valueMap(): Map<String, Any?> = mutableMapOf<String, Any?>().apply {
      put("id", id)
    }

    override fun marshaller(): InputFieldMarshaller {
      // writeInt fits the declared type Int! of $id. Changing the variable's name or type in the
      // document needs the same change here.
      return InputFieldMarshaller.invoke { writer ->
        writer.writeInt("id", this@UserWithIdQuery.id)
      }
    }
  }

  interface UserWithIdUserUnion {
    fun marshaller(): ResponseFieldMarshaller
  }


  data class Avatar(
    val __typename: String = "Avatar",
    val large: String?
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller {
        // Each value is written with the same ResponseField it is read with, so a round trip keeps
        // the "large" alias.
        it.writeString(RESPONSE_FIELDS[0], __typename)
        it.writeString(RESPONSE_FIELDS[1], large)
      }
    }

    companion object {
      /**
       * The read and write indices below point into this array, so its order must not change.
       * "large" is the response key and "url" the schema field. This matches the alias large:
       * url(size: LARGE) in the document.
       */
      private val RESPONSE_FIELDS = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("large", "url", mapOf(
          "size" to "LARGE"
        ), true, null)
      )

      fun Mapper(): ResponseFieldMapper<Avatar> {
        return ResponseFieldMapper.invoke {
          Avatar(it)
        }
      }

      /**
       * __typename is declared non-null, so a null from the reader throws a NullPointerException
       * here. The default "Avatar" applies only when the class is built directly, never on this
       * path.
       */
      operator fun invoke(reader: ResponseReader): Avatar = Avatar(
        __typename = reader.readString(RESPONSE_FIELDS[0])!!,
        large = reader.readString(RESPONSE_FIELDS[1])
      )
    }
  }

  data class MetroArea(
    val __typename: String = "MetroArea",
    val state: String?,
    val displayName: String?,
    val country: String?
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller {
        it.writeString(RESPONSE_FIELDS[0], __typename)
        it.writeString(RESPONSE_FIELDS[1], state)
        it.writeString(RESPONSE_FIELDS[2], displayName)
        it.writeString(RESPONSE_FIELDS[3], country)
      }
    }

    companion object {
      /**
       * The order is __typename, state, displayName, country. The indices in the marshaller and in
       * invoke depend on it.
       */
      private val RESPONSE_FIELDS = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("state", "state", null, true, null),
        ResponseField.forString("displayName", "displayName", null, true, null),
        ResponseField.forString("country", "country", null, true, null)
      )

      fun Mapper(): ResponseFieldMapper<MetroArea> {
        return ResponseFieldMapper.invoke {
          MetroArea(it)
        }
      }

      /**
       * Only __typename is required. The other three fields may be null and are passed through as
       * read.
       */
      operator fun invoke(reader: ResponseReader): MetroArea = MetroArea(
        __typename = reader.readString(RESPONSE_FIELDS[0])!!,
        state = reader.readString(RESPONSE_FIELDS[1]),
        displayName = reader.readString(RESPONSE_FIELDS[2]),
        country = reader.readString(RESPONSE_FIELDS[3])
      )
    }
  }

  companion object {
    const val OPERATION_ID: String = "80e1c1ba3d1b665b4f9e91bbe4b215f9bb0bcc0aba8e4117f59002f4525442b6"

    /**
     * The document is minified once, when the companion object loads. ${'$'} puts a literal $
     * inside the raw string, and trimMargin strips each line up to and including "|".
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
      """
        |query UserWithId(${'$'}id: Int!) {
        |  userWithId(id: ${'$'}id) {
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
        |      concerts(first: 3) {
        |        __typename
        |        nodes {
        |          __typename
        |          displayName
        |          startAt
        |          uri
        |          venue {
        |            __typename
        |            displayName
        |            metroArea {
        |              __typename
        |              state
        |              displayName
        |              country
        |            }
        |          }
        |        }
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
        |          releasedAtDate: releasedAt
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
        |      similarArtists(first: 10) {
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
      // This must equal the operation name in QUERY_DOCUMENT ("UserWithId").
      override fun name(): String = "UserWithId"
    }
  }
}
