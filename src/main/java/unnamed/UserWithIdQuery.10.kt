package unnamed

import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseWriter

// This file is an excerpt of the UserWithIdQuery class. It shows the companion and the nested result
// types for the avatars, the artist nodes and the artist list, with their field lists, marshalling
// and reading code.
// Members used here but declared in other parts of the class:
//   the Data type and the members of Query
//   the companion's init block, which assigns QUERY_DOCUMENT and OPERATION_NAME
class UserWithIdQuery(val id: Int) : Query<UserWithIdQuery.Data, UserWithIdQuery.Data, Operation.Variables> {
    data class Avatar2(val __typename: String = "Avatar", val large: String?) {
        companion object {
            /**
             * Order matters: invoke and the marshaller address these fields by index, so entry 0
             * is always __typename and entry 1 the url value. The response key is "large" while
             * the schema field is "url" called with size LARGE, which is why the property is named
             * large.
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

            /**
             * Each call returns a new mapper that builds an Avatar2 through invoke.
             */
            fun Mapper(): ResponseFieldMapper<Avatar2> {
                return ResponseFieldMapper.invoke { reader ->
                    Avatar2(reader)
                }
            }

            /**
             * The !! throws if the response carries a null __typename; large is optional and may
             * be null.
             */
            operator fun invoke(reader: ResponseReader): Avatar2 {
                return Avatar2(
                    reader.readString(RESPONSE_FIELDS[0])!!,
                    reader.readString(RESPONSE_FIELDS[1])
                )
            }
        }

        fun marshaller(): ResponseFieldMarshaller {
            return object : ResponseFieldMarshaller {
                override fun marshal(writer: ResponseWriter) {
                    writer.writeString(RESPONSE_FIELDS[0], this@Avatar2.__typename)
                    writer.writeString(RESPONSE_FIELDS[1], this@Avatar2.large)
                }
            }
        }
    }

    data class Avatar3(val __typename: String = "Avatar", val large: String?) {
        companion object {
            /**
             * Same field list as Avatar2; both ask for url with size LARGE under the response key
             * "large".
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

    data class Node4(
        val __typename: String = "Artist",
        val id: Int,
        val username: String,
        val displayname: String,
        val avatar: Avatar3?
    ) {
        companion object {
            /**
             * Only avatar is declared optional here, matching the nullable Avatar3 property; index
             * 4 is shared with the marshaller.
             */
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

            /**
             * Arguments follow RESPONSE_FIELDS order. The !! on the first four fields throws when
             * any of them is null, while a null avatar object gives a null Avatar3.
             */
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
                    // Writes follow the same index order as RESPONSE_FIELDS so each value lands
                    // under its declared response key.
                    writer.writeString(RESPONSE_FIELDS[0], this@Node4.__typename)
                    writer.writeInt(RESPONSE_FIELDS[1], this@Node4.id)
                    writer.writeString(RESPONSE_FIELDS[2], this@Node4.username)
                    writer.writeString(RESPONSE_FIELDS[3], this@Node4.displayname)
                    val field = RESPONSE_FIELDS[4]
                    val avatar2 = this@Node4.avatar
                    // A missing avatar is written as an explicit null object rather than left out.
                    writer.writeObject(field, if (avatar2 != null) avatar2.marshaller() else null)
                }
            }
        }
    }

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
             * Both the nodes list and each of its entries are nullable, so callers must handle a
             * null list as well as null items.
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

    companion object {
        val QUERY_DOCUMENT: String
        val OPERATION_NAME: OperationName
    }
}
