/*
 * Renders one comment card in an Epoxy list, either as a top-level comment or as an indented
 * reply, as chosen by isChildComment. bind writes the name and body, then sets the margins,
 * padding and reply button for that kind of row, and last loads the avatar. The holder's bindView
 * must already have captured the views from the layout_comment_parent_item binding.
 */
package com.syveza.syveza_android_app.features.video

import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyHolder
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.google.android.material.card.MaterialCardView
import com.syveza.syveza_android_app.R
import com.syveza.syveza_android_app.databinding.LayoutCommentParentItemBinding
import com.syveza.syveza_android_app.extensions.loadAvatar
import com.syveza.syveza_android_app.utils.getPx

@EpoxyModelClass(layout = R.layout.layout_comment_parent_item)
abstract class VideoCommentModel : EpoxyModelWithHolder<VideoCommentModel.VideoCommentViewHolder>() {

    @EpoxyAttribute
    var displayName: String? = null

    @EpoxyAttribute
    var userName: String? = null

    @EpoxyAttribute
    var userAvatar: String? = null

    @EpoxyAttribute
    var commentBody: String? = null

    @EpoxyAttribute
    var replyClickListener: View.OnClickListener? = null

    /**
     * Picks the row style in bind: false gives a top-level card with a reply button, and true
     * gives an indented reply without one.
     */
    @EpoxyAttribute
    @JvmField
    var isChildComment: Boolean = false


    /**
     * Both branches set the same four things (top margin, avatar left margin, content padding and
     * reply button visibility) because Epoxy reuses holders. Without that, a card first bound as a
     * reply and later as a top-level comment would keep the reply's indent.
     */
    override fun bind(holder: VideoCommentViewHolder) {

        holder.usernameText?.text = userName
        holder.commentBodyText?.text = commentBody

        if (!isChildComment) {
            holder.replyButton?.visibility = View.VISIBLE
            // Only top-level rows get the listener. A reply row keeps any listener it had before,
            // but its button is gone, so it can't be pressed.
            holder.replyButton?.setOnClickListener(replyClickListener)

            holder.itemView?.let {
                // The cast assumes the card's layout params are RecyclerView params; any other
                // kind throws ClassCastException. The params are assigned back so that the view is
                // laid out again.
                val layoutParams = (it.layoutParams as RecyclerView.LayoutParams)
                layoutParams.topMargin = getPx(4)
                it.layoutParams = layoutParams
            }
            holder.userAvatarImage?.let {
                val layoutParams = (it.layoutParams as ConstraintLayout.LayoutParams)
                layoutParams.leftMargin = getPx(8)
                it.layoutParams = layoutParams
            }

            holder.itemView?.setContentPadding(getPx(8), getPx(8), getPx(8), getPx(8))
        }
        else {

            holder.itemView?.let {
                val layoutParams = (it.layoutParams as RecyclerView.LayoutParams)
                // Replies use getPx(-1) where top-level cards use getPx(4), so they sit tighter
                // against the row above.
                layoutParams.topMargin = getPx(-1)
                it.layoutParams = layoutParams
            }
            holder.userAvatarImage?.let {
                val layoutParams = (it.layoutParams as ConstraintLayout.LayoutParams)
                // getPx(32), instead of the getPx(8) used for top-level cards, shifts the avatar
                // to the right to indent the reply.
                layoutParams.leftMargin = getPx(32)
                it.layoutParams = layoutParams
            }

            holder.itemView?.setContentPadding(getPx(8), getPx(0), getPx(8), getPx(8))
            holder.replyButton?.visibility = View.GONE
        }
        // displayName is passed only to the avatar loader; the card's text shows userName.
        holder.userAvatarImage?.loadAvatar(displayName, userName, userAvatar)
    }

    class VideoCommentViewHolder: EpoxyHolder() {
        var itemView: MaterialCardView? = null

        var usernameText: TextView? = null
        var commentBodyText: TextView? = null

        var replyButton: ImageButton? = null

        var userAvatarImage: ImageView? = null

        override fun bindView(itemView: View) {
            val binding = LayoutCommentParentItemBinding.bind(itemView)
            this.itemView = binding.layoutCommentParent
            this.usernameText = binding.textviewCommentsUsername
            this.commentBodyText = binding.textviewCommentsBody
            this.replyButton = binding.buttonCommentsReply
            this.userAvatarImage = binding.imageviewCommentsUseravatar
        }
    }

    companion object {
        private const val AVATAR_CORNER_RADIUS = 5
    }
}
