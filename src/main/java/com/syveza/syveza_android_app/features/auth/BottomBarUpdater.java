/*
 * Drives a bottom bar and its action button. updateButtonPanel switches the bar and button between
 * a highlighted look and a dimmed look. startButtonAnimation and resetButtonState show a progress
 * label with cycling dots, then restore the final label and the right-hand icon. The dot runnable
 * reads the count and label fields that startButtonAnimation sets, so those must be set before
 * updates begin.
 */
package com.syveza.syveza_android_app.features.auth;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;

import androidx.core.content.ContextCompat;

import com.syveza.syveza_android_app.R;
import com.syveza.syveza_android_app.helpers.UIUpdater;

public class BottomBarUpdater {

    private Context           context;
    private Button            btn;

    private String  btnTextAfterStop = "";

    private View    bottomToolbar;
    private boolean isButtonActive = false;
    private int     btnAnimDotsCount = 3;
    private String btnTextAnimation = "";
    // Cycles 1..3 trailing dots, padding with spaces so the text width stays stable
    private UIUpdater dotsUpdater = new UIUpdater(() -> {
        btnAnimDotsCount++;
        if (btnAnimDotsCount == 4)
            btnAnimDotsCount = 1;
        StringBuilder sb = new StringBuilder(btnTextAnimation);
        for (int i = 0; i < btnAnimDotsCount; i++)
            sb.append(".");
        for (int i = btnAnimDotsCount; i < 3; i++)
            sb.append(" ");
        btn.setText(sb.toString());
    }, 500);

    public BottomBarUpdater(Context context, View bottomToolbar, Button btn) {
        this.context  = context;
        this.bottomToolbar = bottomToolbar;
        this.btn      = btn;
    }

    public void resetButtonState() {
        dotsUpdater.stopUpdates();
        btn.setText(btnTextAfterStop);
        // Puts back the right-hand icon that startButtonAnimation removed.
        btn.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ico_right_blc, 0);
    }

    public void startButtonAnimation(String btnTextDuring, String btnTextAfter) {
        // Starting at 3 makes the first tick wrap to one dot.
        btnAnimDotsCount = 3;
        btn.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        this.btnTextAnimation    = btnTextDuring;
        this.btnTextAfterStop = btnTextAfter;
        dotsUpdater.startUpdates();
    }

    public void updateButtonPanel(boolean active) {
        // Returns early when the state is unchanged. Because the flag starts false, a first call
        // with false changes nothing, and the initial look comes from the layout.
        if (isButtonActive == active)
            return;
        isButtonActive = active;

        int colorON, colorOFF;
        TypedValue bottombarOFF;
        // This value is used only for the bar background. The inactive branch replaces it with the
        // theme's colorOnSurface for the button.
        colorOFF = context.getResources().getColor(R.color.elevation_5, context.getTheme());
        if (active) {
            bottomToolbar.setBackgroundResource(R.drawable.signing_bottom_bar);
        } else
            bottomToolbar.setBackgroundColor(colorOFF);


        if (active) {
            colorON  = context.getResources().getColor(R.color.yellow_button_text, context.getTheme());
            btn.setAlpha(1f);
            btn.setTextColor(colorON);
            btn.setCompoundDrawableTintList(ColorStateList.valueOf(colorON));
        } else {
            bottombarOFF = new TypedValue();
            // Resolves the theme attribute to a resource id, then loads that id as a color, so the
            // attribute must point to a color resource.
            context.getTheme().resolveAttribute(R.attr.colorOnSurface, bottombarOFF, true);
            colorOFF = ContextCompat.getColor(context, bottombarOFF.resourceId);

            // Dims the button to 26% opacity while inactive.
            btn.setAlpha(0.26f);
            btn.setTextColor(colorOFF);
            btn.setCompoundDrawableTintList(ColorStateList.valueOf(colorOFF));
        }
    }
}
