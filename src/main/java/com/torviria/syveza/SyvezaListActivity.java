/*
 * List-based activity that starts an analytics session in onStart and ends it in onStop, the same
 * pairing SyvezaActivity uses.
 */
package com.torviria.syveza;

import android.app.ListActivity;

import com.flurry.android.FlurryAgent;

public class SyvezaListActivity extends ListActivity {

    @Override
    protected void onStart()
    {
        super.onStart();
        FlurryAgent.onStartSession(this, "YOUR_FLURRY_API_KEY");
    }

    @Override
    protected void onStop()
    {
        super.onStop();
        FlurryAgent.onEndSession(this);
    }

}
