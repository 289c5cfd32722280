/*
 * Presents a list of IPersistedSong objects as an IPlayerDataProvider under the fixed title
 * "Library". getTrackInfo returns an anonymous TrackInfo that looks up its song once, when it is
 * created, and forwards most getters to it. The listener and queue methods do nothing, so this
 * provider never reports changes or queues tracks.
 */
package com.syveza.syveza_android_app.player;

import android.text.TextUtils;

import com.syveza.syveza_android_app.core.model.BaseSong;
import com.syveza.syveza_android_app.model.mixtapes.Album;
import com.syveza.syveza_android_app.model.mixtapes.Artist;

import java.util.List;

public class LibraryPlayerDataProvider implements IPlayerDataProvider {

    /**
     * The caller's list is stored as is, not copied. getTrackCount reads its size live, so changes
     * the caller makes to the list show up in the count.
     */
    public List<IPersistedSong> songs;

    public LibraryPlayerDataProvider(final List<IPersistedSong> songs)
    {
        this.songs = songs;
    }

    @Override
    public void setDataChangeListener(DataChangeListener listener)
    {

    }

    @Override
    public void queueNextTrack()
    {
    }

    @Override
    public int getTrackCount()
    {
        return songs.size();
    }

    @Override
    public String getTitleText()
    {
        return "Library";
    }

    @Override
    public TrackInfo getTrackInfo(final int index)
    {

            TrackInfo info = new TrackInfo() {
                IPersistedSong songInfo;
                {
                    // The song is fetched when the TrackInfo is built, not on each getter call. An
                    // index out of range therefore fails in getTrackInfo itself. An info object
                    // keeps its song even if the list changes afterwards.
                    songInfo = songs.get(index);
                }

                @Override
                public String getTitle() {
                    return songInfo.getTitle();
                }

                @Override
                public String getSubtitle() {
                    return songInfo.getArtistText();
                }

                @Override
                public String getCoverUrl() {
                    // The largest non-empty cover wins. For example, with large null and medium
                    // "m.jpg" the result is "m.jpg". When all three are null or empty, the empty
                    // string is returned.
                    String url = songInfo.getCoverLarge();
                    if (!TextUtils.isEmpty(url))
                    {
                        return url;
                    }
                    url = songInfo.getCoverMedium();
                    if (!TextUtils.isEmpty(url))
                    {
                        return url;
                    }
                    url = songInfo.getCoverSmall();
                    if (!TextUtils.isEmpty(url))
                    {
                        return url;
                    }

                    return "";
                }

                @Override
                public String getSongUrl() {
                    return songInfo.getSongUrl();
                }

                @Override
                public String getAudioUrl() {
                    return songInfo.getAudioUrl();
                }

                @Override
                public int getId() {
                    return songInfo.getIdentifier();
                }

                @Override
                public int getDuration() {
                    return songInfo.getDuration();
                }

                @Override
                public boolean isTrackAvailable() {
                    // Library songs always count as playable; no licence check is made here.
                    return true;
                }

                @Override
                public boolean getCanDownload() {
                    return songInfo.isDownloadable();
                }

                @Override
                public Artist getArtist() {
                    return songInfo.getFirstArtist();
                }

                @Override
                public Album getAlbum() {
                    return songInfo.getAlbum();
                }

                @Override
                public int getPosition() { return songInfo.getPosition(); }

                @Override
                public BaseSong getSong() {
                    return null;
                }

                @Override
                public String getTrackSourceGroupName() {
                    // This matches getTitleText, so the notification sub text reads "Library".
                    return "Library";
                }
            };
        return info;
    }
}
