/*
 * Supplies the frame an activity builds on: DEFAULT sets the frame layout as content view and
 * returns its content ViewStub.
 */
package com.syveza.syveza_android_app;

import android.app.Activity;
import android.view.ViewStub;

public interface AppContainer {
    ViewStub bind(Activity activity);

    AppContainer DEFAULT = activity -> {
        activity.setContentView(R.layout.activity_frame);
        return (ViewStub) activity.findViewById(R.id.content_stub);
    };
}
