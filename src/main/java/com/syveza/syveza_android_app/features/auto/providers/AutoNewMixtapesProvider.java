/*
 * Fetches new-release mixtapes through MixtapesInteractor and mirrors them into MusicProvider.
 * newMixtapes and newMixtapesListById hold the mixtape entries, musicListByNewMixtapes holds each
 * mixtape's tracks, and musicListById gains each track under its numeric id. The result arrives
 * asynchronously, and the caller's MusicReadyCallback gets true after the rebuild, or false on
 * error or without a connection.
 */
package com.syveza.syveza_android_app.features.auto.providers;

import android.content.Context;
import android.support.v4.media.MediaMetadataCompat;

import com.syveza.syveza_android_app.SyvezaApplication;
import com.syveza.syveza_android_app.core.interactor.InteractorCallback;
import com.syveza.syveza_android_app.core.interactor.MixtapesInteractor;
import com.syveza.syveza_android_app.core.model.TrackSong;
import com.syveza.syveza_android_app.features.auto.MediaItemBuilder;
import com.syveza.syveza_android_app.features.explore.mixtapes.MixtapesFilter;
import com.syveza.syveza_android_app.model.mixtapes.Mixtape;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class AutoNewMixtapesProvider {

    @Inject
    MixtapesInteractor mixtapesInteractor;

    Context context;
    MusicProvider musicProvider;

    /**
     * Final and refilled in place on each successful response, so a reference held elsewhere
     * always shows the latest list.
     */
    public final ArrayList<MediaMetadataCompat> newMixtapes;

    public AutoNewMixtapesProvider(Context context, MusicProvider musicProvider) {
        this.context = context;
        this.musicProvider = musicProvider;
        newMixtapes = new ArrayList<>();

        SyvezaApplication application = (SyvezaApplication) context.getApplicationContext();
        application.getAppComponent().inject(this);

    }

    public void getNewMixtapes(MusicProvider.MusicReadyCallback musicReadyCallback) {

        mixtapesInteractor.setMixtapesParameter(MixtapesFilter.NEW_RELEASES, 10, 0);
        mixtapesInteractor.execute(new InteractorCallback<List<Mixtape>>() {
            @Override
            public void onError(@NotNull Throwable throwable) {
                // Nothing is cleared on failure, so the lists from the last successful response
                // remain.
                musicReadyCallback.onMusicReady(false);
            }

            // Without a connection the ready callback reports failure.
            @Override
            public void onNoConnection(@Nullable Context context) {
                musicReadyCallback.onMusicReady(false);
            }

            @Override
            public void onResponse(List<Mixtape> response) {
                // All three are emptied before refilling, so a mixtape missing from this response
                // disappears from them. musicListById is not cleared and keeps tracks from earlier
                // responses.
                newMixtapes.clear();
                musicProvider.newMixtapesListById.clear();
                musicProvider.musicListByNewMixtapes.clear();

                for (Mixtape mixtape : response) {
                    MediaMetadataCompat mediaMetadataCompat = MediaItemBuilder.buildFromMixtape(mixtape);
                    newMixtapes.add(mediaMetadataCompat);
                    musicProvider.newMixtapesListById.put(
                            mediaMetadataCompat.getString("albumId"),
                            mediaMetadataCompat);


                    String trackAlbumId = mediaMetadataCompat.getString("albumId");
                    // Because the map was just cleared, a list already exists only when an earlier
                    // mixtape in this response has the same albumId; their tracks then share one
                    // list.
                    List<MediaMetadataCompat> mixtapeList = musicProvider.musicListByNewMixtapes.get(trackAlbumId);
                    if (mixtapeList == null) {
                        mixtapeList = new ArrayList<>();
                    }

                    for (TrackSong track : mixtape.tracks) {
                        MediaMetadataCompat trackMetadata = MediaItemBuilder.buildFromTrackSong(track, mixtape.covers.thumb);
                        mixtapeList.add(trackMetadata);

                        // The put happens inside the track loop, so a mixtape with no tracks gets
                        // no entry in musicListByNewMixtapes.
                        musicProvider.musicListByNewMixtapes.put(trackAlbumId, mixtapeList);
                        musicProvider.musicListById.put(String.valueOf(track.id), trackMetadata);
                    }
                }

                musicReadyCallback.onMusicReady(true);
            }
        }, context);
    }

}
