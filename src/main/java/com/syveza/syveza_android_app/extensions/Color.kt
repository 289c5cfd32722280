package com.syveza.syveza_android_app.extensions

import android.content.Context
import android.util.TypedValue

import androidx.annotation.AttrRes
import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat

@ColorInt
fun Context.resolveColorAttr(@AttrRes colorAttr: Int): Int {
    val resolvedAttr = resolveThemeAttr(colorAttr)
    // A literal color has no resource id; its value is held in data
    return if (resolvedAttr.resourceId != 0) ContextCompat.getColor(this, resolvedAttr.resourceId) else resolvedAttr.data
}

fun Context.resolveThemeAttr(@AttrRes attrRes: Int): TypedValue {
    val typedValue = TypedValue()
    // Passing true follows attribute references, so resourceId names the final resource rather
    // than another attribute.
    theme.resolveAttribute(attrRes, typedValue, true)
    return typedValue
}
