package com.syveza.syveza_android_app.features.auto.providers

import com.syveza.syveza_android_app.core.model.BaseSong
import com.syveza.syveza_android_app.core.model.TrackSong
import com.syveza.syveza_android_app.model.mixtapes.Album
import com.syveza.syveza_android_app.model.mixtapes.Artist
import com.syveza.syveza_android_app.player.IPlayerDataProvider

/**
 * Both listener and queue hooks do nothing, so reassigning tracks notifies no listener.
 */
class AutomotivePlayerDataProvider(var tracks:List<TrackSong>):IPlayerDataProvider {

	override fun queueNextTrack() {

	}

	override fun setDataChangeListener(listener: IPlayerDataProvider.DataChangeListener) {

	}

	override val titleText: String
		get() = "Android Auto"

	override val trackCount: Int
		get() = this.tracks.size

	/**
	 * index must be in 0 until trackCount, or tracks[index] throws. The track is read once when
	 * the object is built, so later changes to tracks do not reach it.
	 */
	override fun getTrackInfo(index: Int): IPlayerDataProvider.TrackInfo
	{
		return object : IPlayerDataProvider.TrackInfo{

			var track = tracks[index]

			override val id: Int
				get() = track.id
			override val trackSourceGroupName: String
				get() = "Android Auto"
			override val album: Album?
				get()= track.album
			/**
			 * first() throws NoSuchElementException when the album lists no artists.
			 */
			override val artist: Artist
				get()= track.album.artists.first()
			override val coverUrl: String
				get() = track.album.covers.large
			override val position: Int
				get() = track.position
			override val audioUrl: String
				get() = track.audioUrl
			override val subtitle: String
				get() = track.artistName ?: "Unknown Artist"
			override val title:String
				get() = track.title
			override val songUrl:String
				get() = track.url
			/**
			 * Every track here reports as playable and never downloadable.
			 */
			override val isTrackAvailable: Boolean
				get() = true
			override val canDownload: Boolean
				get() = false
			override val duration: Int
				get() = track.duration
			override val song:BaseSong
				get() = track
		}
	}
}
