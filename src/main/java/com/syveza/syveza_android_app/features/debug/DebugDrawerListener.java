/*
 * Callback taking a name and a value; DebugDrawer implements it.
 */
package com.syveza.syveza_android_app.features.debug;

public interface DebugDrawerListener {
  void onFirebaseReady(String name, String value);
}
