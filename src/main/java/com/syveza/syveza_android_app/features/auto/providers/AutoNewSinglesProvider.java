/*
 * Fetches spotlight singles through SinglesInteractor and exposes them to MusicProvider. Each
 * single becomes one MediaMetadataCompat, appended to newSingles and registered in musicListById
 * under its media ID. The request is asynchronous: the MusicReadyCallback gets true after the
 * rebuild, or false on error or without a connection, and the earlier lists are then left as they
 * were.
 */
package com.syveza.syveza_android_app.features.auto.providers;

import android.content.Context;
import android.support.v4.media.MediaMetadataCompat;

import com.syveza.syveza_android_app.SyvezaApplication;
import com.syveza.syveza_android_app.core.interactor.InteractorCallback;
import com.syveza.syveza_android_app.core.interactor.SinglesInteractor;
import com.syveza.syveza_android_app.core.model.SingleSong;
import com.syveza.syveza_android_app.features.auto.MediaItemBuilder;
import com.syveza.syveza_android_app.features.explore.singles.SinglesFilter;

import java.util.List;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class AutoNewSinglesProvider {

    @Inject SinglesInteractor singlesInteractor;

    private final Context context;
    private final MusicProvider musicProvider;

    public AutoNewSinglesProvider(Context context, MusicProvider musicProvider) {

        this.context = context;
        this.musicProvider = musicProvider;

        SyvezaApplication application = (SyvezaApplication) context.getApplicationContext();
        application.getAppComponent().inject(this);
    }

    public void getNewSingles(MusicProvider.MusicReadyCallback musicReadyCallback) {

        singlesInteractor.setSinglesParameter(SinglesFilter.SPOTLIGHT, 10, 0);
        singlesInteractor.execute(new InteractorCallback<List<SingleSong>>() {
            @Override
            public void onError(@NotNull Throwable throwable) {
                musicReadyCallback.onMusicReady(false);
            }

            @Override
            public void onNoConnection(@Nullable Context context) {
                musicReadyCallback.onMusicReady(false);
            }

            @Override
            public void onResponse(List<SingleSong> response) {
                // Emptied before refilling so the list reflects only this response. musicListById
                // is not cleared, so singles from earlier responses can still be found by media
                // ID.
                musicProvider.newSingles.clear();
                musicProvider.newSinglesListById.clear();

                for (SingleSong single : response) {
                    MediaMetadataCompat metadataCompat = MediaItemBuilder.buildFromSingleSong(single);
                    musicProvider.newSingles.add(metadataCompat);
                    // Keyed by the media ID read back from the built metadata, so a later entry
                    // with the same ID replaces the earlier one, even one stored by another
                    // provider.
                    musicProvider.musicListById.put(
                            metadataCompat.getString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID),
                            metadataCompat);
                }

                musicReadyCallback.onMusicReady(true);
            }
        }, context);
    }


}
