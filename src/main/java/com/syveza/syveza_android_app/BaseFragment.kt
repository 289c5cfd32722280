/*
 * Base for screens that log a screen-view analytics event each time they resume and that can hide
 * the soft keyboard. The analytics instance is fetched in onCreate and used in onResume, so an
 * event is logged only after creation, only while attached to an activity, and only when the
 * subclass returns a non-null screen name.
 */
package com.syveza.syveza_android_app

import android.content.Context
import android.os.Bundle
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.Fragment
import com.google.firebase.analytics.FirebaseAnalytics

abstract class BaseFragment : Fragment() {

    var title: String? = null

    abstract fun getScreenNameForAnalytics(): String?

    var firebaseAnalytics: FirebaseAnalytics? = null

    fun hideKeyboard() {
        val imm = context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
        imm?.hideSoftInputFromWindow(view?.windowToken, 0)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Stays null if the fragment has no context at this point, and onResume then skips logging
        // without error.
        firebaseAnalytics = context?.let { FirebaseAnalytics.getInstance(it) }
    }

    override fun onResume() {
        super.onResume()
        activity?.let {
            getScreenNameForAnalytics()?.let {
                val bundle = Bundle()
                bundle.putString(FirebaseAnalytics.Param.SCREEN_CLASS, this::class.toString())
                bundle.putString(FirebaseAnalytics.Param.SCREEN_NAME, getScreenNameForAnalytics())
                firebaseAnalytics?.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundle)
            }
        }
    }
}
