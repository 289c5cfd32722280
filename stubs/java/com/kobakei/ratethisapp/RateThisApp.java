// Stand-in for com.kobakei.ratethisapp.RateThisApp (RateThisApp, not served by any registry):
// asks the user to rate the app once it has been installed for a number of days or launched a
// number of times, whichever comes first. Install date, launch count and the user's final answer
// are kept in shared preferences.
//
// Yes opens the configured store URL, and yes or no end the asking for good. Dismissing the dialog
// starts the count again, so the user is asked later.
package com.kobakei.ratethisapp;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

import androidx.appcompat.app.AlertDialog;

public class RateThisApp {

    private static final String PREFS = "RateThisApp";
    private static final String KEY_INSTALL_DATE = "install_date";
    private static final String KEY_LAUNCH_TIMES = "launch_times";
    private static final String KEY_OPT_OUT = "opt_out";

    private static Config config;
    private static Callback callback;

    private RateThisApp() {
    }

    public static void init(Config config) {
        RateThisApp.config = config;
    }

    public static void setCallback(Callback callback) {
        RateThisApp.callback = callback;
    }

    /** Counts a launch; call once per start of the main activity. */
    public static void onCreate(Context context) {
        SharedPreferences prefs = prefs(context);
        SharedPreferences.Editor editor = prefs.edit();
        if (!prefs.contains(KEY_INSTALL_DATE)) {
            editor.putLong(KEY_INSTALL_DATE, System.currentTimeMillis());
        }
        editor.putInt(KEY_LAUNCH_TIMES, prefs.getInt(KEY_LAUNCH_TIMES, 0) + 1).apply();
    }

    public static void showRateDialogIfNeeded(Context context, int themeId) {
        SharedPreferences prefs = prefs(context);
        if (config == null || prefs.getBoolean(KEY_OPT_OUT, false)) {
            return;
        }
        long installedFor = System.currentTimeMillis() - prefs.getLong(KEY_INSTALL_DATE, System.currentTimeMillis());
        if (prefs.getInt(KEY_LAUNCH_TIMES, 0) < config.launchTimes
                && installedFor < config.installDays * 24L * 60 * 60 * 1000) {
            return;
        }
        new AlertDialog.Builder(context, themeId)
                .setTitle(config.titleId)
                .setMessage(config.messageId)
                .setPositiveButton(config.yesButtonId, (dialog, which) -> {
                    prefs.edit().putBoolean(KEY_OPT_OUT, true).apply();
                    if (callback != null) {
                        callback.onYesClicked();
                    }
                    try {
                        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(config.url)));
                    } catch (ActivityNotFoundException ignored) {
                        // No app can open the store page.
                    }
                })
                .setNegativeButton(config.noButtonId, (dialog, which) -> {
                    prefs.edit().putBoolean(KEY_OPT_OUT, true).apply();
                    if (callback != null) {
                        callback.onNoClicked();
                    }
                })
                .setOnCancelListener(dialog -> {
                    prefs.edit().putLong(KEY_INSTALL_DATE, System.currentTimeMillis())
                            .putInt(KEY_LAUNCH_TIMES, 0).apply();
                    if (callback != null) {
                        callback.onCancelClicked();
                    }
                })
                .show();
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public static class Config {
        private final int installDays;
        private final int launchTimes;
        private int titleId;
        private int messageId;
        private int yesButtonId;
        private int noButtonId;
        private String url;

        /** Ask once installed for installDays days or launched launchTimes times. */
        public Config(int installDays, int launchTimes) {
            this.installDays = installDays;
            this.launchTimes = launchTimes;
        }

        public void setTitle(int stringId) {
            titleId = stringId;
        }

        public void setMessage(int stringId) {
            messageId = stringId;
        }

        public void setYesButtonText(int stringId) {
            yesButtonId = stringId;
        }

        public void setNoButtonText(int stringId) {
            noButtonId = stringId;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }

    public interface Callback {
        void onYesClicked();

        void onNoClicked();

        void onCancelClicked();
    }
}
