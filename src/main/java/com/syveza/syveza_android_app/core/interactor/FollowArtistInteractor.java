/*
 * Interactor that sends a follow request for one artist through ArtistsService and delivers the
 * raw response body through the BaseInteractor callback flow. The artist id is stored on the
 * instance with setParameters and read when execute builds the stream.
 */
package com.syveza.syveza_android_app.core.interactor;

import com.syveza.syveza_android_app.core.BackgroundScheduler;
import com.syveza.syveza_android_app.core.ForegroundScheduler;
import com.syveza.syveza_android_app.core.api.ArtistsService;

import io.reactivex.Observable;
import io.reactivex.Scheduler;

import javax.inject.Inject;

import okhttp3.ResponseBody;

public class FollowArtistInteractor extends BaseInteractor<ResponseBody> {

    private final ArtistsService artistsService;
    /**
     * Holds 0 until setParameters is called, and that 0 is what gets sent if execute runs first.
     */
    private int artistId;

    @Inject
    public FollowArtistInteractor(@BackgroundScheduler Scheduler backgroundScheduler,
                                  @ForegroundScheduler Scheduler foregroundScheduler,
                                  ArtistsService artistsService) {
        super(backgroundScheduler, foregroundScheduler);
        this.artistsService = artistsService;
    }

    @Override
    public Observable<ResponseBody> buildObservable() {
        // The current artistId is captured when execute calls this method, so changing it
        // afterwards does not affect a request already in flight.
        return artistsService.followArtist(artistId);
    }

    public void setParameters(int artistId) {
        this.artistId = artistId;
    }
}
