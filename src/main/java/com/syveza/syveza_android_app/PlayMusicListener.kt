package com.syveza.syveza_android_app

import com.reactiveandroid.Model
import com.syveza.syveza_android_app.core.model.BaseSong
import com.syveza.syveza_android_app.player.HistoryPlayerDataProvider
import com.syveza.syveza_android_app.player.IPlayerDataProvider
import com.syveza.syveza_android_app.player.LibraryPlayerDataProvider

interface PlayMusicListener {

    /**
     * The local-play callbacks accept null lists and titles, so implementers must handle both.
     */
    fun onShuffleLocalPlay(items: List<Model>?, title: String?)
    fun onLocalPlay(position: Int, items: List<Model>?, title: String?)
    fun onLocalPlayWithId(id: Int, items: List<Model>?, title: String?) // Interpret list and auto start it from ID passed
    /**
     * Library and history playback take their own provider types rather than the general
     * IPlayerDataProvider.
     */
    fun onPlayFromLibrary(id: Int, data: LibraryPlayerDataProvider)
    fun onPlayFromHistory(data: HistoryPlayerDataProvider, trackIndex: Int)
    fun onStartPlayer(data: IPlayerDataProvider, trackIndex: Int)
    fun onStartPlayer(data: IPlayerDataProvider, trackIndex: Int, autoPlay: Boolean)
    fun onStartPlayerWithId(id: Int, data: IPlayerDataProvider) // Interpret list and auto start it from ID passed
    fun onStartPlayerWithId(id: Int, data: IPlayerDataProvider, autoPlay: Boolean) // Interpret list and auto start it from ID passed
    fun onPlaySong(songId: Int)
    fun onPlaySong(song: BaseSong)
}
