/*
 * Hosts the library screen as three action bar tabs, Mixtapes, Artists and Downloads, and swaps
 * the matching child fragment into R.id.containerView whenever a tab is selected. onAttach reports
 * this fragment's section number to the hosting MainActivity, so the fragment needs arguments
 * holding "section_number" and must be attached to a MainActivity.
 */
package com.torviria.syveza;

import android.app.ActionBar;
import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentTransaction;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class LibraryFragment extends Fragment implements ActionBar.TabListener {
	private LibraryMixtapesFragment mMixtapesFragment;
	private LibraryArtistsFragment mArtistsFragment;
	private LibraryDownloadsFragment mDownloadsFragment;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_library, container, false);

		Activity activity = getActivity();
		if (activity != null) {
			ActionBar actionBar = getActivity().getActionBar();
			if (actionBar != null) {
				// Create tabs
				actionBar.removeAllTabs();
				// removeAllTabs has just emptied the bar, so the count is 0 here and all three
				// tabs are added each time the view is created.
				if (actionBar.getTabCount() != 2) {
					// Add mixtapes tab
					ActionBar.Tab tab = actionBar.newTab();
					tab.setText("Mixtapes");
					tab.setTabListener(this);
					actionBar.addTab(tab);

					// Add artists tab
					tab = actionBar.newTab();
					tab.setText("Artists");
					tab.setTabListener(this);
					actionBar.addTab(tab);

					// Add downloads tab
					tab = actionBar.newTab();
					tab.setText("Downloads");
					tab.setTabListener(this);
					actionBar.addTab(tab);
				}
				actionBar.setNavigationMode(ActionBar.NAVIGATION_MODE_TABS);
			}
		}

		return view;
	}


	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);

		Bundle arguments = getArguments();
		((MainActivity) activity).onSectionAttached(arguments.getInt("section_number"));
	}

	@Override
	public void onTabSelected(ActionBar.Tab tab, FragmentTransaction ft) {
		// New fragments are created on every selection, so switching tabs never reuses an earlier
		// list's state.
		mMixtapesFragment = new LibraryMixtapesFragment();
		mArtistsFragment = new LibraryArtistsFragment();
		mDownloadsFragment = new LibraryDownloadsFragment();

		// Positions follow the order tabs were added in onCreateView: 0 mixtapes, 1 artists, 2
		// downloads; any other position leaves the container unchanged.
		switch (tab.getPosition()) {
		case 0:
			ft.replace(R.id.containerView, mMixtapesFragment);
			break;

		case 1:
			ft.replace(R.id.containerView, mArtistsFragment);
			break;

		case 2:
			ft.replace(R.id.containerView, mDownloadsFragment);
			break;
		}
	}

	/**
	 * Reselecting or leaving a tab does nothing; the next onTabSelected replaces the container
	 * content.
	 */
	@Override
	public void onTabReselected(ActionBar.Tab tab, FragmentTransaction ft) {
	}

	@Override
	public void onTabUnselected(ActionBar.Tab tab, FragmentTransaction ft) {
	}

}
