/*
 * Shows the profile screen for an artist or a label; the GraphQL user type decides which. onStart
 * first resolves the id, using a slug through singleArtistInteractor when needed. getAccountType
 * reads __typename and hands off to getArtistDetails or getLabelDetails; both fill the header on
 * the UI thread and then run singleArtistInteractor with this fragment as the callback. onResponse
 * sets up the follow button and the music list or empty message. Artists then fetch similar
 * artists before displayContent hides the spinner, while labels go straight to displayContent. The
 * shared fields viewType, artistId, numberOfFollowers and the two view models are set step by
 * step, so each callback relies on the earlier ones.
 */
package com.syveza.syveza_android_app.features.artist

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import android.widget.ViewSwitcher
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import com.airbnb.epoxy.EpoxyRecyclerView
import com.apollographql.apollo.ApolloCall
import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.exception.ApolloException
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.BitmapTransitionOptions
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.messaging.FirebaseMessaging
import com.syveza.syveza_android_app.BaseFragment
import com.syveza.syveza_android_app.PlayMusicListener
import com.syveza.syveza_android_app.R
import com.syveza.syveza_android_app.SyvezaApplication
import com.syveza.syveza_android_app.core.api.GraphQL
import com.syveza.syveza_android_app.core.api.GraphQlConverter
import com.syveza.syveza_android_app.core.interactor.FollowArtistInteractor
import com.syveza.syveza_android_app.core.interactor.InteractorCallback
import com.syveza.syveza_android_app.core.interactor.SingleArtistInteractor
import com.syveza.syveza_android_app.core.interactor.UnfollowArtistInteractor
import com.syveza.syveza_android_app.databinding.FragmentArtistDetailsBinding
import com.syveza.syveza_android_app.di.ViewModule
import com.syveza.syveza_android_app.features.explore.upcoming.UpcomingMixtapeDetailsFragment
import com.syveza.syveza_android_app.features.labels.EpoxyLabelDetailsController
import com.syveza.syveza_android_app.features.mixtapedetails.MixtapeDetailsFragment
import com.syveza.syveza_android_app.features.offline.NetworkConnectivityManager
import com.syveza.syveza_android_app.features.search.ArtistDetailsViewModel
import com.syveza.syveza_android_app.features.search.LabelDetailsViewModel
import com.syveza.syveza_android_app.model.mixtapes.Artist
import com.syveza.syveza_android_app.model.persistent.PersistedSingle
import com.syveza.syveza_android_app.shared.NavigationCallbacks
import com.syveza.syveza_android_app.utils.NavigationHelper
import com.syveza.syveza_android_app.utils.SyvezaColorUtils
import com.syveza.syveza_android_app.utils.StringHelper
import java.util.Locale
import javax.inject.Inject
import kotlin.math.abs
import kotlin.math.max
import okhttp3.ResponseBody
import timber.log.Timber
import unnamed.SimilarArtistsOfArtistQuery
import unnamed.UserWithIdQuery
import unnamed.UserWithUsernameQuery

private const val ARTIST_ID = "artist_id"
private const val ARTIST_SLUG = "artist_slug"
private const val IS_FROM_LIBRARY = "is_from_library"
/**
 * Compared with the server's __typename; any type other than Label goes down the artist path in
 * getAccountType.
 */
private const val VIEW_TYPE_ARTIST = "Artist"
private const val VIEW_TYPE_LABEL = "Label"

class ArtistDetailsFragment() : BaseFragment(),
    InteractorCallback<ArtistDetailsViewModel>,
    EpoxyArtistDetailsController.ArtistDetailsClickCallbacks, EpoxyLabelDetailsController.LabelDetailsClickCallbacks {

    /**
     * -1 means no id yet, and onStart then looks up the slug. It is overwritten with the id from
     * each details response.
     */
    internal var artistId = -1
    internal lateinit var attachedContext: Context

    private var artistDetailsViewModel: ArtistDetailsViewModel? = null
    /**
     * When true, mixtape taps open the full details screen even for unreleased items, and the
     * interactor's third parameter becomes false.
     */
    private var isFromLibrary: Boolean = false
    private var artistSlug: String? = null
    private var similarArtists: List<Artist>? = null
    /**
     * Header follower count: set from the server, then changed locally by the follow button before
     * the request answers.
     */
    private var numberOfFollowers: Int = 0
    /**
     * Set to the translucent_pure colour once details arrive, and used for both scrim colours.
     */
    var headerTransparency: Int = 0
    private lateinit var callbacks: NavigationCallbacks
    private var labelDetailsViewModel: LabelDetailsViewModel? = null

    private var graphQlConverter = GraphQlConverter()

    private val apolloClient = ApolloClient.builder().serverUrl(GraphQL.GRAPHQL_BASE_URL).build()


    @Inject
    lateinit var singleArtistInteractor: SingleArtistInteractor

    @Inject
    lateinit var followArtistInteractor: FollowArtistInteractor

    @Inject
    lateinit var unfollowArtistInteractor: UnfollowArtistInteractor

    @Inject
    lateinit var navigationHelper: NavigationHelper

    @Inject
    lateinit var networkConnectivityManager: NetworkConnectivityManager

    private lateinit var playMusicListener: PlayMusicListener

    // Views

    private lateinit var toolbar: Toolbar
    /**
     * Null until the options menu is inflated, so the offset listener reaches it with null-safe
     * calls.
     */
    private var moreButton: LayerDrawable? = null
    /**
     * Its layer 0 is faded out when the toolbar collapses and restored when it expands.
     */
    private lateinit var backButton: LayerDrawable
    private lateinit var appBarLayout: AppBarLayout
    private lateinit var collapsingToolbarLayout: CollapsingToolbarLayout
    private lateinit var avatarImage: ImageView
    private lateinit var artistNameText: TextView
    private lateinit var artistLocationText: TextView
    private lateinit var verifiedImageView: ImageView
    private lateinit var headerContainer: RelativeLayout
    private lateinit var followActionButton: FloatingActionButton
    private lateinit var viewSwitcher: ViewSwitcher
    private lateinit var collapsedArtistTitle: TextView
    private lateinit var progressBar: ProgressBar
    private lateinit var noMusicTextView: TextView
    private lateinit var connectivityManager: ConnectivityManager
    private lateinit var recyclerViewController: EpoxyArtistDetailsController
    private lateinit var recyclerView: EpoxyRecyclerView

    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws.
     */
    private val binding get() = _binding!!
    private var _binding: FragmentArtistDetailsBinding? = null
    /**
     * Starts as the artist type and is replaced in getAccountType. setLocationAndFollowers and
     * onResponse branch on it.
     */
    private var viewType = VIEW_TYPE_ARTIST

    /**
     * Recomputed on every app bar offset change; the toolbar, status bar and icons are repainted
     * from it.
     */
    var toolbarCollapsed = true
    /**
     * The app bar's total scroll range, captured on the first offset callback; -1 means it has not
     * been measured yet.
     */
    var scrollRange = -1

    override fun getScreenNameForAnalytics(): String {
        return "Artist"
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Both casts throw ClassCastException unless the host activity implements
        // NavigationCallbacks and PlayMusicListener.
        callbacks = context as NavigationCallbacks
        playMusicListener = context as PlayMusicListener
        attachedContext = context

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val application = (activity?.application as SyvezaApplication)
        // Fills the @Inject fields, which onStart needs before it uses the interactors.
        application.appComponent.plus(ViewModule(activity)).inject(this)
        arguments?.let {
            // If ARTIST_ID is missing, artistId stays -1, which onStart treats as the slug case.
            artistId = it.getInt(ARTIST_ID, -1)
            artistSlug = it.getString(ARTIST_SLUG)
            isFromLibrary = it.getBoolean(IS_FROM_LIBRARY)
        }
        connectivityManager = (context?.getSystemService(Context.CONNECTIVITY_SERVICE)) as ConnectivityManager
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.menu_artist_details, menu)
        // The cast needs the first menu item's icon to be a LayerDrawable, because the offset
        // listener fades its layer 0.
        moreButton = menu.getItem(0).icon as LayerDrawable
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentArtistDetailsBinding.inflate(inflater, container, false)
        // Without this, onCreateOptionsMenu is not called and moreButton stays null.
        setHasOptionsMenu(true)
        // The cast needs this drawable to be a layer-list, because the offset listener fades its
        // first layer.
        backButton = resources.getDrawable(R.drawable.back_translucent_round) as LayerDrawable
        toolbar = binding.toolbarArtistdetails
        toolbar.setNavigationIcon(backButton)
        appBarLayout = binding.appbarArtistdetails
        collapsingToolbarLayout = binding.collapsingtoolbarArtistdetails
        avatarImage = binding.imageviewArtistdetailsAvatar
        artistNameText = binding.textviewArtistdetailsArtistname
        artistLocationText = binding.textviewArtistdetailsArtistlocation
        verifiedImageView = binding.imageviewVerified
        headerContainer = binding.containerArtistdetailsHeader
        followActionButton = binding.fabArtistdetailsFollow
        viewSwitcher = binding.viewswitcherArtistdetails
        collapsedArtistTitle = binding.textviewArtistdetailCollapsedartist
        progressBar = binding.progressBarArtistDetail
        noMusicTextView = binding.textviewNoMusicDescription

        // Give the backbutton functionality.
        callbacks.bindNavigation(toolbar, "", true, true, true)

        recyclerView = binding.recyclerArtistdetails
        recyclerView.setItemSpacingDp(1)
        recyclerViewController = EpoxyArtistDetailsController(this)
        // Epoxy drops models that repeat an id instead of failing on them.
        recyclerViewController.setFilterDuplicates(true)
        recyclerView.setController(recyclerViewController)

        // verticalOffset is 0 when the bar is fully expanded and minus the total scroll range when
        // it is fully collapsed.
        appBarLayout.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
            if (scrollRange == -1) {
                scrollRange = appBarLayout.totalScrollRange
            }
            // Example: with a range of 600, an offset of -600 sums to 0 and marks the bar
            // collapsed; any other offset marks it expanded.
            if (scrollRange + verticalOffset == 0) {
                toolbarCollapsed = true
            } else if (toolbarCollapsed) {
                toolbarCollapsed = false
            }

            // Example: an offset of -300, a range of 600 and a 400 px header give 300 / 1000 =
            // 0.3, so rawAlpha = 25.5 - 7.65 = 17.85 and alpha = 17. max keeps the value at 0 or
            // above.
            val collapseFraction = abs(verticalOffset.toDouble()) / (scrollRange.toDouble() + headerContainer.height.toDouble())
            val rawAlpha = 25.5 - collapseFraction * 25.5
            val alpha = max(rawAlpha.toInt(), 0)

            toolbar.background.setAlpha(alpha)

            // Collapsed: solid toolbar and status bar, the small title shown, and the round back
            // and more backgrounds hidden. Expanded reverses each of these.
            if (toolbarCollapsed) {
                requireActivity().window.statusBarColor = ContextCompat.getColor(requireContext(), R.color.syveza)
                toolbar.setBackgroundColor(requireActivity().getColor(R.color.syveza))
                toolbar.background.setAlpha(255)
                collapsedArtistTitle.visibility = View.VISIBLE
                backButton.getDrawable(0).setAlpha(0)
                moreButton?.getDrawable(0)?.setAlpha(0)
            } else {
                requireActivity().window.statusBarColor = ContextCompat.getColor(requireContext(), R.color.purple_900)
                toolbar.setBackgroundColor(requireActivity().getColor(R.color.translucent))
                toolbar.background.setAlpha(0)
                collapsedArtistTitle.visibility = View.INVISIBLE
                backButton.getDrawable(0).setAlpha(255)
                moreButton?.getDrawable(0)?.setAlpha(255)
            }
            // At 500 px or more scrolled up, the follow button hides. It comes back only once the
            // spinner is gone, so it stays hidden while loading.
            if (verticalOffset <= -500) {
                followActionButton.hide()
            } else {
                if (progressBar.visibility == View.GONE) {
                    followActionButton.show()
                }
            }
        })

        return binding.root
    }

    override fun onDestroyView() {
        // The binding must not be used after this; the lateinit view fields still point at the old
        // views.
        _binding = null
        super.onDestroyView()
    }

    /**
     * Interactor and Apollo callbacks may arrive off the main thread, hence runOnUiThread. isAdded
     * skips UI work once the fragment is detached.
     */
    override fun onError(error: Throwable) {
        Timber.e(error)
        // A failed query leaves nothing to show: the spinner stops and the user is told.
        if (isAdded) {
            activity?.runOnUiThread {
                progressBar.visibility = View.GONE
                Toast.makeText(attachedContext, R.string.error_msg_try_again, Toast.LENGTH_SHORT).show()
            }
        }
    }

    override fun onEventClicked(url: String) {
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }

    override fun onMixtapeClicked(mixtapeId: Int, isReleased: Boolean) {
        logFirebaseAnalyticsContent(mixtapeId, "album")
        // Released albums, and any album opened from the library, go to the full details screen;
        // all others go to the upcoming screen.
        if (isReleased || isFromLibrary) {
            navigationHelper.replaceWithFragment(MixtapeDetailsFragment.newInstance(mixtapeId, isFromLibrary, true))
        } else {
            navigationHelper.replaceWithFragment(UpcomingMixtapeDetailsFragment.newInstance(mixtapeId))
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.action_instagram) {
            // Needs the artist details to be loaded already. A null or empty handle does nothing,
            // but the item still counts as handled.
            val instagramHandle = artistDetailsViewModel!!.artist.instagram
            if (!instagramHandle.isNullOrEmpty()) {
                onInstagramClicked(instagramHandle)
            }
            return true
        } else if (item.itemId == R.id.action_twitter) {
            val twitterHandle = artistDetailsViewModel!!.artist.twitter
            if (!twitterHandle.isNullOrEmpty()) {
                onTwitterClicked(twitterHandle)
            }
            return true
        } else if (item.itemId == R.id.action_website) {
            val websiteHandle = artistDetailsViewModel!!.artist.website
            if (!websiteHandle.isNullOrEmpty()) {
                onWebLinkClicked(websiteHandle)
            }
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onArtistClicked(artistId: Int) {
        // Opens another instance of this screen for the tapped artist, with isFromLibrary false.
        navigationHelper.replaceWithFragment(newInstance(artistId, false))
    }

    override fun onSongClicked(songId: Int) {
        // When offline, the song is played from its persisted copy at index 0, and no analytics
        // event is logged.
        val connected = networkConnectivityManager.hasInternetConnection()
        if (connected) {
            logFirebaseAnalyticsContent(songId, "track")
            playMusicListener.onPlaySong(songId)
        } else {
            playMusicListener.onLocalPlay(0, listOf(PersistedSingle.getById(songId)), null)
        }
    }

    override fun onStart() {
        super.onStart()
        // An id from the arguments wins over a slug. If neither is present, getAccountType runs
        // with -1.
        if (artistId == -1 && artistSlug != null) {
            // Opened by slug: artists/find gives the id that the queries below need.
            singleArtistInteractor.setParameters(artistId, artistSlug, true)
            singleArtistInteractor.execute(object : InteractorCallback<ArtistDetailsViewModel> {
                // Reuses this fragment's onError, so a failed slug lookup stops the spinner and
                // shows the toast.
                override fun onError(error: Throwable) = this@ArtistDetailsFragment.onError(error)
                override fun onResponse(response: ArtistDetailsViewModel) {
                    artistId = response.artist.id
                    getAccountType(artistId)
                }
            }, attachedContext)
            // Skips the direct call below; the callback above calls getAccountType once the id is
            // known.
            return
        }
        getAccountType(artistId)
    }

    private fun getAccountType(id: Int){
        val query = UserWithIdQuery(id)
        apolloClient.query(query).enqueue(object : ApolloCall.Callback<UserWithIdQuery.Data>() {
            // On a failure displayContent is never reached: onError stops progressBar and tells
            // the user.
            override fun onFailure(e: ApolloException) = this@ArtistDetailsFragment.onError(e)
            override fun onResponse(response: Response<UserWithIdQuery.Data>) {
                // The typename decides the whole flow: Label goes on to the username query, and
                // anything else goes to the artist query.
                viewType =  response.data?.userWithId?.__typename!!
                if (viewType == VIEW_TYPE_LABEL) {
                    val labelUsername = response.data?.userWithId?.asLabel?.username
                    // The label query is made by username, so the username from this response is
                    // passed on.
                    getLabelDetails(labelUsername!!)
                } else {
                    getArtistDetails(id)
                }
            }
        })
    }

    private fun getArtistDetails(id: Int) {
        val query = UserWithIdQuery(id)
        // Runs the same id query again and converts the result into an ArtistDetailsViewModel.
        apolloClient.query(query).enqueue(object : ApolloCall.Callback<UserWithIdQuery.Data>() {
            override fun onFailure(e: ApolloException) = this@ArtistDetailsFragment.onError(e)

            override fun onResponse(response: Response<UserWithIdQuery.Data>) {
                artistDetailsViewModel = graphQlConverter.convertArtistDetails(response)
                // Taken from the server here; later follow taps change it locally.
                numberOfFollowers = artistDetailsViewModel?.artist?.followerCount!!
                // Header work is posted to the UI thread. If there is no activity, the header is
                // skipped, but the interactor below still runs.
                activity?.let {
                    if (artistDetailsViewModel != null) {
                        it.runOnUiThread {
                            artistDetailsViewModel!!.let {
                                // The id from the response replaces the requested one; the follow
                                // calls and the similar-artists query use it later.
                                artistId = it.artist.id
                                val displayName = it.artist.displayname ?: ""
                                collapsedArtistTitle.text = displayName
                                artistNameText.text = displayName

                                // Needs viewType and artistDetailsViewModel to be set already, so
                                // it has to follow the conversion above.
                                setLocationAndFollowers()

                                val largeAvatar = it.artist.avatar?.large
                                if (largeAvatar.isNullOrEmpty()) {
                                    // With no large avatar, a gradient derived from the username
                                    // fills the avatar view instead.
                                    setDefaultAvatarHeader(it.artist.username)
                                } else {
                                    Glide.with(this@ArtistDetailsFragment)
                                        .asBitmap()
                                        .load(largeAvatar)
                                        .error(R.drawable.black_background)
                                        .transition(BitmapTransitionOptions.withCrossFade())
                                        .fitCenter()
                                        .into(avatarImage)
                                }
                                headerTransparency = requireActivity().getColor(R.color.translucent_pure)
                                collapsingToolbarLayout.setStatusBarScrimColor(headerTransparency)
                                collapsingToolbarLayout.setContentScrimColor(headerTransparency)
                                // Black at alpha 128 makes the toolbar half opaque over the header
                                // until the offset listener repaints it.
                                toolbar.setBackgroundColor(Color.BLACK)
                                toolbar.background.setAlpha(128)
                                headerContainer.background.setAlpha(240)
                                appBarLayout.setBackgroundColor(ContextCompat.getColor(attachedContext, R.color.translucent_pure))
                                avatarImage.alpha = 0.8f
                            }
                        }
                    }
                }
                // Runs right after the header work is posted, so it may start before that work is
                // done. Its result comes back through this fragment's onResponse.
                singleArtistInteractor.setParameters(artistId, artistSlug, !isFromLibrary)
                singleArtistInteractor.execute(this@ArtistDetailsFragment, attachedContext)
            }
        })
    }

    private fun getLabelDetails(labelName: String) {
        val query = UserWithUsernameQuery(labelName)
        apolloClient.query(query).enqueue(object : ApolloCall.Callback<UserWithUsernameQuery.Data>() {
            override fun onFailure(e: ApolloException) = this@ArtistDetailsFragment.onError(e)

            override fun onResponse(response: Response<UserWithUsernameQuery.Data>) {
                labelDetailsViewModel = graphQlConverter.convertLabel(response)
                numberOfFollowers = labelDetailsViewModel?.label?.followerCount!!
                activity?.let {
                    if (labelDetailsViewModel != null) {
                        it.runOnUiThread {
                            labelDetailsViewModel!!.let {
                                // Stores the label's id in artistId, so following and the topic
                                // name use the label id.
                                artistId = it.label.id
                                val displayName = it.label.displayname ?: ""
                                collapsedArtistTitle.text = displayName
                                artistNameText.text = displayName

                                setLocationAndFollowers()

                                val largeAvatar = it.label.avatar?.large
                                if (largeAvatar.isNullOrEmpty()) {
                                    setDefaultAvatarHeader(it.label.username)
                                } else {
                                    Glide.with(this@ArtistDetailsFragment)
                                        .asBitmap()
                                        .load(largeAvatar)
                                        .error(R.drawable.black_background)
                                        .transition(BitmapTransitionOptions.withCrossFade())
                                        .fitCenter()
                                        .into(avatarImage)
                                }
                                headerTransparency = requireActivity().getColor(R.color.translucent_pure)
                                collapsingToolbarLayout.setStatusBarScrimColor(headerTransparency)
                                collapsingToolbarLayout.setContentScrimColor(headerTransparency)
                                toolbar.setBackgroundColor(Color.BLACK)
                                toolbar.background.setAlpha(128)
                                headerContainer.background.setAlpha(240)
                                appBarLayout.setBackgroundColor(ContextCompat.getColor(attachedContext, R.color.translucent_pure))
                                avatarImage.alpha = 0.8f
                            }
                        }
                        // Initialize the Label Rosters screen last.
                        recyclerViewController = EpoxyLabelDetailsController(this@ArtistDetailsFragment)

                        // setController is posted to the UI thread, while the roster and the model
                        // build below run at once on this callback's thread. The assignment above
                        // compiles only because EpoxyLabelDetailsController is a subtype of
                        // EpoxyArtistDetailsController, and the cast below reaches its setRoster.
                        activity?.runOnUiThread {
                            recyclerView.setController(recyclerViewController)
                        }
                        labelDetailsViewModel!!.roster?.let { roster ->
                            (recyclerViewController as EpoxyLabelDetailsController).setRoster(roster)
                        }
                        recyclerViewController.requestModelBuild()
                    }
                }
                // For labels, the interactor gets the label id, and the username as the slug.
                singleArtistInteractor.setParameters(labelDetailsViewModel!!.label.id, labelName, !isFromLibrary)
                singleArtistInteractor.execute(this@ArtistDetailsFragment, attachedContext)
            }
        })
    }

    /**
     * Called for both artists and labels, and again after each successful follow or unfollow, so
     * each call rebuilds the button tint, icon and listener.
     */
    override fun onResponse(response: ArtistDetailsViewModel) {
        val displayName = response.artist.displayname ?: ""
        // A null isFollowing counts as not following.
        val following = response.isFollowing == true
        if (isAdded) {
            requireActivity().window.statusBarColor = ContextCompat.getColor(requireContext(), R.color.purple_900)
        }
        if (following) {
            followActionButton.backgroundTintList =
                ColorStateList.valueOf(ContextCompat.getColor(attachedContext, R.color.unfollow))
        } else {
            followActionButton.backgroundTintList =
                ColorStateList.valueOf(ContextCompat.getColor(attachedContext, R.color.follow))
        }
        // following is captured when this listener is set, so a tap's direction depends on the
        // last onResponse. A successful request runs the interactor again, and that replaces the
        // listener.
        followActionButton.setOnClickListener {
            if (following) {
                // The count and the header text change before the request is sent, so the header
                // updates at once.
                numberOfFollowers--
                setLocationAndFollowers()
                followActionButton.backgroundTintList =
                    ColorStateList.valueOf(ContextCompat.getColor(attachedContext, R.color.unfollow))
                unfollowArtistInteractor.setParameters(artistId)
                unfollowArtistInteractor.execute(object : InteractorCallback<ResponseBody> {
                    override fun onError(error: Throwable) {
                        Toast.makeText(activity, R.string.error_unfollowing, Toast.LENGTH_SHORT).show()
                    }

                    override fun onResponse(response: ResponseBody) {
                        Toast.makeText(activity, getString(R.string.now_unfollowing, displayName), Toast.LENGTH_SHORT).show()
                        singleArtistInteractor.execute(this@ArtistDetailsFragment, attachedContext)
                        // The per-artist push topic is left only after the server confirms the
                        // unfollow; the follow branch subscribes the same way.
                        val topic = "/topics/artist_$artistId"
                        FirebaseMessaging.getInstance().unsubscribeFromTopic(topic)
                    }
                }, attachedContext)
            } else {
                numberOfFollowers++
                setLocationAndFollowers()
                followActionButton.backgroundTintList =
                    ColorStateList.valueOf(ContextCompat.getColor(attachedContext, R.color.follow))
                followArtistInteractor.setParameters(artistId)
                followArtistInteractor.execute(object : InteractorCallback<ResponseBody> {
                    override fun onError(error: Throwable) {
                        Toast.makeText(activity, R.string.error_following, Toast.LENGTH_SHORT).show()
                    }

                    override fun onResponse(response: ResponseBody) {
                        Toast.makeText(activity, getString(R.string.now_following, displayName), Toast.LENGTH_SHORT).show()
                        singleArtistInteractor.execute(this@ArtistDetailsFragment, attachedContext)
                        val topic = "/topics/artist_$artistId"
                        FirebaseMessaging.getInstance().subscribeToTopic(topic)
                    }
                }, attachedContext)
            }
        }
        if (!networkConnectivityManager.hasInternetConnection()) {
            followActionButton.hide()
        } else {
            followActionButton.show()
        }
        if (following) {
            followActionButton.setImageDrawable(activity?.let { ContextCompat.getDrawable(it, R.drawable.person_remove) })
        } else {
            followActionButton.setImageDrawable(activity?.let { ContextCompat.getDrawable(it, R.drawable.person_add) })
        }
        followActionButton.imageTintList = ColorStateList.valueOf(Color.WHITE)
        // The content check reads the earlier details model, not this response. It needs at least
        // one of albums, popular songs, local singles or local mixtapes to be non-empty.
        val hasAlbums = (artistDetailsViewModel?.artist?.albums?.isNotEmpty() == true)
        val popularSongs = artistDetailsViewModel?.popularSongs
        val localSingles = artistDetailsViewModel?.localSingles
        val localMixtapes = artistDetailsViewModel?.localMixtapes
        val hasContent = hasAlbums || popularSongs?.isNotEmpty() == true || localSingles?.isNotEmpty() == true || localMixtapes?.isNotEmpty() == true
        if (hasContent && viewType == VIEW_TYPE_ARTIST) {
            // The response's albums and local lists replace those in the stored model before the
            // controller receives it.
            artistDetailsViewModel!!.artist.albums = response.artist.albums
            artistDetailsViewModel!!.localSingles = response.localSingles
            artistDetailsViewModel!!.localMixtapes = response.localMixtapes
            viewSwitcher.displayedChild = 0
            recyclerViewController.setViewModel(artistDetailsViewModel)
        } else {
            // The empty message shows only for artists whose list has no children yet, so a list
            // that is already filled is kept.
            if (recyclerView.childCount == 0 && viewType == VIEW_TYPE_ARTIST) {
                noMusicTextView.text = attachedContext.getString(R.string.hasnt_dropped_any_music, artistDetailsViewModel?.artist?.displayname)
                viewSwitcher.displayedChild = 1
            }
        }
        if (response.artist.verified) {
            verifiedImageView.visibility = View.VISIBLE
        }
        // Labels skip the similar-artists query, because their roster was set in getLabelDetails.
        if (viewType == VIEW_TYPE_LABEL){
            displayContent()
        } else {
            getSimilarArtists(artistId)
        }
    }

    /**
     * Last step of both paths: it shows menu item 0, the switcher and the follow button, and hides
     * the spinner. Hiding the spinner also lets the offset listener show the button again.
     */
    private fun displayContent(){
        if (isAdded) {
            activity?.let {
                it.runOnUiThread {
                    toolbar.menu.getItem(0).isVisible = true
                    viewSwitcher.visibility = View.VISIBLE
                    followActionButton.show()
                    progressBar.visibility = View.GONE
                }
            }
        }
    }

    private fun getSimilarArtists(artistId: Int) {
        val query = SimilarArtistsOfArtistQuery(artistId)
        apolloClient.query(query).enqueue(object : ApolloCall.Callback<SimilarArtistsOfArtistQuery.Data>() {
            // A failed query still reveals the content, just without the similar-artists section.
            override fun onFailure(e: ApolloException) {
                displayContent()
            }
            override fun onResponse(response: Response<SimilarArtistsOfArtistQuery.Data>) {
                similarArtists = graphQlConverter.convertSimilarArtists(response)
                // The cast needs the converter to return an ArrayList.
                recyclerViewController.setSimilarArtists(similarArtists as ArrayList<Artist>)
                recyclerViewController.requestModelBuild()
                displayContent()
            }
        })
    }

    /**
     * True when at least one activity resolves the intent. A null context gives false, and a null
     * intent throws at intent!!.
     */
    private fun isIntentAvailable(context: Context?, intent: Intent?): Boolean {
        val packageManager = context?.packageManager
        val list = packageManager?.queryIntentActivities(
            intent!!,
            PackageManager.MATCH_DEFAULT_ONLY
        )
        return (list?.size ?: 0) > 0
    }

    private fun logFirebaseAnalyticsContent(itemId: Int, contentType: String?) {
        val bundle = Bundle()
        bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, contentType)
        bundle.putInt(FirebaseAnalytics.Param.ITEM_ID, itemId)
        // Skipped when firebaseAnalytics is null.
        firebaseAnalytics?.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle)
    }

    private fun onInstagramClicked(instagramHandle: String) {
        // The app-specific intent is tried first. If that app is not installed, the same uri opens
        // in any handler.
        val uri = Uri.parse("http://instagram.com/_u/$instagramHandle")
        val instagramIntent = Intent(Intent.ACTION_VIEW, uri)
        instagramIntent.setPackage("com.instagram.android")
        if (isIntentAvailable(context, instagramIntent)) {
            startActivity(instagramIntent)
        } else {
            startActivity(Intent(Intent.ACTION_VIEW, uri))
        }
    }

    private fun onTwitterClicked(twitterHandle: String) {
        val uri = Uri.parse("https://twitter.com/$twitterHandle")
        val twitterIntent = Intent(Intent.ACTION_VIEW, uri)
        twitterIntent.setPackage("com.twitter.android")
        if (isIntentAvailable(context, twitterIntent)) {
            startActivity(twitterIntent)
        } else {
            startActivity(Intent(Intent.ACTION_VIEW, uri))
        }
    }

    private fun onWebLinkClicked(websiteUrl: String) {
        val urlIntent = Intent(
            Intent.ACTION_VIEW,
            Uri.parse(websiteUrl)
        )
        // A missing handler for the link is only logged; the user sees nothing.
        try {
            startActivity(urlIntent)
        } catch (e: ActivityNotFoundException) {
            Timber.e(e)
        }
    }

    private fun setDefaultAvatarHeader(username: String) {
        // Uppercasing with the ROOT locale makes the colour ignore letter case and device locale,
        // so "abc" and "ABC" get the same gradient.
        val colorFromString = SyvezaColorUtils.colorFromString(username.uppercase(
            Locale.ROOT
        ))
        // The two brightness factors give the top and bottom colours of the gradient around the
        // base colour.
        val first = SyvezaColorUtils.changeColorBrightness(colorFromString, 0.9)
        val second = SyvezaColorUtils.changeColorBrightness(colorFromString, 1.1)

        val drawable = GradientDrawable(
            GradientDrawable.Orientation.TOP_BOTTOM,
            intArrayOf(first, second)
        )
        drawable.cornerRadius = 0f
        avatarImage.background = drawable
    }

    /**
     * Example: location "Paris" with 1200 followers gives "Paris • " + prettyCount(1200) + " " +
     * the plural word. An empty location drops the prefix and the bullet. Any other viewType
     * leaves the text unchanged.
     */
    private fun setLocationAndFollowers() {
        val isArtist = (viewType == VIEW_TYPE_ARTIST)
        if (isArtist) {
            if (artistDetailsViewModel!!.artist.location.isNullOrEmpty()) {
                artistLocationText.text = StringHelper.prettyCount(numberOfFollowers) + " " + resources.getQuantityString(R.plurals.followers, numberOfFollowers)
            } else {
                artistLocationText.text = artistDetailsViewModel!!.artist.location + " \u2022 " + StringHelper.prettyCount(numberOfFollowers) + " " + resources.getQuantityString(R.plurals.followers, numberOfFollowers)
            }
        }else if (viewType == VIEW_TYPE_LABEL){
            if (labelDetailsViewModel!!.label.location.isNullOrEmpty()) {
                artistLocationText.text = StringHelper.prettyCount(numberOfFollowers) + " " + resources.getQuantityString(R.plurals.followers, numberOfFollowers)
            } else {
                artistLocationText.text = labelDetailsViewModel!!.label.location + " \u2022 " + StringHelper.prettyCount(numberOfFollowers) + " " + resources.getQuantityString(R.plurals.followers, numberOfFollowers)
            }
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(artistId: Int, isFromLibrary: Boolean): ArtistDetailsFragment {
            // The slug stays null here, so onStart uses the id directly.
            return ArtistDetailsFragment().apply {
                arguments = Bundle().apply {
                    putInt(ARTIST_ID, artistId)
                    putBoolean(IS_FROM_LIBRARY, isFromLibrary)
                }
            }
        }

        @JvmStatic
        fun newInstance(artistSlug: String?): ArtistDetailsFragment {
            // ARTIST_ID is absent, so artistId reads -1 and onStart resolves the slug first.
            return ArtistDetailsFragment().apply {
                arguments = Bundle().apply {
                    putString(ARTIST_SLUG, artistSlug)
                    putBoolean(IS_FROM_LIBRARY, false)
                }
            }
        }
    }
}
