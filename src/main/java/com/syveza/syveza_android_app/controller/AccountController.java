/*
 * Tracks a daily download count, a daily stream count and a premium flag, stored in the private
 * "SyvezaPrefsFile" preferences. The constructor loads all three into fields. Each change in the
 * shown code writes them back through syncData. checkForReset zeroes both counters and records a
 * new reset time when the stored time is missing, more than a day old, or on a different day of
 * the year.
 */
package com.syveza.syveza_android_app.controller;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Calendar;

public class AccountController {

    private static final String PREFS_DAY_DOWNLOADS  = "day_rest_downloads";
    private static final String PREFS_DAY_STREAMS    = "day_rest_streams";
    private static final String PREFS_ACCOUNT_RESET_TIME = "account_free_reset_time";
    private static final String PREFS_ACCOUNT_TYPE   = "account_type";

    private static final int DOWNLOAD_LIMIT = 75;
    private static final int STREAM_LIMIT   = 75;

    private Context mContext;

    /**
     * Counts for the current day; they start at 0 when nothing has been stored yet.
     */
    private int mDownloadCount;
    private int mStreamCount;

    private boolean mPremium;

    public AccountController(Context context) {
        mContext = context;

        SharedPreferences sharedPref = mContext.getSharedPreferences(
                "SyvezaPrefsFile", Context.MODE_PRIVATE);

        mDownloadCount = sharedPref.getInt(PREFS_DAY_DOWNLOADS, 0);
        mStreamCount = sharedPref.getInt(PREFS_DAY_STREAMS, 0);
        mPremium = sharedPref.getBoolean(PREFS_ACCOUNT_TYPE, false);
    }

    /**
     * Writes all three fields in one synchronous commit, so the values are stored when it returns.
     */
    private void syncData() {
        SharedPreferences sharedPref = mContext.getSharedPreferences(
                "SyvezaPrefsFile", Context.MODE_PRIVATE);

        SharedPreferences.Editor editor = sharedPref.edit();
        editor.putInt(PREFS_DAY_DOWNLOADS, mDownloadCount);
        editor.putInt(PREFS_DAY_STREAMS, mStreamCount);
        editor.putBoolean(PREFS_ACCOUNT_TYPE, mPremium);
        editor.commit();
    }

    private void checkForReset() {
        SharedPreferences sharedPref = mContext.getSharedPreferences(
                "SyvezaPrefsFile", Context.MODE_PRIVATE);

        // A stored 0 means no reset has been recorded yet, which forces a reset.
        long savedDate = sharedPref.getLong(PREFS_ACCOUNT_RESET_TIME, 0);

        // Reset unless the last reset happened within the last day and on the same calendar day
        boolean didReset = true;
        // Both tests must pass to keep the counters. For example, a reset at 23:00 checked at
        // 01:00 the next day is within 86400000 ms (24 h) but falls on a different DAY_OF_YEAR, so
        // the counters reset.
        if (savedDate != 0
                && (System.currentTimeMillis() - savedDate <= 86400000L)) {

            Calendar now = Calendar.getInstance();
            Calendar cal = Calendar.getInstance();
            cal.setTimeInMillis(savedDate);
            if (cal.get(Calendar.DAY_OF_YEAR) == now.get(Calendar.DAY_OF_YEAR)) {
                didReset = false;
            }
        }

        if (didReset) {
            mDownloadCount = 0;
            mStreamCount = 0;

            // The reset time is committed first; syncData then stores the zeroed counters.
            SharedPreferences.Editor editor = sharedPref.edit();
            editor.putLong(PREFS_ACCOUNT_RESET_TIME, System.currentTimeMillis());
            editor.commit();

            syncData();
        }
    }

    public boolean isPremium() {
        return mPremium;
    }

    public void setPremium(boolean premium) {
        // Skips the preferences write when the flag is unchanged.
        if (mPremium == premium) {
            return;
        }

        mPremium = premium;
        syncData();
    }

}
