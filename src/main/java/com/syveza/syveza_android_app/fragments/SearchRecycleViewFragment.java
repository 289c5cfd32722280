/*
 * Base fragment for the search result lists that inflates the shared fragment_recycle_view layout;
 * its OnSearchListener interface declares no methods.
 */
package com.syveza.syveza_android_app.fragments;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.syveza.syveza_android_app.R;

public class SearchRecycleViewFragment extends Fragment{

	public SearchRecycleViewFragment(){

	}

	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_recycle_view, container, false);
	}

	public interface OnSearchListener {


	}
}
