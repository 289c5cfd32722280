/*
 * Static text helpers: an empty check, a minutes:seconds timer format, and a count shortened with
 * a thousand-based suffix.
 */
package com.syveza.syveza_android_app.helpers;

import android.annotation.SuppressLint;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

public final class StringUtils {

	public static boolean isEmpty(CharSequence str) {
		return (str == null || str.length() == 0);
	}

	@SuppressLint("DefaultLocale")
	public static String milliSecondsToTimer(long milliseconds){

		// Gives whole minutes, then the leftover seconds padded to two digits: 125000 ms is 2
		// minutes and 5 seconds, so "2:05".
		return String.format("%d:%02d",
				TimeUnit.MILLISECONDS.toMinutes(milliseconds),
				TimeUnit.MILLISECONDS.toSeconds(milliseconds) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(milliseconds))
		);
	}

	public static String secondsToTimer(long seconds) {
		return milliSecondsToTimer(seconds * 1000);
	}

	public static String roundWithSuffix(long count) {
		if (count < 1000) return "" + count;
		// exp counts whole steps of a thousand: 1500 gives exp 1, then 1500/1000 = 1.5 with suffix
		// K, so "1.5K".
		int exp = (int) (Math.log(count) / Math.log(1000));
		return String.format(Locale.getDefault(), "%.1f%c", count / Math.pow(1000, exp), "KMGTPE".charAt(exp - 1));
	}

}
