/*
 * Describes a GraphQL query for one page of videos. It takes optional cursor and page-size
 * variables and turns the response into a tree of immutable data classes. On the request side,
 * variables() exposes only the inputs that are defined, and each composeRequestBody hands this
 * operation and the minified QUERY_DOCUMENT to OperationRequestBodyComposer. On the response side,
 * each parse overload feeds bytes to SimpleOperationResponseParser, which calls
 * responseFieldMapper to build Data; Data reads Videos, which reads PageInfo and Edge, then Node,
 * Thumbnail, Owner and Avatar. In every nested class, the reader and the marshaller share one
 * private RESPONSE_FIELDS array by index, so both must stay in step with the selection set in
 * QUERY_DOCUMENT.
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
import graphql.type.CustomType
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName",
    "RedundantVisibilityModifier","RedundantUnitReturnType", "PLATFORM_CLASS_MAPPED_TO_KOTLIN",
    "UNUSED_VARIABLE", "REDUNDANT_NULLABLE", "RemoveExplicitTypeArguments", "PrivatePropertyName")

/**
 * Both constructor inputs default to Input.absent(), which is not defined, so an unset variable is
 * left out of the request instead of being sent as null. Equality and copy() cover only cursor and
 * first, because variables is declared in the class body.
 */
data class NewVideosQuery(
    val cursor: Input<String> = Input.absent(),
    val first: Input<Int> = Input.absent()
) : Query<NewVideosQuery.Data, NewVideosQuery.Data, Operation.Variables> {
    override fun operationId(): String = OPERATION_ID

    /**
     * Data serves as both the raw and the wrapped type parameter of Query, so no conversion is
     * needed here.
     */
    override fun wrapData(data: Data?): Data? = data

    override fun queryDocument(): String = QUERY_DOCUMENT

    override fun name(): OperationName = OPERATION_NAME

    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        // Adds an entry only for a defined input. For example, NewVideosQuery(first =
        // Input.fromNullable(10)) yields {"first": 10} with no cursor key. An input that is
        // defined but holds null still adds its key, mapped to null.
        override fun valueMap(): Map<String, Any?> {
            val result = mutableMapOf<String, Any?>()
            if (cursor.defined) {
                result["cursor"] = cursor.value
            }
            if (first.defined) {
                result["first"] = first.value
            }
            return result
    }

        // Writes the same defined inputs in the same order as valueMap. Change both together so
        // the map view and the serialized view cannot disagree.
        override fun marshaller(): InputFieldMarshaller = object : InputFieldMarshaller {
            override fun marshal(writer: InputFieldWriter) {
                if (cursor.defined) {
                    writer.writeString("cursor", cursor.value)
                }
                if (first.defined) {
                    writer.writeInt("first", first.value)
                }
            }
        }
    }

    override fun variables(): Operation.Variables = variables

    /**
     * Root mapper used by the parser. It receives the reader at the response's data object and
     * builds Data through Data's companion invoke.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<Data> =
            ResponseFieldMapper { Data(it) }

    /**
     * With no adapters given, ScalarTypeAdapters.DEFAULT decides how custom scalars such as
     * publishedAt are decoded.
     */
    override fun parse(source: BufferedSource): Response<Data> = SimpleOperationResponseParser.parse(source, this, ScalarTypeAdapters.DEFAULT)
        
    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data>
            = SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

    /**
     * ByteString input is copied into a fresh okio Buffer, so it goes through the same
     * BufferedSource parsing path as the overloads above.
     */
    override fun parse(byteString: ByteString): Response<Data> = SimpleOperationResponseParser.parse(Buffer().write(byteString), this, ScalarTypeAdapters.DEFAULT)
          
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data>
            = SimpleOperationResponseParser.parse(Buffer().write(byteString), this, scalarTypeAdapters)


    /**
     * With these defaults the body carries the full query text (withQueryDocument = true) and does
     * not request automatic query persistence.
     */
    override fun composeRequestBody(): ByteString = OperationRequestBodyComposer.compose(
        operation = this,
        autoPersistQueries = false,
        withQueryDocument = true,
        scalarTypeAdapters = ScalarTypeAdapters.DEFAULT
    )

    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString = OperationRequestBodyComposer.compose(
        operation = this,
        autoPersistQueries = false,
        withQueryDocument = true,
        scalarTypeAdapters = scalarTypeAdapters
    )

    /**
     * Lets the caller choose whether to persist the query automatically and whether to include the
     * document text. The other two overloads fix these to false and true.
     */
    override fun composeRequestBody(
        autoPersistQueries: Boolean,
        withQueryDocument: Boolean,
        scalarTypeAdapters: ScalarTypeAdapters
    ): ByteString = OperationRequestBodyComposer.compose(
        operation = this,
        autoPersistQueries = autoPersistQueries,
        withQueryDocument = withQueryDocument,
        scalarTypeAdapters = scalarTypeAdapters
    )
    

    /**
     * tenEighty holds the aliased url field, requested with resolution "1080". The reader and
     * writer use the alias as the response key.
     */
    data class Thumbnail(
        val __typename: String = """VideoThumbnail""",
        val tenEighty: String?
    ) {
        // Writes fields in RESPONSE_FIELDS order, so the output mirrors what the reader expects.
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
            writer -> 
                writer.writeString(RESPONSE_FIELDS[0], this.__typename)
            writer.writeString(RESPONSE_FIELDS[1], this.tenEighty)
        }

        companion object {
             fun Mapper(): ResponseFieldMapper<Thumbnail> =  ResponseFieldMapper { invoke(it) }
            

           /**
            * __typename!! throws NullPointerException if the response lacks it, matching the
            * non-optional flag in RESPONSE_FIELDS. tenEighty is allowed to be null.
            */
           operator fun invoke(reader: ResponseReader): Thumbnail = run {
                val __typename = reader.readString(RESPONSE_FIELDS[0])
                val tenEighty = reader.readString(RESPONSE_FIELDS[1])
               Thumbnail(
                    __typename = __typename!!,
                    tenEighty = tenEighty
                )
            }
            
            /**
             * Each entry gives the response name (alias), the schema field name, the argument map
             * and whether the field is optional. Index 0 is required __typename and index 1 is the
             * optional aliased url.
             */
            private val RESPONSE_FIELDS = arrayOf(ResponseField.forString("__typename",
                    """__typename""", null, false, null),
                    ResponseField.forString("tenEighty", """url""", mapOf<String, Any?>(
                    "resolution" to "1080"),
                    true, null))
        }
    }

    /**
     * Same shape as Thumbnail: large is the alias for url requested with size LARGE, and it may be
     * null.
     */
    data class Avatar(
        val __typename: String = """Avatar""",
        val large: String?
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
            writer -> 
                writer.writeString(RESPONSE_FIELDS[0], this.__typename)
            writer.writeString(RESPONSE_FIELDS[1], this.large)
        }

        companion object {
             fun Mapper(): ResponseFieldMapper<Avatar> =  ResponseFieldMapper { invoke(it) }
            

           /**
            * Only __typename is forced non-null; a missing large simply yields a null property.
            */
           operator fun invoke(reader: ResponseReader): Avatar = run {
                val __typename = reader.readString(RESPONSE_FIELDS[0])
                val large = reader.readString(RESPONSE_FIELDS[1])
               Avatar(
                    __typename = __typename!!,
                    large = large
                )
            }
            
            /**
             * The argument map stores the size as the string "LARGE", while the query text passes
             * it as the bare literal LARGE.
             */
            private val RESPONSE_FIELDS = arrayOf(ResponseField.forString("__typename",
                    """__typename""", null, false, null),
                    ResponseField.forString("large", """url""", mapOf<String, Any?>(
                    "size" to "LARGE"),
                    true, null))
        }
    }

    /**
     * Required owner of a Node. Only avatar may be absent.
     */
    data class Owner(
        val __typename: String = """Artist""",
        val id: Int,
        val displayname: String,
        val username: String,
        val avatar: NewVideosQuery.Avatar?
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
            writer -> 
                writer.writeString(RESPONSE_FIELDS[0], this.__typename)
            writer.writeInt(RESPONSE_FIELDS[1], this.id)
            writer.writeString(RESPONSE_FIELDS[2], this.displayname)
            writer.writeString(RESPONSE_FIELDS[3], this.username)
            // When avatar is null, null is passed instead of a marshaller, so the writer records a
            // null object for that field.
            writer.writeObject(RESPONSE_FIELDS[4], avatar?.marshaller())
        }

        companion object {
             fun Mapper(): ResponseFieldMapper<Owner> =  ResponseFieldMapper { invoke(it) }
            

           /**
            * id, displayname and username are forced with !!. A response missing any of them
            * throws NullPointerException instead of yielding a partial Owner. The avatar
            * sub-object is read by Avatar's own invoke.
            */
           operator fun invoke(reader: ResponseReader): Owner = run {
                val __typename = reader.readString(RESPONSE_FIELDS[0])
                val id = reader.readInt(RESPONSE_FIELDS[1])
                val displayname = reader.readString(RESPONSE_FIELDS[2])
                val username = reader.readString(RESPONSE_FIELDS[3])
                val avatar = reader.readObject<Avatar>(RESPONSE_FIELDS[4]) { 
                    Avatar(it)
                }
               Owner(
                    __typename = __typename!!,
                    id = id!!,
                    displayname = displayname!!,
                    username = username!!,
                    avatar = avatar
                )
            }
            
            private val RESPONSE_FIELDS = arrayOf(ResponseField.forString("__typename",
                    """__typename""", null, false, null),
                    ResponseField.forInt("id", """id""", null, false, null),
                    ResponseField.forString("displayname", """displayname""", null, false,
                    null),
                    ResponseField.forString("username", """username""", null, false, null),
                    ResponseField.forObject("avatar", """avatar""", null, true, null))
        }
    }

    /**
     * publishedAt is typed Any? because it is a custom scalar. Its runtime type depends on the
     * ScalarTypeAdapters passed to parse or composeRequestBody.
     */
    data class Node(
        val __typename: String = """Video""",
        val id: Int,
        val title: String?,
        val duration: Int?,
        val url: String,
        val publishedAt: Any?,
        val thumbnail: NewVideosQuery.Thumbnail?,
        val owner: Owner
    ) {
        /**
         * Nullable scalars (title, duration, publishedAt) are written as null when absent. The
         * nested thumbnail and owner delegate to their own marshallers.
         */
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
            writer -> 
                writer.writeString(RESPONSE_FIELDS[0], this.__typename)
            writer.writeInt(RESPONSE_FIELDS[1], this.id)
            writer.writeString(RESPONSE_FIELDS[2], this.title)
            writer.writeInt(RESPONSE_FIELDS[3], this.duration)
            writer.writeString(RESPONSE_FIELDS[4], this.url)
            // The cast needs index 5 to remain the forCustomType entry; reordering RESPONSE_FIELDS
            // would make it throw ClassCastException here and in the reader.
            writer.writeCustom(RESPONSE_FIELDS[5] as ResponseField.CustomTypeField, publishedAt)
            writer.writeObject(RESPONSE_FIELDS[6], thumbnail?.marshaller())
            writer.writeObject(RESPONSE_FIELDS[7], owner.marshaller())
        }

        companion object {
             fun Mapper(): ResponseFieldMapper<Node> =  ResponseFieldMapper { invoke(it) }
            

           /**
            * Reads fields in array order. id, url and owner are required and forced with !!, while
            * title, duration, publishedAt and thumbnail may be null.
            */
           operator fun invoke(reader: ResponseReader): Node = run {
                val __typename = reader.readString(RESPONSE_FIELDS[0])
                val id = reader.readInt(RESPONSE_FIELDS[1])
                val title = reader.readString(RESPONSE_FIELDS[2])
                val duration = reader.readInt(RESPONSE_FIELDS[3])
                val url = reader.readString(RESPONSE_FIELDS[4])
                val publishedAt = reader.readCustomType<Any>(RESPONSE_FIELDS[5] as
                        ResponseField.CustomTypeField)
                val thumbnail = reader.readObject<Thumbnail>(RESPONSE_FIELDS[6]) { 
                    Thumbnail(it)
                }
                // owner is declared non-optional, so a video whose owner is null makes owner!!
                // throw and aborts the whole parse rather than skipping that edge.
                val owner = reader.readObject<Owner>(RESPONSE_FIELDS[7]) { 
                    Owner(it)
                }
               Node(
                    __typename = __typename!!,
                    id = id!!,
                    title = title,
                    duration = duration,
                    url = url!!,
                    publishedAt = publishedAt,
                    thumbnail = thumbnail,
                    owner = owner!!
                )
            }
            
            /**
             * The publishedAt entry ties the field to CustomType.ISO8601DATETIME, which selects
             * the scalar adapter used for it.
             */
            private val RESPONSE_FIELDS = arrayOf(ResponseField.forString("__typename",
                    """__typename""", null, false, null),
                    ResponseField.forInt("id", """id""", null, false, null),
                    ResponseField.forString("title", """title""", null, true, null),
                    ResponseField.forInt("duration", """duration""", null, true, null),
                    ResponseField.forString("url", """url""", null, false, null),
                    ResponseField.forCustomType("publishedAt", """publishedAt""", null, true,
                    CustomType.ISO8601DATETIME, null), ResponseField.forObject("thumbnail",
                    """thumbnail""", null, true, null), ResponseField.forObject("owner",
                    """owner""", null, false, null))
        }
    }

    /**
     * One page entry: cursor is required and can be passed back as the cursor input to fetch the
     * next page, while node may be null.
     */
    data class Edge(
        val __typename: String = """VideoEdge""",
        val cursor: String,
        val node: NewVideosQuery.Node?
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
            writer -> 
                writer.writeString(RESPONSE_FIELDS[0], this.__typename)
            writer.writeString(RESPONSE_FIELDS[1], this.cursor)
            writer.writeObject(RESPONSE_FIELDS[2], node?.marshaller())
        }

        companion object {
             fun Mapper(): ResponseFieldMapper<Edge> =  ResponseFieldMapper { invoke(it) }
            

           /**
            * cursor!! throws if the edge has no cursor; a null node is kept as null.
            */
           operator fun invoke(reader: ResponseReader): Edge = run {
                val __typename = reader.readString(RESPONSE_FIELDS[0])
                val cursor = reader.readString(RESPONSE_FIELDS[1])
                val node = reader.readObject<Node>(RESPONSE_FIELDS[2]) { 
                    Node(it)
                }
               Edge(
                    __typename = __typename!!,
                    cursor = cursor!!,
                    node = node
                )
            }
            
            private val RESPONSE_FIELDS = arrayOf(ResponseField.forString("__typename",
                    """__typename""", null, false, null),
                    ResponseField.forString("cursor", """cursor""", null, false, null),
                    ResponseField.forObject("node", """node""", null, true, null))
        }
    }

    /**
     * edges is List<Edge?>?: both the list itself and each element may be null. pageInfo is
     * required.
     */
    data class Videos(
        val __typename: String = """VideoConnection""",
        val pageInfo: PageInfo,
        val edges: List<Edge?>?
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
            writer -> 
                writer.writeString(RESPONSE_FIELDS[0], this.__typename)
            writer.writeObject(RESPONSE_FIELDS[1], pageInfo.marshaller())
            // A null edges list is passed to writeList as null. Inside, each null element becomes
            // a null object entry, so list positions are kept.
            writer.writeList(RESPONSE_FIELDS[2], edges) { value, listItemWriter ->
                value?.forEach { value ->
                    listItemWriter.writeObject(value?.marshaller())
                }
            }
        }

        companion object {
             fun Mapper(): ResponseFieldMapper<Videos> =  ResponseFieldMapper { invoke(it) }
            

           /**
            * pageInfo!! throws when the page info is missing. Each list item is read as an Edge
            * object, and a null item stays null.
            */
           operator fun invoke(reader: ResponseReader): Videos = run {
                val __typename = reader.readString(RESPONSE_FIELDS[0])
                val pageInfo = reader.readObject<PageInfo>(RESPONSE_FIELDS[1]) { 
                    PageInfo(it)
                }
                val edges = reader.readList<Edge>(RESPONSE_FIELDS[2]) {
                    it.readObject<Edge> { Edge(it) }
                }
               Videos(
                    __typename = __typename!!,
                    pageInfo = pageInfo!!,
                    edges = edges
                )
            }
            
            private val RESPONSE_FIELDS = arrayOf(ResponseField.forString("__typename",
                    """__typename""", null, false, null), ResponseField.forObject("pageInfo",
                    """pageInfo""", null, false, null), ResponseField.forList("edges",
                    """edges""", null, true, null))
        }
    }

    /**
     * hasNextPage is non-null, so callers can rely on it to decide whether another page exists.
     */
    data class PageInfo(
        val __typename: String = """PageInfo""",
        val hasNextPage: Boolean
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
            writer -> 
                writer.writeString(RESPONSE_FIELDS[0], this.__typename)
            writer.writeBoolean(RESPONSE_FIELDS[1], this.hasNextPage)
        }

        companion object {
             fun Mapper(): ResponseFieldMapper<PageInfo> =  ResponseFieldMapper { invoke(it) }
            

           operator fun invoke(reader: ResponseReader): PageInfo = run {
                val __typename = reader.readString(RESPONSE_FIELDS[0])
                // readBoolean returns a nullable value, and !! turns a missing hasNextPage into a
                // NullPointerException.
                val hasNextPage = reader.readBoolean(RESPONSE_FIELDS[1])
               PageInfo(
                    __typename = __typename!!,
                    hasNextPage = hasNextPage!!
                )
            }
            
            private val RESPONSE_FIELDS = arrayOf(ResponseField.forString("__typename",
                    """__typename""", null, false, null), ResponseField.forBoolean("hasNextPage",
                    """hasNextPage""", null, false, null))
        }
    }

    /**
     * Root of the parsed response. videos is nullable, so a response without it still produces
     * Data.
     */
    data class Data(
        val videos: NewVideosQuery.Videos?
    ) : Operation.Data {
        /**
         * Marshals the whole tree from the root by delegating to Videos, which in turn delegates
         * to its children.
         */
        override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
            writer -> 
                writer.writeObject(RESPONSE_FIELDS[0], videos?.marshaller())
        }

        companion object {
             fun Mapper(): ResponseFieldMapper<Data> =  ResponseFieldMapper { invoke(it) }
            

           operator fun invoke(reader: ResponseReader): Data = run {
                val videos = reader.readObject<Videos>(RESPONSE_FIELDS[0]) { 
                    Videos(it)
                }
               Data(
                    videos = videos)
            }
            
            /**
             * The argument map binds the field's after argument to the variable named cursor and
             * first to the variable named first. These names must match the keys produced by
             * valueMap.
             */
            private val RESPONSE_FIELDS = arrayOf(ResponseField.forObject("videos",
                    """videos""", mapOf<String, Any?>(
                    "after" to mapOf<String, Any?>(
                        "kind" to "Variable",
                        "variableName" to "cursor"
                    ),
                    "first" to mapOf<String, Any?>(
                        "kind" to "Variable",
                        "variableName" to "first")), true, null))
        }
    }

    companion object {
        /**
         * Fixed identifier returned by operationId(). It is kept as an opaque constant and is
         * never derived from the document at runtime.
         */
        const val OPERATION_ID: String = """8f8b50637943cd36864b11dd789a547f8c050b8d0c3f76cd78c2adf5fc549001"""

        /**
         * Inside the raw string, ${"$"} inserts a literal dollar sign, because a bare $ would
         * start a Kotlin template. trimMargin removes everything up to each leading |, and the
         * minified text is computed once when the companion is initialized.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
                """query NewVideos(${"$"}cursor: String, ${"$"}first: Int) {
                  |  videos(after: ${"$"}cursor, first: ${"$"}first) {
                  |    __typename
                  |    pageInfo {
                  |      __typename
                  |      hasNextPage
                  |    }
                  |    edges {
                  |      __typename
                  |      cursor
                  |      node {
                  |        __typename
                  |        id
                  |        title
                  |        duration
                  |        url
                  |        publishedAt
                  |        thumbnail {
                  |          __typename
                  |          tenEighty: url(resolution: "1080")
                  |        }
                  |        owner {
                  |          __typename
                  |          id
                  |          displayname
                  |          username
                  |          avatar {
                  |            __typename
                  |            large: url(size: LARGE)
                  |          }
                  |        }
                  |      }
                  |    }
                  |  }
                  |}""".trimMargin()
      )

        /**
         * The name returned here matches the operation name NewVideos declared in QUERY_DOCUMENT.
         */
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String = """NewVideos"""
        }
    }
}
