/*
 * An empty Fragment subclass that declares no views or behavior.
 */
package com.syveza.syveza_android_app.fragments;

import android.support.v4.app.Fragment;

public class SignlesFragment extends Fragment {
}
