package com.syveza.syveza_android_app.features.video

/**
 * File-private, so only code in this file sees these constants.
 */
private const val COMMENTS_PER_PAGE = 25
private const val VIDEO_ID = "video_id"
