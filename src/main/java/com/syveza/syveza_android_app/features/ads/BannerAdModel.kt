/*
 * Epoxy list item that shows a banner ad inside a ViewSwitcher. Child 0 is shown while loading or
 * after a failure, and child 1 once an ad has loaded. Each bind resumes the AdView, installs a
 * fresh listener and requests a new ad, and each unbind pauses it. The adUnbinded flag covers an
 * ad that finishes loading after the item was unbound, so it is paused again rather than left
 * resumed.
 */
package com.syveza.syveza_android_app.features.ads

import android.view.View
import android.widget.ViewSwitcher

import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyHolder
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError
import com.syveza.syveza_android_app.R
import com.syveza.syveza_android_app.databinding.RecyclerItemBannerAdBinding

@EpoxyModelClass(layout = R.layout.recycler_item_banner_ad)
abstract class BannerAdModel: EpoxyModelWithHolder<BannerAdModel.BannerAdViewHolder>() {

    /**
     * This is set to true by unbind and reset to false by bind.
     */
    var adUnbinded = false

    /**
     * adUnitId and userDataKeywords are Epoxy attributes, so they take part in model equality,
     * though bind reads neither.
     */
    @EpoxyAttribute
    var adUnitId: String = ""

    @EpoxyAttribute
    var userDataKeywords: String = ""

    override fun bind(holder: BannerAdViewHolder) {
        adUnbinded = false
        holder.adView?.resume()
        holder.viewSwitcher?.displayedChild = 0

        holder.adView?.apply {
            adListener = object : AdListener() {
                override fun onAdFailedToLoad(p0: LoadAdError) {
                    super.onAdFailedToLoad(p0)

                    holder.viewSwitcher?.displayedChild = 0
                }

                override fun onAdLoaded() {
                    super.onAdLoaded()

                    holder.viewSwitcher?.displayedChild = 1
                    // Loading is asynchronous, so without this check an ad that loads after unbind
                    // would stay resumed.
                    if (adUnbinded) {
                        holder.adView?.pause()
                    }
                }
            }
        }

        holder.adView?.loadAd(AdRequest.Builder().build())
    }

    override fun unbind(holder: BannerAdViewHolder) {
        super.unbind(holder)

        adUnbinded = true
        holder.adView?.pause()
    }

    class BannerAdViewHolder : EpoxyHolder() {

        var viewSwitcher: ViewSwitcher? = null
        var adView: AdView? = null

        override fun bindView(itemView: View) {
            val binding = RecyclerItemBannerAdBinding.bind(itemView)

            viewSwitcher = binding.viewswitcherBannerad
            adView = binding.adView
        }
    }
}
