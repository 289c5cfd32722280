/*
 * Shows the progress of downloads that the system DownloadManager still has pending or running,
 * each labelled with its track and mixtape title. onCreateView starts with an empty mDownloads and
 * the empty-state view shown. onStart then launches a background thread that repeatedly queries
 * the DownloadManager, maps each download ID to a track and mixtape through IDs stored in
 * SharedPreferences, and swaps a fresh list into mDownloads on the UI thread. onStop clears
 * mPollingThread, which is the signal the thread checks to end. For free accounts a banner ad is
 * shown once it loads.
 */
package com.torviria.syveza;

import android.app.DownloadManager;
import android.app.Fragment;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.torviria.syveza.models.PersistedArtist;
import com.torviria.syveza.models.PersistedMixtape;
import com.torviria.syveza.models.PersistedTrack;
import com.mopub.mobileads.MoPubErrorCode;
import com.mopub.mobileads.MoPubView;

import java.util.ArrayList;
import java.util.List;

public class LibraryDownloadsFragment extends Fragment {
	private DownloadsAdapter mAdapter;
	private ArrayList<Download> mDownloads;
	/**
	 * Identifies the one polling thread allowed to run; volatile so the worker sees the null
	 * written by onStop on the main thread, and a thread started by a later onStart makes any
	 * previous one end as well.
	 */
	private volatile Thread mPollingThread;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_library_downloads, container, false);
		ListView listView = (ListView) view.findViewById(android.R.id.list);

		/* Get artists that have mixtapes */

			List<PersistedArtist> artists = PersistedArtist.getAll();
			ArrayList<PersistedArtist> filteredArtists = new ArrayList<PersistedArtist>();

			for (int i = 0; i < artists.size(); i++) {
				PersistedArtist artist = artists.get(i);
				List<PersistedMixtape> mixtapes = artist.getMixtapes();

				if (mixtapes.size() > 0) {
					filteredArtists.add(artist);
				}
			}

		mAdapter = new DownloadsAdapter(getActivity());
		// Starts empty, so the empty-state view below is always shown until the polling thread
		// finds an active download.
		mDownloads = new ArrayList<Download>();

		if (mDownloads.size() == 0) {
			view.findViewById(R.id.noDataView).setVisibility(View.VISIBLE);
		}

		listView.setAdapter(mAdapter);
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> adapterView, View clickedView, int position, long id) {
			}
		});

		if (AccountController.getAccountType(getActivity()) == AccountController.AccountType.FREE_ACCOUNT) {
			final MoPubView moPubView = (MoPubView) view.findViewById(R.id.moPubAdView);
			moPubView.setAdUnitId("YOUR_MOPUB_AD_UNIT_ID");
			// Kept hidden until a banner actually loads, so nothing takes space while the request
			// is in flight or after it fails.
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

	@Override
	public void onStart() {
		super.onStart();

		// Preferences read below for the keys "track_<downloadId>" and "mixtape_<downloadId>".
		final SharedPreferences preferences = getActivity().getSharedPreferences("SyvezaPreferences", 0);

		if (getActivity() == null || getView() == null) {
			return;
		}

		final DownloadManager downloadManager = (DownloadManager) getActivity().getSystemService(Context.DOWNLOAD_SERVICE);
		final ListView view = (ListView) getView().findViewById(android.R.id.list);
		final View downloadsView = getView().findViewById(R.id.noDataView);

		// Polls with no delay between queries. The thread ends when a query finds nothing
		// pending or running, or when the fragment stops. Later downloads are not picked up until onStart runs again.
		mPollingThread = new Thread(new Runnable() {
			public void run() {
				// The loop ends as soon as onStop sets mPollingThread to null or another onStart
				// replaces it with a new thread.
				while (mPollingThread == Thread.currentThread()) {
					DownloadManager.Query query = new DownloadManager.Query();

					// The two status flags are combined with OR, so pending and running downloads
					// come back in one query.
					query.setFilterByStatus(DownloadManager.STATUS_PENDING | DownloadManager.STATUS_RUNNING);

					Cursor cursor = downloadManager.query(query);
					cursor.moveToFirst();
					// No active downloads: the UI is reset to the empty state, the cursor is
					// closed and the thread exits.
					if (cursor.getCount() == 0) {
						// getActivity returns null once the fragment is detached, and calling
						// runOnUiThread on it would throw, so each UI update is skipped in that
						// case.
						if (getActivity() != null) {
							getActivity().runOnUiThread(new Runnable() {
								public void run() {
									downloadsView.setVisibility(View.VISIBLE);
									mDownloads.clear();
									mAdapter.notifyDataSetChanged();
								}
							});
						}
						cursor.close();
						return;
					}

					/* Something is downloading */

					if (getActivity() != null) {
						getActivity().runOnUiThread(new Runnable() {
							public void run() {
								downloadsView.setVisibility(View.GONE);
							}
						});
					}

					// Built off the UI thread and only handed over whole, so the adapter never
					// sees a half-filled list.
					final ArrayList<Download> updatedDownloads = new ArrayList<Download>();

					// moveToFirst has already placed the cursor on a row because the count is
					// non-zero, so each pass reads the current row before advancing.
					while (true) {
						long identifier = cursor.getLong(cursor.getColumnIndex(DownloadManager.COLUMN_ID));
						int progressByteCount = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR));
						int totalByteCount = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_TOTAL_SIZE_BYTES));
						// Percent done, with the multiplication in long so large byte counts do
						// not overflow int: 512000 of 2048000 bytes gives 25.
						int progress = (int) (progressByteCount * 100L / totalByteCount);

						// Both lookups must return non-null for the download to be listed; a
						// download with no stored key falls back to identifier -1.
						PersistedTrack track = PersistedTrack.trackWithIdentifier(preferences.getInt("track_" + Long.toString(identifier), -1));
						PersistedMixtape mixtape = PersistedMixtape.mixtapeWithIdentifier(preferences.getInt("mixtape_" + Long.toString(identifier), -1));

						if (track != null && mixtape != null) {
							Download download = new Download();
							download.setTitle(track.getTitle());
							download.setSubtitle(mixtape.getTitle());
							download.setProgress(progress);

							updatedDownloads.add(download);
						}

						if (cursor.moveToNext() == false)
							break;
					}

					cursor.close();

					if (getActivity() != null) {
						getActivity().runOnUiThread(new Runnable() {
							public void run() {
								// Replacing the reference on the UI thread, in the same step as
								// notifyDataSetChanged, keeps getCount and getView consistent with
								// each other.
								mDownloads = updatedDownloads;
								mAdapter.notifyDataSetChanged();
							}
						});
					}
				}
			}
		});
		mPollingThread.start();
	}

	@Override
	public void onStop() {
		super.onStop();
		// Clearing the field makes the running loop's identity check fail, ending it after its
		// current pass.
		mPollingThread = null;
	}

	/**
	 * Row model: title is the track title, subtitle the mixtape title, and progress the percentage
	 * computed in onStart.
	 */
	private class Download {
		private String mTitle;
		private String mSubtitle;
		private int mProgress;

		public void setTitle(String title) {
			mTitle = title;
		}

		public void setSubtitle(String subtitle) {
			mSubtitle = subtitle;
		}

		public void setProgress(int progress) {
			mProgress = progress;
		}

		public String getTitle() {
			return mTitle;
		}

		public String getSubtitle() {
			return mSubtitle;
		}

		public int getProgress() {
			return mProgress;
		}
	}

	private final class ViewHolder {
		TextView titleTextView, subtitleTextView;
		ProgressBar progressBar;
	}

	private class DownloadsAdapter  extends BaseAdapter {
		private LayoutInflater mInflater = null;
		private ViewHolder mHolder = null;

		public DownloadsAdapter(Context context) {
			// Cache the LayoutInflate to avoid asking for a new one each time.
			mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		}

		public int getCount() {
			return mDownloads.size();
		}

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
				convertView = mInflater.inflate(R.layout.active_download_track_cell, null);

				convertView.setTag(mHolder);

				mHolder.titleTextView = (TextView) convertView.findViewById(R.id.titleTextView);
				mHolder.subtitleTextView = (TextView) convertView.findViewById(R.id.subtitleTextView);
				mHolder.progressBar = (ProgressBar) convertView.findViewById(R.id.progressBar);
				// A max of 100 matches the percentage stored in each Download.
				mHolder.progressBar.setMax(100);
			}
			else {
				mHolder = (ViewHolder) convertView.getTag();
			}

			// Rows asked for beyond the current list keep whatever they last showed instead of
			// reading past its end.
			if (mDownloads.size() > position) {
				Download download = mDownloads.get(position);

				mHolder.titleTextView.setText(download.getTitle());
				mHolder.subtitleTextView.setText(download.getSubtitle());
				mHolder.progressBar.setProgress(download.getProgress());
			}


			return convertView;
		}
	}

}
