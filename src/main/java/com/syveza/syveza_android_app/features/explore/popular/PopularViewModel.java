/*
 * Top-level view model for the popular screen, holding a single PopularDataModel. The fragment
 * calls update when data arrives; hasData and getVisibility report whether that has happened. Each
 * of the four group getters wraps one list from the data model in a new PopularGroupViewModel that
 * shares this model's helpers. The filter getters return the PopularFilter constant that goes with
 * each group getter.
 */
package com.syveza.syveza_android_app.features.explore.popular;

import android.view.View;

import androidx.databinding.BaseObservable;

import com.syveza.syveza_android_app.PlayMusicListener;
import com.syveza.syveza_android_app.ViewModel;
import com.syveza.syveza_android_app.utils.NavigationHelper;
import com.syveza.syveza_android_app.utils.StringHelper;

public class PopularViewModel extends BaseObservable implements ViewModel<PopularDataModel> {
    /**
     * null until update runs; hasData relies on that.
     */
    private PopularDataModel dataModel;

    private StringHelper stringHelper;
    private NavigationHelper navigationHelper;
    private PlayMusicListener playMusicListener;

    public PopularViewModel(StringHelper stringHelper, NavigationHelper navigationHelper,
                            PlayMusicListener playMusicListener) {
        this.stringHelper = stringHelper;
        this.navigationHelper = navigationHelper;
        this.playMusicListener = playMusicListener;
    }

    public PopularFilter getAllTimeFilter() {
        return PopularFilter.ALL_TIME;
    }

    public PopularFilter getMonthFilter() {
        return PopularFilter.MONTH;
    }

    /**
     * Builds a fresh group model on every call. dataModel must be non-null, which means update has
     * already run, or this throws NullPointerException; the same holds for the other three group
     * getters.
     */
    public PopularGroupViewModel getPopularAllTimeMixtapes() {
        PopularGroupViewModel viewModel = new PopularGroupViewModel(navigationHelper, stringHelper, playMusicListener);
        viewModel.update(dataModel.getMixtapesPopularAllTime());
        return viewModel;
    }

    public PopularGroupViewModel getPopularMonthMixtapes() {
        PopularGroupViewModel viewModel = new PopularGroupViewModel(navigationHelper, stringHelper, playMusicListener);
        viewModel.update(dataModel.getMixtapesPopularMonth());
        return viewModel;
    }

    public PopularGroupViewModel getPopularTodayMixtapes() {
        PopularGroupViewModel viewModel = new PopularGroupViewModel(navigationHelper, stringHelper, playMusicListener);
        viewModel.update(dataModel.getMixtapesPopularToday());
        return viewModel;
    }

    public PopularFilter getTodayFilter() {
        return PopularFilter.TODAY;
    }

    /**
     * Pairs with getTrendingSongs, the group whose item clicks play songs instead of opening
     * details.
     */
    public PopularFilter getTopTracksFilter() {
        return PopularFilter.TRENDING_SONGS;
    }

    public PopularGroupViewModel getTrendingSongs() {
        PopularGroupViewModel viewModel = new PopularGroupViewModel(navigationHelper, stringHelper, playMusicListener);
        viewModel.update(dataModel.getTrendingNow());
        return viewModel;
    }

    /**
     * Returns GONE until update has stored a data model, so the content stays hidden while
     * loading.
     */
    public int getVisibility() {
        return hasData() ? View.VISIBLE : View.GONE;
    }

    @Override
    public boolean hasData() {
        return dataModel != null;
    }

    @Override
    public void update(PopularDataModel dataModel) {
        // The object is kept as given; passing null returns the model to the no-data state.
        this.dataModel = dataModel;
        notifyChange();
    }
}
