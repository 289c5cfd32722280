package unnamed

import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader

class UserWithUsernameQuery : Query<UserWithUsernameQuery.Data, UserWithUsernameQuery.Data,
    Operation.Variables> {

  data class LatestRelease(val __typename: String = "LatestReleaseUnion", val asAlbum: AsAlbum?,
      val asSingle: AsSingle?) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke {
      it.writeString(RESPONSE_FIELDS[0], __typename)
      it.writeFragment(asAlbum?.marshaller())
      it.writeFragment(asSingle?.marshaller())
    }

    companion object {
      /**
       * RESPONSE_FIELDS index order is a contract. invoke reads and marshaller writes by these
       * indices, so reordering entries must be mirrored in both. Both fragment entries share the
       * "__typename" key and differ only in their type condition, "Album" or "Single".
       */
      private val RESPONSE_FIELDS = arrayOf(ResponseField.forString("__typename", "__typename",
          null, false, null), ResponseField.forFragment("__typename", "__typename", listOf(
          ResponseField.Condition.typeCondition(arrayOf("Album")))), ResponseField.forFragment(
          "__typename", "__typename", listOf(ResponseField.Condition.typeCondition(arrayOf(
          "Single")))))

      operator fun invoke(reader: ResponseReader): LatestRelease {
        // __typename is declared non-optional, so a missing value throws NullPointerException here
        // instead of yielding a partial object.
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        // A fragment is read only when __typename matches its type condition, otherwise it stays
        // null. With distinct conditions, at most one of asAlbum and asSingle is set.
        val asAlbum = reader.readFragment<AsAlbum>(RESPONSE_FIELDS[1], {
          AsAlbum(it)
        })
        val asSingle = reader.readFragment<AsSingle>(RESPONSE_FIELDS[2], {
          AsSingle(it)
        })
        return LatestRelease(__typename, asAlbum, asSingle)
      }

      /**
       * Mapper wraps invoke so this parser can be passed where a ResponseFieldMapper is expected.
       */
      fun Mapper(): ResponseFieldMapper<LatestRelease> = ResponseFieldMapper.invoke {
        invoke(it)
      }
    }
  }

  data class MetroArea(val __typename: String = "MetroArea", val state: String?,
      val displayName: String?, val country: String?) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke {
      it.writeString(RESPONSE_FIELDS[0], __typename)
      it.writeString(RESPONSE_FIELDS[1], state)
      it.writeString(RESPONSE_FIELDS[2], displayName)
      it.writeString(RESPONSE_FIELDS[3], country)
    }

    companion object {
      /**
       * Only __typename is non-optional here; state, displayName and country may each be null.
       */
      private val RESPONSE_FIELDS = arrayOf(ResponseField.forString("__typename", "__typename",
          null, false, null), ResponseField.forString("state", "state", null, true, null),
          ResponseField.forString("displayName", "displayName", null, true, null),
          ResponseField.forString("country", "country", null, true, null))

      operator fun invoke(reader: ResponseReader): MetroArea {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val state = reader.readString(RESPONSE_FIELDS[1])
        val displayName = reader.readString(RESPONSE_FIELDS[2])
        val country = reader.readString(RESPONSE_FIELDS[3])
        return MetroArea(__typename, state, displayName, country)
      }

      fun Mapper(): ResponseFieldMapper<MetroArea> = ResponseFieldMapper.invoke {
        invoke(it)
      }
    }
  }

  data class Venue(val __typename: String = "Venue", val id: Int, val displayName: String,
      val latitude: Double?, val longitude: Double?, val uri: String, val metroArea: MetroArea) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke {
      it.writeString(RESPONSE_FIELDS[0], __typename)
      it.writeInt(RESPONSE_FIELDS[1], id)
      it.writeString(RESPONSE_FIELDS[2], displayName)
      it.writeDouble(RESPONSE_FIELDS[3], latitude)
      it.writeDouble(RESPONSE_FIELDS[4], longitude)
      it.writeString(RESPONSE_FIELDS[5], uri)
      it.writeObject(RESPONSE_FIELDS[6], metroArea.marshaller())
    }

    companion object {
      /**
       * The fourth argument of each forX call is the optional flag. Only latitude and longitude
       * are true, matching the Double? properties.
       */
      private val RESPONSE_FIELDS = arrayOf(ResponseField.forString("__typename", "__typename",
          null, false, null), ResponseField.forInt("id", "id", null, false, null),
          ResponseField.forString("displayName", "displayName", null, false, null),
          ResponseField.forDouble("latitude", "latitude", null, true, null),
          ResponseField.forDouble("longitude", "longitude", null, true, null),
          ResponseField.forString("uri", "uri", null, false, null),
          ResponseField.forObject("metroArea", "metroArea", null, false, null))

      operator fun invoke(reader: ResponseReader): Venue {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        // Each !! enforces a non-optional field: a null from the response throws rather than
        // building a Venue with missing data.
        val id = reader.readInt(RESPONSE_FIELDS[1])!!
        val displayName = reader.readString(RESPONSE_FIELDS[2])!!
        val latitude = reader.readDouble(RESPONSE_FIELDS[3])
        val longitude = reader.readDouble(RESPONSE_FIELDS[4])
        val uri = reader.readString(RESPONSE_FIELDS[5])!!
        // The nested MetroArea is parsed with its own field table; metroArea is required, so a
        // null object throws.
        val metroArea = reader.readObject<MetroArea>(RESPONSE_FIELDS[6], {
          MetroArea(it)
        })!!
        return Venue(__typename, id, displayName, latitude, longitude, uri, metroArea)
      }

      fun Mapper(): ResponseFieldMapper<Venue> = ResponseFieldMapper.invoke {
        invoke(it)
      }
    }
  }

  companion object {
    fun getOPERATION_NAME(): OperationName = OPERATION_NAME

    fun getQUERY_DOCUMENT(): String = QUERY_DOCUMENT
  }
}
