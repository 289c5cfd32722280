/*
 * Shows the mixtape results of a search in a one-column RecyclerView whose rows come straight from
 * the list returned by the host activity's getFoundMixtapes, so the fragment keeps no copy of its
 * own. Scrolling near the end adds a loading footer and asks the activity for more mixtapes, and
 * onFoundData appends them to that shared list and drops the footer. New-search start and done
 * events switch the ViewSwitcher between the list (child 0) and child 1 when nothing was found.
 * The host activity must implement OnMixtapeClickListener and SearchControllerCallback, and the
 * fragment is registered for new-search events only between onStart and onStop.
 */
package com.syveza.syveza_android_app.fragments;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.syveza.syveza_android_app.OnMixtapeClickListener;
import com.syveza.syveza_android_app.R;
import com.syveza.syveza_android_app.controller.ExtendedImageLoadingListener;
import com.syveza.syveza_android_app.controller.SearchController;
import com.syveza.syveza_android_app.explore.UpcomingFragment;
import com.syveza.syveza_android_app.model.mixtapes.Artist;
import com.syveza.syveza_android_app.model.mixtapes.Mixtape;
import com.syveza.syveza_android_app.model.mixtapes.Song;
import com.syveza.syveza_android_app.viewholders.MixtapeViewHolder;

import java.util.Arrays;

/**
 * Extends SearchRecycleViewFragment but replaces its onCreateView, inflating the same layout and
 * wiring the list itself.
 */
public class SearchMixtapeViewFragment extends SearchRecycleViewFragment
		implements SearchController.SearchControllerListener, SearchFragment.OnNewSearchingEventListener{
	private OnMixtapeClickListener mMixtapeClickListener;
	private SearchController.SearchControllerCallback mSearchControllerCallback;
	private RecyclerView mRecyclerView;
	/**
	 * Created with the fragment, so it exists before onCreateView; onDetach sets it to null.
	 */
	private SearchMixtapeAdapter mAdapter = new SearchMixtapeAdapter();
	private GridLayoutManager mGridLayoutManager;
	private ViewSwitcher mViewSwitcher;
	/**
	 * Set from outside through setSearchingDone; onCreateView uses it to pick the switcher child
	 * when a view is built after a search has already finished.
	 */
	private boolean mIsSearchingDone;

	public static SearchMixtapeViewFragment newInstance() {
		return new SearchMixtapeViewFragment();
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// Both casts share one catch, so a missing implementation of either interface ends in the
		// same exception.
		try {
			mMixtapeClickListener = (OnMixtapeClickListener) activity;
			mSearchControllerCallback = (SearchController.SearchControllerCallback) activity;
		} catch (ClassCastException e) {
			throw new ClassCastException("Activity must implement SearchControllerCallback.");
		}
	}

	@Override
	public void onDetach() {
		// The callback is nulled here together with the adapter, which is what the null checks in
		// onFoundData and onSearchFailed rely on to ignore late results.
		mSearchControllerCallback = null;
		mMixtapeClickListener = null;
		// Layout manager and adapter are unhooked from the RecyclerView before the references are
		// dropped.
		if (mRecyclerView != null) {
			mRecyclerView.setLayoutManager(null);
			mRecyclerView.setAdapter(null);
		}
		mRecyclerView = null;
		mGridLayoutManager = null;
		mAdapter = null;
		super.onDetach();
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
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
				// Loads more when the items beyond the visible ones number no more than the
				// visible count plus the first visible index. Example: 20 items, 5 visible, first
				// at 10 gives 15 <= 15, so loadMoreData runs; with first at 5 it is 15 <= 10 and
				// nothing happens. Repeated calls while scrolling are stopped by the footer check
				// in loadMoreData.
				if (totalItemCount - visibleItemCount <= (visibleItemCount + firstVisibleItem)) {
					loadMoreData();
				}
			}
		});
		// When a finished search left no rows and no pending footer, the new view shows child 1 of
		// the switcher instead of an empty list.
		if (mAdapter.getItemCount() == 0 && !mAdapter.hasFooter() && mIsSearchingDone) {
			mViewSwitcher.setDisplayedChild(mSearchControllerCallback.getFoundMixtapes().size() == 0 ? 1 : 0);
		}
		return view;
	}

	@Override
	public void onStart() {
		super.onStart();
		// onStart runs after onCreateView and onStop removes the registration, so mViewSwitcher is
		// set whenever onNewSearchStart or onNewSearchDone arrive.
		mSearchControllerCallback.addOnNewSearchingDoneListener(this);
	}

	@Override
	public void onStop() {
		super.onStop();
		mSearchControllerCallback.removeOnNewSearchingDoneListener(this);
	}

	public void setSearchingDone(boolean isSearchingDone) {
		this.mIsSearchingDone = isSearchingDone;
	}

	/**
	 * The footer works as an in-flight flag: while it is present no second searchMore request is
	 * sent; onFoundData, onSearchFailed and either new-search event clear it.
	 */
	private void loadMoreData() {
		if (!mAdapter.hasFooter()) {
			mAdapter.addFooter();
			// addFooter put the footer at the old item count, so it is now the last index; with 10
			// mixtapes the footer sits at 10, the count becomes 11 and insertion is notified at
			// 10.
			mAdapter.notifyItemInserted(mAdapter.getItemCount() - 1);
			mSearchControllerCallback.searchMore(SearchController.SearchType.Mixtape, this);
		}
	}

	@Override
	public void onFoundData(Mixtape[] mixtapes, Artist[] artists, Song[] songs, String query, SearchController.SearchType searchType) {
		// Results go into the activity-owned list that the adapter reads, then the whole list is
		// rebound; after onDetach the callback is null and the result is ignored.
		if (mSearchControllerCallback != null) {
			mAdapter.removeFooter();
			if (mixtapes != null && mSearchControllerCallback.getFoundMixtapes() != null) {
				mSearchControllerCallback.getFoundMixtapes().addAll(Arrays.asList(mixtapes));
			}
			mAdapter.notifyDataSetChanged();
		}
	}

	@Override
	public void onSearchFailed(String message) {
		if (mSearchControllerCallback != null) {
			// Removing the footer also lets the next scroll near the end request again.
			mAdapter.removeFooter();
			mAdapter.notifyDataSetChanged();
		}
	}

	@Override
	public void onSearchCancel() {

	}

	@Override
	public void onNewSearchDone() {
		// Shows child 1 when the completed search found no mixtapes, otherwise the list.
		mViewSwitcher.setDisplayedChild(mSearchControllerCallback.getFoundMixtapes().size() == 0 ? 1 : 0);
		mAdapter.removeFooter();
		mAdapter.notifyDataSetChanged();
	}

	@Override
	public void onNewSearchStart() {
		// The list stays shown while a new search runs, and any footer left from an earlier
		// load-more is dropped.
		mViewSwitcher.setDisplayedChild(0);
		mAdapter.removeFooter();
		mAdapter.notifyDataSetChanged();
	}

	private void openUpcomingMixtape(Mixtape mixtape) {

	}

	private class SearchMixtapeViewHolder extends RecyclerView.ViewHolder {
		public ImageView cover;
		public TextView title;
		public TextView title2;
		public View mItemView;

		public SearchMixtapeViewHolder(View itemView) {
			super(itemView);
			cover = (ImageView) itemView.findViewById(R.id.cover);
			title = (TextView) itemView.findViewById(R.id.title);
			title2 = (TextView) itemView.findViewById(R.id.title2);
			mItemView = itemView;
		}
	}

	/**
	 * Rows are read straight from getFoundMixtapes; the only extra row is the loading footer at
	 * mFooterPosition, where -1 means there is none.
	 */
	private class SearchMixtapeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
		private final int ITEM_TYPE = 0;
		private final int FOOTER_TYPE = 1;
		private int mFooterPosition = -1;

		private SearchMixtapeAdapter() {

		}

		public boolean hasFooter() {
			return (mFooterPosition != -1);
		}

		public boolean isFooter(int position) {
			return getItemViewType(position) == FOOTER_TYPE;
		}

		public void addFooter() {
			// The footer index is the data size at that moment, i.e. just after the last mixtape;
			// this holds only when no footer is present, since otherwise getItemCount already
			// counts it and the index lands one past the end.
			mFooterPosition = getItemCount();
		}

		public void removeFooter() {
			mFooterPosition = -1;
		}

		/**
		 * Indexes the shared list directly, so it and getItemId are valid only for mixtape
		 * positions, not the footer position.
		 */
		public Mixtape getItem(int position) {
			return mSearchControllerCallback.getFoundMixtapes().get(position);
		}

		@Override
		public long getItemId(int position) {
			return mSearchControllerCallback.getFoundMixtapes().get(position).id;
		}

		@Override
		public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
			RecyclerView.ViewHolder holder;
			// Footer rows use the loading layout wrapped in MixtapeViewHolder; every other row
			// gets a SearchMixtapeViewHolder and a click handler that opens a details screen.
			if (viewType == FOOTER_TYPE) {
				View footer = LayoutInflater.from(parent.getContext()).inflate(R.layout.grid_footer_loading_item, parent, false);
				holder = new MixtapeViewHolder(footer);
			} else {
				View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.search_mixtape_item, parent, false);
				final SearchMixtapeViewHolder tempHolder = new SearchMixtapeViewHolder(view);
				holder = tempHolder;
				view.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// Collects what the next screen needs to match this row: the cover bitmap,
						// the title's text color (white without a title view) and the info
						// container's background color when it is a ColorDrawable (black
						// otherwise).
						Fragment fragment;
						FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
						ImageView cover = (ImageView) v.findViewById(R.id.cover);
						// Without a cover child, the clicked view itself is taken as the image.
						if (cover == null) {
							cover = (ImageView) v;
						}

						TextView title = (TextView) v.findViewById(R.id.title);
						int titleColor;
						if (title == null) {
							titleColor = Color.WHITE;
						} else {
							titleColor = title.getCurrentTextColor();
						}

						RelativeLayout infoContainer = (RelativeLayout) v.findViewById(R.id.mixtape_info);
						int infoBgColor;
						if (infoContainer == null) {
							infoBgColor = Color.BLACK;
						} else {
							Drawable background = infoContainer.getBackground();
							if (background instanceof ColorDrawable) {
								infoBgColor = ((ColorDrawable) background).getColor();
							} else {
								infoBgColor = Color.BLACK;
							}
						}

						BitmapDrawable drawable = (BitmapDrawable) cover.getDrawable();
						Bitmap bitmap = null;
						if (drawable != null) {
							bitmap = drawable.getBitmap();
						}
						// The holder's position at click time picks the mixtape, so the row maps
						// to the item it shows now rather than when it was bound.
						Mixtape mixtape = mSearchControllerCallback.getFoundMixtapes().get(tempHolder.getPosition());
						// Unreleased mixtapes, or released ones without a release date, open
						// UpcomingFragment; the rest open MixtapeDetailsFragment.
						if (!mixtape.released || mixtape.released_at == null) {
							fragment = UpcomingFragment.newInstance(bitmap, mixtape, titleColor, infoBgColor);
						} else {
							fragment = MixtapeDetailsFragment.newInstance(bitmap, mSearchControllerCallback.getFoundMixtapes().get(tempHolder.getPosition()),
									titleColor, infoBgColor, false);
						}

						// The medium cover URL is passed to the new fragment under "imageUrl".
						Bundle bundle = new Bundle();
						bundle.putString("imageUrl", mSearchControllerCallback.getFoundMixtapes().get(tempHolder.getPosition()).covers.medium);
						fragment.setArguments(bundle);
						FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction()
								.replace(R.id.content_frame, fragment, "MIXTAPE_FRAGMENT");
						// Each view joins the transition only when it carries a transition name;
						// the cover's name is set in onBindViewHolder.
						if (cover != null) {
							String transitionName = ViewCompat.getTransitionName(cover);
							if (transitionName != null) {
								fragmentTransaction.addSharedElement(cover, transitionName);
							}
						}
						if (infoContainer != null && ViewCompat.getTransitionName(infoContainer) != null) {
							fragmentTransaction.addSharedElement(infoContainer, ViewCompat.getTransitionName(infoContainer));
						}
						if (v != null && ViewCompat.getTransitionName(v) != null) {
							fragmentTransaction.addSharedElement(v, ViewCompat.getTransitionName(v));
						}
						// Replacing content_frame on the back stack lets Back return to these
						// results.
						fragmentTransaction
								.addToBackStack(null)
								.commit();
					}
				});
			}
			return holder;
		}

		@Override
		public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
			int itemViewType = getItemViewType(position);
			// 0 is ITEM_TYPE; footer rows need no binding.
			if (itemViewType == 0) {
				SearchMixtapeViewHolder searchMixtapeViewHolder = (SearchMixtapeViewHolder) holder;

				Mixtape mixtape = mSearchControllerCallback.getFoundMixtapes().get(position);
				searchMixtapeViewHolder.title.setText(mixtape.title);
				// The second line shows the first artist's display name and is hidden when artists
				// is null or empty.
				if (mixtape.artists != null && mixtape.artists.length > 0) {
					searchMixtapeViewHolder.title2.setText(mixtape.artists[0].displayname);
					searchMixtapeViewHolder.title2.setVisibility(View.VISIBLE);
				} else {
					searchMixtapeViewHolder.title2.setVisibility(View.GONE);
				}
				// The later setTransitionName overwrites this one, so the cover's final transition
				// name is mixtape.uiId alone.
				ViewCompat.setTransitionName(searchMixtapeViewHolder.cover, "DetailsView.image" + mixtape.uiId);
				ImageLoader.getInstance().displayImage(mixtape.covers.thumb, searchMixtapeViewHolder.cover);
				ViewCompat.setTransitionName(searchMixtapeViewHolder.cover, mixtape.uiId);
				// The position tag is what onViewMixtapeItemClickListener reads back.
				searchMixtapeViewHolder.mItemView.setTag(position);
			}
		}

		@Override
		public int getItemCount() {
			// The footer adds one row: 10 mixtapes with a footer give 11.
			return mFooterPosition != -1 ? mSearchControllerCallback.getFoundMixtapes().size() + 1 : mSearchControllerCallback.getFoundMixtapes().size();
		}

		@Override
		public int getItemViewType(int position) {
			return position == mFooterPosition ? FOOTER_TYPE : ITEM_TYPE;
		}

		private View.OnClickListener onViewMixtapeItemClickListener = new View.OnClickListener() {
			@Override
			public void onClick(final View v) {
				// Takes the position stored as the view's tag by onBindViewHolder and forwards it
				// with the view.
				int position = (int) v.getTag();
				onMixtapeItemClick(position, v);
			}
		};
	}

	/**
	 * Loads the medium cover first and reports the click to OnMixtapeClickListener only after
	 * loading completes; start, failure and cancellation do nothing, so no click is reported in
	 * those cases.
	 */
	private void onMixtapeItemClick(int position, View v) {
		Mixtape mixtape = mAdapter.getItem(position);
		ExtendedImageLoadingListener imageLoadingListener = new ExtendedImageLoadingListener(mixtape, v) {
			@Override
			public void onLoadingStarted(String imageUri, View view) {

			}

			@Override
			public void onLoadingFailed(String imageUri, View view, FailReason failReason) {

			}

			@Override
			public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
				// params[0] and params[1] are cast to the mixtape and view given to the
				// constructor; the loaded bitmap is put into that view's cover before the listener
				// is called.
				Object[] params = getParams();
				Mixtape mixtape = (Mixtape) params[0];
				View view1 = (View) params[1];
				ImageView imageView = (ImageView) view1.findViewById(R.id.cover);
				imageView.setImageBitmap(loadedImage);
				mMixtapeClickListener.onMixtapeClick(view1, mixtape, false);
			}

			@Override
			public void onLoadingCancelled(String imageUri, View view) {

			}
		};
		ImageLoader.getInstance().loadImage(mixtape.covers.medium, imageLoadingListener);

	}
}
