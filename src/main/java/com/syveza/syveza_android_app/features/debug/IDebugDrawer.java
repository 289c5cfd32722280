/*
 * Empty interface; DebugDrawer implements it, but it declares no members.
 */
package com.syveza.syveza_android_app.features.debug;

public interface IDebugDrawer {}
