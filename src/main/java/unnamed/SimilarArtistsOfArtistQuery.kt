/*
 * Defines a GraphQL query that looks up one artist by integer id and reads up to ten of its
 * similar artists, each with an id, two names and a large avatar URL. The query object supplies
 * the operation id, the minified query document and the operation name, and it carries the single
 * id argument. OperationRequestBodyComposer turns the query into request bodies, and
 * SimpleOperationResponseParser parses replies through responseFieldMapper. That mapper builds
 * Data, which reads Artist, then SimilarArtists, Node and Avatar in nesting order. Each nested
 * class pairs a RESPONSE_FIELDS array with a reader-based invoke and a marshaller that writes the
 * same fields back at the same indexes.
 */
package unnamed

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
import com.apollographql.apollo.api.internal.ResponseWriter
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser

import okio.Buffer
import okio.BufferedSource
import okio.ByteString

data class SimilarArtistsOfArtistQuery(val id: Int) : Query<SimilarArtistsOfArtistQuery.Data, SimilarArtistsOfArtistQuery.Data, Operation.Variables> {
    /**
     * Holds the single "id" argument; marked transient so Java serialization of the query skips
     * this anonymous object, which refers back to the enclosing instance.
     */
    @Transient
    private val variables = object : Operation.Variables() {
        // Rebuilt from the current id on every call, so the map and the marshaller below always
        // agree; for example, id 42 yields {"id": 42}.
        override fun valueMap(): Map<String, Any> = mutableMapOf<String, Any>().apply {
            put("id", this@SimilarArtistsOfArtistQuery.id)
        }

        override fun marshaller(): InputFieldMarshaller = object : InputFieldMarshaller {
            override fun marshal(writer: InputFieldWriter) {
                // The key must match the $id variable declared in QUERY_DOCUMENT, or the server
                // would see the argument as missing.
                writer.writeInt("id", this@SimilarArtistsOfArtistQuery.id)
            }
        }
    }

    override fun operationId(): String = OPERATION_ID

    override fun queryDocument(): String = QUERY_DOCUMENT

    override fun name(): OperationName = OPERATION_NAME

    /**
     * Sends the full query document and turns off automatic persisted queries; the flags follow
     * the (autoPersistQueries, withQueryDocument) order of the three-argument overload.
     */
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString = OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

    override fun composeRequestBody(): ByteString = OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

    override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean, scalarTypeAdapters: ScalarTypeAdapters): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

    /**
     * Every other parse overload ends here: the ByteString forms wrap the bytes in an okio Buffer,
     * and the forms without adapters pass ScalarTypeAdapters.DEFAULT.
     */
    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> = SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

    override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

    override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> = parse(Buffer().write(byteString), scalarTypeAdapters)

    override fun variables(): Operation.Variables = variables

    /**
     * Returned unchanged because Data serves as both the raw and the wrapped data type of this
     * query.
     */
    override fun wrapData(data: Data?): Data? = data

    /**
     * Entry point the parser uses to build Data from the root response reader.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper.invoke { responseReader -> Data.invoke(responseReader) }

    data class Data(
        val artist: Artist?
    ) : Operation.Data {
        override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer -> writer.writeObject(RESPONSE_FIELDS[0], artist?.marshaller()) }

        companion object {
            /**
             * The "id" argument is a variable reference, so the value comes from variables() at
             * request time. The field is nullable, so an unknown id parses as Data(artist = null)
             * rather than failing.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf<ResponseField>(
                    ResponseField.forObject("artist", "artist", mapOf<String, Any>("id" to mapOf<String, Any>("kind" to "Variable", "variableName" to "id")), true, null)
            )

            /**
             * readObject calls Artist.invoke only when the artist object is present and otherwise
             * yields null.
             */
            operator fun invoke(reader: ResponseReader): SimilarArtistsOfArtistQuery.Data = SimilarArtistsOfArtistQuery.Data(artist = reader.readObject<Artist>(RESPONSE_FIELDS[0]) { reader -> Artist.invoke(reader) })

            fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper.invoke { responseReader -> Data.invoke(responseReader) }
        }
    }

    data class Artist(
        val __typename: String = "Artist",
        val similarArtists: SimilarArtists
    ) {
        /**
         * Writes fields by the same indexes that invoke reads, so reordering RESPONSE_FIELDS means
         * updating both methods together.
         */
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeObject(RESPONSE_FIELDS[1], similarArtists.marshaller())
        }

        companion object {
            /**
             * The "first" argument is fixed at "10" to match the query document. The field is
             * declared non-null, so invoke below relies on the server always sending it.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf<ResponseField>(
                    ResponseField.forString("__typename", "__typename", null, false, null),
                    ResponseField.forObject("similarArtists", "similarArtists", mapOf<String, Any>("first" to "10"), false, null)
            )

            /**
             * The !! operators enforce the schema's non-null fields; a missing __typename or
             * similarArtists throws a NullPointerException during parsing.
             */
            operator fun invoke(reader: ResponseReader): Artist = Artist(
                    __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                    similarArtists = reader.readObject<SimilarArtists>(RESPONSE_FIELDS[1]) { reader -> SimilarArtists.invoke(reader) }!!
            )

            fun Mapper(): ResponseFieldMapper<Artist> = ResponseFieldMapper.invoke { responseReader -> Artist.invoke(responseReader) }
        }
    }

    data class SimilarArtists(
        val __typename: String = "ArtistConnection",
        val nodes: List<Node?>?
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            // A null list skips the forEach, and null elements are written as null objects through
            // it?.marshaller(), so the list keeps its length and order.
            writer.writeList(RESPONSE_FIELDS[1], nodes, fun(value: List<Node?>?, listItemWriter: ResponseWriter.ListItemWriter) {
                value?.forEach { listItemWriter.writeObject(it?.marshaller()) }
            })
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf<ResponseField>(
                    ResponseField.forString("__typename", "__typename", null, false, null),
                    ResponseField.forList("nodes", "nodes", null, true, null)
            )

            /**
             * Each list element is read as a nested object, so null entries survive as nulls in
             * List<Node?>, and a missing list gives nodes = null.
             */
            operator fun invoke(reader: ResponseReader): SimilarArtists = SimilarArtists(
                    __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                    nodes = reader.readList<Node>(RESPONSE_FIELDS[1]) { reader -> reader.readObject<Node> { reader -> Node.invoke(reader) } }
            )

            fun Mapper(): ResponseFieldMapper<SimilarArtists> = ResponseFieldMapper.invoke { responseReader -> SimilarArtists.invoke(responseReader) }
        }
    }

    data class Node(
        val __typename: String = "Artist",
        val id: Int,
        val username: String,
        val displayname: String,
        val avatar: Avatar?
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeInt(RESPONSE_FIELDS[1], id)
            writer.writeString(RESPONSE_FIELDS[2], username)
            writer.writeString(RESPONSE_FIELDS[3], displayname)
            writer.writeObject(RESPONSE_FIELDS[4], avatar?.marshaller())
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf<ResponseField>(
                    ResponseField.forString("__typename", "__typename", null, false, null),
                    ResponseField.forInt("id", "id", null, false, null),
                    ResponseField.forString("username", "username", null, false, null),
                    ResponseField.forString("displayname", "displayname", null, false, null),
                    ResponseField.forObject("avatar", "avatar", null, true, null)
            )

            /**
             * The id, username, displayname and __typename fields are required and are unwrapped
             * with !!, while avatar may be absent and stays null.
             */
            operator fun invoke(reader: ResponseReader): Node = Node(
                    __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                    id = reader.readInt(RESPONSE_FIELDS[1])!!,
                    username = reader.readString(RESPONSE_FIELDS[2])!!,
                    displayname = reader.readString(RESPONSE_FIELDS[3])!!,
                    avatar = reader.readObject<Avatar>(RESPONSE_FIELDS[4]) { reader -> Avatar.invoke(reader) }
            )

            fun Mapper(): ResponseFieldMapper<Node> = ResponseFieldMapper.invoke { responseReader -> Node.invoke(responseReader) }
        }
    }

    data class Avatar(
        val __typename: String = "Avatar",
        val large: String?
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeString(RESPONSE_FIELDS[1], large)
        }

        companion object {
            /**
             * "large" is the response name and "url" the schema field it aliases, with size LARGE.
             * The reader therefore looks up the JSON key "large", matching "large: url(size:
             * LARGE)" in the document.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf<ResponseField>(
                    ResponseField.forString("__typename", "__typename", null, false, null),
                    ResponseField.forString("large", "url", mapOf<String, Any>("size" to "LARGE"), true, null)
            )

            operator fun invoke(reader: ResponseReader): Avatar = Avatar(
                    __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                    large = reader.readString(RESPONSE_FIELDS[1])
            )

            fun Mapper(): ResponseFieldMapper<Avatar> = ResponseFieldMapper.invoke { responseReader -> Avatar.invoke(responseReader) }
        }
    }

    companion object {
        /**
         * Returned by operationId() for the body composer; it stays paired with this
         * QUERY_DOCUMENT text.
         */
        const val OPERATION_ID: String = "6642b00e42732a68428ae0e5bcadc372198c96a636c89e803303eba56e5dfbea"

        /**
         * Minifying strips the layout whitespace before sending. The escaped \$ keeps Kotlin from
         * treating $id as string interpolation.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("query SimilarArtistsOfArtist(\$id: Int!) {\n  artist(id: \$id) {\n    __typename\n    similarArtists(first: 10) {\n      __typename\n      nodes {\n        __typename\n        id\n        username\n        displayname\n        avatar {\n          __typename\n          large: url(size: LARGE)\n        }\n      }\n    }\n  }\n}")

        /**
         * Returned by name(); the string matches the operation name declared in QUERY_DOCUMENT.
         */
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String = "SimilarArtistsOfArtist"
        }
    }
}
