/*
 * A chainable setter contract for a library filters row in an Epoxy list. Besides the shared id,
 * listener, span and layout setters, it carries a checked flag for the download filter, a
 * check-change listener, and a text field's watcher, editor-action and touch listeners. It also
 * has flags for showing the downloaded-only filter and for being offline. Every call returns the
 * builder, so the row can be configured in a single expression.
 */
package com.syveza.syveza_android_app.mylibrary;

import android.text.TextWatcher;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.annotation.LayoutRes;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelCheckedChangeListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import org.jetbrains.annotations.Nullable;

public interface LibraryFiltersModelBuilder {
    LibraryFiltersModelBuilder id(long id);
    LibraryFiltersModelBuilder id(Number... ids);
    LibraryFiltersModelBuilder id(long id1, long id2);
    LibraryFiltersModelBuilder id(@Nullable CharSequence id);
    LibraryFiltersModelBuilder id(@Nullable CharSequence id, long id2);
    LibraryFiltersModelBuilder id(@Nullable CharSequence id, @Nullable CharSequence... otherIds);
    /**
     * The bound, unbound and visibility hooks are typed to LibraryFiltersModel_ and its holder, so
     * each one receives the concrete model.
     */
    LibraryFiltersModelBuilder onBind(OnModelBoundListener<LibraryFiltersModel_, LibraryFiltersModel.LibraryFiltersViewHolder> listener);
    LibraryFiltersModelBuilder onUnbind(OnModelUnboundListener<LibraryFiltersModel_, LibraryFiltersModel.LibraryFiltersViewHolder> listener);
    LibraryFiltersModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<LibraryFiltersModel_, LibraryFiltersModel.LibraryFiltersViewHolder> listener);
    LibraryFiltersModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<LibraryFiltersModel_, LibraryFiltersModel.LibraryFiltersViewHolder> listener);
    LibraryFiltersModelBuilder spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);
    LibraryFiltersModelBuilder isDownloadFilterChecked(boolean isDownloadFilterChecked);
    /**
     * There are two overloads: a plain CompoundButton listener, or a model-aware one that also
     * receives the model and holder on each check change.
     */
    LibraryFiltersModelBuilder checkChangeListener(@Nullable CompoundButton.OnCheckedChangeListener checkChangeListener);
    LibraryFiltersModelBuilder checkChangeListener(@Nullable OnModelCheckedChangeListener<LibraryFiltersModel_, LibraryFiltersModel.LibraryFiltersViewHolder> checkChangeListener);
    /**
     * Takes a standard TextWatcher, which Android calls before, during and after each text change.
     */
    LibraryFiltersModelBuilder onTextChangeListener(@Nullable TextWatcher onTextChangeListener);
    LibraryFiltersModelBuilder showDownloadedOnlyFilter(boolean showDownloadedOnlyFilter);
    LibraryFiltersModelBuilder isOffline(boolean isOffline);
    LibraryFiltersModelBuilder onEditorActionListener(@Nullable TextView.OnEditorActionListener onEditorActionListener);
    LibraryFiltersModelBuilder onTouchListener(@Nullable View.OnTouchListener onTouchListener);
    LibraryFiltersModelBuilder layout(@LayoutRes int layoutRes);
}
