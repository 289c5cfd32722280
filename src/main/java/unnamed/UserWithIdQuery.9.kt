package unnamed

import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import graphql.type.CustomType

class UserWithIdQuery(
        private val id: Int
) : Query<UserWithIdQuery.Data, UserWithIdQuery.Data, Operation.Variables> {

    /**
     * Members of this union write themselves back through their own marshaller.
     */
    interface UserWithIdUserUnion {
        fun marshaller(): ResponseFieldMarshaller
    }

    /**
     * __typename defaults to "Artist", and the marshaller writes it back as field 0.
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
            val concerts: Concerts,
            val latestRelease: LatestRelease?,
            val tracks: Tracks?,
            val albums: Albums,
            val similarArtists: SimilarArtists
    ) : UserWithIdUserUnion {
        override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller({ writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeInt(RESPONSE_FIELDS[1], id)
            writer.writeString(RESPONSE_FIELDS[2], username)
            writer.writeString(RESPONSE_FIELDS[3], displayname)
            // This cast only succeeds because index 4 is a CustomTypeField. Indices 6, 7 and 8
            // below rely on the same rule.
            writer.writeCustom(RESPONSE_FIELDS[4] as ResponseField.CustomTypeField, location)
            writer.writeInt(RESPONSE_FIELDS[5], followerCount)
            writer.writeCustom(RESPONSE_FIELDS[6] as ResponseField.CustomTypeField, instagram)
            writer.writeCustom(RESPONSE_FIELDS[7] as ResponseField.CustomTypeField, twitter)
            writer.writeCustom(RESPONSE_FIELDS[8] as ResponseField.CustomTypeField, website)
            writer.writeString(RESPONSE_FIELDS[9], url)
            writer.writeBoolean(RESPONSE_FIELDS[10], verified)
            // A null avatar writes a null object. Concerts, albums and similarArtists are
            // non-null, so their marshallers always run.
            writer.writeObject(RESPONSE_FIELDS[11], avatar?.marshaller())
            writer.writeObject(RESPONSE_FIELDS[12], concerts.marshaller())
            writer.writeObject(RESPONSE_FIELDS[13], latestRelease?.marshaller())
            writer.writeObject(RESPONSE_FIELDS[14], tracks?.marshaller())
            writer.writeObject(RESPONSE_FIELDS[15], albums.marshaller())
            writer.writeObject(RESPONSE_FIELDS[16], similarArtists.marshaller())
        })

        companion object {
            // Each index here pairs with one property, and the marshaller and invoke use the same
            // indices, so reordering or inserting a field means updating all three together. Only
            // indices 4, 6, 7 and 8 are built with forCustomType, which the casts below depend on.
            // The argument maps (concerts first 3, tracks first 3 by PLAY_COUNT DESC,
            // similarArtists first 10) belong to the field definitions.
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf<ResponseField>(ResponseField.forString("__typename", "__typename", null, false, null), ResponseField.forInt("id", "id", null, false, null), ResponseField.forString("username", "username", null, false, null), ResponseField.forString("displayname", "displayname", null, false, null), ResponseField.forCustomType("location", "location", null, true, CustomType.NILSTRING, null), ResponseField.forInt("followerCount", "followerCount", null, false, null), ResponseField.forCustomType("instagram", "instagram", null, true, CustomType.NILSTRING, null), ResponseField.forCustomType("twitter", "twitter", null, true, CustomType.NILSTRING, null), ResponseField.forCustomType("website", "website", null, true, CustomType.NILSTRING, null), ResponseField.forString("url", "url", null, false, null), ResponseField.forBoolean("verified", "verified", null, false, null), ResponseField.forObject("avatar", "avatar", null, true, null), ResponseField.forObject("concerts", "concerts", mapOf<String, String>("first" to "3"), false, null), ResponseField.forObject("latestRelease", "latestRelease", null, true, null), ResponseField.forObject("tracks", "tracks", mapOf<String, Any>("first" to "3", "sortBy" to "PLAY_COUNT", "orderBy" to "DESC"), true, null), ResponseField.forObject("albums", "albums", null, false, null), ResponseField.forObject("similarArtists", "similarArtists", mapOf<String, String>("first" to "10"), false, null))
            // Arguments go to the constructor in declaration order, not by name, so they must
            // follow the property list. Fields declared non-optional are forced with !!, and a
            // missing value throws NullPointerException. Optional fields (location, instagram,
            // twitter, website, avatar, latestRelease, tracks) simply pass null.
            operator fun invoke(reader: ResponseReader): AsArtist = AsArtist(reader.readString(RESPONSE_FIELDS[0])!!, reader.readInt(RESPONSE_FIELDS[1])!!, reader.readString(RESPONSE_FIELDS[2])!!, reader.readString(RESPONSE_FIELDS[3])!!, reader.readCustomType<Any>(RESPONSE_FIELDS[4] as ResponseField.CustomTypeField), reader.readInt(RESPONSE_FIELDS[5])!!, reader.readCustomType<Any>(RESPONSE_FIELDS[6] as ResponseField.CustomTypeField), reader.readCustomType<Any>(RESPONSE_FIELDS[7] as ResponseField.CustomTypeField), reader.readCustomType<Any>(RESPONSE_FIELDS[8] as ResponseField.CustomTypeField), reader.readString(RESPONSE_FIELDS[9])!!, reader.readBoolean(RESPONSE_FIELDS[10])!!, reader.readObject<Avatar>(RESPONSE_FIELDS[11]) { readObject0: ResponseReader -> Avatar.Mapper().map(readObject0) }, reader.readObject<Concerts>(RESPONSE_FIELDS[12]) { readObject0: ResponseReader -> Concerts.Mapper().map(readObject0) }!!, reader.readObject<LatestRelease>(RESPONSE_FIELDS[13]) { readObject0: ResponseReader -> LatestRelease.Mapper().map(readObject0) }, reader.readObject<Tracks>(RESPONSE_FIELDS[14]) { readObject0: ResponseReader -> Tracks.Mapper().map(readObject0) }, reader.readObject<Albums>(RESPONSE_FIELDS[15]) { readObject0: ResponseReader -> Albums.Mapper().map(readObject0) }!!, reader.readObject<SimilarArtists>(RESPONSE_FIELDS[16]) { readObject0: ResponseReader -> SimilarArtists.Mapper().map(readObject0) }!!)
            // Each call returns a new mapper that delegates to invoke.
            fun `Mapper`(): ResponseFieldMapper<AsArtist> = ResponseFieldMapper.invoke<AsArtist>({ reader: ResponseReader -> invoke(reader) })
        }
    }
}
