/*
 * Lists the files bundled under the assets' legals folder and opens one when it is tapped.
 * onCreateView sets up the toolbar through the host's NavigationCallbacks. It then configures a
 * vertical RecyclerView with dividers, whose adapter lists the folder once when it is built.
 * Tapping a row replaces the content_frame container with a LegalItemDataFragment for that file
 * and adds the change to the back stack, so Back returns to this list.
 */
package com.syveza.syveza_android_app.features.settings

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.syveza.syveza_android_app.R
import com.syveza.syveza_android_app.shared.NavigationCallbacks
import java.io.IOException

class LegalsFragment : Fragment() {

    private var mCallbacks: NavigationCallbacks? = null

    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        try {
            // Casting when the fragment attaches makes a host without NavigationCallbacks fail at
            // once with this message.
            mCallbacks = activity as NavigationCallbacks
        } catch (e: ClassCastException) {
            throw ClassCastException("Activity must implement NavigationCallbacks.")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_legals, container, false)
        val toolbar = view.findViewById<Toolbar>(R.id.toolbar)!!
        mCallbacks!!.bindNavigation(toolbar, "Legal", true, true, true)
        val recyclerView = view.findViewById<RecyclerView>(R.id.recycler_view)!!
        recyclerView.addItemDecoration(DividerItemDecoration(activity, DividerItemDecoration.VERTICAL))
        recyclerView.layoutManager = LinearLayoutManager(activity)
        // The adapter is built here, after attach, because its init reads assets through
        // activity!!.
        recyclerView.adapter = LegalsListAdapter()
        return view
    }

    override fun onDetach() {
        mCallbacks = null
        super.onDetach()
    }

    private class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Looked up once per created row view and reused on every rebind.
         */
        var mTitle: TextView = itemView.findViewById<TextView>(R.id.item_name)!!
    }

    // Adapter for the content in this fragment.
    private inner class LegalsListAdapter : RecyclerView.Adapter<ItemViewHolder>() {
        /**
         * Filled once in init and never changed afterwards. It holds bare file names, which
         * LegalItemDataFragment prefixes with legals/.
         */
        private var mItemName: Array<String>? = null
        override fun getItemCount(): Int {
            return mItemName!!.size
        }

        private fun onPositionClicked(position: Int) {
            val fragment = LegalItemDataFragment.newInstance(mItemName!![position])
            // replace swaps out whatever currently fills content_frame in the host layout, and
            // addToBackStack(null) lets Back restore this list.
            activity!!.supportFragmentManager.beginTransaction()
                .replace(R.id.content_frame, fragment)
                .addToBackStack(null)
                .commit()
        }

        override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
            val textView = holder.mTitle
            textView.text = mItemName!![position]
            // adapterPosition is read at click time, not the bound position, because the holder
            // can be rebound or moved after this call.
            holder.itemView.setOnClickListener { onPositionClicked(holder.adapterPosition) }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
            return ItemViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.fragment_legals_item, parent, false))
        }

        init {
            // AssetManager.list returns the entry names directly under legals, without the folder
            // prefix.
            val assetManager = activity!!.resources.assets
            try {
                mItemName = assetManager.list("legals")
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
    }
}
