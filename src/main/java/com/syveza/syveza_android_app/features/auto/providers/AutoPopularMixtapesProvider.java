/*
 * Fetches the mixtapes popular today through PopularMixtapesFilteredInteractor and mirrors them
 * into MusicProvider. popularMixtapes and popularMixtapesListById hold the mixtape entries keyed
 * by albumId, musicListByPopularMixtapes holds each mixtape's tracks, and musicListById gains each
 * track under its numeric id. The work happens asynchronously in the InteractorCallback, which
 * reports true to the MusicReadyCallback after rebuilding, and false on error or without a
 * connection.
 */
package com.syveza.syveza_android_app.features.auto.providers;

import android.content.Context;
import android.support.v4.media.MediaMetadataCompat;

import com.syveza.syveza_android_app.SyvezaApplication;
import com.syveza.syveza_android_app.core.interactor.InteractorCallback;
import com.syveza.syveza_android_app.core.interactor.PopularMixtapesFilteredInteractor;
import com.syveza.syveza_android_app.core.model.TrackSong;
import com.syveza.syveza_android_app.features.auto.MediaItemBuilder;
import com.syveza.syveza_android_app.features.explore.popular.PopularFilter;
import com.syveza.syveza_android_app.model.mixtapes.Mixtape;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class AutoPopularMixtapesProvider {

    @Inject
    PopularMixtapesFilteredInteractor popularMixtapesInteractor;

    private final Context context;
    MusicProvider musicProvider;

    /**
     * Final and refilled in place on each successful response, so holders of this reference see
     * the current list.
     */
    public final ArrayList<MediaMetadataCompat> popularMixtapes;

    public AutoPopularMixtapesProvider(Context context, MusicProvider musicProvider) {
        this.context = context;
        this.musicProvider = musicProvider;
        popularMixtapes = new ArrayList<>();

        SyvezaApplication application = (SyvezaApplication) context.getApplicationContext();
        application.getAppComponent().inject(this);

    }

    public void getPopularMixtapes(MusicProvider.MusicReadyCallback musicReadyCallback) {

        popularMixtapesInteractor.setPopularFilter(PopularFilter.TODAY);
        popularMixtapesInteractor.execute(new InteractorCallback<List<Mixtape>>() {
            @Override
            public void onError(@NotNull Throwable throwable) {
                // On failure nothing is cleared, so the data from the last successful response
                // stays available.
                musicReadyCallback.onMusicReady(false);
            }

            // Without a connection the ready callback reports failure.
            @Override
            public void onNoConnection(@Nullable Context context) {
                musicReadyCallback.onMusicReady(false);
            }

            @Override
            public void onResponse(List<Mixtape> response) {
                // These three are rebuilt from scratch on each response. musicListById is not
                // cleared, so tracks from earlier responses remain reachable by id.
                popularMixtapes.clear();
                musicProvider.popularMixtapesListById.clear();
                musicProvider.musicListByPopularMixtapes.clear();

                for (Mixtape mixtape : response) {
                    MediaMetadataCompat mediaMetadataCompat = MediaItemBuilder.buildFromMixtape(mixtape);
                    popularMixtapes.add(mediaMetadataCompat);
                    musicProvider.popularMixtapesListById.put(mediaMetadataCompat.getString(
                            "albumId"),
                            mediaMetadataCompat);


                    String trackAlbumId = mediaMetadataCompat.getString("albumId");
                    // The map was just cleared, so an existing list here means an earlier mixtape
                    // in the same response had this albumId; both mixtapes' tracks then go into
                    // one list.
                    List<MediaMetadataCompat> mixtapeList = musicProvider.musicListByPopularMixtapes.get(trackAlbumId);
                    if (mixtapeList == null) {
                        mixtapeList = new ArrayList<>();
                    }

                    for (TrackSong track : mixtape.tracks) {
                        MediaMetadataCompat trackMetadata = MediaItemBuilder.buildFromTrackSong(track, mixtape.covers.thumb);
                        mixtapeList.add(trackMetadata);

                        // Stored inside the track loop, so a mixtape with an empty track list gets
                        // no entry in musicListByPopularMixtapes.
                        musicProvider.musicListByPopularMixtapes.put(trackAlbumId, mixtapeList);
                        musicProvider.musicListById.put(String.valueOf(track.id), trackMetadata);
                    }
                }

                musicReadyCallback.onMusicReady(true);
            }
        }, context);
    }

}
