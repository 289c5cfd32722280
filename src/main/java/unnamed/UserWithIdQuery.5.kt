package unnamed

import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseWriter
import graphql.type.CustomType

/**
 * Query for one user by id; each nested type reads and writes its fields in the order of its
 * RESPONSE_FIELDS array.
 */
class UserWithIdQuery(val id: Int) : Query<UserWithIdQuery.Data, UserWithIdQuery.Data,
    Operation.Variables> {

    /**
     * Lets a union member be written through the same marshaller call whatever its concrete type.
     */
    interface LatestReleaseLatestReleaseUnion {
        fun marshaller(): ResponseFieldMarshaller
    }

    companion object {
        /**
         * The dollar signs are escaped so the literal $id variable, not a Kotlin template, reaches
         * the server.
         */
        val QUERY_DOCUMENT: String = "" +
            "query UserWithId(\$id: Int!) {\n" +
            "  user(id: \$id) {\n" +
            "    __typename\n" +
            "    id\n" +
            "    username\n" +
            "    registeredAtDate: registeredAt\n" +
            "    latestRelease {\n" +
            "      __typename\n" +
            "      ...album\n" +
            "      ...single\n" +
            "    }\n" +
            "  }\n" +
            "}"

        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String {
                // Must match the operation name declared in QUERY_DOCUMENT.
                return "UserWithId"
            }
        }
    }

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
                // The cast holds because entry 2 is built with forCustomType.
                writer.writeCustom(RESPONSE_FIELDS[2] as ResponseField.CustomTypeField, releasedAtDate)
                writer.writeBoolean(RESPONSE_FIELDS[3], licensed)
                writer.writeString(RESPONSE_FIELDS[4], streamUrl)
                writer.writeString(RESPONSE_FIELDS[5], url)
                writer.writeObject(RESPONSE_FIELDS[6], artist.marshaller())
                writer.writeObject(RESPONSE_FIELDS[7], cover.marshaller())
                writer.writeObject(RESPONSE_FIELDS[8], metadata.marshaller())
            }
        }

        companion object {
            /**
             * Index positions are shared by marshaller and invoke, so adding or reordering a field
             * means updating both.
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

            operator fun invoke(reader: ResponseReader): AsSingle {
                // Every field declared non-null throws here if the response omits it or sends
                // null; streamUrl alone may stay null.
                val __typename = reader.readString(RESPONSE_FIELDS[0])!!
                val id = reader.readInt(RESPONSE_FIELDS[1])!!
                val releasedAtDate = reader.readCustomType<Any>(RESPONSE_FIELDS[2] as ResponseField.CustomTypeField)!!
                val licensed = reader.readBoolean(RESPONSE_FIELDS[3])!!
                val streamUrl = reader.readString(RESPONSE_FIELDS[4])
                val url = reader.readString(RESPONSE_FIELDS[5])!!
                // The inner reader parameter shadows the outer one and reads only the nested
                // object.
                val artist = reader.readObject<Artist1>(RESPONSE_FIELDS[6]) { reader ->
                    Artist1(reader)
                }!!
                val cover = reader.readObject<Cover>(RESPONSE_FIELDS[7]) { reader ->
                    Cover(reader)
                }!!
                val metadata = reader.readObject<Metadata>(RESPONSE_FIELDS[8]) { reader ->
                    Metadata(reader)
                }!!
                // The passed __typename overrides the "Single" default, which only applies to
                // direct construction.
                return AsSingle(__typename, id, releasedAtDate, licensed, streamUrl, url, artist, cover, metadata)
            }

            /**
             * Wraps invoke so the object can be passed where a ResponseFieldMapper is expected.
             */
            fun Mapper(): ResponseFieldMapper<AsSingle> = ResponseFieldMapper.invoke { reader ->
                invoke(reader)
            }
        }
    }

    data class LatestRelease(
        val __typename: String = "LatestReleaseUnion",
        val asAlbum: AsAlbum?,
        val asSingle: AsSingle?
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller.invoke { writer: ResponseWriter ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                // The fragment that did not match is null, so only the present one contributes
                // fields.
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

            operator fun invoke(reader: ResponseReader): LatestRelease {
                val __typename = reader.readString(RESPONSE_FIELDS[0])!!
                // Returns null unless __typename is Album, so at most one of asAlbum and asSingle
                // is set.
                val asAlbum = reader.readFragment<AsAlbum>(RESPONSE_FIELDS[1]) { reader ->
                    AsAlbum(reader)
                }
                val asSingle = reader.readFragment<AsSingle>(RESPONSE_FIELDS[2]) { reader ->
                    AsSingle(reader)
                }
                return LatestRelease(__typename, asAlbum, asSingle)
            }

            fun Mapper(): ResponseFieldMapper<LatestRelease> = ResponseFieldMapper.invoke { reader ->
                invoke(reader)
            }
        }
    }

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
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("large", "large", null, false, null)
            )

            operator fun invoke(reader: ResponseReader): FrontCover1 {
                val __typename = reader.readString(RESPONSE_FIELDS[0])!!
                // Throws if large is missing or null, as it is declared non-null.
                val large = reader.readString(RESPONSE_FIELDS[1])!!
                return FrontCover1(__typename, large)
            }

            fun Mapper(): ResponseFieldMapper<FrontCover1> = ResponseFieldMapper.invoke { reader ->
                invoke(reader)
            }
        }
    }
}
