/*
 * Assembles a popular-content model from one top-tracks request and three popular-mixtape
 * requests, for the TODAY, MONTH and ALL_TIME filters. Each helper maps a remote list to a list of
 * PopularItemDataModel, and buildObservable zips the four lists into one PopularDataModel.
 */
package com.syveza.syveza_android_app.core.interactor;

import com.syveza.syveza_android_app.core.BackgroundScheduler;
import com.syveza.syveza_android_app.core.ForegroundScheduler;
import com.syveza.syveza_android_app.core.api.TracksService;
import com.syveza.syveza_android_app.core.model.BaseSong;
import com.syveza.syveza_android_app.core.model.SingleSong;
import com.syveza.syveza_android_app.core.model.TrackSong;
import com.syveza.syveza_android_app.core.repository.MixtapesRepository;
import com.syveza.syveza_android_app.features.explore.popular.PopularDataModel;
import com.syveza.syveza_android_app.features.explore.popular.PopularFilter;
import com.syveza.syveza_android_app.features.explore.popular.PopularItemDataModel;
import com.syveza.syveza_android_app.features.explore.popular.TopTracksResponse;
import com.syveza.syveza_android_app.model.mixtapes.Mixtape;

import io.reactivex.Observable;
import io.reactivex.Scheduler;

import java.util.List;

import javax.inject.Inject;

public class PopularInteractor extends BaseInteractor<PopularDataModel> {
    private final MixtapesRepository mixtapesRepository;
    private final TracksService tracksService;

    @Inject
    public PopularInteractor(@BackgroundScheduler Scheduler backgroundScheduler,
      @ForegroundScheduler Scheduler foregroundScheduler,
      MixtapesRepository mixtapesRepository,
      TracksService tracksService) {
        super(backgroundScheduler, foregroundScheduler);
        this.mixtapesRepository = mixtapesRepository;
        this.tracksService = tracksService;
    }

    /**
     * Mixtapes become items of type "album" with the medium cover and no song; toList emits the
     * whole list once, after the source completes.
     */
    private Observable<List<PopularItemDataModel>> getMixtapeObservable(PopularFilter popularFilter) {
        return mixtapesRepository.getPopularMixtapes(popularFilter.getApiFilterName())
          .flatMapIterable(mixtapes -> mixtapes)
          .map(mixtape -> new PopularItemDataModel("album", mixtape.id, mixtape.covers.medium, null))
          .toList().toObservable();
    }

    /**
     * The filter keeps only "album" and "single" responses, so the map below sees just those two
     * types.
     */
    private Observable<List<PopularItemDataModel>> getTopTracksObservable() {
        return tracksService.getTopSongs()
          .flatMapIterable(resultsList -> resultsList)
          .filter(response -> response.getType().equals("album") || response.getType().equals("single"))
          .map(response -> {
              BaseSong baseSong = response.getSong();
              if (response.getType().equals("album")) {
                  //its a TrackSong
                  TrackSong trackSong = (TrackSong) baseSong;
                  // An "album" response must hold a TrackSong or the cast throws; the response's
                  // album is set on the song so its medium cover can be read here and the song
                  // carries the album downstream.
                  trackSong.album = response.getAlbum();
                  return new PopularItemDataModel(response.getType(), trackSong.id, trackSong.album.covers.medium, trackSong);
              } else if (response.getType().equals("single")) {
                  //its a SingleSong
                  SingleSong singleSong = (SingleSong) baseSong;
                  // Singles use the large cover of the SingleSong itself.
                  return new PopularItemDataModel(response.getType(), baseSong.id, singleSong.covers.large, baseSong);
              }
              return null;
          }).toList().toObservable();
    }

    @Override
    public Observable<PopularDataModel> buildObservable() {
        // zip waits for one list from each source and passes them in this order to the
        // PopularDataModel constructor; an error from any source ends the result with that error.
        return Observable.zip(
          getTopTracksObservable(), getMixtapeObservable(PopularFilter.TODAY), getMixtapeObservable(PopularFilter.MONTH),
          getMixtapeObservable(PopularFilter.ALL_TIME), PopularDataModel::new
        );
    }
}
