/*
 * Paints a translucent segment over the bottom of the avatar after the normal foreground on each
 * draw; the constructors only forward to ShapeableImageView.
 */
package com.syveza.syveza_android_app.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import com.google.android.material.imageview.ShapeableImageView
import com.syveza.syveza_android_app.R

class EditAvatarImageView: ShapeableImageView {
    constructor(context: Context?, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle)
    constructor(context: Context?) : super(context)
    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)

    override fun onDrawForeground(canvas: Canvas) {
        super.onDrawForeground(canvas)
        val semicirclePaint = Paint()
        semicirclePaint.color = context.resources.getColor(
            R.color.translucent
        )
        semicirclePaint.style = Paint.Style.FILL

        // Half the width, so e.g. width 200 gives a 200x200 square centered on the view.
        val addAvatarBtnCenter = width.toFloat() / 2
        //draw the translucent arc over the lower part of the avatar
        val area: RectF = RectF()
        area.set(
            (width / 2) - addAvatarBtnCenter,
            (height / 2) - addAvatarBtnCenter,
            (width / 2) + addAvatarBtnCenter,
            (height / 2) + addAvatarBtnCenter
        )
        // Angles run clockwise from 3 o'clock, so 30° to 150° spans the bottom; useCenter false
        // fills only the segment under the chord.
        canvas?.drawArc(area, 30F, 120F, false, semicirclePaint)
    }
}
