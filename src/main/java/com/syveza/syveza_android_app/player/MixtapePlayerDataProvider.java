/*
 * Presents one Mixtape's tracks array as an IPlayerDataProvider, titled with the mixtape's title.
 * Each TrackInfo getter indexes mixtape.tracks again on every call rather than keeping a copy, so
 * it reflects the mixtape's current state. Cover art, download permission, artist and album come
 * from the mixtape, so every track in it gets the same values. Because the class is Serializable,
 * the Mixtape it holds must also be serializable for serialization to succeed.
 */
package com.syveza.syveza_android_app.player;

import android.text.TextUtils;

import com.syveza.syveza_android_app.core.model.BaseSong;
import com.syveza.syveza_android_app.core.model.TrackSong;
import com.syveza.syveza_android_app.model.mixtapes.Album;
import com.syveza.syveza_android_app.model.mixtapes.Artist;
import com.syveza.syveza_android_app.model.mixtapes.Covers;
import com.syveza.syveza_android_app.model.mixtapes.Mixtape;

import java.io.Serializable;

public class MixtapePlayerDataProvider implements IPlayerDataProvider, Serializable {

    public Mixtape mixtape;

    public MixtapePlayerDataProvider(final Mixtape mixtape)
    {
        this.mixtape = mixtape;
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
        // When tracks is null the count is 0, so callers see an empty provider instead of a
        // missing array.
        if (this.mixtape.tracks != null)
        {
            return this.mixtape.tracks.length;
        }

        return 0;
    }

    @Override
    public String getTitleText()
    {
        return mixtape.title;
    }

    @Override
    public TrackInfo getTrackInfo(final int index)
    {
        return new TrackInfo() {
            @Override
            public String getTitle() {

                // A null track title becomes "", so the notification always receives a non-null
                // string.
                if (mixtape.tracks != null && mixtape.tracks[index].title != null)
                {
                    return mixtape.tracks[index].title;
                }

                return "";
            }

            @Override
            public String getSubtitle() {

                if (mixtape.tracks != null && mixtape.tracks[index].artistName != null)
                {
                    return mixtape.tracks[index].artistName;
                }

                return "";
            }

            @Override
            public String getCoverUrl()
            {
                // Uses the mixtape's covers, tried largest first: large, then medium, then thumb.
                // If covers is null or all three are empty, "" is returned.
                if (mixtape.covers != null)
                {
                    String cover = mixtape.covers.large;
                    if (!TextUtils.isEmpty(cover))
                    {
                        return cover;
                    }

                    cover = mixtape.covers.medium;
                    if (!TextUtils.isEmpty(cover))
                    {
                        return cover;
                    }

                    cover = mixtape.covers.thumb;
                    if (!TextUtils.isEmpty(cover))
                    {
                        return cover;
                    }
                }

                return "";
            }

            @Override
            public String getSongUrl() { return mixtape.tracks[index].url; }

            @Override
            public String getAudioUrl() {

                // An index past the end falls back to the first track. For example, with 3 tracks
                // and index 5 this returns tracks[0].audioUrl. getId and getDuration use the same
                // fallback.
                if (mixtape.tracks.length > index)
                {
                    return mixtape.tracks[index].audioUrl;
                }

                return mixtape.tracks[0].audioUrl;
            }

            @Override
            public int getId() {

                if (mixtape.tracks != null)
                {
                    if (mixtape.tracks.length > index)
                    {
                        return mixtape.tracks[index].id;
                    }

                    return mixtape.tracks[0].id;
                }

                // -1 marks a mixtape with no tracks array. getDuration returns 0 in the same case.
                return -1;
            }

            @Override
            public int getDuration() {

                if (mixtape.tracks != null)
                {
                    if (mixtape.tracks.length > index)
                    {
                        return mixtape.tracks[index].duration;
                    }

                    return mixtape.tracks[0].duration;
                }

                return 0;
            }

            @Override
            public boolean isTrackAvailable() {
                // Availability comes from each track's licensed flag, unlike the library and model
                // providers, which always report true.
                return mixtape.tracks[index].licensed;
            }

            @Override
            public boolean getCanDownload() { return mixtape.downloadable; }

            @Override
            public Artist getArtist() {

                // Only the first listed artist is returned; it is null when the array is null or
                // empty.
                if (mixtape.artists != null && mixtape.artists.length > 0)
                {
                    return mixtape.artists[0];
                }

                return null;
            }

            @Override
            public Album getAlbum() {
                return mixtape.toAlbum();
            }

            @Override
            public int getPosition() { return mixtape.tracks[index].position; }

            @Override
            public BaseSong getSong() {
                // The track element itself is returned as the BaseSong.
                return mixtape.tracks[index];
            }

            @Override
            public String getTrackSourceGroupName()
            {
                // Uses the mixtape title as the group name shown under the notification.
                return getTitleText();
            }
        };
    }
}
