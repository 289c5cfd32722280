/*
 * Minimal activity that only shows the test layout.
 */
package com.syveza.syveza_android_app;

import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;

public class ActivityTest extends ActionBarActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.test);

    }
}
