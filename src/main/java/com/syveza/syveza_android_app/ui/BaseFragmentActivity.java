/*
 * Base activity that forwards its create, pause and resume lifecycle steps to matching Util calls,
 * so activities extending it inherit those calls instead of repeating them.
 */
package com.syveza.syveza_android_app.ui;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.syveza.syveza_android_app.controller.Util;

public class BaseFragmentActivity extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate, so the activity is fully created when Util receives it.
        Util.onCreateHockeyApp(BaseFragmentActivity.this);

    }

    @Override
    protected void onPause() {
        super.onPause();
        Util.onPauseHockeyApp();
    }

    @Override
    protected void onResume() {
        super.onResume();
        Util.onResumeHockeyApp(BaseFragmentActivity.this);
    }

}
