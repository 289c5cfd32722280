/*
 * Defines the chainable setters for a GeneralItemLargeModel_ Epoxy list item. Every method returns
 * the builder, so calls can be chained. The id overloads set the item's identity, the text and
 * image setters set its content, and the listener setters attach callbacks tied to
 * GeneralItemLargeModel_ and its GeneralViewHolderLarge.
 */
package com.syveza.syveza_android_app.shared;

import android.view.View;

import androidx.annotation.LayoutRes;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import org.jetbrains.annotations.Nullable;

public interface GeneralItemLargeModelBuilder {

    /**
     * The id overloads give different ways to form the model's identity: one or two longs, a char
     * sequence with or without a number, several char sequences, or several numbers.
     */
    GeneralItemLargeModelBuilder id(long id);

    GeneralItemLargeModelBuilder id(long id, long id2);

    GeneralItemLargeModelBuilder id(@androidx.annotation.Nullable CharSequence key);

    GeneralItemLargeModelBuilder id(@androidx.annotation.Nullable CharSequence key,
                               long idNumber);

    GeneralItemLargeModelBuilder id(
            @androidx.annotation.Nullable CharSequence key,
            @androidx.annotation.Nullable CharSequence... otherKeys);

    GeneralItemLargeModelBuilder id(
            @androidx.annotation.Nullable Number... keys);

    /**
     * Per-item display options; imageUrl, primaryText and secondaryText accept null.
     */
    GeneralItemLargeModelBuilder addBottomMargin(boolean addBottomMargin);

    GeneralItemLargeModelBuilder itemId(@Nullable String itemId);

    GeneralItemLargeModelBuilder layout(@LayoutRes int layoutRes);

    /**
     * Lets the item override its span size in a grid layout through the callback.
     */
    GeneralItemLargeModelBuilder spanSizeOverride(@androidx.annotation.Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

    GeneralItemLargeModelBuilder imageUrl(@Nullable String imageUrl);

    GeneralItemLargeModelBuilder primaryText(@Nullable String primaryText);

    GeneralItemLargeModelBuilder secondaryText(@Nullable String secondaryText);

    /**
     * The bind, unbind and visibility callbacks receive the concrete model and its view holder,
     * not the general types.
     */
    GeneralItemLargeModelBuilder onBind(OnModelBoundListener<GeneralItemLargeModel_, GeneralItemLargeModel.GeneralViewHolderLarge> listener);

    GeneralItemLargeModelBuilder onUnbind(OnModelUnboundListener<GeneralItemLargeModel_, GeneralItemLargeModel.GeneralViewHolderLarge> listener);

    GeneralItemLargeModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<GeneralItemLargeModel_, GeneralItemLargeModel.GeneralViewHolderLarge> listener);

    GeneralItemLargeModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<GeneralItemLargeModel_, GeneralItemLargeModel.GeneralViewHolderLarge> listener);

    /**
     * One overload receives the clicked model and its view holder; the overload below takes a
     * plain View.OnClickListener.
     */
    GeneralItemLargeModelBuilder clickListener(@Nullable OnModelClickListener<GeneralItemLargeModel_, GeneralItemLargeModel.GeneralViewHolderLarge> clickListener);

    GeneralItemLargeModelBuilder clickListener(@Nullable View.OnClickListener clickListener);

}
