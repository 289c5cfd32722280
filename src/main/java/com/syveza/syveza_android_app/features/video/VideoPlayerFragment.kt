/*
 * Drives the video screen. onCreate injects the interactors and reads the video id; onCreateView
 * wires up the Epoxy controller, pull-to-refresh and an optional native ad; onViewCreated starts
 * the video request and the first comments request. A video response fans out to the follow state,
 * the controller, the ExoPlayer, the one-time view record and the attached-mixtape lookup.
 * Comments load in pages, tracked by commentsPage, isLoadingComments, isLastCommentsPage and
 * commentsRequest, and the controller asks for more through fetchNextCommentsPage. Callbacks that
 * update the list check _binding first, since onDestroyView clears it and releases the player and
 * the ad.
 */
package com.syveza.syveza_android_app.features.video

import android.app.AlertDialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.firebase.messaging.FirebaseMessaging
import com.syveza.syveza_android_app.BaseFragment
import com.syveza.syveza_android_app.R
import com.syveza.syveza_android_app.SyvezaApplication
import com.syveza.syveza_android_app.core.interactor.FollowArtistInteractor
import com.syveza.syveza_android_app.core.interactor.InteractorCallback
import com.syveza.syveza_android_app.core.interactor.PostVideoCommentsInteractor
import com.syveza.syveza_android_app.core.interactor.RecordVideoViewInteractor
import com.syveza.syveza_android_app.core.interactor.SingleArtistInteractor
import com.syveza.syveza_android_app.core.interactor.SingleMixtapeInteractor
import com.syveza.syveza_android_app.core.interactor.SingleTrackInteractor
import com.syveza.syveza_android_app.core.interactor.UnfollowArtistInteractor
import com.syveza.syveza_android_app.core.interactor.VideoCommentsInteractor
import com.syveza.syveza_android_app.core.interactor.VideoDetailsInteractor
import com.syveza.syveza_android_app.core.model.TrackSong
import com.syveza.syveza_android_app.databinding.FragmentVideoPlayerBinding
import com.syveza.syveza_android_app.databinding.LayoutPostCommentBoxBinding
import com.syveza.syveza_android_app.di.ViewModule
import com.syveza.syveza_android_app.features.ads.NativeAdWrapper
import com.syveza.syveza_android_app.features.analytics.FirebaseAnalyticsParams
import com.syveza.syveza_android_app.features.comments.CommentsMode
import com.syveza.syveza_android_app.features.comments.ReplyFragment
import com.syveza.syveza_android_app.features.explore.upcoming.UpcomingMixtapeDetailsFragment
import com.syveza.syveza_android_app.features.mixtapedetails.MixtapeDetailsFragment
import com.syveza.syveza_android_app.features.search.ArtistDetailsViewModel
import com.syveza.syveza_android_app.features.share.ShareHelper
import com.syveza.syveza_android_app.model.mixtapes.Comment
import com.syveza.syveza_android_app.model.mixtapes.Mixtape
import com.syveza.syveza_android_app.shared.NavigationCallbacks
import com.syveza.syveza_android_app.utils.AdUtils
import com.syveza.syveza_android_app.utils.AppPrefs
import com.syveza.syveza_android_app.utils.NavigationHelper
import javax.inject.Inject
import okhttp3.ResponseBody
import timber.log.Timber

/**
 * Used both as the page size sent with each comments request and as the size below which a page
 * counts as the last one.
 */
private const val COMMENTS_PER_PAGE = 25
/**
 * Argument key written by newInstance and read in onCreate.
 */
private const val VIDEO_ID = "video_id"

/**
 * Plays one video (its stream_url in the ExoPlayer view) above the list built by
 * EpoxyVideoController: title and views, uploader with follow, description, the attached mixtape
 * (or the mixtape of the attached track) and the paged comments with the post box. The view is
 * recorded once per fragment.
 */
class VideoPlayerFragment : BaseFragment(), InteractorCallback<Video>,
    EpoxyVideoController.VideoClickCallbacks {

    @Inject lateinit var videoDetailsInteractor: VideoDetailsInteractor
    @Inject lateinit var singleMixtapeInteractor: SingleMixtapeInteractor
    @Inject lateinit var singleTrackInteractor: SingleTrackInteractor
    @Inject lateinit var singleArtistInteractor: SingleArtistInteractor
    @Inject lateinit var followArtistInteractor: FollowArtistInteractor
    @Inject lateinit var unfollowArtistInteractor: UnfollowArtistInteractor
    @Inject lateinit var recordVideoViewInteractor: RecordVideoViewInteractor
    @Inject lateinit var postVideoCommentsInteractor: PostVideoCommentsInteractor
    @Inject lateinit var videoCommentsInteractor: VideoCommentsInteractor
    @Inject lateinit var navigationHelper: NavigationHelper
    @Inject lateinit var appPrefs: AppPrefs
    @Inject lateinit var shareHelper: ShareHelper

    /**
     * Non-null only between onCreateView and onDestroyView. Callbacks test _binding, because
     * binding throws if it is used outside that window.
     */
    private var _binding: FragmentVideoPlayerBinding? = null
    private val binding get() = _binding!!

    /**
     * Set in onAttach from the host activity, which must implement NavigationCallbacks or the cast
     * throws.
     */
    private lateinit var navigationCallbacks: NavigationCallbacks
    private lateinit var recyclerViewController: EpoxyVideoController
    private var adLoader: AdLoader? = null
    /**
     * Kept so that onDestroyView can destroy the ad, whether or not it was ever put into the list.
     */
    private var loadedNativeAd: NativeAd? = null
    private var player: SimpleExoPlayer? = null
    /**
     * The stream currently prepared in player; playVideo compares each new stream against it to
     * skip reloading.
     */
    private var playingStreamUrl: String? = null

    /**
     * Stays -1 if the argument is missing, and is still passed to the interactors as it is.
     */
    private var videoId = -1
    /**
     * This is a fragment field, so refreshes and view recreation keep it true; only a new fragment
     * instance records the view again.
     */
    private var isViewRecorded = false
    /**
     * Decides whether onFollowClicked sends a follow or an unfollow request. It stays false until
     * the artist lookup answers.
     */
    private var isFollowingUploader = false

    /**
     * 1-based; page 1 replaces the comment list and later pages are appended.
     */
    private var commentsPage = 1
    private var isLoadingComments = false
    private var isLastCommentsPage = false
    /**
     * Incremented for each comments request; a callback whose captured number differs from it is
     * stale and is dropped. For example, page 2 is in flight as request 5 when a refresh starts
     * page 1 as request 6; the late page-2 answer is then ignored instead of being appended to the
     * fresh list.
     */
    private var commentsRequest = 0

    override fun getScreenNameForAnalytics(): String? {
        return FirebaseAnalyticsParams.SCREEN_VIDEO
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        navigationCallbacks = context as NavigationCallbacks
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (requireActivity().application as SyvezaApplication).appComponent.plus(ViewModule(activity)).inject(this)
        videoId = arguments?.getInt(VIDEO_ID, -1) ?: -1
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = FragmentVideoPlayerBinding.inflate(inflater, container, false)

        navigationCallbacks.bindNavigation(binding.toolbarVideoplayer, "", true, true, true)

        recyclerViewController = EpoxyVideoController(this, requireContext())
        binding.recyclerVideo.setController(recyclerViewController)

        // A refresh reloads the video and restarts the comments from page 1; the video callbacks
        // then stop the refresh spinner.
        binding.swiperefreshlayoutVideos.setOnRefreshListener {
            loadVideo()
            loadFirstCommentsPage()
        }

        if (!AdUtils.shouldHideAds(appPrefs)) {
            adLoader = AdLoader.Builder(requireContext(), getString(R.string.ad_unit_native))
                    .forNativeAd { nativeAd ->
                        if (!isAdded || _binding == null) {
                            nativeAd.destroy()
                            return@forNativeAd
                        }
                        loadedNativeAd = nativeAd
                        // The ad is put into the list only once the loader is no longer loading.
                        // loadedNativeAd is set either way.
                        if (adLoader?.isLoading != true) {
                            val adView = AdUtils.bindNativeAdView(nativeAd, R.layout.recycler_item_native_ad, inflater, requireActivity())
                            recyclerViewController.setNativeAd(NativeAdWrapper(adView), true)
                        }
                    }
                    .build()
            // Asks for a single ad.
            adLoader?.loadAds(AdRequest.Builder().build(), 1)
        }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Hidden again by the video request's response, error or no-connection callback.
        binding.progressbarVideoplayer.visibility = View.VISIBLE
        loadVideo()
        loadFirstCommentsPage()
    }

    override fun onStop() {
        // This only pauses playback; the player itself is kept until onDestroyView.
        player?.playWhenReady = false
        super.onStop()
    }

    override fun onDestroyView() {
        loadedNativeAd?.destroy()
        loadedNativeAd = null
        // Detaches the player from the view before releasing it. Clearing playingStreamUrl
        // afterwards makes a recreated view prepare the stream again in a new player.
        _binding?.exoplayerVideoplayer?.player = null
        player?.release()
        player = null
        playingStreamUrl = null
        _binding = null
        super.onDestroyView()
    }

    private fun loadVideo() {
        // The id is stored in the interactor before execute, and the results come back to this
        // fragment's own onResponse, onError and onNoConnection.
        videoDetailsInteractor.setVideoId(videoId)
        videoDetailsInteractor.execute(this, context)
    }

    private fun loadFirstCommentsPage() {
        // Reset before loading, so that a refresh after the last page can page again.
        commentsPage = 1
        isLastCommentsPage = false
        loadComments()
    }

    private fun loadComments() {
        isLoadingComments = true
        // The page is captured so that the callback knows which page it answers, even if
        // commentsPage changes in the meantime.
        val page = commentsPage
        val request = ++commentsRequest
        videoCommentsInteractor.setCommentsParameters(videoId, COMMENTS_PER_PAGE, page)
        videoCommentsInteractor.execute(object : InteractorCallback<List<Comment>> {
            override fun onResponse(response: List<Comment>) {
                if (request != commentsRequest) return
                isLoadingComments = false
                // A short page is the last one.
                isLastCommentsPage = response.size < COMMENTS_PER_PAGE
                // The paging flags are updated even after the view is gone; only the list is left
                // alone.
                if (_binding == null) return
                // Page 1 replaces the list, so a refresh drops the comments from later pages.
                if (page == 1) {
                    recyclerViewController.setComments(response.toMutableList())
                } else {
                    recyclerViewController.addCommentsToEnd(response)
                }
            }

            override fun onError(error: Throwable) {
                // Stops paging, so the loading row does not keep asking for a failing page.
                if (request != commentsRequest) return
                isLoadingComments = false
                isLastCommentsPage = true
                if (_binding != null) recyclerViewController.requestModelBuild()
            }

            override fun onNoConnection(context: Context?) {
                // Frees paging so the same page is asked for again once the loading row is bound.
                if (request == commentsRequest) {
                    isLoadingComments = false
                    // For example, if page 3 fails this way, commentsPage goes back to 2, and the
                    // next fetchNextCommentsPage asks for page 3 again.
                    if (page > 1) commentsPage--
                }
                super.onNoConnection(context)
            }
        }, context)
    }

    override fun onResponse(response: Video) {
        // Does nothing at all when the view is gone.
        val currentBinding = _binding ?: return
        currentBinding.progressbarVideoplayer.visibility = View.GONE
        currentBinding.swiperefreshlayoutVideos.isRefreshing = false

        // All five steps run on every successful load, refreshes included; playVideo and
        // recordView skip repeats on their own.
        loadUploaderFollowing(response)
        recyclerViewController.setVideo(response)
        playVideo(response)
        recordView(response)
        loadAttachedMixtape(response)
    }

    override fun onError(error: Throwable) {
        Timber.e(error)
        _binding?.let {
            it.progressbarVideoplayer.visibility = View.GONE
            it.swiperefreshlayoutVideos.isRefreshing = false
            // The toast is shown only while the view exists.
            Toast.makeText(requireContext(), R.string.internal_error, Toast.LENGTH_SHORT).show()
        }
    }

    override fun onNoConnection(context: Context?) {
        _binding?.let {
            it.progressbarVideoplayer.visibility = View.GONE
            it.swiperefreshlayoutVideos.isRefreshing = false
        }
        super.onNoConnection(context)
    }

    /**
     * A refresh that returns the same stream keeps the playback position.
     */
    private fun playVideo(video: Video) {
        if (video.streamUrl == playingStreamUrl) return
        // The player is built on first use and reused for later streams.
        val exoPlayer = player ?: SimpleExoPlayer.Builder(requireContext()).build().also { player = it }
        // Attached again each time, because a recreated view has a new player view.
        binding.exoplayerVideoplayer.player = exoPlayer
        exoPlayer.setMediaItem(MediaItem.fromUri(video.streamUrl))
        exoPlayer.prepare()
        exoPlayer.playWhenReady = true
        playingStreamUrl = video.streamUrl
    }

    private fun recordView(video: Video) {
        // The flag is set before the request is sent, so a failed or offline attempt is not
        // retried.
        if (isViewRecorded) return
        isViewRecorded = true
        recordVideoViewInteractor.setVideoId(video.id.toString())
        recordVideoViewInteractor.execute(object : InteractorCallback<ResponseBody> {
            override fun onResponse(response: ResponseBody) {
                // Only closes the response body; its content is never read.
                response.close()
            }

            override fun onError(error: Throwable) {
                Timber.e(error)
            }

            // A missing connection is ignored here, and super is not called.
            override fun onNoConnection(context: Context?) {
            }
        }, context)
    }

    /**
     * The follow button is hidden for the signed-in user's own videos and for an uploader that has
     * no artist page; otherwise it shows the following state from artists/{id}.
     */
    private fun loadUploaderFollowing(video: Video) {
        // A missing or non-numeric uploader id hides the button, and so does an id equal to the
        // signed-in user's.
        val uploaderId = video.user?.id?.toIntOrNull()
        if (uploaderId == null || uploaderId == SyvezaApplication.currentUser?.id) {
            recyclerViewController.hideFollowButton()
            return
        }
        singleArtistInteractor.setParameters(uploaderId, null, true)
        singleArtistInteractor.execute(object : InteractorCallback<ArtistDetailsViewModel> {
            override fun onResponse(response: ArtistDetailsViewModel) {
                // A null isFollowing counts as not following.
                isFollowingUploader = response.isFollowing == true
                if (_binding != null) recyclerViewController.setIsFollowing(isFollowingUploader)
            }

            override fun onError(error: Throwable) {
                if (_binding != null) {
                    recyclerViewController.hideFollowButton()
                    recyclerViewController.requestModelBuild()
                }
            }
        }, context)
    }

    /**
     * attached_to names a mixtape, or a track whose mixtape is shown.
     */
    private fun loadAttachedMixtape(video: Video) {
        val attachedTo = video.attachedTo ?: return
        // Any type other than mixtape or track is ignored.
        when (attachedTo.type) {
            "mixtape" -> loadMixtape(attachedTo.id)
            "track" -> singleTrackInteractor.executeForTrack(attachedTo.id, true, object : InteractorCallback<TrackSong> {
                override fun onResponse(response: TrackSong) {
                    // An albumId of 0 counts as unset. For example, albumId 0 with album.id 42
                    // loads mixtape 42; if there is no album either, nothing loads.
                    val mixtapeId = if (response.albumId != 0) response.albumId else response.album?.id
                    mixtapeId?.let { loadMixtape(it) }
                }

                override fun onError(error: Throwable) {
                    Timber.e(error)
                }
            })
        }
    }

    private fun loadMixtape(mixtapeId: Int) {
        singleMixtapeInteractor.setParameters(mixtapeId, false)
        singleMixtapeInteractor.execute(object : InteractorCallback<Mixtape> {
            override fun onResponse(response: Mixtape) {
                // The mixtape is dropped if the view is gone by the time it arrives.
                if (_binding != null) recyclerViewController.setMixtape(response)
            }

            override fun onError(error: Throwable) {
                Timber.e(error)
            }
        }, context)
    }

    override fun onFollowClicked(userId: String) {
        // A non-numeric id turns the click into a no-op.
        val artistId = userId.toIntOrNull() ?: return
        // Falls back to an empty name in the toast if the controller has no video.
        val displayName = recyclerViewController.getVideo()?.user?.displayName ?: ""
        // Topic names follow "/topics/artist_<id>", as on the artist page.
        val topic = "/topics/artist_$artistId"
        // Before the artist lookup answers, this is still false, so a click at that point takes
        // the follow branch.
        if (isFollowingUploader) {
            unfollowArtistInteractor.setParameters(artistId)
            unfollowArtistInteractor.execute(object : InteractorCallback<ResponseBody> {
                override fun onResponse(response: ResponseBody) {
                    // The follow state and the topic subscription change even when the view is
                    // gone; only the list update and the toast need the view.
                    isFollowingUploader = false
                    FirebaseMessaging.getInstance().unsubscribeFromTopic(topic)
                    if (!isAdded || _binding == null) return
                    recyclerViewController.setIsFollowing(false)
                    Toast.makeText(activity, getString(R.string.now_unfollowing, displayName), Toast.LENGTH_SHORT).show()
                }

                override fun onError(error: Throwable) {
                    activity?.let { Toast.makeText(it, R.string.error_unfollowing, Toast.LENGTH_SHORT).show() }
                }
            }, context)
        } else {
            followArtistInteractor.setParameters(artistId)
            followArtistInteractor.execute(object : InteractorCallback<ResponseBody> {
                override fun onResponse(response: ResponseBody) {
                    isFollowingUploader = true
                    FirebaseMessaging.getInstance().subscribeToTopic(topic)
                    if (!isAdded || _binding == null) return
                    recyclerViewController.setIsFollowing(true)
                    Toast.makeText(activity, getString(R.string.now_following, displayName), Toast.LENGTH_SHORT).show()
                }

                override fun onError(error: Throwable) {
                    activity?.let { Toast.makeText(it, R.string.error_following, Toast.LENGTH_SHORT).show() }
                }
            }, context)
        }
    }

    override fun onMixtapeClicked(mixtapeId: Int?, isReleased: Boolean?) {
        val id = mixtapeId ?: return
        // A null isReleased is treated like false and opens the upcoming-mixtape screen.
        if (isReleased == true) {
            navigationHelper.replaceWithFragment(MixtapeDetailsFragment.newInstance(id, false, true))
        } else {
            navigationHelper.replaceWithFragment(UpcomingMixtapeDetailsFragment.newInstance(id))
        }
    }

    override fun onCommentReply(parentComment: Comment) {
        navigationHelper.replaceWithFragment(ReplyFragment.newInstance(parentComment, videoId, CommentsMode.VIDEO))
    }

    /**
     * The list row is only a placeholder; typing happens in a bottom sheet with the real box.
     */
    override fun onCommentFieldClicked(view: View) {
        val postCommentBinding = LayoutPostCommentBoxBinding.inflate(layoutInflater)
        val bottomSheetDialog = BottomSheetDialog(requireContext(), R.style.Theme_Syveza_BottomSheetDialog)
        bottomSheetDialog.setContentView(postCommentBinding.root)
        // Clears the sheet container's own background so that the container itself draws no color.
        bottomSheetDialog.window?.findViewById<View>(R.id.design_bottom_sheet)?.setBackgroundColor(bottomSheetDialog.context.getColor(android.R.color.transparent))

        postCommentBinding.buttonCommentsSend.setOnClickListener {
            val body = postCommentBinding.edittextCommentsInput.text.toString()
            // Only zero-length text counts as empty, as in the other comment screens.
            if (body.isEmpty()) {
                showEmptyFieldError()
                return@setOnClickListener
            }
            // The sheet closes as soon as the request is sent; postComment's callback reports
            // success or failure later.
            postComment(body)
            bottomSheetDialog.dismiss()
        }
        bottomSheetDialog.show()
        postCommentBinding.edittextCommentsInput.requestFocus()
    }

    private fun postComment(body: String) {
        postVideoCommentsInteractor.setCommentsParameters(videoId, body, null)
        postVideoCommentsInteractor.execute(object : InteractorCallback<Comment> {
            override fun onResponse(response: Comment) {
                val bundle = Bundle()
                bundle.putString(FirebaseAnalyticsParams.OBJECT_TYPE, FirebaseAnalyticsParams.CONTENT_TYPE_VIDEO)
                // The analytics event is logged even when the view is gone; only the list update
                // needs the view.
                firebaseAnalytics?.logEvent(FirebaseAnalyticsParams.POST_COMMENT, bundle)
                // The posted comment is added to the current list without reloading the comments.
                if (_binding != null) recyclerViewController.addNewComment(response)
            }

            override fun onError(error: Throwable) {
                Timber.e(error)
                context?.let { Toast.makeText(it, R.string.comment_post_error, Toast.LENGTH_SHORT).show() }
            }
        }, context)
    }

    private fun showEmptyFieldError() {
        AlertDialog.Builder(requireContext())
                .setTitle(R.string.error_title)
                .setMessage(R.string.error_msg_empty_comment)
                .setNeutralButton(R.string.ok, null)
                .create().show()
    }

    override fun fetchNextCommentsPage() {
        // Ignored while a page is in flight or after the last page, so repeated binds of the
        // loading row send only one request.
        if (isLoadingComments || isLastCommentsPage) return
        // The page number is advanced before the request is sent; onNoConnection steps it back.
        commentsPage++
        loadComments()
    }

    /**
     * Stays true until a short page or an error sets isLastCommentsPage.
     */
    override fun hasMoreCommentsToLoad(): Boolean = !isLastCommentsPage

    companion object {
        /**
         * Stores the id under VIDEO_ID for onCreate to read.
         */
        @JvmStatic
        fun newInstance(videoId: Int): VideoPlayerFragment {
            val fragment = VideoPlayerFragment()
            val args = Bundle()
            args.putInt(VIDEO_ID, videoId)
            fragment.arguments = args
            return fragment
        }
    }
}
