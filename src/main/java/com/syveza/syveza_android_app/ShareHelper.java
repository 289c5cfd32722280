/*
 * Builds a plain-text share message for a persisted single or track and opens the system share
 * chooser with it. Only the exact classes PersistedSingle and PersistedTrack are handled; any
 * other model, including a subclass, returns without sharing anything.
 */
package com.syveza.syveza_android_app;

import android.content.Context;
import android.content.Intent;

import com.reactiveandroid.Model;
import com.syveza.syveza_android_app.model.persistent.PersistedSingle;
import com.syveza.syveza_android_app.model.persistent.PersistedTrack;

/**
 * Simple helper for sharing songs
 * */
public abstract class ShareHelper {

    public static void shareSong(Context context, Model model) {
        String title = "";
        String artistName = "";
        String mixtapeLink = "";
        if (model.getClass() == PersistedSingle.class) {
            title = ((PersistedSingle) model).getTitle().toString();
            artistName = ((PersistedSingle) model).getArtist().getDisplayName();
        }
        else if (model.getClass() == PersistedTrack.class){
            title = ((PersistedTrack) model).getTitle();
            artistName = ((PersistedTrack) model).getArtistText();
            // Only tracks contribute a link, taken from their mixtape's short_url, so a single's
            // text never carries a link.
            mixtapeLink =  ((PersistedTrack) model).getMixtape().toMixtape().short_url;
        }
        else {
            return;
        }

        String intentText = "I'm listening to " + title + " by " + artistName + " on Syveza.";

        // If short_url is null or empty, the link is left out and the text ends at "Syveza.".
        if (mixtapeLink != null && mixtapeLink.length() > 0) {
            intentText += " " + mixtapeLink;
        }

        Intent sharingIntent = new Intent(android.content.Intent.ACTION_SEND);
        sharingIntent.setType("text/plain");
        sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, intentText);
        context.startActivity(Intent.createChooser(sharingIntent, "Share Song"));

    }
}
