/*
 * Builds a list row for a video's uploader, showing the name, the follower count with its plural
 * label, the avatar and a follow or unfollow button. Epoxy sets the attributes and then calls
 * bind. By then the holder's bindView has already found the row's views through view binding. bind
 * copies each attribute into those views, picking the button's wording and colours from
 * isFollowingArtist.
 */
package com.syveza.syveza_android_app.features.video

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyHolder
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.google.android.material.button.MaterialButton
import com.syveza.syveza_android_app.R
import com.syveza.syveza_android_app.SyvezaApplication
import com.syveza.syveza_android_app.databinding.RecyclerItemVideoUploaderBinding
import com.syveza.syveza_android_app.extensions.loadAvatar
import com.syveza.syveza_android_app.utils.StringHelper
import kotlin.jvm.JvmField

@EpoxyModelClass(layout = R.layout.recycler_item_video_uploader)
abstract class VideoUploaderModel : EpoxyModelWithHolder<VideoUploaderModel.VideoUploaderViewHolder>() {

    @EpoxyAttribute
    var uploaderName: String? = null
    @EpoxyAttribute
    var uploaderUserName: String? = null
    @EpoxyAttribute
    var uploaderFollowers: Int = 0
    @EpoxyAttribute
    var uploaderAvatarUrl: String? = null
    @EpoxyAttribute
    var hideFollowButton: Boolean = false
    @EpoxyAttribute
    var followArtistClickListener: View.OnClickListener? = null
    @EpoxyAttribute @JvmField
    var isFollowingArtist: Boolean = false

    override fun bind(holder: VideoUploaderViewHolder) {
        holder.followUploader?.visibility = if (hideFollowButton) View.GONE else View.VISIBLE
        holder.videoTitleText?.text = uploaderName
        // The count is shown as StringHelper.prettyCount, then a space, then the plural form that
        // Android picks for uploaderFollowers. For example, 1 selects the "one" form of
        // R.plurals.followers.
        holder.videoDescriptionText?.text =
            "${StringHelper.prettyCount(uploaderFollowers)} ${
            SyvezaApplication.context.resources.getQuantityString(
            R.plurals.followers, uploaderFollowers
            )
            }"

        holder.videoUploaderAvatar?.loadAvatar(uploaderName, uploaderUserName, uploaderAvatarUrl)

        // Each branch sets the text, the text colour and the stroke colour. A recycled holder can
        // still carry the last row's follow state, so skipping any one of them would leave stale
        // styling.
        if(isFollowingArtist) {
            val context = holder.followUploader?.context
            holder.followUploader?.apply {
                setText(R.string.unfollow)
                setTextColor(ContextCompat.getColor(context!!, R.color.unfollow))
                setStrokeColorResource(R.color.unfollow)
            }
        } else {
            holder.followUploader?.apply {
                setText(R.string.follow)
                setTextColor(ContextCompat.getColor(context, R.color.follow))
                setStrokeColorResource(R.color.follow)
            }
        }
        // When the listener is null, this clears the listener that a previous binding of this
        // holder installed.
        holder.followUploader?.setOnClickListener(followArtistClickListener)
    }

   /**
    * The fields stay null until Epoxy calls bindView, which is why bind reaches every view through
    * safe calls.
    */
   class VideoUploaderViewHolder : EpoxyHolder() {
        var videoTitleText: TextView? = null
        var videoDescriptionText: TextView? = null
        var videoUploaderAvatar: ImageView? = null
        var followUploader: MaterialButton? = null

        /**
         * Epoxy calls this once for each newly created view, before any bind. The looked-up views
         * are then reused for every later binding.
         */
        override fun bindView(itemView: View) {
            val binding = RecyclerItemVideoUploaderBinding.bind(itemView)
            videoTitleText = binding.textviewUploaderName
            videoDescriptionText = binding.textviewUploaderFollowers
            videoUploaderAvatar = binding.imageviewUploaderAvatar
            followUploader = binding.buttonFollowUploader
        }
    }
}
