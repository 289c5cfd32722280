/*
 * Fetches trending songs through an injected interactor and turns each one into a media metadata
 * item held in a shared MusicProvider. getTrendingSingles empties the provider's trending
 * collections, rebuilds the trending list from the response, registers each item by media id in
 * the provider's musicListById, and then tells the caller the outcome through the
 * MusicReadyCallback. Any response counts as success, and an error or a missing connection counts
 * as failure.
 */
package com.syveza.syveza_android_app.features.auto.providers;

import android.content.Context;
import android.support.v4.media.MediaMetadataCompat;

import com.syveza.syveza_android_app.SyvezaApplication;
import com.syveza.syveza_android_app.core.interactor.InteractorCallback;
import com.syveza.syveza_android_app.core.interactor.TrendingSongsInteractor;
import com.syveza.syveza_android_app.features.auto.MediaItemBuilder;
import com.syveza.syveza_android_app.features.explore.popular.TopTracksResponse;

import java.util.List;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.json.JSONException;

public class AutoTrendingSinglesProvider {

    /**
     * Package-private so the generated members injector in this package can assign it directly.
     */
    @Inject
    TrendingSongsInteractor trendingSongsInteractor;

    private final Context context;
    /**
     * The shared store that this class writes into; MusicProvider passes itself here.
     */
    private final MusicProvider musicProvider;

    /**
     * The interactor is field-injected at the end of the constructor, so it is null until then.
     * The context must come from a SyvezaApplication.
     */
    public AutoTrendingSinglesProvider(final Context context, final MusicProvider musicProvider) {
        this.context = context;
        this.musicProvider = musicProvider;

        ((SyvezaApplication) context.getApplicationContext()).getAppComponent().inject(this);
    }

    public void getTrendingSingles(final MusicProvider.MusicReadyCallback musicReadyCallback) {
        trendingSongsInteractor.execute(new InteractorCallback<List<TopTracksResponse>>() {
            @Override
            public void onResponse(List<TopTracksResponse> tracksResponse) {
                // Both trending collections are emptied before refilling, so a repeated fetch
                // replaces the list instead of appending to it. Items put into musicListById by
                // earlier fetches are not removed.
                musicProvider.trendingSingles.clear();
                musicProvider.trendingSinglesListById.clear();
                for (TopTracksResponse track : tracksResponse) {
                    try {
                        // A track that fails conversion throws JSONException and is left out; the
                        // loop goes on with the remaining tracks.
                        final MediaMetadataCompat metadataCompat = MediaItemBuilder.buildFromTrendingSong(track);

                        musicProvider.trendingSingles.add(metadataCompat);
                        musicProvider.musicListById.put(metadataCompat.getString(MediaMetadataCompat
                                .METADATA_KEY_MEDIA_ID), metadataCompat);
                    } catch (JSONException e) {
                        //do nothing
                    }
                }
                // Reports success even when the response was empty or every track was skipped.
                musicReadyCallback.onMusicReady(true);
            }

            @Override
            public void onError(@NotNull Throwable e) {
                // No collection has been cleared on this path, so the trending list keeps the
                // result of the previous fetch.
                musicReadyCallback.onMusicReady(false);
            }

            @Override
            public void onNoConnection(@Nullable Context context) {
                musicReadyCallback.onMusicReady(false);
            }
        }, context);
    }
}
