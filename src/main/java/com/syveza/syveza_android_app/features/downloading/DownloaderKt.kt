/*
 * Holds the relative folder prefix under which each track's download file is placed.
 */
@file:JvmName("DownloaderKt")

package com.syveza.syveza_android_app.features.downloading

const val TRACK_FOLDER = "tracks/"
