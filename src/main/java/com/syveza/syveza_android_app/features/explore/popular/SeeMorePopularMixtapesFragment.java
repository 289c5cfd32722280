/*
 * Shows a two-column grid of popular mixtapes for the one PopularFilter passed in the arguments.
 * onCreate injects dependencies, reads the filter and creates the adapter. onCreateView inflates
 * the layout, and setUp wires up the toolbar, grid and adapter. onViewCreated postpones the enter
 * transition and runs the filtered interactor. onResponse fills the adapter and starts the
 * transition after the next layout, while onError and onNoConnection start it right away. A click
 * on a mixtape opens its details screen with the cover as the shared element.
 */
package com.syveza.syveza_android_app.features.explore.popular;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.syveza.syveza_android_app.R;
import com.syveza.syveza_android_app.SyvezaApplication;
import com.syveza.syveza_android_app.adapters.MixtapeAdapter;
import com.syveza.syveza_android_app.core.interactor.InteractorCallback;
import com.syveza.syveza_android_app.core.interactor.PopularMixtapesFilteredInteractor;
import com.syveza.syveza_android_app.databinding.FragmentSeeMoreBinding;
import com.syveza.syveza_android_app.di.ViewModule;
import com.syveza.syveza_android_app.features.explore.mixtapes.MediaGridDividerDecoration;
import com.syveza.syveza_android_app.features.explore.mixtapes.OnMixtapeClickListener;
import com.syveza.syveza_android_app.features.mixtapedetails.MixtapeDetailsFragment;
import com.syveza.syveza_android_app.model.mixtapes.Mixtape;
import com.syveza.syveza_android_app.shared.NavigationCallbacks;
import com.syveza.syveza_android_app.utils.NavigationHelper;
import com.syveza.syveza_android_app.utils.StringHelper;

import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import timber.log.Timber;

public class SeeMorePopularMixtapesFragment extends Fragment implements OnMixtapeClickListener,
        InteractorCallback<List<Mixtape>> {
    /**
     * Arguments key under which newInstance stores the filter and onCreate reads it back.
     */
    private static final String KEY_POPULAR_FILTER = "popular_filter";
    /**
     * Number of grid columns passed to the GridLayoutManager.
     */
    public static final int SPAN_COUNT = 2;

    @Inject
    PopularMixtapesFilteredInteractor popularMixtapesInteractor;

    @Inject
    StringHelper stringHelper;

    @Inject
    NavigationHelper navigationHelper;

    Toolbar toolbar;

    RecyclerView recyclerView;

    private FragmentSeeMoreBinding binding;
    private MixtapeAdapter mixtapeAdapter;
    private NavigationCallbacks navigationCallbacks;
    private PopularFilter popularFilter;
    private GridLayoutManager gridLayoutManager;

    /**
     * The filter travels in the arguments Bundle, so it is still there when the system recreates
     * the fragment through its no-argument constructor.
     */
    public static SeeMorePopularMixtapesFragment newInstance(PopularFilter filter) {
        SeeMorePopularMixtapesFragment fragment = new SeeMorePopularMixtapesFragment();
        Bundle args = new Bundle();
        args.putSerializable(KEY_POPULAR_FILTER, filter);
        fragment.setArguments(args);

        return fragment;
    }

    /**
     * Needs popularFilter, stringHelper, navigationCallbacks and mixtapeAdapter from onAttach and
     * onCreate, and the toolbar and recyclerView set in onCreateView just before it runs.
     */
    private void setUp() {
        toolbar.setTitle(popularFilter.getStringResource());
        // The filter title is resolved to text here because it is inserted into the formatted
        // screen title below.
        String filterName = stringHelper.getString(popularFilter.getStringResource());

        // popular_fragment_title is formatted with the filter's title as its argument; for MONTH
        // that argument is the title_month string.
        navigationCallbacks.bindNavigation(
                toolbar,
                stringHelper.getString(R.string.popular_fragment_title, filterName),
                true,
                true,
                true);

        // A new layout manager is made for each new RecyclerView, because onCreateView inflates
        // fresh views every time.
        gridLayoutManager = new GridLayoutManager(getActivity(), SPAN_COUNT);
        recyclerView.setLayoutManager(gridLayoutManager);

        // The release date is turned off on the adapter before it is attached to the grid.
        mixtapeAdapter.showReleasedDate = false;
        recyclerView.setAdapter(mixtapeAdapter);
        recyclerView.addItemDecoration(new MediaGridDividerDecoration(getContext()));
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // Checked at attach time, so setUp can call bindNavigation without a null check.
        if (context instanceof NavigationCallbacks) {
            this.navigationCallbacks = (NavigationCallbacks) context;
        } else {
            throw new RuntimeException(context.toString() + " must implement NavigationCallbacks");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ((SyvezaApplication) getActivity().getApplication())
                .getAppComponent()
                .plus(new ViewModule(getActivity()))
                .inject(this);

        // Arguments exist whenever the fragment comes from newInstance, which always sets them.
        if (getArguments() != null) {
            popularFilter = (PopularFilter) getArguments().getSerializable(KEY_POPULAR_FILTER);
        }

        // Created once per fragment instance, with this fragment as the click listener and the
        // filter passed along.
        mixtapeAdapter = new MixtapeAdapter(this, stringHelper, popularFilter);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {

        binding = FragmentSeeMoreBinding.inflate(getLayoutInflater());
        toolbar = binding.toolbarSearchSeemore;
        recyclerView = binding.recyclerviewSearchSeemore;
        setUp();

        return  binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared together with the view; it is reassigned on the next onCreateView.
        binding = null;
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onError(@NonNull Throwable error) {
        Timber.e(error);
        // The transition starts even on failure, so the screen is not held back indefinitely.
        startPostponedEnterTransition();
    }

    @Override
    public void onMixtapeClick(View mixtapeView, Mixtape mixtape, boolean needsActionDialog) {
        // The details screen gets the mixtape id and this screen's filter; needsActionDialog is
        // not used here.
        MixtapeDetailsFragment fragment = MixtapeDetailsFragment.newInstance(mixtape.id, popularFilter);
        // Only the cover image inside the clicked item is shared with the details screen.
        ImageView coverView = mixtapeView.findViewById(R.id.cover);
        navigationHelper.replaceWithFragment(fragment, Collections.singletonList(coverView));
    }

    @Override
    public void onNoConnection(@Nullable Context context) {
        // Unlike onError, this path shows the user a short message before releasing the
        // transition.
        Toast.makeText(requireContext(), R.string.no_connection, Toast.LENGTH_SHORT).show();
        startPostponedEnterTransition();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The enter transition is held until the grid is laid out in onResponse or until
        // onNoConnection or onError. The filter must be set on the interactor before execute.
        postponeEnterTransition();
        popularMixtapesInteractor.setPopularFilter(popularFilter);
        popularMixtapesInteractor.execute(this, requireContext());
    }

    @Override
    public void onResponse(List<Mixtape> dataModel) {
        mixtapeAdapter.addMixtapes(dataModel);
        // Waits for the grid's next layout pass, so the item views exist before the transition
        // starts.
        recyclerView.getViewTreeObserver()
                .addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        // The listener removes itself first, so startPostponedEnterTransition runs
                        // only once.
                        recyclerView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        startPostponedEnterTransition();
                    }
                });
    }
}
