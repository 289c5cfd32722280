package com.syveza.syveza_android_app.features.artist

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.syveza.syveza_android_app.databinding.ViewCalendarIconBinding

/**
 * A small calendar leaf for an event: the abbreviated month above the day of the month.
 */
class CalendarIconView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    private val binding = ViewCalendarIconBinding.inflate(LayoutInflater.from(context), this, true)

    fun setMonthAndDay(month: String?, day: String?) {
        binding.textviewCalendariconMonth.text = month
        binding.textviewCalendariconDay.text = day
    }
}
