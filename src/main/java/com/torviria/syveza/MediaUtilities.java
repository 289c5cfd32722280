/*
 * Formats a whole-second duration as minutes and zero-padded seconds, for example 125 becomes
 * "2:05".
 */
package com.torviria.syveza;

import java.util.concurrent.TimeUnit;

public class MediaUtilities {

  static String secondsToString(int seconds) {
    // Format to minutes and seconds
    long minutes = TimeUnit.SECONDS.toMinutes(seconds);
    long remainderSeconds = TimeUnit.SECONDS.toSeconds(seconds) -
        (TimeUnit.SECONDS.toMinutes(seconds) * 60);

    return String.format("%d:%02d", minutes, remainderSeconds);
  }
}
