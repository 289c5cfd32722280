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
 * username fills the $username variable of the query document.
 */
class UserWithUsernameQuery(val username: String) : Query<UserWithUsernameQuery.Data, UserWithUsernameQuery.Data, Operation.Variables> {
  /**
   * Common type for the user union members, so a result can be written back without knowing which
   * member it is.
   */
  interface UserUserUnion {
    fun marshaller(): ResponseFieldMarshaller
  }
  /**
   * __typename defaults to "Artist", matching the only fragment the query document selects.
   */
  data class AsArtist(
    val __typename: String = "Artist",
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
    val avatar: Avatar?,
    val latestRelease: LatestRelease?,
    val concerts: Concerts,
    val tracks: Tracks?,
    val albums: Albums
  ) : UserUserUnion {
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeInt(RESPONSE_FIELDS[1], id)
      // Qualified to name the artist's own username rather than the outer query's username
      // argument.
      writer.writeString(RESPONSE_FIELDS[2], this@AsArtist.username)
      writer.writeString(RESPONSE_FIELDS[3], displayname)
      // Indices 4, 6, 7 and 8 must stay forCustomType entries, or this cast throws
      // ClassCastException.
      writer.writeCustom(RESPONSE_FIELDS[4] as ResponseField.CustomTypeField, location)
      writer.writeInt(RESPONSE_FIELDS[5], followerCount)
      writer.writeCustom(RESPONSE_FIELDS[6] as ResponseField.CustomTypeField, instagram)
      writer.writeCustom(RESPONSE_FIELDS[7] as ResponseField.CustomTypeField, twitter)
      writer.writeCustom(RESPONSE_FIELDS[8] as ResponseField.CustomTypeField, website)
      writer.writeString(RESPONSE_FIELDS[9], url)
      writer.writeBoolean(RESPONSE_FIELDS[10], verified)
      // A null avatar, latestRelease or tracks gives a null marshaller, so writeObject receives
      // null for that field.
      writer.writeObject(RESPONSE_FIELDS[11], avatar?.marshaller())
      writer.writeObject(RESPONSE_FIELDS[12], latestRelease?.marshaller())
      writer.writeObject(RESPONSE_FIELDS[13], concerts.marshaller())
      writer.writeObject(RESPONSE_FIELDS[14], tracks?.marshaller())
      writer.writeObject(RESPONSE_FIELDS[15], albums.marshaller())
    }
    companion object {
      /**
       * Positional table. Indices 0 to 15 are what marshaller() and invoke() use, and their order
       * matches the constructor parameters. Inserting or reordering an entry shifts every read and
       * write after it.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString(
            "__typename", "__typename",
            null, false, null),
        ResponseField.forInt("id", "id", null, false, null),
        ResponseField.forString("username", "username", null,
            false, null),
        ResponseField.forString("displayname", "displayname",
            null, false, null),
        ResponseField.forCustomType("location", "location",
            null, true, CustomType.NILSTRING, null),
        ResponseField.forInt("followerCount", "followerCount",
            null, false, null),
        ResponseField.forCustomType("instagram", "instagram",
            null, true, CustomType.NILSTRING, null),
        ResponseField.forCustomType("twitter", "twitter",
            null, true, CustomType.NILSTRING, null),
        ResponseField.forCustomType("website", "website",
            null, true, CustomType.NILSTRING, null),
        ResponseField.forString("url", "url", null, false, null),
        ResponseField.forBoolean("verified", "verified",
            null, false, null), ResponseField.forObject("avatar",
            "avatar", null, true, null),
        ResponseField.forObject("latestRelease", "latestRelease",
            null, true, null), ResponseField.forObject("concerts",
            "concerts", mapOf("first" to "3"),
            false, null),
        ResponseField.forObject("tracks", "tracks",
            mapOf("first" to "3", "sortBy" to "PLAY_COUNT",
                "orderBy" to "DESC"), true, null),
        ResponseField.forObject("albums", "albums", null, false, null))

      /**
       * Adapter so the reader factory can be passed wherever a ResponseFieldMapper is expected.
       */
      fun Mapper(): ResponseFieldMapper<AsArtist> = ResponseFieldMapper { reader -> invoke(reader) }

      operator fun invoke(reader: ResponseReader): AsArtist {
        // Fields declared non-optional (the false flag) are read with !!. If the response omits
        // one, parsing fails with a NullPointerException instead of building an AsArtist.
        return AsArtist(reader.readString(RESPONSE_FIELDS[0])!!, reader.readInt(RESPONSE_FIELDS[1])!!,
            reader.readString(RESPONSE_FIELDS[2])!!,
            reader.readString(RESPONSE_FIELDS[3])!!,
            reader.readCustomType(RESPONSE_FIELDS[4] as ResponseField.CustomTypeField),
            reader.readInt(RESPONSE_FIELDS[5])!!,
            reader.readCustomType(RESPONSE_FIELDS[6] as ResponseField.CustomTypeField),
            reader.readCustomType(RESPONSE_FIELDS[7] as ResponseField.CustomTypeField),
            reader.readCustomType(RESPONSE_FIELDS[8] as ResponseField.CustomTypeField),
            reader.readString(RESPONSE_FIELDS[9])!!,
            reader.readBoolean(RESPONSE_FIELDS[10])!!, reader.readObject<Avatar>(RESPONSE_FIELDS[11],
            object : Function1<ResponseReader, Avatar> {
              // Each nested object is built by its own type's reader factory. The same pattern
              // repeats for the other four objects.
              override fun invoke(reader: ResponseReader): Avatar =  Avatar(reader)
          }),
            reader.readObject<LatestRelease>(RESPONSE_FIELDS[12], object : Function1<ResponseReader,
                LatestRelease> {
              override fun invoke(reader: ResponseReader): LatestRelease =  LatestRelease(reader)
          }),
            reader.readObject<Concerts>(RESPONSE_FIELDS[13], object : Function1<ResponseReader,
                Concerts> {
              // concerts and albums are non-null here, but avatar, latestRelease and tracks may be
              // null and are passed through unchecked.
              override fun invoke(reader: ResponseReader): Concerts =  Concerts(reader)
          })!!,
            reader.readObject<Tracks>(RESPONSE_FIELDS[14], object : Function1<ResponseReader, Tracks> {
              override fun invoke(reader: ResponseReader): Tracks =  Tracks(reader)
          }), reader.readObject<Albums>(RESPONSE_FIELDS[15],
            object : Function1<ResponseReader, Albums> {
              override fun invoke(reader: ResponseReader): Albums =  Albums(reader)
          })!!)
      }
    }
  }
  companion object {
    /**
     * The "$" signs are escaped so Kotlin does not interpolate them. They must reach the server as
     * the $username variable. The arguments on concerts and tracks must stay identical to the ones
     * in RESPONSE_FIELDS. Otherwise the text sent and the field metadata used for reading
     * disagree.
     */
    val QUERY_DOCUMENT: String = "query UserWithUsername(\$username: String!) {\n" +
        "  user(username: \$username) {\n" +
        "    __typename\n" +
        "    ... on Artist {\n" +
        "      id\n" +
        "      username\n" +
        "      displayname\n" +
        "      location\n" +
        "      followerCount\n" +
        "      instagram\n" +
        "      twitter\n" +
        "      website\n" +
        "      url\n" +
        "      verified\n" +
        "      avatar {\n" +
        "        __typename\n" +
        "        url\n" +
        "      }\n" +
        "      latestRelease {\n" +
        "        __typename\n" +
        "        id\n" +
        "        title\n" +
        "        url\n" +
        "        img_url\n" +
        "        releaseDate\n" +
        "        buyLinks {\n" +
        "          __typename\n" +
        "          type\n" +
        "          url\n" +
        "        }\n" +
        "      }\n" +
        "      concerts(first: 3) {\n" +
        "        __typename\n" +
        "        edges {\n" +
        "          __typename\n" +
        "          node {\n" +
        "            __typename\n" +
        "            id\n" +
        "            url\n" +
        "            artists {\n" +
        "              __typename\n" +
        "              username\n" +
        "            }\n" +
        "            venue {\n" +
        "              __typename\n" +
        "              name\n" +
        "            }\n" +
        "            date\n" +
        "            tour\n" +
        "          }\n" +
        "        }\n" +
        "      }\n" +
        "      tracks(first: 3, sortBy: PLAY_COUNT, orderBy: DESC) {\n" +
        "        __typename\n" +
        "        edges {\n" +
        "          __typename\n" +
        "          node {\n" +
        "            __typename\n" +
        "            id\n" +
        "            title\n" +
        "            commentCount\n" +
        "            playCount\n" +
        "            likeCount\n" +
        "            url\n" +
        "            album {\n" +
        "              __typename\n" +
        "              url\n" +
        "              img_url\n" +
        "            }\n" +
        "          }\n" +
        "        }\n" +
        "      }\n" +
        "      albums {\n" +
        "        __typename\n" +
        "        edges {\n" +
        "          __typename\n" +
        "          node {\n" +
        "            __typename\n" +
        "            id\n" +
        "            url\n" +
        "            title\n" +
        "            img_url\n" +
        "            releaseDate\n" +
        "          }\n" +
        "        }\n" +
        "      }\n" +
        "    }\n" +
        "  }\n" +
        "}"

    /**
     * Must equal the operation name "UserWithUsername" declared in QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String {
        return "UserWithUsername"
      }
    }
  }
}
