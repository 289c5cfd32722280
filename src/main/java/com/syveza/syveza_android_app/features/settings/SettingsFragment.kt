/*
 * Builds the settings screen: it inflates the view binding, copies its views into fields, and
 * wires rows that open web pages, the Intercom messenger, the legal screen, account screens and
 * the app's store listing. Injection in onCreate and the host checks in onAttach must both finish
 * before onCreateView, which relies on navigationCallbacks, appPrefs and purchaseManager. onStart
 * asks the missing-songs interactor for songs. Its answer arrives in onResponse and is kept in
 * songsList for the download-missing-tracks row. Network and download callbacks are registered in
 * onResume and removed in onPause, so they are live only while the fragment is resumed.
 */
package com.syveza.syveza_android_app.features.settings

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.transition.TransitionInflater
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment

import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.google.android.material.imageview.ShapeableImageView
import com.syveza.syveza_android_app.AccountFragment
import com.syveza.syveza_android_app.BaseFragment
import com.syveza.syveza_android_app.R
import com.syveza.syveza_android_app.SyvezaApplication
import com.syveza.syveza_android_app.billing.PurchaseManager
import com.syveza.syveza_android_app.core.interactor.InteractorCallback
import com.syveza.syveza_android_app.core.interactor.MissingSongsInteractor
import com.syveza.syveza_android_app.databinding.FragmentSettingsBinding
import com.syveza.syveza_android_app.di.ViewModule
import com.syveza.syveza_android_app.extensions.loadAvatar
import com.syveza.syveza_android_app.features.downloading.DownloadCallbacks
import com.syveza.syveza_android_app.features.downloading.DownloadHelper
import com.syveza.syveza_android_app.features.downloading.Downloader
import com.syveza.syveza_android_app.features.offline.NetworkConnectivityManager
import com.syveza.syveza_android_app.features.offline.OfflineBehavior
import com.syveza.syveza_android_app.model.persistent.ActiveDownload
import com.syveza.syveza_android_app.player.IPersistedSong
import com.syveza.syveza_android_app.shared.NavigationCallbacks
import com.syveza.syveza_android_app.utils.AppPrefs
import com.syveza.syveza_android_app.utils.NavigationHelper

import io.intercom.android.sdk.Intercom

import java.util.ArrayList

import javax.inject.Inject

import kotlin.jvm.JvmField

/**
 * SettingsFragment shows the account header and the settings actions
 * (downloads, support, legal, privacy policy, rating and social links)
 */
class SettingsFragment : BaseFragment(),  InteractorCallback<List<IPersistedSong>?>,
    DownloadCallbacks, OfflineBehavior {

    // The bindings for accessing all view elements in the settings fragment view
    // Only valid between onCreateView and onDestroyView
    private var _binding: FragmentSettingsBinding? = null
    /**
     * Non-null view of _binding. Reading it before onCreateView or after onDestroyView throws a
     * NullPointerException.
     */
    private val binding get() = this._binding!!

    // Layout 	  XML
    @JvmField var collapsingToolbarLayout: CollapsingToolbarLayout? = null
    @JvmField  var toolbar: Toolbar? = null
    @JvmField  var settinsScrollView: NestedScrollView? = null
    @JvmField var  downloadMissingTracksText: TextView? = null
    @JvmField var cancelDownloadsText: TextView? = null
    @JvmField var  versionText: TextView? = null
    @JvmField var uploadMusicText: TextView? = null
    @JvmField  var appBarLayout: AppBarLayout? = null
    @JvmField var accountHeader: LinearLayout? = null
    @JvmField
    var personalizeExperienceText: TextView? = null
    var supportText: TextView? = null
    var legalText: TextView? = null

    // Layout Account Header
    @JvmField var imageview_avatar: ShapeableImageView? = null
    @JvmField var textview_username: TextView? = null
    @JvmField var textview_email: TextView? = null
    @JvmField var textview_upgrade: TextView? = null

    /**
     * Filled by injection in onCreate, then replaced in onCreateView by a helper built from the
     * host activity. Later navigation uses that second instance.
     */
    @Inject
    lateinit var navigationHelper: NavigationHelper
    /**
     * Nullable injected fields are set when onCreate calls inject(this). Code that runs after that
     * point reads them with !! or safe calls.
     */
    @Inject
    @JvmField
    var appPrefs: AppPrefs? = null
    @Inject
    @JvmField
    var  missingSongsInteractor: MissingSongsInteractor? = null
    @Inject
    @JvmField
    var downloader: Downloader? = null

    /**
     * Created in onAttach, so it exists before onResume registers with it and onPause unregisters
     * from it.
     */
    private lateinit var networkConnectivityManager: NetworkConnectivityManager

    // List of songs of type IPersistedSong
    private var songsList: List<IPersistedSong> = ArrayList()

    // Navigation callbacks
    private var navigationCallbacks: NavigationCallbacks? = null
    private var onSettingsFragmentInteraction: OnSettingsFragmentInteraction? = null
    /**
     * Built in onCreate from the injected appPrefs and passed to AccountFragment when the upgrade
     * text is tapped.
     */
    private lateinit var purchaseManager : PurchaseManager

    /**
     * set the account header for the settings Username, Email, Current profile
     * Called on view creation
     */
    private fun setAccountInfoHeader() {
        // Prefers the in-memory user. When there is none, it falls back to the user stored in
        // appPrefs.
        val currentUser = SyvezaApplication.currentUser

        if (currentUser == null) {
            // Safe calls carry a missing appPrefs or stored user through as null values, so the
            // username and email views are set to null text instead of throwing.
            val user = appPrefs?.currentUser
            imageview_avatar?.let {
                it.loadAvatar(
                    user?.displayname,
                    user?.username,
                    user?.avatar?.large
                )
            }

            textview_username?.text = user?.username
            textview_email?.text = user?.email
        } else {
            // This branch reads currentUser.avatar.large without safe calls, so it relies on the
            // in-memory user having an avatar.
            imageview_avatar?.let {
                it.loadAvatar(
                    currentUser.displayname,
                    currentUser.username,
                    currentUser.avatar.large
                )
            }
            textview_username?.text = currentUser.username
            textview_email?.text = currentUser.email
        }
    }

    // Get screen name for Analytics
    override fun getScreenNameForAnalytics(): String? = "Settings"

    /**
     * Defines the onAttach behavior of the Settings Fragment
     * Creates the connectivity manager and checks that the host implements the required callbacks
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)

        // A new manager is created on every attach, with the attaching context.
        networkConnectivityManager = NetworkConnectivityManager(context)

        // If the host lacks either interface, attaching throws a RuntimeException naming the
        // context, and the fragment cannot be used there.
        if (context is NavigationCallbacks) {
            navigationCallbacks = context
        } else {
            throw RuntimeException("$context must implement NavigationCallbacks")
        }

        if (context is OnSettingsFragmentInteraction) {
            onSettingsFragmentInteraction = context
        } else {
            throw RuntimeException("$context must implement OnSettingsFragmentInteraction")
        }

    }

    // social media onclick functions - [START]
    fun onClick(view: View) {
        var intent: Intent? = null
        // The cases match the five rows that onCreateView routes here.
        when (view.id) {
            R.id.textview_settings_facebook -> intent = Intent(Intent.ACTION_VIEW, Uri.parse(SYVEZA_FACEBOOK_URL))
            R.id.textview_settings_merch_shop -> intent = Intent(Intent.ACTION_VIEW, Uri.parse(SYVEZA_MERCH_SHOP_URL))
            R.id.textview_settings_instagram -> intent = Intent(Intent.ACTION_VIEW, Uri.parse(SYVEZA_INSTAGRAM_URL))
            R.id.textview_settings_twitter -> intent = Intent(Intent.ACTION_VIEW, Uri.parse(SYVEZA_TWITTER_URL))
            R.id.textview_settings_youtube -> intent = Intent(Intent.ACTION_VIEW, Uri.parse(SYVEZA_YOUTUBE_URL))
        }

        startActivity(intent)
    }
    // social media onclick functions - [END]

    override fun onNoConnection(context: Context?) {
        // Do nothing. no offline behavior for this scene
    }

    override fun onConnectionOnline() {
        // Do nothing. no offline behavior for this scene
    }

    override fun onConnectionOffline() {
        // Do nothing. no offline behavior for this scene
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection has to come before the PurchaseManager line, because that line reads the
        // injected appPrefs.
        super.onCreate(savedInstanceState)
        (requireActivity().application as SyvezaApplication)
            .appComponent
            .plus(ViewModule(requireActivity()))
            .inject(this)

        purchaseManager = PurchaseManager(activity, appPrefs)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        _binding = FragmentSettingsBinding.inflate(inflater, container, false)
        val root: CoordinatorLayout = binding.root

        navigationHelper = NavigationHelper(activity as AppCompatActivity?)

        toolbar = binding.toolbarSettings
        collapsingToolbarLayout = binding.collapsingtoolbarSettings
        imageview_avatar = binding.imageviewProfileAvatar
        appBarLayout = binding.appbarSettings
        textview_username = binding.textviewSettingsUsername
        textview_email = binding.textviewSettingsEmail
        textview_upgrade = binding.textviewSettingsUpgrade
        uploadMusicText = binding.textviewSettingsUploadMusic

        // The !! holds because onAttach sets navigationCallbacks before onCreateView runs. The
        // toolbar gets the settings title, a back button and the bottom navigation.
        navigationCallbacks!!.bindNavigation(toolbar!!, getString(R.string.title_settings), showBackButton = true, showBottomNav = true, isLightNavigation = true)

        uploadMusicText?.setOnClickListener{
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(UPLOAD_MUSIC_URL))
            startActivity(intent)
        }

        // The social and merch shop rows open their pages through onClick.
        for (row in listOf(binding.textviewSettingsTwitter, binding.textviewSettingsFacebook, binding.textviewSettingsInstagram,
                binding.textviewSettingsYoutube, binding.textviewSettingsMerchShop)) row.setOnClickListener { onClick(it) }

        val downloadMissingTracks: TextView? = binding.textviewSettingsDownloadtracks
        downloadMissingTracksText = downloadMissingTracks
        downloadMissingTracks?.setOnClickListener {
            // Starting a bulk download is refused while any download is active. For example, with
            // 2 active downloads the user only sees the wait toast. With 0, the songs from
            // songsList are queued and the row hides itself.
            if (ActiveDownload.getNumberOfActiveDownloads() > 0) {
                Toast.makeText(activity, R.string.wait_until_downloads_finish, Toast.LENGTH_SHORT).show()
            } else {
                downloader!!.downloadMissingSongs(songsList)
                Toast.makeText(activity, R.string.all_songs_download_toast, Toast.LENGTH_SHORT).show()
                it.visibility = View.GONE
            }
        }

        val cancelDownloads: TextView? = binding.textviewSettingsCanceldownloads
        cancelDownloadsText = cancelDownloads
        cancelDownloads?.setOnClickListener {
            // Stops each active download by its track id, then hides the row. If no downloads are
            // active, the loop does nothing, but the toast still shows and the row still hides.
            for (activeDownload in ActiveDownload.getAll()) {
                downloader!!.stopDownload(activeDownload.track_id)
            }

            Toast.makeText(activity, R.string.all_songs_download_canceled, Toast.LENGTH_SHORT).show()
            it.visibility = View.GONE
        }

        binding.textviewSettingsLegal.setOnClickListener {
            // Both shared-element transitions use the same inflated transform. Adding to the back
            // stack lets Back return from the legal screen to settings.
            val legalsFragment: Fragment = LegalsFragment()
            legalsFragment.sharedElementEnterTransition = TransitionInflater.from(activity).inflateTransition(R.transition.change_image_transform)
            legalsFragment.sharedElementReturnTransition = TransitionInflater.from(activity).inflateTransition(R.transition.change_image_transform)

            activity?.supportFragmentManager
                ?.beginTransaction()
                ?.replace(R.id.content_frame, legalsFragment)
                ?.addToBackStack(null)
                ?.commit()
        }

        binding.textviewSettingsSupport.setOnClickListener {
            // Opens the Intercom support messenger. This relies on the Intercom client being set
            // up elsewhere before the tap.
            Intercom.client().displayMessenger()
        }

        val privacypolicyText: TextView = binding.textviewSettingsPrivacypolicy
        privacypolicyText.setOnClickListener {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(PRIVACY_POLICY_URL))
            startActivity(intent)
        }

        val rateText: TextView = binding.textviewSettingsRate
        rateText.setOnClickListener {
            // Builds a market: URI for this app's own package, so the store opens on this app's
            // listing.
            val packageName: String = requireActivity().getPackageName()
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName"))
            val pm: PackageManager = requireActivity().getPackageManager()
            var playStoreNotFound = true
            // Finds every activity that can handle the market: URI. Only the handler from the
            // com.android.vending package is used.
            val list = pm.queryIntentActivities(intent, 0)
            // Prefer opening the Play Store app directly, fall back to the web page
            for (info in list) {
                if (info.activityInfo.applicationInfo.packageName == "com.android.vending") {
                    val activityInfo = info.activityInfo
                    val componentName = ComponentName(activityInfo.applicationInfo.packageName, activityInfo.name)
                    // These flags launch the store in its own task and clear anything above its
                    // activity. Setting the component pins the intent to that store activity
                    // instead of showing a chooser.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    intent.addFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED)
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    intent.component = componentName
                    requireActivity().startActivity(intent)
                    playStoreNotFound = false
                    break
                }
            }
            // playStoreNotFound is still true when no handler belongs to the Play Store, including when the
            // list is empty. In that case the same listing opens over https in whatever app
            // handles web links.
            if (playStoreNotFound) {
                val webIntent = Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$packageName"))
                requireActivity().startActivity(webIntent)
            }
        }

        personalizeExperienceText = binding.textviewSettingsPersonalizeexperience
        versionText = binding.textviewSettingsVersion
        settinsScrollView = binding.scrollviewSettings
        // layoutAccount is read through a safe call. When it is null, accountHeader stays null and
        // no click listener is set.
        accountHeader = binding.layoutAccount?.apply {
            setOnClickListener {
                navigationHelper.navigateTopLevel(AccountSettingsFragment.newInstance())
            }
        }

        // Set the collapsingToolbarLayout title
        collapsingToolbarLayout!!.title = getString(R.string.title_settings)

        // Set the version displayed in the settings
        versionText!!.text = getString(R.string.version, "4.11.3", "2275")

        // Set the account Info
        setAccountInfoHeader()

        // show music upload for non-artists
        val currentUser = SyvezaApplication.currentUser
        // The upload row is shown only for a signed-in user who is not an artist. In every other
        // case it keeps the visibility set in the layout.
        if(currentUser != null && !currentUser.isArtist()){
            uploadMusicText!!.visibility = View.VISIBLE
        }

        // show download option if there are missing tracks
        if(DownloadHelper.hasMissingTracks(activity)){
            // The download row becomes visible when DownloadHelper reports missing tracks for the
            // activity. onStart loads the songs that row will download.
            downloadMissingTracksText!!.visibility = View.VISIBLE
        }

        // show cancel downloading button if there is on going download
        if (ActiveDownload.getNumberOfActiveDownloads() > 0) {
            // The cancel row is shown whenever at least one download is active when the view is
            // created.
            cancelDownloadsText!!.visibility = View.VISIBLE
        }

        // Premium accounts see the membership title instead of the upgrade text. Both cases open
        // the same AccountFragment on tap.
        if (appPrefs != null && appPrefs!!.isPremiumAccount()) {
            textview_upgrade?.text = getString(R.string.title_account_membership)
        }


        textview_upgrade?.setOnClickListener {
            navigationHelper.navigateTopLevel(AccountFragment.newInstance(purchaseManager));
        }

        return root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding releases the destroyed view hierarchy. Any later use of binding
        // fails fast.
        _binding = null
    }

    /**
     * Defines the onDetach behavior of the Settings Fragment
     * Releases the navigation callbacks
     */
    override fun onDetach() {
        super.onDetach()

        // Only navigationCallbacks is cleared here. onSettingsFragmentInteraction keeps its
        // reference.
        this.navigationCallbacks = null
    }

    /**
     * This screen does not react to individual download results. The finished, failed and error
     * callbacks are left empty.
     */
    override fun onDownloadFinished(trackId: Int) {

    }

    override fun onError(error: Throwable) {
    }

    /**
     * defines onPause behavior.
     * Used to unregister for network connectivity and download callbacks
     */
    override fun onPause() {
        super.onPause()

        // This mirrors the registrations in onResume, so both listeners are dropped whenever the
        // fragment leaves the resumed state.
        networkConnectivityManager.unregister(this)
        downloader!!.unregister()
    }

    /**
     * defines onResume behavior.
     * Used to register for network connectivity and download callbacks
     */
    override fun onResume() {
        super.onResume()

        networkConnectivityManager.register(requireActivity(), this)
        downloader!!.register(this)
    }

    override fun onStart() {
        super.onStart()
        // Each start runs a new query with this fragment as the callback, so returning to the
        // screen refreshes songsList through onResponse.
        missingSongsInteractor!!.execute(this, requireContext())
    }

    override fun onDownloadFailed(trackId: Int, reasonCode: Int) {

    }

    override fun onResponse(response: List<IPersistedSong>?) {
        // Replaces songsList with the interactor's result. It is read later by the
        // download-missing-tracks row.
        songsList = response as List<IPersistedSong>
    }

    /**
     * Interface for interactions between the settings fragment and its host activity
     */
    interface OnSettingsFragmentInteraction {
        /**
         * The host activity must implement this. onAttach enforces that and keeps the reference.
         */
        fun onSettingsAccountClick()
    }

    /**
     * Holds the web addresses opened by the click handlers in onCreateView and onClick, plus the
     * factory method.
     */
    companion object {
        // Urls opened from the fragment
        const val PRIVACY_POLICY_URL = "https://musicapp.example/privacy"
        // Social media links
        const val UPLOAD_MUSIC_URL = "https://musicapp.example/apply"
        const val SYVEZA_MERCH_SHOP_URL = "https://store.musicapp.example"
        const val SYVEZA_FACEBOOK_URL = "https://www.facebook.com/musicapp"
        const val SYVEZA_INSTAGRAM_URL = "https://instagram.com/musicapp"
        const val SYVEZA_TWITTER_URL = "https://twitter.com/musicapp"
        const val SYVEZA_YOUTUBE_URL = "https://youtube.com/musicapptv"


        /**
         * Use this factory method to create a new instance of
         * this fragment.
         *
         * @return A new instance of fragment SettingsFragment
         */
        fun newInstance(): SettingsFragment = SettingsFragment()
    }
}
