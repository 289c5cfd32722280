/*
 * Defines a GraphQL query that takes no variables and fetches a list of trending videos, each with
 * its thumbnail and its owner, and the owner's avatar. Outgoing request bodies are built by
 * OperationRequestBodyComposer from this operation. Incoming JSON goes through
 * SimpleOperationResponseParser, which calls responseFieldMapper() to build Data. Data then reads
 * each TrendingVideo, which reads its Thumbnail and Owner, and each Owner reads its Avatar. Every
 * nested class keeps a private RESPONSE_FIELDS array that both its reader (invoke) and its
 * marshaller index by position, so the array order, the aliases and arguments in QUERY_DOCUMENT,
 * and both methods must change together.
 */
package unnamed

import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import graphql.type.CustomType
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * Data serves as both the raw and the wrapped result type, which is why wrapData can return its
 * argument unchanged.
 */
class TrendingVideosQuery() : Query<TrendingVideosQuery.Data, TrendingVideosQuery.Data, Operation.Variables> {
    override fun operationId(): String = OPERATION_ID

    override fun queryDocument(): String = QUERY_DOCUMENT

    override fun name(): OperationName = OPERATION_NAME

    /**
     * Passes false for autoPersistQueries and true for withQueryDocument, so the full query text
     * goes into the body, together with the default scalar adapters.
     */
    override fun composeRequestBody(): ByteString =
            OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
            OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

    /**
     * The only overload that lets a caller choose persisted-query mode and whether to omit the
     * document text; the other two fix those flags.
     */
    override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean, scalarTypeAdapters: ScalarTypeAdapters): ByteString =
            OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

    /**
     * All parse overloads end up in the BufferedSource variant below, filling in
     * ScalarTypeAdapters.DEFAULT when no adapters are given.
     */
    override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
            SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

    override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

    /**
     * Writes the bytes into a fresh okio Buffer, which is itself a BufferedSource, so ByteString
     * input shares the source-based parsing path.
     */
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
            parse(Buffer().write(byteString), scalarTypeAdapters)

    /**
     * The query declares no arguments, so the shared empty-variables instance is sent.
     */
    override fun variables(): Operation.Variables =
            Operation.EMPTY_VARIABLES

    override fun wrapData(data: Data?): Data? = data

    /**
     * Root entry point for the parser: it receives the reader over the top-level data object and
     * hands it to Data.invoke.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper.invoke { responseReader -> Data(responseReader) }

    data class Avatar(
            val __typename: String = "Avatar",
            /**
             * The large version of the avatar.
             */
            val large: String?
    ) {
        /**
         * Writes the fields back in the same index order the reader uses, so the output has the
         * same shape as the parsed response.
         */
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeString(RESPONSE_FIELDS[1], large)
        }

        companion object {
            /**
             * Index 1 is the aliased field: the response name is "large", but the server field is
             * "url" with argument size = LARGE, matching "large: url(size: LARGE)" in the query;
             * it is marked optional.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename", "__typename", null, false, null), ResponseField.forString("large", "url", mapOf("size" to "LARGE"), true, null))

            fun Mapper(): ResponseFieldMapper<Avatar> = ResponseFieldMapper.invoke { reader -> Avatar(reader) }

            operator fun invoke(reader: ResponseReader): Avatar {
                // __typename is declared non-optional, so a missing or null value throws a
                // NullPointerException here instead of building a partial Avatar.
                val __typename = reader.readString(RESPONSE_FIELDS[0])!!
                // Null is kept as is, because the field is optional and the property is nullable.
                val large = reader.readString(RESPONSE_FIELDS[1])
                return Avatar(__typename, large)
            }
        }
    }

    data class Owner(
            val __typename: String = "Artist",
            val id: Int,
            val displayname: String,
            val username: String,
            val avatar: Avatar?
    ) {
        /**
         * A null avatar makes writeObject receive a null marshaller, so it is written as an absent
         * object.
         */
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeInt(RESPONSE_FIELDS[1], id)
            writer.writeString(RESPONSE_FIELDS[2], displayname)
            writer.writeString(RESPONSE_FIELDS[3], username)
            writer.writeObject(RESPONSE_FIELDS[4], avatar?.marshaller())
        }

        companion object {
            /**
             * Only avatar is optional; id, displayname and username are required, and invoke
             * forces each of them with !!.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename", "__typename", null, false, null), ResponseField.forInt("id", "id", null, false, null), ResponseField.forString("displayname", "displayname", null, false, null), ResponseField.forString("username", "username", null, false, null), ResponseField.forObject("avatar", "avatar", null, true, null))

            fun Mapper(): ResponseFieldMapper<Owner> = ResponseFieldMapper.invoke { reader -> Owner(reader) }

            operator fun invoke(reader: ResponseReader): Owner {
                val __typename = reader.readString(RESPONSE_FIELDS[0])!!
                val id = reader.readInt(RESPONSE_FIELDS[1])!!
                val displayname = reader.readString(RESPONSE_FIELDS[2])!!
                val username = reader.readString(RESPONSE_FIELDS[3])!!
                // The lambda gets a reader scoped to the nested avatar object and builds it
                // through Avatar.invoke; a null avatar in the response gives null without calling
                // it.
                val avatar = reader.readObject<Avatar>(RESPONSE_FIELDS[4]) { reader -> Avatar(reader) }
                return Owner(__typename, id, displayname, username, avatar)
            }
        }
    }

    data class Thumbnail(
            val __typename: String = "VideoThumbnail",
            /**
             * Get url in 1080 format.
             */
            val tenEighty: String?
    ) {
        /**
         * Same write order as invoke reads: __typename first, then the aliased URL.
         */
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeString(RESPONSE_FIELDS[1], tenEighty)
        }

        companion object {
            /**
             * The response name "tenEighty" maps to server field "url" with argument resolution
             * "1080", mirroring "tenEighty: url(resolution: \"1080\")" in the query; the argument
             * is the string "1080", not a number.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename", "__typename", null, false, null), ResponseField.forString("tenEighty", "url", mapOf("resolution" to "1080"), true, null))

            fun Mapper(): ResponseFieldMapper<Thumbnail> = ResponseFieldMapper.invoke { reader -> Thumbnail(reader) }

            operator fun invoke(reader: ResponseReader): Thumbnail {
                val __typename = reader.readString(RESPONSE_FIELDS[0])!!
                val tenEighty = reader.readString(RESPONSE_FIELDS[1])
                return Thumbnail(__typename, tenEighty)
            }
        }
    }

    /**
     * publishedAt is typed Any? because it is a custom scalar whose runtime type depends on the
     * ScalarTypeAdapters given to parse or compose.
     */
    data class TrendingVideo(
            val __typename: String = "Video",
            /**
             * ID of the video
             */
            val id: Int,
            /**
             * Title of this video
             */
            val title: String?,
            /**
             * Duration of the video
             */
            val duration: Int?,
            /**
             * Url of the video
             */
            val url: String,
            /**
             * The time the video was published
             */
            val publishedAt: Any?,
            val thumbnail: Thumbnail?,
            /**
             * Owner of this video
             */
            val owner: Owner
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeInt(RESPONSE_FIELDS[1], id)
            writer.writeString(RESPONSE_FIELDS[2], title)
            writer.writeInt(RESPONSE_FIELDS[3], duration)
            writer.writeString(RESPONSE_FIELDS[4], url)
            // The cast works only while index 5 holds the forCustomType entry; moving it in
            // RESPONSE_FIELDS would make this and the matching read throw ClassCastException.
            writer.writeCustom(RESPONSE_FIELDS[5] as ResponseField.CustomTypeField, publishedAt)
            writer.writeObject(RESPONSE_FIELDS[6], thumbnail?.marshaller())
            // owner is non-null, so its marshaller is always written, unlike thumbnail just above.
            writer.writeObject(RESPONSE_FIELDS[7], owner.marshaller())
        }

        companion object {
            /**
             * Required fields are __typename, id, url and owner; title, duration, publishedAt and
             * thumbnail are optional and read without !!.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename", "__typename", null, false, null), ResponseField.forInt("id", "id", null, false, null), ResponseField.forString("title", "title", null, true, null), ResponseField.forInt("duration", "duration", null, true, null), ResponseField.forString("url", "url", null, false, null), ResponseField.forCustomType("publishedAt", "publishedAt", null, true, CustomType.ISO8601DATETIME, null), ResponseField.forObject("thumbnail", "thumbnail", null, true, null), ResponseField.forObject("owner", "owner", null, false, null))

            fun Mapper(): ResponseFieldMapper<TrendingVideo> = ResponseFieldMapper.invoke { reader -> TrendingVideo(reader) }

            operator fun invoke(reader: ResponseReader): TrendingVideo {
                val __typename = reader.readString(RESPONSE_FIELDS[0])!!
                val id = reader.readInt(RESPONSE_FIELDS[1])!!
                val title = reader.readString(RESPONSE_FIELDS[2])
                val duration = reader.readInt(RESPONSE_FIELDS[3])
                val url = reader.readString(RESPONSE_FIELDS[4])!!
                // The reader converts the raw value through the adapter registered for
                // CustomType.ISO8601DATETIME, so the object returned depends on the adapters
                // passed to parse.
                val publishedAt = reader.readCustomType<Any>(RESPONSE_FIELDS[5] as ResponseField.CustomTypeField)
                val thumbnail = reader.readObject<Thumbnail>(RESPONSE_FIELDS[6]) { reader -> Thumbnail(reader) }
                // owner is a required object, so a null owner in the response throws here and the
                // whole video fails to parse.
                val owner = reader.readObject<Owner>(RESPONSE_FIELDS[7]) { reader -> Owner(reader) }!!
                return TrendingVideo(__typename, id, title, duration, url, publishedAt, thumbnail, owner)
            }
        }
    }

    /**
     * Root of the response; trendingVideos is null when the server returns null for the list.
     */
    data class Data(val trendingVideos: List<TrendingVideo>?) : Operation.Data {
        /**
         * writeList is called even when trendingVideos is null, and value?.forEach then writes no
         * items; otherwise each video is written as a nested object through its own marshaller.
         */
        override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
            writer.writeList(RESPONSE_FIELDS[0], trendingVideos) { value, listItemWriter ->
                value?.forEach { listItemWriter.writeObject(it.marshaller()) }
            }
        }

        companion object {
            /**
             * The one list field is marked optional, which is why the list itself may be null
             * while its elements may not.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forList("trendingVideos", "trendingVideos", null, true, null))

            fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper.invoke { reader -> Data(reader) }

            operator fun invoke(reader: ResponseReader): Data {
                // Each list element is read as an object through TrendingVideo.invoke; the map
                // with !! then makes any null element throw, so a list like [video, null] fails as
                // a whole, while a null list stays null.
                val trendingVideos = reader.readList<TrendingVideo>(RESPONSE_FIELDS[0]) { reader ->
                    reader.readObject<TrendingVideo> { reader -> TrendingVideo(reader) }
                }?.map { it!! }
                return Data(trendingVideos)
            }
        }
    }

    companion object {
        /**
         * Returned unchanged by operationId(); the composer receives the whole operation,
         * including this value.
         */
        const val OPERATION_ID: String = "81a136c596b224fe01dd435c3ab36148db48dedc4261edb4f10717b2b66b83db"

        /**
         * The raw GraphQL document, minified.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
                "query TrendingVideos {\n" +
                        "  trendingVideos {\n" +
                        "    __typename\n" +
                        "    id\n" +
                        "    title\n" +
                        "    duration\n" +
                        "    url\n" +
                        "    publishedAt\n" +
                        "    thumbnail {\n" +
                        "      __typename\n" +
                        "      tenEighty: url(resolution: \"1080\")\n" +
                        "    }\n" +
                        "    owner {\n" +
                        "      __typename\n" +
                        "      id\n" +
                        "      displayname\n" +
                        "      username\n" +
                        "      avatar {\n" +
                        "        __typename\n" +
                        "        large: url(size: LARGE)\n" +
                        "      }\n" +
                        "    }\n" +
                        "  }\n" +
                        "}")

        /**
         * The operation name returned here is "TrendingVideos", the same name the query text
         * declares after the query keyword.
         */
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String = "TrendingVideos"
        }
    }
}
