/*
 * Base activity that opens an analytics session in onStart and ends it in onStop, and for free
 * accounts shows an interstitial ad about once an hour. The last show time is kept under one key
 * in the SyvezaPreferences shared preferences. shouldShowInterstitial reads that time, and onStart
 * rewrites it before loading the ad, which is shown as soon as it loads.
 */
package com.torviria.syveza;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.flurry.android.FlurryAgent;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.util.Date;

public class SyvezaActivity extends Activity {

    private InterstitialAd mInterstital;
    private String mInterstitialShowDateKey = "interstitial_show_date";

    /**
     * True only when there is an active network that is connected or connecting; no active network
     * gives false.
     */
    public boolean isOnline() {
        ConnectivityManager cm =
                (ConnectivityManager)getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        return netInfo != null && netInfo.isConnectedOrConnecting();
    }

    @Override
    protected void onStart()
    {
        super.onStart();
        FlurryAgent.onStartSession(this, "YOUR_FLURRY_API_KEY");

        if (AccountController.getAccountType(this) == AccountController.AccountType.FREE_ACCOUNT) {

            // The timestamp is saved before the ad loads, so a failed load still starts a new
            // hour-long wait.
            if (shouldShowInterstitial()) {
                SharedPreferences settings = getSharedPreferences("SyvezaPreferences", 0);
                SharedPreferences.Editor editor = settings.edit();
                editor.putLong(mInterstitialShowDateKey, new Date().getTime());
                editor.commit();

                mInterstital = new InterstitialAd(this);
                mInterstital.setAdUnitId(getString(R.string.admob_main_interstitial_id));

                mInterstital.setAdListener(new AdListener() {
                    @Override
                    public void onAdLoaded() {
                        super.onAdLoaded();
                        if( mInterstital != null) {
                            mInterstital.show();
                        }
                    }
                });

                AdRequest adRequest = new AdRequest.Builder()
                        .build();
                mInterstital.loadAd(adRequest);
            }
        }
    }

    @Override
    protected void onStop()
    {
        super.onStop();
        FlurryAgent.onEndSession(this);
    }

    /**
     * Never true for PlayerActivity. On the first run, with no stored time, it records the current
     * time and returns false, so the first ad can come an hour later. Otherwise it is true once 60
     * minutes have passed: a time stored 61 minutes ago gives 3,660,000 ms, 3660 seconds, 61
     * minutes, so true.
     */
    private boolean shouldShowInterstitial() {
        boolean result = false;
        if (getClass() != PlayerActivity.class) {
            SharedPreferences settings = getSharedPreferences("SyvezaPreferences", 0);
            long lastShowTimestamp = settings.getLong(mInterstitialShowDateKey, 0);
            if (lastShowTimestamp != 0) {
                Date lastShowDate = new Date(lastShowTimestamp);
                Date now = new Date();
                long diff = now.getTime() - lastShowDate.getTime();
                int seconds = (int) (diff / 1000);
                int minutes = seconds / 60;
                if (minutes >= 60) {
                    result = true;
                }
            } else {
                SharedPreferences.Editor editor = settings.edit();
                editor.putLong(mInterstitialShowDateKey, new Date().getTime());
                editor.commit();
            }
        }
        return result;
    }
}
