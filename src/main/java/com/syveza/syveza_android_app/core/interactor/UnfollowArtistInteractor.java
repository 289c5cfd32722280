/*
 * Sends an unfollow request for one artist and yields the raw ResponseBody. setParameters stores
 * the artist id, and buildObservable reads it when it is called.
 */
package com.syveza.syveza_android_app.core.interactor;

import com.syveza.syveza_android_app.core.BackgroundScheduler;
import com.syveza.syveza_android_app.core.ForegroundScheduler;
import com.syveza.syveza_android_app.core.api.ArtistsService;

import io.reactivex.Observable;
import io.reactivex.Scheduler;

import javax.inject.Inject;

import okhttp3.ResponseBody;

public class UnfollowArtistInteractor extends BaseInteractor<ResponseBody> {

    private final ArtistsService artistsService;
    /**
     * Stays 0 until setParameters runs.
     */
    private int artistId;

    @Inject
    public UnfollowArtistInteractor(@BackgroundScheduler Scheduler backgroundScheduler,
                                    @ForegroundScheduler Scheduler foregroundScheduler,
                                    ArtistsService artistsService) {
        super(backgroundScheduler, foregroundScheduler);
        this.artistsService = artistsService;
    }

    @Override
    public Observable<ResponseBody> buildObservable() {
        // The id is read at call time, so a later setParameters affects only observables built
        // after it.
        return artistsService.unfollowArtist(artistId);
    }

    public void setParameters(int artistId) {
        this.artistId = artistId;
    }
}
