/*
 * A FrameLayout that inflates a medium-rectangle ad layout holding an AdView and a dismiss
 * ImageView. The AdView is exposed so callers can load ads into it. Both constructors call init,
 * so the two views are looked up before any method runs. The dismiss button stays in whatever
 * state the layout defines until showDismissButton is called.
 */
package com.syveza.syveza_android_app.features.ads

import android.annotation.TargetApi
import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import com.google.android.gms.ads.AdView
import com.syveza.syveza_android_app.R

class MRECAdViewContainer : FrameLayout {
    /**
     * Readable outside, but only init assigns it.
     */
    var adView: AdView? = null
        private set
    private var dismissButton: ImageView? = null
    private fun init() {
        inflate(context, R.layout.view_max_ad_mrec, this)
        dismissButton = findViewById(R.id.dismiss_ad)
        adView = findViewById(R.id.ad_view)
    }

    fun setDismissButtonClickListener(onClickListener: View.OnClickListener?) {
        dismissButton?.setOnClickListener(onClickListener)
    }

    fun showDismissButton() {
        dismissButton?.visibility = VISIBLE
    }

    /**
     * context!! throws NullPointerException if a null Context is passed.
     */
    @JvmOverloads
    constructor(context: Context?, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(
        context!!,
        attrs,
        defStyleAttr
    ) {
        init()
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(
        context!!,
        attrs,
        defStyleAttr,
        defStyleRes
    ) {
        init()
    }
}
