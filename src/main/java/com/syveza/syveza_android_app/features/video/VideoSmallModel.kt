/*
 * Binds the same fields as VideoModel, inflated from the smaller video row layout.
 */
package com.syveza.syveza_android_app.features.video

import com.airbnb.epoxy.EpoxyModelClass
import com.syveza.syveza_android_app.R

@EpoxyModelClass(layout = R.layout.recycler_item_video_small)
abstract class VideoSmallModel : VideoModel()
