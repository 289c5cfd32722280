/*
 * Declares one callback, onCloseCurrentFragment, taking nothing and returning nothing.
 */
package com.syveza.syveza_android_app.fragments;

public interface OnCloseFragmentListener {

	void onCloseCurrentFragment();

}
