/*
 * Defines the three mixtape listing modes. Each mode pairs the filter name sent to the API with
 * the string resource for its on-screen label.
 */
package com.syveza.syveza_android_app.features.explore.mixtapes;

import androidx.annotation.StringRes;

import com.syveza.syveza_android_app.R;

public enum MixtapesFilter {
    NEW_RELEASES("new_releases", R.string.new_releases),
    POPULAR("popular", R.string.popular),
    UPCOMING("upcoming", R.string.upcoming);

    /**
     * This is passed to MixtapesInteractor.setMixtapesParameter along with the page size and
     * offset.
     */
    private String apiFilterName;
    private @StringRes int stringResource;

    MixtapesFilter(String apiFilterName, @StringRes int stringResource) {
        this.apiFilterName = apiFilterName;
        this.stringResource = stringResource;
    }

    public String getApiFilterName() {
        return apiFilterName;
    }

    public int getStringResource() {
        return stringResource;
    }
}
