/*
 * A FrameLayout typed as an IDebugDrawer, a DrawerLayout.DrawerListener and a DebugDrawerListener
 * that does nothing on any of their callbacks, so only view construction has an effect. The
 * shorter constructors chain down to the four-argument one, defaulting attributes to null and both
 * style values to 0.
 */
package com.syveza.syveza_android_app.features.debug;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;

public class DebugDrawer extends FrameLayout implements IDebugDrawer, DrawerLayout.DrawerListener,  DebugDrawerListener {
  public DebugDrawer(@NonNull Context context) {
    this(context, null);
  }

  public DebugDrawer(@NonNull Context context, @Nullable AttributeSet attrs) {
    this(context, attrs, 0);
  }
  public DebugDrawer(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
    this(context, attrs, defStyleAttr, 0);
  }
  public DebugDrawer(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr,
      int defStyleRes) {
    // The four-argument FrameLayout constructor exists only from API 21.
    super(context, attrs, defStyleAttr, defStyleRes);
  }

  @Override public void onDrawerSlide(@NonNull View drawerView, float slideOffset) {

  }

  @Override public void onDrawerOpened(@NonNull View drawerView) {

  }

  @Override public void onDrawerClosed(@NonNull View drawerView) {

  }

  @Override public void onDrawerStateChanged(int newState) {

  }

  /**
   * Ignores the name and value it receives.
   */
  @Override public void onFirebaseReady(String name, String value) {

  }
}
