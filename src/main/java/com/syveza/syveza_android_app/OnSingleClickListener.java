/*
 * Reports a tap on a single, along with the clicked view and a SingleAdapter.SingleFilter value.
 */
package com.syveza.syveza_android_app;

import android.view.View;

import com.syveza.syveza_android_app.adapters.SingleAdapter;
import com.syveza.syveza_android_app.model.singles.Single;

public interface OnSingleClickListener {
    public void onSingleClick(View view, Single single, SingleAdapter.SingleFilter singleFilter);
}
