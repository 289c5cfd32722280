/*
 * Builds the video screen's rows from state held in private fields: the setters replace that state
 * and ask for a rebuild, and buildModels reads it in a fixed order. The order is title and views,
 * an optional ad, the uploader, the description if present, a mixtape header and item if a mixtape
 * is set, the comments header, the post-comment box, then each top-level comment followed by its
 * replies. A loading row comes last while more pages exist. Clicks and paging go out through
 * VideoClickCallbacks, and binding the loading row is what pulls the next comment page.
 */
package com.syveza.syveza_android_app.features.video

import android.content.Context
import android.view.View

import com.airbnb.epoxy.EpoxyController
import com.syveza.syveza_android_app.R
import com.syveza.syveza_android_app.features.ads.EpoxyMaxNativeAdModel_
import com.syveza.syveza_android_app.features.ads.NativeAdWrapper
import com.syveza.syveza_android_app.model.mixtapes.Comment
import com.syveza.syveza_android_app.model.mixtapes.Mixtape
import com.syveza.syveza_android_app.shared.GeneralItemLargeModel_
import com.syveza.syveza_android_app.shared.HeaderModel_
import com.syveza.syveza_android_app.shared.LoadingModel_

/**
 * Epoxy controller for the video screen: title and views, an optional native ad,
 * uploader info, description, the linked mixtape and the paged comment list.
 */
class EpoxyVideoController(private val callbacks: VideoClickCallbacks, private val context: Context) :
    EpoxyController() {
    /**
     * Top-level comments in display order, with replies under each comment's children. After
     * setComments this is the caller's own list, so later changes here also change that list.
     */
    private var comments: MutableList<Comment> = mutableListOf()
    private var mixtape: Mixtape? = null
    private var video: Video? = null
    private var isFollowing = false
    /**
     * Only ever set to true, by hideFollowButton().
     */
    private var hideFollowButton = false
    private var nativeAdWrapped: NativeAdWrapper? = null
    /**
     * When true, the ad row is added even if nativeAdWrapped is null.
     */
    private var showAd: Boolean = false

    override fun buildModels() {
        // Snapshot of video for this build. The follow click listener below reads the field again
        // at click time instead of using it.
        val v = video

        val titleViews = VideoTitleViewsModel_()
        titleViews.id("title_views")
        titleViews.videoTitle(v?.title)
        // A viewCount of 1200 shows as "1200 views". A missing video or count shows an empty
        // string.
        titleViews.videoViews(v?.viewCount?.let { "$it views" } ?: "")
        add(titleViews)

        if (showAd) {
            val maxNativeAdModel =
                EpoxyMaxNativeAdModel_()
            maxNativeAdModel.id("ad_video")
            maxNativeAdModel.nativeAdWrapped(nativeAdWrapped)
            add(maxNativeAdModel)

        }
        val videoUploader = VideoUploaderModel_()
        videoUploader.id("uploader_info")
        videoUploader.uploaderUserName(v?.user?.userName)
        videoUploader.uploaderName(v?.user?.displayName)
        videoUploader.uploaderAvatarUrl(v?.user?.avatar?.small)
        videoUploader.isFollowingArtist(isFollowing)
        videoUploader.hideFollowButton(hideFollowButton)
        // The follower count is set only when a user is known; otherwise the model keeps its
        // default.
        v?.user?.let { user ->
            videoUploader.uploaderFollowers(user.followerCount)
        }

        // Looks up the user id when the click happens, so a video set after this build is used.
        // With no user id, the click does nothing.
        videoUploader.followArtistClickListener { _, _, _, _ ->
            video?.user?.id?.let { callbacks.onFollowClicked(it) } ?: return@followArtistClickListener
        }
        add(videoUploader)


        // A null video gives a null description, which counts as blank. The row is then skipped,
        // the same as for an empty or whitespace-only description.
        if (!v?.description.isNullOrBlank()) {
            val videoDescription = VideoDescriptionModel_()
            videoDescription.id("video_description")
            videoDescription.videoTitle("")
            videoDescription.videoDescription(v?.description)
            // Mixtape title and artists appear in the description only if a mixtape was already
            // set when this build ran.
            if (mixtape != null) {
                videoDescription.mixtapeTitle(mixtape?.title)
                videoDescription.mixtapeArtist(mixtape?.artistsText)
            }
            add(videoDescription)
        }

        if (mixtape != null) {
            val header =
                HeaderModel_()
            header.id("mixtape_header")
            header.headerText(R.string.mixtape)
            add(header)

            // Mixtape item
            val mixtapeHeader = GeneralItemLargeModel_()
            mixtapeHeader.id("mixtape")
            mixtapeHeader.primaryText(mixtape?.title)
            val coverUrl: String? = mixtape?.covers?.medium
            mixtapeHeader.imageUrl(coverUrl)
            mixtapeHeader.secondaryText(mixtape?.artistsText)
            mixtapeHeader.addBottomMargin(false)
            // Reads mixtape at click time and can pass null id or released values, so the callback
            // must accept nulls.
            mixtapeHeader.clickListener { _, _, _, _ ->
                callbacks.onMixtapeClicked(mixtape?.id, mixtape?.released)
            }
            add(mixtapeHeader)
        }
        val commentHeader = HeaderModel_()
        commentHeader.id("comments_header")
        commentHeader.headerText(R.string.comments_header)
        add(commentHeader)

        val postComment = PostCommentModel_()
        postComment.id("post_comment_box")
        postComment.postCommentClickListener { _, _, view, _ ->
            callbacks.onCommentFieldClicked(view)
        }
        add(postComment)

        // Comment ids, for parents and children alike, are used as model ids. They must stay
        // unique across the whole list for Epoxy's diffing.
        comments.forEach { comment ->
            val commentModel = VideoCommentModel_()
            commentModel.id(comment.id)
            commentModel.userName(comment.user.username)
            commentModel.displayName(comment.user.displayname)
            commentModel.userAvatar(comment.user.avatar?.small ?: "")
            commentModel.commentBody(comment.body)
            commentModel.replyClickListener { _, _, _, _ ->
                callbacks.onCommentReply(comment)
            }
            commentModel.isChildComment(false)
            add(commentModel)

            // Replies are drawn flat right after their parent and flagged as child comments. They
            // get no reply listener, so replying is wired only for top-level comments.
            comment.children?.let { children ->
                children.forEach { childComment ->
                    val childCommentModel = VideoCommentModel_()
                    childCommentModel.id(childComment.id)
                    childCommentModel.userName(childComment.user.username)
                    childCommentModel.displayName(childComment.user.displayname)
                    childCommentModel.userAvatar(childComment.user.avatar?.small ?: "")
                    childCommentModel.commentBody(childComment.body)
                    childCommentModel.isChildComment(true)
                    add(childCommentModel)
                }
            }

        }

        // The loading row exists only while the callback reports more comments.
        if (callbacks.hasMoreCommentsToLoad()) {
            val loadingModel = LoadingModel_()
            loadingModel.id("loading")
            if (callbacks.hasMoreCommentsToLoad()) {
                loadingModel.visibility(View.VISIBLE)
            } else {
                loadingModel.visibility(View.GONE)
            }
            // Binding the row, as it comes on screen, triggers the next page fetch. The callback
            // is checked again at bind time because the state may have changed since the build.
            loadingModel.onBind { _, _, _ ->
                if (callbacks.hasMoreCommentsToLoad()) {
                    callbacks.fetchNextCommentsPage()
                }
            }
            add(loadingModel)
        }
    }

    fun getVideo(): Video? = video

    /**
     * Each setter stores its state and calls requestModelBuild, which schedules buildModels rather
     * than running it at once.
     */
    fun setVideo(video: Video) {
        this.video = video
        requestModelBuild()
    }

    /**
     * Appends a newly loaded page after the existing comments.
     */
    fun addCommentsToEnd(comments: List<Comment>) {
        this.comments.addAll(comments)
        requestModelBuild()
    }

    /**
     * Stores a reference to the passed list, not a copy.
     */
    fun setComments(comments: MutableList<Comment>) {
        this.comments = comments
        requestModelBuild()
    }

    fun setMixtape(mixtape: Mixtape) {
        this.mixtape = mixtape
        requestModelBuild()
    }

    fun setIsFollowing(following: Boolean) {
        isFollowing = following
        requestModelBuild()
    }

    /**
     * Does not request a rebuild, so the button hides on the next build triggered by another
     * setter.
     */
    fun hideFollowButton() {
        hideFollowButton = true
    }

    /**
     * Inserts at index 0, so a newly posted comment appears first, directly under the post-comment
     * box.
     */
    fun addNewComment(comment: Comment) {
        comments.add(0, comment)
        requestModelBuild()
    }

    /**
     * Both values are stored before the single rebuild, so the ad row and its wrapper change
     * together.
     */
    fun setNativeAd(nativeAd: NativeAdWrapper?, showAd: Boolean) {
        this.showAd = showAd
        this.nativeAdWrapped = nativeAd
        requestModelBuild()
    }

    /**
     * Callbacks for clicks and comment paging
     */
    interface VideoClickCallbacks {
        fun onFollowClicked(userId: String)
        fun onMixtapeClicked(mixtapeId: Int?, isReleased: Boolean?)
        fun onCommentReply(parentComment: Comment)
        fun onCommentFieldClicked(view: View)
        fun fetchNextCommentsPage()
        fun hasMoreCommentsToLoad(): Boolean
    }
}
