package unnamed

import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import graphql.type.CustomType

/**
 * The query takes no variables, so the plain Operation.Variables type is used.
 */
class UserWithUsernameQuery :
    Query<UserWithUsernameQuery.Data, UserWithUsernameQuery.Data, Operation.Variables> {

    companion object {
        /**
         * Field selections here must line up with the RESPONSE_FIELDS of each response class; a
         * field added to the document but not to those arrays is never read.
         */
        val QUERY_DOCUMENT: String = ("query UserWithUsername{\n"
                + "  user(username: \"unnamed\") {\n"
                + "    ...userWithUsername\n"
                + "  }\n"
                + "}\n"
                + "fragment userWithUsername on User {\n"
                + "  __typename\n"
                + "  profile {\n"
                + "    __typename\n"
                + "    absolutePath\n"
                + "  }\n"
                + "  id\n"
                + "  displayName\n"
                + "  username\n"
                + "  isCurrentUser\n"
                + "  biography\n"
                + "  latestRelease {\n"
                + "    __typename\n"
                + "    ... on Album {\n"
                + "      id\n"
                + "      title\n"
                + "      releasedAt\n"
                + "      slug\n"
                + "      artists {\n"
                + "        __typename\n"
                + "        id\n"
                + "        displayname\n"
                + "      }\n"
                + "      frontCover {\n"
                + "        __typename\n"
                + "        medium\n"
                + "        large\n"
                + "      }\n"
                + "    }\n"
                + "    ... on Track {\n"
                + "      id\n"
                + "      title\n"
                + "      album {\n"
                + "        __typename\n"
                + "        title\n"
                + "        releasedAt\n"
                + "        slug\n"
                + "        artists {\n"
                + "          __typename\n"
                + "          id\n"
                + "          displayname\n"
                + "        }\n"
                + "        frontCover {\n"
                + "          __typename\n"
                + "          medium\n"
                + "          large\n"
                + "        }\n"
                + "      }\n"
                + "    }\n"
                + "  }\n"
                + "}")

        /**
         * Must equal the operation name declared in QUERY_DOCUMENT ("UserWithUsername").
         */
        val OPERATION_NAME: OperationName =
            object : OperationName {
                override fun name(): String {
                    return "UserWithUsername"
                }
            }
    }

    /**
     * Common type for the possible shapes of latestRelease, each of which can serialize itself
     * back through marshaller().
     */
    interface LatestReleaseLatestReleaseUnion {
        fun marshaller(): ResponseFieldMarshaller
    }

    /**
     * The __typename default applies only when built by hand; invoke() always passes the value
     * read from the response.
     */
    data class FrontCover(
        val __typename: String = "Cover",
        val medium: String,
        val large: String
    ) {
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
             * Indices here are positional: marshaller() writes and invoke() reads by slot 0–2, so
             * reordering this array without updating both would swap medium and large.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename",
                    "__typename", null, false, null), ResponseField.forString("medium", "medium", null,
                    false, null), ResponseField.forString("large", "large", null, false, null))

            operator fun invoke(reader: ResponseReader): FrontCover {
                // A null for any of these non-null fields throws a NullPointerException, failing
                // the whole parse rather than yielding a partial FrontCover.
                val __typename = reader.readString(RESPONSE_FIELDS[0])!!
                val medium = reader.readString(RESPONSE_FIELDS[1])!!
                val large = reader.readString(RESPONSE_FIELDS[2])!!
                return FrontCover(__typename, medium, large)
            }

            /**
             * Returns a fresh mapper on each call, delegating to invoke().
             */
            fun Mapper(): ResponseFieldMapper<FrontCover> = ResponseFieldMapper { FrontCover.invoke(it) }
        }
    }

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
            return ResponseFieldMarshaller {
                writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                writer.writeInt(RESPONSE_FIELDS[1], id)
                writer.writeString(RESPONSE_FIELDS[2], title)
                // forCustomType builds a CustomTypeField, but the array is typed as ResponseField,
                // so the cast is needed to reach writeCustom and readCustomType.
                writer.writeCustom(RESPONSE_FIELDS[3] as ResponseField.CustomTypeField, releasedAt)
                writer.writeString(RESPONSE_FIELDS[4], slug)
                // On writing, a null list writes no items instead of throwing, though artists is
                // non-null in this class.
                writer.writeList(RESPONSE_FIELDS[5], artists) {
                    value, listItemWriter ->
                    value?.forEach { listItemWriter.writeObject(it.marshaller()) }
                }
                writer.writeObject(RESPONSE_FIELDS[6], frontCover.marshaller())
            }
        }

        companion object {
            /**
             * Slot 3 is the only nullable field (optional flag true) and the only custom type.
             * Every other slot is required, matching the !! reads in invoke().
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename",
                    "__typename", null, false, null), ResponseField.forInt("id", "id", null, false,
                    null), ResponseField.forString("title", "title", null, false, null),
                    ResponseField.forCustomType("releasedAt", "releasedAt", null, true,
                    CustomType.ISO8601DATETIME, null), ResponseField.forString("slug", "slug", null,
                    false, null), ResponseField.forList("artists", "artists", null, false, null),
                    ResponseField.forObject("frontCover", "frontCover", null, false, null))

            operator fun invoke(reader: ResponseReader): AsAlbum {
                val __typename = reader.readString(RESPONSE_FIELDS[0])!!
                val id = reader.readInt(RESPONSE_FIELDS[1])!!
                val title = reader.readString(RESPONSE_FIELDS[2])!!
                // No !! here because releasedAt may be absent; the value comes back as Any? and is
                // not converted to a date type by this class.
                val releasedAt = reader.readCustomType<Any>(RESPONSE_FIELDS[3] as
                        ResponseField.CustomTypeField)
                val slug = reader.readString(RESPONSE_FIELDS[4])!!
                // Both the list and each element are forced non-null. An empty list is accepted,
                // but a null list or a single null artist throws.
                val artists = reader.readList<Artist>(RESPONSE_FIELDS[5]) {
                    reader -> reader.readObject<Artist>{
                    reader -> Artist.invoke(reader)
                    }
                }!!.map { it!! }
                val frontCover = reader.readObject<FrontCover>(RESPONSE_FIELDS[6]) {
                    reader -> FrontCover.invoke(reader)
                }!!
                return AsAlbum(__typename, id, title, releasedAt, slug, artists, frontCover)
            }

            fun Mapper(): ResponseFieldMapper<AsAlbum> = ResponseFieldMapper { AsAlbum.invoke(it) }
        }
    }

    data class Artist1(
        val __typename: String = "Artist",
        val id: Int,
        val displayname: String
    ) {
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

            operator fun invoke(reader: ResponseReader): Artist1 {
                val __typename = reader.readString(RESPONSE_FIELDS[0])!!
                val id = reader.readInt(RESPONSE_FIELDS[1])!!
                val displayname = reader.readString(RESPONSE_FIELDS[2])!!
                return Artist1(__typename, id, displayname)
            }

            fun Mapper(): ResponseFieldMapper<Artist1> = ResponseFieldMapper { Artist1.invoke(it) }
        }
    }
}
