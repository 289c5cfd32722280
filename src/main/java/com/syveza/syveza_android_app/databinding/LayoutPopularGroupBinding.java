/*
 * Declares the data-binding type for the popular group layout: three mixtape images (left, middle,
 * right), a constraint container, a group title and a more text. It also has two bindable
 * variables, a PopularFilter and a PopularGroupViewModel, that the layout's expressions can read.
 * The getters return the stored fields, but the setters are abstract, so the concrete class the
 * library builds for layout_popular_group decides how a new value reaches the views. Every factory
 * resolves to that class through inflateInternal or bind using that layout id, with the default
 * component unless one is given explicitly.
 */
package com.syveza.syveza_android_app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.syveza.syveza_android_app.R;
import com.syveza.syveza_android_app.features.explore.popular.PopularFilter;
import com.syveza.syveza_android_app.features.explore.popular.PopularGroupViewModel;

public abstract class LayoutPopularGroupBinding extends ViewDataBinding {
  /**
   * The left, middle and right fields are separate ImageViews, so each mixtape image must be set
   * on its own view.
   */
  @NonNull
  public final ImageView imageviewPopularLeftmixtape;

  @NonNull
  public final ImageView imageviewPopularMiddlemixtape;

  @NonNull
  public final ImageView imageviewPopularRightmixtape;

  @NonNull
  public final ConstraintLayout layoutPopularGroupcontainer;

  /**
   * The group title text, separate from the textviewPopularMore view below.
   */
  @NonNull
  public final TextView textviewPopularGroup;

  @NonNull
  public final TextView textviewPopularMore;

  @Bindable
  protected PopularFilter mPopularFilter;

  @Bindable
  protected PopularGroupViewModel mViewModel;

  /**
   * The views arrive already found, in this parameter order, and _localFieldCount tells the base
   * class how many observable fields to track.
   */
  protected LayoutPopularGroupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageviewPopularLeftmixtape, ImageView imageviewPopularMiddlemixtape,
      ImageView imageviewPopularRightmixtape, ConstraintLayout layoutPopularGroupcontainer,
      TextView textviewPopularGroup, TextView textviewPopularMore) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageviewPopularLeftmixtape = imageviewPopularLeftmixtape;
    this.imageviewPopularMiddlemixtape = imageviewPopularMiddlemixtape;
    this.imageviewPopularRightmixtape = imageviewPopularRightmixtape;
    this.layoutPopularGroupcontainer = layoutPopularGroupcontainer;
    this.textviewPopularGroup = textviewPopularGroup;
    this.textviewPopularMore = textviewPopularMore;
  }

  @Nullable
  public PopularFilter getPopularFilter() {
    // Returns null until setPopularFilter has been called, so callers reading it early must handle
    // null.
    return mPopularFilter;
  }

  /**
   * The parameter is nullable, so a subclass must accept clearing the filter by passing null.
   */
  public abstract void setPopularFilter(@Nullable PopularFilter popularFilter);

  @Nullable
  public PopularGroupViewModel getViewModel() {
    // Like the filter getter, this only returns the stored field and is null before setViewModel
    // runs.
    return mViewModel;
  }

  public abstract void setViewModel(@Nullable PopularGroupViewModel viewModel);

  @NonNull
  public static LayoutPopularGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component so that bindings set up globally through DataBindingUtil apply to
    // this layout as well.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutPopularGroupBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, leaving the caller to add the root to a parent and then set the two
    // variables.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static LayoutPopularGroupBinding bind(@NonNull View view) {
    // The view passed in must have been inflated from layout_popular_group, since that id decides
    // which class is built.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutPopularGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal both inflates the layout and builds the concrete binding, so the result is a
    // subclass with the setters implemented.
    return ViewDataBinding.inflateInternal(inflater, R.layout.layout_popular_group, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static LayoutPopularGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.layout_popular_group, null, false, component);
  }

  @Deprecated
  public static LayoutPopularGroupBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast succeeds only while layout_popular_group maps to a subclass of this abstract type.
    return (LayoutPopularGroupBinding)bind(component, view, R.layout.layout_popular_group);
  }
}
