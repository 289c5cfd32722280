/*
 * Presents a list of SingleSong objects to the player through IPlayerDataProvider, so tracks can
 * be read by index. getTrackInfo returns an anonymous TrackInfo that holds the index and reads
 * singles.get(index) each time a getter runs. Because of that, values follow the list's contents
 * at call time, and a bad index fails only when a getter is used. The group title is empty, and
 * the queue and listener methods do nothing, so this class never changes the set of tracks.
 */
package com.syveza.syveza_android_app.player;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.syveza.syveza_android_app.core.model.BaseSong;
import com.syveza.syveza_android_app.core.model.SingleSong;
import com.syveza.syveza_android_app.model.mixtapes.Album;
import com.syveza.syveza_android_app.model.mixtapes.Artist;
import com.syveza.syveza_android_app.model.singles.Covers;

import java.util.Collections;
import java.util.List;

public class SinglePlayerDataProvider implements IPlayerDataProvider {

    private List<SingleSong> singles;

    public SinglePlayerDataProvider(SingleSong single) {
        // The single-song constructor wraps the song in an immutable one-element list, so
        // getTrackCount returns 1.
        singles = Collections.singletonList(single);
    }

    public SinglePlayerDataProvider(List<SingleSong> singles) {
        // The caller's list is stored by reference, so later changes to that list show up in every
        // TrackInfo.
        this.singles = singles;
    }

    @Override
    public int getTrackCount() {
        return singles.size();
    }

    @Override
    public TrackInfo getTrackInfo(int index) {

        return new TrackInfo() {
            @Override
            public int getId() {
                return singles.get(index).id;
            }

            @Override
            public String getTitle() {
                return singles.get(index).title;
            }

            @Override
            public String getCoverUrl() {

                SingleSong single = singles.get(index);

                // reference the cover url that would fill the space best

                Covers covers = single.covers;
                // Uses the largest cover that is present, trying large, then medium, then small.
                // For example, if large is empty and medium is "m.jpg", the method returns
                // "m.jpg". It returns "" when covers is null or all three are null or empty.
                if (covers != null) {
                    String cover = covers.large;
                    if (!TextUtils.isEmpty(cover)) {
                        return cover;
                    }
                    cover = single.covers.medium;
                    if (!TextUtils.isEmpty(cover)) {
                        return cover;
                    }
                    cover = single.covers.small;
                    if (!TextUtils.isEmpty(cover)) {
                        return cover;
                    }
                }

                return "";
            }

            @Override
            public Artist getArtist() {
                // An artist whose id is 0 is treated as absent here, but getSubtitle still shows
                // that artist's displayname.
                if (singles.get(index).artist == null || singles.get(index).artist.id == 0) {
                    return null;
                } else {
                    return singles.get(index).artist;
                }
            }

            @Override
            public String getSubtitle() {
                Artist artist = singles.get(index).artist;
                // A missing artist gives an empty subtitle rather than null.
                return artist == null ? "" : artist.displayname;
            }

            @Override
            public int getDuration() {
                return singles.get(index).duration;
            }

            @Override
            public boolean getCanDownload() {
                // Reports true for every song, whatever its licensed flag says.
                return true;
            }

            @Override
            public String getAudioUrl() {
                return singles.get(index).audioUrl;
            }

            @Override
            public String getSongUrl() {
                return singles.get(index).url;
            }

            @Override
            public Album getAlbum() {
                return null;
            }

            @Override
            public BaseSong getSong() {
                return singles.get(index);
            }

            @Override
            public int getPosition() {
                return index;
            }

            @Override
            public String getTrackSourceGroupName() {
                // Delegates to the provider's title, so every track shows the same, empty group
                // name.
                return SinglePlayerDataProvider.this.getTitleText();
            }

            @Override
            public boolean isTrackAvailable() {
                return singles.get(index).licensed;
            }
        };

    }

    @Nullable
    public SingleSong getSingle(int id) {

        // Returns the first song with a matching id, and null when the list is null, empty or has
        // no match.
        if(singles == null || singles.size() == 0) return null;

        for(SingleSong s : singles) {
            if(s.id == id) return s;
        }

        return null;
    }

    @Override
    public String getTitleText() {
        return "";
    }

    @Override
    public void queueNextTrack() {

    }

    @Override
    public void setDataChangeListener(DataChangeListener listener) {

    }
}
