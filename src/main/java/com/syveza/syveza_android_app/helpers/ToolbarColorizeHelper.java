/*
 * Tints a toolbar's icons and title text with one color by walking its direct children. Image
 * buttons, such as the navigation icon, get a multiply color filter at once. For action menu views
 * it goes one level deeper: each non-null compound drawable of an action menu item view gets the
 * filter from a runnable posted to that item view. Title and subtitle text colors are set to the
 * same color.
 */
package com.syveza.syveza_android_app.helpers;

import android.app.Activity;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.support.v7.view.menu.ActionMenuItemView;
import android.support.v7.widget.ActionMenuView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageButton;

public class ToolbarColorizeHelper {
    public static void colorizeToolbar(Toolbar toolbar, int color, Activity activity) {
        // One filter instance is shared by every drawable tinted below, including those tinted
        // later by the posted runnables.
        final PorterDuffColorFilter colorFilter
                = new PorterDuffColorFilter(color, PorterDuff.Mode.MULTIPLY);
        if(toolbar != null) {
            for(int i = 0; i < toolbar.getChildCount(); i++) {
                final View v = toolbar.getChildAt(i);

                if(v instanceof ImageButton) {
                    ((ImageButton)v).getDrawable().setColorFilter(colorFilter);
                    ((ImageButton)v).getDrawable().setAlpha(255);
                }

                // Menu item icons sit one level deeper, inside the action menu view, so they need
                // a nested walk.
                if(v instanceof ActionMenuView) {
                    for(int j = 0; j < ((ActionMenuView)v).getChildCount(); j++) {
                        final View innerView = ((ActionMenuView)v).getChildAt(j);

                        if(innerView instanceof ActionMenuItemView) {
                            for(int k = 0; k < ((ActionMenuItemView)innerView).getCompoundDrawables().length; k++){
                                if(((ActionMenuItemView)innerView).getCompoundDrawables()[k] != null) {
                                    // Copied into a final local so the anonymous runnable can
                                    // capture the index.
                                    final int finalI = k;
                                    // Deferred to the item view's message queue; the drawable is
                                    // looked up again by index inside run, so the tint lands on
                                    // whatever drawable the view holds when the runnable executes.
                                    innerView.post(new Runnable() {
                                        @Override
                                        public void run() {

                                            ((ActionMenuItemView) innerView).getCompoundDrawables()[finalI].setColorFilter(colorFilter);
                                        }
                                    });
                                }

                            }
                        }
                    }
                }
                // Sits inside the child loop, so it runs once per child, and a toolbar with no
                // children keeps its title colors.
                toolbar.setTitleTextColor(color);
                toolbar.setSubtitleTextColor(color);
            }
        }
    }
}
