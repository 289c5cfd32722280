/*
 * Lists the four popular-content groups. Each one pairs the filter string sent to the API with the
 * string resource for its title, and its name() is also used to build shared-element transition
 * names.
 */
package com.syveza.syveza_android_app.features.explore.popular;

import androidx.annotation.StringRes;

import com.syveza.syveza_android_app.R;

public enum PopularFilter {
    TRENDING_SONGS("", R.string.trending_songs),
    TODAY("today", R.string.title_today),
    MONTH("month", R.string.title_month),
    ALL_TIME("all_time", R.string.title_all_time);

    private String apiFilterName;
    private int stringResource;

    /**
     * The resource id is stored unchanged; callers resolve it through StringHelper or pass it to
     * Toolbar.setTitle.
     */
    PopularFilter(String apiFilterName, @StringRes int stringResource) {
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
