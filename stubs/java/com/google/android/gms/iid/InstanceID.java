// Stand-in for com.google.android.gms.iid.InstanceID (Google Instance ID for GCM, not served by
// any registry): the app instance's identity towards GCM.
package com.google.android.gms.iid;

import android.content.Context;

public class InstanceID {

    private static final InstanceID INSTANCE = new InstanceID();

    private InstanceID() {
    }

    public static InstanceID getInstance(Context context) {
        return INSTANCE;
    }

    /**
     * Nothing here ever creates an ID or a token (the app asks for neither), so there is nothing
     * to delete.
     */
    public void deleteInstanceID() {
    }
}
