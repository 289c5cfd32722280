/*
 * Shows one upcoming mixtape, whose id comes from the fragment arguments. After injection in
 * onCreate, onCreateView binds the views and asks the injected interactor for the mixtape, and the
 * answer arrives through onResponse, onError or onNoConnection. onResponse fills the cover, the
 * palette-tinted info panel, the title, the artist, the first video and the drop date, loads the
 * banner, and starts a once-a-second countdown on a Handler. The countdown runnable reschedules
 * itself and calls calculateTimeDifference, which ends the loop once the drop time has passed. The
 * enter transition is postponed until one of the three interactor callbacks runs.
 */
package com.syveza.syveza_android_app.features.explore.upcoming;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextSwitcher;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.palette.graphics.Palette;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.bitmap.BitmapTransitionOptions;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.syveza.syveza_android_app.R;
import com.syveza.syveza_android_app.SyvezaApplication;
import com.syveza.syveza_android_app.core.interactor.InteractorCallback;
import com.syveza.syveza_android_app.core.interactor.SingleMixtapeInteractor;
import com.syveza.syveza_android_app.databinding.FragmentUpcomingBinding;
import com.syveza.syveza_android_app.databinding.RecyclerItemVideoThumbnailBinding;
import com.syveza.syveza_android_app.di.ViewModule;
import com.syveza.syveza_android_app.features.ads.InterstitialManager;
import com.syveza.syveza_android_app.features.comments.CommentsMode;
import com.syveza.syveza_android_app.features.video.Video;
import com.syveza.syveza_android_app.features.video.VideoPlayerFragment;
import com.syveza.syveza_android_app.fragments.CommentsFragment;
import com.syveza.syveza_android_app.helpers.StringUtils;
import com.syveza.syveza_android_app.model.mixtapes.Mixtape;
import com.syveza.syveza_android_app.shared.NavigationCallbacks;
import com.syveza.syveza_android_app.utils.AdUtils;
import com.syveza.syveza_android_app.utils.AppPrefs;
import com.syveza.syveza_android_app.utils.DateTimeUtils;
import com.syveza.syveza_android_app.utils.NavigationHelper;

import java.util.Date;

import javax.inject.Inject;

import org.joda.time.DateTime;
import org.joda.time.Interval;
import org.joda.time.Period;
import org.joda.time.PeriodType;

import timber.log.Timber;

public class UpcomingMixtapeDetailsFragment extends Fragment implements InteractorCallback<Mixtape> {
    /**
     * Bundle key under which newInstance stores the id and onCreate reads it back.
     */
    private static final String KEY_MIXTAPE_ID = "mixtape_id";

    /**
     * This and the next two fields are set by the Dagger members injector during onCreate, so they
     * are null before that call; they are package-private so the injector can assign them.
     */
    @Inject
    SingleMixtapeInteractor singleMixtapeInteractor;
    @Inject
    AppPrefs appPrefs;
    @Inject
    NavigationHelper navigationHelper;

    private FragmentUpcomingBinding binding;
    /**
     * Null until the first onResponse; openComments checks it, and the countdown runnable reads
     * released_at from it.
     */
    private Mixtape mixtape;
    TextSwitcher dropTimeCounter;
    private NavigationCallbacks callbacks;
    AdView adView;
    View videoThumbnailContainer;
    ImageView videoThumbnail;
    TextView videoTitle;
    TextView videoViews;
    RelativeLayout infoLayout;
    TextView title;
    TextView artist;
    TextView dropDay;
    ImageView mixtapeCover;
    Toolbar toolbar;
    /**
     * Read from the arguments in onCreate, -1 when absent; used for the interactor request and for
     * the cover's transition name.
     */
    private int mixtapeId;

    /**
     * Created in onResponse only when ads are not hidden and the mixtape has a video; the
     * thumbnail click treats null as "no interstitial".
     */
    private InterstitialManager interstitialManager;

    /**
     * Created in onResponse only when released_at is set; onDestroyView and onDestroy set it back
     * to null, and a null handler stops the runnable from rescheduling.
     */
    private Handler handler;
    private Runnable updater = new Runnable() {
        @Override
        public void run() {
            // Rescheduling comes before the redraw, so the removeCallbacks inside
            // calculateTimeDifference cancels the post just made and the loop ends on that tick.
            if (handler != null)
                handler.postDelayed(updater, 1000);

            calculateTimeDifference(mixtape.released_at);
        }
    };

    /**
     * Writes the time left until date into the counter, using the largest non-zero unit to pick a
     * format: years give years, months and days; months give months, days and hours; days give
     * days and hours; otherwise hours, minutes and seconds. Zero units are dropped, except seconds
     * in the last case. Example: 1 day 3 hours 20 minutes gives "1 day, 3 hours"; 2 hours 5
     * minutes 9 seconds gives "2 hours, 5 minutes, 9 seconds".
     */
    private void calculateTimeDifference(Date date) {
        DateTime currentTime = DateTime.now();
        DateTime dropDate    = new DateTime(date);

        // Strictly after only, so an exact match still formats as "0 seconds"; once past, the
        // released text replaces the countdown and the pending tick is removed.
        if (currentTime.compareTo(dropDate) > 0) {
            handler.removeCallbacks(updater);

            dropTimeCounter.setText(getString(R.string.mixtape_released));
            return;
        }

        Interval interval = new Interval(currentTime, dropDate);
        // toPeriod may include weeks; normalizing to a type without weeks folds them into days, so
        // 10 days reads "10 days".
        Period period = interval.toPeriod().normalizedStandard(PeriodType.yearMonthDayTime());

        String text = "";

        if (period.getYears() > 0) {
            text += period.getYears() + " year";

            if (period.getYears() > 1)
                text += "s";

            if (period.getMonths() > 0) {
                if (text.length() > 0) {
                    text += ", ";
                }

                text += period.getMonths() + " month";

                if (period.getMonths() > 1)
                    text += "s";
            }

            if (period.getDays() > 0) {
                if (text.length() > 0) {
                    text += ", ";
                }

                text += period.getDays() + " day";

                if (period.getDays() > 1) {
                    text += "s";
                }
            }
        } else {
            // Under a year: months lead, followed by days and hours.
            if (period.getMonths() > 0) {
                text += period.getMonths() + " month";

                if (period.getMonths() > 1)
                    text += "s";

                if (period.getDays() > 0) {
                    if (text.length() > 0) {
                        text += ", ";
                    }

                    text += period.getDays() + " day";

                    if (period.getDays() > 1)
                        text += "s";
                }

                if (period.getHours() > 0) {
                    if (text.length() > 0) {
                        text += ", ";
                    }

                    text += period.getHours() + " hour";

                    if (period.getHours() > 1) {
                        text += "s";
                    }
                }
            } else {
                // Under a month: days lead, followed by hours.
                if (period.getDays() > 0) {
                    text += period.getDays() + " day";

                    if (period.getDays() > 1)
                        text += "s";

                    if (period.getHours() > 0) {
                        if (text.length() > 0) {
                            text += ", ";
                        }

                        text += period.getHours() + " hour";

                        if (period.getHours() > 1)
                            text += "s";
                    }
                } else {
                    // Under a day: hours, minutes and seconds, each added only when present except
                    // seconds.
                    if (period.getHours() > 0) {
                        text += period.getHours() + " hour";

                        if (period.getHours() > 1)
                            text += "s";
                    }

                    if (period.getMinutes() > 0) {
                        if (text.length() > 0) {
                            text += ", ";
                        }

                        text += period.getMinutes() + " minute";

                        if (period.getMinutes() > 1)
                            text += "s";

                        // The separator is added here straight after minutes; the seconds step
                        // checks endsWith(", ") so it is not doubled, as in "2 hours, 5 minutes, 9
                        // seconds".
                        text += ", ";
                    }

                    // dropDate is not before now at this point, so seconds is never negative and
                    // this step always runs; zero is pluralised, giving "0 seconds".
                    if (period.getSeconds() >= 0) {
                        if (text.length() > 0 && !text.endsWith(", ")) {
                            text += ", ";
                        }

                        text += period.getSeconds() + " second";

                        if (period.getSeconds() > 1 || period.getSeconds() == 0)
                            text += "s";
                    }
                }
            }
        }

        // TextSwitcher swaps to its other factory-made TextView, so each tick plays the 200 ms
        // fade set in onCreateView.
        dropTimeCounter.setText(text);
    }

    private void configureAdBanner() {
        // Skipped when the prefs say ads are hidden or the banner view is already gone.
        if (AdUtils.shouldHideAds(appPrefs) || adView == null) {
            return;
        }

        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                // The banner is made visible and slid up only once an ad has actually loaded.
                adView.setVisibility(View.VISIBLE);
                adView.startAnimation(AnimationUtils.loadAnimation(getActivity(), R.anim.slide_ad_up));
            }
        });

        AdRequest adRequest = new AdRequest.Builder()
                .build();

        adView.loadAd(adRequest);
    }

    /**
     * Stores the id in the arguments so it is kept when the system recreates the fragment;
     * onCreate reads it back.
     */
    public static UpcomingMixtapeDetailsFragment newInstance(int mixtapeId) {
        UpcomingMixtapeDetailsFragment fragment = new UpcomingMixtapeDetailsFragment();

        Bundle args = new Bundle();
        args.putInt(KEY_MIXTAPE_ID, mixtapeId);
        fragment.setArguments(args);

        return fragment;
    }

    private void openComments() {
        // Nothing to open until a mixtape has arrived.
        if (mixtape == null) {
            return;
        }

        FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
        Fragment commentsFragment = CommentsFragment.newInstance(
                mixtape.id,
                CommentsMode.MIXTAPE);
        // Replaces the activity's content_frame and adds to the back stack, so Back returns to
        // this screen.
        fragmentManager.beginTransaction()
                .setCustomAnimations(R.anim.slide_up, R.anim.slide_down)
                .replace(R.id.content_frame, commentsFragment)
                .addToBackStack(null)
                .commit();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        try {
            // The host activity must implement NavigationCallbacks; the failed cast is rethrown
            // with a clearer message.
            callbacks = (NavigationCallbacks)context;
        } catch (ClassCastException e) {
            throw new ClassCastException("Activity must implement NavigationCallbacks.");
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Injection below uses the application's component plus a ViewModule for this activity, so
        // the @Inject fields are ready before onCreateView.
        super.onCreate(savedInstanceState);

        ((SyvezaApplication) getActivity().getApplication())
                .getAppComponent()
                .plus(new ViewModule(getActivity()))
                .inject(this);

        // Needed for onCreateOptionsMenu to be called and the comments item to appear.
        setHasOptionsMenu(true);

        mixtapeId = getArguments().getInt(KEY_MIXTAPE_ID, -1);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Inflates the menu
        getActivity().getMenuInflater().inflate(R.menu.comments, menu);

        // Inflation uses the activity's menu inflater rather than the one passed in.
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentUpcomingBinding.inflate(inflater, container, false);
        View view = binding.getRoot();

        toolbar = binding.toolbarUpcomingdetail;
        mixtapeCover = binding.imageviewUpcomingdetailCover;
        adView = binding.bannerAd;
        infoLayout = binding.layoutUpcomingdetailInfo;
        title = binding.textviewUpcomingdetailTitle;
        artist = binding.textviewUpcomingdetailArtist;
        dropDay = binding.textviewUpcomingdetailDropday;
        dropTimeCounter = binding.textswitcherUpcomingdetailDroptime;
        // The video thumbnail is a nested binding; its container, image, title and view count are
        // taken from it here and below.
        RecyclerItemVideoThumbnailBinding thumbnailBinding = binding.layoutUpcomingdetailThumbnail;
        videoThumbnailContainer = thumbnailBinding.framelayoutVideothumbnailContainer;
        videoThumbnail = thumbnailBinding.imageviewVideothumbnailBackground;

        // Plays the first video: when a manager exists and showInterstitial returns true,
        // navigation is left to the callback given to the manager in onResponse; otherwise the
        // player opens straight away.
        videoThumbnail.setOnClickListener(view1 -> {
            if (interstitialManager != null ?
                    !interstitialManager.showInterstitial(mixtape.videos.get(0).getId())
                    : true) {
                Fragment videoPlayerFragment = VideoPlayerFragment.newInstance(mixtape.videos.get(0).getId());
                navigationHelper.replaceWithFragment(videoPlayerFragment);
            }
        });

        RecyclerItemVideoThumbnailBinding videoThumbnailBinding = binding.layoutUpcomingdetailThumbnail;
        videoTitle = videoThumbnailBinding.textviewVideothumbnailTitle;
        videoViews = videoThumbnailBinding.textviewVideothumbnailViews;

        // Released by startPostponedEnterTransition in each of onResponse, onError and
        // onNoConnection.
        postponeEnterTransition();
        // The id comes from onCreate; the result is delivered to this fragment's
        // InteractorCallback methods.
        singleMixtapeInteractor.setParameters(mixtapeId, false);
        singleMixtapeInteractor.execute(this, requireContext());

        // The host binds the toolbar with an empty title.
        callbacks.bindNavigation(toolbar, "", true, true, true);

        // The id is part of the name, so each mixtape's cover gets its own shared-element name.
        ViewCompat.setTransitionName(mixtapeCover, "MixtapeCoverTransition" + mixtapeId);
        view.setBackgroundColor(Color.TRANSPARENT);

        // The switcher builds both of its child views from this factory: white, 22sp and
        // single-line, so the countdown never wraps.
        dropTimeCounter.setFactory(() -> {
            TextView textView = new TextView(getContext());
            textView.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22);
            textView.setSingleLine(true);
            return textView;
        });

        Animation mInAnim = AnimationUtils.loadAnimation(getContext(), android.R.anim.fade_in);
        Animation mOutAnim = AnimationUtils.loadAnimation(getContext(), android.R.anim.fade_out);

        // Short fades keep each switch well inside the one-second tick.
        mInAnim.setDuration(200);
        mOutAnim.setDuration(200);

        dropTimeCounter.setInAnimation(mInAnim);
        dropTimeCounter.setOutAnimation(mOutAnim);

        return view;
    }

    @Override
    public void onDestroy() {
        // The null checks cover the handler already cleared in onDestroyView and the case where no
        // countdown was ever started.
        if (handler != null && updater != null) {
            handler.removeCallbacks(updater);
        }

        if (interstitialManager != null) {
            interstitialManager.destroyInterstitial();
        }

        // Clearing both makes any post that still runs unable to reschedule.
        updater = null;
        handler = null;

        super.onDestroy();
    }

    /**
     * The banner belongs to the view and is destroyed with it, and the countdown stops with it until
     * the next response. binding is dropped so the view hierarchy is not held.
     */
    @Override
    public void onDestroyView() {
        // Removing the pending post and clearing handler both stop the loop, since the runnable
        // only reposts while handler is non-null.
        if (handler != null) {
            handler.removeCallbacks(updater);
            handler = null;
        }
        if (adView != null) {
            adView.destroy();
            adView = null;
        }

        binding = null;
        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        super.onDetach();

        // Dropped so the fragment holds no reference to the activity after detaching.
        callbacks = null;
    }

    @Override
    public void onError(Throwable throwable) {
        // Only the transition is released and the error logged; the views keep their layout
        // defaults.
        startPostponedEnterTransition();
        Timber.e(throwable);
    }

    @Override
    public void onNoConnection(@Nullable Context context) {
        // Released here too, so the screen still animates in when there is no connection.
        startPostponedEnterTransition();

        Toast toast = Toast.makeText(requireContext(), R.string.no_connection, Toast.LENGTH_SHORT);
        toast.show();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_comments) {
            // The item is always passed on to super, and super's result is returned.
            openComments();
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Banner pause and resume follow the fragment's own pause and resume.
        adView.pause();
    }

    @Override
    public void onResume() {
        super.onResume();
        adView.resume();
    }

    @Override
    public void onResponse(Mixtape response) {
        // Ignored when the fragment is no longer attached, because the Glide, resource and string
        // calls below need a context.
        if (getContext() == null) {
            return;
        }

        mixtape = response;

        startPostponedEnterTransition();
        configureAdBanner();

        // The cover loads only with a large cover URL; when the bitmap is ready, Palette works out
        // a dark muted colour asynchronously for the info panel.
        if (mixtape.covers != null && mixtape.covers.large != null) {
            Glide.with(getContext())
                    .asBitmap()
                    .load(mixtape.covers.large)
                    .listener(new RequestListener<Bitmap>() {
                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                            // Returning false in both listener methods lets Glide handle the
                            // failure and set the image as usual.
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                            Palette.from(resource).generate(palette -> {
                                if (palette != null) {
                                    // Opaque black, used when the palette has no dark muted
                                    // swatch.
                                    int defaultColor = 0xFF000000;

                                    //Check available colors from Palette api
                                    int panelColor = palette.getDarkMutedColor(defaultColor);

                                    infoLayout.setBackgroundColor(panelColor);
                                }
                            });

                            return false;
                        }
                    })
                    .transition(BitmapTransitionOptions.withCrossFade())
                    .centerCrop()
                    .into(mixtapeCover);
        }

        title.setText(mixtape.title);
        artist.setText(mixtape.getArtistsText());

        if (mixtape.videos != null && !mixtape.videos.isEmpty()) {
            Video video = mixtape.videos.get(0);

            videoThumbnailContainer.setVisibility(View.VISIBLE);

            videoTitle.setText(video.getTitle());
            // The plural form is chosen from the raw view count, while the number shown is the
            // rounded text from roundWithSuffix.
            videoViews.setText(
                    getResources()
                            .getQuantityString(R.plurals.view_count,
                                    video.getViewCount(),
                                    StringUtils.roundWithSuffix(video.getViewCount())));

            // The 360 thumbnail is drawn with 5-pixel rounded corners.
            Glide.with(getContext())
                    .load(video.getThumbnail().getX360())
                    .transform(new RoundedCorners(5))
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .into(videoThumbnail);

            if (!AdUtils.shouldHideAds(appPrefs)) {
                // The callback opens the player for whatever video id the manager passes back,
                // which is how the thumbnail click navigates when an interstitial is shown.
                interstitialManager = new InterstitialManager(requireActivity(), getString(R.string.ad_unit_interstitial), videoId -> {
                    Fragment videoPlayerFragment = VideoPlayerFragment.newInstance(videoId);
                    navigationHelper.replaceWithFragment(videoPlayerFragment);
                });
            }
        }

        // The date line and the countdown both depend on released_at; with no date, the text reads
        // "dropping soon" and the counter is hidden.
        if (mixtape.released_at != null) {
            dropDay.setText(getString(R.string.drops_on_date,
                    DateTimeUtils.getMonthDateFormattedDate(mixtape.released_at)));
        } else {
            dropDay.setText(R.string.dropping_soon);
        }

        if (mixtape.released_at != null) {
            // The new Handler runs on the calling thread's looper, and the first tick is posted at
            // once, so the counter fills without waiting a second.
            handler = new Handler();
            handler.post(updater);
        } else {
            dropTimeCounter.setVisibility(View.GONE);
        }
    }
}
