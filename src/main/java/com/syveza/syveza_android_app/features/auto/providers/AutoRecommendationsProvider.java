/*
 * Fetches the user's recommendations through UserInteractor and mirrors them into MusicProvider.
 * Every recommendation becomes an entry in recommendedContent and reccommendedMixtapesListById,
 * keyed by albumId. Only album-type recommendations also fill musicListByRecommendations and
 * musicListById with their tracks. The result is asynchronous: the MusicReadyCallback gets true
 * after the rebuild, or false on error or without a connection, and in that case the earlier
 * content is left untouched.
 */
package com.syveza.syveza_android_app.features.auto.providers;

import android.content.Context;
import android.support.v4.media.MediaMetadataCompat;

import com.syveza.syveza_android_app.SyvezaApplication;
import com.syveza.syveza_android_app.core.interactor.InteractorCallback;
import com.syveza.syveza_android_app.core.interactor.UserInteractor;
import com.syveza.syveza_android_app.core.model.BaseSong;
import com.syveza.syveza_android_app.core.model.TrackSong;
import com.syveza.syveza_android_app.features.auto.MediaItemBuilder;
import com.syveza.syveza_android_app.model.Recommendation;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class AutoRecommendationsProvider {

    @Inject UserInteractor userInteractor;

    private final Context context;
    private final MusicProvider musicProvider;

    public AutoRecommendationsProvider(Context context, MusicProvider musicProvider) {
        this.context = context;
        this.musicProvider = musicProvider;

        SyvezaApplication application = (SyvezaApplication) context.getApplicationContext();
        application.getAppComponent().inject(this);
    }

    public void getRecommendations(MusicProvider.MusicReadyCallback musicReadyCallback) {

        userInteractor.getRecommendations(new InteractorCallback<List<Recommendation>>() {
            @Override
            public void onError(@NotNull Throwable throwable) {
                // Nothing is cleared here, so the content from the last successful response stays
                // in place.
                musicReadyCallback.onMusicReady(false);
            }

            @Override
            public void onNoConnection(@Nullable Context context) {
                musicReadyCallback.onMusicReady(false);
            }

            @Override
            public void onResponse(List<Recommendation> response) {
                // Only recommendedContent and the track lists are cleared. The ID maps keep
                // entries from earlier responses unless a new one overwrites them.
                musicProvider.recommendedContent.clear();
                musicProvider.musicListByRecommendations.clear();

                for (Recommendation mixtape : response) {

                    MediaMetadataCompat mediaMetadataCompat = MediaItemBuilder.buildFromRecommendation(mixtape);
                    musicProvider.recommendedContent.add(mediaMetadataCompat);
                    musicProvider.reccommendedMixtapesListById.put(
                            mediaMetadataCompat.getString("albumId"),
                            mediaMetadataCompat);

                    // The map was just cleared, so a list exists here only when an earlier
                    // recommendation in this response had the same albumId, and their tracks then
                    // share it.
                    String trackAlbumId = mediaMetadataCompat.getString("albumId");
                    List<MediaMetadataCompat> mixtapeList = musicProvider.musicListByRecommendations.get(trackAlbumId);
                    if (mixtapeList == null) {
                        mixtapeList = new ArrayList<>();
                    }

                    // Other types stay listed with no track list. Each track is cast to TrackSong,
                    // so a track of another BaseSong type throws ClassCastException out of
                    // onResponse before the callback is reached.
                    if (mixtape.type.equals("album")) {

                        for (BaseSong track : mixtape.content.tracks) {
                            MediaMetadataCompat trackMetadata = MediaItemBuilder.buildFromTrackSong((TrackSong) track, mixtape.content.covers.thumb);
                            mixtapeList.add(trackMetadata);

                            // Stored inside the track loop, so an album with no tracks gets no
                            // entry in musicListByRecommendations.
                            musicProvider.musicListByRecommendations.put(trackAlbumId, mixtapeList);
                            musicProvider.musicListById.put(String.valueOf(track.id), trackMetadata);
                        }
                    }
                }

                musicReadyCallback.onMusicReady(true);
            }
        });
    }

}
