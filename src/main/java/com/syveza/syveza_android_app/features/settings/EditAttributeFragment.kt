package com.syveza.syveza_android_app.features.settings

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.Selection
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.syveza.syveza_android_app.BaseFragment
import com.syveza.syveza_android_app.R
import com.syveza.syveza_android_app.SyvezaApplication
import com.syveza.syveza_android_app.core.api.AuthService
import com.syveza.syveza_android_app.core.interactor.InteractorCallback
import com.syveza.syveza_android_app.core.interactor.LocationsInteractor
import com.syveza.syveza_android_app.core.interactor.UserInteractor
import com.syveza.syveza_android_app.core.model.LocationsResponse
import com.syveza.syveza_android_app.databinding.FragmentEditAttributeBinding
import com.syveza.syveza_android_app.di.ViewModule
import com.syveza.syveza_android_app.model.ProfileError
import com.syveza.syveza_android_app.shared.NavigationCallbacks
import com.syveza.syveza_android_app.utils.NavigationHelper
import com.syveza.syveza_android_app.utils.ProfileAttribute
import java.io.IOException
import javax.inject.Inject
import okhttp3.ResponseBody
import retrofit2.HttpException

/**
 * Serves as the CitiesAdapter click callback for city suggestions and as the InteractorCallback
 * for the profile update result.
 */
class EditAttributeFragment : BaseFragment(), CitiesAdapter.CitiesAdapterCallback, InteractorCallback<ResponseBody?> {

    @JvmField
    var newAttributeEditText: EditText? = null
    @JvmField
    var clearTextButton: ImageView? = null
    private var _binding: FragmentEditAttributeBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws a
     * NullPointerException.
     */
    private val binding get() = _binding!!
    private var navigationCallbacks: NavigationCallbacks? = null
    @JvmField
    var toolbar: Toolbar? = null
    /**
     * Set on every onResume from the "PROFILE_ATTRIBUTE" argument, before any text is set, so the
     * watcher always sees the current attribute.
     */
    private var attributeToEdit: ProfileAttribute? = null
    /**
     * Replaced with a fresh request on every save, so updates from earlier saves are not carried
     * over.
     */
    private var updateAttributeRequest: AuthService.UpdateAttributeRequest? = null
    private val selectedCity = ""
    private var navigationHelper: NavigationHelper? = null

    @Inject
    @JvmField
    var gson: Gson? = null

    @Inject
    @JvmField
    var userInteractor: UserInteractor? = null

    @Inject
    @JvmField
    var locationsInteractor: LocationsInteractor? = null

    /**
     * Created only when the location attribute is first shown; searchForCity dereferences it, so
     * it relies on that having happened.
     */
    private var cities: MutableList<String>? = null

    /**
     * Becomes true after the first fill in onResume, so later resumes keep what the user typed;
     * onDestroyView clears it so a recreated view is filled again.
     */
    private var attributeShown = false

    /**
     * True only while onCityClicked sets the field, which stops the watcher from searching for the
     * chosen city.
     */
    private var selectingCity = false

    @JvmField
    var recyclerview_cities: RecyclerView? = null

    override fun onAttach(context: Context) {
        // The host activity must implement NavigationCallbacks; a failed cast is rethrown with a
        // clearer message before super.onAttach runs.
        navigationCallbacks = try {
            context as NavigationCallbacks
        } catch (e: ClassCastException) {
            throw ClassCastException("Activity must implement NavigationCallbacks.")
        }
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        _binding = FragmentEditAttributeBinding.inflate(inflater, container, false)

        val root: LinearLayout = binding.root

        // Without this, onCreateOptionsMenu and onOptionsItemSelected are never called, and the
        // save action would not appear.
        setHasOptionsMenu(true)
        toolbar = binding.toolbarSettings
        newAttributeEditText = binding.edittextNewAttribute
        clearTextButton = binding.buttonClearText

        recyclerview_cities = binding.recyclerviewCities

        // Uses the interactor injected in onCreate, which the fragment lifecycle runs before this
        // method, and prepares it before any executeUpdateUser call.
        userInteractor!!.buildObservable()

        // For Twitter, Instagram or website, clearing the field fires afterTextChanged, which puts
        // the prefix straight back, so "@abc" becomes "@".
        clearTextButton!!.setOnClickListener {
            newAttributeEditText!!.setText("")
        }

        newAttributeEditText!!.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int,
                                           count: Int, after: Int) {

            }

            // Fires on every keystroke while editing the location. Text equal to the stored
            // location is skipped, so the pre-fill in onResume does not start a search unless the
            // stored location is null.
            override fun onTextChanged(s: CharSequence, start: Int,
                                       before: Int, count: Int) {
                // Look up matching cities while the location is being edited
                if (attributeToEdit == ProfileAttribute.LOCATION
                        && !selectingCity
                        && s.toString() != SyvezaApplication.currentUser.location
                ) {
                    searchForCity(s.toString())
                }

            }

            // Calling setText here runs the watcher again; the second pass sees the prefix and
            // stops. The whole text is replaced rather than prefixed, so typing "abc" in a Twitter
            // field leaves only "@".
            override fun afterTextChanged(s: Editable) {

                //Add @ sign for twitter/instagram handles
                if (!s.toString()
                                .startsWith("@") && (attributeToEdit == ProfileAttribute.TWITTER || attributeToEdit == ProfileAttribute.INSTAGRAM)
                ) {
                    newAttributeEditText!!.setText("@")
                    Selection.setSelection(
                            newAttributeEditText!!.text,
                            newAttributeEditText!!.text.length
                    )

                }
                if (!s.toString().startsWith("https://") && attributeToEdit == ProfileAttribute.WEBSITE) {
                    newAttributeEditText!!.setText("https://")
                    Selection.setSelection(
                        newAttributeEditText!!.text,
                        newAttributeEditText!!.text.length
                    )

                }

            }
        })

        return root
    }

    /**
     * Each call creates and shows its own dialog, so onError can stack several dialogs at once.
     */
    private fun displayErrorMessage(message: String) {
        val dialog: Dialog = AlertDialog.Builder(requireContext()).setTitle(R.string.oh_snap)
                .setMessage(message)
                .setPositiveButton(getString(R.string.ok), null)
                .create()

        dialog.show()
    }

    override fun getScreenNameForAnalytics(): String? {
        return "Settings"
    }

    private fun updateAttribute() {

        hideKeyboard()
        updateAttributeRequest = AuthService.UpdateAttributeRequest()

        when (attributeToEdit) {
            ProfileAttribute.EMAIL -> updateAttributeRequest!!.addAttributeUpdate(
                    "email",
                    newAttributeEditText!!.text.toString()
            )
            ProfileAttribute.USERNAME -> updateAttributeRequest!!.addAttributeUpdate(
                    "username",
                    newAttributeEditText!!.text.toString()
            )
            ProfileAttribute.DISPLAYNAME -> updateAttributeRequest!!.addAttributeUpdate(
                    "displayname",
                    newAttributeEditText!!.text.toString()
            )
            ProfileAttribute.LOCATION -> updateAttributeRequest!!.addAttributeUpdate(
                    "location",
                    newAttributeEditText!!.text.toString()
            )
            ProfileAttribute.TWITTER -> updateAttributeRequest!!.addAttributeUpdate(
                    "twitter",
                    newAttributeEditText!!.text.toString().replace("@", "")
            )
            ProfileAttribute.INSTAGRAM -> updateAttributeRequest!!.addAttributeUpdate(
                    "instagram",
                    newAttributeEditText!!.text.toString().replace("@", "")
            )
            ProfileAttribute.WEBSITE -> updateAttributeRequest!!.addAttributeUpdate(
                    "website",
                    newAttributeEditText!!.text.toString()
            )
            else -> {}
        }
        // The result comes back to this fragment through onResponse or onError.
        userInteractor!!.executeUpdateUser(updateAttributeRequest, this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {

        // Injection runs before super.onCreate, so the injected fields are set before any later
        // lifecycle step reads them.
        navigationHelper = NavigationHelper(activity as AppCompatActivity?)

        (requireActivity()
                .application as SyvezaApplication).appComponent.plus(
                ViewModule(activity)
        ).inject(
                this
        )
        super.onCreate(savedInstanceState)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.menu_edit_profile, menu)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
        // Resetting the flag makes the next onResume fill the new view from currentUser again.
        attributeShown = false
    }

    override fun onNoConnection(context: Context?) {

    }

    /**
     * HttpException bodies are parsed for messages; any other throwable shows the internal error.
     */
    override fun onError(throwable: Throwable) {

        // Only HTTP errors that have a response are examined; every other path shows the generic
        // internal error string.
        if (throwable is HttpException) {
            val response = throwable.response()
            if (response != null) {
                try {
                    // Parse server error
                    val body = response.errorBody()
                    // Reading the body can throw IOException and malformed JSON throws
                    // JsonParseException, and both end in the internal error dialog below.
                    val error = gson!!.fromJson(body!!.string(), ProfileError::class.java)
                    val errors = error?.errors
                    // Every non-empty error list shows its own dialog with its first message, so
                    // errors on email and username show two dialogs. The method returns even when
                    // all the lists are empty, in which case no dialog appears.
                    if (errors != null) {
                        if (errors.emailErrors != null &&
                                !errors.emailErrors
                                        .isEmpty()
                        ) {
                            displayErrorMessage("Email " + errors.emailErrors[0])
                        }
                        if (errors.usernameErrors != null &&
                                !errors.usernameErrors
                                        .isEmpty()
                        ) {
                            displayErrorMessage("Username " + errors.usernameErrors[0])
                        }
                        if (errors.displayNameErrors != null &&
                                !errors.displayNameErrors
                                        .isEmpty()
                        ) {
                            displayErrorMessage("Stage name " + errors.displayNameErrors[0])
                        }
                        if (errors.instagramErrors != null &&
                                !errors.instagramErrors
                                        .isEmpty()
                        ) {
                            displayErrorMessage("Instagram " + errors.instagramErrors[0])
                        }
                        if (errors.twitterErrors != null &&
                                !errors.twitterErrors
                                        .isEmpty()
                        ) {
                            displayErrorMessage("Twitter " + errors.twitterErrors[0])
                        }
                        if (errors.websiteErrors != null &&
                            !errors.websiteErrors
                                .isEmpty()
                        ) {
                            displayErrorMessage("Website " + errors.websiteErrors[0])
                        }
                        return
                    }

                    // With no errors object, the response's status message string is parsed as
                    // ProfileError JSON. Text that is not a JSON object lands in the
                    // JsonParseException branch.
                    val statusError = gson!!.fromJson(
                            response.message(),
                            ProfileError::class.java
                    )
                    val statusMessage = statusError?.message

                    if (statusMessage != null) {
                        displayErrorMessage(statusMessage)
                        return
                    }
                    displayErrorMessage(getString(R.string.internal_error))
                } catch (e: IOException) {
                    displayErrorMessage(getString(R.string.internal_error))
                } catch (e: JsonParseException) {
                    displayErrorMessage(getString(R.string.internal_error))
                }

            } else {
                displayErrorMessage(getString(R.string.internal_error))
            }
        } else {
            displayErrorMessage(getString(R.string.internal_error))
        }
    }

    override fun onResponse(response: ResponseBody?) {

        when (attributeToEdit) {
            ProfileAttribute.EMAIL -> SyvezaApplication.currentUser.email = newAttributeEditText!!.text.toString()
            ProfileAttribute.USERNAME -> SyvezaApplication.currentUser.username = newAttributeEditText!!.text.toString()
            ProfileAttribute.DISPLAYNAME -> SyvezaApplication.currentUser.displayname = newAttributeEditText!!.text.toString()
            ProfileAttribute.LOCATION -> SyvezaApplication.currentUser.location = newAttributeEditText!!.text.toString()
            ProfileAttribute.TWITTER -> SyvezaApplication.currentUser.twitter =
                    newAttributeEditText!!.text.toString().replace("@", "")
            ProfileAttribute.INSTAGRAM -> SyvezaApplication.currentUser.instagram =
                    newAttributeEditText!!.text.toString().replace("@", "")
            ProfileAttribute.WEBSITE -> SyvezaApplication.currentUser.website =
                newAttributeEditText!!.text.toString().replace("https://", "")
            else -> {}
        }

        hideKeyboard()

        // Leaves the editor by opening AccountSettingsFragment as a top-level screen, so the
        // settings screen reads the updated currentUser.
        navigationHelper!!.navigateTopLevel(AccountSettingsFragment())

    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Only the save item starts an update; both branches still pass the item to the
        // superclass.
        if (item.itemId == R.id.action_save) {
            updateAttribute()
            return super.onOptionsItemSelected(item)
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onPause() {
        super.onPause()
        // Hides the keyboard whenever the fragment leaves the foreground, not only after saving.
        hideKeyboard()
    }

    override fun onResume() {
        newAttributeEditText!!.requestFocus()
        attributeToEdit =
                requireArguments().getSerializable("PROFILE_ATTRIBUTE") as ProfileAttribute?
        val attributeToShow = if (attributeShown) null else attributeToEdit
        attributeShown = true
        when (attributeToShow) {
            ProfileAttribute.EMAIL -> {
                newAttributeEditText!!.setText(
                        SyvezaApplication.currentUser.email ?: ""
                )
                toolbar!!.title = "Email"
            }

            ProfileAttribute.USERNAME -> {
                newAttributeEditText!!.setText(
                        SyvezaApplication.currentUser.username ?: ""
                )
                toolbar!!.title = "Username"
            }

            ProfileAttribute.DISPLAYNAME -> {
                newAttributeEditText!!.setText(
                        SyvezaApplication.currentUser.displayname ?: ""
                )
                toolbar!!.title = "Stage Name"
            }

            ProfileAttribute.LOCATION -> {
                // Each time the location is filled, the list is replaced with a new empty one
                // before setText can trigger a search that writes to it.
                cities = ArrayList()
                newAttributeEditText!!.setText(
                        SyvezaApplication.currentUser.location ?: ""
                )
                toolbar!!.title = "Location"
            }

            ProfileAttribute.TWITTER -> {
                newAttributeEditText!!.setText(
                        SyvezaApplication.currentUser.twitter ?: ""
                )
                toolbar!!.title = "Twitter"
                if (SyvezaApplication.currentUser.twitter != null) {
                    // Overwrites the plain handle set just above, which the watcher had already
                    // turned into "@", with "@" plus the handle, e.g. "abc" becomes "@abc".
                    setEditForSocialMedia(SyvezaApplication.currentUser.twitter)
                }
            }
            ProfileAttribute.INSTAGRAM -> {
                newAttributeEditText!!.setText(
                        SyvezaApplication.currentUser.instagram ?: ""
                )
                toolbar!!.title = "Instagram"
                if (SyvezaApplication.currentUser.instagram != null) {
                    setEditForSocialMedia(SyvezaApplication.currentUser.instagram)
                }
            }

            ProfileAttribute.WEBSITE -> {
                newAttributeEditText!!.setText(
                    SyvezaApplication.currentUser.website ?: ""
                )
                toolbar!!.title = "Website"
                if (SyvezaApplication.currentUser.website != null) {
                    setEditForWebsite(SyvezaApplication.currentUser.website)
                }
            }
            else -> {}
        }

        // Check for null and "null"
        if (newAttributeEditText!!.text == null || newAttributeEditText!!.text.toString() == "null") {
            newAttributeEditText!!.setText("")
        }

        // Set focus to the end of the text
        newAttributeEditText!!.setSelection(newAttributeEditText!!.text.toString().length)

        // The superclass call comes after the field is filled and the attribute is known.
        super.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Passes the bound toolbar to the host; onResume, which runs later, sets the actual title
        // on it.
        navigationCallbacks!!.bindNavigation(toolbar!!, "", true, true, true)
    }

    /**
     * The cursor is moved to the end so typing continues after the handle.
     */
    private fun setEditForSocialMedia(socialName: String) {
        newAttributeEditText!!.setText("@" + socialName)
        Selection.setSelection(
                newAttributeEditText!!.text,
                newAttributeEditText!!.text.length
        )

    }

    private fun setEditForWebsite(website: String?) {
        newAttributeEditText!!.setText("https://" + website.toString().removePrefix("https://"))
        Selection.setSelection(
            newAttributeEditText!!.text,
            newAttributeEditText!!.text.length
        )

    }

    /**
     * Errors and lost connections are ignored, leaving the previous suggestions in place. Each
     * response clears the shared list before it is refilled.
     */
    private fun searchForCity(query: String) {

        locationsInteractor!!.getCities(query, object : InteractorCallback<List<LocationsResponse>?> {
            override fun onError(error: Throwable) {}
            override fun onNoConnection(context: Context?) {}

            override fun onResponse(response: List<LocationsResponse>?) {
                cities!!.clear()

                if (response != null) {
                    for (locationsResponse in response) {
                        // Null entries in the response are skipped, so only real names reach the
                        // adapter.
                        locationsResponse?.let {
                            cities!!.add(it.name)
                        }
                    }
                }

                // A new adapter and layout manager are attached, and the list is shown, only when
                // at least one name came back.
                if (cities!!.size > 0) {

                    val adapter = CitiesAdapter(this@EditAttributeFragment, cities!!)
                    recyclerview_cities!!.layoutManager = LinearLayoutManager(context)
                    recyclerview_cities!!.adapter = adapter
                    recyclerview_cities!!.visibility = View.VISIBLE
                }
            }
        })
    }

    /**
     * setText runs the watcher first, but no city search is started for the chosen name.
     */
    override fun onCityClicked(city: String?) {
        selectingCity = true
        newAttributeEditText!!.setText(city)
        selectingCity = false
        // Suggestions are hidden only here; typing again can show them again through
        // searchForCity.
        recyclerview_cities!!.visibility = View.GONE
    }

    companion object {

        /**
         * Returns a fragment with no arguments, but onResume calls requireArguments(), so the
         * caller must set "PROFILE_ATTRIBUTE" before the fragment is shown.
         */
        fun newInstance(): EditAttributeFragment {
            return EditAttributeFragment()
        }
    }
}
