/*
 * Names the JVM class holding this file's top-level constant.
 */
@file:JvmName("LibraryMixtapesFragmentKt")

package com.syveza.syveza_android_app.mylibrary

const val DRAWABLE_RIGHT_INDEX = 2
