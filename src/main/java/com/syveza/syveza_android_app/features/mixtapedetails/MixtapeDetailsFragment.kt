/*
 * Shows one mixtape: a collapsing header with cover, title, artist and stats, a play button,
 * library and download buttons, and an Epoxy tracklist. Loading starts from the arguments read in
 * onCreate and goes through mixtapeDetailsInteractor, which runs again on every connectivity
 * change; each result lands in onResponse, which fills the header, hands rows to
 * EpoxyMixtapeDetailsController and wires click handlers. The controller calls back into this
 * fragment for track taps and menus, while library and download actions update the controller's
 * rows and then redraw the header buttons from its view model. The downloader is registered only
 * between onResume and onPause, the connectivity manager only between onStart and onStop.
 */
package com.syveza.syveza_android_app.features.mixtapedetails

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.Animatable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.view.menu.MenuBuilder
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.palette.graphics.Palette

import com.airbnb.epoxy.EpoxyRecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.bitmap.BitmapTransitionOptions
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.appindexing.FirebaseAppIndex
import com.google.firebase.appindexing.FirebaseUserActions
import com.google.firebase.appindexing.Indexable
import com.google.firebase.appindexing.builders.Actions
import com.orhanobut.dialogplus.DialogPlus
import com.syveza.syveza_android_app.BaseFragment
import com.syveza.syveza_android_app.PlayMusicListener
import com.syveza.syveza_android_app.R
import com.syveza.syveza_android_app.SyvezaApplication
import com.syveza.syveza_android_app.adapters.PlaylistAdapter
import com.syveza.syveza_android_app.component.MixtapeDetailsDividerItemDecoration
import com.syveza.syveza_android_app.core.interactor.InteractorCallback
import com.syveza.syveza_android_app.core.interactor.MixtapeDetailsInteractor
import com.syveza.syveza_android_app.core.interactor.RecordMixtapeViewInteractor
import com.syveza.syveza_android_app.core.model.TrackSong
import com.syveza.syveza_android_app.databinding.FragmentMixtapeDetailsBinding
import com.syveza.syveza_android_app.di.ViewModule
import com.syveza.syveza_android_app.features.ads.InterstitialCallback
import com.syveza.syveza_android_app.features.ads.InterstitialManager
import com.syveza.syveza_android_app.features.analytics.FirebaseAnalyticsParams
import com.syveza.syveza_android_app.features.artist.ArtistDetailsFragment
import com.syveza.syveza_android_app.features.comments.CommentsMode
import com.syveza.syveza_android_app.features.downloading.DownloadCallbacks
import com.syveza.syveza_android_app.features.downloading.DownloadHelper
import com.syveza.syveza_android_app.features.downloading.Downloader
import com.syveza.syveza_android_app.features.downloading.PlaylistHelper
import com.syveza.syveza_android_app.features.downloading.SelectTracksFragment
import com.syveza.syveza_android_app.features.downloading.SelectTracksType
import com.syveza.syveza_android_app.features.explore.popular.PopularFilter
import com.syveza.syveza_android_app.features.offline.NetworkConnectivityManager
import com.syveza.syveza_android_app.features.offline.OfflineBehavior
import com.syveza.syveza_android_app.features.playlists.NewPlaylistFragmentDialog
import com.syveza.syveza_android_app.features.share.ShareHelper
import com.syveza.syveza_android_app.features.video.Video
import com.syveza.syveza_android_app.features.video.VideoPlayerFragment
import com.syveza.syveza_android_app.fragments.CommentsFragment
import com.syveza.syveza_android_app.model.mixtapes.Mixtape
import com.syveza.syveza_android_app.model.persistent.PersistedPlaylist
import com.syveza.syveza_android_app.mylibrary.LibraryFragment
import com.syveza.syveza_android_app.mylibrary.LibraryHelper
import com.syveza.syveza_android_app.player.MixtapePlayerDataProvider
import com.syveza.syveza_android_app.shared.NavigationCallbacks
import com.syveza.syveza_android_app.shared.PopupMenuWithIcons
import com.syveza.syveza_android_app.utils.AdUtils
import com.syveza.syveza_android_app.utils.AppPrefs
import com.syveza.syveza_android_app.utils.DateTimeUtils
import com.syveza.syveza_android_app.utils.NavigationHelper

import javax.inject.Inject

import okhttp3.ResponseBody

import timber.log.Timber

/**
 * Argument bundle keys, public at top level; the companion's private ARG_ names are aliases of
 * these.
 */
const val KEY_MIXTAPE_ID = "mixtape_id"
const val KEY_MIXTAPE_SLUG = "mixtape_slug"
const val KEY_MIXTAPE_FROM_LIBRARY = "is_mixtape_from_library"
const val KEY_SHOULD_RECORD_VIEW = "should_record_view"
const val KEY_MIXTAPE_POPULAR_FILTER = "popular_filter"

/**
 * This one instance is the callback for the details interactor, the connectivity manager, the
 * tracklist controller, the interstitial manager and the downloader, so all their results arrive
 * here.
 */
class MixtapeDetailsFragment : BaseFragment(), InteractorCallback<MixtapeDetailsViewModel>, OfflineBehavior,
                               EpoxyMixtapeDetailsController.MixtapeDetailsClickCallbacks, InterstitialCallback,
                               DownloadCallbacks {

    private var _binding: FragmentMixtapeDetailsBinding? = null
    /**
     * Non-null view of _binding, valid only between onCreateView and onDestroyView; after _binding
     * is cleared, reading it throws.
     */
    private val binding get() = _binding!!

    private lateinit var navigationCallbacks: NavigationCallbacks
    private lateinit var playMusicListener: PlayMusicListener

    private lateinit var toolbar: Toolbar
    private lateinit var appBarLayout: AppBarLayout
    private lateinit var collapsingToolbarLayout: CollapsingToolbarLayout
    private lateinit var coverImage: ImageView
    private lateinit var infoContainer: ViewGroup

    private lateinit var mixtapeTitleTextCollapsed: TextView
    private lateinit var mixtapeArtistTextCollapsed: TextView
    private lateinit var moreButton: ImageView

    private lateinit var mixtapeTitleText: TextView
    private lateinit var mixtapeArtistText: TextView
    private lateinit var mixtapeInfoText: TextView

    private lateinit var addToLibraryButton: ImageView
    private lateinit var downloadButton: ImageView

    private lateinit var playButton: FloatingActionButton

    private lateinit var recyclerView: EpoxyRecyclerView
    private lateinit var recyclerViewController: EpoxyMixtapeDetailsController
    /**
     * Latest loaded state; null until the first onResponse, so menu and click handlers guard it
     * with ?.let.
     */
    private var mixtapeViewModel: MixtapeDetailsViewModel? = null

    @Inject lateinit var appPrefs: AppPrefs
    @Inject lateinit var mixtapeDetailsInteractor: MixtapeDetailsInteractor
    @Inject lateinit var recordMixtapeViewInteractor: RecordMixtapeViewInteractor
    @Inject lateinit var navigationHelper: NavigationHelper
    @Inject lateinit var shareHelper: ShareHelper
    @Inject lateinit var libraryHelper: LibraryHelper
    @Inject lateinit var downloader: Downloader
    @Inject lateinit var networkConnectivityManager: NetworkConnectivityManager

    /**
     * -1 means no id yet, as when opened by slug; onResponse replaces it with the loaded mixtape's
     * id so later reloads can go by id.
     */
    private var mixtapeId = -1
    private var isFromLibrary = false
    private var isOffline = false
    /**
     * True from each onStart until the next response, so the FAB and info-panel animations play
     * once per start.
     */
    private var runAnimation = true
    private var mixtapeSlug: String? = null
    private var popularFilter: PopularFilter? = null
    /**
     * Read from the arguments in onCreate and cleared after the first online response, so a view
     * is recorded at most once per creation.
     */
    private var shouldRecordView = false

    /**
     * Header-collapse tracking for the offset listener; scrollRange stays -1 until the first
     * callback caches the app bar's total scroll range.
     */
    var isCollapsedTitleShown = true
    var scrollRange = -1
    /**
     * Status bar colour saved before the first tint so onDestroyView can put it back; null means
     * it was never changed.
     */
    private var defaultStatusBarColor: Int? = null

    private var interstitialManager: InterstitialManager? = null
    /**
     * Video waiting for the interstitial to close; onInterstitialDismissed plays it and then
     * clears it.
     */
    private var videoClicked: Video? = null

    override fun getScreenNameForAnalytics(): String? {
        return "Mixtape"
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Throws ClassCastException unless the host activity implements both NavigationCallbacks
        // and PlayMusicListener.
        navigationCallbacks = context as NavigationCallbacks
        playMusicListener = context as PlayMusicListener
    }

    /**
     * Reloads in offline mode, always by id, and only while attached to a context.
     */
    override fun onConnectionOffline() {
        isOffline = true
        mixtapeDetailsInteractor.setParameters(mixtapeId, isOffline, isFromLibrary)
        context?.let { mixtapeDetailsInteractor.execute(this, it) }
    }

    /**
     * Back online, reloads by id when one is known and by slug otherwise, so a slug-opened
     * fragment that has not loaded yet can still resolve.
     */
    override fun onConnectionOnline() {
        isOffline = false
        if (mixtapeId != -1) {
            mixtapeDetailsInteractor.setParameters(mixtapeId, isOffline, isFromLibrary)
        } else {
            mixtapeDetailsInteractor.setParameters(mixtapeSlug)
        }
        context?.let { mixtapeDetailsInteractor.execute(this, it) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (requireActivity().application as SyvezaApplication).appComponent.plus(ViewModule(activity)).inject(this)
        setHasOptionsMenu(true)
        // A missing id falls back to -1, which onConnectionOnline takes as the cue to load by
        // slug.
        mixtapeId = arguments?.getInt(ARG_MIXTAPE_ID, -1) ?: -1
        mixtapeSlug = arguments?.getString(ARG_MIXTAPE_SLUG)
        popularFilter = arguments?.getSerializable(ARG_POPULAR_FILTER) as PopularFilter?
        shouldRecordView = arguments!!.getBoolean(ARG_SHOULD_RECORD_VIEW)
        isFromLibrary = arguments!!.getBoolean(ARG_IS_MIXTAPE_FROM_LIBRARY)
        // Starting value only; onStart and the connectivity callbacks overwrite it.
        isOffline = !networkConnectivityManager.hasInternetConnection()
        interstitialManager = InterstitialManager(requireActivity(), getString(R.string.ad_unit_interstitial), this)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.mixtape_details_menu, menu)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = FragmentMixtapeDetailsBinding.inflate(inflater, container, false)
        val rootView = binding.root

        // Don't do any transition until we have data
        postponeEnterTransition()

        toolbar = binding.toolbarMixtapedetail
        appBarLayout = binding.appbarMixtapedetail
        collapsingToolbarLayout = binding.collapsingtoolbarMixtapedetail
        coverImage = binding.imageviewMixtapedetailCover
        infoContainer = binding.layoutMixtapedetailInfo

        mixtapeTitleTextCollapsed = binding.textviewMixtapedetailCollapsedtitle
        mixtapeArtistTextCollapsed = binding.textviewMixtapedetailCollapsedartist
        moreButton = binding.imageviewMixtapedetailMore

        mixtapeTitleText = binding.textviewMixtapedetailTitle
        mixtapeArtistText = binding.textviewMixtapedetailArtist
        mixtapeInfoText = binding.textviewMixtapedetailInfo

        addToLibraryButton = binding.imageviewMixtapedetailAddtolibrary
        downloadButton = binding.imageviewMixtapedetailDownload

        playButton = binding.fabMixtapedetailPlay

        navigationCallbacks.bindNavigation(toolbar, "", true, true, true)

        recyclerView = binding.recyclerviewMixtapedetailTracklist
        recyclerView.setItemSpacingDp(1)

        recyclerViewController = EpoxyMixtapeDetailsController(this)
        // With this set, Epoxy drops models with repeated ids instead of failing the build.
        recyclerViewController.setFilterDuplicates(true)
        recyclerViewController.setBannerAd(getString(R.string.ad_unit_banner))
        recyclerView.setController(recyclerViewController)
        recyclerView.addItemDecoration(MixtapeDetailsDividerItemDecoration(recyclerView.context))

        // Shared-element transitions pair views by name, so this has to equal the name given to
        // the cover on the screen that opened this one. Example: id 42 with no filter gives
        // MixtapeCoverTransition42; with a filter, its enum name sits between the prefix and the
        // id.
        popularFilter?.let {
            ViewCompat.setTransitionName(coverImage, "MixtapeCoverTransition" + it.name + mixtapeId)
        } ?: ViewCompat.setTransitionName(coverImage, "MixtapeCoverTransition" + mixtapeId)
        return rootView
    }

    override fun onDestroyView() {
        // Tears down the interstitial, restores the status bar colour changed by the offset
        // listener, and drops the binding before calling super.
        interstitialManager?.destroyInterstitial()
        defaultStatusBarColor?.let { requireActivity().window.statusBarColor = it }
        _binding = null
        super.onDestroyView()
    }

    /**
     * Both download outcomes set the row's downloaded flag in the controller and recompute the
     * header download button from the controller's view model, which holds that change.
     */
    override fun onDownloadFailed(trackId: Int, reasonCode: Int) {
        recyclerViewController.reportTrackDownloadChange(trackId, false)
        updateDownloadButton(recyclerViewController.viewModel)
    }

    override fun onDownloadFinished(trackId: Int) {
        recyclerViewController.reportTrackDownloadChange(trackId, true)
        updateDownloadButton(recyclerViewController.viewModel)
    }

    /**
     * Starts the postponed enter transition even on failure, so the transition still runs.
     */
    override fun onError(error: Throwable) {
        startPostponedEnterTransition()
    }

    /**
     * Plays the video saved by a video click, then clears it so a later dismissal does not replay
     * it; clickObjectId is not used.
     */
    override fun onInterstitialDismissed(clickObjectId: Int) {
        videoClicked?.let { playVideo(it) }
        videoClicked = null
    }

    /**
     * The video is stored before navigateToVideo so it can play after an interstitial closes.
     */
    override fun onMixtapeVideoClicked(video: Video?) {
        video?.let {
            videoClicked = it
            navigateToVideo(video)
        }
    }

    /**
     * Starts the postponed transition, then reloads by id with offline set, the same way
     * onConnectionOffline does.
     */
    override fun onNoConnection(context: Context?) {
        startPostponedEnterTransition()
        isOffline = true
        mixtapeDetailsInteractor.setParameters(mixtapeId, isOffline, isFromLibrary)
        getContext()?.let { mixtapeDetailsInteractor.execute(this, it) }
    }

    /**
     * Both items need a loaded mixtape and do nothing before the first response; each branch still
     * returns the superclass result.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId
        when (id) {
            R.id.action_comments -> {
                mixtapeViewModel?.let {
                    navigationHelper.replaceWithFragment(
                            CommentsFragment.newInstance(it.mixtape.id, CommentsMode.MIXTAPE))
                }
                return super.onOptionsItemSelected(item)
            }
            R.id.action_info -> {
                mixtapeViewModel?.let {
                    navigationHelper.replaceWithFragment(MixtapeMoreInfoFragment.newInstance(it.mixtape.id))
                }
                return super.onOptionsItemSelected(item)
            }
            else -> return super.onOptionsItemSelected(item)
        }
    }

    override fun onPause() {
        super.onPause()
        // Download callbacks reach this fragment only while it is resumed; onResume registers it
        // again.
        downloader.unregister()
    }

    override fun onResume() {
        super.onResume()
        downloader.register(this)
    }

    override fun onStart() {
        super.onStart()
        // Logs a select-content event for the mixtape; when the fragment was opened by slug and no
        // response has arrived yet, the id sent is -1.
        val bundle = Bundle()
        bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "album")
        bundle.putInt(FirebaseAnalytics.Param.ITEM_ID, mixtapeId)
        FirebaseAnalytics.getInstance(requireContext()).logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle)
        // Re-arms the header animations for the next response.
        runAnimation = true
        networkConnectivityManager.register(requireActivity(), this)
        // The platform calls a new callback back only for an available network, so offline the
        // stored copy is loaded here.
        if (!networkConnectivityManager.hasInternetConnection()) onConnectionOffline()
    }

    override fun onStop() {
        networkConnectivityManager.unregister(this)
        super.onStop()
    }

    override fun onTrackClicked(mixtape: Mixtape, trackSong: TrackSong) {
        // An unlicensed track only shows a toast; a licensed one starts the player at this track
        // with a data provider built from the whole mixtape.
        if (!trackSong.licensed) {
            if (getContext() != null) {
                Toast.makeText(getContext(), R.string.track_not_available, Toast.LENGTH_SHORT).show()
            }
        } else {
            playMusicListener.onStartPlayerWithId(trackSong.id, MixtapePlayerDataProvider(mixtape))
        }
    }

    @SuppressLint("RestrictedApi")
    override fun onTrackMenuClicked(trackViewModel: MixtapeDetailsTrackViewModel, position: Int, view: View) {
        val popup = PopupMenuWithIcons(requireContext(), view)
        popup.inflate(R.menu.mixtape_track)
        val addToLibraryItem = popup.findItem(R.id.action_add_to_library)
        val removeFromLibraryItem = popup.findItem(R.id.action_remove_from_library)
        val downloadItem = popup.findItem(R.id.action_download)

        // Library state picks the add or the remove item; the download item is set here only for
        // library tracks, visible if not yet downloaded, and otherwise left as the menu resource
        // defines it.
        if (trackViewModel.isInLibrary) {
            removeFromLibraryItem.isVisible = true
            addToLibraryItem.isVisible = false
            downloadItem.isVisible = !trackViewModel.isDownloaded
        } else {
            removeFromLibraryItem.isVisible = false
            addToLibraryItem.isVisible = true
        }

        // The watch-video item needs both a connection and a video on the track.
        if (!isOffline && trackViewModel.hasVideo) {
            popup.findItem(R.id.action_watch_video).isVisible = true
        } else {
            popup.findItem(R.id.action_watch_video).isVisible = false
        }

        // Online, a mixtape that is not downloadable hides per-track download; offline this check
        // is skipped, so the library-based choice above stands.
        if (!isOffline && mixtapeViewModel?.isDownloadable != true) {
            downloadItem.isVisible = false
        }

        popup.setCallback(object : MenuBuilder.Callback {
            override fun onMenuItemSelected(menu: MenuBuilder, item: MenuItem): Boolean {
                val id = item.itemId
                when (id) {
                    R.id.action_add_to_library -> {
                        addTrackToLibrary(trackViewModel.track, trackViewModel.mixtape)
                        return true
                    }
                    R.id.action_add_to_playlist -> {
                        addTrackToPlaylist(trackViewModel.track)
                        return true
                    }
                    R.id.action_download -> {
                        downloadTrack(trackViewModel.track)
                        return true
                    }
                    R.id.action_remove_from_library -> {
                        removeTrackFromLibrary(trackViewModel.track)
                        return true
                    }
                    R.id.action_watch_video -> {
                        // Reached only when hasVideo showed the item; the track's first video goes
                        // through the ad check in navigateToVideo.
                        navigateToVideo(trackViewModel.track.videos[0])
                        return true
                    }
                    R.id.share -> {
                        shareHelper.shareTrack(activity, trackViewModel.track)
                        return true
                    }
                }
                return false
            }

            override fun onMenuModeChange(menu: MenuBuilder) {
                TODO("Not yet implemented")
            }
        })
        popup.show()
    }

    override fun onTrackVideoClicked(video: Video?) {
        video?.let {
            videoClicked = video
            navigateToVideo(video)
        }
    }

    override fun onResponse(response: MixtapeDetailsViewModel) {
        // Results that arrive after the fragment has left its activity are dropped.
        if (activity != null) {
            startPostponedEnterTransition()

            mixtapeViewModel = response
            // Keeps the id in step with the loaded mixtape, which gives slug-opened fragments an
            // id for later reloads.
            mixtapeId = mixtapeViewModel!!.mixtape.id
            // Records a view once and only online; the flag is cleared first so responses from
            // later connectivity reloads skip this, and errors from the recording call are only
            // logged.
            if (shouldRecordView && !isOffline) {
                shouldRecordView = false
                recordMixtapeViewInteractor.setMixtapeId(mixtapeId)
                recordMixtapeViewInteractor.execute(object : InteractorCallback<ResponseBody> {
                    override fun onError(error: Throwable) {
                        Timber.e("Error recording mixtape view for mixtape: %s", mixtapeId)
                    }

                    override fun onResponse(response: ResponseBody) {
                        Timber.d("Mixtape View recorded for mixtape: %s", mixtapeId)
                    }

                }, null)
            }

            val mixtape = mixtapeViewModel?.mixtape
            recyclerViewController.setViewModel(response)
            // Banner ads appear only online and only when AdUtils does not hide them for these
            // prefs.
            recyclerViewController.setShowAd(!AdUtils.shouldHideAds(appPrefs) && !isOffline)
            // Marks rows whose file is already on the device before they reach the controller.
            updateWithDownloadedTracks(mixtapeViewModel?.tracks ?: ArrayList())

            // Example: the FAB scale-up starts after 700 ms and the info fade after 500 ms; on
            // later responses within the same start, both just appear.
            if (runAnimation) {
                val scale = AnimationUtils.loadAnimation(activity, R.anim.scale_up)
                scale.startOffset = 700
                playButton.animation = scale
                playButton.show()
                val fade = AnimationUtils.loadAnimation(activity, R.anim.fade_in_center)
                fade.startOffset = 500
                infoContainer.animation = fade
                infoContainer.visibility = View.VISIBLE
            } else {
                playButton.show()
                infoContainer.visibility = View.VISIBLE
            }

            runAnimation = false

            // Redraws the header on every app bar offset change; verticalOffset runs from 0 when
            // expanded down to minus the total scroll range when fully collapsed.
            appBarLayout.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
                if (scrollRange == -1) {
                    scrollRange = appBarLayout!!.totalScrollRange
                }
                // The collapsed title shows only at full collapse. Example: with scrollRange 600,
                // an offset of -600 gives 0, so it shows; at -599 it hides.
                if (scrollRange + verticalOffset == 0) {
                    isCollapsedTitleShown = true
                } else if (isCollapsedTitleShown) {
                    isCollapsedTitleShown = false
                }
                // The toolbar background and status bar darkness fade as the header scrolls up.
                // Example: scrollRange 600 and info height 200 give a divisor of 400: offset 0
                // gives 191, -200 gives 95, -400 gives 0, and -600 gives -95, which is clamped to
                // 0 below.
                val alpha = (191.25 - Math.abs(verticalOffset.toDouble()) / (scrollRange - infoContainer.height.toDouble())
                        * 191.25).toInt()
                toolbar.background.alpha = Math.max(alpha, 0)
                // Window access needs an attached fragment; on the first pass, the original status
                // bar colour is saved for onDestroyView.
                if (isAdded) {
                    if (defaultStatusBarColor == null) {
                        defaultStatusBarColor = requireActivity().window.statusBarColor
                    }
                    requireActivity().window.statusBarColor = Color.argb(Math.max(alpha, 0), 0, 0, 0)
                }

                mixtapeTitleTextCollapsed.visibility = if (isCollapsedTitleShown) View.VISIBLE else View.INVISIBLE
                mixtapeArtistTextCollapsed.visibility = if (isCollapsedTitleShown) View.VISIBLE else View.INVISIBLE

                // Example: at offset -500 or further up the FAB hides; anything from -499 to 0
                // shows it.
                if (verticalOffset <= -500) {
                    playButton.hide()
                } else {
                    playButton.show()
                }
            })

            // Total runtime is summed over the TrackSong of each row; with no view model the list
            // is null.
            val tracksArtists: ArrayList<TrackSong>? = mixtapeViewModel?.tracks?.mapTo(ArrayList()) {  it.track }
            val totalSeconds = DateTimeUtils.getTotalDurationInSecondsOfTracks(tracksArtists)
            val formattedTime = DateTimeUtils.getFormattedTracksRuntime(activity, totalSeconds)
            val year = DateTimeUtils.getYearFromDate(mixtape?.released_at)

            mixtapeTitleText.text = mixtape?.title
            mixtapeArtistText.text = mixtape?.artistsText
            // The track count both selects the plural form and fills the first format argument,
            // followed by runtime and release year; with no view model the count is 0.
            mixtapeInfoText.text = requireContext()
                    .resources
                    .getQuantityString(R.plurals.mixtape_info,
                                       mixtapeViewModel?.tracks?.size ?: 0,
                                       mixtapeViewModel?.tracks?.size ?: 0,
                                       formattedTime,
                                       year)

            mixtapeTitleTextCollapsed.text = mixtape?.title
            mixtapeArtistTextCollapsed.text = mixtape?.artistsText

            // Starts playback of the whole mixtape from index 0; further down, the button is
            // disabled when the mixtape has no tracks.
            playButton.setOnClickListener {
                mixtape?.let {
                    playMusicListener.onStartPlayer(MixtapePlayerDataProvider(it), 0)
                }
            }

            // App indexing: logs a view action and updates an indexable entry for the mixtape's
            // web page, named by its title, with the artists as keywords and the medium cover as
            // image.
            if (mixtape != null) {
                val linkUrl = "https://mixtapes.example/mixtapes/" + mixtape.slug
                context?.let {
                    FirebaseUserActions.getInstance(it)
                            .start(Actions.newView(mixtape.title, linkUrl))
                    val indexable = Indexable
                            .Builder()
                            .setName(mixtape.title)
                            .setKeywords(mixtape.artistsText)
                            .setUrl(linkUrl)
                            .setImage(mixtape.covers.medium).build()
                    FirebaseAppIndex.getInstance(it).update(indexable)
                }

                // Both header buttons are recomputed from this response.
                updateAddToLibraryButton(response)
                updateDownloadButton(response)
                playButton.isEnabled = mixtape.tracks.isNotEmpty()

                mixtapeArtistText.setOnClickListener {
                    val artists = mixtape.artists
                    // Falls back to -1 when artists is null or empty.
                    val artistId = artists?.firstOrNull()?.id ?: -1
                    navigationHelper.replaceWithFragment(ArtistDetailsFragment.newInstance(artistId, isOffline))
                }
                // Per-mixtape overflow menu; the full-mixtape item shows only online and only for
                // a fragment opened from the library, because showFullMixtape reloads outside
                // library mode.
                moreButton.setOnClickListener { v ->
                    val popup = PopupMenuWithIcons(requireContext(), v)
                    popup.inflate(R.menu.more_mixtapedetails)
                    popup.setCallback(MixtapeDetailsFragmentMenuCallback(this@MixtapeDetailsFragment, mixtape))
                    if (isOffline || !isFromLibrary) {
                        popup.findItem(R.id.action_full_mixtape).isVisible = false
                    }
                    popup.show()
                }
            }

            // Loads the large cover into the header with a cross-fade, and shows the black
            // drawable on failure.
            Glide.with(this)
                    .asBitmap()
                    .load(mixtape?.covers?.large ?: "")
                    .listener(object : RequestListener<Bitmap?> {
                        override fun onLoadFailed(e: GlideException?,
                                                  model: Any?,
                                                  target: Target<Bitmap?>,
                                                  isFirstResource: Boolean): Boolean {
                            // Returning false leaves failure handling to Glide, so the error
                            // drawable is still applied.
                            return false
                        }

                        override fun onResourceReady(resource: Bitmap,
                                                     o: Any,
                                                     target: Target<Bitmap?>?,
                                                     dataSource: DataSource,
                                                     isFirstResource: Boolean): Boolean {
                            // Tints the collapsing scrims and the info panel with the cover's dark
                            // muted colour, or black when the palette has none; alpha 240 keeps
                            // the panel nearly opaque. Palette runs asynchronously, and returning
                            // false below still lets Glide set the bitmap.
                            resource?.let {
                                Palette.from(it)
                                        .generate { palette ->
                                            palette?.getDarkMutedColor(Color.BLACK)?.let { color ->
                                                collapsingToolbarLayout.setStatusBarScrimColor(color)
                                                collapsingToolbarLayout.setContentScrimColor(color)
                                                infoContainer.setBackgroundColor(color)
                                                infoContainer.background.alpha = 240
                                            }
                                        }
                            }
                            return false
                        }
                    })
                    .error(R.drawable.black_background)
                    .transition(BitmapTransitionOptions.withCrossFade())
                    .fitCenter()
                    .into(coverImage)
        }
    }

    private fun navigateToVideo(video: Video?) {
        // With ads hidden, the video plays at once; otherwise it also plays at once when no
        // interstitial was shown (false, or no manager), and in every other case it waits for
        // onInterstitialDismissed.
        video?: return

        if (AdUtils.shouldHideAds(appPrefs)) {
            playVideo(video)
        } else if (interstitialManager?.showInterstitial(video.id) != true) {
            playVideo(video)
        }
    }

    private fun playVideo(video: Video) {
        navigationHelper.replaceWithFragment(VideoPlayerFragment.newInstance(video.id))
    }

    /**
     * Leaves library mode and reloads by id with the current offline flag; the result arrives in
     * onResponse.
     */
    fun showFullMixtape() {
        isFromLibrary = false
        mixtapeDetailsInteractor.setParameters(mixtapeId, isOffline, isFromLibrary)
        mixtapeDetailsInteractor.execute(this, requireContext())
    }

    /**
     * Does nothing for null. Hidden for library-opened fragments; otherwise the icon animates to
     * the state that matches whether all licensed tracks are in the library, and a click toggles
     * that state.
     */
    private fun updateAddToLibraryButton(mixtapeDetailsViewModel: MixtapeDetailsViewModel?) {
        val mixtapeDetails = mixtapeDetailsViewModel ?: return
        val mixtape = mixtapeDetails.mixtape
        addToLibraryButton.isEnabled = !mixtape.tracks.isEmpty()

        if (isFromLibrary) {
            addToLibraryButton.visibility = View.GONE
            return
        } else {
            addToLibraryButton.visibility = View.VISIBLE
        }

        if (areAllTracksInLibrary(mixtapeDetails)) {
            addToLibraryButton.setImageResource(R.drawable.avd_anim_add_to_remove)
            (addToLibraryButton.drawable as Animatable).start()
        } else {
            addToLibraryButton.setImageResource(R.drawable.avd_anim_remove_to_add)
            (addToLibraryButton.drawable as Animatable).start()
        }

        addToLibraryButton.setOnClickListener {
            // Worked out at click time from the view model captured when this listener was set.
            val areAllInLib = areAllTracksInLibrary(mixtapeDetails)
            if (areAllInLib) {
                // Removing asks for confirmation; adding does not.
                AlertDialog.Builder(requireContext())
                        .setTitle(R.string.remove_from_library_confirm_title)
                        .setMessage(R.string.remove_from_library_confirm_message)
                        .setPositiveButton(R.string.remove_from_library_confirm_remove) { dialog, which ->
                            libraryHelper.removeMixtapeFromLibrary(mixtape)
                            FirebaseAnalytics.getInstance(requireContext()).logEvent("remove_from_library", FirebaseAnalyticsParams.getParamsBundle(mixtape.id, "album"))
                            // Each track is marked in the controller, then both header buttons are
                            // redrawn from the controller's view model so the icon and the click
                            // action flip.
                            for (song in mixtape.tracks) {
                                recyclerViewController.reportTrackLibraryChange(song.id, false)
                            }
                            if (context != null) {
                                Toast.makeText(context, R.string.mixtape_removed_from_library, Toast.LENGTH_SHORT).show()
                            }
                            updateAddToLibraryButton(recyclerViewController.viewModel)
                            updateDownloadButton(recyclerViewController.viewModel)
                        }
                        .setNegativeButton(R.string.remove_from_library_confirm_no, null)
                        .show()
            } else {
                libraryHelper.addMixtapeToLibrary(mixtape)
                FirebaseAnalytics.getInstance(requireContext()).logEvent("add_to_library", FirebaseAnalyticsParams.getParamsBundle(mixtape.id, "album"))
                for (song in mixtape.tracks) {
                    recyclerViewController.reportTrackLibraryChange(song.id, true)
                }
                if (context != null) {
                    Toast.makeText(context, R.string.mixtape_added_to_library, Toast.LENGTH_SHORT).show()
                }
                updateAddToLibraryButton(recyclerViewController.viewModel)
                updateDownloadButton(recyclerViewController.viewModel)
            }
        }
    }

    /**
     * Does nothing for null. Three states: hidden when the mixtape is not downloadable; visible
     * when every licensed track is in the library but some are not downloaded; otherwise hidden,
     * reset to the start drawable and re-enabled for the next time it shows.
     */
    private fun updateDownloadButton(mixtapeDetailsViewModel: MixtapeDetailsViewModel?) {
        val mixtapeDetails = mixtapeDetailsViewModel ?: return

        downloadButton.isEnabled = mixtapeDetails.tracks.isNotEmpty()

        if (mixtapeViewModel?.isDownloadable != true) {
            downloadButton.visibility = View.INVISIBLE
        } else if (areAllTracksInLibrary(mixtapeDetails) && !areAllTracksDownloaded(mixtapeDetails)) {
            downloadButton.visibility = View.VISIBLE
        } else {
            (downloadButton.drawable as Animatable).stop()
            downloadButton.setImageDrawable(null)
            downloadButton.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.avd_anim_download_start))
            downloadButton.visibility = View.INVISIBLE
            downloadButton.isEnabled = true
        }

        // Starts a whole-mixtape download, plays the drawable's animation and disables the button
        // until updateDownloadButton runs again.
        downloadButton.setOnClickListener { view ->
            downloader.downloadMixtape(mixtapeDetails.mixtape)
            FirebaseAnalytics.getInstance(requireContext()).logEvent(
                    "download_content",
                    FirebaseAnalyticsParams.getParamsBundle(mixtapeDetails.mixtape.id, "album")
            )
            (downloadButton.drawable as Animatable).start()
            if (context != null) {
                Toast.makeText(context, R.string.mixtape_downloading, Toast.LENGTH_SHORT).show()
            }
            view.isEnabled = false
        }
    }

    /**
     * Unlicensed rows are ignored, so an empty list, or one with only unlicensed rows, counts as
     * all in library. Example: rows licensed-and-in plus unlicensed-and-out give true; adding a
     * licensed-and-out row gives false.
     */
    private fun areAllTracksInLibrary(mixtapeDetailsViewModel: MixtapeDetailsViewModel): Boolean {
        for (trackViewModel in mixtapeDetailsViewModel.tracks) {
            if (trackViewModel.isLicensed && !trackViewModel.isInLibrary) {
                return false
            }
        }
        return true
    }

    /**
     * Same rule for downloads: only licensed rows count, and an empty list gives true.
     */
    private fun areAllTracksDownloaded(mixtapeDetailsViewModel: MixtapeDetailsViewModel): Boolean {
        for (trackViewModel in mixtapeDetailsViewModel.tracks) {
            if (trackViewModel.isLicensed && !trackViewModel.isDownloaded) {
                return false
            }
        }
        return true
    }

    /**
     * Only ever sets isDownloaded to true, changing the rows in place, then passes the same list
     * to the controller.
     */
    private fun updateWithDownloadedTracks(trackViewModels: List<MixtapeDetailsTrackViewModel>) {
        for (trackViewModel in trackViewModels) {
            if (DownloadHelper.isSongDownloaded(requireContext(), trackViewModel.track.id)) {
                trackViewModel.isDownloaded = true
            }
        }
        recyclerViewController.setTracks(trackViewModels)
    }

    /**
     * Adds the single track with its mixtape, marks the row, and offers a snackbar shortcut to the
     * library.
     */
    private fun addTrackToLibrary(track: TrackSong, mixtape: Mixtape) {
        libraryHelper.addMixtapeTrackToLibrary(track, mixtape)
        FirebaseAnalytics.getInstance(requireContext()).logEvent("add_to_library",
                FirebaseAnalyticsParams.getParamsBundle(track.id, "track"))

        recyclerViewController.reportTrackLibraryChange(track.id, true)
        val snackbar = Snackbar.make(recyclerView, R.string.added_to_library, Snackbar.LENGTH_LONG)
        snackbar.setAction(R.string.go_to_library) { v -> navigationHelper.navigateTopLevel(LibraryFragment.newInstance()) }
        snackbar.show()
    }

    /**
     * Removal is deferred: the row is marked at once, but the library changes only when the
     * snackbar closes without its undo action; undo marks the row back instead.
     */
    private fun removeTrackFromLibrary(track: TrackSong) {
        recyclerViewController.reportTrackLibraryChange(track.id, false)
        val snackbar = Snackbar.make(recyclerView, R.string.track_removed_from_library, Snackbar.LENGTH_LONG)
        snackbar.setAction(R.string.undo) {
            recyclerViewController.reportTrackLibraryChange(track.id, true)
        }
        snackbar.addCallback(object : Snackbar.Callback() {
            override fun onDismissed(snackbar1: Snackbar, event: Int) {
                if (event != DISMISS_EVENT_ACTION) {
                    libraryHelper.removeSongFromLibrary(track.id)
                    FirebaseAnalytics.getInstance(snackbar1.context).logEvent("remove_from_library", FirebaseAnalyticsParams.getParamsBundle(track.id, "track"))
                }
            }
        })
        snackbar.show()
    }

    /**
     * Queues only this track from the loaded mixtape, then offers a shortcut to the library.
     */
    private fun downloadTrack(track: TrackSong) {
        downloader.downloadMixtapeTracks(mixtapeViewModel?.mixtape, hashSetOf(track.id))
        FirebaseAnalytics.getInstance(requireContext()).logEvent("download_content", FirebaseAnalyticsParams.getParamsBundle(track.id, "track"))
        val snackbar = Snackbar.make(recyclerView, R.string.track_downloading, Snackbar.LENGTH_LONG)
        snackbar.setAction(R.string.go_to_library) { navigationHelper.navigateTopLevel(LibraryFragment.newInstance()) }
        snackbar.show()
    }

    /**
     * Lists saved playlists in a dialog; a null item starts new-playlist creation, otherwise the
     * track is added to the chosen playlist (only once a mixtape is loaded) and its row is marked.
     * The dialog closes either way.
     */
    private fun addTrackToPlaylist(trackSong: TrackSong) {
        val playlists = PersistedPlaylist.getAllPlayList()
        val playlistAdapter = PlaylistAdapter(playlists, activity)
        DialogPlus.newDialog(activity)
                .setAdapter(playlistAdapter)
                .setOnItemClickListener { dialog, item, view, position ->
                    if (item == null) {
                        showPopupToCreateNewPlaylist(trackSong)
                    } else {
                        mixtapeViewModel?.let {
                            PlaylistHelper.addTrackToPlaylist(view,
                                    it.mixtape,
                                    trackSong,
                                    item as PersistedPlaylist,
                                    navigationHelper,
                                    libraryHelper)
                            recyclerViewController.reportTrackLibraryChange(trackSong.id, true)
                        }
                    }
                    dialog.dismiss()
                }
                .create()
                .show()
    }

    /**
     * item is a Mixtape or a TrackSong; for anything else the name callback does nothing. A
     * mixtape goes to track selection for the new playlist, while a track is added directly using
     * this fragment's root view. Nothing is shown when fragmentManager is null.
     */
    private fun showPopupToCreateNewPlaylist(item: Any) {
        val newPlaylistDialog = NewPlaylistFragmentDialog.newInstance { playlistName ->
            val persistedPlaylist = PersistedPlaylist.newInstance(playlistName)
            if (item is Mixtape) {
                navigationHelper.replaceWithFragment(
                        SelectTracksFragment.newInstance(MixtapePlayerDataProvider(item),
                                SelectTracksType.ADD_TO_PLAYLIST_MIXTAPE, persistedPlaylist))
            } else if (item is TrackSong) {
                PlaylistHelper.addTrackToPlaylist(view,
                        mixtapeViewModel?.mixtape,
                        item,
                        persistedPlaylist,
                        navigationHelper,
                        libraryHelper)
                recyclerViewController.reportTrackLibraryChange(item.id, true)
            }
        }
        fragmentManager?.let { newPlaylistDialog.show(it, "NewPlayList") }
    }

    /**
     * Both the existing-playlist path and the new-playlist path go through SelectTracksFragment in
     * ADD_TO_PLAYLIST_MIXTAPE mode.
     */
    fun addMixtapeToPlaylist(mixtape: Mixtape) {
        val playlists = PersistedPlaylist.getAllPlayList()
        val playlistAdapter = PlaylistAdapter(playlists, activity)
        DialogPlus.newDialog(activity)
                .setAdapter(playlistAdapter)
                .setOnItemClickListener { dialog, item, view, position ->
                    if (item == null) {
                        showPopupToCreateNewPlaylist(mixtape)
                    } else {
                        // Selected an already existing playlist
                        navigationHelper.replaceWithFragment(SelectTracksFragment.newInstance(MixtapePlayerDataProvider(mixtape), SelectTracksType.ADD_TO_PLAYLIST_MIXTAPE, item as PersistedPlaylist))
                    }
                    dialog.dismiss()
                }
                .create()
                .show()
    }

    companion object {
        /**
         * Private aliases of the top-level keys, shared by onCreate and the factories.
         */
        private const val ARG_MIXTAPE_ID = KEY_MIXTAPE_ID
        private const val ARG_IS_MIXTAPE_FROM_LIBRARY = KEY_MIXTAPE_FROM_LIBRARY
        private const val ARG_POPULAR_FILTER = KEY_MIXTAPE_POPULAR_FILTER
        private const val ARG_MIXTAPE_SLUG = KEY_MIXTAPE_SLUG
        private const val ARG_SHOULD_RECORD_VIEW = KEY_SHOULD_RECORD_VIEW

        /**
         * Base factory; popularFilter may be null, and then only the id goes into the transition
         * name.
         */
        @JvmStatic
        fun newInstance(mixtapeId: Int,
                        fromLibrary: Boolean,
                        popularFilter: PopularFilter?,
                        shouldRecordView: Boolean): MixtapeDetailsFragment {
            val fragment = MixtapeDetailsFragment()
            val args = Bundle()
            args.putInt(ARG_MIXTAPE_ID, mixtapeId)
            args.putBoolean(ARG_IS_MIXTAPE_FROM_LIBRARY, fromLibrary)
            args.putSerializable(ARG_POPULAR_FILTER, popularFilter)
            args.putBoolean(ARG_SHOULD_RECORD_VIEW, shouldRecordView)
            fragment.arguments = args
            return fragment
        }

        /**
         * Same as the base factory, without a popular filter.
         */
        @JvmStatic
        fun newInstance(mixtapeId: Int,
                        fromLibrary: Boolean,
                        shouldRecordView: Boolean): MixtapeDetailsFragment {
            return newInstance(mixtapeId, fromLibrary, null, shouldRecordView)
        }

        /**
         * Opened from a popular list: never in library mode, and always records a view.
         */
        @JvmStatic
        fun newInstance(mixtapeId: Int, popularFilter: PopularFilter): MixtapeDetailsFragment {
            return newInstance(mixtapeId, false, popularFilter, true)
        }

        /**
         * Opened by slug: no id is stored, so onCreate sets -1 and the online reload resolves the
         * slug; a view is always recorded.
         */
        @JvmStatic
        fun newInstance(mixtapeSlug: String): MixtapeDetailsFragment {
            val fragment = MixtapeDetailsFragment()
            val args = Bundle()
            args.putString(ARG_MIXTAPE_SLUG, mixtapeSlug)
            args.putBoolean(ARG_IS_MIXTAPE_FROM_LIBRARY, false)
            args.putBoolean(ARG_SHOULD_RECORD_VIEW, true)
            fragment.arguments = args
            return fragment
        }
    }
}
