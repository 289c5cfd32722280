/*
 * Adapts a fixed list of TrackSong objects to IPlayerDataProvider, so a player can read the track
 * count and per-index details. Each getTrackInfo call wraps one list entry in a new anonymous
 * TrackInfo whose getters read that track's fields. Queueing and change listeners do nothing here.
 */
package com.syveza.syveza_android_app.features.auto.providers

import com.syveza.syveza_android_app.core.model.BaseSong
import com.syveza.syveza_android_app.core.model.TrackSong
import com.syveza.syveza_android_app.model.mixtapes.Album
import com.syveza.syveza_android_app.model.mixtapes.Artist
import com.syveza.syveza_android_app.player.IPlayerDataProvider

class AutomotivePlayerDataProvider(var tracks:List<TrackSong>):IPlayerDataProvider {

	override fun queueNextTrack() {

	}

	override fun setDataChangeListener(listener: IPlayerDataProvider.DataChangeListener) {

	}

	override fun getTitleText(): String = "Android Auto"

	override fun getTrackCount(): Int = this.tracks.size

	override fun getTrackInfo(index: Int): IPlayerDataProvider.TrackInfo
	{
		return object : IPlayerDataProvider.TrackInfo{

			/**
			 * This is read once, when the wrapper is built, so an index outside 0 until
			 * getTrackCount() throws inside getTrackInfo and not in a later getter.
			 */
			var track = tracks[index]

			override fun getId(): Int = track.id
			override fun getTrackSourceGroupName(): String = "Android Auto"
			override fun getAlbum(): Album? = track.album
			/**
			 * first() throws if the album lists no artists.
			 */
			override fun getArtist(): Artist = track.album.artists.first()
			override fun getCoverUrl(): String = track.album.covers.large
			override fun getPosition(): Int = track.position
			override fun getAudioUrl(): String = track.audioUrl
			override fun getSubtitle(): String = track.artistName ?: "Unknown Artist"
			override fun getTitle(): String = track.title
			override fun getSongUrl(): String = track.url
			override fun isTrackAvailable(): Boolean = true
			override fun getCanDownload(): Boolean = false
			override fun getDuration(): Int = track.duration
			override fun getSong(): BaseSong = track
		}
	}
}
