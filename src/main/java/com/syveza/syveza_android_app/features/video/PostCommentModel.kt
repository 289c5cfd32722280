/*
 * Epoxy model for a comment box that opens commenting through a click listener instead of text
 * entry in place. The holder looks up its views once via view binding. bind then wires the click,
 * turns off focus on the input and loads the current user's avatar.
 */
package com.syveza.syveza_android_app.features.video

import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView

import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyHolder
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.syveza.syveza_android_app.R
import com.syveza.syveza_android_app.SyvezaApplication
import com.syveza.syveza_android_app.databinding.LayoutDummyPostCommentBoxBinding
import com.syveza.syveza_android_app.extensions.loadAvatar
import com.syveza.syveza_android_app.model.User

@EpoxyModelClass(layout = R.layout.layout_dummy_post_comment_box)
abstract class PostCommentModel : EpoxyModelWithHolder<PostCommentModel.PostCommentViewHolder>() {
    @EpoxyAttribute
    var postCommentClickListener: View.OnClickListener? = null
    /**
     * Read from SyvezaApplication when the model is created. It is not an Epoxy attribute, so a
     * change of user does not count as a model change when diffing.
     */
    var currentUser: User = SyvezaApplication.currentUser
    override fun bind(holder: PostCommentViewHolder) {
        holder.itemView?.setOnClickListener(postCommentClickListener)
        // Focus is off in both modes, so the field cannot take text input here.
        holder.commentsInput?.isFocusable = false
        holder.commentsInput?.isFocusableInTouchMode = false
        val currentUser = currentUser
        holder.currentUserAvatar?.let {
            it.loadAvatar(
                currentUser.displayname,
                currentUser.username,
                currentUser.avatar.large
            )
        }
    }

    class PostCommentViewHolder : EpoxyHolder() {
        var postCommentButton: ImageButton? = null
        var itemView: View? = null
        var commentsInput: TextView? = null
        var currentUserAvatar: ImageView? = null
        override fun bindView(itemView: View) {
            val binding = LayoutDummyPostCommentBoxBinding.bind(itemView)
            // The click target is the layout's comment box view, which is not necessarily the root
            // itemView passed in.
            this.itemView = binding.layoutCommentBox
            commentsInput = binding.textViewCommentsInput
            postCommentButton = binding.buttonCommentsSend
            currentUserAvatar = binding.currentUserAvatar
        }
    }
}
