/*
 * Epoxy model that fills the library filter row: a search field, an offline icon and a "downloaded
 * only" switch inside a container that can be hidden. Callers set the attributes, and `bind`
 * copies them onto the views held by `LibraryFiltersViewHolder`. The holder remembers the text
 * watcher it last attached, so a recycled row swaps watchers instead of stacking them. The search
 * field shows a clear icon only when it already holds text at bind time.
 */
package com.syveza.syveza_android_app.mylibrary

import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.ImageView
import android.widget.Switch
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.syveza.syveza_android_app.R
import com.syveza.syveza_android_app.shared.KotlinEpoxyHolder

import kotlin.jvm.JvmField

@EpoxyModelClass(layout = R.layout.layout_library_filters)
abstract class LibraryFiltersModel : EpoxyModelWithHolder<LibraryFiltersModel.LibraryFiltersViewHolder>() {
  @EpoxyAttribute var showDownloadedOnlyFilter: Boolean = true

  @EpoxyAttribute var checkChangeListener: CompoundButton.OnCheckedChangeListener? = null

  @EpoxyAttribute @JvmField var isDownloadFilterChecked = false

  @EpoxyAttribute var onEditorActionListener: TextView.OnEditorActionListener? = null

  @EpoxyAttribute var onTextChangeListener: TextWatcher? = null

  @EpoxyAttribute var onTouchListener: View.OnTouchListener? = null

  @EpoxyAttribute @JvmField var isOffline = false

  override fun bind(holder: LibraryFiltersViewHolder) {
    super.bind(holder)
    // The checked state is set before the listener below is attached, so the listener passed in
    // this bind is not called for this programmatic change.
    holder.downloadedOnlySwitch.isChecked = isDownloadFilterChecked
    holder.downloadedOnlySwitch.setOnCheckedChangeListener(checkChangeListener)
    // Detach the watcher from the previous bind of this holder; without this, a recycled row would
    // keep adding watchers and each keystroke would reach every one of them.
    holder.boundTextWatcher?.let { holder.searchEditText.removeTextChangedListener(it) }
    holder.searchEditText.addTextChangedListener(onTextChangeListener)
    // Stored so the next bind of this holder can remove exactly this watcher.
    holder.boundTextWatcher = onTextChangeListener
    holder.searchEditText.setOnTouchListener(onTouchListener)
    holder.searchEditText.setOnEditorActionListener(onEditorActionListener)
    if (isOffline) {
      holder.offlineIconImageView.visibility = View.VISIBLE
    } else {
      holder.offlineIconImageView.visibility = View.GONE
    }
    // When `showDownloadedOnlyFilter` is false, the whole switch row is removed from layout, not
    // just made invisible.
    if (!showDownloadedOnlyFilter) {
      holder.downloadedOnlyContainer.visibility = View.GONE
    } else {
      holder.downloadedOnlyContainer.visibility = View.VISIBLE
    }
    val leftDrawable =
        ContextCompat.getDrawable(holder.searchEditText.context, R.drawable.ic_search_black_24dp)
    val rightDrawable =
        ContextCompat.getDrawable(holder.searchEditText.context, R.drawable.ic_close_black_24dp)
    // Empty text shows only the search icon on the left; text such as "abc" also adds the close
    // icon on the right.
    if (holder.searchEditText.text.isEmpty()) {
      holder.searchEditText.setCompoundDrawablesWithIntrinsicBounds(
          leftDrawable, null, null, null
      )
    } else {
      holder.searchEditText.setCompoundDrawablesWithIntrinsicBounds(
          leftDrawable, null, rightDrawable, null
      )
    }
  }

  class LibraryFiltersViewHolder : KotlinEpoxyHolder() {
    val searchEditText by bind<EditText>(R.id.edittext_search_library)
    val offlineIconImageView by bind<ImageView>(R.id.imageview_library_offline)
    val downloadedOnlySwitch by bind<Switch>(R.id.switch_downloads_filter)
    val downloadedOnlyContainer by bind<ViewGroup>(R.id.layout_library_offlinefilter)
    /**
     * The watcher attached by the latest `bind`, or null before the first bind.
     */
    var boundTextWatcher: TextWatcher? = null
  }
}
