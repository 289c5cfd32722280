/*
 * Shows the fragment_recycle_view layout and nothing else; it inflates the layout without
 * attaching it to the container, which leaves that to the fragment manager, and it adds no state
 * or listeners.
 */
package com.syveza.syveza_android_app.fragments;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.syveza.syveza_android_app.R;

public class RecycleViewFragment extends Fragment {

    public RecycleViewFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_recycle_view, container, false);
        return view;
    }

}
