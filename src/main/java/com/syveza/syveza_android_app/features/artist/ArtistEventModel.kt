/*
 * An Epoxy model for one event row. The controller sets the name, location, month, day and click
 * listener attributes. bind copies them onto views that the holder looked up once through view
 * binding. Epoxy compares the annotated attributes to decide when a recycled row must be bound
 * again.
 */
package com.syveza.syveza_android_app.features.artist

import android.view.View
import android.widget.TextView
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyHolder
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.syveza.syveza_android_app.R
import com.syveza.syveza_android_app.databinding.LayoutArtistEventItemBinding

@EpoxyModelClass(layout = R.layout.layout_artist_event_item)
abstract class ArtistEventModel : EpoxyModelWithHolder<ArtistEventModel.ArtistEventViewHolder>() {

    @EpoxyAttribute
    var eventName: String? = null

    @EpoxyAttribute
    var eventLocation: String? = null

    @EpoxyAttribute
    var eventMonth: String? = null

    @EpoxyAttribute
    var eventDay: String? = null

    @EpoxyAttribute
    var clickListener: View.OnClickListener? = null

    override fun bind(holder: ArtistEventViewHolder) {
        // The month and day strings are passed on unchanged; the caller formats them.
        holder.calendarIconView?.setMonthAndDay(eventMonth, eventDay)
        holder.eventNameTextView?.text = eventName
        holder.eventLocationTextView?.text = eventLocation
        // A null listener removes any listener left on a recycled row.
        holder.itemView?.setOnClickListener(clickListener)
    }

    /**
     * Keeps the row's views so bind does not look them up again for each item.
     */
    class ArtistEventViewHolder : EpoxyHolder() {

        var itemView: View? = null
        var calendarIconView: CalendarIconView? = null
        var eventNameTextView: TextView? = null
        var eventLocationTextView: TextView? = null

        /**
         * Called once per created row view; every later bind reuses the references stored here.
         */
        override fun bindView(itemView: View) {
            val binding : LayoutArtistEventItemBinding = LayoutArtistEventItemBinding.bind(itemView)
            // The layoutEvent view from the binding is the one that receives clicks.
            this.itemView = binding.layoutEvent
            calendarIconView = binding.calendariconArtistdetails
            eventNameTextView = binding.textviewArtistdetailsEventname
            eventLocationTextView = binding.textviewArtistdetailsLocation
        }
    }

}
