/*
 * Records which track was listened to and when; both values default to zero.
 */
package com.syveza.syveza_android_app.model

data class ListeningHistory(
    var listenedAt: Long = 0,
    var trackId: Long = 0
)
