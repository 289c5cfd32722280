/*
 * Styles a bottom toolbar and its main button, and animates the button text while work is running.
 * updateButtonPanel switches between an active look (drawable background, full opacity) and an
 * inactive look (gray, 26% opacity). startButtonAnimation stores the texts and starts a UIUpdater
 * whose callback rewrites the button with cycling dots. resetButtonState stops the updater and
 * shows the stored finish text, which is empty until a start has set it.
 */
package com.syveza.syveza_android_app.ui;

import android.content.Context;
import android.view.View;
import android.widget.Button;

import com.syveza.syveza_android_app.R;
import com.syveza.syveza_android_app.helpers.UIUpdater;

public class BottomBarUpdater {
    private boolean mButtonActive = false;
    private View mBottomToolbar;
    private Button mMainButton;
    private Context ctx;
    /**
     * Starting at 3 makes the first tick wrap to 1, so the animation begins with one dot.
     */
    private int dotsCount = 3;
    private String runningText = "";
    private String afterStopText = "";
    private UIUpdater dotsUpdater = new UIUpdater(new Runnable() {
        @Override
        public void run() {
            dotsCount += 1;
            // Cycles 3 → 1 → 2 → 3, so with runningText "Signing" the ticks show "Signing.  ",
            // "Signing.. ", "Signing...".
            if (dotsCount == 4)
                dotsCount = 1;

            String dots = runningText;

            for(int i=0; i<dotsCount; i++) {
                dots = dots + ".";
            }

            // Pads with spaces up to three characters, so the label keeps the same length as the
            // dots change.
            for(int i=dotsCount; i<3; i++) {
                dots = dots + " ";
            }

            mMainButton.setText(dots);
        }
    }, 500);

    public BottomBarUpdater(Context context,
                            View bottomToolbar,
                            Button mainButton) {
        ctx = context;
        mBottomToolbar = bottomToolbar;
        mMainButton = mainButton;
    }

    public void updateButtonPanel(boolean newState) {
        // Restyles only on a real change; mButtonActive starts false, so a first call with false
        // does nothing.
        if (mButtonActive != newState) {
            mButtonActive = newState;

            int yellowColor = ctx.getResources().getColor(R.color.player_yellow);
            int grayColor = ctx.getResources().getColor(android.R.color.darker_gray);

            if (newState) {
                mBottomToolbar.setBackgroundResource(R.drawable.signing_bottom_bar);
            } else {
                mBottomToolbar.setBackgroundColor(grayColor);
            }

            if (newState) {
                mMainButton.setAlpha(1.0f);
            } else {
                mMainButton.setAlpha(.26f);
            }
        }
    }

    public void startButtonAnimation(String runningText, String finishText) {
        dotsCount = 3;
        // Removes the button's icons while the dots run; resetButtonState puts the right arrow
        // back.
        mMainButton.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        this.runningText = runningText;
        this.afterStopText = finishText;
        dotsUpdater.startUpdates();
    }

    public void resetButtonState() {
        dotsUpdater.stopUpdates();
        mMainButton.setText(afterStopText);
        mMainButton.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ico_right_blc, 0);
    }

}
