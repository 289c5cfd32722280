/*
 * Shows radio stations in a single-column RecyclerView and lets the user pick one to play.
 * Stations are loaded through RadioStationsInteractor, which reports back through onResponse,
 * onError or onNoConnection. The ViewSwitcher shows child 0 (the list) or child 1 (the offline
 * view with a button to the library), driven by the connectivity manager's callbacks and the
 * startup check. Tapping a station logs an analytics event and asks RadioSongInteractor for that
 * station's song, then hands the song, the station and the tapped view to the host activity.
 * Dependencies are injected in onCreate, and the views are found in onCreateView, so both are
 * ready before onViewCreated and onResume use them.
 */
package com.syveza.syveza_android_app;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Toast;
import android.widget.ViewSwitcher;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.syveza.syveza_android_app.core.interactor.InteractorCallback;
import com.syveza.syveza_android_app.core.interactor.RadioSongInteractor;
import com.syveza.syveza_android_app.core.interactor.RadioStationsInteractor;
import com.syveza.syveza_android_app.di.ViewModule;
import com.syveza.syveza_android_app.features.ads.FragmentWithNativeAds;
import com.syveza.syveza_android_app.features.offline.NetworkConnectivityManager;
import com.syveza.syveza_android_app.features.offline.OfflineBehavior;
import com.syveza.syveza_android_app.features.settings.SettingsFragment;
import com.syveza.syveza_android_app.model.radio.RadioSong;
import com.syveza.syveza_android_app.model.radio.RadioStation;
import com.syveza.syveza_android_app.mylibrary.LibraryFragment;
import com.syveza.syveza_android_app.shared.GlideApp;
import com.syveza.syveza_android_app.shared.NavigationCallbacks;
import com.syveza.syveza_android_app.utils.AppPrefs;
import com.syveza.syveza_android_app.utils.NavigationHelper;
import com.syveza.syveza_android_app.viewholders.RadioStationViewHolder;

import java.util.List;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;

import timber.log.Timber;

public class RadioFragment extends FragmentWithNativeAds implements SwipeRefreshLayout.OnRefreshListener,
  InteractorCallback<List<RadioStation>>, OfflineBehavior {

  /**
   * Found in onCreateView and handed to the activity's bindNavigation, which receives it along
   * with the screen title.
   */
  Toolbar mToolbar;
  /**
   * Taken from the host activity in onAttach and cleared in onDetach; item clicks and song
   * responses are dropped while it is null.
   */
  private OnRadioStationClickListener mOnRadioStationClickListener;
  private static final String AD_UNIT_ID = "YOUR_AD_UNIT_ID";

  private RecyclerView recyclerView;
  private GridLayoutManager mGridLayoutManager;
  private RadioStationAdapter radioStationAdapter = new RadioStationAdapter();
  private ViewSwitcher mViewSwitcher;
  private SwipeRefreshLayout mSwipeRefreshLayout;
  private Button toLibraryButton;

  /**
   * These record the last tapped row so the song callback, which arrives later, can pass them on
   * to the listener.
   */
  private int selectedStationPosition = 0;
  private View selectedView = null;

  /**
   * Filled in onCreate by the component's inject call; none of these may be used before onCreate
   * has run.
   */
  @Inject
  RadioStationsInteractor radioStationsInteractor;
  @Inject
  RadioSongInteractor radioSongInteractor;
  @Inject
  NavigationHelper navigationHelper;
  @Inject
  AppPrefs appPrefs;
  @Inject
  NetworkConnectivityManager networkConnectivityManager;

  private FirebaseAnalytics firebaseAnalytics;
  NavigationCallbacks mCallbacks;

  public RadioFragment() {
  }

  public static RadioFragment newInstance() {
    return new RadioFragment();
  }

  /**
   * The host activity must implement this, or onAttach throws.
   */
  public interface OnRadioStationClickListener {
    void onRadioStationClick(@NonNull RadioSong radioSong, @NonNull RadioStation radioStation, @NonNull View selectedView);
  }

  /**
   * Stores the tapped position and view, logs SELECT_CONTENT with the station id, then fetches the
   * station's song. The listener is only called if the response holds a song and a listener is
   * still attached.
   */
  private void radioStationClick(int i, View v) {
    selectedStationPosition = i;
    selectedView = v;

    RadioStation station = radioStationAdapter.getItem(i);
    Bundle fireBaseBundle = new Bundle();
    fireBaseBundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "radio_station");
    fireBaseBundle.putInt(FirebaseAnalytics.Param.ITEM_ID, station.id);
    firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, fireBaseBundle);
    // The station id must be set before execute so that the request is for the station that was
    // tapped.
    radioSongInteractor.setStation(station.id);
    radioSongInteractor.execute(new InteractorCallback<RadioSong>() {
      @Override
      public void onNoConnection(@Nullable Context context) {
        Toast.makeText(requireContext(), R.string.no_connection, Toast.LENGTH_SHORT).show();
      }

      @Override
      public void onError(@NonNull Throwable t) {
        Timber.e(t);
      }

      @Override
      public void onResponse(RadioSong radioSong) {
        // A null song ends the flow and does not notify the activity.
        if (radioSong == null) return;

        if (mOnRadioStationClickListener != null) {
          // The station is looked up again through the stored position rather than taken from the
          // local variable, so a later tap that has already changed selectedStationPosition
          // decides which station is sent.
          mOnRadioStationClickListener.onRadioStationClick(radioSong,
            radioStationAdapter.getItems().get(selectedStationPosition), selectedView);
        }
      }
    }, requireContext());
  }


  @Override
  protected String getAdUnitId() {
    return AD_UNIT_ID;
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // Both casts run against the same activity; if either interface is missing, the exception is
    // rethrown with a message that names the requirement.
    try {
      mCallbacks = (NavigationCallbacks) getActivity();
      mOnRadioStationClickListener = (OnRadioStationClickListener) getActivity();
    } catch (ClassCastException e) {
      throw new ClassCastException("Activity must implement NavigationCallbacks and RadioControllerListener.");
    }
  }

  private void setUp(View v) {

    mViewSwitcher = v.findViewById(R.id.switcher);
    mSwipeRefreshLayout = v.findViewById(R.id.swipe_refresh);
    mSwipeRefreshLayout.setColorSchemeColors(getResources().getIntArray(R.array.swipeRefreshColors));
    mSwipeRefreshLayout.setOnRefreshListener(this);

    recyclerView = v.findViewById(R.id.recycler_view);
    // A span count of 1 lays the grid out as a single-column list.
    mGridLayoutManager = new GridLayoutManager(getActivity(), 1);
    recyclerView.setLayoutManager(mGridLayoutManager);

    // The list shows the base class's moPubRecyclerAdapter. The station adapter reaches the base
    // class through getRecyclerAdapter instead of being set here.
    recyclerView.setAdapter(moPubRecyclerAdapter);
    toLibraryButton = v.findViewById(com.torviria.syveza.R.id.button_offline_tolibrary);
    toLibraryButton.setOnClickListener((View view) -> {
      navigationHelper.navigateTopLevel(LibraryFragment.newInstance());
    });
  }

  @Override
  public void onConnectionOnline() {
    // Coming back online reloads the stations and switches back to the list.
    radioStationsInteractor.execute(this, requireContext());
    mViewSwitcher.setDisplayedChild(0);
  }

  @Override
  public void onConnectionOffline() {
    mViewSwitcher.setDisplayedChild(1);
  }

  @Override
  public void onResponse(List<RadioStation> radioStations) {
    // Native ads are refreshed along with each new station list. The refresh spinner is stopped on
    // every outcome, whether a response, an error or no connection.
    refreshNativeAds();
    mSwipeRefreshLayout.setRefreshing(false);
    radioStationAdapter.setItems(radioStations);
  }

  @Override
  public void onError(@NonNull Throwable t) {
    mSwipeRefreshLayout.setRefreshing(false);
    Timber.e(t);
  }

  @Override
  public void onNoConnection(@Nullable Context context) {
    mSwipeRefreshLayout.setRefreshing(false);
    mViewSwitcher.setDisplayedChild(1);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    ((SyvezaApplication) requireActivity().getApplication())
      .getAppComponent()
      .plus(new ViewModule(getActivity()))
      .inject(this);

    firebaseAnalytics = FirebaseAnalytics.getInstance(requireContext());
  }

  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                           @Nullable Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_radio, container, /* attachToRoot */ false);
    // Without this call onCreateOptionsMenu is never called for this fragment.
    setHasOptionsMenu(true);
    mToolbar = view.findViewById(R.id.toolbar_radio);
    mCallbacks.bindNavigation(mToolbar, "Radio", false, true, true);
    // Must run here, because onViewCreated and onResume use mViewSwitcher and mSwipeRefreshLayout,
    // which setUp assigns.
    setUp(view);
    return view;
  }

  @Override
  public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
    inflater.inflate(R.menu.menu_main, menu);
    super.onCreateOptionsMenu(menu, inflater);
  }

  @Override
  public void onDetach() {
    super.onDetach();
    mCallbacks = null;
    mOnRadioStationClickListener = null;

  }

  @Override
  public boolean onOptionsItemSelected(MenuItem menuItem) {
    if (menuItem.getItemId() == R.id.navigation_settings) {
      navigationHelper.replaceWithFragment(
        SettingsFragment.newInstance());
      // Returning true marks the settings item as handled; any other item goes to the superclass.
      return true;
    } else
      return super.onOptionsItemSelected(menuItem);
  }

  @Override
  public void onPause() {
    super.onPause();
    // Paired with register in onResume, so connectivity callbacks only arrive while the fragment
    // is resumed.
    networkConnectivityManager.unregister(this);
  }

  @Override
  public void onRefresh() {
    // A swipe can come in when no context is available; in that case the refresh is skipped, and
    // the spinner is left as the layout set it.
    if (isAdded() && getContext() != null) {
      radioStationsInteractor.execute(this, getContext());
    }
  }

  @Override
  public void onResume() {
    super.onResume();
    networkConnectivityManager.register(requireActivity(), this);

    // On the first resume the adapter is empty, so a load starts. Once stations have arrived,
    // getItemCount is above 0 and later resumes do not reload.
    if (radioStationAdapter.getItemCount() == 0 && !mSwipeRefreshLayout.isRefreshing()) {
      // Posted so that it runs after the layout pass; setRefreshing then shows the spinner before
      // onRefresh starts the request.
      mSwipeRefreshLayout.post(new Runnable() {
        @Override
        public void run() {
          mSwipeRefreshLayout.setRefreshing(true);
          onRefresh();
        }
      });
    }
  }

  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    if (networkConnectivityManager.hasInternetConnection()) {
      radioStationsInteractor.execute(this, requireContext());
      mViewSwitcher.setDisplayedChild(0);
    } else
      mViewSwitcher.setDisplayedChild(1);
  }

  @Override
  protected RecyclerView.Adapter getRecyclerAdapter() {
    // Recreates the adapter only if the field has become null, so callers always get a non-null
    // adapter.
    if (radioStationAdapter == null) radioStationAdapter = new RadioStationAdapter();
    return radioStationAdapter;
  }

  @Override
  protected RecyclerView getRecyclerView() {
    return recyclerView;
  }

  @NotNull
  @Override
  public String getScreenNameForAnalytics() {
    return "Radio Station List";
  }

  private class RadioStationAdapter extends RecyclerView.Adapter<RadioStationViewHolder> {

    /**
     * Null means no data yet; getItemCount reports 0 and getItem returns null for it.
     */
    private List<RadioStation> stations = null;

    public void clear() {
      this.stations = null;
      notifyDataSetChanged();
    }

    public RadioStation getItem(int i) {
      // With 3 stations, getItem(3) returns null instead of throwing. Only the upper bound is
      // checked.
      if (stations == null || i >= stations.size()) {
        return null;
      }
      return stations.get(i);
    }

    @Override
    public int getItemCount() {
      return stations == null ? 0 : stations.size();
    }


    public List<RadioStation> getItems() {
      return stations;
    }

    public void setItems(List<RadioStation> stations) {
      this.stations = null;
      // Keeps a reference to the caller's list, which is not copied. notifyDataSetChanged then
      // rebinds every row.
      this.stations = stations;
      notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(RadioStationViewHolder holder, int position) {
      final RadioStation radioStation = stations.get(position);
      holder.mTitle.setText(radioStation.title);
      // The position is stored in the tag so the shared click listener can find the row's station.
      holder.mItemView.setTag(position);
      // The same image_url is loaded into both the background image and the cover image.
      GlideApp.with(RadioFragment.this.getContext())
        .load(radioStation.image_url)
        .into(holder.mStationBgImage);
      GlideApp.with(RadioFragment.this.getContext())
        .load(radioStation.image_url)
        .into(holder.mCover);
    }

    @Override
    public RadioStationViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      View v;
      // Devices below API 21 get the pre-Lollipop item layout; all others get the standard one.
      if (Build.VERSION.SDK_INT < 21) {
        v = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_radio_item_prelollipop, parent, false);
      } else {
        v = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_radio_item, parent, false);
      }
      RadioStationViewHolder h = new RadioStationViewHolder(v);
      v.setOnClickListener(onViewStationItemClickListener);
      return h;
    }

    /**
     * A single listener serves every row. It reads the row index back from the tag set in
     * onBindViewHolder.
     */
    private View.OnClickListener onViewStationItemClickListener = new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        if (mOnRadioStationClickListener != null) {
          int idx = (int) v.getTag();
          radioStationClick(idx, v);
        }
      }
    };
  }
}
