/*
 * Shows a tutorial to a signed-out user, or forwards a user who has a stored API token to the main
 * screen. onCreate first injects dependencies, then checks the token from AppPrefs: with a token
 * it starts MainActivity in a cleared task and finishes. Otherwise it inflates the layout, fills a
 * three-page ViewPager from TutorialPagerAdapter and wires the Sign in, Sign up and privacy policy
 * buttons. A page-change listener and an initial call keep the three indicator dots in step with
 * the current page.
 */
package com.syveza.syveza_android_app.ui;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.syveza.syveza_android_app.MainActivity;
import com.syveza.syveza_android_app.SyvezaApplication;
import com.syveza.syveza_android_app.TutorialSlidePageFragment;
import com.syveza.syveza_android_app.databinding.ActivityTutorialBinding;
import com.syveza.syveza_android_app.di.ViewModule;
import com.syveza.syveza_android_app.features.auth.SignInActivity;
import com.syveza.syveza_android_app.features.auth.SignUpActivity;
import com.syveza.syveza_android_app.features.settings.SettingsFragment;
import com.syveza.syveza_android_app.utils.AppPrefs;

import javax.inject.Inject;

/**
 * Landing screen for a signed-out user: a pager of tutorial slides with Sign in, Sign up and
 * privacy policy buttons. A user with a stored API token goes straight on to the main screen.
 */
public class TutorialActivity extends AppCompatActivity {

    /**
     * Must match the number of indicator views in circleIndicators, since both describe the same
     * pages.
     */
    private static final int NUM_PAGES = 3;
    private static final float INDICATOR_ALPHA_SELECTED = 1f;
    /**
     * Dots for the pages not shown are dimmed to this alpha, while the current page's dot gets
     * full alpha.
     */
    private static final float INDICATOR_ALPHA_UNSELECTED = 0.4f;

    /**
     * Filled by the injection call in onCreate, which must run before the token is read.
     */
    @Inject AppPrefs appPrefs;

    TextView logoAndVersion;

    private ActivityTutorialBinding binding;
    private ImageView[] circleIndicators;

    public static Intent getIntent(Context context) {
        return new Intent(context, TutorialActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ((SyvezaApplication) getApplication()).getAppComponent()
                .plus(new ViewModule(this))
                .inject(this);

        // A non-empty token skips the tutorial. Returning here leaves binding and circleIndicators
        // unset, so nothing below runs.
        if (!TextUtils.isEmpty(appPrefs.getApiToken())) {
            openMainActivity();
            return;
        }

        // The layout is inflated only on the signed-out path.
        binding = ActivityTutorialBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        logoAndVersion = binding.textviewTutorialLogoandversion;
        // Dots ordered by page index, so that index i in updateIndicators belongs to page i.
        circleIndicators = new ImageView[]{
                binding.circleIndicator1, binding.circleIndicator2, binding.circleIndicator3};

        binding.pager.setAdapter(new TutorialPagerAdapter(getSupportFragmentManager()));
        // The pager reports only later selections, which keep the dots in step.
        binding.pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updateIndicators(position);
            }
        });
        // The initial selection is not reported to the listener, so the dots are set once here,
        // e.g. page 0 gives alphas 1, 0.4, 0.4.
        updateIndicators(binding.pager.getCurrentItem());

        binding.buttonSignIn.setOnClickListener(view ->
                startActivity(new Intent(this, SignInActivity.class)));
        binding.buttonSignUp.setOnClickListener(view ->
                startActivity(new Intent(this, SignUpActivity.class)));
        // The policy opens in whatever app handles ACTION_VIEW for the URL.
        binding.buttonPrivacyPolicy.setOnClickListener(view ->
                startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse(SettingsFragment.PRIVACY_POLICY_URL))));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the reference to the inflated views once the activity is destroyed.
        binding = null;
    }

    /**
     * Gives full alpha to the dot at selectedPosition and dims every other dot. For example,
     * position 2 gives 0.4, 0.4, 1.
     */
    private void updateIndicators(int selectedPosition) {
        for (int i = 0; i < circleIndicators.length; i++) {
            circleIndicators[i].setAlpha(
                    i == selectedPosition ? INDICATOR_ALPHA_SELECTED : INDICATOR_ALPHA_UNSELECTED);
        }
    }

    /**
     * The main screen is started and this activity finished, so the tutorial is not left behind
     * it.
     */
    private void openMainActivity() {
        Intent intent = MainActivity.getIntent(this);
        // As after sign-in, the main screen becomes the only activity of the task.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    /**
     * One TutorialSlidePageFragment per slide; the page reads its index from "position".
     */
    private static class TutorialPagerAdapter extends FragmentStatePagerAdapter {

        TutorialPagerAdapter(FragmentManager fragmentManager) {
            // With this behaviour only the page being shown reaches the resumed state, while
            // neighbouring pages stay started.
            super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        }

        /**
         * A new fragment is built for each request, with its page index passed as the "position"
         * argument.
         */
        @NonNull
        @Override
        public Fragment getItem(int position) {
            TutorialSlidePageFragment fragment = new TutorialSlidePageFragment();
            Bundle args = new Bundle();
            args.putInt("position", position);
            fragment.setArguments(args);
            return fragment;
        }

        @Override
        public int getCount() {
            return NUM_PAGES;
        }
    }
}
