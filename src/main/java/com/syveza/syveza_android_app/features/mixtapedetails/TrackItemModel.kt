/*
 * Describes one track row in an Epoxy list. The generated model subclass fills the annotated
 * attributes, and bind then pushes them into the views that TrackItemViewHolder looks up once in
 * bindView. Each bind call rewrites every visual property, including clearing icons and restoring
 * colors, so a recycled row keeps no state from an earlier track. Taps on the row, the video
 * button and the menu button go to the supplied listeners.
 */
package com.syveza.syveza_android_app.features.mixtapedetails

import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyHolder
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.syveza.syveza_android_app.R
import com.syveza.syveza_android_app.databinding.RecyclerItemTrackBinding
import com.syveza.syveza_android_app.extensions.resolveColorAttr
import com.syveza.syveza_android_app.utils.getPx

import kotlin.jvm.JvmField

@EpoxyModelClass(layout = R.layout.recycler_item_track)
abstract class TrackItemModel : EpoxyModelWithHolder<TrackItemModel.TrackItemViewHolder>() {

    /**
     * Caches the row's child views from the generated view binding. The fields stay null until
     * Epoxy calls bindView when it creates the holder, which is why bind reaches them through safe
     * calls.
     */
    class TrackItemViewHolder : EpoxyHolder() {

        var itemView: View? = null
        var trackIndexText: TextView? = null
        var trackTitleText: TextView? = null
        var trackSubText: TextView? = null
        var videoButton: ImageView? = null
        var menuButton: ImageView? = null

        override fun bindView(itemView: View) {
            val binding = RecyclerItemTrackBinding.bind(itemView)

            this.itemView = binding.root
            this.trackIndexText = binding.textviewMixtapedetailsTrackindex
            this.trackTitleText = binding.textviewMixtapedetailTracktitle
            this.trackSubText = binding.textviewMixtapedetailsTrackartist
            this.videoButton = binding.imageviewMixtapedetailVideoicon
            this.menuButton = binding.imageviewMixtapedetailTrackmenu
        }
    }

    /**
     * Attached to the whole row. A null value removes any listener left from a previous binding.
     */
    @EpoxyAttribute
    var clickListener: View.OnClickListener? = null

    @EpoxyAttribute
    var menuClickListener: View.OnClickListener? = null

    @EpoxyAttribute
    var videoClickListener: View.OnClickListener? = null

    @EpoxyAttribute
    var trackIndex = ""

    @EpoxyAttribute
    var trackTitle = ""

    /**
     * Shown under the title when not blank. Otherwise bind falls back to mixtapeArtist.
     */
    @EpoxyAttribute
    var trackArtist = ""

    @EpoxyAttribute
    var mixtapeArtist = ""

    @EpoxyAttribute
    var trackDuration = 0

    /**
     * When false, bind greys the text, swaps the menu icon for a warning and disables the menu
     * button.
     */
    @JvmField
    @EpoxyAttribute
    var isLicensed = true

    @JvmField
    @EpoxyAttribute
    var isDownloaded = false

    @JvmField
    @EpoxyAttribute
    var isInLibrary = false

    /**
     * Switches the status icon rule: in the library view only downloaded tracks get a marker,
     * while elsewhere any library track does.
     */
    @JvmField
    @EpoxyAttribute
    var navigatedFromLibrary = false

    /**
     * Controls the video button's visibility. GONE is used rather than INVISIBLE, so the hidden
     * button takes no layout space.
     */
    @EpoxyAttribute
    var hasVideo = false

    override fun bind(holder: TrackItemViewHolder) {
        // Null only if the holder was never bound. In that case all the color and icon work below
        // is skipped, while the text and listeners still apply.
        val context = holder.itemView?.context

        holder.itemView?.setOnClickListener(clickListener)

        holder.videoButton?.setOnClickListener(videoClickListener)

        holder.menuButton?.setOnClickListener(menuClickListener)

        holder.trackIndexText?.text = trackIndex
        holder.trackTitleText?.text = trackTitle

        // isBlank also treats a whitespace-only name as missing, so " " shows mixtapeArtist.
        if (trackArtist.isBlank()) {
            holder.trackSubText?.text = mixtapeArtist
        } else {
            holder.trackSubText?.text = trackArtist
        }

        if (hasVideo) {
            holder.videoButton?.visibility = View.VISIBLE
        } else {
            holder.videoButton?.visibility = View.GONE
        }

        if (context != null) {

            // Example: in the library view with isDownloaded true, the row gets a yellow check. In
            // the library view but not downloaded, control falls to the final else and the icon is
            // cleared.
            if (navigatedFromLibrary && isDownloaded) {
                // mutate gives this row its own drawable state, so the color filter does not tint
                // other users of the same resource.
                val downloadedIcon = context.getDrawable(R.drawable.ic_check_circle_black_14dp)?.mutate()
                downloadedIcon?.colorFilter = PorterDuffColorFilter(ContextCompat.getColor(context, R.color.accent_yellow), PorterDuff.Mode.SRC_IN)
                holder.trackSubText?.setCompoundDrawablesWithIntrinsicBounds(downloadedIcon, null, null, null)
                holder.trackSubText?.compoundDrawablePadding = getPx(3)
            } else if (!navigatedFromLibrary) {
                if (isInLibrary) {
                    val libraryIcon = context.getDrawable(R.drawable.ic_check_circle_black_14dp)?.mutate()
                    // Outside the library view, the check is yellow when the track is downloaded
                    // and gray when it is only in the library.
                    val colorInt = if (isDownloaded) R.color.accent_yellow else R.color.icon_gray
                    libraryIcon?.colorFilter = PorterDuffColorFilter(ContextCompat.getColor(context, colorInt), PorterDuff.Mode.SRC_IN)
                    holder.trackSubText?.setCompoundDrawablesWithIntrinsicBounds(libraryIcon, null, null, null)
                    holder.trackSubText?.compoundDrawablePadding = getPx(3)
                } else {
                    // Clearing is needed because the holder may still carry an icon from a
                    // previously bound track.
                    holder.trackSubText?.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
                }
            } else {
                holder.trackSubText?.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
            }

            val grayColor = ContextCompat.getColor(context, R.color.icon_gray)
            val textColorPrimary = context.resolveColorAttr(android.R.attr.textColorPrimary)
            val textColorSecondary = context.resolveColorAttr(android.R.attr.textColorSecondary)


            // Because this check runs after the icon logic, an unlicensed track loses any status
            // icon set above.
            if (!isLicensed) {
                val unlicensedTextColor = ContextCompat.getColor(context, R.color.text_light)
                holder.trackTitleText?.setTextColor(unlicensedTextColor)
                holder.trackSubText?.setTextColor(unlicensedTextColor)
                holder.menuButton?.setImageDrawable(ContextCompat.getDrawable(context,
                        R.drawable.ic_warning_black_24dp))
                holder.menuButton?.setColorFilter(unlicensedTextColor)
                holder.menuButton?.isEnabled = false
                holder.trackSubText?.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
            } else {
                // Licensed rows restore the theme colors, the overflow icon and the enabled state,
                // undoing anything an unlicensed binding left on a reused holder.
                holder.trackTitleText?.setTextColor(textColorPrimary)
                holder.trackSubText?.setTextColor(textColorSecondary)
                holder.menuButton?.setImageDrawable(ContextCompat.getDrawable(context,
                        R.drawable.ic_more_vert_black_24dp))
                holder.menuButton?.setColorFilter(grayColor)
                holder.menuButton?.isEnabled = true
            }
        }
    }
}
