/*
 * Empty, deprecated fragment with no views or behavior of its own.
 */
package com.syveza.syveza_android_app.explore;

import android.support.v4.app.Fragment;

@Deprecated
public class SinglesFragment extends Fragment {



}
