package com.syveza.syveza_android_app.utils;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.syveza.syveza_android_app.R;

import java.util.Collections;
import java.util.List;

/**
 * Shows screens in the activity's R.id.content_frame. Top-level screens (the bottom navigation
 * tabs) start a fresh back stack; every other screen is pushed onto it, so Back returns to the
 * screen it was opened from.
 */
public class NavigationHelper {

    private final AppCompatActivity activity;

    public NavigationHelper(AppCompatActivity activity) {
        this.activity = activity;
    }

    /**
     * Clears the back stack and shows the fragment in its place.
     */
    public void navigateTopLevel(Fragment fragment) {
        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        fragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        fragmentManager.beginTransaction()
                .replace(R.id.content_frame, fragment)
                .commit();
    }

    public void replaceWithFragment(Fragment fragment) {
        replaceWithFragment(fragment, Collections.emptyList());
    }

    /**
     * Pushes the fragment onto the back stack. Each shared element moves to the view with the same
     * transition name in the new fragment; a view without a transition name is not shared.
     */
    public void replaceWithFragment(Fragment fragment, List<View> sharedElements) {
        FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
        // Needed for the new fragment to postpone its enter transition until its views are ready.
        transaction.setReorderingAllowed(true);
        for (View sharedElement : sharedElements) {
            String transitionName = ViewCompat.getTransitionName(sharedElement);
            if (transitionName != null) {
                transaction.addSharedElement(sharedElement, transitionName);
            }
        }
        transaction.replace(R.id.content_frame, fragment)
                .addToBackStack(null)
                .commit();
    }

    /**
     * Shows again the fragment the fragment manager restored into content_frame after the activity
     * was recreated. The back stack is left as it was restored.
     */
    public void restoreFragment(Fragment fragment) {
        activity.getSupportFragmentManager().beginTransaction()
                .replace(R.id.content_frame, fragment)
                .commit();
    }
}
