/*
 * Lists the singles filters, each pairing the name returned by getApiFilterName with a string
 * resource id; SPOTLIGHT carries "new_releases" and ALL carries "all".
 */
package com.syveza.syveza_android_app.features.explore.singles;

import androidx.annotation.StringRes;

import com.syveza.syveza_android_app.R;

public enum SinglesFilter {
    SPOTLIGHT("new_releases", R.string.spotlight),
    ALL("all", R.string.all);

    private String apiFilterName;
    @StringRes
    private int stringResource;

    SinglesFilter(String apiFilterName, @StringRes int stringResource) {
        this.apiFilterName = apiFilterName;
        this.stringResource = stringResource;
    }

    public String getApiFilterName() {
        return this.apiFilterName;
    }

    public int getStringResource() {
        return this.stringResource;
    }
}
