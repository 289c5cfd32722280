package com.syveza.syveza_android_app.utils

import android.content.res.Resources

/**
 * Density-independent pixels to pixels for the device's display: 8.px, or getPx(8).
 */
val Int.px: Int
    get() = (this * Resources.getSystem().displayMetrics.density).toInt()

// Named apart on the JVM, where the getter of px already takes the name getPx.
@JvmName("dpToPx")
fun getPx(dp: Int): Int = dp.px
