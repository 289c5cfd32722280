/*
 * Shows the popular groups screen. onCreate runs dependency injection and builds a
 * PopularViewModel. onViewCreated then either binds straight away, when the view model already
 * holds data, or runs PopularInteractor with this fragment as its callback. The interactor answers
 * through onResponse, onError or onNoConnection, and each of these paths, plus the cached-data
 * path, ends by telling the parent fragment that its postponed transition may start. onAttach
 * requires the host context to be a PlayMusicListener and the parent fragment to be a
 * PostponedTransitionReadyListener.
 */
package com.syveza.syveza_android_app.features.explore.popular;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.syveza.syveza_android_app.PlayMusicListener;
import com.syveza.syveza_android_app.SyvezaApplication;
import com.syveza.syveza_android_app.core.interactor.InteractorCallback;
import com.syveza.syveza_android_app.core.interactor.PopularInteractor;
import com.syveza.syveza_android_app.databinding.FragmentPopularBinding;
import com.syveza.syveza_android_app.di.ViewModule;
import com.syveza.syveza_android_app.features.explore.PostponedTransitionReadyListener;
import com.syveza.syveza_android_app.utils.AppPrefs;
import com.syveza.syveza_android_app.utils.NavigationHelper;
import com.syveza.syveza_android_app.utils.StringHelper;

import javax.inject.Inject;

import timber.log.Timber;

public class PopularFragment extends Fragment implements InteractorCallback<PopularDataModel> {
    @Inject
    PopularInteractor popularInteractor;

    @Inject
    StringHelper stringHelper;

    @Inject
    NavigationHelper navigationHelper;

    @Inject
    AppPrefs appPrefs;

    private FragmentPopularBinding binding;
    private PostponedTransitionReadyListener postponedTransitionReadyListener;
    private PopularViewModel viewModel;
    private PlayMusicListener playMusicListener;
    private View nativeAdContainerView;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // This cast throws ClassCastException if the host does not implement PlayMusicListener.
        // The listener must be set here, because onCreate hands it to the view model right after
        // attach.
        playMusicListener = (PlayMusicListener) context;

        // The check runs at attach time, so a wrongly nested fragment fails at once and not later,
        // when a callback tries to release the parent's transition.
        if(!(getParentFragment() instanceof PostponedTransitionReadyListener)) {
            throw new IllegalStateException("Parent fragment of " + getClass().getName() + " must implement PostponedTransitionReadyListener");
        }

        postponedTransitionReadyListener = (PostponedTransitionReadyListener) getParentFragment();
    }

    public static PopularFragment newInstance() {
        return new PopularFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ((SyvezaApplication) getActivity().getApplication())
                .getAppComponent()
                .plus(new ViewModule(getActivity()))
                .inject(this);

        // The view model lives as long as the fragment instance. When only the view is destroyed
        // and recreated, its data survives and onViewCreated skips the network call.
        viewModel = new PopularViewModel(stringHelper, navigationHelper, playMusicListener);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        binding = FragmentPopularBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onError(@NonNull Throwable error) {
        Timber.e(error);
        // A failed load still releases the parent's postponed transition, so the screen is not
        // left waiting.
        postponedTransitionReadyListener.onPostponedTransitionReady();
    }

    @Override
    public void onNoConnection(@Nullable Context context) {
        postponedTransitionReadyListener.onPostponedTransitionReady();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        if (!viewModel.hasData()) {
            // The binding gets its view model only in onResponse, so nothing is bound until data
            // arrives.
            popularInteractor.execute(this, requireContext());
        } else {
            // Binding runs immediately so the views are populated before the parent starts its
            // transition.
            binding.setViewModel(viewModel);
            binding.executePendingBindings();
            postponedTransitionReadyListener.onPostponedTransitionReady();
        }
    }

    @Override
    public void onResponse(PopularDataModel dataModel) {
        // The view model is set on the binding before update, so the notifyChange inside update
        // reaches the binding.
        binding.setViewModel(viewModel);
        viewModel.update(dataModel);
        // Readiness waits for the container's next layout pass, so the shared elements have their
        // final size and position when the transition starts.
        binding.linearlayoutPopularContainer
                .getViewTreeObserver()
                .addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        binding.linearlayoutPopularContainer
                                .getViewTreeObserver()
                                .removeOnGlobalLayoutListener(this);

                        postponedTransitionReadyListener.onPostponedTransitionReady();
                    }
                });
    }
}
