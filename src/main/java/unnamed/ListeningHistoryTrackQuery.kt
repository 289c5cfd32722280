/*
 * Builds a GraphQL query that fetches one track by integer id through Apollo's runtime, and turns
 * the JSON reply into typed Kotlin objects. A caller creates the query with an id. Apollo then
 * asks it for its variables, document text, name, operation id and request body, and later passes
 * the reply bytes to parse, which uses the mapper from responseFieldMapper. Data reads the
 * nullable track field, and Track reads __typename and then tries the Track and Single fragments.
 * Each fragment reads its metadata and cover, and every class has a marshaller that writes the
 * same fields in the same order from its companion's RESPONSE_FIELDS array.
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
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * Only id is a constructor property, so equals, hashCode and copy depend on id alone; two queries
 * for the same id compare equal even though each builds its own variables object.
 */
data class ListeningHistoryTrackQuery(
    val id: Int
) : Query<ListeningHistoryTrackQuery.Data, ListeningHistoryTrackQuery.Data, Operation.Variables> {
    /**
     * The anonymous Variables object is declared in the body, so it stays out of the data-class
     * equality; it reads id from the enclosing query, so marshaller and valueMap always report the
     * constructor value.
     */
    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        // Writes id as an Int under the name "id", matching the $id: Int! declaration in
        // QUERY_DOCUMENT; for id 42 the variables part of the request becomes {"id":42}.
        override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
            writer.writeInt("id", id)
        }

        // Builds a new mutable map on every call, so a caller that edits the returned map does not
        // change what later calls return.
        override fun valueMap(): Map<String, Any?> {
            return mutableMapOf<String, Any?>().apply {
                put("id", id)
            }
        }
    }

    override fun name(): OperationName = OPERATION_NAME
    override fun queryDocument(): String = QUERY_DOCUMENT
    /**
     * Both type parameters of Query are Data, so the parsed data is handed back unchanged, and a
     * null stays null.
     */
    override fun wrapData(data: Data?) = data

    override fun operationId(): String = OPERATION_ID

    override fun variables(): Operation.Variables = variables

    /**
     * Main parse path: the Apollo parser reads the JSON from source, builds Data through
     * responseFieldMapper and collects any GraphQL errors into the Response; the other three
     * overloads all end up here.
     */
    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters):
            Response<Data> = SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

    /**
     * Copies the ByteString into an okio Buffer so it can be read as a BufferedSource and then
     * delegates to the overload above.
     */
    override fun parse(byteString: ByteString,
            scalarTypeAdapters: ScalarTypeAdapters):
            Response<Data> = parse(Buffer().write(byteString), scalarTypeAdapters)

    /**
     * The query only uses Int, Boolean and String fields, so the default scalar adapters are
     * enough for these convenience overloads.
     */
    override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

    override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

    /**
     * Lets the caller choose whether to send the persisted-query hash and whether to include the
     * full document text; the composer combines name, variables, document and operation id.
     */
    override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean, 
            scalarTypeAdapters: ScalarTypeAdapters): ByteString = OperationRequestBodyComposer.compose(
            operation = this,
            autoPersistQueries = autoPersistQueries,
            withQueryDocument = withQueryDocument,
            scalarTypeAdapters = scalarTypeAdapters
    )

    /**
     * Defaults: no automatic persisted query and the document text is always included.
     */
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
            OperationRequestBodyComposer.compose(
                operation = this,
                autoPersistQueries = false,
                withQueryDocument = true,
                scalarTypeAdapters = scalarTypeAdapters
            )

    override fun composeRequestBody(): ByteString = OperationRequestBodyComposer.compose(
            operation = this,
            autoPersistQueries = false,
            withQueryDocument = true,
            scalarTypeAdapters = ScalarTypeAdapters.DEFAULT
    )

    /**
     * Calls the companion invoke of Data, so parsing starts at the top-level track field.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { Data(it) }

    companion object {
        const val OPERATION_ID: String =
                "94bdcf4495f7834e1e88dc1de1e58e25215dc3e8aa32132faed37ac5c0728f51"

        /**
         * trimMargin strips each leading bar and its indentation, ${'$'} puts a literal dollar
         * sign into the text instead of starting a Kotlin template, and minify then collapses
         * whitespace. Both inline fragments select the same fields, which is why AsTrack and
         * AsSingle have the same shape, and every object selects __typename so the readers can
         * check it.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
                """
                |query ListeningHistoryTrack(${'$'}id: Int!) {
                |  track(id: ${'$'}id) {
                |    __typename
                |    ... on Track {
                |      id
                |      licensed
                |      streamUrl
                |      metadata {
                |        __typename
                |        title
                |        artist
                |        duration
                |        frontCover {
                |          __typename
                |          large
                |          medium
                |        }
                |      }
                |    }
                |    ... on Single {
                |      id
                |      licensed
                |      streamUrl
                |      metadata {
                |        __typename
                |        title
                |        artist
                |        duration
                |        frontCover {
                |          __typename
                |          large
                |          medium
                |        }
                |      }
                |    }
                |  }
                |}
                """.trimMargin()
        )

        /**
         * The name returned here matches the name after the query keyword in QUERY_DOCUMENT.
         */
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String = "ListeningHistoryTrack"
        }
    }

    /**
     * track is nullable because its response field is optional; it is null when the reply has no
     * track for the requested id.
     */
    data class Data(
        val track: Track?
    ) : Operation.Data {
        /**
         * When track is null no marshaller is passed, and the track field is written as null.
         */
        override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeObject(RESPONSE_FIELDS[0], track?.marshaller())
        }

        companion object {
            /**
             * The arguments map tells Apollo that the id argument takes its value from the
             * operation variable "id", not from a literal. Index 0 is shared by invoke and
             * marshaller.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forObject(
                    responseName = "track",
                            fieldName = "track",
                            arguments = mapOf(
                                    "id" to mapOf(
                                            "kind" to "Variable",
                                            "variableName" to "id"
                                    )
                            ),
                    optional = true,
                            conditions = null
                    )
            )

            /**
             * readObject only calls the lambda for a non-null object, so a null track in the reply
             * gives Data(null) instead of an exception.
             */
            operator fun invoke(reader: ResponseReader): Data {
                val track = reader.readObject<Track>(RESPONSE_FIELDS[0]) { reader ->
                    Track(reader)
                }
                return Data(track)
            }

            /**
             * Gives the same result as the query's responseFieldMapper.
             */
            fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { invoke(it) }
        }
    }

    /**
     * Wraps the union result: __typename says which concrete type arrived, and at most one of
     * asTrack or asSingle is set. If the type is neither Track nor Single, both are null. The
     * default __typename only applies when an instance is built by hand.
     */
    data class Track(
        val __typename: String = "TrackUnion",
        val asTrack: AsTrack?,
        val asSingle: AsSingle?
    ) {fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        // A null marshaller writes nothing, so only the fragment that matched contributes its
        // fields to the output.
        writer.writeFragment(asTrack?.marshaller())
        writer.writeFragment(asSingle?.marshaller())
    }

        companion object {
            /**
             * Entries 1 and 2 carry no value of their own; only their type conditions matter,
             * deciding whether the Track or the Single fragment is read from the same object.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forString("__typename", "__typename", null, false, null),
                    ResponseField.forFragment("__typename", "__typename", listOf(
                    ResponseField.Condition.typeCondition(arrayOf("Track"))
            )),
                    ResponseField.forFragment("__typename", "__typename", listOf(
                    ResponseField.Condition.typeCondition(arrayOf("Single"))
            ))
            )

            operator fun invoke(reader: ResponseReader): Track {
                // __typename is declared non-optional, so a missing value throws here; it is read
                // first so that the fragment conditions can be checked against it.
                val __typename = reader.readString(RESPONSE_FIELDS[0])!!
                // Each fragment is built only if __typename matches its condition. For example, a
                // reply with __typename "Single" leaves asTrack null and builds asSingle from the
                // same JSON object.
                val asTrack = reader.readFragment<AsTrack>(RESPONSE_FIELDS[1]) { reader ->
                    AsTrack(reader)
                }
                val asSingle = reader.readFragment<AsSingle>(RESPONSE_FIELDS[2]) { reader ->
                    AsSingle(reader)
                }
                return Track(
                        __typename = __typename,
                        asTrack = asTrack,
                        asSingle = asSingle
                )
            }

            fun Mapper(): ResponseFieldMapper<Track> = ResponseFieldMapper { invoke(it) }
        }
    }

    /**
     * Holds the fields of a result whose __typename is Track, and implements TrackTrackUnion so
     * either fragment can be written back through one interface.
     */
    data class AsTrack(
        val __typename: String = "Track",
        val id: Int,
        val licensed: Boolean,
        val streamUrl: String?,
        val metadata: Metadata
    ) : TrackTrackUnion {override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        // The write order and indices must match RESPONSE_FIELDS and the read order in invoke;
        // moving an entry in the array without updating all three mixes up fields.
        writer.writeInt(RESPONSE_FIELDS[1], id)
        writer.writeBoolean(RESPONSE_FIELDS[2], licensed)
        writer.writeString(RESPONSE_FIELDS[3], streamUrl)
        writer.writeObject(RESPONSE_FIELDS[4], metadata.marshaller())
    }

        companion object {
            /**
             * streamUrl is the only optional entry (true); the other four are required.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forString("__typename", "__typename", null, false, null),
                    ResponseField.forInt("id", "id", null, false, null),
                    ResponseField.forBoolean("licensed", "licensed", null, false, null),
                    ResponseField.forString("streamUrl", "streamUrl", null, true, null),
                    ResponseField.forObject("metadata", "metadata", null, false, null)
            )

            operator fun invoke(reader: ResponseReader): AsTrack {
                val __typename = reader.readString(RESPONSE_FIELDS[0])!!
                // The !! turns a missing required value into an exception, so id and licensed are
                // never null in the built object.
                val id = reader.readInt(RESPONSE_FIELDS[1])!!
                val licensed = reader.readBoolean(RESPONSE_FIELDS[2])!!
                // No !! here because streamUrl is nullable; a null in the reply stays null.
                val streamUrl = reader.readString(RESPONSE_FIELDS[3])
                // The nested object is read through Metadata's invoke; the trailing !! throws if
                // metadata is null, since the field is required.
                val metadata = reader.readObject<Metadata>(RESPONSE_FIELDS[4]) { reader ->
                    Metadata(reader)
                }!!
                return AsTrack(
                        __typename = __typename,
                        id = id,
                        licensed = licensed,
                        streamUrl = streamUrl,
                        metadata = metadata
                )
            }

            fun Mapper(): ResponseFieldMapper<AsTrack> = ResponseFieldMapper { invoke(it) }
        }
    }

    /**
     * Track metadata for the Track fragment; all four data fields are required, and frontCover is
     * read as a nested object.
     */
    data class Metadata(
        val __typename: String = "TrackMetadata",
        val title: String,
        val artist: String,
        val duration: Int,
        val frontCover: FrontCover
    ) {fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeString(RESPONSE_FIELDS[1], title)
        writer.writeString(RESPONSE_FIELDS[2], artist)
        // duration is written as an Int exactly as it was read; no unit conversion happens here.
        writer.writeInt(RESPONSE_FIELDS[3], duration)
        writer.writeObject(RESPONSE_FIELDS[4], frontCover.marshaller())
    }

        companion object {
            /**
             * Same order as the marshaller above and the invoke below: __typename, title, artist,
             * duration, frontCover.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forString("__typename", "__typename", null, false, null),
                    ResponseField.forString("title", "title", null, false, null),
                    ResponseField.forString("artist", "artist", null, false, null),
                    ResponseField.forInt("duration", "duration", null, false, null),
                    ResponseField.forObject("frontCover", "frontCover", null, false,
                    null)
            )

            operator fun invoke(reader: ResponseReader): Metadata {
                val __typename = reader.readString(RESPONSE_FIELDS[0])!!
                val title = reader.readString(RESPONSE_FIELDS[1])!!
                val artist = reader.readString(RESPONSE_FIELDS[2])!!
                val duration = reader.readInt(RESPONSE_FIELDS[3])!!
                // The cover object must be present; a null cover throws through the !!.
                val frontCover = reader.readObject<FrontCover>(RESPONSE_FIELDS[4]) {
                        reader -> FrontCover(reader) }!!
                return Metadata(
                        __typename = __typename,
                        title = title,
                        artist = artist,
                        duration = duration,
                        frontCover = frontCover
                )
            }

            fun Mapper(): ResponseFieldMapper<Metadata> = ResponseFieldMapper {
                invoke(it) }
        }
    }

    /**
     * Cover images for the Track fragment, holding the large and medium values as required
     * strings.
     */
    data class FrontCover(
        val __typename: String = "Cover",
        val large: String,
        val medium: String
    ) {fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeString(RESPONSE_FIELDS[1], large)
        writer.writeString(RESPONSE_FIELDS[2], medium)
    }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forString("__typename", "__typename", null, false,
                            null
            ),
                    ResponseField.forString("large", "large", null, false, null),
                    ResponseField.forString("medium", "medium", null, false, null)
            )

            /**
             * All three reads use !!, so a reply missing large or medium fails here instead of
             * producing an empty cover.
             */
            operator fun invoke(reader: ResponseReader): FrontCover {
                val __typename = reader.readString(RESPONSE_FIELDS[0])!!
                val large = reader.readString(RESPONSE_FIELDS[1])!!
                val medium = reader.readString(RESPONSE_FIELDS[2])!!
                return FrontCover(
                        __typename = __typename,
                        large = large,
                        medium = medium
                )
            }

            fun Mapper(): ResponseFieldMapper<FrontCover> = ResponseFieldMapper {
                invoke(it) }
        }
    }

    /**
     * Same shape as AsTrack but filled when __typename is Single; it uses Metadata1 and
     * FrontCover1, so if the Single fragment in QUERY_DOCUMENT changes, these three classes need
     * the matching change.
     */
    data class AsSingle(
        val __typename: String = "Single",
        val id: Int,
        val licensed: Boolean,
        val streamUrl: String?,
        val metadata: Metadata1
    ) : TrackTrackUnion {override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeInt(RESPONSE_FIELDS[1], id)
        writer.writeBoolean(RESPONSE_FIELDS[2], licensed)
        writer.writeString(RESPONSE_FIELDS[3], streamUrl)
        writer.writeObject(RESPONSE_FIELDS[4], metadata.marshaller())
    }

        companion object {
            /**
             * As in AsTrack, streamUrl is the only optional field, and the indices are shared by
             * the marshaller and invoke.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forString("__typename", "__typename", null, false, null),
                    ResponseField.forInt("id", "id", null, false, null),
                    ResponseField.forBoolean("licensed", "licensed", null, false, null),
                    ResponseField.forString("streamUrl", "streamUrl", null, true, null),
                    ResponseField.forObject("metadata", "metadata", null, false, null)
            )

            operator fun invoke(reader: ResponseReader): AsSingle {
                val __typename = reader.readString(RESPONSE_FIELDS[0])!!
                val id = reader.readInt(RESPONSE_FIELDS[1])!!
                val licensed = reader.readBoolean(RESPONSE_FIELDS[2])!!
                // Nullable read: streamUrl stays null when the reply has none.
                val streamUrl = reader.readString(RESPONSE_FIELDS[3])
                val metadata = reader.readObject<Metadata1>(RESPONSE_FIELDS[4]) { reader ->
                    Metadata1(reader)
                }!!
                return AsSingle(
                        __typename = __typename,
                        id = id,
                        licensed = licensed,
                        streamUrl = streamUrl,
                        metadata = metadata
                )
            }

            fun Mapper(): ResponseFieldMapper<AsSingle> = ResponseFieldMapper { invoke(it) }
        }
    }

    /**
     * Metadata for the Single fragment, with the same fields and rules as Metadata but a separate
     * type.
     */
    data class Metadata1(
        val __typename: String = "TrackMetadata",
        val title: String,
        val artist: String,
        val duration: Int,
        val frontCover: FrontCover1
    ) {fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeString(RESPONSE_FIELDS[1], title)
        writer.writeString(RESPONSE_FIELDS[2], artist)
        writer.writeInt(RESPONSE_FIELDS[3], duration)
        writer.writeObject(RESPONSE_FIELDS[4], frontCover.marshaller())
    }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forString("__typename", "__typename", null, false, null),
                    ResponseField.forString("title", "title", null, false, null),
                    ResponseField.forString("artist", "artist", null, false, null),
                    ResponseField.forInt("duration", "duration", null, false, null),
                    ResponseField.forObject("frontCover", "frontCover", null, false,
                    null)
            )

            /**
             * Reads in array order; every field except __typename's default handling is required
             * and throws when null.
             */
            operator fun invoke(reader: ResponseReader): Metadata1 {
                val __typename = reader.readString(RESPONSE_FIELDS[0])!!
                val title = reader.readString(RESPONSE_FIELDS[1])!!
                val artist = reader.readString(RESPONSE_FIELDS[2])!!
                val duration = reader.readInt(RESPONSE_FIELDS[3])!!
                val frontCover = reader.readObject<FrontCover1>(RESPONSE_FIELDS[4]) {
                        reader -> FrontCover1(reader) }!!
                return Metadata1(
                        __typename = __typename,
                        title = title,
                        artist = artist,
                        duration = duration,
                        frontCover = frontCover
                )
            }

            fun Mapper(): ResponseFieldMapper<Metadata1> = ResponseFieldMapper {
                invoke(it) }
        }
    }

    /**
     * Cover values for the Single fragment, with the same required large and medium strings as
     * FrontCover.
     */
    data class FrontCover1(
        val __typename: String = "Cover",
        val large: String,
        val medium: String
    ) {fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeString(RESPONSE_FIELDS[1], large)
        writer.writeString(RESPONSE_FIELDS[2], medium)
    }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forString("__typename", "__typename", null, false,
                            null
            ),
                    ResponseField.forString("large", "large", null, false, null),
                    ResponseField.forString("medium", "medium", null, false, null)
            )

            /**
             * Missing large or medium throws through the !!, as in FrontCover.
             */
            operator fun invoke(reader: ResponseReader): FrontCover1 {
                val __typename = reader.readString(RESPONSE_FIELDS[0])!!
                val large = reader.readString(RESPONSE_FIELDS[1])!!
                val medium = reader.readString(RESPONSE_FIELDS[2])!!
                return FrontCover1(
                        __typename = __typename,
                        large = large,
                        medium = medium
                )
            }

            fun Mapper(): ResponseFieldMapper<FrontCover1> = ResponseFieldMapper {
                invoke(it) }
        }
    }

    /**
     * Common supertype of AsTrack and AsSingle. It exposes only marshaller, so callers can write
     * either fragment back without checking its type, but must cast to read its fields.
     */
    interface TrackTrackUnion {
        fun marshaller(): ResponseFieldMarshaller
    }
}
