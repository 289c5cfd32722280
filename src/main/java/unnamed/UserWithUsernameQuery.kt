/*
 * Defines one GraphQL query that fetches a user by username and turns the JSON reply into a tree
 * of nested Kotlin data classes. The query object holds the minified document, a fixed operation
 * id and name, and a variables object built from username. parse hands the response body to
 * SimpleOperationResponseParser, which calls responseFieldMapper; that starts at Data and descends
 * through User into AsArtist or AsLabel and their nested types. Each nested type pairs a private
 * RESPONSE_FIELDS table with a companion invoke (the reader) and a marshaller (the writer). Both
 * walk that table by the same indices, so a field change must update the table, the constructor,
 * the reader and the marshaller together.
 */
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
import com.apollographql.apollo.api.internal.ResponseWriter
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import graphql.type.CustomType
import java.io.IOException
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * The Query type takes Data for both the parsed and the wrapped type, because wrapData returns its
 * input unchanged. Only username is in the primary constructor, so under the data-class rules two
 * queries with the same username are equal and have the same hash code.
 */
data class UserWithUsernameQuery(
  val username: String
) : Query<UserWithUsernameQuery.Data, UserWithUsernameQuery.Data, Operation.Variables> {
  /**
   * Holds the values shared by every instance: the operation id, the minified document and the
   * operation name. The instance methods below return these same objects.
   */
  companion object {
    /**
     * A compile-time constant returned verbatim by operationId(). Nothing in this class derives it
     * from QUERY_DOCUMENT, so editing the document does not change it.
     */
    const val OPERATION_ID: String = "5d4a3831998be7b173da6f7287093ce0e7b12efdce7dff25a6a49ffbf309fa78"

    /**
     * trimMargin strips each line up to and including its leading '|'. ${'$'} puts a literal
     * dollar sign into the raw string, so $username reaches the server as a GraphQL variable
     * instead of being read as a Kotlin template. Minification runs once, when the companion is
     * initialised. Each alias or argument in the text, such as large: url(size: LARGE) or
     * concerts(first: 3), has a matching ResponseField below; the readers look values up by those
     * response names.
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

    /**
     * The anonymous OperationName reports the same name that the document gives the operation,
     * UserWithUsername.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "UserWithUsername"
    }
  }

  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // Builds a new map on every call with one entry. For example, UserWithUsernameQuery("someone")
    // yields {username=someone}. The key has to match $username in the document and the
    // variableName in Data's field arguments.
    override fun valueMap(): Map<String, Any> {
      val result = mutableMapOf<String, Any>()
      result["username"] = username
      return result
    }

    // Writes the same username as a GraphQL String into the request variables. The label
    // this@UserWithUsernameQuery reaches the outer query's property from inside the anonymous
    // Variables object.
    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller.invoke { writer ->
      writer.writeString("username", this@UserWithUsernameQuery.username)
    }
  }

  /**
   * Returns the document that all instances share, minified once in the companion.
   */
  override fun queryDocument(): String = QUERY_DOCUMENT

  /**
   * Because the wrapped type is Data as well, the value passes straight through, null included.
   */
  override fun wrapData(data: Data?): Data? = data

  override fun name(): OperationName = OPERATION_NAME

  /**
   * Returns the one variables object created with this instance.
   */
  override fun variables(): Operation.Variables = variables

  /**
   * Entry point for mapping a response. The parser passes a reader positioned on the top-level
   * data object, and Data(it) resolves to Data's companion invoke, which reads user and recurses
   * from there.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper.invoke {
    Data(it)
  }

  /**
   * Returns the OPERATION_ID constant shared by every instance.
   */
  override fun operationId(): String = OPERATION_ID

  /**
   * Parses a response body with the given scalar adapters, which turn the custom scalar fields
   * (ISO8601DATETIME and NILSTRING) into values. The parser builds Data through this query's
   * responseFieldMapper.
   */
  @Throws(IOException::class)
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
    SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * Copies the bytes into a new okio Buffer, which is a BufferedSource, and hands it to the
   * overload above.
   */
  @Throws(IOException::class)
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
    parse(Buffer().write(byteString), scalarTypeAdapters)

  /**
   * Uses ScalarTypeAdapters.DEFAULT, so custom scalar adapters supplied elsewhere are not applied
   * on this path.
   */
  @Throws(IOException::class)
  override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  /**
   * ByteString form of the default-adapter path. It goes through the ByteString overload that
   * takes adapters, then through the BufferedSource overload.
   */
  @Throws(IOException::class)
  override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * The arguments false and true select no automatic persisted-query mode and include the full
   * query document in the body.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
    OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

  /**
   * Same request body as above, composed with ScalarTypeAdapters.DEFAULT.
   */
  override fun composeRequestBody(): ByteString =
    OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

  /**
   * Passes both flags to the composer exactly as given. This method does not check how the two
   * flags combine.
   */
  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument,
    scalarTypeAdapters)

  /**
   * Common type for the two user branches, AsArtist and AsLabel. It requires only a marshaller and
   * declares no shared fields.
   */
  interface UserUserUnion {
    fun marshaller(): ResponseFieldMarshaller
  }

  /**
   * An artist credited on the Album branch of latestRelease, used as the element type of
   * AsAlbum.artists. Its fields follow the artists selection under ... on Album.
   */
  data class Artist(
    val __typename: String = "Artist",
    val id: Int,
    val username: String,
    val displayname: String
  ) {
    /**
     * Writes the fields in table order: __typename, id as an Int, username, displayname.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this.__typename)
      writer.writeInt(RESPONSE_FIELDS[1], this.id)
      writer.writeString(RESPONSE_FIELDS[2], this.username)
      writer.writeString(RESPONSE_FIELDS[3], this.displayname)
    }

    companion object {
      /**
       * The fourth argument, false, marks every field as not optional. That is why invoke asserts
       * each read with !!.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forInt("id", "id", null, false, null),
        ResponseField.forString("username", "username", null, false, null),
        ResponseField.forString("displayname", "displayname", null, false, null)
      )

      /**
       * Reads the fields in order and passes them to the constructor by position. A null or
       * missing value in any field throws NullPointerException from !!, and the exception
       * propagates out of the enclosing read.
       */
      operator fun invoke(reader: ResponseReader): Artist = Artist(
        reader.readString(RESPONSE_FIELDS[0])!!,
        reader.readInt(RESPONSE_FIELDS[1])!!,
        reader.readString(RESPONSE_FIELDS[2])!!,
        reader.readString(RESPONSE_FIELDS[3])!!
      )

      /**
       * Wraps invoke in a ResponseFieldMapper for code that needs the mapper form.
       */
      fun Mapper(): ResponseFieldMapper<Artist> = ResponseFieldMapper.invoke { Artist(it) }
    }
  }

  /**
   * The avatar of an AsArtist. large holds the url field fetched with size LARGE under the alias
   * large, and it may be null.
   */
  data class Avatar(
    val __typename: String = "Avatar",
    val large: String?
  ) {
    /**
     * Writes large under its response name, large, not under the schema field name url.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this.__typename)
      writer.writeString(RESPONSE_FIELDS[1], this.large)
    }

    companion object {
      /**
       * responseName "large" is the JSON key and "url" is the schema field. The size argument
       * matches url(size: LARGE) in the document. Setting optional to true allows large to be
       * null.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("large", "url", mapOf<String, Any>(
          "size" to "LARGE"
        ), true, null)
      )

      /**
       * __typename is required. large is read without !!, so a null url gives Avatar(large = null)
       * instead of an exception.
       */
      operator fun invoke(reader: ResponseReader): Avatar = Avatar(
        reader.readString(RESPONSE_FIELDS[0])!!,
        reader.readString(RESPONSE_FIELDS[1])
      )

      fun Mapper(): ResponseFieldMapper<Avatar> = ResponseFieldMapper.invoke { Avatar(it) }
    }
  }

  /**
   * Common type for the Album and Single branches of latestRelease, AsAlbum and AsSingle. It
   * requires only a marshaller.
   */
  interface LatestReleaseLatestReleaseUnion {
    fun marshaller(): ResponseFieldMarshaller
  }

    /**
     * The front cover of an album in the latestRelease Album branch. medium and large are both
     * required strings.
     */
    data class FrontCover(
        val __typename: String = "Cover",
        val medium: String,
        val large: String
    ) {
        /**
         * Writes __typename, medium and large at indices 0, 1 and 2.
         */
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller {
                writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                writer.writeString(RESPONSE_FIELDS[1], medium)
                writer.writeString(RESPONSE_FIELDS[2], large)
            }
        }

        companion object {
            /**
             * All three string fields are required, so a cover without medium or large cannot be
             * read.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename",
                    "__typename", null, false, null), ResponseField.forString("medium", "medium", null,
                    false, null), ResponseField.forString("large", "large", null, false, null))

            /**
             * Reads each field into a local before building the object. A null for any of the
             * three throws at its !!.
             */
            operator fun invoke(reader: ResponseReader): FrontCover {
                val __typename = reader.readString(RESPONSE_FIELDS[0])!!
                val medium = reader.readString(RESPONSE_FIELDS[1])!!
                val large = reader.readString(RESPONSE_FIELDS[2])!!
                return FrontCover(__typename, medium, large)
            }

            /**
             * Wraps invoke in a ResponseFieldMapper.
             */
            fun Mapper(): ResponseFieldMapper<FrontCover> = ResponseFieldMapper { FrontCover.invoke(it) }
        }
    }

    /**
     * The Album branch of latestRelease. releasedAt is its only nullable field, matching its
     * optional custom-type entry. artists and frontCover are required.
     */
    data class AsAlbum(
        val __typename: String = "Album",
        val id: Int,
        val title: String,
        val releasedAt: Any?,
        val slug: String,
        val artists: List<Artist>,
        val frontCover: FrontCover
    ) : LatestReleaseLatestReleaseUnion {
        /**
         * Writes the fields in the same index order that invoke reads them.
         */
        override fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller {
                writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                writer.writeInt(RESPONSE_FIELDS[1], id)
                writer.writeString(RESPONSE_FIELDS[2], title)
                // The cast to CustomTypeField is needed because writeCustom takes that subtype. It
                // holds only while index 3 is built with forCustomType, so reordering the table
                // would make the cast fail at runtime.
                writer.writeCustom(RESPONSE_FIELDS[3] as ResponseField.CustomTypeField, releasedAt)
                writer.writeString(RESPONSE_FIELDS[4], slug)
                // The list writer hands the list back as value, and each artist is written through
                // its own marshaller as one list item.
                writer.writeList(RESPONSE_FIELDS[5], artists) {
                    value, listItemWriter ->
                    value?.forEach { listItemWriter.writeObject(it.marshaller()) }
                }
                // Writes frontCover through the nested FrontCover marshaller.
                writer.writeObject(RESPONSE_FIELDS[6], frontCover.marshaller())
            }
        }

        companion object {
            /**
             * Index 3 is an ISO8601DATETIME custom scalar marked optional. Index 5 is a list and
             * index 6 an object, and both are required.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename",
                    "__typename", null, false, null), ResponseField.forInt("id", "id", null, false,
                    null), ResponseField.forString("title", "title", null, false, null),
                    ResponseField.forCustomType("releasedAt", "releasedAt", null, true,
                    CustomType.ISO8601DATETIME, null), ResponseField.forString("slug", "slug", null,
                    false, null), ResponseField.forList("artists", "artists", null, false, null),
                    ResponseField.forObject("frontCover", "frontCover", null, false, null))

            /**
             * Reads the fields in table order. Every field except releasedAt is asserted with !!.
             */
            operator fun invoke(reader: ResponseReader): AsAlbum {
                val __typename = reader.readString(RESPONSE_FIELDS[0])!!
                val id = reader.readInt(RESPONSE_FIELDS[1])!!
                val title = reader.readString(RESPONSE_FIELDS[2])!!
                // Read without !!, so a null or missing releasedAt becomes null. The runtime type
                // of the value depends on the ScalarTypeAdapters passed to parse.
                val releasedAt = reader.readCustomType<Any>(RESPONSE_FIELDS[3] as
                        ResponseField.CustomTypeField)
                val slug = reader.readString(RESPONSE_FIELDS[4])!!
                // readList yields a nullable list of nullable items. !! rejects a null list, and
                // map { it!! } rejects any null entry, which turns List<Artist?>? into
                // List<Artist>. For example, a list of [a, null] throws on its second element.
                val artists = reader.readList<Artist>(RESPONSE_FIELDS[5]) {
                    reader -> reader.readObject<Artist>{
                    reader -> Artist.invoke(reader)
                    }
                }!!.map { it!! }
                // frontCover is a required object, so a null cover throws here.
                val frontCover = reader.readObject<FrontCover>(RESPONSE_FIELDS[6]) {
                    reader -> FrontCover.invoke(reader)
                }!!
                // Arguments are passed by position, in the constructor's order.
                return AsAlbum(__typename, id, title, releasedAt, slug, artists, frontCover)
            }

            fun Mapper(): ResponseFieldMapper<AsAlbum> = ResponseFieldMapper { AsAlbum.invoke(it) }
        }
    }

    /**
     * The artist of a Single in latestRelease, with only id and displayname, because the Single
     * branch selects no username.
     */
    data class Artist1(
        val __typename: String = "Artist",
        val id: Int,
        val displayname: String
    ) {
        /**
         * Writes the three fields at indices 0 to 2.
         */
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller {
                writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                writer.writeInt(RESPONSE_FIELDS[1], id)
                writer.writeString(RESPONSE_FIELDS[2], displayname)
            }
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename",
                    "__typename", null, false, null), ResponseField.forInt("id", "id", null, false,
                    null), ResponseField.forString("displayname", "displayname", null, false, null))

            /**
             * All three reads are asserted. A null id or displayname throws.
             */
            operator fun invoke(reader: ResponseReader): Artist1 {
                val __typename = reader.readString(RESPONSE_FIELDS[0])!!
                val id = reader.readInt(RESPONSE_FIELDS[1])!!
                val displayname = reader.readString(RESPONSE_FIELDS[2])!!
                return Artist1(__typename, id, displayname)
            }

            /**
             * Wraps invoke in a ResponseFieldMapper.
             */
            fun Mapper(): ResponseFieldMapper<Artist1> = ResponseFieldMapper { Artist1.invoke(it) }
        }
    }

  /**
   * The Single branch of latestRelease. Unlike AsAlbum, its releasedAt is non-null, because that
   * field is not marked optional here. streamUrl is the only nullable field.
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

    /**
     * Writes nine fields in table order, and the nested objects go through their own marshallers.
     */
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this.__typename)
      writer.writeInt(RESPONSE_FIELDS[1], this.id)
      // Same cast rule as in AsAlbum: index 2 has to stay the forCustomType entry.
      writer.writeCustom(RESPONSE_FIELDS[2] as ResponseField.CustomTypeField, this.releasedAt)
      writer.writeBoolean(RESPONSE_FIELDS[3], this.licensed)
      // writeString accepts the nullable streamUrl directly.
      writer.writeString(RESPONSE_FIELDS[4], this.streamUrl)
      writer.writeString(RESPONSE_FIELDS[5], this.url)
      writer.writeObject(RESPONSE_FIELDS[6], this.artist.marshaller())
      writer.writeObject(RESPONSE_FIELDS[7], this.cover.marshaller())
      writer.writeObject(RESPONSE_FIELDS[8], this.metadata.marshaller())
    }

    companion object {
      /**
       * releasedAt is required here, streamUrl is optional, and artist, cover and metadata are
       * required objects.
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
       * Named arguments tie each read to its property, but the reads still run in table order. A
       * null in any required field throws. For example, a Single without a cover fails the whole
       * read.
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
       * Wraps invoke in a ResponseFieldMapper.
       */
      fun Mapper(): ResponseFieldMapper<AsSingle> = ResponseFieldMapper { reader ->
        invoke(reader)
      }
    }
  }

  /**
   * The cover of a Single. It has the same two fields as FrontCover, but declares large first,
   * matching the order of the cover selection.
   */
  data class Cover(
    val __typename: String = "Cover",
    val large: String,
    val medium: String
  ) {

    /**
     * Writes __typename, then large, then medium, following this type's own index order.
     */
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

      /**
       * All three fields are required. A missing size throws.
       */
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

  /**
   * Track metadata of a Single. title, artist and duration are all required, and duration is an
   * Int.
   */
  data class Metadata(
    val __typename: String = "TrackMetadata",
    val title: String,
    val artist: String,
    val duration: Int
  ) {

    /**
     * Writes duration with writeInt at index 3.
     */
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
       * A null or missing duration throws at readInt(...)!!.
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

  /**
   * Holds the latestRelease union. __typename is read first, then each fragment is checked against
   * its type condition, so for any one typename at most one of asAlbum and asSingle is filled. For
   * example, __typename "Single" gives asAlbum = null and a filled asSingle.
   */
  data class LatestRelease(val __typename: String = "LatestReleaseUnion", val asAlbum: AsAlbum?,
      val asSingle: AsSingle?) {
    /**
     * writeFragment receives null for whichever branch is absent.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke {
      it.writeString(RESPONSE_FIELDS[0], __typename)
      it.writeFragment(asAlbum?.marshaller())
      it.writeFragment(asSingle?.marshaller())
    }

    companion object {
      /**
       * Both fragment entries reuse "__typename" as their name. They differ only in their
       * typeCondition list, which is what readFragment checks.
       */
      private val RESPONSE_FIELDS = arrayOf(ResponseField.forString("__typename", "__typename",
          null, false, null), ResponseField.forFragment("__typename", "__typename", listOf(
          ResponseField.Condition.typeCondition(arrayOf("Album")))), ResponseField.forFragment(
          "__typename", "__typename", listOf(ResponseField.Condition.typeCondition(arrayOf(
          "Single")))))

      /**
       * Reads the typename first, then tries the Album fragment and after it the Single fragment.
       */
      operator fun invoke(reader: ResponseReader): LatestRelease {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        // Gives null unless the condition for "Album" matches the typename.
        val asAlbum = reader.readFragment<AsAlbum>(RESPONSE_FIELDS[1], {
          AsAlbum(it)
        })
        val asSingle = reader.readFragment<AsSingle>(RESPONSE_FIELDS[2], {
          AsSingle(it)
        })
        return LatestRelease(__typename, asAlbum, asSingle)
      }

      fun Mapper(): ResponseFieldMapper<LatestRelease> = ResponseFieldMapper.invoke {
        invoke(it)
      }
    }
  }

  /**
   * The metro area of a concert venue. state, displayName and country are all optional and are
   * read without !!.
   */
  data class MetroArea(val __typename: String = "MetroArea", val state: String?,
      val displayName: String?, val country: String?) {
    /**
     * The three nullable strings are written as given, including nulls.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke {
      it.writeString(RESPONSE_FIELDS[0], __typename)
      it.writeString(RESPONSE_FIELDS[1], state)
      it.writeString(RESPONSE_FIELDS[2], displayName)
      it.writeString(RESPONSE_FIELDS[3], country)
    }

    companion object {
      private val RESPONSE_FIELDS = arrayOf(ResponseField.forString("__typename", "__typename",
          null, false, null), ResponseField.forString("state", "state", null, true, null),
          ResponseField.forString("displayName", "displayName", null, true, null),
          ResponseField.forString("country", "country", null, true, null))

      /**
       * Only __typename is asserted. An area with no data still yields a MetroArea with three
       * nulls.
       */
      operator fun invoke(reader: ResponseReader): MetroArea {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val state = reader.readString(RESPONSE_FIELDS[1])
        val displayName = reader.readString(RESPONSE_FIELDS[2])
        val country = reader.readString(RESPONSE_FIELDS[3])
        return MetroArea(__typename, state, displayName, country)
      }

      fun Mapper(): ResponseFieldMapper<MetroArea> = ResponseFieldMapper.invoke {
        invoke(it)
      }
    }
  }

  /**
   * The venue of a concert. latitude and longitude are nullable Doubles, while id, displayName,
   * uri and metroArea are required.
   */
  data class Venue(val __typename: String = "Venue", val id: Int, val displayName: String,
      val latitude: Double?, val longitude: Double?, val uri: String, val metroArea: MetroArea) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke {
      it.writeString(RESPONSE_FIELDS[0], __typename)
      it.writeInt(RESPONSE_FIELDS[1], id)
      it.writeString(RESPONSE_FIELDS[2], displayName)
      // writeDouble accepts the nullable coordinates directly.
      it.writeDouble(RESPONSE_FIELDS[3], latitude)
      it.writeDouble(RESPONSE_FIELDS[4], longitude)
      it.writeString(RESPONSE_FIELDS[5], uri)
      it.writeObject(RESPONSE_FIELDS[6], metroArea.marshaller())
    }

    companion object {
      private val RESPONSE_FIELDS = arrayOf(ResponseField.forString("__typename", "__typename",
          null, false, null), ResponseField.forInt("id", "id", null, false, null),
          ResponseField.forString("displayName", "displayName", null, false, null),
          ResponseField.forDouble("latitude", "latitude", null, true, null),
          ResponseField.forDouble("longitude", "longitude", null, true, null),
          ResponseField.forString("uri", "uri", null, false, null),
          ResponseField.forObject("metroArea", "metroArea", null, false, null))

      /**
       * Reads the seven fields in table order. Only the coordinates may be null.
       */
      operator fun invoke(reader: ResponseReader): Venue {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val id = reader.readInt(RESPONSE_FIELDS[1])!!
        val displayName = reader.readString(RESPONSE_FIELDS[2])!!
        val latitude = reader.readDouble(RESPONSE_FIELDS[3])
        val longitude = reader.readDouble(RESPONSE_FIELDS[4])
        val uri = reader.readString(RESPONSE_FIELDS[5])!!
        // metroArea is a required object, so a venue without one throws.
        val metroArea = reader.readObject<MetroArea>(RESPONSE_FIELDS[6], {
          MetroArea(it)
        })!!
        return Venue(__typename, id, displayName, latitude, longitude, uri, metroArea)
      }

      fun Mapper(): ResponseFieldMapper<Venue> = ResponseFieldMapper.invoke {
        invoke(it)
      }
    }
  }

  /**
   * One concert in the concerts connection. startAt is a required ISO8601DATETIME custom scalar
   * typed as Any.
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
        // The cast depends on index 3 being the forCustomType entry for startAt.
        writer.writeCustom(RESPONSE_FIELDS[3] as ResponseField.CustomTypeField, this.startAt)
        writer.writeString(RESPONSE_FIELDS[4], this.uri)
        writer.writeObject(RESPONSE_FIELDS[5], this.venue.marshaller())
      }
    }

    companion object {
      /**
       * invoke is declared before RESPONSE_FIELDS, and that causes no problem. Companion
       * properties are initialised when the companion is first loaded, before any call to invoke
       * can run.
       */
      operator fun invoke(reader: ResponseReader): Node {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val id = reader.readInt(RESPONSE_FIELDS[1])!!
        val displayName = reader.readString(RESPONSE_FIELDS[2])!!
        // Unlike AsAlbum.releasedAt, startAt is asserted, so a concert without a start time
        // throws.
        val startAt = reader.readCustomType<Any>(RESPONSE_FIELDS[3] as ResponseField.CustomTypeField)!!
        val uri = reader.readString(RESPONSE_FIELDS[4])!!
        // venue is required, so a null venue throws after its reader returns.
        val venue = reader.readObject<Venue>(RESPONSE_FIELDS[5]) { reader ->
          Venue.invoke(reader)
        }!!
        return Node(__typename, id, displayName, startAt, uri, venue)
      }

      private val RESPONSE_FIELDS = arrayOf<ResponseField>(ResponseField.forString("__typename",
          "__typename", null, false, null), ResponseField.forInt("id", "id", null, false, null),
          ResponseField.forString("displayName", "displayName", null, false,
          null), ResponseField.forCustomType("startAt", "startAt", null, false, CustomType.ISO8601DATETIME,
          null), ResponseField.forString("uri", "uri", null, false, null),
          ResponseField.forObject("venue", "venue", null, false, null))

      fun Mapper(): ResponseFieldMapper<Node> = ResponseFieldMapper.invoke { reader -> Node(reader) }
    }
  }

  /**
   * The concerts connection, requested with first: 3. Both the nodes list and its entries are
   * nullable and stay that way, unlike AsAlbum.artists, which forces non-null items.
   */
  data class Concerts(
    val __typename: String = "ConcertConnection",
    val nodes: List<Node?>?
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller.invoke { writer ->
        writer.writeString(RESPONSE_FIELDS[0], this.__typename)
        // A null nodes list skips the loop. A null entry reaches writeObject as a null marshaller.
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
        // Nothing is asserted here: a missing nodes list stays null, and null entries stay in the
        // list.
        val nodes = reader.readList<Node>(RESPONSE_FIELDS[1]) { reader ->
          reader.readObject<Node> { reader ->
            Node.invoke(reader)
          }
        }
        return Concerts(__typename, nodes)
      }

      /**
       * nodes is marked optional (true), which matches the nullable list type.
       */
      private val RESPONSE_FIELDS = arrayOf<ResponseField>(ResponseField.forString("__typename",
          "__typename", null, false, null), ResponseField.forList("nodes", "nodes", null, true,
          null))

      fun Mapper(): ResponseFieldMapper<Concerts> = ResponseFieldMapper.invoke { reader -> Concerts(reader) }
    }
  }

  /**
   * The front cover inside a top track's metadata. Only large is selected, and it is required.
   */
  data class FrontCover1(
    val __typename: String = "Cover",
    val large: String
  ) {
    /**
     * Writes the two fields at indices 0 and 1.
     */
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller.invoke { writer ->
        writer.writeString(RESPONSE_FIELDS[0], this.__typename)
        writer.writeString(RESPONSE_FIELDS[1], this.large)
      }
    }

    companion object {
      /**
       * Reads both fields as required.
       */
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

  /**
   * Metadata of a top track. It is like Metadata but adds a required frontCover of type
   * FrontCover1.
   */
  public data class Metadata1(
    public val __typename: String = "TrackMetadata",
    public val title: String,
    public val artist: String,
    public val duration: Int,
    public val frontCover: FrontCover1
  ) {
    /**
     * Writes the four scalar fields, then frontCover through its own marshaller.
     */
    public fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      it.writeString(RESPONSE_FIELDS[0], __typename)
      it.writeString(RESPONSE_FIELDS[1], title)
      it.writeString(RESPONSE_FIELDS[2], artist)
      it.writeInt(RESPONSE_FIELDS[3], duration)
      it.writeObject(RESPONSE_FIELDS[4], frontCover.marshaller())
    }

    /**
     * An explicit toString in the same shape the data class would generate.
     */
    public override fun toString(): String =
        "Metadata1(__typename=$__typename, title=$title, artist=$artist, duration=$duration, frontCover=$frontCover)"

    public companion object {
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

      /**
       * Reads in table order. A missing frontCover throws at the final !!.
       */
      public operator fun invoke(reader: ResponseReader): Metadata1 {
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

  /**
   * One of the tracks fetched with first: 3, sortBy: PLAY_COUNT and orderBy: DESC. streamCount is
   * a required Int, and streamUrl is the only nullable field.
   */
  public data class Node1(
    public val __typename: String = "Track",
    public val id: Int,
    public val streamCount: Int,
    public val licensed: Boolean,
    public val streamUrl: String?,
    public val url: String,
    public val metadata: Metadata1
  ) {
    /**
     * Writes seven fields, with metadata going through Metadata1's marshaller.
     */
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

      /**
       * Each typed local is read by its table index. Only streamUrl is left unasserted.
       */
      public operator fun invoke(reader: ResponseReader): Node1 {
        val __typename: String = reader.readString(RESPONSE_FIELDS[0])!!
        val id: Int = reader.readInt(RESPONSE_FIELDS[1])!!
        val streamCount: Int = reader.readInt(RESPONSE_FIELDS[2])!!
        val licensed: Boolean = reader.readBoolean(RESPONSE_FIELDS[3])!!
        val streamUrl: String? = reader.readString(RESPONSE_FIELDS[4])
        val url: String = reader.readString(RESPONSE_FIELDS[5])!!
        val metadata: Metadata1 = reader.readObject<Metadata1>(RESPONSE_FIELDS[6]) {
          Metadata1(it)
        }!!
        return Node1(__typename, id, streamCount, licensed, streamUrl, url, metadata)
      }
    }
  }

  /**
   * The tracks connection. Like Concerts, both nodes and its entries are nullable.
   */
  public data class Tracks(
    public val __typename: String = "TrackConnection",
    public val nodes: List<Node1?>?
  ) {
    public fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      it.writeString(RESPONSE_FIELDS[0], __typename)
      // Null entries are passed to writeObject as null marshallers.
      it.writeList(RESPONSE_FIELDS[1], nodes) { value, listItemWriter ->
        value?.forEach {
          listItemWriter.writeObject(it?.marshaller())
        }
      }
    }

    public override fun toString(): String = "Tracks(__typename=$__typename, nodes=$nodes)"

    public companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forList("nodes", "nodes", null, true, null)
      )

      public fun Mapper(): ResponseFieldMapper<Tracks> = ResponseFieldMapper.invoke {
        Tracks(it)
      }

      public operator fun invoke(reader: ResponseReader): Tracks {
        val __typename: String = reader.readString(RESPONSE_FIELDS[0])!!
        // A null-preserving read, the same as Concerts.nodes. The item type comes from the
        // declared List<Node1?>?.
        val nodes: List<Node1?>? = reader.readList(RESPONSE_FIELDS[1]) {
          it.readObject<Node1> {
            Node1(it)
          }
        }
        return Tracks(__typename, nodes)
      }
    }
  }

  /**
   * A host of an album in the albums connection. Its fields are the same as Artist and Artist2,
   * but it is a separate type built from the hosts selection.
   */
  data class Host(
    val __typename: String = "Artist",
    val id: Int,
    val username: String,
    val displayname: String
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeInt(RESPONSE_FIELDS[1], id)
        writer.writeString(RESPONSE_FIELDS[2], username)
        writer.writeString(RESPONSE_FIELDS[3], displayname)
      }

    companion object {
      /**
       * Array<out ResponseField> only restricts writing into the array through this reference.
       * Indexing still yields a ResponseField.
       */
      private val RESPONSE_FIELDS: Array<out ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forInt("id", "id", null, false, null),
        ResponseField.forString("username", "username", null, false, null),
        ResponseField.forString("displayname", "displayname", null, false, null)
      )

      /**
       * reader.run makes reader the receiver, so readString and readInt are called on it. The
       * final Host expression is the result.
       */
      operator fun invoke(reader: ResponseReader): Host = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val id = readInt(RESPONSE_FIELDS[1])!!
        val username = readString(RESPONSE_FIELDS[2])!!
        val displayname = readString(RESPONSE_FIELDS[3])!!
        Host(
          __typename = __typename,
          id = id,
          username = username,
          displayname = displayname
        )
      }

      fun Mapper(): ResponseFieldMapper<Host> = ResponseFieldMapper { invoke(it) }
    }
  }

  /**
   * An artist credited on an album node in the albums connection. It is read from the artists list
   * of Node2.
   */
  data class Artist2(
    val __typename: String = "Artist",
    val id: Int,
    val username: String,
    val displayname: String
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeInt(RESPONSE_FIELDS[1], id)
        writer.writeString(RESPONSE_FIELDS[2], username)
        writer.writeString(RESPONSE_FIELDS[3], displayname)
      }

    companion object {
      private val RESPONSE_FIELDS: Array<out ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forInt("id", "id", null, false, null),
        ResponseField.forString("username", "username", null, false, null),
        ResponseField.forString("displayname", "displayname", null, false, null)
      )

      /**
       * Same reader.run pattern as Host. All four fields are required.
       */
      operator fun invoke(reader: ResponseReader): Artist2 = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val id = readInt(RESPONSE_FIELDS[1])!!
        val username = readString(RESPONSE_FIELDS[2])!!
        val displayname = readString(RESPONSE_FIELDS[3])!!
        Artist2(
          __typename = __typename,
          id = id,
          username = username,
          displayname = displayname
        )
      }

      fun Mapper(): ResponseFieldMapper<Artist2> = ResponseFieldMapper { invoke(it) }
    }
  }

  /**
   * The front cover of an album node in the albums connection, with medium and large both
   * required.
   */
  data class FrontCover2(
    val __typename: String = "Cover",
    val medium: String,
    val large: String
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeString(RESPONSE_FIELDS[1], medium)
        writer.writeString(RESPONSE_FIELDS[2], large)
      }

    companion object {
      private val RESPONSE_FIELDS: Array<out ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("medium", "medium", null, false, null),
        ResponseField.forString("large", "large", null, false, null)
      )

      /**
       * Reads all three fields as required strings, inside reader.run.
       */
      operator fun invoke(reader: ResponseReader): FrontCover2 = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val medium = readString(RESPONSE_FIELDS[1])!!
        val large = readString(RESPONSE_FIELDS[2])!!
        FrontCover2(
          __typename = __typename,
          medium = medium,
          large = large
        )
      }

      fun Mapper(): ResponseFieldMapper<FrontCover2> = ResponseFieldMapper { invoke(it) }
    }
  }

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
    /**
     * The this@Node2 qualifiers point at the album's own properties from inside the marshaller
     * lambda.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@Node2.__typename)
      writer.writeInt(RESPONSE_FIELDS[1], this@Node2.id)
      writer.writeString(RESPONSE_FIELDS[2], this@Node2.title)
      // The cast depends on index 3 being the forCustomType entry for releasedAt.
      writer.writeCustom(RESPONSE_FIELDS[3] as ResponseField.CustomTypeField, this@Node2.releasedAt)
      writer.writeString(RESPONSE_FIELDS[4], this@Node2.slug)
      // Each host is written as one list item through Host's marshaller.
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
       * The hosts and artists lists are required (optional false). releasedAt is an optional
       * ISO8601DATETIME custom scalar.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename", "__typename", null, false, null), ResponseField.forInt("id", "id", null, false, null), ResponseField.forString("title", "title", null, false, null), ResponseField.forCustomType("releasedAt", "releasedAt", null, true, CustomType.ISO8601DATETIME, null), ResponseField.forString("slug", "slug", null, false, null), ResponseField.forList("hosts", "hosts", null, false, null), ResponseField.forList("artists", "artists", null, false, null), ResponseField.forObject("frontCover", "frontCover", null, false, null))

      fun Mapper(): ResponseFieldMapper<Node2> {
        return ResponseFieldMapper { reader ->
          invoke(reader)
        }
      }

      /**
       * The arguments are positional, so their order has to match the constructor: __typename, id,
       * title, releasedAt, slug, hosts, artists, frontCover.
       */
      operator fun invoke(reader: ResponseReader): Node2 {
        return Node2(
          reader.readString(RESPONSE_FIELDS[0])!!,
          reader.readInt(RESPONSE_FIELDS[1])!!,
          reader.readString(RESPONSE_FIELDS[2])!!,
          reader.readCustomType(RESPONSE_FIELDS[3] as ResponseField.CustomTypeField),
          reader.readString(RESPONSE_FIELDS[4])!!,
          reader.readList(RESPONSE_FIELDS[5]) { reader ->
            reader.readObject<Host>(object : ResponseReader.ObjectReader<Host> {
              // ResponseReader.ObjectReader is the interface form of the object callback and does
              // the same job as the lambdas used elsewhere. The outer !! and map { it!! } reject a
              // null list or a null host.
              override fun read(reader: ResponseReader): Host = Host(reader)
            })
          }!!.map { it!! },
          reader.readList(RESPONSE_FIELDS[6]) { reader ->
            reader.readObject<Artist2>(object : ResponseReader.ObjectReader<Artist2> {
              // Same pattern for artists: a null list or a null entry throws.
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
    /**
     * The this@Albums qualifiers point at the connection's own properties from inside the lambda.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@Albums.__typename)
      writer.writeList(RESPONSE_FIELDS[1], this@Albums.nodes) { value, listItemWriter ->
        value!!.forEach {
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
       * nodes stays nullable and keeps null entries, as in the other connections.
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

  /**
   * The Artist branch of the user union. location, instagram, twitter and website are NILSTRING
   * custom scalars typed as Any?. concerts and albums are required objects, while avatar,
   * latestRelease and tracks may be null.
   */
  data class AsArtist(
    val __typename: String = "Artist",
    val id: Int,
    val username: String,
    val displayname: String,
    val location: Any?,
    val followerCount: Int,
    val instagram: Any?,
    val twitter: Any?,
    val website: Any?,
    val url: String,
    val verified: Boolean,
    val avatar: Avatar?,
    val latestRelease: LatestRelease?,
    val concerts: Concerts,
    val tracks: Tracks?,
    val albums: Albums
  ) : UserUserUnion {
    /**
     * Writes 16 fields in table order, sending the nested objects through their own marshallers.
     */
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeInt(RESPONSE_FIELDS[1], id)
      writer.writeString(RESPONSE_FIELDS[2], this@AsArtist.username)
      writer.writeString(RESPONSE_FIELDS[3], displayname)
      // Indices 4, 6, 7 and 8 are cast to CustomTypeField, and each cast holds only while that
      // entry is built with forCustomType.
      writer.writeCustom(RESPONSE_FIELDS[4] as ResponseField.CustomTypeField, location)
      writer.writeInt(RESPONSE_FIELDS[5], followerCount)
      writer.writeCustom(RESPONSE_FIELDS[6] as ResponseField.CustomTypeField, instagram)
      writer.writeCustom(RESPONSE_FIELDS[7] as ResponseField.CustomTypeField, twitter)
      writer.writeCustom(RESPONSE_FIELDS[8] as ResponseField.CustomTypeField, website)
      writer.writeString(RESPONSE_FIELDS[9], url)
      writer.writeBoolean(RESPONSE_FIELDS[10], verified)
      // When an optional object is absent, its entry gets a null marshaller.
      writer.writeObject(RESPONSE_FIELDS[11], avatar?.marshaller())
      writer.writeObject(RESPONSE_FIELDS[12], latestRelease?.marshaller())
      writer.writeObject(RESPONSE_FIELDS[13], concerts.marshaller())
      writer.writeObject(RESPONSE_FIELDS[14], tracks?.marshaller())
      writer.writeObject(RESPONSE_FIELDS[15], albums.marshaller())
    }
    companion object {
      /**
       * Index map: 0 __typename, 1 id, 2 username, 3 displayname, 4 location, 5 followerCount, 6
       * instagram, 7 twitter, 8 website, 9 url, 10 verified, 11 avatar, 12 latestRelease, 13
       * concerts, 14 tracks, 15 albums. The argument maps on 13 and 14 mirror concerts(first: 3)
       * and tracks(first: 3, sortBy: PLAY_COUNT, orderBy: DESC) in the document.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString(
            "__typename", "__typename",
            null, false, null),
        ResponseField.forInt("id", "id", null, false, null),
        ResponseField.forString("username", "username", null,
            false, null),
        ResponseField.forString("displayname", "displayname",
            null, false, null),
        ResponseField.forCustomType("location", "location",
            null, true, CustomType.NILSTRING, null),
        ResponseField.forInt("followerCount", "followerCount",
            null, false, null),
        ResponseField.forCustomType("instagram", "instagram",
            null, true, CustomType.NILSTRING, null),
        ResponseField.forCustomType("twitter", "twitter",
            null, true, CustomType.NILSTRING, null),
        ResponseField.forCustomType("website", "website",
            null, true, CustomType.NILSTRING, null),
        ResponseField.forString("url", "url", null, false, null),
        ResponseField.forBoolean("verified", "verified",
            null, false, null), ResponseField.forObject("avatar",
            "avatar", null, true, null),
        ResponseField.forObject("latestRelease", "latestRelease",
            null, true, null), ResponseField.forObject("concerts",
            "concerts", mapOf("first" to "3"),
            false, null),
        ResponseField.forObject("tracks", "tracks",
            mapOf("first" to "3", "sortBy" to "PLAY_COUNT",
                "orderBy" to "DESC"), true, null),
        ResponseField.forObject("albums", "albums", null, false, null))

      /**
       * Wraps invoke in a ResponseFieldMapper.
       */
      fun Mapper(): ResponseFieldMapper<AsArtist> = ResponseFieldMapper { reader -> invoke(reader) }

      /**
       * Builds the object by position in the same 16-field order. The anonymous Function1 objects
       * are explicit forms of the lambdas used elsewhere. Only concerts and albums are asserted
       * with !!, so those two throw when null, while avatar, latestRelease and tracks become null.
       */
      operator fun invoke(reader: ResponseReader): AsArtist {
        return AsArtist(reader.readString(RESPONSE_FIELDS[0])!!, reader.readInt(RESPONSE_FIELDS[1])!!,
            reader.readString(RESPONSE_FIELDS[2])!!,
            reader.readString(RESPONSE_FIELDS[3])!!,
            reader.readCustomType(RESPONSE_FIELDS[4] as ResponseField.CustomTypeField),
            reader.readInt(RESPONSE_FIELDS[5])!!,
            reader.readCustomType(RESPONSE_FIELDS[6] as ResponseField.CustomTypeField),
            reader.readCustomType(RESPONSE_FIELDS[7] as ResponseField.CustomTypeField),
            reader.readCustomType(RESPONSE_FIELDS[8] as ResponseField.CustomTypeField),
            reader.readString(RESPONSE_FIELDS[9])!!,
            reader.readBoolean(RESPONSE_FIELDS[10])!!, reader.readObject<Avatar>(RESPONSE_FIELDS[11],
            object : Function1<ResponseReader, Avatar> {
              override fun invoke(reader: ResponseReader): Avatar =  Avatar(reader)
          }),
            reader.readObject<LatestRelease>(RESPONSE_FIELDS[12], object : Function1<ResponseReader,
                LatestRelease> {
              override fun invoke(reader: ResponseReader): LatestRelease =  LatestRelease(reader)
          }),
            reader.readObject<Concerts>(RESPONSE_FIELDS[13], object : Function1<ResponseReader,
                Concerts> {
              override fun invoke(reader: ResponseReader): Concerts =  Concerts(reader)
          })!!,
            reader.readObject<Tracks>(RESPONSE_FIELDS[14], object : Function1<ResponseReader, Tracks> {
              override fun invoke(reader: ResponseReader): Tracks =  Tracks(reader)
          }), reader.readObject<Albums>(RESPONSE_FIELDS[15],
            object : Function1<ResponseReader, Albums> {
              override fun invoke(reader: ResponseReader): Albums =  Albums(reader)
          })!!)
      }
    }
  }

  /**
   * The avatar of an AsLabel, with the same shape and reading rules as Avatar.
   */
  data class Avatar1(
    val __typename: String = "Avatar",
    val large: String?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@Avatar1.__typename)
      writer.writeString(RESPONSE_FIELDS[1], this@Avatar1.large)
    }

    companion object {
      fun Mapper(): ResponseFieldMapper<Avatar1> = ResponseFieldMapper.invoke { reader ->
        Avatar1(reader)
      }

      /**
       * __typename is required, and a null large is kept as null.
       */
      operator fun invoke(reader: ResponseReader): Avatar1 {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val large = reader.readString(RESPONSE_FIELDS[1])
        return Avatar1(
          __typename = __typename,
          large = large
        )
      }

      // "large" is the avatar url requested at size LARGE
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("large", "url", mapOf<String, Any>("size" to "LARGE"), true, null)
      )
    }
  }

  /**
   * The avatar of each artist listed under a label, with the same shape as Avatar and Avatar1.
   */
  data class Avatar2(
    val __typename: String = "Avatar",
    val large: String?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@Avatar2.__typename)
      writer.writeString(RESPONSE_FIELDS[1], this@Avatar2.large)
    }

    companion object {
      fun Mapper(): ResponseFieldMapper<Avatar2> = ResponseFieldMapper.invoke { reader ->
        Avatar2(reader)
      }

      /**
       * __typename is required, and a null large is kept as null.
       */
      operator fun invoke(reader: ResponseReader): Avatar2 {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val large = reader.readString(RESPONSE_FIELDS[1])
        return Avatar2(
          __typename = __typename,
          large = large
        )
      }

      // "large" is the avatar url requested at size LARGE
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("large", "url", mapOf<String, Any>("size" to "LARGE"), true, null)
      )
    }
  }

  /**
   * One artist in a label's artists connection. Its avatar is optional.
   */
  data class Node3(
    val __typename: String = "Artist",
    val id: Int,
    val username: String,
    val displayname: String,
    val avatar: Avatar2?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@Node3.__typename)
      writer.writeInt(RESPONSE_FIELDS[1], this@Node3.id)
      writer.writeString(RESPONSE_FIELDS[2], this@Node3.username)
      writer.writeString(RESPONSE_FIELDS[3], this@Node3.displayname)
      // A missing avatar reaches writeObject as a null marshaller.
      writer.writeObject(RESPONSE_FIELDS[4], this@Node3.avatar?.marshaller())
    }

    companion object {
      fun Mapper(): ResponseFieldMapper<Node3> = ResponseFieldMapper.invoke { reader ->
        Node3(reader)
      }

      operator fun invoke(reader: ResponseReader): Node3 {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val id = reader.readInt(RESPONSE_FIELDS[1])!!
        val username = reader.readString(RESPONSE_FIELDS[2])!!
        val displayname = reader.readString(RESPONSE_FIELDS[3])!!
        // No !! here, so an artist without an avatar keeps avatar = null.
        val avatar = reader.readObject<Avatar2>(RESPONSE_FIELDS[4]) { reader ->
          Avatar2(reader)
        }
        return Node3(
          __typename = __typename,
          id = id,
          username = username,
          displayname = displayname,
          avatar = avatar
        )
      }

      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forInt("id", "id", null, false, null),
        ResponseField.forString("username", "username", null, false, null),
        ResponseField.forString("displayname", "displayname", null, false, null),
        ResponseField.forObject("avatar", "avatar", null, true, null)
      )
    }
  }

  /**
   * The label's artists connection. Both nodes and its entries are nullable.
   */
  data class Artists(
    val __typename: String = "ArtistConnection",
    val nodes: List<Node3?>?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@Artists.__typename)
      writer.writeList(RESPONSE_FIELDS[1], this@Artists.nodes) { value, listItemWriter ->
        value?.forEach { node -> listItemWriter.writeObject(node?.marshaller()) }
      }
    }

    companion object {
      fun Mapper(): ResponseFieldMapper<Artists> = ResponseFieldMapper.invoke { reader ->
        Artists(reader)
      }

      operator fun invoke(reader: ResponseReader): Artists {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        // A null-preserving read: a missing list stays null, and null entries are kept.
        val nodes = reader.readList<Node3>(RESPONSE_FIELDS[1]) { reader ->
          reader.readObject<Node3> { reader ->
            Node3(reader)
          }
        }
        return Artists(
          __typename = __typename,
          nodes = nodes
        )
      }

      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forList("nodes", "nodes", null, true, null)
      )
    }
  }

  /**
   * The Label branch of the user union. It shares the profile fields with AsArtist, but in place
   * of releases and concerts it has a required artists connection.
   */
  data class AsLabel(
    val __typename: String = "Label",
    val id: Int,
    val username: String,
    val displayname: String,
    val location: Any?,
    val followerCount: Int,
    val instagram: Any?,
    val twitter: Any?,
    val website: Any?,
    val url: String,
    val verified: Boolean,
    val avatar: Avatar1?,
    val artists: Artists
  ) : UserUserUnion {
    override fun marshaller(): ResponseFieldMarshaller {
      // Implements ResponseFieldMarshaller as an anonymous object, not through invoke. The
      // this@AsLabel qualifiers are needed because inside the object a plain this would be the
      // marshaller itself.
      return object : ResponseFieldMarshaller {
        override fun marshal(writer: ResponseWriter) {
          writer.writeString(RESPONSE_FIELDS[0], this@AsLabel.__typename)
          writer.writeInt(RESPONSE_FIELDS[1], this@AsLabel.id)
          writer.writeString(RESPONSE_FIELDS[2], this@AsLabel.username)
          writer.writeString(RESPONSE_FIELDS[3], this@AsLabel.displayname)
          // The casts at indices 4, 6, 7 and 8 hold only while those entries stay forCustomType
          // fields.
          writer.writeCustom(RESPONSE_FIELDS[4] as ResponseField.CustomTypeField, this@AsLabel.location)
          writer.writeInt(RESPONSE_FIELDS[5], this@AsLabel.followerCount)
          writer.writeCustom(RESPONSE_FIELDS[6] as ResponseField.CustomTypeField, this@AsLabel.instagram)
          writer.writeCustom(RESPONSE_FIELDS[7] as ResponseField.CustomTypeField, this@AsLabel.twitter)
          writer.writeCustom(RESPONSE_FIELDS[8] as ResponseField.CustomTypeField, this@AsLabel.website)
          writer.writeString(RESPONSE_FIELDS[9], this@AsLabel.url)
          writer.writeBoolean(RESPONSE_FIELDS[10], this@AsLabel.verified)
          // When avatar is absent, its entry gets a null marshaller.
          writer.writeObject(RESPONSE_FIELDS[11], this@AsLabel.avatar?.marshaller())
          writer.writeObject(RESPONSE_FIELDS[12], this@AsLabel.artists.marshaller())
        }
      }
    }

    companion object {
      /**
       * Indices 0 to 11 follow the same order as AsArtist. Index 12 is the required artists
       * object, which has no argument map.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forInt("id", "id", null, false, null),
        ResponseField.forString("username", "username", null, false, null),
        ResponseField.forString("displayname", "displayname", null, false, null),
        ResponseField.forCustomType("location", "location", null, true, CustomType.NILSTRING, null),
        ResponseField.forInt("followerCount", "followerCount", null, false, null),
        ResponseField.forCustomType("instagram", "instagram", null, true, CustomType.NILSTRING, null),
        ResponseField.forCustomType("twitter", "twitter", null, true, CustomType.NILSTRING, null),
        ResponseField.forCustomType("website", "website", null, true, CustomType.NILSTRING, null),
        ResponseField.forString("url", "url", null, false, null),
        ResponseField.forBoolean("verified", "verified", null, false, null),
        ResponseField.forObject("avatar", "avatar", null, true, null),
        ResponseField.forObject("artists", "artists", null, false, null)
      )

      /**
       * Reads in table order through reader.run. avatar may be null, while artists is asserted and
       * throws when missing.
       */
      operator fun invoke(reader: ResponseReader): AsLabel = reader.run {
        AsLabel(
          readString(RESPONSE_FIELDS[0])!!,
          readInt(RESPONSE_FIELDS[1])!!,
          readString(RESPONSE_FIELDS[2])!!,
          readString(RESPONSE_FIELDS[3])!!,
          readCustomType<kotlin.Any>(RESPONSE_FIELDS[4] as ResponseField.CustomTypeField),
          readInt(RESPONSE_FIELDS[5])!!,
          readCustomType<kotlin.Any>(RESPONSE_FIELDS[6] as ResponseField.CustomTypeField),
          readCustomType<kotlin.Any>(RESPONSE_FIELDS[7] as ResponseField.CustomTypeField),
          readCustomType<kotlin.Any>(RESPONSE_FIELDS[8] as ResponseField.CustomTypeField),
          readString(RESPONSE_FIELDS[9])!!,
          readBoolean(RESPONSE_FIELDS[10])!!,
          readObject<Avatar1>(RESPONSE_FIELDS[11], { reader ->
            Avatar1(reader)
          }),
          readObject<Artists>(RESPONSE_FIELDS[12], { reader ->
            Artists(reader)
          })!!
        )
      }

      fun Mapper(): ResponseFieldMapper<AsLabel> = ResponseFieldMapper { reader -> invoke(reader) }
    }
  }

  /**
   * The top-level user union. __typename defaults to "UserUnion" only when the object is built by
   * hand; one read from a response carries the server's concrete type name, such as "Artist" or
   * "Label".
   */
  data class User(
    val __typename: String = "UserUnion",
    val asArtist: AsArtist?,
    val asLabel: AsLabel?
  ) {
    /**
     * Writes the typename, then whichever fragment is present. The absent branch passes null.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@User.__typename)
      writer.writeFragment(this@User.asArtist?.marshaller())
      writer.writeFragment(this@User.asLabel?.marshaller())
    }

    companion object {
      // The fragment fields are only read when __typename matches their type condition.
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forFragment("__typename", "__typename", listOf(
              ResponseField.Condition.typeCondition(arrayOf("Artist")))),
        ResponseField.forFragment("__typename", "__typename", listOf(
              ResponseField.Condition.typeCondition(arrayOf("Label"))))
      )

      /**
       * Example: __typename "Label" leaves asArtist null and reads the Label fields into asLabel.
       * A typename that matches neither condition leaves both null.
       */
      operator fun invoke(reader: ResponseReader): User = reader.run {
        User(
          readString(RESPONSE_FIELDS[0])!!,
          readFragment<AsArtist>(RESPONSE_FIELDS[1], { reader ->
            AsArtist(reader)
          }),
          readFragment<AsLabel>(RESPONSE_FIELDS[2], { reader ->
            AsLabel(reader)
          })
        )
      }

      fun Mapper(): ResponseFieldMapper<User> = ResponseFieldMapper { reader -> invoke(reader) }
    }
  }

    /**
     * The root of the response, holding the single user field. It is null when the reply has no
     * user object.
     */
    data class Data(
            val user: User?
    ) : Operation.Data {

        /**
         * A null user is written as a null marshaller for the user field.
         */
        override fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller.invoke { writer ->
                writer.writeObject(RESPONSE_FIELDS[0], user?.marshaller())
            }
        }

        companion object {
            /**
             * The argument map encodes username as a variable reference ({kind: Variable,
             * variableName: username}), not as a literal, so the argument is resolved from the
             * operation variables. variableName has to match the key written by valueMap.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forObject("user", "user", mapOf<String, Any>("username" to mapOf<String, Any>("kind" to "Variable", "variableName"
                            to "username")), true, null)
            )

            // Reads the nullable "user" object through the User mapper.
            operator fun invoke(reader: ResponseReader): Data {
                // Not asserted: a null user gives Data(null) instead of an exception.
                val user: User? = reader.readObject<User>(RESPONSE_FIELDS[0]) { userReader ->
                    User(userReader)
                }
                return Data(user)
            }

            /**
             * Wraps the companion invoke in a ResponseFieldMapper, the same mapping that
             * responseFieldMapper() performs.
             */
            fun Mapper(): ResponseFieldMapper<Data> {
                return ResponseFieldMapper.invoke { reader: ResponseReader ->
                    invoke(reader)
                }
            }
        }
    }
}
