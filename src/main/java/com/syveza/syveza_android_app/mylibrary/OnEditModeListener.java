/*
 * Callback pair with one method for when an edit mode opens and one for when it closes.
 */
package com.syveza.syveza_android_app.mylibrary;

public interface OnEditModeListener {
    void onEditOpen();
    void onEditClose();
}
