package unnamed

import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseWriter
import graphql.type.CustomType

/**
 * Query for one user by id. The result is read as UserWithId, which is either an artist or a
 * label.
 */
class UserWithIdQuery(val id: Int) : Query<UserWithIdQuery.Data, UserWithIdQuery.Data, Operation.Variables> {

    data class UserWithId(
            val __typename: String = "UserUnion",
            val asArtist: AsArtist?,
            val asLabel: AsLabel?
    ) {
        /**
         * __typename is written first. Each fragment is then written from whichever of asArtist or
         * asLabel is set.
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
             * Index 0 holds __typename. Indices 1 and 2 are fragments gated by type conditions
             * "Artist" and "Label". The reader fills a fragment only when __typename matches its
             * condition, so a response sets at most one of asArtist and asLabel.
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
             * Reads follow RESPONSE_FIELDS order. A missing __typename throws NullPointerException
             * through !!.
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

    interface UserWithIdUserUnion {
        fun marshaller(): ResponseFieldMarshaller
    }

    /**
     * The default __typename only applies to direct construction, because invoke always passes the
     * value it read.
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
            // writeCustom needs a CustomTypeField. This cast holds only while the index points at
            // a forCustomType entry.
            writer.writeCustom(RESPONSE_FIELDS[4] as ResponseField.CustomTypeField, location)
            writer.writeInt(RESPONSE_FIELDS[5], followerCount)
            writer.writeCustom(RESPONSE_FIELDS[6] as ResponseField.CustomTypeField, instagram)
            writer.writeCustom(RESPONSE_FIELDS[7] as ResponseField.CustomTypeField, twitter)
            writer.writeCustom(RESPONSE_FIELDS[8] as ResponseField.CustomTypeField, website)
            writer.writeString(RESPONSE_FIELDS[9], url)
            writer.writeBoolean(RESPONSE_FIELDS[10], verified)
            writer.writeObject(RESPONSE_FIELDS[11], avatar?.marshaller())
            writer.writeObject(RESPONSE_FIELDS[12], artists.marshaller())
        }

        companion object {
            /**
             * marshaller and invoke both address these fields by index. Reordering or inserting an
             * entry changes what both read and write. Only location, instagram, twitter, website
             * and avatar are optional.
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
             * Every non-optional field is asserted with !!. A null or absent value throws instead
             * of being defaulted. The optional custom fields and avatar may come back null.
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
}
