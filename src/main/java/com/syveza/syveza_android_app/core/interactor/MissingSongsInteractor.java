/*
 * Finds persisted songs whose audio is not yet on the device. buildObservable waits for both the
 * full persisted track list and the full persisted single list, checks each entry with
 * DownloadHelper, and collects the misses into one list. That list is emitted once as an
 * Observable, with tracks first and singles after.
 */
package com.syveza.syveza_android_app.core.interactor;

import com.syveza.syveza_android_app.SyvezaApplication;
import com.syveza.syveza_android_app.core.BackgroundScheduler;
import com.syveza.syveza_android_app.core.ForegroundScheduler;
import com.syveza.syveza_android_app.features.downloading.DownloadHelper;
import com.syveza.syveza_android_app.model.persistent.PersistedSingle;
import com.syveza.syveza_android_app.model.persistent.PersistedTrack;
import com.syveza.syveza_android_app.player.IPersistedSong;

import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class MissingSongsInteractor extends BaseInteractor<List<IPersistedSong>> {

    /**
     * Passed to DownloadHelper for every download check.
     */
    private SyvezaApplication application;

    @Inject
    public MissingSongsInteractor(@BackgroundScheduler Scheduler backgroundScheduler, @ForegroundScheduler Scheduler foregroundScheduler, SyvezaApplication application) {
        super(backgroundScheduler, foregroundScheduler);
        this.application = application;
    }

    @Override
    public Observable<List<IPersistedSong>> buildObservable() {
        // zip emits only after both loads succeed. An error from either load fails the whole
        // result, and no partial list is produced.
        return Single.zip(PersistedTrack.getAllAsync(), PersistedSingle.getAllAsync(), (tracks, singles) -> {
            List<IPersistedSong> missingSongs = new ArrayList<>();

            for (PersistedTrack track : tracks) {
                if (!DownloadHelper.isSongDownloaded(application, track.getIdentifier())) {
                    // Missing tracks are listed only when marked downloadable. For example, an
                    // undownloaded track with isDownloadable false is skipped, while an
                    // undownloaded single is always added because singles get no such check.
                    if (track.isDownloadable()) {
                        missingSongs.add(track);
                    }
                }
            }

            for (PersistedSingle single : singles) {
                if (!DownloadHelper.isSongDownloaded(application, single.getIdentifier())) {
                    missingSongs.add(single);
                }
            }

            // May be empty when everything is already on the device; an empty list is still
            // emitted.
            return missingSongs;
        }).toObservable();
    }
}
