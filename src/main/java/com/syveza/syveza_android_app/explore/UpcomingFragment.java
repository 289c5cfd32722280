/*
 * Shows a mixtape that is not yet released: its cover, title, artists, drop date and a live
 * countdown, with a banner ad for non-premium accounts and a menu action that opens its comments.
 * The fragment is built through newInstance, which passes in the cover bitmap, the mixtape and the
 * background color. The hosting activity must implement NavigationDrawerCallbacks, which onAttach
 * checks. When a release date exists, onCreateView starts mUpdater on a Handler to redraw the
 * countdown every second. Once that date passes, the countdown stops and the fragment pops itself
 * off the back stack; onDestroyView and onDestroy clear the handler and destroy the ad view.
 */
package com.syveza.syveza_android_app.explore;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.mopub.mobileads.MoPubErrorCode;
import com.mopub.mobileads.MoPubView;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.syveza.syveza_android_app.MainActivityNew;
import com.syveza.syveza_android_app.NavigationDrawerCallbacks;
import com.syveza.syveza_android_app.R;
import com.syveza.syveza_android_app.controller.AccountController;
import com.syveza.syveza_android_app.controller.CommentController;
import com.syveza.syveza_android_app.fragments.CommentsFragment;
import com.syveza.syveza_android_app.helpers.ToolbarColorizeHelper;
import com.syveza.syveza_android_app.model.mixtapes.Mixtape;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.joda.time.DateTime;
import org.joda.time.Interval;
import org.joda.time.Period;
import org.joda.time.PeriodType;

public class UpcomingFragment extends Fragment {
    private NavigationDrawerCallbacks mCallbacks;

    private Toolbar mToolbar;

    private Mixtape mMixtape;
    /**
     * Colors applied by updateInfoColors: newInstance always sets the text to white and the
     * background to the caller's color.
     */
    private int textColor, bgColor;
    private Handler mHandler;

    private TextView rest_time;
    private MoPubView moPubView;

    private View mMixInfoLayout;

    private TextView mTitle, mArtist;

    private Bitmap mBitmap;

    /**
     * Stays true until the shadow fade has played once, so a view recreated for the same fragment
     * instance skips the animation.
     */
    private boolean mPlayAnimation = true;

    /**
     * Redraws the countdown and posts itself again every 1000 ms for as long as mHandler is set;
     * onDestroyView and onDestroy clear it to end the chain. It is posted only when released_at is non-null.
     */
    private Runnable mUpdater = new Runnable() {
        @Override
        public void run() {
            if (mHandler != null) {
                // The next run is queued before the countdown is computed, so
                // calculateTimeDifference can cancel it with removeCallbacks once the release time
                // has passed.
                mHandler.postDelayed(mUpdater, 1000);
            }
            calculateTimeDifference(mMixtape.released_at);
        }
    };

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // The toolbar is colored after the inflate and the super call, so the items just added are
        // present when it is tinted white.
        getActivity().getMenuInflater().inflate(R.menu.comments, menu);
        super.onCreateOptionsMenu(menu, inflater);
        ToolbarColorizeHelper.colorizeToolbar(mToolbar, Color.WHITE, getActivity());
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        switch (menuItem.getItemId()) {
            case R.id.action_comments:
                openComments();
                break;
            default:
                break;
        }
        return super.onOptionsItemSelected(menuItem);
    }



    @Override
    public void onDestroy() {
        // Removes any queued countdown run and clears both references; with mHandler null,
        // mUpdater no longer posts itself again.
        if (mHandler != null && mUpdater != null) {
            mHandler.removeCallbacks(mUpdater);
        }
        mUpdater = null;
        mHandler = null;
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        if (mHandler != null) {
            // Clearing every message also cancels the delayed back-stack pop queued after release.
            mHandler.removeCallbacksAndMessages(null);
            mHandler = null;
        }
        if (moPubView != null) {
            // The listener is detached before destroy, so no further banner events reach this
            // fragment.
            moPubView.setBannerAdListener(null);
            moPubView.destroy();
            moPubView = null;
        }
        super.onDestroyView();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_upcoming, container, false);

        moPubView = (MoPubView) view.findViewById(R.id.moPubAdView);

        AccountController accountController = new AccountController(getActivity());

        moPubView.setAdUnitId("YOUR_MOPUB_AD_UNIT_ID");
        // The banner stays hidden until onBannerLoaded shows it and slides it in, so a failed or
        // unstarted load takes no space in the layout.
        moPubView.setVisibility(View.GONE);
        moPubView.setBannerAdListener(new MoPubView.BannerAdListener() {
            @Override
            public void onBannerLoaded(MoPubView banner) {
//Called after ad content is loaded and ready to be displayed on screen
                moPubView.setVisibility(View.VISIBLE);
                moPubView.startAnimation(AnimationUtils.loadAnimation(getActivity(), R.anim.slide_ad_up));
            }

            @Override
            public void onBannerFailed(MoPubView banner, MoPubErrorCode errorCode) {
            }

            @Override
            public void onBannerClicked(MoPubView banner) {
//Called after user makes an action on the ad
            }

            @Override
            public void onBannerExpanded(MoPubView banner) {
//Called when an ad is clicked and expanded to occupy the full screen
            }

            @Override
            public void onBannerCollapsed(MoPubView banner) {
//Called after an ad is closed and collapsed
            }
        });


        // Premium accounts never request an ad, so the banner stays hidden for them.
        if (accountController.isPremium()) {
            moPubView.setVisibility(View.GONE);
        } else {
            moPubView.loadAd();
        }


        mToolbar = (Toolbar) view.findViewById(R.id.toolbar);
        setHasOptionsMenu(true);
        // mCallbacks is set in onAttach, which runs before onCreateView.
        mCallbacks.bindNavigationDrawerToggle(mToolbar, "", true, false, true, true);

        ImageView image = (ImageView) view.findViewById(R.id.cover);

        // The bitmap passed to newInstance appears at once; when the mixtape has a large cover
        // URL, the image loader then loads that image into the same view.
        image.setImageBitmap(mBitmap);

        if (mMixtape.covers != null && mMixtape.covers.large != null) {
            ImageLoader.getInstance().displayImage(mMixtape.covers.large, image);

        }

        mMixInfoLayout = view.findViewById(R.id.layout_info);
        mTitle = (TextView) view.findViewById(R.id.title);
        mTitle.setText(mMixtape.title);
        mArtist = (TextView) view.findViewById(R.id.artist);
        mArtist.setText(mMixtape.getArtistsText());

        // The names carry uiId so each mixtape's cover, info block and root view get distinct
        // transition names, since shared-element transitions match views by name.
        ViewCompat.setTransitionName(image, "DetailsView.image" + mMixtape.uiId);
        ViewCompat.setTransitionName(mMixInfoLayout, "InfoLayout" + mMixtape.uiId);
        ViewCompat.setTransitionName(view, "RootView" + mMixtape.uiId);

        // Full month name followed by a two-digit day, always in English whatever the device
        // locale.
        SimpleDateFormat format = new SimpleDateFormat("MMMM dd", Locale.US);

        TextView drop_date = (TextView) view.findViewById(R.id.drop_day);
        if (mMixtape.released_at != null)
            drop_date.setText("Drops on " + format.format(mMixtape.released_at));
        else
            drop_date.setText("Dropping Soon");

        rest_time = (TextView) view.findViewById(R.id.rest_time);

        updateInfoColors();

        // Without a release date no countdown runs and the label is hidden, and the drop line
        // reads Dropping Soon instead.
        if (mMixtape.released_at != null) {
            mHandler = new Handler();
            mHandler.post(mUpdater);
        } else {
            rest_time.setVisibility(View.GONE);
        }


        view.setBackgroundColor(Color.TRANSPARENT);

        // The cover shadow fades from transparent to opaque over 300 ms, after an 800 ms delay.
        if (mPlayAnimation) {
            View shadow = view.findViewById(R.id.cover_shadow);
            ObjectAnimator animator = ObjectAnimator.ofFloat(shadow, "alpha", 0.0f, 1.0f);
            animator.setStartDelay(800);
            animator.setDuration(300);
            animator.start();
            mPlayAnimation = false;
        }

        return view;
    }

    /**
     * Writes the time left until nextmix into rest_time; once that time has passed, it stops the
     * countdown and leaves the screen instead.
     */
    private void calculateTimeDifference(Date nextmix) {
        DateTime now = DateTime.now();
        DateTime future = new DateTime(nextmix);

        // A release time equal to now still counts as upcoming; only a strictly later now takes
        // this branch, so the Interval in the other branch never ends before it starts.
        if (now.compareTo(future) > 0) {
            // Cancels the run that mUpdater queued just before calling here, which ends the
            // once-per-second chain.
            mHandler.removeCallbacks(mUpdater);
            rest_time.setText("Mixtape is released now!");

            // After the message has shown for a second, the fragment leaves the back stack; the
            // activity checks cover a fragment detached in the meantime.
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (getActivity() != null && getActivity().getSupportFragmentManager() != null)
                        getActivity().getSupportFragmentManager().popBackStack();
                }
            }, 1000);

        } else {
            Interval interval = new Interval(now, future);

            // The period type has no weeks field, so weeks fold into days; for example, a gap of 2
            // weeks and 3 days reads as 17 days.
            Period period = interval.toPeriod()
                    .normalizedStandard(PeriodType.yearMonthDayTime());

            // The largest nonzero unit picks which units appear: years add months and days, months
            // add days and hours, days add hours, and under a day it shows hours, minutes and
            // seconds. Example: 1 day, 3 hours and 20 minutes reads "1 day, 3 hours", and 2 hours,
            // 5 minutes and 0 seconds reads "2 hours, 5 minutes".
            String value = "";

            if (period.getYears() > 0) {
                value += period.getYears() + " year";
                if (period.getYears() > 1) value += "s";

                if (period.getMonths() > 0) {
                    if (value.length() > 0) value += ", ";
                    value += period.getMonths() + " month";
                    if (period.getMonths() > 1) value += "s";
                }

                if (period.getDays() > 0) {
                    if (value.length() > 0) value += ", ";
                    value += period.getDays() + " day";
                    if (period.getDays() > 1) value += "s";
                }
            } else if (period.getMonths() > 0) {
                value += period.getMonths() + " month";
                if (period.getMonths() > 1) value += "s";

                if (period.getDays() > 0) {
                    if (value.length() > 0) value += ", ";
                    value += period.getDays() + " day";
                    if (period.getDays() > 1) value += "s";
                }

                if (period.getHours() > 0) {
                    if (value.length() > 0) value += ", ";
                    value += period.getHours() + " hour";
                    if (period.getHours() > 1) value += "s";
                }
            } else if (period.getDays() > 0) {
                value += period.getDays() + " day";
                if (period.getDays() > 1) value += "s";

                if (period.getHours() > 0) {
                    if (value.length() > 0) value += ", ";
                    value += period.getHours() + " hour";
                    if (period.getHours() > 1) value += "s";
                }
            } else {
                // Under a day every unit is optional, so a comma goes in only after earlier text;
                // with less than one second left, the label is empty.
                if (period.getHours() > 0) {
                    value += period.getHours() + " hour";
                    if (period.getHours() > 1) value += "s";
                }

                if (period.getMinutes() > 0) {
                    if (value.length() > 0) value += ", ";
                    value += period.getMinutes() + " minute";
                    if (period.getMinutes() > 1) value += "s";
                }

                if (period.getSeconds() > 0) {
                    if (value.length() > 0) value += ", ";
                    value += period.getSeconds() + " second";
                    if (period.getSeconds() > 1) value += "s";
                }
            }

            rest_time.setText(value);
        }
    }

    /**
     * Uses the colors stored by newInstance, and it needs the views already looked up, so it runs
     * after mMixInfoLayout, mTitle and mArtist are assigned.
     */
    private void updateInfoColors() {

        mMixInfoLayout.setBackgroundColor(bgColor);
        mTitle.setTextColor(textColor);
        mArtist.setTextColor(textColor);
    }

    /**
     * Gives the fragment its cover bitmap, its mixtape and the info background color; onCreateView
     * reads all of them, so the fragment has to be created through this method.
     */
    public static UpcomingFragment newInstance(Bitmap bitmap, Mixtape mMixtape, int fixed, int backgroundColor) {
        UpcomingFragment fragment = new UpcomingFragment();
        fragment.mBitmap = bitmap;
        fragment.mMixtape = mMixtape;
        fragment.textColor = Color.WHITE;
        fragment.bgColor = backgroundColor;
        return fragment;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            // A failed cast is thrown again with a message naming the required interface.
            mCallbacks = (NavigationDrawerCallbacks) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException("Activity must implement NavigationDrawerCallbacks.");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so the fragment holds no reference to the activity after detaching.
        mCallbacks = null;
    }

    private void openComments() {
        FragmentManager fm = getActivity().getSupportFragmentManager();

        // Comments open only inside MainActivityNew. Its comment mode is set to mixtape first,
        // then the CommentsFragment for this mixtape id replaces the content frame. The
        // transaction is added to the back stack, so Back returns here.
        if (getActivity() instanceof MainActivityNew) {
            ((MainActivityNew) getActivity()).setCommentMode(CommentController.CommentsMode.MIXTAPE);
            CommentsFragment fragment = CommentsFragment.newInstance(mMixtape.id);
            fm.beginTransaction()
                    .setCustomAnimations(R.anim.slide_up, R.anim.slide_down)
                    .replace(R.id.content_frame, fragment)
                    .addToBackStack(null)
                    .commit();
        }
    }
}
