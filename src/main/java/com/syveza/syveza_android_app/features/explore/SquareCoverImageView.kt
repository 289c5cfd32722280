package com.syveza.syveza_android_app.features.explore

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView

class SquareCoverImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ImageView(context, attrs, defStyleAttr) {

    // The width spec is used for both dimensions so the view stays square
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Height is measured from the width spec, so a layout height is ignored.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec)
    }

}
