/*
 * Feeds a RecyclerView with mixtape rows and can add a trailing loading row for paging. The items
 * list holds the data. mFooterPosition is -1 when there is no footer; otherwise it holds the
 * loading row's index. getItemCount adds one row for the footer, and getItemViewType picks the
 * loading type only at that index. addFooter fixes the index at the current item count, so the
 * footer stays last only if no items are appended while it is shown.
 */
package com.syveza.syveza_android_app.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.syveza.syveza_android_app.R;
import com.syveza.syveza_android_app.databinding.LayoutMixtapeItemBinding;
import com.syveza.syveza_android_app.features.explore.LoadingViewHolder;
import com.syveza.syveza_android_app.features.explore.mixtapes.OnMixtapeClickListener;
import com.syveza.syveza_android_app.features.explore.popular.PopularFilter;
import com.syveza.syveza_android_app.model.mixtapes.Mixtape;
import com.syveza.syveza_android_app.utils.DateTimeUtils;
import com.syveza.syveza_android_app.utils.StringHelper;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class MixtapeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
{
    private static final int VIEW_TYPE_MIXTAPE = 0;
    /**
     * Only equality with the position's type matters; the two constants just have to differ.
     */
    private static final int VIEW_TYPE_LOADING = 2;

    /**
     * Read on every bind, so a change affects only rows that are bound afterwards.
     */
    public boolean showReleasedDate;
    private StringHelper stringHelper;
    private OnMixtapeClickListener onMixtapeClickListener;
    /**
     * When set, its name becomes part of each cover's transition name. This keeps the names
     * distinct when the same mixtape appears under different filters.
     */
    private PopularFilter popularFilter;
    private int mFooterPosition;

    @NonNull
    private List<Mixtape> items = new ArrayList<>();

    public MixtapeAdapter(OnMixtapeClickListener onMixtapeClickListener, StringHelper stringHelper)
    {
        // Delegates with a null filter, so transition names fall back to the mixtape id alone.
        this(onMixtapeClickListener, stringHelper, null);
    }

    public MixtapeAdapter(OnMixtapeClickListener onMixtapeClickListener, StringHelper stringHelper, PopularFilter popularFilter)
    {
        super();
        this.onMixtapeClickListener = onMixtapeClickListener;
        this.showReleasedDate = false;
        this.mFooterPosition = -1;
        this.stringHelper = stringHelper;
        this.popularFilter = popularFilter;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position)
    {
        int viewType = getItemViewType(position);
        // Footer rows get no binding; the loading view is shown as inflated.
        if (viewType == VIEW_TYPE_MIXTAPE && position >= 0)
        {
            MixtapeItemViewHolder mixtapeHolder = (MixtapeItemViewHolder)holder;
            mixtapeHolder.update(items.get(position), showReleasedDate);
        }
    }

    @Override
    public int getItemCount()
    {
        if(this.mFooterPosition == -1)
        {
            return items.size();
        }
        // One extra row for the loading footer, beyond the mixtape count.
        return items.size() + 1;
    }

    @Override
    public long getItemId(int position) {
        return items.get(position).id;
    }

    @Override
    public int getItemViewType(int position)
    {
        if (position == mFooterPosition)
        {
            return VIEW_TYPE_LOADING;
        } else
        {
            return VIEW_TYPE_MIXTAPE;
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType)
    {
        // Stays null only for an unknown view type; both constants are handled below.
        RecyclerView.ViewHolder viewHolder = null;
        if (viewType == VIEW_TYPE_LOADING)
        {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_item_loading, parent, false);
            viewHolder = new LoadingViewHolder(view);
        } else if (viewType == VIEW_TYPE_MIXTAPE)
        {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_mixtape_item, parent, false);
            viewHolder = new MixtapeAdapter.MixtapeItemViewHolder(view, onMixtapeClickListener);
        }
        return viewHolder;
    }

    /**
     * Replaces the whole list and refreshes every row. The footer index is not touched here.
     */
    public void addMixtapes(List<Mixtape> mixtapes) {
        items.clear();
        items.addAll(mixtapes);
        notifyDataSetChanged();
    }

    public void addMixtapesToEnd(List<Mixtape> mixtapes)
    {
        // The old size is the first new row. For example, with 20 items and 10 more added, rows 20
        // to 29 are reported as inserted.
        int positionStart = items.size();
        items.addAll(mixtapes);
        notifyItemRangeInserted(positionStart, mixtapes.size());
    }

    public void clear() {
        items.clear();
        notifyDataSetChanged();
    }

    public void addFooter()
    {
        // With no footer, getItemCount equals items.size(). So with 20 items the footer sits at
        // index 20 and the count becomes 21.
        mFooterPosition = getItemCount();
        notifyItemInserted(mFooterPosition);
    }

    public boolean hasFooter()
    {
        return mFooterPosition != -1;
    }

    public void removeFooter()
    {
        // The index is saved and the footer cleared before notifying, so getItemCount already
        // excludes the removed row. With no footer shown there is no row to report.
        int position = mFooterPosition;
        mFooterPosition = -1;
        if (position != -1)
        {
            notifyItemRemoved(position);
        }
    }


    /**
     * Caches the bound views for one row. update rebinds all of its content each time the row is
     * reused.
     */
    public class MixtapeItemViewHolder extends RecyclerView.ViewHolder
    {
        LayoutMixtapeItemBinding binding;
        private OnMixtapeClickListener mixtapeClickListener;
        TextView mixtapeTitleText;
        TextView mixtapeArtistText;
        TextView releasedDateText;
        ImageView coverImage;
        ViewGroup mixtapeInfoLayout;

        public MixtapeItemViewHolder(View view, OnMixtapeClickListener onMixtapeClickListener)
        {
            super(view);
            this.binding = LayoutMixtapeItemBinding.bind(view);
            this.mixtapeClickListener = onMixtapeClickListener;
            this.mixtapeTitleText = binding.title;
            this.mixtapeArtistText = binding.artist;
            this.releasedDateText = binding.releasedAt;
            this.coverImage = binding.cover;
            this.mixtapeInfoLayout = binding.mixtapeInfo;
        }

        public void update(Mixtape mixtape, boolean showReleasedDate)
        {
            this.mixtapeTitleText.setText(mixtape.title);
            this.mixtapeArtistText.setText(mixtape.getArtistsText());

            // GONE removes the date's space from the row when the flag is off.
            this.releasedDateText.setVisibility(showReleasedDate ? View.VISIBLE : View.GONE);

            if(showReleasedDate) {
                Date releasedAt = mixtape.released_at;
                if (releasedAt != null)
                {
                    String releasedDateString;

                    String monthString = DateTimeUtils.abbreviatedMonthFromDate(releasedAt);
                    String dateFormat;

                    // "May" is already a full month name, so it gets no trailing period. This
                    // gives "May 5" but "Jan. 5".
                    if(monthString.equals("May"))
                    {
                        dateFormat = "%s %d";
                    }
                    else
                    {
                        dateFormat = "%s. %d";
                    }

                    // Locale.ENGLISH keeps the day digits in the same form whatever the device
                    // locale is.
                    releasedDateString = String.format(Locale.ENGLISH, dateFormat, monthString, DateTimeUtils.getDayFromDate(mixtape.released_at));
                    this.releasedDateText.setText(releasedDateString);
                    this.releasedDateText.setVisibility(View.VISIBLE);
                }
                else
                {
                    // INVISIBLE keeps the date's space when a mixtape has no release date, so rows
                    // stay aligned with dated ones.
                    releasedDateText.setVisibility(View.INVISIBLE);
                }
            }

            // The listener is set again on each bind, so it captures the mixtape now shown in this
            // recycled row.
            itemView.setOnClickListener((view) -> {
                if (mixtapeClickListener != null)
                {
                    mixtapeClickListener.onMixtapeClick(view, mixtape, false);
                }
            });

            if(popularFilter != null)
            {
                // For example, a mixtape with id 42 and no filter gets "MixtapeCoverTransition42".
                // With a filter, the filter's name goes before the id.
                ViewCompat.setTransitionName(coverImage, "MixtapeCoverTransition" + popularFilter.name() + mixtape.id);
            }
            else
            {
                ViewCompat.setTransitionName(coverImage, "MixtapeCoverTransition" + mixtape.id);
            }

            // Loads the large cover with a cross-fade and scales it to fit inside the view.
            String imageUrl = mixtape.covers.large;
            Glide.with(itemView.getContext())
                    .load(imageUrl)
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .fitCenter()
                    .into(coverImage);
        }
    }
}
