/*
 * Shows one large video card in an Epoxy list. The Epoxy-generated subclass holds the attributes.
 * bind copies the text, a formatted runtime, a cross-faded thumbnail and an owner avatar into
 * views the holder looks up by id, then wires three click targets. Duration and avatar fall back
 * to defaults when null.
 */
package com.syveza.syveza_android_app.features.video.list

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.google.android.material.imageview.ShapeableImageView
import com.syveza.syveza_android_app.R
import com.syveza.syveza_android_app.extensions.loadAvatar
import com.syveza.syveza_android_app.shared.KotlinEpoxyHolder
import com.syveza.syveza_android_app.utils.DateTimeUtils
import java.net.URI

@EpoxyModelClass(layout = R.layout.recycler_item_video_large)
abstract class VideosListItemModel : EpoxyModelWithHolder<VideosListItemModel.VideosListItemViewHolder>() {

    @EpoxyAttribute
    var artistDisplayName: String? = null

    @EpoxyAttribute
    var artistUserName: String? = null

    @EpoxyAttribute
    var publishedAt: String? = null

    @EpoxyAttribute
    var title: String? = null

    @EpoxyAttribute
    var duration: Int? = null

    @EpoxyAttribute
    var thumbnailUri: URI? = null

    @EpoxyAttribute
    var ownerAvatarUri: URI? = null

    @EpoxyAttribute
    var videoClickListener: View.OnClickListener? = null

    @EpoxyAttribute
    var avatarClickListener: View.OnClickListener? = null

    @EpoxyAttribute
    var optionsClickListener: View.OnClickListener? = null

    override fun bind(holder: VideosListItemViewHolder) {
        holder.titleTextView.apply {
            // Clearing the background removes any background the layout or an earlier binding left
            // on the view.
            background = null
            text = title
        }
        holder.artistDisplayNameTextView.apply {
            background = null
            // Display name and publish date go into the subtitle format resource in that order.
            text = context.getString(R.string.video_cell_subtitle_format, artistDisplayName, publishedAt)
        }
        holder.durationTextView.apply {
            // A null duration is treated as 0, so the runtime text is always rewritten rather than
            // left over from a previous binding of a recycled view.
            text = DateTimeUtils.getFormattedTracksRuntime(context, duration ?: 0)
        }

        // Loading into the same ImageView through Glide replaces any earlier request for that
        // view, which matters when Epoxy recycles it; a null URI passes a null model to Glide.
        Glide.with(holder.thumbnailImageView.context)
            .load(thumbnailUri?.toString())
            .transition(DrawableTransitionOptions.withCrossFade())
            .into(holder.thumbnailImageView)

        // Both branches call loadAvatar, and only the URL argument differs: the URI's string form
        // or null. The avatar is therefore rebound even when no URI is set.
        ownerAvatarUri?.let {
            holder.ownerAvatar.loadAvatar(artistDisplayName, artistUserName, ownerAvatarUri.toString())
        } ?: kotlin.run {
            holder.ownerAvatar.loadAvatar(artistDisplayName, artistUserName, null)
        }

        // Each lambda reads its listener attribute when the view is tapped, so a null listener
        // makes the tap do nothing.
        holder.thumbnailImageView
            .setOnClickListener { videoClickListener?.onClick(it) }
        holder.ownerAvatar
            .setOnClickListener { avatarClickListener?.onClick(it) }
        holder.videoOptions
            .setOnClickListener { optionsClickListener?.onClick(it) }
    }

    /**
     * Each property is delegated to bind with a view id from the large video layout.
     */
    class VideosListItemViewHolder : KotlinEpoxyHolder() {
        val thumbnailImageView by bind<ImageView>(R.id.imageview_video_thumbnail)
        val titleTextView by bind<TextView>(R.id.textview_videothumbnail_title)
        val artistDisplayNameTextView by bind<TextView>(R.id.textview_video_artist)
        val durationTextView by bind<TextView>(R.id.textview_video_duration)
        val ownerAvatar by bind<ShapeableImageView>(R.id.imageview_artistdetails_avatar)
        val videoOptions by bind<ImageView>(R.id.imageview_video_menu)
    }
}
