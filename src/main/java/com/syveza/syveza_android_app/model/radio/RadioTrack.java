/*
 * Adds no fields or methods to BaseTrack, so it behaves exactly like its parent.
 */
package com.syveza.syveza_android_app.model.radio;

import com.syveza.syveza_android_app.model.BaseTrack;

public class RadioTrack extends BaseTrack {
}
