/*
 * Lists the artists in the local library that have at least one mixtape, and opens an artist's
 * screen when a row is tapped. onCreateView loads every PersistedArtist and keeps only those with
 * mixtapes in mArtists. The inner ArtistsAdapter and the click listener both index that same list
 * by row position, so it must be filled before the adapter is attached. For free accounts a banner
 * ad is requested and shown only once it loads, while premium accounts keep it hidden.
 */
package com.torviria.syveza;

import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.torviria.syveza.models.PersistedArtist;
import com.torviria.syveza.models.PersistedMixtape;
import com.mopub.mobileads.MoPubErrorCode;
import com.mopub.mobileads.MoPubView;

import java.util.ArrayList;
import java.util.List;

public class LibraryArtistsFragment extends Fragment {
	private ArtistsAdapter mAdapter;
	/**
	 * Artists with one or more mixtapes, in the order getAll returns them; shared by the adapter
	 * and the click listener, and assigned only in onCreateView.
	 */
	private List<PersistedArtist> mArtists;

	@Override
	public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_library_artists, container, false);
		ListView listView = (ListView) view.findViewById(android.R.id.list);

		/* Get artists that have mixtapes */

			List<PersistedArtist> artists = PersistedArtist.getAll();
			ArrayList<PersistedArtist> filteredArtists = new ArrayList<PersistedArtist>();

			// Keeps an artist only if getMixtapes returns a non-empty list, e.g. three artists
			// with 2, 0 and 1 mixtapes leave two rows.
			for (int i = 0; i < artists.size(); i++) {
				PersistedArtist artist = artists.get(i);
				List<PersistedMixtape> mixtapes = artist.getMixtapes();

				if (mixtapes.size() > 0) {
					filteredArtists.add(artist);
				}
			}

			mArtists = filteredArtists;

		mAdapter = new ArtistsAdapter(getActivity());

		// The empty-state view is switched on only when no artist qualifies; nothing here hides it
		// otherwise.
		if (mArtists.size() == 0) {
			view.findViewById(R.id.noDataView).setVisibility(View.VISIBLE);
		}

		listView.setAdapter(mAdapter);
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> adapterView, View clickedView, int position, long id) {
				// Row position maps straight to mArtists because the adapter draws row n from
				// mArtists.get(n).
				PersistedArtist artist = mArtists.get(position);
				Intent intent = new Intent(getActivity(), ArtistActivity.class);
				intent.putExtra("ARTIST_ID", artist.getIdentifier());
				startActivity(intent);
			}
		});

		if (AccountController.getAccountType(getActivity()) == AccountController.AccountType.FREE_ACCOUNT) {
			final MoPubView moPubView = (MoPubView) view.findViewById(R.id.moPubAdView);
			moPubView.setAdUnitId("YOUR_MOPUB_AD_UNIT_ID");
			// Hidden until onBannerLoaded reports a filled ad, so a failed request leaves no blank
			// banner space.
			moPubView.setVisibility(View.GONE);
			moPubView.setBannerAdListener(new MoPubView.BannerAdListener() {

				@Override
				public void onBannerCollapsed(MoPubView banner) {
				}

				@Override
				public void onBannerExpanded(MoPubView banner) {
				}

				@Override
				public void onBannerLoaded(MoPubView banner) {
					moPubView.setVisibility(View.VISIBLE);

				}

				@Override
				public void onBannerFailed(MoPubView banner, MoPubErrorCode errorCode) {
				}

				@Override
				public void onBannerClicked(MoPubView banner) {
				}
			});
			moPubView.loadAd();
		}
		else if (AccountController.getAccountType(getActivity()) == AccountController.AccountType.PREMIUM_ACCOUNT) {
			MoPubView moPubView = (MoPubView) view.findViewById(R.id.moPubAdView);
			moPubView.setVisibility(View.GONE);
		}

		return view;
	}

	private final class ViewHolder {
		TextView titleTextView, statsTextView;
	}

	private class ArtistsAdapter  extends BaseAdapter {
		private LayoutInflater mInflater = null;
		private ViewHolder mHolder = null;

		public ArtistsAdapter(Context context) {
			// Cache the LayoutInflate to avoid asking for a new one each time.
			mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		}

		/**
		 * Row count follows mArtists, so it equals the number of artists kept by the filter above.
		 */
		public int getCount() {
			return mArtists.size();
		}

		/**
		 * Returns the position itself, not the artist; the artist is taken from mArtists by
		 * position instead.
		 */
		public Object getItem(int position) {
			return position;
		}

		public long getItemId(int position) {
			return position;
		}

		public View getView(int position, View convertView, ViewGroup parent) {
			// A ViewHolder keeps references to children views to avoid unneccessary calls
			// to findViewById() on each row.
			if (convertView == null) {
				mHolder = new ViewHolder();
				convertView = mInflater.inflate(R.layout.artist_library_cell, null);

				// The holder is stored as the tag so a recycled row can recover its text views in
				// the else branch.
				convertView.setTag(mHolder);

				mHolder.titleTextView = (TextView) convertView.findViewById(R.id.displayNameTextView);
				mHolder.statsTextView = (TextView) convertView.findViewById(R.id.statsTextView);
			}
			else {
				mHolder = (ViewHolder) convertView.getTag();
			}

			// Mixtapes are fetched again for each row to build the count label: one gives "1
			// Mixtape", four gives "4 Mixtapes".
			PersistedArtist artist = mArtists.get(position);
			List<PersistedMixtape> mixtapes = artist.getMixtapes();

			mHolder.titleTextView.setText(artist.getDisplayName());
			mHolder.statsTextView.setText(mixtapes.size() + (mixtapes.size() == 1 ? " Mixtape" : " Mixtapes"));

			return convertView;
		}
	}

}
