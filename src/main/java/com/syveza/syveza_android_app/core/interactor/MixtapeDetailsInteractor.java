/*
 * Builds the view model for a mixtape details screen. The caller picks a source with one of the
 * two setParameters overloads. buildObservable then loads the mixtape from local persistence when
 * offline or from the library, or from the repository by id or slug otherwise. It maps the result
 * into a MixtapeDetailsViewModel that holds one view model per track. State set by setParameters
 * applies to every build until the next setter call.
 */
package com.syveza.syveza_android_app.core.interactor;

import com.syveza.syveza_android_app.SyvezaApplication;
import com.syveza.syveza_android_app.core.BackgroundScheduler;
import com.syveza.syveza_android_app.core.ForegroundScheduler;
import com.syveza.syveza_android_app.core.model.TrackSong;
import com.syveza.syveza_android_app.core.repository.MixtapesRepository;
import com.syveza.syveza_android_app.features.downloading.DownloadHelper;
import com.syveza.syveza_android_app.features.mixtapedetails.MixtapeDetailsTrackViewModel;
import com.syveza.syveza_android_app.features.mixtapedetails.MixtapeDetailsViewModel;
import com.syveza.syveza_android_app.features.video.Video;
import com.syveza.syveza_android_app.model.mixtapes.Mixtape;
import com.syveza.syveza_android_app.model.persistent.PersistedMixtape;
import com.syveza.syveza_android_app.model.persistent.PersistedTrack;

import io.reactivex.Observable;
import io.reactivex.Scheduler;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class MixtapeDetailsInteractor extends BaseInteractor<MixtapeDetailsViewModel> {

    private final MixtapesRepository mixtapesRepository;
    private final SyvezaApplication application;

    /**
     * -1 means the slug overload was used; before either setter runs, the id is 0.
     */
    private int mixtapeId;
    private String mixtapeSlug;
    private boolean isOffline;
    private boolean isFromLibrary;

    @Inject
    public MixtapeDetailsInteractor(@BackgroundScheduler Scheduler backgroundScheduler, @ForegroundScheduler Scheduler foregroundScheduler, MixtapesRepository mixtapesRepository, SyvezaApplication application) {
        super(backgroundScheduler, foregroundScheduler);
        this.mixtapesRepository = mixtapesRepository;
        this.application = application;
    }

    @Override
    public Observable<MixtapeDetailsViewModel> buildObservable() {

        Observable<Mixtape> mixtape;

        // Either flag alone switches to local storage. If nothing is persisted under the id, the
        // stream completes without emitting.
        if(isOffline || isFromLibrary) {
            // The existence check and the lookup run now, while the stream is built, not later at
            // subscription.
            mixtape = PersistedMixtape.exists(mixtapeId) ? Observable.just(PersistedMixtape.mixtapeWithIdentifier(mixtapeId).toMixtape()) : Observable.empty();
        } else {
            // The id wins over the slug, so the slug is used only when the id is -1. With the id
            // at -1 and no slug, the stream is empty.
            if (mixtapeId != -1) {
                mixtape = mixtapesRepository.getMixtape(mixtapeId);
            } else if (null != mixtapeSlug) {
                mixtape = mixtapesRepository.getMixtape(mixtapeSlug);
            } else {
                mixtape = Observable.empty();
            }
        }

        // Runs once per emitted mixtape. Each track gets a video flag, a persisted flag and its
        // licensed flag.
        return mixtape.map(mixtape1 -> {
            List<MixtapeDetailsTrackViewModel> mixtapeTrackList = new ArrayList<>();

            for (TrackSong track : mixtape1.tracks) {
                List<Video> videos = track.videos;
                // A null or empty video list both count as no videos.
                boolean hasTrackVideos = null != videos && !videos.isEmpty();
                boolean isPersisted = PersistedTrack.exists(track.id);

                MixtapeDetailsTrackViewModel trackViewModel = new MixtapeDetailsTrackViewModel(mixtape1, track, hasTrackVideos, false, isPersisted, track.licensed);

                // Offline library view lists only tracks that are actually downloaded
                if(isOffline && isFromLibrary) {
                    // Checks the device for the track's audio, not just the persisted record.
                    if(DownloadHelper.isSongDownloaded(application, track.id)) {
                        mixtapeTrackList.add(trackViewModel);
                    }
                } else {
                    // Outside the offline library view, every track is listed regardless of
                    // download state. For example, isOffline true with isFromLibrary false still
                    // shows undownloaded tracks.
                    mixtapeTrackList.add(trackViewModel);
                }
            }

            List<Video> videos = mixtape1.videos;
            // Null and empty both give false, as for tracks.
            boolean hasVideos = null != videos && !videos.isEmpty();

            return new MixtapeDetailsViewModel(mixtape1, hasVideos, isFromLibrary, mixtape1.downloadable, mixtapeTrackList);
        });
    }

    /**
     * Clears the slug so a slug set earlier cannot affect this id-based build.
     */
    public void setParameters(int mixtapeId, boolean isOffline, boolean isFromLibrary) {
        this.mixtapeId = mixtapeId;
        this.mixtapeSlug = null;
        this.isOffline = isOffline;
        this.isFromLibrary = isFromLibrary;
    }

    /**
     * Forces both flags off, so a slug is always resolved through the repository and never from
     * local storage.
     */
    public void setParameters(String mixtapeSlug) {
        this.mixtapeId = -1;
        this.mixtapeSlug = mixtapeSlug;
        this.isOffline = false;
        this.isFromLibrary = false;
    }
}
