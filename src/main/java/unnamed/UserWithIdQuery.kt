/*
 * Models the GraphQL query UserWithId for the Apollo runtime: it sends one Int! id and turns the
 * JSON reply into nested immutable data classes. The query object exposes its id through an inner
 * Variables class and hands itself to OperationRequestBodyComposer to build the request body.
 * Parsing runs through SimpleOperationResponseParser, which calls responseFieldMapper. From Data
 * down, each companion invoke(reader) reads its own fields and builds its child types, through the
 * Artist or Label fragment and their connections. Each data class pairs a private RESPONSE_FIELDS
 * array with a marshaller that writes those fields back, so both arrays and QUERY_DOCUMENT must
 * change together.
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
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * The operation data and the wrapped data are the same Data class, which is why wrapData can hand
 * its argument straight back. As a data class, equals, hashCode and copy look only at id; the
 * variables field sits outside the constructor and takes no part in them.
 */
data class UserWithIdQuery(val id: Int) : Query<UserWithIdQuery.Data, UserWithIdQuery.Data, Operation.Variables> {
  @Transient private val variables: Operation.Variables = Variables()

  /**
   * Shortcut that picks ScalarTypeAdapters.DEFAULT for custom scalar variables and then goes
   * through the two overloads below.
   */
  override fun composeRequestBody(): ByteString {
    return composeRequestBody(ScalarTypeAdapters.DEFAULT)
  }

  /**
   * Defaults to autoPersistQueries = false and withQueryDocument = true, so the body carries the
   * full minified QUERY_DOCUMENT together with the variables.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString {
    return composeRequestBody(false, true, scalarTypeAdapters)
  }

  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString {
    // Passes this operation itself, so the composer can take the variables, document text, name
    // and operation id from it. The two flags decide whether the document text and the
    // persisted-query data go into the JSON body.
    return OperationRequestBodyComposer.compose(
        operation = this,
        autoPersistQueries = autoPersistQueries,
        withQueryDocument = withQueryDocument,
        scalarTypeAdapters = scalarTypeAdapters
    )
  }

  /**
   * Byte-string entry point; custom scalars such as startAt are then decoded with whatever the
   * default adapter set provides.
   */
  override fun parse(byteString: ByteString): Response<Data> {
    return parse(byteString, ScalarTypeAdapters.DEFAULT)
  }

  /**
   * Copies the bytes into an okio Buffer, so the ByteString and BufferedSource paths end in the
   * same parser call.
   */
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> {
    return parse(Buffer().write(byteString), scalarTypeAdapters)
  }

  /**
   * Source entry point with default adapters; it forwards to the full overload.
   */
  override fun parse(source: BufferedSource): Response<Data> {
    return parse(source, ScalarTypeAdapters.DEFAULT)
  }

  /**
   * The parser reads JSON from source and maps the data object through this query's
   * responseFieldMapper. A failed !! in any nested invoke is therefore raised while this call
   * runs.
   */
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> {
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)
  }

  /**
   * Returns the constant OPERATION_ID, the identifier used when a query is sent by id rather than
   * by document text.
   */
  override fun operationId(): String = OPERATION_ID

  /**
   * Returns the text minified once in the companion; this is the string placed in the body when
   * withQueryDocument is true.
   */
  override fun queryDocument(): String = QUERY_DOCUMENT

  /**
   * Its name() gives UserWithId, which matches the operation name written inside QUERY_DOCUMENT.
   */
  override fun name(): OperationName = OPERATION_NAME

  /**
   * Returns the Variables object built at construction, not a new one per call.
   */
  override fun variables(): Operation.Variables = variables

  /**
   * Identity mapping: Data is both the operation data and the wrapped type, so a null input stays
   * null.
   */
  override fun wrapData(data: Data?): Data? = data

  /**
   * Root of the mapping tree. The parser passes the reader for the top-level data object, and
   * Data(it) walks down to userWithId and its fragments.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> {
    return ResponseFieldMapper.invoke {
      Data(it)
    }
  }

  /**
   * Declared inner so its methods read the enclosing query's id without storing a copy. For
   * UserWithIdQuery(42), the value map is {id=42} and the marshaller writes id as an Int.
   */
  inner class Variables : Operation.Variables() {
    /**
     * Builds a new mutable map on each call, holding the single entry id.
     */
    override fun valueMap(): Map<String, Any?> = mutableMapOf<String, Any?>().apply {
      put("id", id)
    }

    /**
     * Writes the variable with writeInt under the name id, matching the $id: Int! declaration in
     * QUERY_DOCUMENT. The explicit this@UserWithIdQuery label selects the query's id.
     */
    override fun marshaller(): InputFieldMarshaller {
      return InputFieldMarshaller.invoke { writer ->
        writer.writeInt("id", this@UserWithIdQuery.id)
      }
    }
  }

  /**
   * Implemented by AsArtist and AsLabel, the two shapes a userWithId result can take. It requires
   * only marshaller; UserWithId holds the two shapes as separate nullable properties rather than
   * through this type.
   */
  interface UserWithIdUserUnion {
    fun marshaller(): ResponseFieldMarshaller
  }


  /**
   * Avatar under the Artist fragment. The default __typename applies only when an instance is
   * built by hand, because invoke passes the value read from the response.
   */
  data class Avatar(
    val __typename: String = "Avatar",
    val large: String?
  ) {
    /**
     * The returned marshaller writes the two fields in RESPONSE_FIELDS order when a writer runs
     * it. large may be written as null because its field is optional.
     */
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller {
        it.writeString(RESPONSE_FIELDS[0], __typename)
        it.writeString(RESPONSE_FIELDS[1], large)
      }
    }

    companion object {
      /**
       * The second entry reads response key large, which the document aliases from url(size:
       * LARGE). The map records that argument, and true marks the field optional, so the alias
       * here and in QUERY_DOCUMENT must change together.
       */
      private val RESPONSE_FIELDS = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("large", "url", mapOf(
          "size" to "LARGE"
        ), true, null)
      )

      /**
       * Wraps invoke as a ResponseFieldMapper; AsArtist reads its avatar through this mapper.
       */
      fun Mapper(): ResponseFieldMapper<Avatar> {
        return ResponseFieldMapper.invoke {
          Avatar(it)
        }
      }

      /**
       * __typename is required and forced with !!, so a missing value throws NullPointerException,
       * while large stays nullable. For example, a typename of Avatar with a null large gives
       * Avatar(Avatar, null).
       */
      operator fun invoke(reader: ResponseReader): Avatar = Avatar(
        __typename = reader.readString(RESPONSE_FIELDS[0])!!,
        large = reader.readString(RESPONSE_FIELDS[1])
      )
    }
  }

  /**
   * Location of a venue. All three text fields are optional and may be null; only __typename is
   * required.
   */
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
       * The index order fixes which field each read and write uses: 0 __typename, 1 state, 2
       * displayName, 3 country.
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
       * Reads the fields in array order; only __typename is forced non-null.
       */
      operator fun invoke(reader: ResponseReader): MetroArea = MetroArea(
        __typename = reader.readString(RESPONSE_FIELDS[0])!!,
        state = reader.readString(RESPONSE_FIELDS[1]),
        displayName = reader.readString(RESPONSE_FIELDS[2]),
        country = reader.readString(RESPONSE_FIELDS[3])
      )
    }
  }

  /**
   * Connection requested with concerts(first: 3). nodes may be null as a whole and may also hold
   * null entries.
   */
  data class Concerts(
    val __typename: String = "ConcertConnection",
    val nodes: List<Node?>?
  ) {
    /**
     * Writes __typename first and then the node list.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      // The callback receives the nodes value. A null list skips the forEach, and a null entry is
      // passed as a null object marshaller, so a list [n1, null] keeps both positions.
      writer.writeList(RESPONSE_FIELDS[1], nodes) { value, listItemWriter ->
        value?.forEach { value ->
          listItemWriter.writeObject(value?.marshaller())
        }
      }
    }

    companion object {
      /**
       * Index 1 is an optional list field, which matches the nullable nodes property.
       */
      private val RESPONSE_FIELDS = arrayOf(ResponseField.forString("__typename", "__typename", null,
          false, null), ResponseField.forList("nodes", "nodes", null, true, null))

      /**
       * with(reader) turns the reads below into calls on the reader.
       */
      operator fun invoke(reader: ResponseReader): Concerts = with(reader) {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        // Each list item is read as an object and built by Node(reader). Nulls yielded by the
        // reader are kept, hence the type List<Node?>?.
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

      fun Mapper(): ResponseFieldMapper<Concerts> = ResponseFieldMapper { Concerts(it) }
    }
  }

  /**
   * Venue with a required display name and a required metroArea; a null metroArea in the reply
   * fails the !! in invoke.
   */
  data class Venue(
    val __typename: String = "Venue",
    val displayName: String,
    val metroArea: MetroArea
  ) {
    /**
     * metroArea is non-null, so its marshaller is written without a null check.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], displayName)
      writer.writeObject(RESPONSE_FIELDS[2], metroArea.marshaller())
    }

    companion object {
      /**
       * Order is 0 __typename, 1 displayName, 2 metroArea; the false flags mark all three fields
       * as required.
       */
      private val RESPONSE_FIELDS = arrayOf(ResponseField.forString("__typename", "__typename", null,
          false, null), ResponseField.forString("displayName", "displayName", null, false, null),
          ResponseField.forObject("metroArea", "metroArea", null, false, null))

      /**
       * Reads in order and forces each value with !!. For example, a venue without displayName
       * throws before metroArea is read.
       */
      operator fun invoke(reader: ResponseReader): Venue = with(reader) {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val displayName = readString(RESPONSE_FIELDS[1])!!
        // The reader scoped to metroArea is handed to MetroArea(reader), whose own RESPONSE_FIELDS
        // then apply.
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

  /**
   * One concert node. startAt is a required custom scalar held as Any; its Kotlin type depends on
   * the scalar adapters passed to parse.
   */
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
      // The cast is needed because RESPONSE_FIELDS is typed Array<ResponseField> while writeCustom
      // takes a CustomTypeField. Pointing this index at a non-custom entry would throw
      // ClassCastException.
      writer.writeCustom(RESPONSE_FIELDS[2] as ResponseField.CustomTypeField, startAt)
      writer.writeString(RESPONSE_FIELDS[3], uri)
      writer.writeObject(RESPONSE_FIELDS[4], venue.marshaller())
    }

    companion object {
      /**
       * Order is __typename, displayName, startAt, uri, venue. Index 2 is the ISO8601DATETIME
       * custom field and index 4 is the venue object.
       */
      private val RESPONSE_FIELDS = arrayOf(ResponseField.forString("__typename", "__typename", null,
          false, null), ResponseField.forString("displayName", "displayName", null, false, null),
          ResponseField.forCustomType("startAt", "startAt", null, false, CustomType.ISO8601DATETIME, null),
          ResponseField.forString("uri", "uri", null, false, null),
          ResponseField.forObject("venue", "venue", null, false, null))

      /**
       * Reads the five fields in order. All of them are required, so any one missing field throws
       * NullPointerException and no Node is built.
       */
      operator fun invoke(reader: ResponseReader): Node = with(reader) {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val displayName = readString(RESPONSE_FIELDS[1])!!
        // readCustomType passes the value through the adapter registered for
        // CustomType.ISO8601DATETIME, and !! makes a null startAt fail.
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

  /**
   * Artist entry in an album's artists list. It carries username, unlike Artist1, which is used
   * for singles.
   */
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
      /**
       * Order is 0 __typename, 1 id, 2 username, 3 displayname.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forInt("id", "id", null, false, null),
          ResponseField.forString("username", "username", null, false, null),
          ResponseField.forString("displayname", "displayname", null, false, null))

      /**
       * invoke(it) here resolves to the companion's own invoke function.
       */
      fun Mapper(): ResponseFieldMapper<Artist> = ResponseFieldMapper.invoke {
        invoke(it)
      }

      /**
       * This is a plain function named invoke, so callers write Artist.invoke(reader) rather than
       * Artist(reader). Arguments are positional in constructor order, __typename first, and each
       * is forced with !!.
       */
      fun invoke(reader: ResponseReader): Artist =
          Artist(reader.readString(RESPONSE_FIELDS[0])!!, reader.readInt(RESPONSE_FIELDS[1])!!, reader.readString(RESPONSE_FIELDS[2])!!, reader.readString(RESPONSE_FIELDS[3])!!)
    }
  }

  /**
   * Album shape of latestRelease. releasedAt is the only nullable field; artists and frontCover
   * are required.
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
    override fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller.invoke { writer ->
        writer.writeString(RESPONSE_FIELDS[0], this@AsAlbum.__typename)
        writer.writeInt(RESPONSE_FIELDS[1], this@AsAlbum.id)
        writer.writeString(RESPONSE_FIELDS[2], this@AsAlbum.title)
        // releasedAt may be null here, and writeCustom accepts it because the field is optional.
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
       * Order is 0 __typename, 1 id, 2 title, 3 releasedAt, 4 slug, 5 artists, 6 frontCover; index
       * 3 is the only optional entry.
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
       * Reads in array order. The artists list is forced non-null, then map { it!! } rejects null
       * items, turning List<Artist?> into List<Artist>, so a reply with artists [a, null] throws.
       * releasedAt has no !!, so a null value passes through.
       */
      operator fun invoke(reader: ResponseReader): AsAlbum =
          AsAlbum(reader.readString(RESPONSE_FIELDS[0])!!, reader.readInt(RESPONSE_FIELDS[1])!!, reader.readString(RESPONSE_FIELDS[2])!!, reader.readCustomType<Any>(RESPONSE_FIELDS[3] as ResponseField.CustomTypeField), reader.readString(RESPONSE_FIELDS[4])!!, reader.readList<Artist>(RESPONSE_FIELDS[5]) { listItemReader -> listItemReader.readObject<Artist> { objectReader -> Artist.invoke(objectReader) } }!!.map { it!! }, reader.readObject<FrontCover>(RESPONSE_FIELDS[6]) { objectReader -> FrontCover.invoke(objectReader) }!!)
    }
  }

  /**
   * Cover of an album in latestRelease, with both medium and large required.
   */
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
       * Order is __typename, medium, large; the writer and the reader both use these indexes.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("medium", "medium", null, false, null),
          ResponseField.forString("large", "large", null, false, null))

      fun Mapper(): ResponseFieldMapper<FrontCover> = ResponseFieldMapper.invoke {
        invoke(it)
      }

      /**
       * Plain function, called from AsAlbum as FrontCover.invoke. Positional arguments follow
       * constructor order, medium before large.
       */
      fun invoke(reader: ResponseReader): FrontCover =
          FrontCover(reader.readString(RESPONSE_FIELDS[0])!!, reader.readString(RESPONSE_FIELDS[1])!!, reader.readString(RESPONSE_FIELDS[2])!!)
    }
  }

  /**
   * Artist of a single, carrying id and displayname but no username.
   */
  data class Artist1(
    val __typename: String = "Artist",
    val id: Int,
    val displayname: String
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      with(it) {
        writeString(RESPONSE_FIELDS[0], this@Artist1.__typename)
        writeInt(RESPONSE_FIELDS[1], this@Artist1.id)
        writeString(RESPONSE_FIELDS[2], this@Artist1.displayname)
      }
    }

    companion object {
      /**
       * There are three entries, so 0 to 2 are the only valid indexes in this class.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forInt("id", "id", null, false, null),
        ResponseField.forString("displayname", "displayname", null, false, null)
        )

      fun Mapper(): ResponseFieldMapper<Artist1> = ResponseFieldMapper { invoke(it) }

      operator fun invoke(reader: ResponseReader): Artist1  {
        return Artist1(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          id = reader.readInt(RESPONSE_FIELDS[1])!!,
          displayname = reader.readString(RESPONSE_FIELDS[2])!!
        )
      }
    }
  }

  /**
   * Cover of a single. The field order is large then medium, the reverse of FrontCover.
   */
  data class Cover(
    val __typename: String = "Cover",
    val large: String,
    val medium: String
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      with(it) {
        writeString(RESPONSE_FIELDS[0], this@Cover.__typename)
        writeString(RESPONSE_FIELDS[1], this@Cover.large)
        writeString(RESPONSE_FIELDS[2], this@Cover.medium)
      }
    }

    companion object {
      /**
       * Index 1 is large and index 2 is medium, matching the cover selection in the Single
       * fragment.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("large", "large", null, false, null),
        ResponseField.forString("medium", "medium", null, false, null)
        )

      fun Mapper(): ResponseFieldMapper<Cover> = ResponseFieldMapper { invoke(it) }

      operator fun invoke(reader: ResponseReader): Cover  {
        return Cover(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          large = reader.readString(RESPONSE_FIELDS[1])!!,
          medium = reader.readString(RESPONSE_FIELDS[2])!!
        )
      }
    }
  }

  /**
   * Track metadata for a single: title, the artist as text, and duration as a required Int.
   */
  data class Metadata(
    val __typename: String = "TrackMetadata",
    val title: String,
    val artist: String,
    val duration: Int
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      with(it) {
        writeString(RESPONSE_FIELDS[0], this@Metadata.__typename)
        writeString(RESPONSE_FIELDS[1], this@Metadata.title)
        writeString(RESPONSE_FIELDS[2], this@Metadata.artist)
        // duration goes through writeInt, matching the forInt entry at index 3.
        writeInt(RESPONSE_FIELDS[3], this@Metadata.duration)
      }
    }

    companion object {
      /**
       * The forInt entry at index 3 means invoke uses readInt for duration.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("title", "title", null, false, null),
        ResponseField.forString("artist", "artist", null, false, null),
        ResponseField.forInt("duration", "duration", null, false, null)
        )

      fun Mapper(): ResponseFieldMapper<Metadata> = ResponseFieldMapper { invoke(it) }

      operator fun invoke(reader: ResponseReader): Metadata  {
        return Metadata(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          title = reader.readString(RESPONSE_FIELDS[1])!!,
          artist = reader.readString(RESPONSE_FIELDS[2])!!,
          duration = reader.readInt(RESPONSE_FIELDS[3])!!
        )
      }
    }
  }

    /**
     * Implemented by AsAlbum and AsSingle. Like UserWithIdUserUnion, it only requires a
     * marshaller.
     */
    interface LatestReleaseLatestReleaseUnion {
        fun marshaller(): ResponseFieldMarshaller
    }

    /**
     * Single shape of latestRelease. releasedAtDate is an alias of releasedAt in the document, and
     * streamUrl is the only nullable field.
     */
    data class AsSingle(
        val __typename: String = "Single",
        val id: Int,
        val releasedAtDate: Any,
        val licensed: Boolean,
        val streamUrl: String?,
        val url: String,
        val artist: Artist1,
        val cover: Cover,
        val metadata: Metadata
    ) : LatestReleaseLatestReleaseUnion {
        override fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller.invoke { writer: ResponseWriter ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                writer.writeInt(RESPONSE_FIELDS[1], id)
                // The value is written under the response name releasedAtDate given at index 2.
                writer.writeCustom(RESPONSE_FIELDS[2] as ResponseField.CustomTypeField, releasedAtDate)
                writer.writeBoolean(RESPONSE_FIELDS[3], licensed)
                // streamUrl may be null, because the field at index 4 is optional.
                writer.writeString(RESPONSE_FIELDS[4], streamUrl)
                writer.writeString(RESPONSE_FIELDS[5], url)
                writer.writeObject(RESPONSE_FIELDS[6], artist.marshaller())
                writer.writeObject(RESPONSE_FIELDS[7], cover.marshaller())
                writer.writeObject(RESPONSE_FIELDS[8], metadata.marshaller())
            }
        }

        companion object {
            /**
             * Index 2 reads response key releasedAtDate while naming the schema field releasedAt,
             * matching releasedAtDate: releasedAt in QUERY_DOCUMENT.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forInt("id", "id", null, false, null),
                ResponseField.forCustomType("releasedAtDate", "releasedAt", null, false,
                    CustomType.ISO8601DATETIME, null),
                ResponseField.forBoolean("licensed", "licensed", null, false, null),
                ResponseField.forString("streamUrl", "streamUrl", null, true, null),
                ResponseField.forString("url", "url", null, false, null),
                ResponseField.forObject("artist", "artist", null, false, null),
                ResponseField.forObject("cover", "cover", null, false, null),
                ResponseField.forObject("metadata", "metadata", null, false, null)
            )

            /**
             * Reads the fields one by one in array order, then builds the single positionally.
             * Every value except streamUrl is forced with !!.
             */
            operator fun invoke(reader: ResponseReader): AsSingle {
                val __typename = reader.readString(RESPONSE_FIELDS[0])!!
                val id = reader.readInt(RESPONSE_FIELDS[1])!!
                // A null release date fails here even though AsAlbum allows one, because this
                // field is declared required.
                val releasedAtDate = reader.readCustomType<Any>(RESPONSE_FIELDS[2] as ResponseField.CustomTypeField)!!
                val licensed = reader.readBoolean(RESPONSE_FIELDS[3])!!
                // No !! here, so a missing streamUrl gives null rather than an exception.
                val streamUrl = reader.readString(RESPONSE_FIELDS[4])
                val url = reader.readString(RESPONSE_FIELDS[5])!!
                val artist = reader.readObject<Artist1>(RESPONSE_FIELDS[6]) { reader ->
                    Artist1(reader)
                }!!
                val cover = reader.readObject<Cover>(RESPONSE_FIELDS[7]) { reader ->
                    Cover(reader)
                }!!
                val metadata = reader.readObject<Metadata>(RESPONSE_FIELDS[8]) { reader ->
                    Metadata(reader)
                }!!
                return AsSingle(__typename, id, releasedAtDate, licensed, streamUrl, url, artist, cover, metadata)
            }

            fun Mapper(): ResponseFieldMapper<AsSingle> = ResponseFieldMapper.invoke { reader ->
                invoke(reader)
            }
        }
    }

    /**
     * Wrapper for the latestRelease union. At most one of asAlbum and asSingle is set, chosen by
     * __typename; a typename matching neither Album nor Single leaves both null.
     */
    data class LatestRelease(
        val __typename: String = "LatestReleaseUnion",
        val asAlbum: AsAlbum?,
        val asSingle: AsSingle?
    ) {
        /**
         * Writes __typename, then whichever fragment is present; the missing one passes a null
         * marshaller to writeFragment.
         */
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller.invoke { writer: ResponseWriter ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                writer.writeFragment(asAlbum?.marshaller())
                writer.writeFragment(asSingle?.marshaller())
            }
        }

        companion object {
            // Each fragment is only read when __typename matches its type condition
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forFragment("__typename", "__typename", listOf(
                    ResponseField.Condition.typeCondition(arrayOf("Album")))),
                ResponseField.forFragment("__typename", "__typename", listOf(
                    ResponseField.Condition.typeCondition(arrayOf("Single"))))
            )

            /**
             * For __typename Single, the Album fragment read returns null and the Single read
             * builds AsSingle, giving LatestRelease(Single, null, AsSingle(...)).
             */
            operator fun invoke(reader: ResponseReader): LatestRelease {
                val __typename = reader.readString(RESPONSE_FIELDS[0])!!
                val asAlbum = reader.readFragment<AsAlbum>(RESPONSE_FIELDS[1]) { reader ->
                    AsAlbum(reader)
                }
                val asSingle = reader.readFragment<AsSingle>(RESPONSE_FIELDS[2]) { reader ->
                    AsSingle(reader)
                }
                // Positional arguments in constructor order: typename, asAlbum, asSingle.
                return LatestRelease(__typename, asAlbum, asSingle)
            }

            fun Mapper(): ResponseFieldMapper<LatestRelease> = ResponseFieldMapper.invoke { reader ->
                invoke(reader)
            }
        }
    }

    /**
     * Track cover with only large, used inside Metadata1.
     */
    data class FrontCover1(
        val __typename: String = "Cover",
        val large: String
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller.invoke { writer: ResponseWriter ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                writer.writeString(RESPONSE_FIELDS[1], large)
            }
        }

        companion object {
            /**
             * Both entries are required, so a missing large throws in invoke.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("large", "large", null, false, null)
            )

            operator fun invoke(reader: ResponseReader): FrontCover1 {
                val __typename = reader.readString(RESPONSE_FIELDS[0])!!
                val large = reader.readString(RESPONSE_FIELDS[1])!!
                return FrontCover1(__typename, large)
            }

            fun Mapper(): ResponseFieldMapper<FrontCover1> = ResponseFieldMapper.invoke { reader ->
                invoke(reader)
            }
        }
    }

  /**
   * Track metadata for the tracks list. Unlike Metadata, it also carries a required frontCover.
   */
  data class Metadata1(
    val __typename: String = "TrackMetadata",
    val title: String,
    val artist: String,
    val duration: Int,
    val frontCover: FrontCover1
  ) {
    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("title", "title", null, false, null),
          ResponseField.forString("artist", "artist", null, false, null),
          ResponseField.forInt("duration", "duration", null, false, null),
          ResponseField.forObject("frontCover", "frontCover", null, false, null)
      )

      fun Mapper(): ResponseFieldMapper<Metadata1> {
        return ResponseFieldMapper { reader: ResponseReader -> invoke(reader) }
      }

      /**
       * Builds with named arguments. frontCover is read as a nested object through FrontCover1 and
       * forced non-null.
       */
      operator fun invoke(reader: ResponseReader): Metadata1 {
        return Metadata1(
            __typename = reader.readString(RESPONSE_FIELDS[0])!!,
            title = reader.readString(RESPONSE_FIELDS[1])!!,
            artist = reader.readString(RESPONSE_FIELDS[2])!!,
            duration = reader.readInt(RESPONSE_FIELDS[3])!!,
            frontCover = reader.readObject<FrontCover1>(RESPONSE_FIELDS[4]) { reader ->
              FrontCover1(reader)
            }!!
        )
      }
    }

    /**
     * Declared after the companion, but uses the same RESPONSE_FIELDS indexes, 0 to 4.
     */
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeString(RESPONSE_FIELDS[1], title)
        writer.writeString(RESPONSE_FIELDS[2], artist)
        writer.writeInt(RESPONSE_FIELDS[3], duration)
        writer.writeObject(RESPONSE_FIELDS[4], frontCover.marshaller())
      }
    }
  }

  /**
   * One entry of tracks, with a play count, a licence flag and a nullable streamUrl.
   */
  data class Node1(
    val __typename: String = "Track",
    val id: Int,
    val streamCount: Int,
    val licensed: Boolean,
    val streamUrl: String?,
    val url: String,
    val metadata: Metadata1
  ) {
    companion object {
      /**
       * Order is __typename, id, streamCount, licensed, streamUrl, url, metadata; only streamUrl
       * is optional.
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

      fun Mapper(): ResponseFieldMapper<Node1> {
        return ResponseFieldMapper { reader: ResponseReader -> invoke(reader) }
      }

      /**
       * Named arguments keep each read next to its property. metadata is required and built
       * through Metadata1.
       */
      operator fun invoke(reader: ResponseReader): Node1 {
        return Node1(
            __typename = reader.readString(RESPONSE_FIELDS[0])!!,
            id = reader.readInt(RESPONSE_FIELDS[1])!!,
            streamCount = reader.readInt(RESPONSE_FIELDS[2])!!,
            licensed = reader.readBoolean(RESPONSE_FIELDS[3])!!,
            streamUrl = reader.readString(RESPONSE_FIELDS[4]),
            url = reader.readString(RESPONSE_FIELDS[5])!!,
            metadata = reader.readObject<Metadata1>(RESPONSE_FIELDS[6]) { reader ->
              Metadata1(reader)
            }!!
        )
      }
    }

    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeInt(RESPONSE_FIELDS[1], id)
        writer.writeInt(RESPONSE_FIELDS[2], streamCount)
        writer.writeBoolean(RESPONSE_FIELDS[3], licensed)
        writer.writeString(RESPONSE_FIELDS[4], streamUrl)
        writer.writeString(RESPONSE_FIELDS[5], url)
        writer.writeObject(RESPONSE_FIELDS[6], metadata.marshaller())
      }
    }
  }

  /**
   * Connection for tracks(first: 3, sortBy: PLAY_COUNT, orderBy: DESC). Both the nodes list and
   * its items are nullable.
   */
  data class Tracks(
    val __typename: String = "TrackConnection",
    val nodes: List<Node1?>?
  ) {
    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forList("nodes", "nodes", null, true, null)
      )

      fun Mapper(): ResponseFieldMapper<Tracks> {
        return ResponseFieldMapper { reader: ResponseReader -> invoke(reader) }
      }

      /**
       * nodes has no !!, so a null list is kept; each item comes from Node1(reader).
       */
      operator fun invoke(reader: ResponseReader): Tracks {
        return Tracks(
            __typename = reader.readString(RESPONSE_FIELDS[0])!!,
            nodes = reader.readList<Node1>(RESPONSE_FIELDS[1]) { reader ->
              reader.readObject<Node1> { reader ->
                Node1(reader)
              }
            }
        )
      }
    }

    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        // Same list scheme as Concerts: a null item passes a null marshaller and keeps its
        // position.
        writer.writeList(RESPONSE_FIELDS[1], nodes) { value, listItemWriter ->
          value?.forEach { value ->
            listItemWriter.writeObject(value?.marshaller())
          }
        }
      }
    }
  }

  /**
   * Artist entry of an album node in the albums connection; it has the same fields as Artist but
   * is a separate type.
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
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forInt("id", "id", null, false, null),
        ResponseField.forString("username", "username", null, false, null),
        ResponseField.forString("displayname", "displayname", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): Artist2 {
        return Artist2(
          reader.readString(RESPONSE_FIELDS[0])!!,
          reader.readInt(RESPONSE_FIELDS[1])!!,
          reader.readString(RESPONSE_FIELDS[2])!!,
          reader.readString(RESPONSE_FIELDS[3])!!
        )
      }

      fun Mapper(): ResponseFieldMapper<Artist2> = ResponseFieldMapper { invoke(it) }
    }
  }

  /**
   * Cover of an album node, with medium before large.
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
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("medium", "medium", null, false, null),
        ResponseField.forString("large", "large", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): FrontCover2 {
        return FrontCover2(
          reader.readString(RESPONSE_FIELDS[0])!!,
          reader.readString(RESPONSE_FIELDS[1])!!,
          reader.readString(RESPONSE_FIELDS[2])!!
        )
      }

      fun Mapper(): ResponseFieldMapper<FrontCover2> = ResponseFieldMapper { invoke(it) }
    }
  }

  /**
   * Album node of the albums connection. It is like AsAlbum without slug, and releasedAt is
   * nullable.
   */
  data class Node2(
    val __typename: String = "Album",
    val id: Int,
    val title: String,
    val releasedAt: Any?,
    val artists: List<Artist2>,
    val frontCover: FrontCover2
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeInt(RESPONSE_FIELDS[1], id)
      writer.writeString(RESPONSE_FIELDS[2], title)
      // The cast lets writeCustom accept the entry; releasedAt may be null.
      writer.writeCustom(RESPONSE_FIELDS[3] as ResponseField.CustomTypeField, releasedAt)
      // The artists items are non-null, so value.marshaller() needs no ?. call.
      writer.writeList(RESPONSE_FIELDS[4], artists) { value, listItemWriter ->
        value?.forEach { value ->
          listItemWriter.writeObject(value.marshaller())
        }
      }
      writer.writeObject(RESPONSE_FIELDS[5], frontCover.marshaller())
    }

    companion object {
      /**
       * Order is __typename, id, title, releasedAt, artists, frontCover; index 3 is optional.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forInt("id", "id", null, false, null),
        ResponseField.forString("title", "title", null, false, null),
        ResponseField.forCustomType("releasedAt", "releasedAt", null, true, CustomType.ISO8601DATETIME,
            null),
        ResponseField.forList("artists", "artists", null, false, null),
        ResponseField.forObject("frontCover", "frontCover", null, false, null)
      )

      /**
       * artists is forced non-null and map { it!! } rejects null items, while releasedAt may stay
       * null.
       */
      operator fun invoke(reader: ResponseReader): Node2 {
        return Node2(
          reader.readString(RESPONSE_FIELDS[0])!!,
          reader.readInt(RESPONSE_FIELDS[1])!!,
          reader.readString(RESPONSE_FIELDS[2])!!,
          reader.readCustomType<Any>(RESPONSE_FIELDS[3] as ResponseField.CustomTypeField),
          reader.readList<Artist2>(RESPONSE_FIELDS[4]) { listItemReader ->
            listItemReader.readObject<Artist2> { Artist2(it) }
          }!!.map { it!! },
          reader.readObject<FrontCover2>(RESPONSE_FIELDS[5]) { FrontCover2(it) }!!
        )
      }

      fun Mapper(): ResponseFieldMapper<Node2> = ResponseFieldMapper { invoke(it) }
    }
  }

  /**
   * Albums connection of an artist, requested without arguments.
   */
  data class Albums(
    /**
     * Can be used to check the type of the node.
     */
    val __typename: String = "AlbumConnection",
    /**
     * A list of node objects.
     */
    val nodes: List<Node2?>?
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller.invoke { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeList(RESPONSE_FIELDS[1], nodes) { value, listItemWriter ->
          value?.forEach { listItemWriter.writeObject(it?.marshaller()) }
        }
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forList("nodes", "nodes", null, true, null)
      )

      /**
       * reader.run scopes the reads to the reader, and the last expression, Albums(...), is the
       * result.
       */
      operator fun invoke(reader: ResponseReader): Albums = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        // nodes is kept nullable, and each item is read as an object by Node2.
        val nodes = readList<Node2>(RESPONSE_FIELDS[1]) { itemReader ->
          itemReader.readObject<Node2> { objectReader -> Node2(objectReader) }
        }
        Albums(__typename, nodes)
      }

      fun Mapper(): ResponseFieldMapper<Albums> = ResponseFieldMapper.invoke { reader ->
        Albums(reader)
      }
    }

    /**
     * Prints __typename and the node list; each node prints through its own toString.
     */
    override fun toString(): String =
        "Albums(__typename=$__typename, nodes=$nodes)"
  }

  /**
   * Avatar of a similar artist, with the same fields and alias as Avatar.
   */
  data class Avatar1(
    /**
     * Can be used to check the type of the node.
     */
    val __typename: String = "Avatar",
    val large: String?
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller.invoke { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeString(RESPONSE_FIELDS[1], large)
      }
    }

    companion object {
      /**
       * large reads the key aliased from url(size: LARGE) and is optional.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("large", "url", mapOf<String, Any>("size" to "LARGE"), true, null)
      )

      operator fun invoke(reader: ResponseReader): Avatar1 = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        // No !! here, so a missing or null large yields an Avatar1 whose large is null.
        val large = readString(RESPONSE_FIELDS[1])
        Avatar1(__typename, large)
      }

      fun Mapper(): ResponseFieldMapper<Avatar1> = ResponseFieldMapper.invoke { reader ->
        Avatar1(reader)
      }
    }

    override fun toString(): String =
        "Avatar1(__typename=$__typename, large=$large)"
  }

  /**
   * A description of a single node artist.
   */
  data class Node3(
    /**
     * Can be used to check the type of the node.
     */
    val __typename: String = "Artist",
    val id: Int,
    /**
     * The username of the artist.
     */
    val username: String,
    /**
     * The displayed name of the author
     */
    val displayname: String,
    val avatar: Avatar1?
  ) {
    /**
     * Writes four scalars, then the optional avatar, which becomes a null object when absent.
     */
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller.invoke { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeInt(RESPONSE_FIELDS[1], id)
        writer.writeString(RESPONSE_FIELDS[2], username)
        writer.writeString(RESPONSE_FIELDS[3], displayname)
        writer.writeObject(RESPONSE_FIELDS[4], avatar?.marshaller())
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forInt("id", "id", null, false, null),
        ResponseField.forString("username", "username", null, false, null),
        ResponseField.forString("displayname", "displayname", null, false, null),
        ResponseField.forObject("avatar", "avatar", null, true, null)
      )

      /**
       * Reads the required scalars with !!. avatar is optional and left null when absent.
       */
      operator fun invoke(reader: ResponseReader): Node3 = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val id = readInt(RESPONSE_FIELDS[1])!!
        val username = readString(RESPONSE_FIELDS[2])!!
        val displayname = readString(RESPONSE_FIELDS[3])!!
        val avatar = readObject<Avatar1>(RESPONSE_FIELDS[4]) { objectReader ->
            Avatar1(objectReader)
          }
        Node3(__typename, id, username, displayname, avatar)
      }

      fun Mapper(): ResponseFieldMapper<Node3> = ResponseFieldMapper.invoke { reader ->
        Node3(reader)
      }
    }

    override fun toString(): String =
        "Node3(__typename=$__typename, id=$id, username=$username, displayname=$displayname, avatar=$avatar)"
  }

  /**
   * Connection returned for similarArtists(first: 10).
   */
  data class SimilarArtists(
    /**
     * Can be used to check the type of the node.
     */
    val __typename: String = "ArtistConnection",
    /**
     * A list of node objects.
     */
    val nodes: List<Node3?>?
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller.invoke { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeList(RESPONSE_FIELDS[1], nodes) { value, listItemWriter ->
          value?.forEach { listItemWriter.writeObject(it?.marshaller()) }
        }
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forList("nodes", "nodes", null, true, null)
      )

      /**
       * run over the reader; nodes stays nullable and each item comes from Node3.
       */
      operator fun invoke(reader: ResponseReader): SimilarArtists = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val nodes = readList<Node3>(RESPONSE_FIELDS[1]) { itemReader ->
          itemReader.readObject<Node3> { objectReader -> Node3(objectReader) }
        }
        SimilarArtists(__typename, nodes)
      }

      fun Mapper(): ResponseFieldMapper<SimilarArtists> = ResponseFieldMapper.invoke { reader ->
        SimilarArtists(reader)
      }
    }

    override fun toString(): String =
        "SimilarArtists(__typename=$__typename, nodes=$nodes)"
  }

    /**
     * Artist shape of userWithId, carrying profile data and five nested selections. location,
     * instagram, twitter and website are NILSTRING custom scalars held as Any?.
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
            val concerts: Concerts,
            val latestRelease: LatestRelease?,
            val tracks: Tracks?,
            val albums: Albums,
            val similarArtists: SimilarArtists
    ) : UserWithIdUserUnion {
        /**
         * Writes 17 fields in index order. Nullable objects use ?. calls, so a null avatar,
         * latestRelease or tracks is written as a null object.
         */
        override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller({ writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeInt(RESPONSE_FIELDS[1], id)
            writer.writeString(RESPONSE_FIELDS[2], username)
            writer.writeString(RESPONSE_FIELDS[3], displayname)
            // Custom scalar writes need the CustomTypeField cast; indexes 4, 6, 7 and 8 are the
            // NILSTRING entries.
            writer.writeCustom(RESPONSE_FIELDS[4] as ResponseField.CustomTypeField, location)
            writer.writeInt(RESPONSE_FIELDS[5], followerCount)
            writer.writeCustom(RESPONSE_FIELDS[6] as ResponseField.CustomTypeField, instagram)
            writer.writeCustom(RESPONSE_FIELDS[7] as ResponseField.CustomTypeField, twitter)
            writer.writeCustom(RESPONSE_FIELDS[8] as ResponseField.CustomTypeField, website)
            writer.writeString(RESPONSE_FIELDS[9], url)
            writer.writeBoolean(RESPONSE_FIELDS[10], verified)
            writer.writeObject(RESPONSE_FIELDS[11], avatar?.marshaller())
            writer.writeObject(RESPONSE_FIELDS[12], concerts.marshaller())
            writer.writeObject(RESPONSE_FIELDS[13], latestRelease?.marshaller())
            writer.writeObject(RESPONSE_FIELDS[14], tracks?.marshaller())
            writer.writeObject(RESPONSE_FIELDS[15], albums.marshaller())
            writer.writeObject(RESPONSE_FIELDS[16], similarArtists.marshaller())
        })

        companion object {
            // Indexes are 0 __typename, 1 id, 2 username, 3 displayname, 4 location, 5
            // followerCount, 6 instagram, 7 twitter, 8 website, 9 url, 10 verified, 11 avatar, 12
            // concerts, 13 latestRelease, 14 tracks, 15 albums, 16 similarArtists. The argument
            // maps on 12, 14 and 16 hold the values used in the document, with numbers written as
            // strings, for example first to 3.
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf<ResponseField>(ResponseField.forString("__typename", "__typename", null, false, null), ResponseField.forInt("id", "id", null, false, null), ResponseField.forString("username", "username", null, false, null), ResponseField.forString("displayname", "displayname", null, false, null), ResponseField.forCustomType("location", "location", null, true, CustomType.NILSTRING, null), ResponseField.forInt("followerCount", "followerCount", null, false, null), ResponseField.forCustomType("instagram", "instagram", null, true, CustomType.NILSTRING, null), ResponseField.forCustomType("twitter", "twitter", null, true, CustomType.NILSTRING, null), ResponseField.forCustomType("website", "website", null, true, CustomType.NILSTRING, null), ResponseField.forString("url", "url", null, false, null), ResponseField.forBoolean("verified", "verified", null, false, null), ResponseField.forObject("avatar", "avatar", null, true, null), ResponseField.forObject("concerts", "concerts", mapOf<String, String>("first" to "3"), false, null), ResponseField.forObject("latestRelease", "latestRelease", null, true, null), ResponseField.forObject("tracks", "tracks", mapOf<String, Any>("first" to "3", "sortBy" to "PLAY_COUNT", "orderBy" to "DESC"), true, null), ResponseField.forObject("albums", "albums", null, false, null), ResponseField.forObject("similarArtists", "similarArtists", mapOf<String, String>("first" to "10"), false, null))
            // Constructor arguments follow that index order. Required fields use !!, so a reply
            // whose concerts, albums or similarArtists is null throws, while avatar, latestRelease
            // and tracks may be null. Nested objects go through each type's Mapper().map, which
            // reaches the same invoke.
            operator fun invoke(reader: ResponseReader): AsArtist = AsArtist(reader.readString(RESPONSE_FIELDS[0])!!, reader.readInt(RESPONSE_FIELDS[1])!!, reader.readString(RESPONSE_FIELDS[2])!!, reader.readString(RESPONSE_FIELDS[3])!!, reader.readCustomType<Any>(RESPONSE_FIELDS[4] as ResponseField.CustomTypeField), reader.readInt(RESPONSE_FIELDS[5])!!, reader.readCustomType<Any>(RESPONSE_FIELDS[6] as ResponseField.CustomTypeField), reader.readCustomType<Any>(RESPONSE_FIELDS[7] as ResponseField.CustomTypeField), reader.readCustomType<Any>(RESPONSE_FIELDS[8] as ResponseField.CustomTypeField), reader.readString(RESPONSE_FIELDS[9])!!, reader.readBoolean(RESPONSE_FIELDS[10])!!, reader.readObject<Avatar>(RESPONSE_FIELDS[11]) { readObject0: ResponseReader -> Avatar.Mapper().map(readObject0) }, reader.readObject<Concerts>(RESPONSE_FIELDS[12]) { readObject0: ResponseReader -> Concerts.Mapper().map(readObject0) }!!, reader.readObject<LatestRelease>(RESPONSE_FIELDS[13]) { readObject0: ResponseReader -> LatestRelease.Mapper().map(readObject0) }, reader.readObject<Tracks>(RESPONSE_FIELDS[14]) { readObject0: ResponseReader -> Tracks.Mapper().map(readObject0) }, reader.readObject<Albums>(RESPONSE_FIELDS[15]) { readObject0: ResponseReader -> Albums.Mapper().map(readObject0) }!!, reader.readObject<SimilarArtists>(RESPONSE_FIELDS[16]) { readObject0: ResponseReader -> SimilarArtists.Mapper().map(readObject0) }!!)
            // The backticked name is the same identifier as Mapper; it wraps invoke for callers
            // that want a ResponseFieldMapper.
            fun `Mapper`(): ResponseFieldMapper<AsArtist> = ResponseFieldMapper.invoke<AsArtist>({ reader: ResponseReader -> invoke(reader) })
        }
    }

    /**
     * Avatar of a label, with the same shape and alias as Avatar.
     */
    data class Avatar2(val __typename: String = "Avatar", val large: String?) {
        companion object {
            /**
             * The second entry maps response key large to url(size: LARGE) and is optional.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.Companion.forString("__typename", "__typename", null, false, null),
                ResponseField.Companion.forString(
                    "large",
                    "url",
                    mapOf(
                        "size" to "LARGE"
                    ),
                    true,
                    null
                )
            )

            fun Mapper(): ResponseFieldMapper<Avatar2> {
                return ResponseFieldMapper.invoke { reader ->
                    Avatar2(reader)
                }
            }

            operator fun invoke(reader: ResponseReader): Avatar2 {
                return Avatar2(
                    reader.readString(RESPONSE_FIELDS[0])!!,
                    reader.readString(RESPONSE_FIELDS[1])
                )
            }
        }

        fun marshaller(): ResponseFieldMarshaller {
            // Anonymous ResponseFieldMarshaller object. marshal runs when a writer asks for the
            // fields, not when marshaller() is called.
            return object : ResponseFieldMarshaller {
                override fun marshal(writer: ResponseWriter) {
                    writer.writeString(RESPONSE_FIELDS[0], this@Avatar2.__typename)
                    writer.writeString(RESPONSE_FIELDS[1], this@Avatar2.large)
                }
            }
        }
    }

    /**
     * Avatar of an artist listed under a label.
     */
    data class Avatar3(val __typename: String = "Avatar", val large: String?) {
        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.Companion.forString("__typename", "__typename", null, false, null),
                ResponseField.Companion.forString(
                    "large",
                    "url",
                    mapOf(
                        "size" to "LARGE"
                    ),
                    true,
                    null
                )
            )

            fun Mapper(): ResponseFieldMapper<Avatar3> {
                return ResponseFieldMapper.invoke { reader ->
                    Avatar3(reader)
                }
            }

            operator fun invoke(reader: ResponseReader): Avatar3 {
                return Avatar3(
                    reader.readString(RESPONSE_FIELDS[0])!!,
                    reader.readString(RESPONSE_FIELDS[1])
                )
            }
        }

        fun marshaller(): ResponseFieldMarshaller {
            return object : ResponseFieldMarshaller {
                override fun marshal(writer: ResponseWriter) {
                    writer.writeString(RESPONSE_FIELDS[0], this@Avatar3.__typename)
                    writer.writeString(RESPONSE_FIELDS[1], this@Avatar3.large)
                }
            }
        }
    }

    /**
     * Artist node of a label's artists connection, with an optional avatar.
     */
    data class Node4(
        val __typename: String = "Artist",
        val id: Int,
        val username: String,
        val displayname: String,
        val avatar: Avatar3?
    ) {
        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.Companion.forString("__typename", "__typename", null, false, null),
                ResponseField.Companion.forInt("id", "id", null, false, null),
                ResponseField.Companion.forString("username", "username", null, false, null),
                ResponseField.Companion.forString("displayname", "displayname", null, false, null),
                ResponseField.Companion.forObject("avatar", "avatar", null, true, null)
            )

            fun Mapper(): ResponseFieldMapper<Node4> {
                return ResponseFieldMapper.invoke { reader ->
                    Node4(reader)
                }
            }

            operator fun invoke(reader: ResponseReader): Node4 {
                return Node4(
                    reader.readString(RESPONSE_FIELDS[0])!!,
                    reader.readInt(RESPONSE_FIELDS[1])!!,
                    reader.readString(RESPONSE_FIELDS[2])!!,
                    reader.readString(RESPONSE_FIELDS[3])!!,
                    reader.readObject<Avatar3>(RESPONSE_FIELDS[4]) { avatarReader ->
                        Avatar3(avatarReader)
                    }
                )
            }
        }

        fun marshaller(): ResponseFieldMarshaller {
            return object : ResponseFieldMarshaller {
                override fun marshal(writer: ResponseWriter) {
                    writer.writeString(RESPONSE_FIELDS[0], this@Node4.__typename)
                    writer.writeInt(RESPONSE_FIELDS[1], this@Node4.id)
                    writer.writeString(RESPONSE_FIELDS[2], this@Node4.username)
                    writer.writeString(RESPONSE_FIELDS[3], this@Node4.displayname)
                    val field = RESPONSE_FIELDS[4]
                    val avatar2 = this@Node4.avatar
                    // Same effect as avatar?.marshaller(): a null avatar is written as a null
                    // object.
                    writer.writeObject(field, if (avatar2 != null) avatar2.marshaller() else null)
                }
            }
        }
    }

    /**
     * Connection listing a label's artists; the list and its items are nullable.
     */
    data class Artists(val __typename: String = "ArtistConnection", val nodes: List<Node4?>?) {
        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.Companion.forString("__typename", "__typename", null, false, null),
                ResponseField.Companion.forList("nodes", "nodes", null, true, null)
            )

            fun Mapper(): ResponseFieldMapper<Artists> {
                return ResponseFieldMapper.invoke { reader ->
                    Artists(reader)
                }
            }

            /**
             * Reads the typename, then the nodes list, building each item with Node4.
             */
            operator fun invoke(reader: ResponseReader): Artists {
                return Artists(
                    reader.readString(RESPONSE_FIELDS[0])!!,
                    reader.readList<Node4>(RESPONSE_FIELDS[1]) { listItemReader ->
                        listItemReader.readObject<Node4> { nodeReader ->
                            Node4(nodeReader)
                        }
                    }
                )
            }
        }

        fun marshaller(): ResponseFieldMarshaller {
            return object : ResponseFieldMarshaller {
                override fun marshal(writer: ResponseWriter) {
                    writer.writeString(RESPONSE_FIELDS[0], this@Artists.__typename)
                    // List writer: a null list skips the forEach, and a null item keeps its slot
                    // as a null object.
                    writer.writeList(
                        RESPONSE_FIELDS[1],
                        this@Artists.nodes
                    ) { items, listItemWriter ->
                        items?.forEach { item -> listItemWriter.writeObject(item?.marshaller()) }
                    }
                }
            }
        }
    }

    /**
     * Result of userWithId. __typename decides whether asArtist, asLabel or neither is filled.
     */
    data class UserWithId(
            val __typename: String = "UserUnion",
            val asArtist: AsArtist?,
            val asLabel: AsLabel?
    ) {
        /**
         * Writes the typename, then both fragment marshallers; the absent one is null.
         */
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer: ResponseWriter ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)

            // write asArtist fragment
            writer.writeFragment(asArtist?.marshaller())

            // write asLabel fragment
            writer.writeFragment(asLabel?.marshaller())
        }

        companion object {
            /**
             * Index 0 is the typename; 1 and 2 are fragment entries gated on Artist and Label. For
             * __typename Label, only the third entry yields a value.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forString("__typename", "__typename", null, false, null),
                    ResponseField.forFragment("__typename", "__typename", listOf(
                            ResponseField.Condition.typeCondition(arrayOf("Artist"))
                    )),
                    ResponseField.forFragment("__typename", "__typename", listOf(
                            ResponseField.Condition.typeCondition(arrayOf("Label"))
                    ))
            )

            /**
             * For __typename Artist, this gives UserWithId(Artist, AsArtist(...), null). A
             * typename other than Artist or Label gives two nulls.
             */
            operator fun invoke(reader: ResponseReader): UserWithId = UserWithId(
                    reader.readString(RESPONSE_FIELDS[0])!!,
                    reader.readFragment<AsArtist>(RESPONSE_FIELDS[1]) { fragmentReader ->
                        AsArtist(fragmentReader) },
                    reader.readFragment<AsLabel>(RESPONSE_FIELDS[2]) { fragmentReader ->
                        AsLabel(fragmentReader) }
            )

            fun Mapper(): ResponseFieldMapper<UserWithId> = ResponseFieldMapper { reader ->
                invoke(reader) }
        }
    }

    /**
     * Label shape: the same profile fields as AsArtist plus a required artists connection.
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
            val avatar: Avatar2?,
            val artists: Artists
    ) : UserWithIdUserUnion {
        override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer: ResponseWriter ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeInt(RESPONSE_FIELDS[1], id)
            writer.writeString(RESPONSE_FIELDS[2], username)
            writer.writeString(RESPONSE_FIELDS[3], displayname)
            writer.writeCustom(RESPONSE_FIELDS[4] as ResponseField.CustomTypeField, location)
            writer.writeInt(RESPONSE_FIELDS[5], followerCount)
            writer.writeCustom(RESPONSE_FIELDS[6] as ResponseField.CustomTypeField, instagram)
            writer.writeCustom(RESPONSE_FIELDS[7] as ResponseField.CustomTypeField, twitter)
            writer.writeCustom(RESPONSE_FIELDS[8] as ResponseField.CustomTypeField, website)
            writer.writeString(RESPONSE_FIELDS[9], url)
            writer.writeBoolean(RESPONSE_FIELDS[10], verified)
            // avatar uses a ?. call. artists is required, so its marshaller is written directly.
            writer.writeObject(RESPONSE_FIELDS[11], avatar?.marshaller())
            writer.writeObject(RESPONSE_FIELDS[12], artists.marshaller())
        }

        companion object {
            /**
             * Indexes 0 to 10 match AsArtist; 11 is avatar and 12 is artists.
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
             * Positional arguments in constructor order. A null artists connection throws on !!,
             * while avatar and the NILSTRING fields may be null.
             */
            operator fun invoke(reader: ResponseReader): AsLabel = AsLabel(
                    reader.readString(RESPONSE_FIELDS[0])!!,
                    reader.readInt(RESPONSE_FIELDS[1])!!,
                    reader.readString(RESPONSE_FIELDS[2])!!,
                    reader.readString(RESPONSE_FIELDS[3])!!,
                    reader.readCustomType<Any>(RESPONSE_FIELDS[4] as ResponseField.CustomTypeField),
                    reader.readInt(RESPONSE_FIELDS[5])!!,
                    reader.readCustomType<Any>(RESPONSE_FIELDS[6] as ResponseField.CustomTypeField),
                    reader.readCustomType<Any>(RESPONSE_FIELDS[7] as ResponseField.CustomTypeField),
                    reader.readCustomType<Any>(RESPONSE_FIELDS[8] as ResponseField.CustomTypeField),
                    reader.readString(RESPONSE_FIELDS[9])!!,
                    reader.readBoolean(RESPONSE_FIELDS[10])!!,
                    reader.readObject<Avatar2>(RESPONSE_FIELDS[11]) { objectReader -> Avatar2.invoke(objectReader) },
                    reader.readObject<Artists>(RESPONSE_FIELDS[12]) { objectReader -> Artists.invoke(objectReader) }!!
            )

            fun Mapper(): ResponseFieldMapper<AsLabel> = ResponseFieldMapper { reader ->
                invoke(reader)
            }
        }
    }

  /**
   * Top-level data of the operation. userWithId is nullable, so a null userWithId in the reply
   * gives Data(null).
   */
  data class Data(
    val userWithId: UserWithId?
  ) : Operation.Data {
    /**
     * Writes the single root field, passing a null marshaller when userWithId is null.
     */
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeObject(RESPONSE_FIELDS[0], userWithId?.marshaller())
    }

    override fun toString(): String = "Data(userWithId=$userWithId)"

    companion object {
      /**
       * The argument map marks id as a Variable reference named id rather than a literal, so the
       * value comes from this query's variables. For UserWithIdQuery(42), the field resolves as
       * userWithId(id: 42).
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forObject("userWithId", "userWithId", mapOf(Pair("id", mapOf(Pair("kind", "Variable"), Pair("variableName", "id")))), true, null))

      /**
       * Reads the root object and hands its scoped reader to UserWithId. There is no !!, so null
       * is allowed.
       */
      operator fun invoke(reader: ResponseReader): Data = Data(
        userWithId = reader.readObject<UserWithId>(RESPONSE_FIELDS[0]) { reader ->
          UserWithId(reader)
        }
      )

      /**
       * Same construction as the query's responseFieldMapper.
       */
      fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper.invoke { Data(it) }
    }
  }

  /**
   * Constants shared by every instance of the query.
   */
  companion object {
    /**
     * Returned by operationId() and available to the body composer for persisted-query requests.
     */
    const val OPERATION_ID: String = "80e1c1ba3d1b665b4f9e91bbe4b215f9bb0bcc0aba8e4117f59002f4525442b6"

    /**
     * Raw string with | margins, where ${'$'} produces a literal $ before id because a bare $id
     * would be Kotlin string interpolation. trimMargin strips the margins, and
     * QueryDocumentMinifier.minify compacts the text once, when the companion is initialised.
     * Aliases such as large and releasedAtDate, and the arguments here, must match the
     * RESPONSE_FIELDS entries.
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

    /**
     * Anonymous OperationName returned by name(); its text is the operation name used in the
     * document.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "UserWithId"
    }
  }
}
