/*
 * Presents a list of stored reactiveandroid Models, each expected to be a PersistedSingle or a
 * PersistedTrack, as an IPlayerDataProvider with a caller-supplied title. Every TrackInfo getter
 * re-reads songs.get(index) and branches on the exact runtime class compared with ==, so
 * subclasses match neither branch. Most getters treat anything that is not a PersistedSingle as a
 * PersistedTrack and cast it. getCoverUrl, getSongUrl and getSong check both classes and return ""
 * or null for any other type. The listener and queue methods do nothing.
 */
package com.syveza.syveza_android_app.player;

import android.text.TextUtils;

import com.reactiveandroid.Model;
import com.syveza.syveza_android_app.core.model.BaseSong;
import com.syveza.syveza_android_app.features.downloading.DownloadHelper;
import com.syveza.syveza_android_app.model.mixtapes.Album;
import com.syveza.syveza_android_app.model.mixtapes.Artist;
import com.syveza.syveza_android_app.model.persistent.PersistedArtist;
import com.syveza.syveza_android_app.model.persistent.PersistedMixtape;
import com.syveza.syveza_android_app.model.persistent.PersistedSingle;
import com.syveza.syveza_android_app.model.persistent.PersistedTrack;

import java.util.List;

public class ModelPlayerDataProvider implements IPlayerDataProvider {
    /**
     * The list is held by reference, and every getter indexes it on demand. If it is changed after
     * a TrackInfo is created, that info reads whatever element is at the index at the time of the
     * call.
     */
    public List<Model> songs;
    /**
     * Returned by getTitleText and reused as every track's source group name.
     */
    private String mTitleText;

    public ModelPlayerDataProvider(final List<Model> songs, final String titleText)
    {
        this.songs = songs;
        this.mTitleText = titleText;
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
        return mTitleText;
    }

    @Override
    public TrackInfo getTrackInfo(final int index)
    {
			TrackInfo info = new TrackInfo() {
            @Override
            public String getTitle() {
                // The check is binary: a PersistedSingle uses its own title, and any other element
                // is cast to PersistedTrack.
                return songs.get(index).getClass() == PersistedSingle.class ? ((PersistedSingle)songs.get(index)).getTitle() : ((PersistedTrack)songs.get(index)).getTitle();
            }

            @Override
            public String getSubtitle() {
                // A single without an artist gets "" as its subtitle. A track uses its own artist
                // text.
                return songs.get(index).getClass() == PersistedSingle.class ? (((PersistedSingle)songs.get(index)).getArtist() == null ? "" : ((PersistedSingle)songs.get(index)).getArtist().getDisplayName()) : ((PersistedTrack)songs.get(index)).getArtistText();
            }

            @Override
            public String getCoverUrl() {
                // A single uses its own covers in the order large, medium, small. A track uses its
                // mixtape's covers in the order large, medium, thumb. A track with no mixtape, or
                // one where every cover is empty, falls through to "".
                if (songs.get(index).getClass() == PersistedSingle.class) {
                    PersistedSingle persistedSingle = (PersistedSingle) songs.get(index);
                    String url = persistedSingle.getCoverLarge();
                    if (!TextUtils.isEmpty(url))
                    {
                        return url;
                    }
                    url = persistedSingle.getCoverMedium();
                    if (!TextUtils.isEmpty(url))
                    {
                        return url;
                    }
                    url = persistedSingle.getCoverSmall();
                    if (!TextUtils.isEmpty(url))
                    {
                        return url;
                    }
                } else if (songs.get(index).getClass() == PersistedTrack.class) {
                    PersistedTrack persistedTrack = (PersistedTrack) songs.get(index);
                    if(persistedTrack.getMixtape() != null) {
                        PersistedMixtape persistedMixtape = persistedTrack.getMixtape();
                        String url = persistedMixtape.getCoverLarge();
                        if (!TextUtils.isEmpty(url)) {
                            return url;
                        }
                        url = persistedMixtape.getCoverMedium();
                        if (!TextUtils.isEmpty(url)) {
                            return url;
                        }
                        url = persistedMixtape.getCoverThumb();
                        if (!TextUtils.isEmpty(url)) {
                            return url;
                        }
                    }
                }

                return "";
            }

            @Override
            public String getSongUrl() {
                // Unlike the binary getters, this checks both classes explicitly, and any other
                // model type returns null.
                Class x = songs.get(index).getClass();
                if (x == PersistedTrack.class)
                    return ((PersistedTrack) songs.get(index)).getSongUrl();
                    else if (x == PersistedSingle.class) return ((PersistedSingle) songs.get(index)).getSongUrl();
                return null;
            }

            @Override
            public String getAudioUrl() {
                return songs.get(index).getClass() == PersistedSingle.class ? ((PersistedSingle) songs.get(index)).getAudioUrl() : ((PersistedTrack) songs.get(index)).getAudioUrl();
            }

            @Override
            public int getId() {
                return songs.get(index).getClass() == PersistedSingle.class ? ((PersistedSingle) songs.get(index)).getIdentifier() : ((PersistedTrack) songs.get(index)).getIdentifier();
            }

            @Override
            public int getDuration() {
                return songs.get(index).getClass() == PersistedSingle.class ? ((PersistedSingle) songs.get(index)).getDuration() : ((PersistedTrack) songs.get(index)).getDuration();
            }

            @Override
            public boolean isTrackAvailable() {
                return true;
            }

            // The decision is delegated to DownloadHelper with the raw model, so it is not limited
            // to the two classes.
            @Override
            public boolean getCanDownload() { return DownloadHelper.isDownloadable(songs.get(index)); }

            @Override
            public Artist getArtist() {
                // For a single, the artist is kept only if it is non-null and has a non-zero id,
                // so an id of 0 is treated as no artist; toSingleSong is called up to three times
                // to check this. For a track, the first artist of its mixtape is cast to
                // PersistedArtist and converted. A missing mixtape or an empty artist list gives
                // null.
                return songs.get(index).getClass() == PersistedSingle.class ? (((PersistedSingle) songs.get(index)).toSingleSong().artist != null && ((PersistedSingle) songs.get(index)).toSingleSong().artist.id != 0 ? ((PersistedSingle) songs.get(index)).toSingleSong().artist : null) : (((PersistedTrack) songs.get(index)).getMixtape() != null && !((PersistedTrack) songs.get(index)).getMixtape().getArtists().isEmpty() ? ((PersistedArtist)((PersistedTrack) songs.get(index)).getMixtape().getArtists().get(0)).toArtist() : null);
            }

            @Override
            public Album getAlbum() {
                // No album is available from these models, so callers always get null here.
                return null;
            }

            @Override
            public int getPosition() {
                // Singles have no position in a collection and report 0. Tracks report their
                // stored position.
                return songs.get(index).getClass() == PersistedSingle.class ? 0 : ((PersistedTrack) songs.get(index)).getPosition();
            }

            @Override
            public BaseSong getSong() {
                Model songModel = songs.get(index);
                Class cls = songModel.getClass();
				// Each model is converted to its BaseSong form through the matching conversion
				// method. Any other model class yields null.
				if (cls == PersistedTrack.class) return ((PersistedTrack) songModel).toTrack();
				if (cls == PersistedSingle.class) return ((PersistedSingle) songModel).toSingleSong();
                return null;
            }

            @Override
            public String getTrackSourceGroupName()
            {
                // Every track shares the provider title as its group name.
                return getTitleText();
            }
        };
        return info;
    }
}
