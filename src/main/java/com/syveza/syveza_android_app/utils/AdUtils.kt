/*
 * Helpers for native ads and ad targeting. One inflates a layout and wires a NativeAd's icon,
 * headline, body and call-to-action into a NativeAdView. One decides whether ads are hidden, and
 * one builds a keyword string from album, artist and track ids.
 */
package com.syveza.syveza_android_app.utils

import android.app.Activity
import android.view.LayoutInflater
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.LayoutRes
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.syveza.syveza_android_app.R
import com.syveza.syveza_android_app.model.mixtapes.Artist
import com.syveza.syveza_android_app.model.mixtapes.Mixtape

object AdUtils {
    @JvmStatic
    fun bindNativeAdView(
        nativeAd: NativeAd,
        @LayoutRes layout: Int,
        layoutInflater: LayoutInflater,
        activity: Activity?
    ): NativeAdView {
        // Inflated with no parent, so the caller must attach the returned view. The layout must
        // contain all four ids below, or the !! checks throw.
        val adView = layoutInflater.inflate(layout, null) as NativeAdView
        val iconView = adView.findViewById<ImageView>(R.id.imageview_ad_icon)!!
        iconView.setImageDrawable(nativeAd.icon?.drawable)
        adView.iconView = iconView
        val primaryView = adView.findViewById<TextView>(R.id.textview_ad_primary)!!
        primaryView.text = nativeAd.headline
        adView.headlineView = primaryView
        val secondaryView = adView.findViewById<TextView>(R.id.textview_ad_secondary)!!
        secondaryView.text = nativeAd.body
        adView.bodyView = secondaryView
        val cta = adView.findViewById<Button>(R.id.textview_ad_cta)!!
        cta.text = nativeAd.callToAction
        adView.callToActionView = cta
        // Called after every asset view is assigned, so the ad view registers all of them.
        adView.setNativeAd(nativeAd)
        return adView
    }

    @JvmStatic
    fun shouldHideAds(appPrefs: AppPrefs): Boolean {
        // Ads are hidden for premium accounts, or when the remote config key disable_ads is true.
        // An absent key reads as false.
        return (appPrefs.isPremiumAccount || FirebaseRemoteConfig.getInstance()
            .getBoolean("disable_ads"))
    }

    fun buildAdUserDataKeywords(mixtape: Mixtape?, artists:
    List<Artist>?, songId: Int?): String {
        // Each present id adds a key:value pair and a comma, so a non-empty result ends with a
        // comma. For example, mixtape 5, artists 2 and 3, and song 9 give
        // album_id:5,artist_id:2,artist_id:3,track_id:9, and all nulls give an empty string.
        val keywords = StringBuilder()
        if (mixtape != null) {
            keywords
                .append("album_id:")
                .append(mixtape.id)
                .append(",")
        }
        if (artists != null) {
            for (artist in artists) {
                if (artist != null) {
                    keywords
                        .append("artist_id:")
                        .append(artist.id)
                        .append(",")
                }
            }
        }
        if (songId != null) {
            keywords
                .append("track_id:")
                .append(songId)
                .append(",")
        }
        return keywords.toString()
    }
}
