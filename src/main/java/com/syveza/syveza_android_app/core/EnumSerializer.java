/*
 * Stores RecentSearchType values as their constant names for the ORM and reads them back.
 */
package com.syveza.syveza_android_app.core;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.reactiveandroid.internal.serializer.TypeSerializer;
import com.syveza.syveza_android_app.model.persistent.RecentSearch;

public class EnumSerializer extends TypeSerializer<RecentSearch.RecentSearchType, String> {
    @Nullable
    @Override
    public RecentSearch.RecentSearchType deserialize(String value) {
        // The value must not be null, since a switch on a null String throws NullPointerException.
        switch (value) {
            case "ARTIST":
                return RecentSearch.RecentSearchType.ARTIST;
            case "MIXTAPE":
                return RecentSearch.RecentSearchType.MIXTAPE;
            case "SONG":
                return RecentSearch.RecentSearchType.SONG;
            case "VIDEO":
                return RecentSearch.RecentSearchType.VIDEO;
        }
        // Unknown strings, including the empty string written for null, read back as null.
        return null;
    }

    @NonNull
    @Override
    public String serialize(@Nullable RecentSearch.RecentSearchType value) {
        if (value != null) {
            // For the four handled constants, name() yields exactly the labels deserialize
            // matches.
            return value.name();
        }
        return "";
    }
}
