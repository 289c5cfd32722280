/*
 * Dagger module for ViewComponent that keeps one AppCompatActivity and builds activity-bound
 * helpers from it. Every binding is ActivityScope, so each ViewComponent creates each helper at
 * most once and hands the same one to all its injection targets.
 */
package com.syveza.syveza_android_app.di;

import android.app.Activity;
import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;

import com.syveza.syveza_android_app.features.downloading.Downloader;
import com.syveza.syveza_android_app.features.share.ShareHelper;
import com.syveza.syveza_android_app.mylibrary.LibraryHelper;
import com.syveza.syveza_android_app.utils.NavigationHelper;
import com.syveza.syveza_android_app.utils.StringHelper;

import dagger.Module;
import dagger.Provides;

@Module
public class ViewModule {

    private final AppCompatActivity activity;


    /**
     * Accepts any Context but rejects one that is not an AppCompatActivity, so an application or
     * service context throws IllegalStateException here.
     */
    public ViewModule(Context activity) {
        if (activity instanceof  AppCompatActivity) {
            this.activity = (AppCompatActivity )activity;
        } else {
            throw new IllegalStateException("Illegal State in ViewModule");
        }
    }

    @Provides
    @ActivityScope
    ShareHelper provideShareHelper() {
        return new ShareHelper(activity);
    }

    @Provides
    @ActivityScope
    Activity providesActivity() { return activity; }

    @Provides
    @ActivityScope
    StringHelper providesStringHelper() { return new StringHelper(activity); }

    @Provides
    @ActivityScope
    NavigationHelper providesNavigationHelper() { return new NavigationHelper(activity); }

    @Provides
    @ActivityScope
    LibraryHelper providesLibraryHelper() { return new LibraryHelper(activity); }

    /**
     * LibraryHelper arrives as a Dagger parameter rather than through a direct call to
     * providesLibraryHelper, so Downloader gets the component's scoped instance.
     */
    @Provides
    @ActivityScope
    Downloader providesDownloader(LibraryHelper libraryHelper) { return new Downloader(activity, libraryHelper); }
}
