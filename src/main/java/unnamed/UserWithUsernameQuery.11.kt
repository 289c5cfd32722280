package unnamed

import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseWriter
import graphql.type.CustomType

@Suppress("NAME_SHADOWING", "PackageDirectoryMismatch", "unused", "UNCHECKED_CAST", "ClassName")
class UserWithUsernameQuery(
  val username: String
) : Query<UserWithUsernameQuery.Data, UserWithUsernameQuery.Data, Operation.Variables> {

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
    val avatar: Avatar1?,
    val artists: Artists
  ) : UserUserUnion {
    override fun marshaller(): ResponseFieldMarshaller {
      return object : ResponseFieldMarshaller {
        override fun marshal(writer: ResponseWriter) {
          writer.writeString(RESPONSE_FIELDS[0], this@AsLabel.__typename)
          writer.writeInt(RESPONSE_FIELDS[1], this@AsLabel.id)
          writer.writeString(RESPONSE_FIELDS[2], this@AsLabel.username)
          writer.writeString(RESPONSE_FIELDS[3], this@AsLabel.displayname)
          // The cast is needed because the array is typed as plain ResponseField. It always
          // succeeds here because index 4 is built with forCustomType, as are 6, 7 and 8.
          writer.writeCustom(RESPONSE_FIELDS[4] as ResponseField.CustomTypeField, this@AsLabel.location)
          writer.writeInt(RESPONSE_FIELDS[5], this@AsLabel.followerCount)
          writer.writeCustom(RESPONSE_FIELDS[6] as ResponseField.CustomTypeField, this@AsLabel.instagram)
          writer.writeCustom(RESPONSE_FIELDS[7] as ResponseField.CustomTypeField, this@AsLabel.twitter)
          writer.writeCustom(RESPONSE_FIELDS[8] as ResponseField.CustomTypeField, this@AsLabel.website)
          writer.writeString(RESPONSE_FIELDS[9], this@AsLabel.url)
          writer.writeBoolean(RESPONSE_FIELDS[10], this@AsLabel.verified)
          // A null avatar passes a null marshaller, so the field is written as null rather than
          // skipped.
          writer.writeObject(RESPONSE_FIELDS[11], this@AsLabel.avatar?.marshaller())
          writer.writeObject(RESPONSE_FIELDS[12], this@AsLabel.artists.marshaller())
        }
      }
    }

    companion object {
      /**
       * Index order is a contract: marshal() and invoke() both address fields by position, so
       * inserting or reordering an entry shifts every later index. The nullable flag is true only
       * for location, instagram, twitter, website and avatar.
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
       * Each `!!` throws a NullPointerException if a non-nullable field comes back null. avatar is
       * read without it and may be null, while artists must be present.
       */
      operator fun invoke(reader: ResponseReader): AsLabel = reader.run {
        AsLabel(
          readString(RESPONSE_FIELDS[0])!!,
          readInt(RESPONSE_FIELDS[1])!!,
          readString(RESPONSE_FIELDS[2])!!,
          readString(RESPONSE_FIELDS[3])!!,
          readCustomType<kotlin.Any>(RESPONSE_FIELDS[4] as ResponseField.CustomTypeField),
          readInt(RESPONSE_FIELDS[5])!!,
          readCustomType<kotlin.Any>(RESPONSE_FIELDS[6] as ResponseField.CustomTypeField),
          readCustomType<kotlin.Any>(RESPONSE_FIELDS[7] as ResponseField.CustomTypeField),
          readCustomType<kotlin.Any>(RESPONSE_FIELDS[8] as ResponseField.CustomTypeField),
          readString(RESPONSE_FIELDS[9])!!,
          readBoolean(RESPONSE_FIELDS[10])!!,
          readObject<Avatar1>(RESPONSE_FIELDS[11], { reader ->
            Avatar1(reader)
          }),
          readObject<Artists>(RESPONSE_FIELDS[12], { reader ->
            Artists(reader)
          })!!
        )
      }

      fun Mapper(): ResponseFieldMapper<AsLabel> = ResponseFieldMapper { reader -> invoke(reader) }
    }
  }

  data class User(
    val __typename: String = "UserUnion",
    val asArtist: AsArtist?,
    val asLabel: AsLabel?
  ) {
    /**
     * Fragments write their own __typename and fields into the same object as the User's
     * __typename.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@User.__typename)
      writer.writeFragment(this@User.asArtist?.marshaller())
      writer.writeFragment(this@User.asLabel?.marshaller())
    }

    companion object {
      // The fragment fields are only read when __typename matches their type condition.
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forFragment("__typename", "__typename", listOf(
              ResponseField.Condition.typeCondition(arrayOf("Artist")))),
        ResponseField.forFragment("__typename", "__typename", listOf(
              ResponseField.Condition.typeCondition(arrayOf("Label"))))
      )

      /**
       * With __typename "Label", asLabel is filled and asArtist stays null. With any typename
       * other than Artist or Label, both stay null.
       */
      operator fun invoke(reader: ResponseReader): User = reader.run {
        User(
          readString(RESPONSE_FIELDS[0])!!,
          readFragment<AsArtist>(RESPONSE_FIELDS[1], { reader ->
            AsArtist(reader)
          }),
          readFragment<AsLabel>(RESPONSE_FIELDS[2], { reader ->
            AsLabel(reader)
          })
        )
      }

      fun Mapper(): ResponseFieldMapper<User> = ResponseFieldMapper { reader -> invoke(reader) }
    }
  }

  /**
   * Lets each union member expose the marshaller that User.marshaller() hands to writeFragment.
   */
  interface UserUserUnion {
    fun marshaller(): ResponseFieldMarshaller
  }
}
