/*
 * Custom FrameLayout that shows a playlist cover from one artwork string or from a list of cover
 * strings. setPlaylistCovers stores both inputs and calls updateView, which hides all seven image
 * views and tries the artwork with Glide. If there is no artwork, or its load fails,
 * buildArtworkManually picks a layout by the number of distinct covers. The inflated views stay
 * empty until setPlaylistCovers is called.
 */
package com.syveza.syveza_android_app.features.playlists

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.withCrossFade
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.syveza.syveza_android_app.R
import com.syveza.syveza_android_app.databinding.ViewPlaylistCoversBinding

class MultiCoverView : FrameLayout {
    /**
     * Raw list as given; duplicates are removed only when the manual layout is built.
     */
    private var playlistCovers: List<String> = listOf()
    private var artwork: String? = null

    private lateinit var topLeftImage: ImageView
    private lateinit var topRightImage: ImageView
    private lateinit var bottomLeftImage: ImageView
    private lateinit var bottomRightImage: ImageView
    private lateinit var leftHalfImage: ImageView
    private lateinit var rightHalfImage: ImageView
    private lateinit var fullImage: ImageView

    constructor(context: Context) : super(context) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        init(context)
    }

    /**
     * Inflates the covers layout with this view as parent and caches each image view. Every
     * constructor calls it, so the lateinit fields are set before setPlaylistCovers can run.
     */
    private fun init(context: Context) {
        val binding = ViewPlaylistCoversBinding.inflate(LayoutInflater.from(context), this)
        topLeftImage = binding.imageviewPlaylistcoversTopleft
        topRightImage = binding.imageviewPlaylistcoversTopright
        bottomLeftImage = binding.imageviewPlaylistcoversBottomleft
        bottomRightImage = binding.imageviewPlaylistcoversBottomright
        leftHalfImage = binding.imageviewPlaylistcoversLefthalf
        rightHalfImage = binding.imageviewPlaylistcoversRighthalf
        fullImage = binding.imageviewPlaylistcoversFull
    }

    private fun updateView() {
        // Resetting all views first means a previous layout, say a 2x2 grid, never shows through
        // when the new one needs fewer views.
        fullImage.visibility = View.GONE
        leftHalfImage.visibility = View.GONE
        rightHalfImage.visibility = View.GONE
        bottomLeftImage.visibility = View.GONE
        bottomRightImage.visibility = View.GONE
        topLeftImage.visibility = View.GONE
        topRightImage.visibility = View.GONE

        if (artwork != null) {
            fullImage.visibility = View.VISIBLE

            Glide.with(fullImage.context)
                .load(artwork)
                .placeholder(R.drawable.default_playlist_cover)
                .centerCrop()
                .transition(withCrossFade())
                .listener(object : RequestListener<Drawable> {
                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<Drawable>,
                        isFirstResource: Boolean
                    ): Boolean {
                        // Posted to the view's queue so the fallback starts after Glide finishes
                        // handling this failure, not inside its callback.
                        fullImage.post { buildArtworkManually() }

                        // Returning false lets Glide still apply its own failure handling to the
                        // target.
                        return false
                    }

                    override fun onResourceReady(
                        resource: Drawable,
                        model: Any,
                        target: Target<Drawable>?,
                        dataSource: DataSource,
                        isFirstResource: Boolean
                    ): Boolean {
                        // The drawable is set by hand and false is returned, so Glide's target
                        // also receives it and runs the cross-fade.
                        fullImage.setImageDrawable(resource)

                        return false
                    }
                })
                .into(fullImage)

        } else {
            buildArtworkManually()
        }
    }

    // Builds the cover from the distinct playlist covers: default, single, two halves or a 2x2 grid
    private fun buildArtworkManually() {
        // distinct keeps first-occurrence order, so [a, b, a] becomes [a, b] and takes the
        // two-halves layout.
        val covers = playlistCovers.distinct()

        if (covers.isEmpty()) {
            fullImage.visibility = View.VISIBLE

            fullImage.setImageDrawable(
                ContextCompat.getDrawable(
                    fullImage.context,
                    R.drawable.default_playlist_cover
                )
            )
        } else if (covers.size == 1) {
            fullImage.visibility = View.VISIBLE

            Glide.with(fullImage.context)
                .load(covers[0])
                .placeholder(R.drawable.default_playlist_cover)
                .centerCrop()
                .transition(withCrossFade())
                .into(fullImage)
        } else if (covers.size == 2 || covers.size == 3) {
            // Three covers also use halves; the third is not shown.
            leftHalfImage.visibility = View.VISIBLE
            rightHalfImage.visibility = View.VISIBLE

            // Unlike the grid cells, the full and half images use centerCrop, and only the full
            // view shows the default placeholder while loading.
            Glide.with(leftHalfImage.context)
                .load(covers[0])
                .centerCrop()
                .transition(withCrossFade())
                .into(leftHalfImage)

            Glide.with(rightHalfImage.context)
                .load(covers[1])
                .centerCrop()
                .transition(withCrossFade())
                .into(rightHalfImage)
        } else {
            topLeftImage.visibility = View.VISIBLE
            topRightImage.visibility = View.VISIBLE
            bottomLeftImage.visibility = View.VISIBLE
            bottomRightImage.visibility = View.VISIBLE

            // Shuffling before take(4) means a playlist with, say, six covers shows a random four,
            // which can change each time the view is updated.
            val randomCovers = covers.shuffled().take(4)

            Glide.with(topLeftImage.context)
                .load(randomCovers[0])
                .transition(withCrossFade())
                .into(topLeftImage)

            Glide.with(topRightImage.context)
                .load(randomCovers[1])
                .transition(withCrossFade())
                .into(topRightImage)

            Glide.with(bottomLeftImage.context)
                .load(randomCovers[2])
                .transition(withCrossFade())
                .into(bottomLeftImage)

            Glide.with(bottomRightImage.context)
                .load(randomCovers[3])
                .transition(withCrossFade())
                .into(bottomRightImage)
        }
    }

    /**
     * Non-null artwork takes precedence over the cover list, which then serves only as the
     * fallback when the artwork fails to load.
     */
    fun setPlaylistCovers(playlistCovers: List<String>, artwork: String?) {
        this.playlistCovers = playlistCovers
        this.artwork = artwork
        updateView()
    }
}
