/*
 * Holds the calendar-icon layout's LinearLayout root and its day and month TextViews. Both inflate
 * methods end in bind, and bind can also be called on a view that is already inflated. bind looks
 * up each child by id and throws a NullPointerException naming the first missing id, so a returned
 * binding never carries a null view.
 */
package com.syveza.syveza_android_app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syveza.syveza_android_app.R;

public final class ViewCalendarIconBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textviewCalendariconDay;

  @NonNull
  public final TextView textviewCalendariconMonth;

  private ViewCalendarIconBinding(@NonNull LinearLayout rootView,
      @NonNull TextView textviewCalendariconDay, @NonNull TextView textviewCalendariconMonth) {
    this.rootView = rootView;
    this.textviewCalendariconDay = textviewCalendariconDay;
    this.textviewCalendariconMonth = textviewCalendariconMonth;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCalendarIconBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCalendarIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, so parent only supplies layout params. The view is added below
    // only when asked, and a true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.view_calendar_icon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCalendarIconBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.textview_calendaricon_day;
      TextView textviewCalendariconDay = ViewBindings.findChildViewById(rootView, id);
      if (textviewCalendariconDay == null) {
        break missingId;
      }

      id = R.id.textview_calendaricon_month;
      TextView textviewCalendariconMonth = ViewBindings.findChildViewById(rootView, id);
      if (textviewCalendariconMonth == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a LinearLayout.
      return new ViewCalendarIconBinding((LinearLayout) rootView, textviewCalendariconDay,
          textviewCalendariconMonth);
    }
    // getResourceName turns the numeric id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
