/*
 * Kotlin builder helpers for Epoxy: each function creates the matching generated model, runs the
 * caller's block on it and adds it to the receiving ModelCollector, so models can be declared
 * inline while building.
 */
package com.syveza.syveza_android_app.features.video

import com.airbnb.epoxy.ModelCollector

/**
 * The block runs before add, so the id and all attributes must be set inside it.
 */
inline fun ModelCollector.postComment(modelInitializer: PostCommentModelBuilder.() -> Unit) {
    add(PostCommentModel_().apply(modelInitializer))
}

inline fun ModelCollector.video(modelInitializer: VideoModelBuilder.() -> Unit) {
    add(VideoModel_().apply(modelInitializer))
}

inline fun ModelCollector.videoComment(modelInitializer: VideoCommentModelBuilder.() -> Unit) {
    add(VideoCommentModel_().apply(modelInitializer))
}

inline fun ModelCollector.videoDescription(modelInitializer: VideoDescriptionModelBuilder.() -> Unit) {
    add(VideoDescriptionModel_().apply(modelInitializer))
}

inline fun ModelCollector.videoSmall(modelInitializer: VideoSmallModelBuilder.() -> Unit) {
    add(VideoSmallModel_().apply(modelInitializer))
}

inline fun ModelCollector.videoTitleViews(modelInitializer: VideoTitleViewsModelBuilder.() -> Unit) {
    add(VideoTitleViewsModel_().apply(modelInitializer))
}

inline fun ModelCollector.videoUploader(modelInitializer: VideoUploaderModelBuilder.() -> Unit) {
    add(VideoUploaderModel_().apply(modelInitializer))
}
