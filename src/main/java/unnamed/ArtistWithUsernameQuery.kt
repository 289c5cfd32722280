/*
 * Builds and runs a GraphQL query that looks up one artist by username, and turns the JSON reply
 * into a tree of immutable Kotlin data classes. The outer query class gives the Apollo runtime the
 * operation id, the minified document, the name and the single username variable. The runtime
 * builds request bodies through OperationRequestBodyComposer and parses replies through
 * SimpleOperationResponseParser, which starts at Data.invoke. Each nested data class has a private
 * RESPONSE_FIELDS table, an invoke that reads by table index, and a marshaller that writes the
 * same fields back in the same index order. Fields marked optional = false are forced with !!, so
 * a null or missing value there throws NullPointerException while parsing.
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

import kotlin.jvm.Transient

import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * The query takes one input, username. Because this is a data class, two queries with the same
 * username are equal. Both type parameters for the response are Data, and wrapData returns its
 * argument unchanged, so the parsed data reaches callers without any wrapper type.
 */
data class ArtistWithUsernameQuery(val username: String) :
    Query<ArtistWithUsernameQuery.Data, ArtistWithUsernameQuery.Data, Operation.Variables> {
  /**
   * Returns the fixed OPERATION_ID constant from the companion object, so every instance of this
   * query reports the same id whatever username it carries.
   */
  override fun operationId(): String = OPERATION_ID

  /**
   * Returns the document that was minified once when the companion object was initialized; nothing
   * is re-minified per call.
   */
  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun name(): OperationName = OPERATION_NAME

  /**
   * Identity mapping: a null data payload stays null, and a non-null one is passed through
   * untouched.
   */
  override fun wrapData(data: Data?): Data? = data

  /**
   * The runtime calls this mapper with a reader positioned on the response's top-level data
   * object. Each call creates a new mapper that forwards to Data.invoke, which reads the response
   * from its root.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper.invoke { reader ->
      Data(reader)
  }

  /**
   * Built once per query instance. On the JVM, kotlin.jvm.Transient marks the backing field
   * transient, so Java serialization of the query skips it. The anonymous object reaches the outer
   * username through this@ArtistWithUsernameQuery, because a plain this inside it would refer to
   * the Variables object.
   */
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
      // Writes the variables into the request body. The key "username" must match the $username
      // variable declared in QUERY_DOCUMENT, or the server gets a variable the document never
      // uses.
      override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller.invoke { writer ->
          writer.writeString("username", this@ArtistWithUsernameQuery.username)
      }

      // Builds a new one-entry map on every call, so callers can change the returned map without
      // affecting later calls. The same key is what the Variable reference in Data's
      // RESPONSE_FIELDS names.
      override fun valueMap(): Map<String, Any?> =
          mutableMapOf<String, Any?>().apply {
              this["username"] = this@ArtistWithUsernameQuery.username
          }
  }

  /**
   * Returns the same Variables instance every time, rather than building a new one per call.
   */
  override fun variables(): Operation.Variables = variables

  /**
   * Main parse path; the other three overloads end up here. SimpleOperationResponseParser reads
   * the JSON from source, drives responseFieldMapper() for the data part, and uses the given
   * adapters to decode the custom scalars. Input that cannot be read surfaces as IOException.
   */
  @Throws(IOException::class)
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * Copies the bytes into a new okio Buffer so they can be consumed as a BufferedSource, then uses
   * the same path as the source overload.
   */
  @Throws(IOException::class)
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      parse(Buffer().write(byteString), scalarTypeAdapters)

  /**
   * Uses ScalarTypeAdapters.DEFAULT. The NILSTRING and ISO8601DATETIME values are then decoded by
   * whatever that default set provides; call the two-argument overload to control how they are
   * decoded.
   */
  @Throws(IOException::class)
  override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  /**
   * Same default-adapter behaviour as the BufferedSource overload, reached by way of the
   * ByteString overload that wraps the bytes in a Buffer.
   */
  @Throws(IOException::class)
  override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * The fixed flags (false, true) mean no persisted-query mode and the full query text included in
   * the body; only the scalar adapters are left to the caller.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

  /**
   * Same body as the one-argument overload, but variable values are encoded with
   * ScalarTypeAdapters.DEFAULT.
   */
  override fun composeRequestBody(): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

  /**
   * Lets the caller set both flags. autoPersistQueries decides whether persisted-query data based
   * on operationId() goes into the body, and withQueryDocument decides whether QUERY_DOCUMENT is
   * included. The other two overloads fix these at (false, true).
   */
  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument,
      scalarTypeAdapters)

  /**
   * Root of the parsed response. artistWithUsername is null when the server returns null for that
   * field, so callers must handle a missing artist here rather than expect an exception.
   */
  data class Data(
    val artistWithUsername: ArtistWithUsername?
  ) : Operation.Data {
      // Writes the artist object, or an explicit null when there is none, under the single field
      // in RESPONSE_FIELDS.
      override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
          writer.writeObject(RESPONSE_FIELDS[0], artistWithUsername?.marshaller())
      }
      companion object {
          /**
           * The username argument is stored as a variable reference, not as a literal, so the
           * runtime resolves it from variables() whenever it needs the concrete argument value,
           * for example to key the field. The key "variableName" must match the name used in
           * valueMap().
           */
          private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
              ResponseField.forObject(responseName = "artistWithUsername", fieldName =
                  "artistWithUsername", arguments = mapOf("username" to
                  mapOf("kind" to "Variable", "variableName" to "username")), optional = true,
                  conditions = null)
          )

          /**
           * readObject returns null for a null field without calling the lambda; otherwise it
           * passes a reader scoped to the nested JSON object. The lambda parameter shadows the
           * outer reader, so the inner name refers to the nested scope.
           */
          operator fun invoke(reader: ResponseReader): Data {
              return Data(artistWithUsername =
                  reader.readObject<ArtistWithUsername>(RESPONSE_FIELDS[0]) { reader ->
                      ArtistWithUsername.invoke(reader)
                  })
          }

          /**
           * A standalone mapper with the same behaviour as responseFieldMapper(), for reading Data
           * without going through a query instance.
           */
          fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper.invoke { invoke(it) }
    }
  }

  /**
   * The artist as selected by the query. location, instagram, twitter and website are declared
   * Any? because their NILSTRING custom scalar is read through readCustomType<Any>, so they hold
   * whatever object the registered adapter returns. The __typename default applies only when
   * instances are built by hand; parsing always passes the server's value.
   */
  data class ArtistWithUsername(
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
    val albums: Albums
  ) {
      /**
       * Writes fields in exactly the order and at the indices of RESPONSE_FIELDS. Nullable child
       * objects are written as null through ?., while concerts and albums are never null and are
       * written directly.
       */
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
          writer.writeString(RESPONSE_FIELDS[0], __typename)
          writer.writeInt(RESPONSE_FIELDS[1], id)
          writer.writeString(RESPONSE_FIELDS[2], username)
          writer.writeString(RESPONSE_FIELDS[3], displayname)
          // writeCustom needs a CustomTypeField. The cast succeeds only because index 4 was built
          // with forCustomType; if the array is reordered so that this index points at another
          // kind of field, the cast throws ClassCastException.
          writer.writeCustom(RESPONSE_FIELDS[4] as ResponseField.CustomTypeField, location)
          writer.writeInt(RESPONSE_FIELDS[5], followerCount)
          writer.writeCustom(RESPONSE_FIELDS[6] as ResponseField.CustomTypeField, instagram)
          writer.writeCustom(RESPONSE_FIELDS[7] as ResponseField.CustomTypeField, twitter)
          writer.writeCustom(RESPONSE_FIELDS[8] as ResponseField.CustomTypeField, website)
          writer.writeString(RESPONSE_FIELDS[9], url)
          writer.writeBoolean(RESPONSE_FIELDS[10], verified)
          writer.writeObject(RESPONSE_FIELDS[11], avatar?.marshaller())
          writer.writeObject(RESPONSE_FIELDS[12], latestRelease?.marshaller())
          // concerts and albums are non-null properties, so their marshallers are called without a
          // null check, unlike avatar and latestRelease just above.
          writer.writeObject(RESPONSE_FIELDS[13], concerts.marshaller())
          writer.writeObject(RESPONSE_FIELDS[14], albums.marshaller())
      }
      companion object {
          /**
           * This one table drives both invoke and marshaller by index, so a new field must be
           * appended here and read and written at the same index in both. Each optional flag
           * matches the nullability of the Kotlin property. The concerts argument is the literal
           * string "3", which mirrors concerts(first: 3) in the document; if one is changed, the
           * other must be changed with it.
           */
          private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
              ResponseField.forString("__typename", "__typename", null, false, null),
              ResponseField.forInt(responseName = "id", fieldName = "id", arguments = null,
                  optional = false, conditions = null),
              ResponseField.forString(responseName = "username", fieldName = "username",
                  arguments = null, optional = false, conditions = null),
              ResponseField.forString(responseName = "displayname", fieldName = "displayname",
                  arguments = null, optional = false, conditions = null),
              ResponseField.forCustomType(responseName = "location", fieldName = "location", arguments =
                  null, optional = true, scalarType = CustomType.NILSTRING, conditions = null),
              ResponseField.forInt(responseName = "followerCount", fieldName = "followerCount",
                  arguments = null, optional = false, conditions = null),
              ResponseField.forCustomType(responseName = "instagram", fieldName = "instagram",
                  arguments = null, optional = true, scalarType = CustomType.NILSTRING, conditions =
                  null),
              ResponseField.forCustomType(responseName = "twitter", fieldName = "twitter", arguments =
                  null, optional = true, scalarType = CustomType.NILSTRING, conditions = null),
              ResponseField.forCustomType(responseName = "website", fieldName = "website", arguments =
                  null, optional = true, scalarType = CustomType.NILSTRING, conditions = null),
              ResponseField.forString(responseName = "url", fieldName = "url", arguments = null,
                  optional = false, conditions = null),
              ResponseField.forBoolean(responseName = "verified", fieldName = "verified", arguments =
                  null, optional = false, conditions = null),
              ResponseField.forObject(responseName = "avatar", fieldName = "avatar", arguments = null,
                  optional = true, conditions = null),
              ResponseField.forObject(responseName = "latestRelease", fieldName = "latestRelease",
                  arguments = null, optional = true, conditions = null),
              ResponseField.forObject(responseName = "concerts", fieldName = "concerts", arguments =
                  mapOf("first" to "3"), optional = false, conditions = null),
              ResponseField.forObject(responseName = "albums", fieldName = "albums", arguments = null,
                  optional = false, conditions = null)
          )

          /**
           * Every non-optional scalar and object is forced with !!, so a response that leaves out
           * id, username, url, verified, concerts or albums fails with NullPointerException.
           * Optional scalars, avatar and latestRelease stay null when absent. Each nested object
           * is built by its own type's invoke on a reader scoped to that object.
           */
          operator fun invoke(reader: ResponseReader): ArtistWithUsername {
              return ArtistWithUsername(__typename = reader.readString(RESPONSE_FIELDS[0])!!, id =
                  reader.readInt(RESPONSE_FIELDS[1])!!, username = reader.readString(RESPONSE_FIELDS[2])!!,
                  displayname = reader.readString(RESPONSE_FIELDS[3])!!, location =
                  reader.readCustomType<Any>(RESPONSE_FIELDS[4] as ResponseField.CustomTypeField),
                  followerCount = reader.readInt(RESPONSE_FIELDS[5])!!, instagram =
                  reader.readCustomType<Any>(RESPONSE_FIELDS[6] as ResponseField.CustomTypeField),
                  twitter = reader.readCustomType<Any>(RESPONSE_FIELDS[7] as ResponseField.CustomTypeField),
                  website = reader.readCustomType<Any>(RESPONSE_FIELDS[8] as ResponseField.CustomTypeField),
                  url = reader.readString(RESPONSE_FIELDS[9])!!, verified =
                  reader.readBoolean(RESPONSE_FIELDS[10])!!, avatar =
                  reader.readObject<Avatar>(RESPONSE_FIELDS[11]) { reader ->
                      Avatar.invoke(reader)
                  },
                  latestRelease =
                  reader.readObject<LatestRelease>(RESPONSE_FIELDS[12]) { reader ->
                      LatestRelease.invoke(reader)
                  },
                  concerts =
                  reader.readObject<Concerts>(RESPONSE_FIELDS[13]) { reader ->
                      Concerts.invoke(reader)
                  }!!,
                  albums =
                  reader.readObject<Albums>(RESPONSE_FIELDS[14]) { reader ->
                      Albums.invoke(reader)
                  }!!)
          }

          /**
           * A standalone mapper for reading one artist object, using the same invoke logic.
           */
          fun Mapper(): ResponseFieldMapper<ArtistWithUsername> = ResponseFieldMapper.invoke { invoke(it) }
    }
  }

  /**
   * The artist's picture. The property large is filled from the server field url, requested with
   * size LARGE, and comes back under the alias large. It is nullable, so an avatar object can
   * exist without an image URL.
   */
  data class Avatar(
    val __typename: String = "Avatar",
    val large: String?
  ) {
    /**
     * Writes the URL under the response name large, not under url, so the output has the same
     * shape as the aliased JSON that was read.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeString(RESPONSE_FIELDS[1], large)
    }
    companion object {
        /**
         * responseName is the key read from the JSON, which is the alias large. fieldName and
         * arguments together describe the server field that was actually requested, url with size
         * LARGE.
         */
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forString("__typename", "__typename", null, false, null),
            ResponseField.forString(responseName = "large", fieldName = "url", arguments = mapOf("size" to
                "LARGE"), optional = true, conditions = null)
        )

        /**
         * Only __typename is forced; a null large gives an Avatar whose large is null rather than
         * an exception.
         */
        operator fun invoke(reader: ResponseReader): Avatar {
            return Avatar(__typename = reader.readString(RESPONSE_FIELDS[0])!!, large =
                reader.readString(RESPONSE_FIELDS[1]))
        }

        fun Mapper(): ResponseFieldMapper<Avatar> = ResponseFieldMapper.invoke { invoke(it) }
  }
  }

  /**
   * Shared supertype of AsAlbum and AsSingle, the two possible shapes of a latest release, so code
   * can write either one through the same marshaller() call.
   */
  interface LatestReleaseLatestReleaseUnion {
      fun marshaller(): ResponseFieldMarshaller
  }

  /**
   * The Single branch of the latest release. released holds the server's releasedAt field, read
   * under the alias released as a non-optional ISO8601DATETIME custom scalar, so it is never null
   * and its runtime type depends on the scalar adapter in use.
   */
  data class AsSingle(
    val __typename: String = "Single",
    val id: Int,
    val released: Any,
    val licensed: Boolean,
    val streamUrl: String?,
    val url: String,
    val artist: Artist1,
    val cover: Cover,
    val metadata: Metadata
  ) : LatestReleaseLatestReleaseUnion {
    /**
     * Writes the release fields in table order. released goes out under its alias because
     * RESPONSE_FIELDS[2] carries responseName released.
     */
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeInt(RESPONSE_FIELDS[1], id)
        writer.writeCustom(RESPONSE_FIELDS[2] as ResponseField.CustomTypeField, released)
        writer.writeBoolean(RESPONSE_FIELDS[3], licensed)
        writer.writeString(RESPONSE_FIELDS[4], streamUrl)
        writer.writeString(RESPONSE_FIELDS[5], url)
        writer.writeObject(RESPONSE_FIELDS[6], artist.marshaller())
        writer.writeObject(RESPONSE_FIELDS[7], cover.marshaller())
        writer.writeObject(RESPONSE_FIELDS[8], metadata.marshaller())
    }
    companion object {
        /**
         * Apart from __typename, streamUrl is the only optional field here; every other scalar and
         * all three child objects are required.
         */
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forString("__typename", "__typename", null, false, null),
            ResponseField.forInt(responseName = "id", fieldName = "id", arguments = null, optional =
                false, conditions = null),
            ResponseField.forCustomType(responseName = "released", fieldName = "releasedAt", arguments =
                null, optional = false, scalarType = CustomType.ISO8601DATETIME, conditions = null),
            ResponseField.forBoolean(responseName = "licensed", fieldName = "licensed", arguments =
                null, optional = false, conditions = null),
            ResponseField.forString(responseName = "streamUrl", fieldName = "streamUrl", arguments =
                null, optional = true, conditions = null),
            ResponseField.forString(responseName = "url", fieldName = "url", arguments = null, optional
                = false, conditions = null),
            ResponseField.forObject(responseName = "artist", fieldName = "artist", arguments = null,
                optional = false, conditions = null),
            ResponseField.forObject(responseName = "cover", fieldName = "cover", arguments = null,
                optional = false, conditions = null),
            ResponseField.forObject(responseName = "metadata", fieldName = "metadata", arguments =
                null, optional = false, conditions = null)
        )

        /**
         * Forces released, the required scalars and the artist, cover and metadata objects with
         * !!; only streamUrl may be null. A Single reply without a cover, for example, throws
         * while it is parsed.
         */
        operator fun
            invoke(reader: ResponseReader): AsSingle {
                return AsSingle(__typename = reader.readString(RESPONSE_FIELDS[0])!!, id =
                    reader.readInt(RESPONSE_FIELDS[1])!!, released =
                    reader.readCustomType<Any>(RESPONSE_FIELDS[2] as ResponseField.CustomTypeField)!!,
                    licensed = reader.readBoolean(RESPONSE_FIELDS[3])!!, streamUrl =
                    reader.readString(RESPONSE_FIELDS[4]), url = reader.readString(RESPONSE_FIELDS[5])!!,
                    artist =
                    reader.readObject<Artist1>(RESPONSE_FIELDS[6])  { reader ->
                        Artist1.invoke(reader)
                    }!!,
            cover =
                    reader.readObject<Cover>(RESPONSE_FIELDS[7])  { reader ->
                        Cover.invoke(reader)
                    }!!,
            metadata =
                    reader.readObject<Metadata>(RESPONSE_FIELDS[8])  { reader ->
                        Metadata.invoke(reader)
                    }!!    )
            }

        /**
         * A standalone mapper that reads an object that is already known to be a Single.
         */
        fun Mapper(): ResponseFieldMapper<AsSingle> = ResponseFieldMapper.invoke { invoke(it) }
    }
  }

  /**
   * The artist under a single's artist field, with a narrower selection (no username) than Artist
   * and Artist2. The three are separate types and cannot be used in place of one another.
   */
  data class Artist1(
    val __typename: String = "Artist",
    val id: Int,
    val displayname: String
  ) {
      /**
       * Writes the three artist fields in table order: __typename, id, displayname.
       */
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
          writer.writeString(RESPONSE_FIELDS[0], __typename)
          writer.writeInt(RESPONSE_FIELDS[1], id)
          writer.writeString(RESPONSE_FIELDS[2], displayname)
      }
      companion object {
          private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
              ResponseField.forString("__typename", "__typename", null, false, null),
              ResponseField.forInt(responseName = "id", fieldName = "id", arguments = null, optional =
                  false, conditions = null),
              ResponseField.forString(responseName = "displayname", fieldName = "displayname", arguments =
                  null, optional = false, conditions = null)
          )

          /**
           * All three fields are required; a null in any of them throws NullPointerException.
           */
          operator fun invoke(reader: ResponseReader): Artist1 {
              return Artist1(__typename = reader.readString(RESPONSE_FIELDS[0])!!, id =
                  reader.readInt(RESPONSE_FIELDS[1])!!, displayname = reader.readString(RESPONSE_FIELDS[2])!!)
          }

          fun Mapper(): ResponseFieldMapper<Artist1> = ResponseFieldMapper.invoke { invoke(it) }
    }
  }

  /**
   * A single's cover. Its table lists large before medium, following the order in the document's
   * Single selection, whereas FrontCover and FrontCover1 list medium first.
   */
  data class Cover(
    val __typename: String = "Cover",
    val large: String,
    val medium: String
  ) {
      /**
       * Writes __typename, then large, then medium, following this class's own table order.
       */
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
          writer.writeString(RESPONSE_FIELDS[0], __typename)
          writer.writeString(RESPONSE_FIELDS[1], large)
          writer.writeString(RESPONSE_FIELDS[2], medium)
      }
      companion object {
          private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
              ResponseField.forString("__typename", "__typename", null, false, null),
              ResponseField.forString(responseName = "large", fieldName = "large", arguments = null,
                  optional = false, conditions = null),
              ResponseField.forString(responseName = "medium", fieldName = "medium", arguments = null,
                  optional = false, conditions = null)
          )

          /**
           * Both URLs are required and forced with !!.
           */
          operator fun invoke(reader: ResponseReader): Cover {
              return Cover(__typename = reader.readString(RESPONSE_FIELDS[0])!!, large =
                  reader.readString(RESPONSE_FIELDS[1])!!, medium = reader.readString(RESPONSE_FIELDS[2])!!)
          }

          fun Mapper(): ResponseFieldMapper<Cover> = ResponseFieldMapper.invoke { invoke(it) }
    }
  }

  /**
   * Track data for a single. Here artist is a plain string field of the metadata, not an artist
   * object, and duration is a required Int.
   */
  data class Metadata(
    val __typename: String = "TrackMetadata",
    val title: String,
    val artist: String,
    val duration: Int
  ) {
      /**
       * Writes title, artist and duration in table order after __typename.
       */
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
          writer.writeString(RESPONSE_FIELDS[0], __typename)
          writer.writeString(RESPONSE_FIELDS[1], title)
          writer.writeString(RESPONSE_FIELDS[2], artist)
          writer.writeInt(RESPONSE_FIELDS[3], duration)
      }
      companion object {
          private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
              ResponseField.forString("__typename", "__typename", null, false, null),
              ResponseField.forString(responseName = "title", fieldName = "title", arguments = null,
                  optional = false, conditions = null),
              ResponseField.forString(responseName = "artist", fieldName = "artist", arguments = null,
                  optional = false, conditions = null),
              ResponseField.forInt(responseName = "duration", fieldName = "duration", arguments = null,
                  optional = false, conditions = null)
          )

          /**
           * Every field is required; a missing duration, for example, throws NullPointerException
           * rather than becoming zero.
           */
          operator fun invoke(reader: ResponseReader): Metadata {
              return Metadata(__typename = reader.readString(RESPONSE_FIELDS[0])!!, title =
                  reader.readString(RESPONSE_FIELDS[1])!!, artist = reader.readString(RESPONSE_FIELDS[2])!!,
                  duration = reader.readInt(RESPONSE_FIELDS[3])!!)
          }

          fun Mapper(): ResponseFieldMapper<Metadata> = ResponseFieldMapper.invoke { invoke(it) }
    }
  }

  /**
   * The Album branch of the latest release. releasedAt is optional here, unlike the single's
   * released, and artists is a required list with no null entries.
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
     * Writes the album fields in table order, including the artist list and the required front
     * cover.
     */
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeInt(RESPONSE_FIELDS[1], id)
        writer.writeString(RESPONSE_FIELDS[2], title)
        writer.writeCustom(RESPONSE_FIELDS[3] as ResponseField.CustomTypeField, releasedAt)
        writer.writeString(RESPONSE_FIELDS[4], slug)
        // writeList passes the list to the lambda, which writes each artist as an object through
        // its own marshaller. The value?. guard only matters when the passed list is null, which
        // cannot happen for this non-null property.
        writer.writeList(RESPONSE_FIELDS[5], artists) { value, listItemWriter ->
            value?.forEach { listItemWriter.writeObject(it.marshaller()) }
        }
        writer.writeObject(RESPONSE_FIELDS[6], frontCover.marshaller())
    }
    companion object {
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forString("__typename", "__typename", null, false, null),
            ResponseField.forInt(responseName = "id", fieldName = "id", arguments = null, optional =
                false, conditions = null),
            ResponseField.forString(responseName = "title", fieldName = "title", arguments = null,
                optional = false, conditions = null),
            ResponseField.forCustomType(responseName = "releasedAt", fieldName = "releasedAt",
                arguments = null, optional = true, scalarType = CustomType.ISO8601DATETIME, conditions =
                null),
            ResponseField.forString(responseName = "slug", fieldName = "slug", arguments = null,
                optional = false, conditions = null),
            ResponseField.forList(responseName = "artists", fieldName = "artists", arguments = null,
                optional = false, conditions = null),
            ResponseField.forObject(responseName = "frontCover", fieldName = "frontCover", arguments =
                null, optional = false, conditions = null)
        )

        /**
         * readList calls the item lambda once per element, and the item-level readObject takes no
         * field because the list already scopes it. The trailing !!.map { it!! } turns
         * List<Artist?>? into List<Artist>, throwing on a null list or any null item. An empty
         * JSON array gives an empty list.
         */
        operator fun
            invoke(reader: ResponseReader): AsAlbum {
                return AsAlbum(__typename = reader.readString(RESPONSE_FIELDS[0])!!, id =
                    reader.readInt(RESPONSE_FIELDS[1])!!, title = reader.readString(RESPONSE_FIELDS[2])!!,
                    releasedAt =
                    reader.readCustomType<Any>(RESPONSE_FIELDS[3] as ResponseField.CustomTypeField), slug
                    = reader.readString(RESPONSE_FIELDS[4])!!, artists =
                    reader.readList<Artist>(RESPONSE_FIELDS[5])  { reader ->
                reader.readObject<Artist>  { reader ->
                        Artist.invoke(reader)
                    }
            }!!.map { it!! }, frontCover =
                    reader.readObject<FrontCover>(RESPONSE_FIELDS[6])  { reader ->
                        FrontCover.invoke(reader)
                    }!!    )
            }

        /**
         * A standalone mapper that reads an object that is already known to be an Album.
         */
        fun Mapper(): ResponseFieldMapper<AsAlbum> = ResponseFieldMapper.invoke { invoke(it) }
    }
  }

  /**
   * Artists listed on the latest-release album. The fields match Artist2, but this is a separate
   * type reached through a different path.
   */
  data class Artist(
    val __typename: String = "Artist",
    val id: Int,
    val username: String,
    val displayname: String
  ) {
    /**
     * Writes the four artist fields in table order.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeInt(RESPONSE_FIELDS[1], id)
        writer.writeString(RESPONSE_FIELDS[2], username)
        writer.writeString(RESPONSE_FIELDS[3], displayname)
    }
    companion object {
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forString("__typename", "__typename", null, false, null),
            ResponseField.forInt(responseName = "id", fieldName = "id", arguments = null, optional =
                false, conditions = null),
            ResponseField.forString(responseName = "username", fieldName = "username", arguments = null,
                optional = false, conditions = null),
            ResponseField.forString(responseName = "displayname", fieldName = "displayname", arguments =
                null, optional = false, conditions = null)
        )

        /**
         * All fields are required and forced with !!, so a null username in any list item stops
         * the whole parse.
         */
        operator fun invoke(reader: ResponseReader): Artist {
            return Artist(__typename = reader.readString(RESPONSE_FIELDS[0])!!, id =
                reader.readInt(RESPONSE_FIELDS[1])!!, username = reader.readString(RESPONSE_FIELDS[2])!!,
                displayname = reader.readString(RESPONSE_FIELDS[3])!!)
        }

        fun Mapper(): ResponseFieldMapper<Artist> = ResponseFieldMapper.invoke { invoke(it) }
  }
  }

  /**
   * The album cover for the latest release, with medium and large both required.
   */
  data class FrontCover(
    val __typename: String = "Cover",
    val medium: String,
    val large: String
  ) {
      /**
       * Writes medium before large, following this class's table.
       */
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
          writer.writeString(RESPONSE_FIELDS[0], __typename)
          writer.writeString(RESPONSE_FIELDS[1], medium)
          writer.writeString(RESPONSE_FIELDS[2], large)
      }
      companion object {
          private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
              ResponseField.forString("__typename", "__typename", null, false, null),
              ResponseField.forString(responseName = "medium", fieldName = "medium", arguments = null,
                  optional = false, conditions = null),
              ResponseField.forString(responseName = "large", fieldName = "large", arguments = null,
                  optional = false, conditions = null)
          )

          /**
           * Both URLs are forced with !!.
           */
          operator fun invoke(reader: ResponseReader): FrontCover {
              return FrontCover(__typename = reader.readString(RESPONSE_FIELDS[0])!!, medium =
                  reader.readString(RESPONSE_FIELDS[1])!!, large = reader.readString(RESPONSE_FIELDS[2])!!)
          }

          fun Mapper(): ResponseFieldMapper<FrontCover> = ResponseFieldMapper.invoke { invoke(it) }
    }
  }

  /**
   * Wraps the latest-release union. The server's __typename decides which branch is filled:
   * "Album" fills asAlbum, "Single" fills asSingle, and any other type name leaves both null. The
   * __typename default applies only to hand-built instances.
   */
  data class LatestRelease(
    val __typename: String = "LatestReleaseUnion",
    val asAlbum: AsAlbum?,
    val asSingle: AsSingle?
  ) {
      /**
       * Writes __typename, then the fields of whichever branch is present, directly into the same
       * object. A null branch is skipped, so the output is flat, as in the response, rather than
       * nested under asAlbum or asSingle.
       */
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
          writer.writeString(RESPONSE_FIELDS[0], __typename)
          writer.writeFragment(asAlbum?.marshaller())
          writer.writeFragment(asSingle?.marshaller())
      }
      companion object {
          // Fragment fields are only read when the response's __typename matches the condition
          private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
              ResponseField.forString("__typename", "__typename", null, false, null),
              ResponseField.forFragment("__typename", "__typename",
                  listOf(ResponseField.Condition.typeCondition(arrayOf("Album")))),
              ResponseField.forFragment("__typename", "__typename",
                  listOf(ResponseField.Condition.typeCondition(arrayOf("Single"))))
          )

          /**
           * Both fragments are read from the same reader, so the branch fields come from the
           * release object itself. For example, with __typename "Single", asAlbum is null and
           * asSingle is read by AsSingle.invoke from the same JSON object.
           */
          operator fun invoke(reader: ResponseReader): LatestRelease {
              return LatestRelease(__typename = reader.readString(RESPONSE_FIELDS[0])!!, asAlbum =
                  reader.readFragment<AsAlbum>(RESPONSE_FIELDS[1]) { reader ->
                      AsAlbum.invoke(reader)
                  },
                  asSingle =
                  reader.readFragment<AsSingle>(RESPONSE_FIELDS[2]) { reader ->
                      AsSingle.invoke(reader)
                  })
          }

          /**
           * A standalone mapper for reading one release union object.
           */
          fun Mapper(): ResponseFieldMapper<LatestRelease> = ResponseFieldMapper.invoke { invoke(it) }
    }
  }

  /**
   * The artist's concerts, requested with first: 3. Both the list and its items are nullable, and
   * neither is forced, so a null nodes field or a null entry survives parsing.
   */
  data class Concerts(
    val __typename: String = "ConcertConnection",
    val nodes: List<Node?>?
  ) {
      /**
       * The nested it?. writes an explicit null for each null item, so the positions in the list
       * are kept when it is written out.
       */
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
          writer.writeString(RESPONSE_FIELDS[0], __typename)
          writer.writeList(RESPONSE_FIELDS[1], nodes) { value, listItemWriter ->
              value?.forEach { listItemWriter.writeObject(it?.marshaller()) }
          }
      }
      companion object {
          private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
              ResponseField.forString("__typename", "__typename", null, false, null),
              ResponseField.forList(responseName = "nodes", fieldName = "nodes", arguments = null,
                  optional = true, conditions = null)
          )

          /**
           * No !! here: readList returns null when nodes is null, and the inner readObject returns
           * null for each null element.
           */
          operator fun invoke(reader: ResponseReader): Concerts {
              return Concerts(__typename = reader.readString(RESPONSE_FIELDS[0])!!, nodes =
                  reader.readList<Node>(RESPONSE_FIELDS[1]) { reader ->
                      reader.readObject<Node> { reader ->
                          Node.invoke(reader)
                      }
                  })
          }

          /**
           * A standalone mapper for reading one concert page.
           */
          fun Mapper(): ResponseFieldMapper<Concerts> = ResponseFieldMapper.invoke { invoke(it) }
    }
  }

  /**
   * One concert. startAt is a required ISO8601DATETIME custom scalar, and venue is a required
   * object.
   */
  data class Node(
    val __typename: String = "Concert",
    val id: Int,
    val displayName: String,
    val startAt: Any,
    val uri: String,
    val venue: Venue
  ) {
      /**
       * Writes the concert fields in table order, including the required venue.
       */
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
          writer.writeString(RESPONSE_FIELDS[0], __typename)
          writer.writeInt(RESPONSE_FIELDS[1], id)
          writer.writeString(RESPONSE_FIELDS[2], displayName)
          writer.writeCustom(RESPONSE_FIELDS[3] as ResponseField.CustomTypeField, startAt)
          writer.writeString(RESPONSE_FIELDS[4], uri)
          writer.writeObject(RESPONSE_FIELDS[5], venue.marshaller())
      }
      companion object {
          private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
              ResponseField.forString("__typename", "__typename", null, false, null),
              ResponseField.forInt(responseName = "id", fieldName = "id", arguments = null, optional =
                  false, conditions = null),
              ResponseField.forString(responseName = "displayName", fieldName = "displayName", arguments =
                  null, optional = false, conditions = null),
              ResponseField.forCustomType(responseName = "startAt", fieldName = "startAt", arguments =
                  null, optional = false, scalarType = CustomType.ISO8601DATETIME, conditions = null),
              ResponseField.forString(responseName = "uri", fieldName = "uri", arguments = null,
                  optional = false, conditions = null),
              ResponseField.forObject(responseName = "venue", fieldName = "venue", arguments = null,
                  optional = false, conditions = null)
          )

          /**
           * Required fields are forced with !!; a concert whose venue is null fails the whole
           * parse rather than dropping that one concert.
           */
          operator fun invoke(reader: ResponseReader): Node {
              return Node(__typename = reader.readString(RESPONSE_FIELDS[0])!!, id =
                  reader.readInt(RESPONSE_FIELDS[1])!!, displayName = reader.readString(RESPONSE_FIELDS[2])!!,
                  startAt =
                  reader.readCustomType<Any>(RESPONSE_FIELDS[3] as ResponseField.CustomTypeField)!!,
                  uri = reader.readString(RESPONSE_FIELDS[4])!!, venue =
                  reader.readObject<Venue>(RESPONSE_FIELDS[5]) { reader ->
                      Venue.invoke(reader)
                  }!!)
          }

          /**
           * A standalone mapper for reading one concert object.
           */
          fun Mapper(): ResponseFieldMapper<Node> = ResponseFieldMapper.invoke { invoke(it) }
    }
  }

  /**
   * Venue of a concert. latitude and longitude are optional and may be null independently;
   * everything else is required, including metroArea.
   */
  data class Venue(
    val __typename: String = "Venue",
    val id: Int,
    val displayName: String,
    val latitude: Double?,
    val longitude: Double?,
    val uri: String,
    val metroArea: MetroArea
  ) {
      /**
       * writeDouble accepts the nullable coordinates and writes null for a missing one.
       */
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
          writer.writeString(RESPONSE_FIELDS[0], __typename)
          writer.writeInt(RESPONSE_FIELDS[1], id)
          writer.writeString(RESPONSE_FIELDS[2], displayName)
          writer.writeDouble(RESPONSE_FIELDS[3], latitude)
          writer.writeDouble(RESPONSE_FIELDS[4], longitude)
          writer.writeString(RESPONSE_FIELDS[5], uri)
          writer.writeObject(RESPONSE_FIELDS[6], metroArea.marshaller())
      }
      companion object {
          private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
              ResponseField.forString("__typename", "__typename", null, false, null),
              ResponseField.forInt(responseName = "id", fieldName = "id", arguments = null, optional =
                  false, conditions = null),
              ResponseField.forString(responseName = "displayName", fieldName = "displayName", arguments =
                  null, optional = false, conditions = null),
              ResponseField.forDouble(responseName = "latitude", fieldName = "latitude", arguments =
                  null, optional = true, conditions = null),
              ResponseField.forDouble(responseName = "longitude", fieldName = "longitude", arguments =
                  null, optional = true, conditions = null),
              ResponseField.forString(responseName = "uri", fieldName = "uri", arguments = null,
                  optional = false, conditions = null),
              ResponseField.forObject(responseName = "metroArea", fieldName = "metroArea", arguments =
                  null, optional = false, conditions = null)
          )

          /**
           * The coordinates are read without !!, so a venue with no location stays valid;
           * metroArea is forced.
           */
          operator fun invoke(reader: ResponseReader): Venue {
              return Venue(__typename = reader.readString(RESPONSE_FIELDS[0])!!, id =
                  reader.readInt(RESPONSE_FIELDS[1])!!, displayName = reader.readString(RESPONSE_FIELDS[2])!!,
                  latitude = reader.readDouble(RESPONSE_FIELDS[3]), longitude =
                  reader.readDouble(RESPONSE_FIELDS[4]), uri = reader.readString(RESPONSE_FIELDS[5])!!,
                  metroArea =
                  reader.readObject<MetroArea>(RESPONSE_FIELDS[6]) { reader ->
                      MetroArea.invoke(reader)
                  }!!)
          }

          /**
           * A standalone mapper for reading one venue object.
           */
          fun Mapper(): ResponseFieldMapper<Venue> = ResponseFieldMapper.invoke { invoke(it) }
    }
  }

  /**
   * Metro area of a venue. All three descriptive fields are optional, so any of them may be null
   * even though the object itself is required.
   */
  data class MetroArea(
    val __typename: String = "MetroArea",
    val state: String?,
    val displayName: String?,
    val country: String?
  ) {
      /**
       * Writes state, displayName and country in table order, passing nulls through.
       */
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
          writer.writeString(RESPONSE_FIELDS[0], __typename)
          writer.writeString(RESPONSE_FIELDS[1], state)
          writer.writeString(RESPONSE_FIELDS[2], displayName)
          writer.writeString(RESPONSE_FIELDS[3], country)
      }
      companion object {
          private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
              ResponseField.forString("__typename", "__typename", null, false, null),
              ResponseField.forString(responseName = "state", fieldName = "state", arguments = null,
                  optional = true, conditions = null),
              ResponseField.forString(responseName = "displayName", fieldName = "displayName", arguments =
                  null, optional = true, conditions = null),
              ResponseField.forString(responseName = "country", fieldName = "country", arguments = null,
                  optional = true, conditions = null)
          )

          /**
           * Only __typename is forced; the rest keep whatever nulls the server returns.
           */
          operator fun invoke(reader: ResponseReader): MetroArea {
              return MetroArea(__typename = reader.readString(RESPONSE_FIELDS[0])!!, state =
                  reader.readString(RESPONSE_FIELDS[1]), displayName = reader.readString(RESPONSE_FIELDS[2]),
                  country = reader.readString(RESPONSE_FIELDS[3]))
          }

          /**
           * A standalone mapper for reading one metro area object.
           */
          fun Mapper(): ResponseFieldMapper<MetroArea> = ResponseFieldMapper.invoke { invoke(it) }
    }
  }

  /**
   * The artist's albums. The field takes no arguments, so the number of nodes is whatever the
   * server returns. As with Concerts, the list and its items are nullable and are not forced.
   */
  data class Albums(
    val __typename: String = "AlbumConnection",
    val nodes: List<Node1?>?
  ) {
      /**
       * Writes the node list, with an explicit null for each null album.
       */
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
          writer.writeString(RESPONSE_FIELDS[0], __typename)
          writer.writeList(RESPONSE_FIELDS[1], nodes) { value, listItemWriter ->
              value?.forEach { listItemWriter.writeObject(it?.marshaller()) }
          }
      }
      companion object {
          private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
              ResponseField.forString("__typename", "__typename", null, false, null),
              ResponseField.forList(responseName = "nodes", fieldName = "nodes", arguments = null,
                  optional = true, conditions = null)
          )

          /**
           * Returns null for a null nodes field and keeps null items, the same rules as
           * Concerts.invoke.
           */
          operator fun invoke(reader: ResponseReader): Albums {
              return Albums(__typename = reader.readString(RESPONSE_FIELDS[0])!!, nodes =
                  reader.readList<Node1>(RESPONSE_FIELDS[1]) { reader ->
                      reader.readObject<Node1> { reader ->
                          Node1.invoke(reader)
                      }
                  })
          }

          /**
           * A standalone mapper for reading one album page.
           */
          fun Mapper(): ResponseFieldMapper<Albums> = ResponseFieldMapper.invoke { invoke(it) }
    }
  }

  /**
   * An album in the artist's album list. It has the same fields as AsAlbum but is a separate type,
   * with Artist2 and FrontCover1 as children, because it is reached through albums.nodes.
   */
  data class Node1(
    val __typename: String = "Album",
    val id: Int,
    val title: String,
    val releasedAt: Any?,
    val slug: String,
    val artists: List<Artist2>,
    val frontCover: FrontCover1
  ) {
      /**
       * Writes the album fields in table order, including the artist list and front cover.
       */
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
          writer.writeString(RESPONSE_FIELDS[0], __typename)
          writer.writeInt(RESPONSE_FIELDS[1], id)
          writer.writeString(RESPONSE_FIELDS[2], title)
          writer.writeCustom(RESPONSE_FIELDS[3] as ResponseField.CustomTypeField, releasedAt)
          writer.writeString(RESPONSE_FIELDS[4], slug)
          // it.marshaller() is called without a null check because artists is typed List<Artist2>
          // with non-null items.
          writer.writeList(RESPONSE_FIELDS[5], artists) { value, listItemWriter ->
              value?.forEach { listItemWriter.writeObject(it.marshaller()) }
          }
          writer.writeObject(RESPONSE_FIELDS[6], frontCover.marshaller())
      }
      companion object {
          private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
              ResponseField.forString("__typename", "__typename", null, false, null),
              ResponseField.forInt(responseName = "id", fieldName = "id", arguments = null, optional =
                  false, conditions = null),
              ResponseField.forString(responseName = "title", fieldName = "title", arguments = null,
                  optional = false, conditions = null),
              ResponseField.forCustomType(responseName = "releasedAt", fieldName = "releasedAt",
                  arguments = null, optional = true, scalarType = CustomType.ISO8601DATETIME, conditions =
                  null),
              ResponseField.forString(responseName = "slug", fieldName = "slug", arguments = null,
                  optional = false, conditions = null),
              ResponseField.forList(responseName = "artists", fieldName = "artists", arguments = null,
                  optional = false, conditions = null),
              ResponseField.forObject(responseName = "frontCover", fieldName = "frontCover", arguments =
                  null, optional = false, conditions = null)
          )

          /**
           * As in AsAlbum.invoke, !!.map { it!! } requires a non-null list with no null items, and
           * the front cover is forced. An album with one null artist entry therefore fails the
           * parse.
           */
          operator fun invoke(reader: ResponseReader): Node1 {
              return Node1(__typename = reader.readString(RESPONSE_FIELDS[0])!!, id =
                  reader.readInt(RESPONSE_FIELDS[1])!!, title = reader.readString(RESPONSE_FIELDS[2])!!,
                  releasedAt =
                  reader.readCustomType<Any>(RESPONSE_FIELDS[3] as ResponseField.CustomTypeField), slug
                  = reader.readString(RESPONSE_FIELDS[4])!!, artists =
                  reader.readList<Artist2>(RESPONSE_FIELDS[5]) { reader ->
                      reader.readObject<Artist2> { reader ->
                          Artist2.invoke(reader)
                      }
                  }!!.map { it!! }, frontCover =
                  reader.readObject<FrontCover1>(RESPONSE_FIELDS[6]) { reader ->
                      FrontCover1.invoke(reader)
                  }!!)
          }

          /**
           * A standalone mapper for reading one album node.
           */
          fun Mapper(): ResponseFieldMapper<Node1> = ResponseFieldMapper.invoke { invoke(it) }
    }
  }

  /**
   * An artist in an album node's artist list, with the same four required fields as Artist.
   */
  data class Artist2(
    val __typename: String = "Artist",
    val id: Int,
    val username: String,
    val displayname: String
  ) {
      /**
       * Writes the four artist fields in table order.
       */
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
          writer.writeString(RESPONSE_FIELDS[0], __typename)
          writer.writeInt(RESPONSE_FIELDS[1], id)
          writer.writeString(RESPONSE_FIELDS[2], username)
          writer.writeString(RESPONSE_FIELDS[3], displayname)
      }
      companion object {
          private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
              ResponseField.forString("__typename", "__typename", null, false, null),
              ResponseField.forInt(responseName = "id", fieldName = "id", arguments = null, optional =
                  false, conditions = null),
              ResponseField.forString(responseName = "username", fieldName = "username", arguments = null,
                  optional = false, conditions = null),
              ResponseField.forString(responseName = "displayname", fieldName = "displayname", arguments =
                  null, optional = false, conditions = null)
          )

          /**
           * All four fields are forced with !!.
           */
          operator fun invoke(reader: ResponseReader): Artist2 {
              return Artist2(__typename = reader.readString(RESPONSE_FIELDS[0])!!, id =
                  reader.readInt(RESPONSE_FIELDS[1])!!, username = reader.readString(RESPONSE_FIELDS[2])!!,
                  displayname = reader.readString(RESPONSE_FIELDS[3])!!)
          }

          /**
           * A standalone mapper for reading one such artist object.
           */
          fun Mapper(): ResponseFieldMapper<Artist2> = ResponseFieldMapper.invoke { invoke(it) }
    }
  }

  /**
   * Front cover of an album node; medium comes before large, as in FrontCover.
   */
  data class FrontCover1(
    val __typename: String = "Cover",
    val medium: String,
    val large: String
  ) {
      /**
       * Writes medium, then large, following this class's table.
       */
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
          writer.writeString(RESPONSE_FIELDS[0], __typename)
          writer.writeString(RESPONSE_FIELDS[1], medium)
          writer.writeString(RESPONSE_FIELDS[2], large)
      }
      companion object {
          private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
              ResponseField.forString("__typename", "__typename", null, false, null),
              ResponseField.forString(responseName = "medium", fieldName = "medium", arguments = null,
                  optional = false, conditions = null),
              ResponseField.forString(responseName = "large", fieldName = "large", arguments = null,
                  optional = false, conditions = null)
          )

          /**
           * Both URLs are required.
           */
          operator fun invoke(reader: ResponseReader): FrontCover1 {
              return FrontCover1(__typename = reader.readString(RESPONSE_FIELDS[0])!!, medium =
                  reader.readString(RESPONSE_FIELDS[1])!!, large = reader.readString(RESPONSE_FIELDS[2])!!)
          }

          /**
           * A standalone mapper for reading one such cover.
           */
          fun Mapper(): ResponseFieldMapper<FrontCover1> = ResponseFieldMapper.invoke { invoke(it) }
    }
  }

  /**
   * Constants shared by every instance of the query. They are initialized once, when the companion
   * object is first used.
   */
  companion object {
    /**
     * A fixed string returned by operationId(). It is not derived from QUERY_DOCUMENT at run time,
     * so editing the document text does not change it.
     */
    const val OPERATION_ID: String =
        "522c4d1507a8003bf5a305e2050cfb722b5d0cbc9fcbf52ac13e9ae4f5aca27d"

    /**
     * trimMargin strips everything up to and including each leading '|', and ${'$'} writes a
     * literal dollar sign, because a bare $username inside a raw string would be a Kotlin
     * template. The result is then minified once. The selections here must match the
     * RESPONSE_FIELDS tables, or the parser will look for keys the server never sends.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
          """
          |query ArtistWithUsername(${'$'}username: String!) {
          |  artistWithUsername(username: ${'$'}username) {
          |    __typename
          |    ... on Artist {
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
          |          released: releasedAt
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
          |      albums {
          |        __typename
          |        nodes {
          |          __typename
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
          |      }
          |    }
          |  }
          |}
          """.trimMargin()
        )

    /**
     * Returns "ArtistWithUsername", which matches the operation name declared at the top of
     * QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "ArtistWithUsername"
    }
  }
}
