/*
 * Base fragment that holds up to two Google Mobile Ads NativeAd objects and releases both when the
 * fragment is destroyed. In onCreate, it gets AppPrefs from the application's component, extended
 * with a ViewModule for the host activity.
 */
package com.syveza.syveza_android_app.features.ads;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.google.android.gms.ads.nativead.NativeAd;
import com.syveza.syveza_android_app.BaseFragment;
import com.syveza.syveza_android_app.SyvezaApplication;
import com.syveza.syveza_android_app.di.ViewModule;
import com.syveza.syveza_android_app.utils.AppPrefs;

import javax.inject.Inject;

public abstract class FragmentWithNativeAds extends BaseFragment {

    public NativeAd nativeAd;
    public NativeAd loadedNativeAd;

    @Inject
    AppPrefs appPrefs;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // The parent onCreate runs first. requireActivity throws if the fragment is not yet
        // attached.
        super.onCreate(savedInstanceState);
        ((SyvezaApplication) requireActivity().getApplication())
                .getAppComponent()
                .plus(new ViewModule(getActivity()))
                .inject(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The ads are released after the parent teardown.
        destroyNativeAd();
    }

    /**
     * Each reference is destroyed and then nulled, so a second call does nothing and no destroyed
     * ad is kept.
     */
    public void destroyNativeAd() {
        if (nativeAd != null) {
            nativeAd.destroy();
            nativeAd = null;
        }

        if (loadedNativeAd != null) {
            loadedNativeAd.destroy();
            loadedNativeAd = null;
        }
    }

    /**
     * Stores the reference only. destroyNativeAd or onDestroy releases it later.
     */
    public void setNativeAd(NativeAd nativeAd) {
        this.nativeAd = nativeAd;
    }
}
