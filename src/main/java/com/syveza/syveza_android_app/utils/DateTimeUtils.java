package com.syveza.syveza_android_app.utils;

import android.content.Context;

import com.syveza.syveza_android_app.core.model.TrackSong;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Formatting of run times and release dates for display.
 */
public class DateTimeUtils {

    /**
     * "m:ss" below an hour, "h:mm:ss" from an hour on: 225 seconds give "3:45".
     */
    public static String getFormattedTracksRuntime(Context context, int seconds) {
        int hours = seconds / 3600;
        int minutes = (seconds % 3600) / 60;
        int remainingSeconds = seconds % 60;
        if (hours > 0) {
            return String.format(Locale.US, "%d:%02d:%02d", hours, minutes, remainingSeconds);
        }
        return String.format(Locale.US, "%d:%02d", minutes, remainingSeconds);
    }

    public static int getTotalDurationInSecondsOfTracks(List<TrackSong> tracks) {
        int total = 0;
        if (tracks != null) {
            for (TrackSong track : tracks) {
                total += track.duration;
            }
        }
        return total;
    }

    /**
     * The year as text, e.g. "2019"; an empty string for a missing date.
     */
    public static String getYearFromDate(Date date) {
        if (date == null) {
            return "";
        }
        return String.valueOf(calendarOf(date).get(Calendar.YEAR));
    }

    /**
     * The English three-letter month, e.g. "Jan" or "May".
     */
    public static String abbreviatedMonthFromDate(Date date) {
        return new SimpleDateFormat("MMM", Locale.ENGLISH).format(date);
    }

    public static int getDayFromDate(Date date) {
        return calendarOf(date).get(Calendar.DAY_OF_MONTH);
    }

    /**
     * Month name and day, e.g. "January 31".
     */
    public static String getMonthDateFormattedDate(Date date) {
        return new SimpleDateFormat("MMMM d", Locale.getDefault()).format(date);
    }

    /**
     * The day of a timestamp in milliseconds, in the device's long date format.
     */
    public static String getDateFromTimestamp(long timestamp) {
        return DateFormat.getDateInstance(DateFormat.LONG).format(new Date(timestamp));
    }

    private static Calendar calendarOf(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return calendar;
    }
}
