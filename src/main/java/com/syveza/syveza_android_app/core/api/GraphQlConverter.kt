/*
 * Turns Apollo GraphQL query responses into the app's video, artist, label, song and mixtape
 * models, with one public method per query. The three video methods and the similar-artists method
 * serialize the generated data back to JSON text and walk it with org.json, casting each field by
 * hand. The artist, label, listening-history and mixtape methods read the generated typed fields
 * directly. The only shared piece is the inputFormat getter, which every date field goes through.
 * The methods keep no state between calls, so they can run in any order. When data is absent,
 * convertListeningHistoryTrack returns null and convertTopMixtapes returns an empty list; every
 * other method throws.
 */
package com.syveza.syveza_android_app.core.api

import android.text.format.DateUtils
import com.apollographql.apollo.api.toJson
import com.apollographql.apollo.api.Response
import com.syveza.syveza_android_app.core.model.BaseSong
import com.syveza.syveza_android_app.core.model.SingleSong
import com.syveza.syveza_android_app.core.model.TrackSong
import com.syveza.syveza_android_app.features.search.ArtistDetailsViewModel
import com.syveza.syveza_android_app.features.search.LabelDetailsViewModel
import com.syveza.syveza_android_app.features.video.Video
import com.syveza.syveza_android_app.model.ArtistEvent
import com.syveza.syveza_android_app.model.ArtistTopSong
import com.syveza.syveza_android_app.model.LatestRelease
import com.syveza.syveza_android_app.model.mixtapes.Album
import com.syveza.syveza_android_app.model.mixtapes.Artist
import com.syveza.syveza_android_app.model.mixtapes.Avatar
import com.syveza.syveza_android_app.model.mixtapes.Covers
import com.syveza.syveza_android_app.model.mixtapes.Mixtape
import com.syveza.syveza_android_app.model.mixtapes.Track
import org.joda.time.DateTime
import org.json.JSONArray
import org.json.JSONObject
import unnamed.AlbumChartsQuery
import unnamed.ListeningHistoryTrackQuery
import unnamed.NewVideosQuery
import unnamed.PromotedVideosQuery
import unnamed.SimilarArtistsOfArtistQuery
import unnamed.TrendingVideosQuery
import unnamed.UserWithIdQuery
import unnamed.UserWithUsernameQuery
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * Besides the formatter getter there is no state, so each method's result depends only on its
 * response argument and, for dates, the current time.
 */
class GraphQlConverter {
    /**
     * The pattern has no zone and stops at seconds, so parse reads the text in UTC, the zone the
     * server writes, and leaves any trailing fraction or zone suffix such as ".000Z" unread
     * instead of rejecting it. A new format each time: one screen's queries convert on several
     * threads at once, and SimpleDateFormat is not thread-safe.
     */
    private val inputFormat: SimpleDateFormat
        get() = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss").apply {
            timeZone = TimeZone.getTimeZone("UTC")
        }

    fun convertAllVideos(response: Response<NewVideosQuery.Data>): List<Video> {
        // The query data is serialized back to JSON and read field by field
        var data: NewVideosQuery.Data? = response.data
        // With null data the text is empty and JSONObject("") throws JSONException, so a response
        // without data fails here instead of yielding an empty list.
        var text = data?.let { it.toJson() } ?: ""
        var jsonObject = JSONObject(text)
        // The serialized text must hold a top-level "data" object. The path data, videos, edges is
        // unwrapped one level at a time, each step re-parsing the previous level's text, and any
        // missing key throws JSONException.
        var dataJson = jsonObject.get("data").toString()
        var videosJson = JSONObject(dataJson).getJSONObject("videos").toString()
        var edgesJson = JSONObject(videosJson).getJSONArray("edges").toString()
        var jsonArray = JSONArray(edgesJson)

        var videoList: MutableList<Video> = ArrayList()

        var count = jsonArray.length()

        // Each edge becomes one Video in the order the query returned it, and an empty edges array
        // gives an empty list.
        for (i in 0 until count) {
            var edgeJson = jsonArray.get(i).toString()
            var videoNode = JSONObject(edgeJson)
            // The edge cursor is stored on the Video here, while the promoted and trending
            // conversions pass an empty string in that position.
            var cursor = videoNode.get("cursor") as String
            var nodeJson = videoNode.getJSONObject("node").toString()
            var node = JSONObject(nodeJson)

            // The as casts throw ClassCastException if a field is JSON null or of another type,
            // for example an id that org.json read as a Long because it exceeds the Int range.
            var id = node.get("id") as Int
            var title = node.get("title") as String
            var duration = node.get("duration") as Int
            var url = node.get("url") as String
            var publishedAt = node.get("publishedAt") as String
            var thumbnailText = node.get("thumbnail").toString()
            var thumnailObject = JSONObject(thumbnailText)

            var ownerText = node.get("owner").toString()
            var ownerJSONObject = JSONObject(ownerText)

            var avatarText = ownerJSONObject.get("avatar").toString()
            var avatarOb = JSONObject(avatarText)

            var avatar = ""
            // isNull is true both for an absent key and for a JSON null, so either case leaves the
            // owner avatar as the empty string.
            if (!avatarOb.isNull("large")) {
                avatar = avatarOb.getString("large")
            }

            // Only the second slot is filled, from tenEighty. get throws if that key is absent,
            // and a JSON null there becomes the text "null".
            var thumbnail = Video.Thumbnail(
                "",
                thumnailObject.get("tenEighty").toString(),
                "",
                "",
                "",
                ""
            )

            var muxAsset = Video.MuxAsset("", "")

            var attachedTo = Video.AttachedTo("", 0)

            // parse throws ParseException when publishedAt does not begin with the pattern's
            // year-to-seconds fields.
            var date: Date = inputFormat.parse(publishedAt)
            var now = DateTime.now()

            // The last argument is one minute in milliseconds, so the label never resolves finer
            // than minutes. A video published three hours before now reads "3 hours ago".
            var timeAgo = DateUtils.getRelativeTimeSpanString(date.time, now.getMillis(), 60000)

            // getString throws JSONException if the owner's id, username or displayname key is
            // absent.
            var ownerModel =
                Video.Owner(
                    ownerJSONObject.getString("id"),
                    ownerJSONObject.getString("username"),
                    ownerJSONObject.getString("displayname"),
                    avatar
                )

            // Both url positions receive the same url, and the Int duration is widened to Double.
            // The zero and empty arguments are fixed values, not read from the node.
            var video =
                Video(
                    id,
                    title,
                    "",
                    0,
                    0,
                    0,
                    url,
                    url,
                    duration.toDouble(),
                    "",
                    thumbnail,
                    muxAsset,
                    attachedTo,
                    cursor,
                    timeAgo.toString()
                )

            video.owner = ownerModel
            videoList.add(video)
        }

        return videoList
    }

    /**
     * Builds the artist page model from a user that must resolve to the Artist fragment. asArtist
     * is forced with !!, so missing data, a missing user or a non-artist user throws
     * NullPointerException.
     */
    fun convertArtistDetails(response: Response<UserWithIdQuery.Data>): ArtistDetailsViewModel {
        var artistModel = Artist()
        var asArtist: UserWithIdQuery.AsArtist = response.data?.userWithId?.asArtist!!
        var avatar = Avatar()
        var latestRelease = LatestRelease()
        var content = latestRelease.Content()
        var covers = Covers()
        artistModel.id = asArtist.id
        artistModel.type = asArtist.__typename
        artistModel.followerCount = asArtist.followerCount
        artistModel.username = asArtist.username
        artistModel.displayname = asArtist.displayname
        // These casts only retype the generated fields to String?, so a null value stays null and
        // a non-string value throws.
        artistModel.location = asArtist.location as String?
        artistModel.twitter = asArtist.twitter as String?
        artistModel.instagram = asArtist.instagram as String?
        artistModel.website = asArtist.website as String?
        avatar.large = asArtist.avatar?.large
        artistModel.avatar = avatar
        // Without a latest release, artistModel.latestRelease is never assigned and keeps whatever
        // value Artist starts with.
        if (asArtist.latestRelease != null) {
            artistModel.latestRelease = latestRelease
            // Locale.ROOT keeps the lowercasing independent of the device language. Any typename
            // other than album, not just a single, takes the else branch.
            latestRelease.type =
                asArtist.latestRelease.__typename.lowercase(Locale.ROOT)
            // date is the moment of conversion. isReleased is true only if the release lies
            // strictly before it, so a release dated in the future gives false.
            val date = Date()
            if (artistModel.latestRelease.type == "album") {
                content.title = asArtist.latestRelease.asAlbum?.title
                // !! throws if the typename says album but the asAlbum fragment is absent. The
                // else branch does the same with asSingle.
                content.id = asArtist.latestRelease.asAlbum?.id!!
                covers.medium = asArtist.latestRelease.asAlbum.frontCover.medium
                // The cast to String throws on a null releasedAt before parse is reached.
                content.releasedAt =
                    inputFormat.parse(asArtist.latestRelease.asAlbum.releasedAt as String)
                content.isReleased = content.releasedAt.before(date)
            } else {
                content.title = asArtist.latestRelease.asSingle?.metadata?.title
                content.id = asArtist.latestRelease.asSingle?.id!!
                covers.medium = asArtist.latestRelease.asSingle.cover.medium
                content.releasedAt =
                    inputFormat.parse(asArtist.latestRelease.asSingle.releasedAtDate as String)
                content.isReleased = content.releasedAt.before(date)

            }
            // content.covers can be set after content is attached because latestRelease holds a
            // reference to the same Content object.
            artistModel.latestRelease.content = content
            content.covers = covers
        }
        var trackList: MutableList<ArtistTopSong> = ArrayList()

        // Only nodes whose typename is Track or Single are kept. Null nodes and other types are
        // skipped, and a null tracks or nodes field gives an empty list.
        if (asArtist.tracks != null && asArtist.tracks.nodes != null) {
            var count = asArtist.tracks.nodes.size
            for (i in 0 until count) {
                var node = asArtist.tracks.nodes[i] as UserWithIdQuery.Node1?
                if (node?.__typename == "Track") {
                    var song = ArtistTopSong()
                    var artist = Artist()
                    artist.displayname = node.metadata.artist
                    var album = Album()

                    song.album = album
                    song.album.artists = arrayOf(artist)
                    song.album.covers = Covers()
                    // A track fills the medium cover slot, using the large image URL, and carries
                    // an album listing its artist.
                    song.album.covers.medium = node.metadata.frontCover.large

                    song.track = Track()
                    song.track.id = node.id
                    song.track.licensed = node.licensed
                    song.track.audio_url = node.streamUrl
                    song.track.duration = node.metadata.duration
                    song.track.title = node.metadata.title
                    song.track.album = song.album
                    song.track.album.covers = song.album.covers
                    song.track.artist = artist.displayname

                    trackList.add(song)
                } else if (node?.__typename == "Single"){
                    // A single gets a bare album with only the large cover slot set and no artists
                    // array, so consumers see different cover slots for the two kinds.
                    var song = ArtistTopSong()
                    var artist = Artist()
                    var node = asArtist.tracks.nodes[i] as UserWithIdQuery.Node1?
                    if (node != null) {
                        artist.displayname = node.metadata.artist
                        song.track = Track()
                        song.track.id = node.id
                        song.track.duration = node.metadata.duration
                        song.track.title = node.metadata.title
                        song.track.artist = artist.displayname
                        song.track.audio_url = node.streamUrl
                        song.track.licensed = node.licensed
                        song.track.album = Album()
                        song.track.album.covers = Covers()
                        song.track.album.covers.large = node.metadata.frontCover.large

                        trackList.add(song)
                    }
                }
            }
        }

        // concerts.nodes is forced with !!, so a null list throws, while an empty list gives an
        // artist with no events.
        artistModel.events = ArrayList<ArtistEvent>()
        var eventCount = asArtist.concerts.nodes!!.size

        for (i in 0 until eventCount) {
            var node = asArtist.concerts.nodes[i] as UserWithIdQuery.Node?
            var artistEvent = ArtistEvent()
            // The id is drawn at random from 0 to 100 inclusive instead of being read from the
            // node, so it differs between conversions of the same concert.
            artistEvent.id = (0..100).random()
            artistEvent.displayName = node?.displayName
            // For a null node or a null startAt, toString yields "null" and parse throws
            // ParseException.
            artistEvent.startDate = inputFormat.parse(node?.startAt.toString())
            artistEvent.url = node?.uri
            // Venue and MetroArea are inner classes, so each is created through an ArtistEvent
            // instance; a throwaway instance serves here.
            var venueModel = ArtistEvent().Venue()
            var metroAreaModel = ArtistEvent().MetroArea()

            venueModel.displayName = node?.venue?.displayName
            metroAreaModel.country = node?.venue?.metroArea?.country
            metroAreaModel.state = node?.venue?.metroArea?.state
            metroAreaModel.displayName = node?.venue?.metroArea?.displayName

            venueModel.metroArea = metroAreaModel
            artistEvent.venue = venueModel
            artistModel.events.add(artistEvent)
        }
        // The view model is given the artist and the collected tracks; its last three arguments
        // are left null.
        var model =
            ArtistDetailsViewModel(
                artistModel,
                trackList,
                null,
                null,
                null
            )
        return model
    }

    /**
     * Mirrors the artist conversion for a user of the Label fragment. asLabel is forced with !!,
     * so missing data or a non-label user throws.
     */
    fun convertLabel(response: Response<UserWithUsernameQuery.Data>): LabelDetailsViewModel {
        var artistModel = Artist()
        var asLabel: UserWithUsernameQuery.AsLabel = response.data?.user?.asLabel!!
        var avatar = Avatar()
        artistModel.id = asLabel.id
        artistModel.type = asLabel.__typename
        artistModel.followerCount = asLabel.followerCount
        artistModel.username = asLabel.username
        artistModel.displayname = asLabel.displayname
        artistModel.location = asLabel.location as String?
        artistModel.twitter = asLabel.twitter as String?
        artistModel.instagram = asLabel.instagram as String?
        artistModel.website = asLabel.website as String?
        avatar.large = asLabel.avatar?.large
        artistModel.avatar = avatar
        artistModel.roster = ArrayList<Artist>()

        // nodes!! throws when the artists list is null. Otherwise the roster is filled in query
        // order.
        var artistCount = asLabel.artists.nodes!!.size

        for (i in 0 until artistCount) {
            var artist = Artist()
            // A null node or a null id throws at !!, while username, displayname and avatar large
            // may stay null.
            artist.id = (asLabel.artists.nodes[i] as UserWithUsernameQuery.Node3?)?.id!!
            artist.username = (asLabel.artists.nodes[i] as UserWithUsernameQuery.Node3?)?.username
            artist.displayname =
                (asLabel.artists.nodes[i] as UserWithUsernameQuery.Node3?)?.displayname
            var avatar = Avatar()
            avatar.large = (asLabel.artists.nodes[i] as UserWithUsernameQuery.Node3?)?.avatar?.large
            artist.avatar = avatar

            artistModel.roster.add(artist)
        }

        // The view model gets a sorted copy; the label's own roster keeps the query order
        var roster = artistModel.roster.sortedBy { it.displayname }

        // sortedBy places artists with a null displayname first and compares the rest
        // case-sensitively, so "Zed" sorts before "abe".
        var model =
            LabelDetailsViewModel(artistModel, roster, false)
        return model
    }

    /**
     * Returns a TrackSong or a SingleSong depending on the server typename. It returns null when
     * data is missing, when the typename is anything else, or when the matching fragment is
     * absent.
     */
    fun convertListeningHistoryTrack(response: Response<ListeningHistoryTrackQuery.Data>): BaseSong? {
        var typeName = response.data?.track?.__typename
        if (typeName == "Track") {
            var trackSong = TrackSong()
            var track: ListeningHistoryTrackQuery.AsTrack? = response.data?.track?.asTrack
            if (track != null) {
                var artist = Artist()
                artist.displayname = track.metadata.artist
                trackSong.id = track.id
                trackSong.duration = track.metadata.duration
                trackSong.title = track.metadata.title
                trackSong.artistName = track.metadata.artist
                trackSong.audioUrl = track.streamUrl
                trackSong.licensed = track.licensed
                // Track covers live on an album wrapper that also carries the artist. A single
                // instead stores covers from the singles package directly on itself.
                var album = Album()
                trackSong.album = album
                trackSong.album.artists = arrayOf(artist)
                trackSong.album.covers = Covers()
                trackSong.album.covers.large = track.metadata.frontCover.large
                trackSong.album.covers.medium = track.metadata.frontCover.medium
                return trackSong
            }

        } else if (typeName == "Single") {
            var singleSong = SingleSong()
            var artist = Artist()
            var track: ListeningHistoryTrackQuery.AsSingle? = response.data?.track?.asSingle
            if (track != null) {
                artist.displayname = track.metadata.artist
                singleSong.id = track.id
                singleSong.duration = track.metadata.duration
                singleSong.title = track.metadata.title
                singleSong.artist = artist
                singleSong.audioUrl = track.streamUrl
                singleSong.licensed = track.licensed
                singleSong.covers = com.syveza.syveza_android_app.model.singles.Covers()
                singleSong.covers.large = track.metadata.frontCover.large
                singleSong.covers.medium = track.metadata.frontCover.medium
                return singleSong
            }

        }
        return null
    }

    /**
     * Follows the same steps as the new-videos conversion, but over the flat promotedVideos array,
     * which has no edges or cursors; the cursor position is passed an empty string.
     */
    fun convertPromotedVideos(response: Response<PromotedVideosQuery.Data>): List<Video> {
        var data: PromotedVideosQuery.Data? = response.data
        var text = data?.let { it.toJson() } ?: ""
        var jsonObject = JSONObject(text)
        var dataJson = jsonObject.get("data").toString()
        // getJSONArray throws JSONException when promotedVideos is absent, null or not an array.
        var videosJson = JSONObject(dataJson).getJSONArray("promotedVideos").toString()
        var jsonArray = JSONArray(videosJson)

        var videoList: MutableList<Video> = ArrayList()

        var count = jsonArray.length()

        for (i in 0 until count) {
            var nodeJson = jsonArray.get(i).toString()
            var videoNode = JSONObject(nodeJson)

            var id = videoNode.get("id") as Int
            var title = videoNode.get("title") as String
            var duration = videoNode.get("duration") as Int
            var publishedAt = videoNode.get("publishedAt") as String
            var url = videoNode.get("url") as String
            var thumbnailText = videoNode.get("thumbnail").toString()
            var thumnailObject = JSONObject(thumbnailText)

            var ownerText = videoNode.get("owner").toString()
            var ownerJSONObject = JSONObject(ownerText)

            var avatarText = ownerJSONObject.get("avatar").toString()
            var avatarOb = JSONObject(avatarText)

            var avatar = ""
            if (!avatarOb.isNull("large")) {
                avatar = avatarOb.getString("large")
            }

            var thumbnail = Video.Thumbnail(
                "",
                thumnailObject.get("tenEighty").toString(),
                "",
                "",
                "",
                ""
            )

            var muxAsset = Video.MuxAsset("", "")

            var attachedTo = Video.AttachedTo("", 0)

            var date: Date = inputFormat.parse(publishedAt)
            var now = DateTime.now()

            var timeAgo = DateUtils.getRelativeTimeSpanString(date.time, now.getMillis(), 60000)

            var ownerModel =
                Video.Owner(
                    ownerJSONObject.getString("id"),
                    ownerJSONObject.getString("username"),
                    ownerJSONObject.getString("displayname"),
                    avatar
                )

            var video =
                Video(
                    id,
                    title,
                    "",
                    0,
                    0,
                    0,
                    url,
                    url,
                    duration.toDouble(),
                    "",
                    thumbnail,
                    muxAsset,
                    attachedTo,
                    "",
                    timeAgo.toString()
                )

            video.owner = ownerModel
            videoList.add(video)
        }

        return videoList
    }

    /**
     * Reads the path data, artist, similarArtists, nodes from the serialized JSON. Each node
     * yields an Artist with its id, username, displayname and avatar, in query order.
     */
    fun convertSimilarArtists(response: Response<SimilarArtistsOfArtistQuery.Data>): List<Artist> {
        var members: MutableList<Artist> = ArrayList()

        var data: SimilarArtistsOfArtistQuery.Data? = response.data
        var text = data?.let { it.toJson() } ?: ""
        var jsonObject = JSONObject(text)
        var dataJson = jsonObject.get("data").toString()
        var artistJson = JSONObject(dataJson).get("artist").toString()
        var similarArtistsJson = JSONObject(artistJson).get("similarArtists").toString()
        var nodesJson = JSONObject(similarArtistsJson).getJSONArray("nodes").toString()
        var jsonArray = JSONArray(nodesJson)

        var count = jsonArray.length()

        for (i in 0 until count) {
            var nodeJson = jsonArray.get(i).toString()
            var node = JSONObject(nodeJson)

            // id must be an Int, and username and displayname non-null Strings, or the cast
            // throws.
            var id = node.get("id") as Int
            var username = node.get("username") as String
            var displayname = node.get("displayname") as String
            // getJSONObject throws when avatar is absent or null, so every node needs an avatar
            // object even if its large URL is null.
            var avatar = node.getJSONObject("avatar").toString()
            var avatarJson = JSONObject(avatar)
            var avatarModel = Avatar()
            // A null or missing large URL becomes the empty string, as with the video owners.
            if (!avatarJson.isNull("large")) {
                avatarModel.large = avatarJson.get("large") as String
            } else {
                avatarModel.large = ""
            }

            var artist = Artist(username, displayname)
            artist.id = id
            artist.avatar = avatarModel
            members.add(artist)
        }

        return members
    }

    /**
     * A null popularAlbums yields an empty list. Otherwise each album becomes one Mixtape, in the
     * order the query returned it.
     */
    fun convertTopMixtapes(response: Response<AlbumChartsQuery.Data>): List<Mixtape> {
        var popularAlbums = response.data?.popularAlbums
        var mixtapes: MutableList<Mixtape> = ArrayList()
        if (popularAlbums != null) {
            for (album in popularAlbums) {
                var mixtape = Mixtape()
                var artists: MutableList<Artist> = ArrayList()

                mixtape.id = album.id
                mixtape.title = album.title

                // All three cover slots receive the same large front-cover URL.
                mixtape.covers =
                    Covers(album.frontCover.large, album.frontCover.large, album.frontCover.large)

                // Only each artist's displayname is copied, and the list is turned into an array
                // for Mixtape.
                for (a in album.artists) {
                    var artist = Artist()
                    artist.displayname = a.displayname
                    artists.add(artist)
                }
                mixtape.artists = artists.toTypedArray()
                mixtapes.add(mixtape)
            }
        }
        return mixtapes
    }

    /**
     * Follows the same steps as the promoted conversion, reading the trendingVideos array instead
     * and leaving each cursor empty.
     */
    fun convertTrendingVideos(response: Response<TrendingVideosQuery.Data>): List<Video> {
        var videoList: MutableList<Video> = ArrayList()

        var data: TrendingVideosQuery.Data? = response.data
        var text = data?.let { it.toJson() } ?: ""
        var jsonObject = JSONObject(text)
        var dataJson = jsonObject.get("data").toString()

        var videosJson = JSONObject(dataJson).getJSONArray("trendingVideos").toString()
        var jsonArray = JSONArray(videosJson)

        var count = jsonArray.length()

        for (i in 0 until count) {
            var nodeJson = jsonArray.get(i).toString()
            var videoNode = JSONObject(nodeJson)

            var id = videoNode.get("id") as Int
            var title = videoNode.get("title") as String
            var duration = videoNode.get("duration") as Int
            var url = videoNode.get("url") as String
            var publishedAt = videoNode.get("publishedAt") as String
            var thumbnailText = videoNode.get("thumbnail").toString()
            var thumnailObject = JSONObject(thumbnailText)

            var ownerText = videoNode.get("owner").toString()
            var ownerJSONObject = JSONObject(ownerText)

            var avatarText = ownerJSONObject.get("avatar").toString()
            var avatarOb = JSONObject(avatarText)

            var avatar = ""
            if (!avatarOb.isNull("large")) {
                avatar = avatarOb.getString("large")
            }

            var thumbnail = Video.Thumbnail(
                "",
                thumnailObject.get("tenEighty").toString(),
                "",
                "",
                "",
                ""
            )

            var muxAsset = Video.MuxAsset("", "")

            var attachedTo = Video.AttachedTo("", 0)

            var date: Date = inputFormat.parse(publishedAt)
            var now = DateTime.now()

            var timeAgo = DateUtils.getRelativeTimeSpanString(date.time, now.getMillis(), 60000)

            var ownerModel =
                Video.Owner(
                    ownerJSONObject.getString("id"),
                    ownerJSONObject.getString("username"),
                    ownerJSONObject.getString("displayname"),
                    avatar
                )

            var video =
                Video(
                    id,
                    title,
                    "",
                    0,
                    0,
                    0,
                    url,
                    url,
                    duration.toDouble(),
                    "",
                    thumbnail,
                    muxAsset,
                    attachedTo,
                    "",
                    timeAgo.toString()
                )

            video.owner = ownerModel
            videoList.add(video)
        }

        return videoList
    }


}
