/*
 * Shows the signed-in user's account settings as a list and handles every action the list offers.
 * onAttach creates the connectivity manager and reads the navigation callbacks, so both exist
 * before onCreate, onCreateView and onViewCreated use them. onCreate injects dependencies and
 * requests the current user; each response stores the user globally and shows the list, which is
 * built by SettingsListController. Clicks come back through the SettingClickCallbacks methods,
 * which open dialogs, the attribute editor or the avatar flow (pick or shoot, crop square, save as
 * JPEG, upload). signOut clears remote sessions and all local data before starting the tutorial
 * screen in a fresh task.
 */
package com.syveza.syveza_android_app.features.settings

import android.Manifest
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.text.method.PasswordTransformationMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import android.widget.ViewSwitcher

import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager

import com.airbnb.epoxy.EpoxyRecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.canhub.cropper.CropImageContract
import com.canhub.cropper.CropImageContractOptions
import com.canhub.cropper.CropImageOptions
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.firebase.FirebaseApp
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.messaging.FirebaseMessaging
import com.syveza.syveza_android_app.BaseFragment
import com.syveza.syveza_android_app.R
import com.syveza.syveza_android_app.SyvezaApplication
import com.syveza.syveza_android_app.core.api.AuthService
import com.syveza.syveza_android_app.core.interactor.InteractorCallback
import com.syveza.syveza_android_app.core.interactor.UserInteractor
import com.syveza.syveza_android_app.databinding.FragmentAccountSettingsBinding
import com.syveza.syveza_android_app.databinding.FragmentImagePickBottomSheetBinding
import com.syveza.syveza_android_app.di.ViewModule
import com.syveza.syveza_android_app.features.auth.SignInActivity
import com.syveza.syveza_android_app.features.firebase.FirebaseUtils
import com.syveza.syveza_android_app.features.offline.NetworkConnectivityManager
import com.syveza.syveza_android_app.features.offline.OfflineBehavior
import com.syveza.syveza_android_app.model.User
import com.syveza.syveza_android_app.model.persistent.PersistedArtist
import com.syveza.syveza_android_app.model.persistent.PersistedFirebaseConfig
import com.syveza.syveza_android_app.model.persistent.PersistedLinkArtistMixtape
import com.syveza.syveza_android_app.model.persistent.PersistedMixtape
import com.syveza.syveza_android_app.model.persistent.PersistedPlaylist
import com.syveza.syveza_android_app.model.persistent.PersistedPlaylistSong
import com.syveza.syveza_android_app.model.persistent.PersistedSingle
import com.syveza.syveza_android_app.model.persistent.PersistedTrack
import com.syveza.syveza_android_app.shared.NavigationCallbacks
import com.syveza.syveza_android_app.ui.TutorialActivity
import com.syveza.syveza_android_app.utils.AppPrefs
import com.syveza.syveza_android_app.utils.NavigationHelper
import com.syveza.syveza_android_app.utils.ProfileAttribute

import io.intercom.android.sdk.Intercom

import java.io.File
import java.io.FileOutputStream

import javax.inject.Inject

import kotlin.jvm.JvmField

import okhttp3.ResponseBody

/**
 * Acts as the user request's callback, the settings list's click listener and the connectivity
 * listener, so results from all three sources arrive through overrides on this one instance.
 */
class AccountSettingsFragment : BaseFragment(), InteractorCallback<User>, SettingsListController.SettingClickCallbacks,
    OfflineBehavior {

    @JvmField
    var toolbar: Toolbar? = null
    @JvmField
    var recyclerView: EpoxyRecyclerView? = null

    private lateinit var recyclerViewController: SettingsListController
    private lateinit var callbacks: NavigationCallbacks
    private lateinit var linearLayoutManager: LinearLayoutManager
    private var _binding: FragmentAccountSettingsBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, because _binding is null outside
     * that window.
     */
    private val binding get() = _binding!!

    /**
     * Injected fields stay null until inject runs in onCreate; every call on them uses ?. and
     * silently does nothing if injection left them null.
     */
    @Inject
    @JvmField
    var appPrefs: AppPrefs? = null

    @Inject
    @JvmField
    var navigationHelper: NavigationHelper? = null

    @Inject
    @JvmField
    var userInteractor: UserInteractor? = null
    /**
     * Fetched once when the fragment object is constructed and reused by signOut.
     */
    private val crashlytics: FirebaseCrashlytics = FirebaseCrashlytics.getInstance()

    @JvmField
    var viewSwitcher: ViewSwitcher? = null
    private var textview_offline_message: TextView? = null
    private var toLibraryButton: Button? = null
    /**
     * Assigned in onAttach; onCreateView, onResume and onPause depend on it, so none of them may
     * run on a detached instance.
     */
    lateinit var networkConnectivityManager: NetworkConnectivityManager

    override fun getScreenNameForAnalytics() = "Settings"

    /**
     * Both hold the arguments and fragment from the most recent openAttributeEditor call; each new
     * call replaces them.
     */
    var attributeBundle: Bundle? = null
    var editAttributeFragment: EditAttributeFragment? = null

    /**
     * Activity result launchers must be registered while the fragment is being constructed, which
     * is why this is a property initializer. A failed crop or one with no URI is ignored;
     * otherwise the URI goes to setAvatar.
     */
    private val imageCropper = registerForActivityResult(CropImageContract()) { result ->
        if (result.isSuccessful) {
            val croppedImageUri = result.uriContent
            croppedImageUri?.let { setAvatar(it) }
        }
    }

    /**
     * Result of the system camera permission prompt: granted opens the cropper in camera mode,
     * denied shows a long toast and nothing else.
     */
    private val requestCameraPermissionLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
        if (isGranted) {
            openCameraWithPermission()
        } else {
            Toast.makeText(context, R.string.camera_access_needed, Toast.LENGTH_LONG).show()
        }
    }

    /**
     * Injection runs before super.onCreate so the injected fields are already set when the user
     * request starts. If the response arrives before onCreateView, showOfflineView(false) still
     * creates the controller, but its view updates are skipped because recyclerView and
     * viewSwitcher are still null.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        val application = requireActivity().application as SyvezaApplication
        val appComponent = application.appComponent
        appComponent
            .plus(ViewModule(activity))
            .inject(this)
        userInteractor?.buildObservable()
        userInteractor?.getCurrentUser(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentAccountSettingsBinding.inflate(inflater, container, false)
        val view = binding.root

        // Keeps the soft keyboard hidden when the screen opens.
        activity?.window?.let {
            it.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
        }

        toolbar = binding.toolbarSettings
        recyclerView = binding.recyclerviewSettings
        viewSwitcher = view.findViewById(R.id.viewswitcher_settings)
        linearLayoutManager = LinearLayoutManager(context)
        recyclerView?.layoutManager = linearLayoutManager

        // Three outcomes: no connection shows the offline page; a stored user shows the list; no
        // stored user leaves for sign-in without building anything.
        if (!networkConnectivityManager.hasInternetConnection()) {
            showOfflineView(true)
        } else {
            if (SyvezaApplication.currentUser != null) {
                // The controller outlives the view, so when the view is recreated the same
                // controller, including an avatar URI set after a crop, is attached to the new
                // RecyclerView.
                if (!this::recyclerViewController.isInitialized) {
                    recyclerViewController = SettingsListController(SyvezaApplication.currentUser, this)
                    // The large avatar URL, when present, is shown first; a null large avatar
                    // leaves the controller without a URI.
                    if (SyvezaApplication.currentUser.avatar.large != null)
                        recyclerViewController.setAvatarUri(Uri.parse(SyvezaApplication.currentUser.avatar.large))
                }
                recyclerView?.setControllerAndBuildModels(recyclerViewController)
            } else {
                openSignInActivity()
            }
        }

        return view
    }

    /**
     * callbacks is set in onAttach, which always runs before this, so the lateinit is ready here.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        toolbar?.let {
            callbacks.bindNavigation(
                it,
                getString(R.string.title_account),
                true,
                false,
                false
            )
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        networkConnectivityManager = NetworkConnectivityManager(context)
        // Throws ClassCastException if the host activity does not implement NavigationCallbacks.
        callbacks = activity as NavigationCallbacks
    }

    /**
     * A Throwable with no message shows the text "null", because toString is called on the
     * nullable message.
     */
    override fun onError(error: Throwable) {
        displayErrorMessage(error.message.toString())
    }

    /**
     * The global user is updated first, so showOfflineView sees the new value when it builds a
     * controller that does not exist yet.
     */
    override fun onResponse(response: User) {
        SyvezaApplication.setCurrentUser(response)
        showOfflineView(false)
    }

    /**
     * Paired with register in onResume, so connectivity callbacks reach this fragment only while
     * it is resumed.
     */
    override fun onPause() {
        super.onPause()
        networkConnectivityManager.unregister(this)
    }

    override fun onResume() {
        super.onResume()
        hideKeyboard()
        networkConnectivityManager.register(requireActivity(), this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    /**
     * The five click callbacks each forward to one private helper and add nothing themselves.
     */
    override fun onAvatarClicked() {
        showAvatarUploadOptions()
    }

    override fun onAttributeClicked(attribute: ProfileAttribute) {
        openAttributeEditor(attribute)
    }

    override fun onChangePasswordClicked() {
        displayChangePasswordDialog()
    }

    override fun onLogoutClicked() {
        signOut()
    }

    override fun onDeleteAccountClicked() {
        displayDeleteAccountDialog()
    }

    /**
     * Cancel does nothing. Yes starts the deletion; on success signOut wipes local state and
     * leaves the screen, and any failure shows a generic try-again message rather than the server
     * error.
     */
    private fun displayDeleteAccountDialog() {
        AlertDialog.Builder(context).apply {
            setTitle(getString(R.string.are_you_sure))
            setMessage(getString(R.string.warning_delete_account))
            setNegativeButton(getString(R.string.cancel)) { _, _ -> }
            setPositiveButton(getString(R.string.yes)) { _, _ ->
                userInteractor?.executeDeleteAccount(object : InteractorCallback<ResponseBody?> {
                    override fun onResponse(response: ResponseBody?) {
                        signOut()
                    }

                    override fun onError(error: Throwable) {
                        val errorMsg = getString(R.string.error_msg_try_again)
                        displayErrorMessage(errorMsg)
                    }
                })
            }
            // Runs however the dialog closes and hides the keyboard only if some view has focus.
            // HIDE_IMPLICIT_ONLY leaves a keyboard the user opened explicitly on screen.
            setOnDismissListener {
                val view = requireActivity().currentFocus
                if (view != null) {
                    val imm: InputMethodManager =
                        requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    imm.hideSoftInputFromWindow(view.windowToken, InputMethodManager.HIDE_IMPLICIT_ONLY)
                }
            }
            show()
        }
    }

    /**
     * The form is built in code: three masked EditTexts stacked in a vertical LinearLayout. Their
     * text is read only when Submit is pressed, so whatever is typed at that moment is sent.
     */
    private fun displayChangePasswordDialog() {
        AlertDialog.Builder(context).apply {
            setNegativeButton("Cancel") { dialog, _ ->
                dialog.dismiss()
            }

            setTitle(getString(R.string.change_password))

            val wrapper = LinearLayout(this@AccountSettingsFragment.context).apply {
                orientation = LinearLayout.VERTICAL
            }

            val oldPasswordInput = EditText(this@AccountSettingsFragment.context).apply {
                hint = getString(R.string.old_password)
                transformationMethod = PasswordTransformationMethod()
            }
            wrapper.addView(oldPasswordInput)

            val newPasswordInput = EditText(this@AccountSettingsFragment.context).apply {
                hint = getString(R.string.new_password)
                transformationMethod = PasswordTransformationMethod()
            }
            wrapper.addView(newPasswordInput)

            val confirmPasswordInput = EditText(this@AccountSettingsFragment.context).apply {
                hint = getString(R.string.confirm_new_password)
                transformationMethod = PasswordTransformationMethod()
            }
            wrapper.addView(confirmPasswordInput)

            setPositiveButton("Submit") { _, _ ->
                executePasswordChange(
                    old = oldPasswordInput.text.toString(),
                    new = newPasswordInput.text.toString(),
                    confirm = confirmPasswordInput.text.toString()
                )
            }

            setView(wrapper)
            show()
        }
    }

    /**
     * Checks run in order and the first failure wins. Example: new "abc" with confirm "abcd"
     * reports a mismatch, not the length; "abc12" twice fails the length check (5 < 6); "abc123"
     * twice reaches the server. The old password is never checked locally.
     */
    private fun executePasswordChange(old: String, new: String, confirm: String) {
        if (new != confirm) {
            val errorMsg = getString(R.string.password_error_no_match)
            displayErrorMessage(errorMsg)
        } else if (new.length < 6)  {
            val errorMsg = getString(R.string.password_error_length)
            displayErrorMessage(errorMsg)
        } else {
            val request = AuthService.PasswordChangeRequest(old, new, confirm)
            // Every server error is shown as an incorrect password, whatever its real cause.
            userInteractor?.executePasswordChange(request, object : InteractorCallback<ResponseBody?> {
                override fun onResponse(response: ResponseBody?) {
                    Toast.makeText(context, R.string.password_updated, Toast.LENGTH_LONG).show()
                    hideKeyboard()
                }

                override fun onError(error: Throwable) {
                    val errorMsg = getString(R.string.password_error_incorrect)
                    displayErrorMessage(errorMsg)
                }

                // Overridden with an empty body, so nothing is shown through this callback.
                override fun onNoConnection(context: Context?) {}
            })
        }
    }

    /**
     * Shared error dialog used by onError, the password flow and account deletion; closing it
     * hides the keyboard the same way the delete dialog does.
     */
    fun displayErrorMessage(message: String) {
        AlertDialog.Builder(context).apply {
            setTitle(R.string.oh_snap)
            setMessage(message)
            setPositiveButton("Okay") { _, _ -> }
            setOnDismissListener {
                val view = requireActivity().currentFocus
                if (view != null) {
                    val imm: InputMethodManager =
                        requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    imm.hideSoftInputFromWindow(view.windowToken, InputMethodManager.HIDE_IMPLICIT_ONLY)
                }
            }
            show()
        }
    }

    /**
     * Each option dismisses the sheet right after starting its action, so the sheet is closed
     * before the cropper or permission prompt appears.
     */
    private fun showAvatarUploadOptions() {
        val sheetBinding = FragmentImagePickBottomSheetBinding.inflate(layoutInflater)
        val dialog = BottomSheetDialog(requireContext(), R.style.Theme_Syveza_BottomSheetDialog)
        dialog.setContentView(sheetBinding.root)

        // make the default sheet background transparent
        val window = dialog.window
        window?.findViewById<View>(R.id.design_bottom_sheet)?.let { bottomSheet ->
            bottomSheet.setBackgroundColor(dialog.context.getColor(android.R.color.transparent))
        }

        val galleryBtn = sheetBinding.textviewGallery
        val cameraBtn = sheetBinding.textviewCamera
        val cancelBtn = sheetBinding.textviewCancel

        galleryBtn.setOnClickListener {
            openGalleryWithPermission()
            dialog.dismiss()
        }
        cameraBtn.setOnClickListener {
            // With permission already granted the camera opens directly; otherwise the launcher
            // asks first and its callback continues the flow.
            if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                openCameraWithPermission()
            } else {
                requestCameraPermissionLauncher.launch(Manifest.permission.CAMERA)
            }
            dialog.dismiss()
        }
        cancelBtn.setOnClickListener { dialog.dismiss() }

        dialog.show()
    }

    /**
     * Crop locked to 1:1, so every avatar comes out square. Only the gallery source is enabled and
     * no source URI is passed, so the cropper takes its image from that source.
     */
    private fun openGalleryWithPermission() {
        val options = CropImageOptions().apply {
            aspectRatioX = 1
            aspectRatioY = 1
            fixAspectRatio = true
            imageSourceIncludeCamera = false
            imageSourceIncludeGallery = true
        }
        val contractOptions = CropImageContractOptions(null, options)
        imageCropper.launch(contractOptions)
    }

    /**
     * Same square crop as the gallery path, with the camera as the only source.
     */
    private fun openCameraWithPermission() {
        val options = CropImageOptions().apply {
            aspectRatioX = 1
            aspectRatioY = 1
            fixAspectRatio = true
            imageSourceIncludeGallery = false
            imageSourceIncludeCamera = true
        }
        val contractOptions = CropImageContractOptions(null, options)
        imageCropper.launch(contractOptions)
    }

    /**
     * The attribute is stored as a Serializable under KEY_PROFILE_ATTRIBUTE, and the editor
     * replaces this fragment through navigationHelper.
     */
    private fun openAttributeEditor(attribute: ProfileAttribute) {
        attributeBundle = Bundle().apply { putSerializable(KEY_PROFILE_ATTRIBUTE, attribute) }
        editAttributeFragment = EditAttributeFragment().apply { arguments = attributeBundle }
        navigationHelper?.replaceWithFragment(editAttributeFragment)
    }

    private fun openSignInActivity() {
        val i = Intent(activity, SignInActivity::class.java)
        // CLEAR_TASK together with NEW_TASK removes the current task, so Back cannot return to
        // this screen.
        i.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
        startActivity(i)
    }

    private fun openLandingActivity() {
        val i = Intent(activity, TutorialActivity::class.java)
        i.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
        startActivity(i)
    }

    /**
     * The controller gets the local URI before any decoding or upload. Glide then decodes it to a
     * Bitmap, which is written at JPEG quality 100 to a file named after the user id, for example
     * id 42 gives 42_avatar.jpg, in the app's external files root. A later crop overwrites that
     * file. A successful upload does nothing more; a failure only shows a toast.
     */
    private fun setAvatar(imageUri: Uri) {
        recyclerViewController.setAvatarUri(imageUri)
        Glide.with(this)
            .asBitmap()
            .load(imageUri)
            .into(object : SimpleTarget<Bitmap?>() {
                override fun onResourceReady(
                    resource: Bitmap,
                    transition: Transition<in Bitmap?>?
                ) {
                    val fileName = SyvezaApplication.currentUser.id.toString() + "_avatar" + ".jpg"
                    val file = File(activity?.getExternalFilesDir(null), fileName)
                    val outputStream = FileOutputStream(file)
                    resource.compress(Bitmap.CompressFormat.JPEG, 100, outputStream)
                    outputStream.close()
                    userInteractor?.executeUpdateAvatar(file, object : InteractorCallback<ResponseBody?> {
                        override fun onResponse(response: ResponseBody?) {
                        }

                        override fun onError(error: Throwable) {
                            Toast.makeText(context, R.string.error_msg_try_again, Toast.LENGTH_LONG).show()
                        }
                    })
                }
            })
    }

    /**
     * Order matters: the Firebase app name is read from the persisted config before
     * deleteLocalFirebaseConfig removes that record, so the named app's auth and database can
     * still be found. Once the local data is gone, the tutorial screen starts in a fresh task.
     */
    fun signOut() {
        val sharedPref = activity?.getSharedPreferences("SyvezaPrefsFile", Context.MODE_PRIVATE)
        with(sharedPref?.edit()) {
            this?.apply()
        }

        val firebaseName = PersistedFirebaseConfig.getFirebaseConfig().firebaseAppName
        // The named FirebaseApp is only touched if it was initialized; otherwise the auth sign-out
        // and going offline are skipped.
        if (FirebaseUtils.isFirebaseAppInitialized(activity, firebaseName)) {
            val app = FirebaseApp.getInstance(PersistedFirebaseConfig.getFirebaseConfig().firebaseAppName)
            FirebaseAuth.getInstance(app).signOut()
            FirebaseDatabase.getInstance(app).goOffline()
        }

        // handle firebase crashlytics logout
        crashlytics.setCustomKey("firebase_app_name", "")

        // clean up local database
        PersistedPlaylist.deleteAllLocalPlaylists()
        // The playlist-song, track, single, link and mixtape tables are cleared alongside
        // playlists and artists, so no cached library rows stay behind for the next account.
        PersistedPlaylistSong.deleteAllLocalPlaylistSongs()
        PersistedTrack.deleteAllLocalTracks()
        PersistedSingle.deleteAllLocalSingles()
        PersistedLinkArtistMixtape.deleteAllLinkedArtistMixtapes()
        PersistedMixtape.deleteAllLocalMixtapes()
        PersistedArtist.deleteAllLocalArtists()
        PersistedFirebaseConfig.deleteLocalFirebaseConfig()
        // Removes the stored API token, the database setup flag and the cached user, so the next
        // launch starts without the old session.
        appPrefs?.deleteApiToken()
        appPrefs?.clearDatabaseSetupFlag()
        appPrefs?.clearCurrentUser()
        Intercom.client().logout()
        FirebaseMessaging.getInstance().deleteToken()

        openLandingActivity()
    }

    /**
     * Dropping the connection switches to the offline page at once, even while the list is
     * showing.
     */
    override fun onConnectionOffline() {
        showOfflineView(true)
    }

    /**
     * Reconnecting only repeats the user request; the list comes back in onResponse, and an error
     * leaves the offline page up and shows the error dialog.
     */
    override fun onConnectionOnline() {
        userInteractor?.getCurrentUser(this)
    }

    /**
     * Child 1 of the ViewSwitcher is the offline page and child 0 is the list. Each offline call
     * sets the message text again and hides the library button, which this screen does not use.
     */
    private fun showOfflineView(deviceIsOffline: Boolean) {
        if (deviceIsOffline) {
            viewSwitcher?.displayedChild = 1
            textview_offline_message = viewSwitcher?.findViewById(R.id.textview_offline_message)
            textview_offline_message?.text = getString(R.string.offline_settings)
            toLibraryButton = viewSwitcher?.findViewById(R.id.button_offline_tolibrary)

            toLibraryButton?.visibility = View.GONE
        } else {
            // reset page contents based on online connection
            if (!this::recyclerViewController.isInitialized) {
                // Reached when the user request succeeded before any earlier path built the
                // controller, for example when the screen opened offline.
                recyclerViewController = SettingsListController(SyvezaApplication.currentUser, this)
                if (SyvezaApplication.currentUser.avatar.large != null)
                    recyclerViewController.setAvatarUri(Uri.parse(SyvezaApplication.currentUser.avatar.large))
            }
            // The controller may have been made for an earlier view, so it is set on this one too.
            recyclerView?.setControllerAndBuildModels(recyclerViewController)
            viewSwitcher?.displayedChild = 0
        }
    }

    /**
     * newInstance takes no arguments; the only argument key is used for the attribute editor.
     */
    companion object {
        const val KEY_PROFILE_ATTRIBUTE = "PROFILE_ATTRIBUTE"

        fun newInstance() = AccountSettingsFragment()
    }
}
