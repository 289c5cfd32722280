/*
 * Logs a Firebase share event when the share chooser reports which app the user picked, reading
 * the content type and item id that the sender put on the callback intent.
 */
package com.syveza.syveza_android_app.features.share;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

import org.apache.commons.lang3.StringUtils;

public class ShareBroadcastReceiver extends BroadcastReceiver {

  public static final String ANALYTICS_CONTENT_TYPE = "analytics_content_type";
  public static final String ANALYTICS_ITEM_ID = "analytics_item_id";

  @Override
  public void onReceive(Context context, Intent intent) {
    // This literal key is the same as Intent.EXTRA_CHOSEN_COMPONENT; without that extra no event
    // is logged.
    if (intent != null && intent.getExtras() != null &&
        intent.getExtras().get("android.intent.extra.CHOSEN_COMPONENT") != null) {
      FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(context);
      // Takes the package from the component string, so
      // "ComponentInfo{com.example.app/com.example.app.Share}" gives "com.example.app".
      String selectedComponent = StringUtils.substringBetween(intent.getExtras()
          .get(Intent.EXTRA_CHOSEN_COMPONENT).toString(), "{", "/");
      Bundle params = new Bundle();
      params.putString(FirebaseAnalytics.Param.CONTENT_TYPE,
          intent.getStringExtra(ANALYTICS_CONTENT_TYPE));
      // Defaults to 0 when the extra is absent.
      params.putInt(FirebaseAnalytics.Param.ITEM_ID, intent.getIntExtra(ANALYTICS_ITEM_ID, 0));
      params.putString("service", selectedComponent);
      firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SHARE, params);
    }
  }
}
