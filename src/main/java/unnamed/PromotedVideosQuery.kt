/*
 * Defines a GraphQL query with no variables that fetches a nullable list of promoted videos, each
 * with an optional thumbnail and a required owner who may have an avatar. Parsing flows from the
 * parse overloads into SimpleOperationResponseParser, which calls responseFieldMapper, then
 * Data.invoke, which builds each PromotedVideo, which in turn builds its Thumbnail and Owner, and
 * the Owner builds its Avatar. Each nested type keeps one private RESPONSE_FIELDS array that both
 * its reader (invoke) and its marshaller index by position. Array order, reader indexes and
 * marshaller indexes must therefore stay aligned, and they must match the selections in
 * QUERY_DOCUMENT.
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
 * The query type and its Data type are the same (Data), because wrapData hands the parsed data
 * back unchanged.
 */
class PromotedVideosQuery : Query<PromotedVideosQuery.Data, PromotedVideosQuery.Data, Operation.Variables> {

    /**
     * With autoPersistQueries false and withQueryDocument true, the request body carries the full
     * minified document rather than relying on a persisted id.
     */
    override fun composeRequestBody(): ByteString =
            OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
            OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

    /**
     * Passes the caller's flags through unchanged, so persisted-query callers can send the
     * operation id without the document text.
     */
    override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean,
                                    scalarTypeAdapters: ScalarTypeAdapters): ByteString =
            OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

    override fun name(): OperationName = OPERATION_NAME

    /**
     * Returns the same literal that OPERATION_ID holds, so the two must be changed together.
     */
    override fun operationId(): String = "160c0b99a7ae8995ffcc9ea4e4b699dc8b5684d28eed739a9af6c61c4a2740e8"

    override fun queryDocument(): String = QUERY_DOCUMENT

    /**
     * Identity mapping, since the operation's data type and the wrapped result type are both Data.
     */
    override fun wrapData(data: PromotedVideosQuery.Data?): PromotedVideosQuery.Data? = data

    /**
     * The query takes no arguments, so the shared empty variables object is returned.
     */
    override fun variables(): Operation.Variables = Operation.EMPTY_VARIABLES

    /**
     * Entry point the response parser uses to turn the root reader into Data, delegating to
     * Data.invoke.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<PromotedVideosQuery.Data> = object:ResponseFieldMapper<PromotedVideosQuery.Data> {
        override fun map(responseReader: com.apollographql.apollo.api.internal.ResponseReader):PromotedVideosQuery.Data = PromotedVideosQuery.Data.invoke(responseReader)
    }

    /**
     * The parse overloads funnel inward: a ByteString is copied into an okio Buffer, and any call
     * without adapters gets ScalarTypeAdapters.DEFAULT. All of them end in the BufferedSource
     * overload below.
     */
    override fun parse(byteString: ByteString): Response<PromotedVideosQuery.Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters):
            Response<PromotedVideosQuery.Data> = parse(Buffer().write(byteString), scalarTypeAdapters)

    override fun parse(source: BufferedSource): Response<PromotedVideosQuery.Data> =
            parse(source, ScalarTypeAdapters.DEFAULT)

    /**
     * The adapters given here decide how custom scalars such as publishedAt are decoded while the
     * response is read.
     */
    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters):
            Response<PromotedVideosQuery.Data> = SimpleOperationResponseParser.parse(source,
            this, scalarTypeAdapters)

    /**
     * Holds the thumbnail selection, whose only data field is the aliased 1080 URL.
     */
    data class Thumbnail(
        val __typename: String = "VideoThumbnail",
        val tenEighty: String?
    ) {
        // Writes fields in RESPONSE_FIELDS order, so index 0 must stay __typename and index 1 the
        // aliased URL.
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeString(RESPONSE_FIELDS[1], tenEighty)
        }

        companion object {
            /**
             * tenEighty is the response key while url is the schema field, called with resolution
             * "1080", matching the alias in QUERY_DOCUMENT; the final true marks it as nullable.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("tenEighty", "url", mapOf(
                        "resolution" to "1080"), true, null)
            )

            operator fun invoke(reader: ResponseReader): Thumbnail {
                // __typename is declared non-optional, so a missing value makes the non-null
                // assertion throw a NullPointerException instead of yielding a partial object.
                val __typename: String = reader.readString(RESPONSE_FIELDS[0])!!
                val tenEighty: String? = reader.readString(RESPONSE_FIELDS[1])
                return Thumbnail(__typename, tenEighty)
            }

            fun Mapper(): ResponseFieldMapper<Thumbnail> = object : ResponseFieldMapper<Thumbnail> {
                override fun map(responseReader: com.apollographql.apollo.api.internal.ResponseReader): Thumbnail =
                        Thumbnail.invoke(responseReader)
            }
        }
    }

    /**
     * Holds the avatar selection, reduced to the aliased large URL.
     */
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
             * The argument map carries size as the string "LARGE", while the document passes LARGE
             * as an unquoted enum literal.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("large", "url", mapOf(
                        "size" to "LARGE"), true, null)
            )

            operator fun invoke(reader: ResponseReader): Avatar {
                // As with Thumbnail, an absent __typename throws here.
                val __typename: String = reader.readString(RESPONSE_FIELDS[0])!!
                val large: String? = reader.readString(RESPONSE_FIELDS[1])
                return Avatar(__typename, large)
            }

            fun Mapper(): ResponseFieldMapper<Avatar> = object : ResponseFieldMapper<Avatar> {
                override fun map(responseReader: com.apollographql.apollo.api.internal.ResponseReader): Avatar =
                        Avatar.invoke(responseReader)
            }
        }
    }

    /**
     * Owner fields id, displayname and username are required, and avatar may be null.
     */
    data class Owner(
        val __typename: String = "Artist",
        val id: Int,
        val displayname: String,
        val username: String,
        val avatar: Avatar?
    ) {
        /**
         * Field order here mirrors RESPONSE_FIELDS indexes 0 to 4.
         */
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeInt(RESPONSE_FIELDS[1], id)
            writer.writeString(RESPONSE_FIELDS[2], displayname)
            writer.writeString(RESPONSE_FIELDS[3], username)
            // A null avatar gives a null marshaller, so the object field is written as null
            // instead of being skipped.
            writer.writeObject(RESPONSE_FIELDS[4], avatar?.marshaller())
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forInt("id", "id", null, false, null),
                ResponseField.forString("displayname", "displayname", null, false, null),
                ResponseField.forString("username", "username", null, false, null),
                ResponseField.forObject("avatar", "avatar", null, true, null)
            )

            operator fun invoke(reader: ResponseReader): Owner {
                val __typename: String = reader.readString(RESPONSE_FIELDS[0])!!
                // Each non-null assertion in this reader throws if the response omits or nulls a
                // required field; for example, a null username fails the whole Owner.
                val id: Int = reader.readInt(RESPONSE_FIELDS[1])!!
                val displayname: String = reader.readString(RESPONSE_FIELDS[2])!!
                val username: String = reader.readString(RESPONSE_FIELDS[3])!!
                // The lambda gets a reader scoped to the avatar object and runs only when that
                // object is present; otherwise avatar stays null.
                val avatar: Avatar? = reader.readObject<Avatar>(RESPONSE_FIELDS[4]) { reader ->
                    Avatar.invoke(reader)
                }
                return Owner(__typename, id, displayname, username, avatar)
            }

            fun Mapper(): ResponseFieldMapper<Owner> = object : ResponseFieldMapper<Owner> {
                override fun map(responseReader: com.apollographql.apollo.api.internal.ResponseReader): Owner =
                        Owner.invoke(responseReader)
            }
        }
    }

    /**
     * A single promoted video: id, url and owner are required, and title, duration, publishedAt
     * and thumbnail may be null.
     */
    data class PromotedVideo(
        val __typename: String = "Video",
        val id: Int,
        val title: String?,
        val duration: Int?,
        val url: String,
        val publishedAt: Any?,
        val thumbnail: Thumbnail?,
        val owner: Owner
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeInt(RESPONSE_FIELDS[1], id)
            writer.writeString(RESPONSE_FIELDS[2], title)
            writer.writeInt(RESPONSE_FIELDS[3], duration)
            writer.writeString(RESPONSE_FIELDS[4], url)
            // The cast holds because index 5 is built with forCustomType; the value is written
            // through the scalar adapter for that custom type.
            writer.writeCustom(RESPONSE_FIELDS[5] as ResponseField.CustomTypeField, publishedAt)
            writer.writeObject(RESPONSE_FIELDS[6], thumbnail?.marshaller())
            writer.writeObject(RESPONSE_FIELDS[7], owner.marshaller())
        }

        companion object {
            /**
             * Index 5 is tied to CustomType.ISO8601DATETIME, which selects the adapter used when
             * reading and writing publishedAt.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forInt("id", "id", null, false, null),
                ResponseField.forString("title", "title", null, true, null),
                ResponseField.forInt("duration", "duration", null, true, null),
                ResponseField.forString("url", "url", null, false, null),
                ResponseField.forCustomType("publishedAt", "publishedAt", null, true,
                    CustomType.ISO8601DATETIME, null),
                ResponseField.forObject("thumbnail", "thumbnail", null, true, null),
                ResponseField.forObject("owner", "owner", null, false, null)
            )

            operator fun invoke(reader: ResponseReader): PromotedVideo {
                // Reads follow the same index order the marshaller writes, which keeps the two
                // directions symmetric.
                val __typename: String = reader.readString(RESPONSE_FIELDS[0])!!
                val id: Int = reader.readInt(RESPONSE_FIELDS[1])!!
                val title: String? = reader.readString(RESPONSE_FIELDS[2])
                val duration: Int? = reader.readInt(RESPONSE_FIELDS[3])
                val url: String = reader.readString(RESPONSE_FIELDS[4])!!
                // The Kotlin type that comes back depends on the adapter registered for
                // ISO8601DATETIME in the ScalarTypeAdapters given to parse, hence Any?.
                val publishedAt: Any? = reader.readCustomType<Any>(RESPONSE_FIELDS[5] as ResponseField.CustomTypeField)
                val thumbnail: Thumbnail? = reader.readObject<Thumbnail>(RESPONSE_FIELDS[6]) { reader ->
                    Thumbnail.invoke(reader)
                }
                // owner is declared non-optional, so a null owner object throws here even though
                // readObject itself returns a nullable result.
                val owner: Owner = reader.readObject<Owner>(RESPONSE_FIELDS[7]) { reader ->
                    Owner.invoke(reader)
                }!!
                return PromotedVideo(__typename, id, title, duration, url, publishedAt, thumbnail, owner)
            }

            fun Mapper(): ResponseFieldMapper<PromotedVideo> = object : ResponseFieldMapper<PromotedVideo> {
                override fun map(responseReader: com.apollographql.apollo.api.internal.ResponseReader):
                        PromotedVideo = PromotedVideo.invoke(responseReader)
            }
        }
    }

    /**
     * Root of the response; promotedVideos is null when the server returns null for the list.
     */
    data class Data(
        val promotedVideos: List<PromotedVideo>?
    ) : Operation.Data {
        /**
         * A null list writes nothing from the lambda because of the safe call, and each present
         * video is written through its own marshaller.
         */
        override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeList(RESPONSE_FIELDS[0], promotedVideos) { value, listItemWriter ->
                value?.forEach { video ->
                    listItemWriter.writeObject(video.marshaller())
                }
            }
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forList("promotedVideos", "promotedVideos", null, true, null))

            operator fun invoke(reader: ResponseReader): Data {
                // Each list item is read as an object; the map then asserts that no item is null,
                // so a response such as [video, null] throws, while a null list stays null.
                val promotedVideos: List<PromotedVideo>? = reader.readList<PromotedVideo>(RESPONSE_FIELDS[0]) { reader ->
                    reader.readObject<PromotedVideo> { reader -> PromotedVideo.invoke(reader) }
                }?.map { it!! }
                return Data(promotedVideos)
            }

            /**
             * Same mapping as the outer responseFieldMapper, exposed on Data for callers that need
             * a mapper directly.
             */
            fun Mapper(): ResponseFieldMapper<Data> = object : ResponseFieldMapper<Data> {
                override fun map(responseReader: com.apollographql.apollo.api.internal.ResponseReader): Data =
                        invoke(responseReader)
            }
        }
    }

    companion object {
        /**
         * Must equal the value returned by operationId(), which repeats this literal rather than
         * referring to it.
         */
        const val OPERATION_ID: String = "160c0b99a7ae8995ffcc9ea4e4b699dc8b5684d28eed739a9af6c61c4a2740e8"

        /**
         * Query document minified.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
                """
            |query PromotedVideos {
            |  promotedVideos {
            |    __typename
            |    id
            |    title
            |    duration
            |    url
            |    publishedAt
            |    thumbnail {
            |      __typename
            |      tenEighty: url(resolution: "1080")
            |    }
            |    owner {
            |      __typename
            |      id
            |      displayname
            |      username
            |      avatar {
            |        __typename
            |        large: url(size: LARGE)
            |      }
            |    }
            |  }
            |}
            """.trimMargin())

        /**
         * Operation name.
         */
        val OPERATION_NAME: OperationName = object : OperationName {
            // Must match the operation name declared in QUERY_DOCUMENT, "query PromotedVideos".
            override fun name(): String = "PromotedVideos"
        }
    }
}
