/*
 * Abstract ImageLoadingListener that keeps extra caller values, copied at construction, for
 * subclasses to read through getParams.
 */
package com.syveza.syveza_android_app.controller;

import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

public abstract class ExtendedImageLoadingListener implements ImageLoadingListener {
    private Object[] params;

    protected ExtendedImageLoadingListener(Object... params) {
        // Null varargs leave params null; no arguments give an empty array.
        if (params != null) {
            this.params = new Object[params.length];
            for (int i = 0; i < params.length; i++) {
                this.params[i] = params[i];
            }
        }
    }

    public Object[] getParams() {
        return params;
    }
}
