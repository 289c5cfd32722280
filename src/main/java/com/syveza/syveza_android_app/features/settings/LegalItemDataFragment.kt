/*
 * Shows one legal text from the app's assets. newInstance stores the file name in the fragment
 * arguments. onAttach requires the host activity to implement NavigationCallbacks. onCreateView
 * passes the file name to set up the toolbar, then reads legals/<name> fully into memory and shows
 * it in a scrolling TextView. onDetach drops the callbacks reference.
 */
package com.syveza.syveza_android_app.features.settings

import android.app.Activity
import android.os.Bundle
import android.text.method.ScrollingMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import com.syveza.syveza_android_app.R
import com.syveza.syveza_android_app.shared.NavigationCallbacks
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.InputStream

class LegalItemDataFragment : Fragment() {

    private var mCallbacks: NavigationCallbacks? = null

    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        try {
            // A host that lacks the interface fails here, with a clearer message than the later !!
            // in onCreateView would give.
            mCallbacks = activity as NavigationCallbacks
        } catch (e: ClassCastException) {
            throw ClassCastException("Activity must implement NavigationCallbacks.")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_legal_item_data, container, false)
        // This is null if newInstance got null. The path then reads legals/null, and any
        // IOException from opening it is caught below.
        val fileName = requireArguments().getString(FILE)
        val toolbar = view.findViewById<Toolbar>(R.id.toolbar)!!
        mCallbacks!!.bindNavigation(toolbar, fileName, true, true, true)
        try {
            val outputStream = ByteArrayOutputStream()
            val inputStream: InputStream = requireActivity().resources.assets.open("legals/$fileName")
            // Reads in 1024-byte chunks until read returns -1. Each write copies only the bytes
            // actually read, so a final 300-byte read adds no leftover buffer bytes.
            val buffer = ByteArray(1024)
            var length: Int
            // use closes the input stream even when a read throws.
            inputStream.use {
                while (inputStream.read(buffer).also { length = it } != -1) {
                    outputStream.write(buffer, 0, length)
                }
            }
            val infoTextView = view.findViewById<TextView>(R.id.info_text)!!
            // ByteArrayOutputStream.toString decodes the bytes with the platform default charset.
            infoTextView.text = outputStream.toString()
            infoTextView.movementMethod = ScrollingMovementMethod()
        } catch (e: IOException) {
            // On a read failure the view is still returned, with the text view left as inflated.
            e.printStackTrace()
        }
        return view
    }

    override fun onDetach() {
        mCallbacks = null
        super.onDetach()
    }

    companion object {

        private const val FILE = "FILE"

        @JvmStatic
        fun newInstance(file: String?): LegalItemDataFragment {
            return LegalItemDataFragment().apply {
                // The name is kept in arguments rather than a field, so it survives the system
                // recreating the fragment.
                this.arguments = Bundle().apply { this.putString(FILE, file) }
            }
        }
    }
}
