/*
 * Loads one artist's details, either from the server or from locally persisted records, depending
 * on the getFromRemote flag set through setParameters. The remote path finds the artist by numeric
 * id or, when the id is -1, by slug, then uses zip to combine its top songs and follow status into
 * one ArtistDetailsViewModel. The local path builds the view model from the persisted artist,
 * mixtapes and singles and leaves top songs and follow status null. setParameters must run first;
 * until it does, the local path is taken with id 0.
 */
package com.syveza.syveza_android_app.core.interactor;

import com.syveza.syveza_android_app.core.BackgroundScheduler;
import com.syveza.syveza_android_app.core.ForegroundScheduler;
import com.syveza.syveza_android_app.core.api.ArtistsService;
import com.syveza.syveza_android_app.features.search.ArtistDetailsViewModel;
import com.syveza.syveza_android_app.model.ArtistFollowing;
import com.syveza.syveza_android_app.model.mixtapes.Artist;
import com.syveza.syveza_android_app.model.persistent.PersistedArtist;
import com.syveza.syveza_android_app.model.persistent.PersistedMixtape;
import com.syveza.syveza_android_app.model.persistent.PersistedSingle;

import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.functions.Function;

import java.util.List;

import javax.inject.Inject;

public class SingleArtistInteractor extends BaseInteractor<ArtistDetailsViewModel> {

    /**
     * -1 marks a missing id; any other value, 0 included, is used as a real id on the remote path.
     */
    private int artistId;
    private String artistSlug;
    private boolean getFromRemote;

    private final ArtistsService artistsService;

    @Inject
    public SingleArtistInteractor(
            @BackgroundScheduler Scheduler backgroundScheduler,
            @ForegroundScheduler Scheduler foregroundScheduler,
            ArtistsService artistsService
    ) {
        super(backgroundScheduler, foregroundScheduler);
        this.artistsService = artistsService;
    }

    @Override
    public Observable<ArtistDetailsViewModel> buildObservable() {
        if (getFromRemote) {
            Observable<Artist> artistObservable;
            if (artistId != -1) { // -1 means no artist id was given
                artistObservable = artistsService.getArtist(artistId);
            } else if (artistSlug != null) {
                artistObservable = artistsService.getArtistFromUsername(artistSlug);
            } else {
                // With neither an id nor a slug, the observable completes without emitting
                // anything or reporting an error.
                return Observable.empty();
            }
            // zip pairs the first top-songs result with the first follow-status result for the
            // fetched artist, and an error from either source fails the whole result. On this path
            // mixtapes and singles are null, the reverse of the local path.
            return artistObservable
                    .flatMap((Function<Artist, Observable<ArtistDetailsViewModel>>) artist -> Observable.zip(artistsService.getTopSongs(artist.id),
                            artistsService.getIsFollowing(artist.id),
                            (topSongs, following) -> new ArtistDetailsViewModel((Artist) artist,
                                    (List) topSongs, ((ArtistFollowing) following).isFollowing, null,
                                    null)));
        } else {
            // The local path uses only artistId and ignores the slug.
            PersistedArtist persistedArtist = PersistedArtist.artistWithIdentifier(artistId);
            if (persistedArtist != null) {
                Artist artist = persistedArtist.toArtist();
                List<PersistedMixtape> persistedMixtapes = PersistedMixtape.getAllMixtapesForArtist(persistedArtist);
                List<PersistedSingle> persistedSingles = PersistedSingle.getSinglesForArtist(persistedArtist);
                // Top songs and the following flag are null here, so consumers have to handle
                // whichever pair of fields the chosen path leaves empty.
                return Observable.just(new ArtistDetailsViewModel(artist, null, null, persistedMixtapes, persistedSingles));
            } else {
                // No persisted artist: completes empty instead of emitting an error.
                return Observable.empty();
            }
        }
    }

    public void setParameters(int artistId, String artistSlug, boolean getFromRemote) {
        this.artistId = artistId;
        this.artistSlug = artistSlug;
        this.getFromRemote = getFromRemote;
    }

}
