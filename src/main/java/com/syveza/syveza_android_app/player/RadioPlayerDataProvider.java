/*
 * Feeds the player for radio stations by extending the mixtape data provider with a fetch-ahead
 * queue. Each queueNextTrack call first swaps in the mixtape fetched by the previous call, then
 * asks the interactor for the station's next song. When that arrives, the song is wrapped as a
 * one-track mixtape in queueMixtape and the data-change listener is told. The listener must be set
 * before any response arrives, since onResponse calls it directly.
 */
package com.syveza.syveza_android_app.player;

import android.content.Context;

import com.syveza.syveza_android_app.core.interactor.InteractorCallback;
import com.syveza.syveza_android_app.core.interactor.RadioSongInteractor;
import com.syveza.syveza_android_app.core.model.TrackSong;
import com.syveza.syveza_android_app.model.mixtapes.Mixtape;
import com.syveza.syveza_android_app.model.radio.RadioSong;

import org.jetbrains.annotations.Nullable;

import timber.log.Timber;

public class RadioPlayerDataProvider extends MixtapePlayerDataProvider {
    private boolean mIsRadio;
    /**
     * Mixtape from the latest completed fetch. It stays null until the first response, so the
     * first queueNextTrack keeps the constructor's mixtape.
     */
    private Mixtape queueMixtape;
    private RadioSongInteractor radioSongInteractor;
    private int mRadioId;
    private DataChangeListener dataChangeListener;
    private String mTitleText;

    public RadioPlayerDataProvider(Mixtape mixtape,
                                   String titleText,
                                   boolean isRadio,
                                   int radioId,
                                   RadioSongInteractor radioSongInteractor) {
        super(mixtape);

        this.mTitleText = titleText;
        this.mIsRadio = isRadio;
        this.mRadioId = radioId;
        this.radioSongInteractor = radioSongInteractor;
    }

    @Override
    public String getTitleText() {
        return mTitleText;
    }

    @Override
    public TrackInfo getTrackInfo(int trackNumber) {
        // Delegates unchanged, so track info comes from whichever mixtape is currently swapped in.
        return super.getTrackInfo(trackNumber);
    }

    public boolean isRadio() {
        return mIsRadio;
    }

    @Override
    public void queueNextTrack() {
        // Swap in the mixtape fetched by the previous call, then fetch the next one
        if (queueMixtape != null) {
            mixtape = queueMixtape;
        }

        // The station id is set before every execute so each request targets this provider's
        // station.
        radioSongInteractor.setStation(mRadioId);
        radioSongInteractor.execute(new InteractorCallback<RadioSong>() {
            @Override
            public void onError(Throwable error) {
                Timber.e(error);
            }

            @Override
            public void onResponse(RadioSong response) {
                // The response's mixtape gets only the single returned track, replacing its own
                // track list.
                TrackSong[] trackSongs = new TrackSong[]{response.track};
                queueMixtape = response.mixtape;
                queueMixtape.tracks = trackSongs;

                dataChangeListener.onDataChanged();
            }

            // A lost connection is ignored: queueMixtape keeps its previous value and the listener
            // is not called.
            @Override
            public void onNoConnection(@Nullable Context context) {

            }
        }, null);
    }

    @Override
    public void setDataChangeListener(DataChangeListener listener) {
        this.dataChangeListener = listener;
    }
}
