/*
 * Backs one row of up to three popular items, shown as left, middle and right slots. update
 * replaces the list and notifies bindings. The slot getters read indexes 0, 1 and 2 and fall back
 * to null, an empty string or a click that does nothing when the list is shorter. The
 * PopularFilter passed with each call decides the behaviour: for TRENDING_SONGS a slot click plays
 * that item's song, and for any other filter it opens mixtape details. The header and see-more
 * clicks open the matching see-more screen, with the three cover views as shared elements.
 */
package com.syveza.syveza_android_app.features.explore.popular;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.BaseObservable;
import androidx.fragment.app.Fragment;

import com.syveza.syveza_android_app.PlayMusicListener;
import com.syveza.syveza_android_app.R;
import com.syveza.syveza_android_app.ViewModel;
import com.syveza.syveza_android_app.features.mixtapedetails.MixtapeDetailsFragment;
import com.syveza.syveza_android_app.utils.NavigationHelper;
import com.syveza.syveza_android_app.utils.StringHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class PopularGroupViewModel extends BaseObservable implements ViewModel<List<PopularItemDataModel>> {
    /**
     * Always the same list instance: update copies entries into it with addAll, so later changes
     * to the caller's list do not show here.
     */
    private List<PopularItemDataModel> data = new ArrayList<>();
    private final StringHelper stringHelper;
    private final NavigationHelper navigationHelper;
    private final PlayMusicListener playMusicListener;

    public PopularGroupViewModel(NavigationHelper navigationHelper, StringHelper stringHelper,
                                 PlayMusicListener playMusicListener) {
        this.navigationHelper = navigationHelper;
        this.stringHelper = stringHelper;
        this.playMusicListener = playMusicListener;
    }

    /**
     * Returns null rather than throwing on a short list. The middle and right getters use
     * thresholds 1 and 2, so a two-item list gives null for the right slot only.
     */
    @Nullable
    private PopularItemDataModel getLeftItem() {
        if (data.size() > 0) {
            return data.get(0);
        }

        return null;
    }

    @Nullable
    private PopularItemDataModel getMiddleItem() {
        if (data.size() > 1) {
            return data.get(1);
        }

        return null;
    }

    @Nullable
    private PopularItemDataModel getRightItem() {
        if (data.size() > 2) {
            return data.get(2);
        }

        return null;
    }

    /**
     * Only the filter's title resource is used, so the same model can label any row.
     */
    public String getGroupNameFromFilter(PopularFilter popularFilter) {
        return stringHelper.getString(popularFilter.getStringResource());
    }

    public String getLeftItemCoverUrl() {
        if (getLeftItem() != null) {
            return getLeftItem().getCoverUrl();
        }

        return "";
    }

    /**
     * Example: filter MONTH and a left item with id 42 give "MixtapeCoverTransitionMONTH42".
     * Because the filter name is included, the names stay distinct when the same mixtape appears
     * in several rows.
     */
    public String getLeftItemTransitionName(PopularFilter popularFilter) {
        if (getLeftItem() != null) {
            return "MixtapeCoverTransition" + popularFilter.name() + getLeftItem().getId();
        }

        // An empty slot gets an empty transition name, just as its cover URL is empty.
        return "";
    }

    public String getMiddleItemCoverUrl() {
        if (getMiddleItem() != null) {
            return getMiddleItem().getCoverUrl();
        }

        return "";
    }

    public String getMiddleItemTransitionName(PopularFilter popularFilter) {
        if (getMiddleItem() != null) {
            return "MixtapeCoverTransition" + popularFilter.name() + getMiddleItem().getId();
        }

        return "";
    }

    public String getRightItemCoverUrl() {
        if (getRightItem() != null) {
            return getRightItem().getCoverUrl();
        }

        return "";
    }

    public String getRightItemTransitionName(PopularFilter popularFilter) {
        if (getRightItem() != null) {
            return "MixtapeCoverTransition" + popularFilter.name() + getRightItem().getId();
        }

        return "";
    }

    /**
     * The views are added in the order left, middle, right and looked up by id under parentView. A
     * view that does not contain the three cover images makes findViewById add null entries.
     */
    public List<View> getSharedElementsFromView(View parentView) {
        List<View> sharedElements = new ArrayList<>();
        sharedElements.add(parentView.findViewById(R.id.imageview_popular_leftmixtape));
        sharedElements.add(parentView.findViewById(R.id.imageview_popular_middlemixtape));
        sharedElements.add(parentView.findViewById(R.id.imageview_popular_rightmixtape));

        return sharedElements;
    }

    @Override
    public boolean hasData() {
        return !data.isEmpty();
    }

    public boolean isCrossFade() {
        return true;
    }

    /**
     * The clicked card itself is searched for the cover images, while onSeeMoreClick searches the
     * clicked view's parent.
     */
    public void onCardViewClicked(View view, PopularFilter popularFilter) {
        Fragment fragmentToReplaceWith =
                popularFilter == PopularFilter.TRENDING_SONGS
                        ? SeeMoreTrendingSongsFragment.newInstance()
                        : SeeMorePopularMixtapesFragment.newInstance(popularFilter);

        navigationHelper.replaceWithFragment(fragmentToReplaceWith, getSharedElementsFromView(view));
    }

    /**
     * Nothing happens when the slot is empty. Otherwise the clicked view is the single shared
     * element, so the details screen animates from that cover.
     */
    public void onLeftItemClick(View view, PopularFilter filter) {
        if (getLeftItem() != null) {
            if (filter != PopularFilter.TRENDING_SONGS) {
                MixtapeDetailsFragment detailsFragment = MixtapeDetailsFragment.newInstance(getLeftItem().getId(), filter);
                navigationHelper.replaceWithFragment(detailsFragment, Collections.singletonList(view));
            } else {
                // For trending songs the slot's song is handed to the player instead of opening a
                // details screen.
                playMusicListener.onPlaySong(getLeftItem().getSong());
            }
        }
    }

    /**
     * Same rules as onLeftItemClick, for index 1.
     */
    public void onMiddleItemClick(View view, PopularFilter filter) {
        if (getMiddleItem() != null) {
            if (filter != PopularFilter.TRENDING_SONGS) {
                MixtapeDetailsFragment detailsFragment = MixtapeDetailsFragment.newInstance(getMiddleItem().getId(), filter);
                navigationHelper.replaceWithFragment(detailsFragment, Collections.singletonList(view));
            } else {
                playMusicListener.onPlaySong(getMiddleItem().getSong());
            }
        }
    }

    /**
     * Same rules as onLeftItemClick, for index 2.
     */
    public void onRightItemClick(View view, PopularFilter filter) {
        if (getRightItem() != null) {
            if (filter != PopularFilter.TRENDING_SONGS) {
                MixtapeDetailsFragment detailsFragment = MixtapeDetailsFragment.newInstance(getRightItem().getId(), filter);
                navigationHelper.replaceWithFragment(detailsFragment, Collections.singletonList(view));
            } else {
                playMusicListener.onPlaySong(getRightItem().getSong());
            }
        }
    }

    public void onSeeMoreClick(View view, PopularFilter filter) {
        // The cover images are searched in the see-more view's parent, not in the see-more view
        // itself.
        ViewGroup parentView = (ViewGroup) view.getParent();
        Fragment fragmentToReplaceWith =
                filter == PopularFilter.TRENDING_SONGS
                        ? SeeMoreTrendingSongsFragment.newInstance()
                        : SeeMorePopularMixtapesFragment.newInstance(filter);

        navigationHelper.replaceWithFragment(fragmentToReplaceWith, getSharedElementsFromView(parentView));
    }

    @Override
    public void update(List<PopularItemDataModel> dataModel) {
        // clear followed by addAll replaces the contents, so an empty list returns the row to the
        // no-data state. notifyChange makes every bound getter be read again.
        data.clear();
        data.addAll(dataModel);
        notifyChange();
    }
}
