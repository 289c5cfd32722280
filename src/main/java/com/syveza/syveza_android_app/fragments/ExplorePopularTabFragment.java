/*
 * Shows popular mixtapes in a two-column grid split into three sections keyed "today", "month" and
 * "all_time", each with a header whose button switches between a one-row preview of up to three
 * covers and the full list. The host activity supplies the data through MixtapeControllerCallback,
 * either from its cache in onResume or through an asynchronous load that reports back to this
 * fragment as its listener. The inner adapter flattens a map of header to mixtape array into one
 * ordered visibleItems list, and that list drives view types, span sizes, binding and click
 * lookup. Each section's collapsed flag is saved under its name and reapplied when cached data is
 * rebuilt. Cover clicks are forwarded to the activity's OnMixtapeClickListener.
 */
package com.syveza.syveza_android_app.fragments;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.graphics.Palette;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.syveza.syveza_android_app.OnMixtapeClickListener;
import com.syveza.syveza_android_app.R;
import com.syveza.syveza_android_app.animation.MaterialBitmapDisplayer;
import com.syveza.syveza_android_app.controller.MixtapeBaseController;
import com.syveza.syveza_android_app.controller.MixtapeFilter;
import com.syveza.syveza_android_app.controller.PaletteCache;
import com.syveza.syveza_android_app.controller.PopularMixtapeFilter;
import com.syveza.syveza_android_app.model.mixtapes.Mixtape;
import com.syveza.syveza_android_app.model.ui.CollapsedItems;
import com.syveza.syveza_android_app.model.ui.HeaderGridItem;
import com.syveza.syveza_android_app.ui.SquareImageView;
import com.syveza.syveza_android_app.viewholders.MixtapeViewHolder;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

public class ExplorePopularTabFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener,MixtapeBaseController.MixtapeControllerListener{

    private RecyclerView mRecyclerView;
    private SwipeRefreshLayout mSwipeRefreshLayout;
    private LinearLayout mStaticHeader;
    private GridLayoutManager mGridLayoutManager;
    private PopularMixtapeAdapter mAdapter;
    /**
     * Host activity's data source, set in onAttach and cleared in onDetach; it returns cached
     * arrays per filter and starts loads when nothing is cached.
     */
    private MixtapeBaseController.MixtapeControllerCallback mMixtapeControllerCallback;
    private OnMixtapeClickListener mMixtapeClickListener;
    /**
     * Collapsed flags restored from saved state; with no saved bundle they keep the Java default
     * false, so rebuilt sections start expanded.
     */
    boolean todayCollapsed;
    boolean monthCollapsed;
    boolean alltimeCollapsed;

    public static ExplorePopularTabFragment newInstance() {
        return new ExplorePopularTabFragment();
    }

    /**
     * Both casts must succeed, so the host activity has to implement both interfaces; any cast
     * failure is rethrown as a ClassCastException naming the missing interface.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try{
            mMixtapeClickListener = (OnMixtapeClickListener) activity;
        }catch (Exception ex){
            throw new ClassCastException("Activity doesn't implement OnMixtapeClickListener interface");
        }
        try{
            mMixtapeControllerCallback = (MixtapeBaseController.MixtapeControllerCallback) activity;
        }catch (Exception ex){
            throw new ClassCastException("Activity doesn't implement MixtapeControllerCallback interface");
        }
    }

    @Override
    public void onDetach() {
        // Drops the activity references and detaches the grid from its scroll listener and layout
        // manager, then empties the adapter so the mixtape arrays are released with the fragment.
        mMixtapeControllerCallback = null;
        mMixtapeClickListener = null;
        if(mRecyclerView != null){
            mRecyclerView.setOnScrollListener(null);
            mRecyclerView.setLayoutManager(null);
            mRecyclerView = null;
        }

        mGridLayoutManager = null;
        mAdapter.clear();
        mAdapter = null;
        super.onDetach();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if(mAdapter != null && mAdapter.getItems() != null){
            try{
                // Each section header stores its collapsed flag under its own name, the same three
                // keys that onViewStateRestored reads back; any exception in the loop is swallowed
                // so saving state never throws from here.
                for(HeaderGridItem key : mAdapter.getItems().keySet()){
                    outState.putBoolean(key.name,key.collapsed);
                }
            }catch (Exception ex){ }
        }
    }

    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        if(savedInstanceState != null){
            // A missing key defaults to true (collapsed). This runs before onResume, so the flags
            // are in place when onResume rebuilds the adapter from cached data.
            todayCollapsed = savedInstanceState.getBoolean("today",true);
            monthCollapsed = savedInstanceState.getBoolean("month",true);
            alltimeCollapsed = savedInstanceState.getBoolean("all_time",true);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rebuilds only when the adapter is empty, so returning to a fragment whose view and
        // adapter still hold data does not reload or reset the sections.
        if(mAdapter.getItemCount() == 0){
            // A non-empty POPULAR result is taken to mean the TODAY, MONTH and ALL_TIME arrays are
            // cached too; each is dereferenced for its length without a null check.
            if(mMixtapeControllerCallback.getMixtapeData(MixtapeFilter.POPULAR) != null &&
                    mMixtapeControllerCallback.getMixtapeData(MixtapeFilter.POPULAR).length != 0){
                HashMap<HeaderGridItem,Mixtape[]> itemHashMap = new HashMap<HeaderGridItem,Mixtape[]>();
                Mixtape[] todayMixtapes = mMixtapeControllerCallback.getMixtapeData(PopularMixtapeFilter.TODAY);
                // The restored collapsed flag is applied to the header before addItems, because
                // addHeaderByName reads it to choose between a preview row and the full list.
                HeaderGridItem todayItem = new HeaderGridItem("today",todayMixtapes.length);todayItem.collapsed = todayCollapsed;
                itemHashMap.put(todayItem,todayMixtapes);
                Mixtape[] monthMixtapes = mMixtapeControllerCallback.getMixtapeData(PopularMixtapeFilter.MONTH);
                HeaderGridItem monthItem = new HeaderGridItem("month",monthMixtapes.length);monthItem.collapsed = monthCollapsed;
                itemHashMap.put(monthItem,monthMixtapes);
                Mixtape[] allTimeMixtapes = mMixtapeControllerCallback.getMixtapeData(PopularMixtapeFilter.ALL_TIME);
                HeaderGridItem allTimeItem =  new HeaderGridItem("all_time",allTimeMixtapes.length);allTimeItem.collapsed = alltimeCollapsed;
                itemHashMap.put(allTimeItem,allTimeMixtapes);
                mAdapter.addItems(itemHashMap);
            }else{
                // Nothing cached: the activity loads the data and calls back the three-array
                // onLoadMixtapeSuccess with this fragment as listener.
                mMixtapeControllerCallback.loadMixtapes(MixtapeFilter.POPULAR,this);
            }
        }
    }

    @Override
    public void onRefresh() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_popular_mixtape,container,false);
        setUp(view);
        return view;
    }

    /**
     * Creates a new adapter on every view creation; the grid layout has 2 columns, and the span
     * lookup below reads the adapter's view types, so the adapter must be set before any layout
     * pass.
     */
    private void setUp(View view){
        mAdapter = new PopularMixtapeAdapter();
        mStaticHeader = (LinearLayout) view.findViewById(R.id.static_header);
        mSwipeRefreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.swipe);
        mRecyclerView = (RecyclerView) view.findViewById(R.id.grid);
        mGridLayoutManager = new GridLayoutManager(getActivity(),2);
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setLayoutManager(mGridLayoutManager);
        mRecyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
        mGridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int i) {
                // Headers and preview rows fill both columns, mixtapes fill one. Example: header
                // at 0 and four mixtapes at 1 to 4 lay out as the header, then [1,2], then [3,4].
                int type = mAdapter.getItemViewType(i);
                if(type == PopularMixtapeAdapter.HEADER || type == PopularMixtapeAdapter.COLLAPSED_ITEMS){
                    return 2;
                }else{
                    return 1;
                }
            }
        });
    }

    @Override
    public void onLoadMixtapeSuccess(Mixtape[] mixtapes) {
        //not used
    }

    @Override
    public void onLoadMixtapeSuccess(Mixtape[] todayMixtapes, Mixtape[] monthMixtapes, Mixtape[] allTimeMixtapes) {
        // A load result is used only when all three arrays are present; otherwise it is dropped
        // and the grid stays as it was.
        if(todayMixtapes != null && monthMixtapes != null && allTimeMixtapes != null){
            HashMap<HeaderGridItem,Mixtape[]> itemHashMap = new HashMap<HeaderGridItem,Mixtape[]>();
            // These headers are not given the restored flags, so their collapsed value is whatever
            // a new HeaderGridItem starts with.
            itemHashMap.put(new HeaderGridItem("today",todayMixtapes.length),todayMixtapes);
            itemHashMap.put(new HeaderGridItem("month",monthMixtapes.length),monthMixtapes);
            itemHashMap.put(new HeaderGridItem("all_time",allTimeMixtapes.length),allTimeMixtapes);
            // The view may already be gone when the asynchronous load finishes, because onDetach
            // sets mAdapter to null.
            if(mAdapter != null){
                mAdapter.addItems(itemHashMap);
            }
        }
    }

    @Override
    public void onLoadMixtapeFailed(String reason) {

    }

    @Override
    public void onLoadMixtapeCanceled() {

    }

    /**
     * View types: HEADER for a section title with toggle button, COLLAPSED_ITEMS for a preview row
     * of up to three covers, ITEM for one full mixtape card. Positions handed out by RecyclerView
     * index directly into visibleItems.
     */
    public class PopularMixtapeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener{
        public static final int HEADER = 0;
        public static final int COLLAPSED_ITEMS = 1;
        public static final int ITEM = 2;
        /**
         * Flat render list mixing HeaderGridItem, CollapsedItems and Mixtape objects in display
         * order; every adapter position maps to one entry here.
         */
        private List<Object> visibleItems = new ArrayList<Object>();
        /**
         * Full data per section; the HeaderGridItem objects placed in visibleItems are these same
         * key instances, which lets onClick look up a header's array with items.get(header).
         */
        private HashMap<HeaderGridItem,Mixtape[]> items;
        /**
         * Covers are cached on disk only, not in memory; resetViewBeforeLoading clears a recycled
         * image view so an old cover is not shown while the new one loads.
         */
        private DisplayImageOptions options = new DisplayImageOptions.Builder()
                .cacheOnDisk(true)
                .cacheInMemory(false)
                .resetViewBeforeLoading(true)
                .displayer(new MaterialBitmapDisplayer(500,true,false,false))
                .build();
        /**
         * Empties and nulls both collections; the adapter is not meant to be used afterwards.
         */
        public void clear(){
            if(items != null){
                items.clear();
            }
            if(visibleItems != null){
                visibleItems.clear();
            }
            visibleItems = null;
            items = null;
        }
        @Override
        public void onClick(View view) {
            // Only the header's toggle button is handled; its tag holds the section name set in
            // onBindViewHolder, which is matched against header names in visibleItems.
            if(view.getId() == R.id.see_more_btn){
                String name = view.getTag().toString();
                for (int i = 0;i < visibleItems.size();i++){
                    Object currentItem = visibleItems.get(i);
                    if(currentItem.getClass() == HeaderGridItem.class){
                        HeaderGridItem header = (HeaderGridItem)currentItem;
                        if(header.name.equals(name)){
                            // Expanding: the flag flips, the preview row is removed if present,
                            // and the whole array for that section is inserted right after the
                            // header.
                            if(header.collapsed){
                                header.collapsed = false;
                                // When the row right after the header is its CollapsedItems
                                // row, that row is replaced by the full mixtape list at the
                                // same position.
                                if(i + 1 < visibleItems.size() &&
                                        visibleItems.get(i + 1).getClass() == CollapsedItems.class){
                                    visibleItems.remove(i + 1);
                                }
                                Mixtape[] mixtapesForName = items.get(header);
                                // Example: header at 0 with a preview at 1 and five mixtapes; the
                                // preview is removed and the five mixtapes fill positions 1 to 5,
                                // pushing later sections down by four.
                                visibleItems.addAll(i + 1,Arrays.asList(mixtapesForName));
                            }else{
                                // Collapsing: every consecutive Mixtape row after the header is
                                // removed, stopping at the first non-Mixtape entry, which is the
                                // next section's header or the end of the list.
                                header.collapsed = true;
                                int checkPosition = i;
                                //remove all items
                                while (true){
                                    if(checkPosition + 1 < visibleItems.size() &&
                                            visibleItems.get(checkPosition + 1).getClass() == Mixtape.class){
                                        // Removing at checkPosition + 1 each time shifts the next
                                        // row into that slot, so the index never advances.
                                        // Example: header at 3 with rows 4 to 8 removes five times
                                        // at 4.
                                        visibleItems.remove(checkPosition + 1);
                                    }else{
                                        break;
                                    }
                                }
                                // Puts the preview row back directly after the header at index i.
                                addItemsForName(name,items,i);
                            }
                            break;
                        }
                    }
                }
                // The whole list is redrawn, which also rebinds the header so its button text
                // matches the new collapsed state.
                notifyDataSetChanged();
            }
        }
        /**
         * Shared by both holder types; itemPosition is the holder's adapter position and is
         * resolved against the current visibleItems.
         */
        private MixtapeViewHolder.MixtapeViewHolderClickListener mixtapeViewHolderClickListener = new MixtapeViewHolder.MixtapeViewHolderClickListener() {
            @Override
            public void onMixtapeViewHolderClick(View v, int itemPosition) {
                //handle click here
                Object selectedObject = visibleItems.get(itemPosition);
                if(selectedObject.getClass() == CollapsedItems.class){
                    if(mMixtapeClickListener != null){
                        // A preview row reports the tapped cover view: cover2 maps to mixtape2,
                        // cover3 to mixtape3, and anything else, including R.id.cover, to
                        // mixtape1.
                        if(v.getId() == R.id.cover2){
                            mMixtapeClickListener.onMixtapeClick(v,((CollapsedItems) selectedObject).mixtape2,false);
                        }else if(v.getId() == R.id.cover3){
                            mMixtapeClickListener.onMixtapeClick(v,((CollapsedItems) selectedObject).mixtape3,false);
                        }else{
                            mMixtapeClickListener.onMixtapeClick(v,((CollapsedItems) selectedObject).mixtape1,false);
                        }
                    }
                }else{
                    if(mMixtapeClickListener != null && items != null){
                        // Any row other than a preview row is cast to Mixtape; headers never reach
                        // here because their holder has no mixtape click listener.
                        Mixtape mixtape = (Mixtape) visibleItems.get(itemPosition);
                        mMixtapeClickListener.onMixtapeClick(v,mixtape,false);
                    }
                }
            }
        };
        /**
         * HashMap iteration order is not predictable, so sections are added by name in a fixed
         * order; for each key whose name matches, the header and then its rows are appended.
         */
        private void addHeaderByName(String name,HashMap<HeaderGridItem,Mixtape[]> items){
            for(HeaderGridItem item : items.keySet()){
                if(item.name.equals(name)){
                    visibleItems.add(item);
                    // Records the header's position in visibleItems at the time it is added.
                    item.index = visibleItems.size() - 1;
                    Mixtape[] mixtapes = items.get(item);
                    if(mixtapes != null){
                        // A collapsed section shows one preview row built from its first three
                        // mixtapes, padded with nulls. Example: two mixtapes give
                        // CollapsedItems(m0, m1, null); an empty array adds no row, so only the
                        // header appears.
                        if(item.collapsed){
                            CollapsedItems collapsedItem = null;
                            if(mixtapes.length > 2){
                                collapsedItem = new CollapsedItems(mixtapes[0],mixtapes[1],mixtapes[2]);
                            }else if(mixtapes.length > 1){
                                collapsedItem = new CollapsedItems(mixtapes[0],mixtapes[1],null);
                            }else if(mixtapes.length == 1){
                                collapsedItem = new CollapsedItems(mixtapes[0],null,null);
                            }
                            if(collapsedItem != null){
                                visibleItems.add(collapsedItem);
                            }
                        }else{
                            // An expanded section lists every mixtape as its own ITEM row.
                            visibleItems.addAll(Arrays.asList(items.get(item)));
                        }
                        continue;
                    }
                }
            }
        }
        /**
         * Builds the same preview row as the collapsed branch of addHeaderByName, but inserts it
         * after the given header index instead of appending at the end.
         */
        private void addItemsForName(String name,HashMap<HeaderGridItem,Mixtape[]> items,int headerIndex){
            for(HeaderGridItem item : items.keySet()){
                if(item.name.equals(name)){
                    Mixtape[] mixtapes = items.get(item);
                    if(mixtapes != null){
                        CollapsedItems collapsedItem = null;
                        if(mixtapes.length > 2){
                            collapsedItem = new CollapsedItems(mixtapes[0],mixtapes[1],mixtapes[2]);
                        }else if(mixtapes.length > 1){
                            collapsedItem = new CollapsedItems(mixtapes[0],mixtapes[1],null);
                        }else if(mixtapes.length == 1){
                            collapsedItem = new CollapsedItems(mixtapes[0],null,null);
                        }
                        if(collapsedItem != null){
                            visibleItems.add(headerIndex + 1,collapsedItem);
                            headerIndex++;
                        }
                    }
                    continue;
                }
            }
        }
        public HashMap<HeaderGridItem,Mixtape[]> getItems(){
            return this.items;
        }
        /**
         * Replaces all data and rebuilds visibleItems from scratch in the fixed section order; a
         * null map leaves an empty list, so the grid shows nothing.
         */
        public void addItems(HashMap<HeaderGridItem,Mixtape[]> items){
            this.items = items;
            visibleItems = new ArrayList<Object>();
            if(items != null){
                addHeaderByName("today",items);
                addHeaderByName("month", items);
                addHeaderByName("all_time", items);
            }
            notifyDataSetChanged();
        }
        @Override
        public int getItemViewType(int position) {
            // Classes are compared exactly, so any entry that is neither a HeaderGridItem nor a
            // CollapsedItems is treated as a Mixtape card.
            Object object = visibleItems.get(position);
            if(object.getClass() == HeaderGridItem.class){
                return HEADER;
            }else if(object.getClass() == CollapsedItems.class){
                return COLLAPSED_ITEMS;
            }else{
                return ITEM;
            }
        }
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            RecyclerView.ViewHolder viewHolder = null;
            // Card and preview holders get the shared click listener; headers use the adapter
            // itself as their button's click listener, set during binding.
            if(i == ITEM){
                View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.layout_mixtape_item,viewGroup,false);
                viewHolder = new MixtapeViewHolder(view);
                ((MixtapeViewHolder)viewHolder).mMixtapeViewHolderClickListener = this.mixtapeViewHolderClickListener;
            }else if(i == COLLAPSED_ITEMS){
                View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.layout_mixtape_item_small,viewGroup,false);
                viewHolder = new SmallMixtapeHolder(view);
                ((SmallMixtapeHolder)viewHolder).mMixtapeViewHolderClickListener = this.mixtapeViewHolderClickListener;
            }else{
                // HEADER is the only remaining type and gets its own layout with a title and
                // toggle button.
                View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.layout_mixtape_group_header,viewGroup,false);
                viewHolder = new MixtapeHeaderHolder(view);
            }
            return  viewHolder;
        }
        private void bindNormalMixtape(final MixtapeViewHolder holder,Mixtape mixtape){
            holder.mTitleTextView.setText(mixtape.title);
            holder.mReleasedDateTextView.setVisibility(View.GONE);
            holder.mArtistNameTextView.setText(mixtape.getArtistsText());
            // Dark default background for the info strip; it is replaced by the palette colour
            // once the cover has loaded.
            holder.mMixtapeInfoLayout.setBackgroundColor(Color.rgb(32, 32, 32));
            // Transition names are unique per mixtape through uiId, so a shared-element transition
            // can find this cover.
            ViewCompat.setTransitionName(holder.mCoverImageView, "DetailsView.image" + mixtape.uiId);
            ImageLoader.getInstance().displayImage(mixtape.covers.medium, holder.mCoverImageView, options,new ImageLoadingListener() {
                @Override
                public void onLoadingStarted(String s, View view) {

                }

                @Override
                public void onLoadingFailed(String s, View view, FailReason failReason) {

                }

                @Override
                public void onLoadingComplete(String s, View view, Bitmap bitmap) {
                    // The info strip is a sibling of the cover, reached through the cover's
                    // parent, and is tagged with the image URL so a late palette result can check
                    // that it still belongs to this cover.
                    View infoView = ((View)view.getParent()).findViewById(R.id.mixtape_info);
                    infoView.setTag(s);
                    // The listener holds only a weak reference to the strip, so a pending palette
                    // does not keep a discarded view alive.
                    PaletteCache.updatePalette(s, bitmap, new MixtapePaletteAsyncListener(s,new WeakReference<View>(infoView)));
                }

                @Override
                public void onLoadingCancelled(String s, View view) {

                }
            });
        }
        private void bindSmallMixtape(final SmallMixtapeHolder holder,CollapsedItems items){
            // Each of the three preview slots is shown only when its mixtape exists and hidden
            // with GONE otherwise; every slot is reset on each bind because holders are recycled.
            if(items.mixtape1 != null){
                holder.mCover1.setVisibility(View.VISIBLE);
                ViewCompat.setTransitionName(holder.mCover1, "DetailsView.image" + items.mixtape1.uiId);
                ImageLoader.getInstance().displayImage(items.mixtape1.covers.medium, holder.mCover1, options);
            }else {
                holder.mCover1.setVisibility(View.GONE);
            }

            if(items.mixtape2 != null){
                holder.mCover2.setVisibility(View.VISIBLE);
                ViewCompat.setTransitionName(holder.mCover2, "DetailsView.image" + items.mixtape2.uiId);
                ImageLoader.getInstance().displayImage(items.mixtape2.covers.medium, holder.mCover2, options);
            }else {
                holder.mCover2.setVisibility(View.GONE);
            }

            if(items.mixtape3 != null){
                holder.mCover3.setVisibility(View.VISIBLE);
                ViewCompat.setTransitionName(holder.mCover3, "DetailsView.image" + items.mixtape3.uiId);
                ImageLoader.getInstance().displayImage(items.mixtape3.covers.medium, holder.mCover3, options);
            }else {
                holder.mCover3.setVisibility(View.GONE);
            }
        }
        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
            int type = getItemViewType(i);
            if(type == ITEM){
                final Mixtape mixtape = (Mixtape)visibleItems.get(i);
                MixtapeViewHolder holder = (MixtapeViewHolder)viewHolder;
                bindNormalMixtape(holder,mixtape);
                if(holder.card != null){
                    RecyclerView.LayoutParams cardParam = (RecyclerView.LayoutParams)holder.card.getLayoutParams();
                    // Even positions get a left margin equal to the bottom margin and odd
                    // positions get none, with positions counted over visibleItems including
                    // headers. Example: mixtapes at 1 and 2 get left margins 0 and bottomMargin.
                    cardParam.setMargins((i % 2) == 0 ? cardParam.bottomMargin : 0,0,0,cardParam.bottomMargin);
                }
            }else if(type == COLLAPSED_ITEMS){
                CollapsedItems collapsedItems = (CollapsedItems)visibleItems.get(i);
                bindSmallMixtape((SmallMixtapeHolder)viewHolder,collapsedItems);
            }else{
                HeaderGridItem headerGridItem = (HeaderGridItem)visibleItems.get(i);
                MixtapeHeaderHolder holder = (MixtapeHeaderHolder)viewHolder;
                holder.mButton.setTag(headerGridItem.name);
                holder.mButton.setOnClickListener(this);
                //set and check collapsed
                String title = headerGridItem.name.equals("today") ? getResources().getString(R.string.title_today) : "";
                title = headerGridItem.name.equals("month") ? getResources().getString(R.string.title_month) : title;
                title = headerGridItem.name.equals("all_time") ? getResources().getString(R.string.title_all_time) : title;
                holder.mTitle.setText(title);
                // The button text reflects the state a click would leave: expanded sections offer
                // "See Less", collapsed ones "See More".
                if(!headerGridItem.collapsed){
                    holder.mButton.setText("See Less");
                }else{
                    holder.mButton.setText("See More");
                }
            }
        }

        @Override
        public int getItemCount() {
            return visibleItems.size();
        }

        class MixtapeHeaderHolder extends RecyclerView.ViewHolder{

            TextView mTitle;
            Button mButton;

            public MixtapeHeaderHolder(View itemView) {
                super(itemView);
                mTitle = (TextView)itemView.findViewById(R.id.title_text);
                mButton = (Button) itemView.findViewById(R.id.see_more_btn);
            }

        }

        /**
         * All three covers share one click handler, which forwards the tapped view and the
         * holder's position to the adapter's listener.
         */
        class SmallMixtapeHolder extends RecyclerView.ViewHolder implements  View.OnClickListener{
            SquareImageView mCover1;
            SquareImageView mCover2;
            SquareImageView mCover3;
            public MixtapeViewHolder.MixtapeViewHolderClickListener mMixtapeViewHolderClickListener;
            public SmallMixtapeHolder(View itemView) {
                super(itemView);
                mCover1 = (SquareImageView)itemView.findViewById(R.id.cover);
                mCover2 = (SquareImageView)itemView.findViewById(R.id.cover2);
                mCover3 = (SquareImageView)itemView.findViewById(R.id.cover3);
                mCover3.setOnClickListener(this);
                mCover2.setOnClickListener(this);
                mCover1.setOnClickListener(this);
            }

            @Override
            public void onClick(View view) {
                if(mMixtapeViewHolderClickListener != null){
                    mMixtapeViewHolderClickListener.onMixtapeViewHolderClick(view,getPosition());
                }
            }
        }
        class MixtapePaletteAsyncListener implements PaletteCache.OnPaletteRecievedListener {

            WeakReference<View> view;
            String imageUrl;

            protected MixtapePaletteAsyncListener(String imageUrl,WeakReference<View> view) {
                this.view = view;
                this.imageUrl = imageUrl;
            }

            @Override
            public void onPaletteSwatchReady(Palette.Swatch swatch) {
                View movedView = view.get();
                if(movedView != null){
                    // Recolours only when the strip's tag still equals the URL this palette was
                    // built for; a recycled strip bound to another cover has a different tag and
                    // is left unchanged.
                    if(movedView.getTag().toString().equals(imageUrl)){
                        TextView title = (TextView)movedView.findViewById(R.id.title);
                        TextView artist = (TextView)movedView.findViewById(R.id.artist);
                        title.setTextColor(Color.WHITE);
                        artist.setTextColor(Color.WHITE);
                        movedView.setBackgroundColor(swatch.getRgb());
                    }
                }
            }
        }

    }

}
