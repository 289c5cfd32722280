/*
 * Shows song search results in a one-column RecyclerView whose rows come from the host activity's
 * getFoundSongs list, with footer-based paging. Scrolling near the end adds a loading footer and
 * requests more songs; onFoundData appends them to the shared list and removes the footer.
 * New-search events switch the ViewSwitcher between the list and child 1 for no results, and the
 * fragment is registered for them from onAttach to onDetach. A row click hands the song and the
 * whole found list to the activity's OnSongClickListener.
 */
package com.syveza.syveza_android_app.fragments;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.syveza.syveza_android_app.OnPlayerListener;
import com.syveza.syveza_android_app.R;
import com.syveza.syveza_android_app.controller.SearchController;
import com.syveza.syveza_android_app.model.mixtapes.Artist;
import com.syveza.syveza_android_app.model.mixtapes.Mixtape;
import com.syveza.syveza_android_app.model.mixtapes.Song;
import com.syveza.syveza_android_app.viewholders.MixtapeViewHolder;

import java.util.Arrays;
import java.util.List;

public class SearchSongViewFragment extends Fragment implements SearchController.SearchControllerListener,
		SearchFragment.OnNewSearchingEventListener {
	private SearchController.SearchControllerCallback mSearchControllerCallback;
	private OnSongClickListener mOnSongClickListener;
	private RecyclerView mRecyclerView;
	private SearchSongAdapter mAdapter = new SearchSongAdapter();
	private GridLayoutManager mGridLayoutManager;
	private ViewSwitcher mViewSwitcher;
	/**
	 * Set through setSearchingDone; onCreateView uses it to show child 1 on a view built after a
	 * search that found nothing.
	 */
	private boolean mIsSearchingDone;
	private OnPlayerListener mPlayerListener;

	public static SearchSongViewFragment newInstance() {
		return new SearchSongViewFragment();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_recycle_view, container, false);
		mViewSwitcher = (ViewSwitcher) view.findViewById(R.id.switcher);
		mRecyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
		mGridLayoutManager = new GridLayoutManager(getActivity(), 1);
		mRecyclerView.setLayoutManager(mGridLayoutManager);
		mRecyclerView.setAdapter(mAdapter);
		mRecyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
			@Override
			public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
				super.onScrolled(recyclerView, dx, dy);
				int visibleItemCount = recyclerView.getChildCount();
				int totalItemCount = mGridLayoutManager.getItemCount();
				int firstVisibleItem = mGridLayoutManager.findFirstVisibleItemPosition();
				// Example: 12 items, 4 visible, first at 4 gives 8 <= 8, so more songs are
				// requested; the footer check in loadMoreData stops repeats.
				if (totalItemCount - visibleItemCount <= (visibleItemCount + firstVisibleItem)) {
					loadMoreData();
				}
			}
		});
		// With no rows, no pending footer and a finished search, the new view shows child 1
		// instead of an empty list.
		if (mAdapter.getItemCount() == 0 && !mAdapter.hasFooter() && mIsSearchingDone) {
			mViewSwitcher.setDisplayedChild(mSearchControllerCallback.getFoundSongs().size() == 0 ? 1 : 0);
		}
		return view;
	}

	public void setSearchingDone(boolean isSearchingDone) {
		mIsSearchingDone = isSearchingDone;
	}

	/**
	 * While the footer is present no second searchMore request is sent; results, failure and
	 * new-search events remove it.
	 */
	private void loadMoreData() {
		if (!mAdapter.hasFooter()) {
			mAdapter.addFooter();
			// The footer sits at the old song count, so with 6 songs it is inserted at 6 and the
			// count becomes 7.
			mAdapter.notifyItemInserted(mAdapter.getItemCount() - 1);
			mSearchControllerCallback.searchMore(SearchController.SearchType.Song, this);
		}
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// All three interfaces are required, and any failed cast ends in the same
		// ClassCastException.
		try {
			mSearchControllerCallback = (SearchController.SearchControllerCallback) activity;
			mSearchControllerCallback.addOnNewSearchingDoneListener(this);
			mOnSongClickListener = (OnSongClickListener) activity;
			mPlayerListener = (OnPlayerListener) activity;
		} catch (ClassCastException e) {
			throw new ClassCastException("Activity must implement SearchControllerCallback.");
		}
	}

	@Override
	public void onDetach() {
		super.onDetach();
		// Needs the callback set in onAttach; nulling it afterwards makes onFoundData and
		// onSearchFailed ignore late results.
		mSearchControllerCallback.removeOnNewSearchingDoneListener(this);
		mSearchControllerCallback = null;
		mOnSongClickListener = null;
		mPlayerListener = null;
	}

	@Override
	public void onFoundData(Mixtape[] mixtapes, Artist[] artists, Song[] songs, String searchStringfinal,
	                        SearchController.SearchType searchType) {
		if (mSearchControllerCallback != null) {
			mAdapter.removeFooter();
			// Songs are appended to the activity-owned list that the adapter reads, then all rows
			// are rebound.
			if (songs != null && mSearchControllerCallback.getFoundSongs() != null) {
				mSearchControllerCallback.getFoundSongs().addAll(Arrays.asList(songs));
			}
			mAdapter.notifyDataSetChanged();
		}
	}

	@Override
	public void onSearchFailed(String errorMsg) {
		if (mSearchControllerCallback != null) {
			// Removing the footer lets the next scroll near the end request again.
			mAdapter.removeFooter();
			mAdapter.notifyDataSetChanged();
		}
	}

	@Override
	public void onSearchCancel() {

	}

	/**
	 * Interface for getting ItemClick event in activity
	 */
	public interface OnSongClickListener {
		/**
		 * Receives the clicked song, the full found-songs list it belongs to, a bitmap (null from
		 * this fragment) and the clicked row view.
		 */
		void onSongClickListener(Song song, List<Song> songList, Bitmap bitmap, View v);
	}

	@Override
	public void onNewSearchDone() {
		// Child 1 when the finished search found no songs, otherwise the list.
		mViewSwitcher.setDisplayedChild(mSearchControllerCallback.getFoundSongs().size() == 0 ? 1 : 0);
		mAdapter.removeFooter();
		mAdapter.notifyDataSetChanged();
	}

	@Override
	public void onNewSearchStart() {
		// The list stays shown during a new search, and any leftover footer is dropped.
		mViewSwitcher.setDisplayedChild(0);
		mAdapter.removeFooter();
		mAdapter.notifyDataSetChanged();
	}

	/**
	 * UI components holder
	 */
	private class SearchSongViewHolder extends RecyclerView.ViewHolder {
		private ImageView cover;
		private TextView title;
		private TextView title2;
		public View mItemView;

		public SearchSongViewHolder(View itemView) {
			super(itemView);
			this.cover = (ImageView) itemView.findViewById(R.id.cover);
			this.title = (TextView) itemView.findViewById(R.id.title);
			this.title2 = (TextView) itemView.findViewById(R.id.title2);
			mItemView = itemView;
		}
	}

	/**
	 * Adapter for the found songs, with an optional loading footer
	 */
	private class SearchSongAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
		private final int ITEM_TYPE = 0;
		private final int FOOTER_TYPE = 1;
		/**
		 * -1 means no footer; otherwise the footer's index, which is the song count at the time it
		 * was added.
		 */
		private int mFooterPosition = -1;

		public boolean hasFooter() {
			return (mFooterPosition != -1);
		}

		public boolean isFooter(int position) {
			return getItemViewType(position) == FOOTER_TYPE;
		}

		public void addFooter() {
			// Valid only when no footer is present, since otherwise getItemCount already counts it
			// and the index lands one past the end.
			mFooterPosition = getItemCount();
		}

		public void removeFooter() {
			mFooterPosition = -1;
		}

		@Override
		public long getItemId(int position) {
			// Indexes the shared list directly, so it is valid only for song positions, not the
			// footer.
			return mSearchControllerCallback.getFoundSongs().get(position).id;
		}

		@Override
		public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
			RecyclerView.ViewHolder holder;
			// Footer rows use the loading layout in MixtapeViewHolder; song rows reuse the
			// search_mixtape_item layout and share one click listener that finds the row through
			// its tag.
			if (viewType == FOOTER_TYPE) {
				View footer = LayoutInflater.from(parent.getContext()).inflate(R.layout.grid_footer_loading_item, parent, false);
				holder = new MixtapeViewHolder(footer);
			} else {
				View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.search_mixtape_item, parent, false);
				holder = new SearchSongViewHolder(view);
				view.setOnClickListener(onViewSongItemClickListener);
			}
			return holder;
		}

		@Override
		public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
			int itemViewType = getItemViewType(position);
			if (itemViewType == ITEM_TYPE) {
				final SearchSongViewHolder searchSongViewHolder = (SearchSongViewHolder) holder;
				final Song song = mSearchControllerCallback.getFoundSongs().get(position);
				searchSongViewHolder.title.setText(song.title);
				// Builds "artist - album"; when album_title is null the text is replaced by the
				// artist alone, so artist "X" without an album shows "X" rather than "X - null".
				if (song.artist != null) {
					searchSongViewHolder.title2.setText(song.artist + " - " + song.album_title);
				} else {
					searchSongViewHolder.title2.setText(song.album_title);
				}
				if (song.album_title == null) {
					searchSongViewHolder.title2.setText(song.artist);
				}
				// The cover comes from the album's thumb, else the song's small cover, else the
				// bundled monkey drawable.
				if (song.album != null && song.album.covers != null) {
					ImageLoader.getInstance().displayImage(song.album.covers.thumb, searchSongViewHolder.cover);
				} else if (song.cover != null) {
					ImageLoader.getInstance().displayImage(song.cover.small, searchSongViewHolder.cover);
				} else {
					searchSongViewHolder.cover.setImageDrawable(getResources().getDrawable(R.drawable.monkey));
				}
				// The position tag is what onViewSongItemClickListener reads back.
				searchSongViewHolder.mItemView.setTag(position);
			}
		}

		@Override
		public int getItemCount() {
			// The footer adds one row: 6 songs with a footer give 7.
			return mFooterPosition != -1 ? mSearchControllerCallback.getFoundSongs().size() + 1 : mSearchControllerCallback.getFoundSongs().size();
		}

		@Override
		public int getItemViewType(int position) {
			return position == mFooterPosition ? FOOTER_TYPE : ITEM_TYPE;
		}

		private View.OnClickListener onViewSongItemClickListener = new View.OnClickListener() {
			@Override
			public void onClick(final View v) {
				int position = (int) v.getTag();
				onSongItemClick(position, v);
			}
		};
	}

	private void onSongItemClick(int position, View v) {
		// Does nothing once onDetach has cleared the listener; the whole found list is passed
		// along, and the bitmap is always null from here.
		if (mOnSongClickListener != null) {
			Song song = mSearchControllerCallback.getFoundSongs().get(position);
			mOnSongClickListener.onSongClickListener(song, mSearchControllerCallback.getFoundSongs(), null, v);
		}
	}
}
