/*
 * Lets a screen hand its toolbar, its title and its title-display flags to the code that binds the
 * drawer toggle.
 */
package com.syveza.syveza_android_app;

import android.support.v7.widget.Toolbar;

public interface NavigationDrawerCallbacks {
    void bindNavigationDrawerToggle(Toolbar toolbar, String title, boolean showBackArrow, boolean hideTitle,
                                    boolean showTitle, boolean animateTitle);
}
