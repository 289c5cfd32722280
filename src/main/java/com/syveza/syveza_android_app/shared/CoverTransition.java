/*
 * Groups a ChangeTransform and a ChangeBounds so that both run at the same time; this needs API 21
 * or later.
 */
package com.syveza.syveza_android_app.shared;

import android.annotation.TargetApi;
import android.transition.ChangeBounds;
import android.transition.ChangeTransform;
import android.transition.TransitionSet;

@TargetApi(21)
public class CoverTransition extends TransitionSet {

    public CoverTransition() {
        init();
    }

    private void init() {
        setOrdering(ORDERING_TOGETHER)
            .addTransition(new ChangeTransform())
            .addTransition(new ChangeBounds());
    }
}
