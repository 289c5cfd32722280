/*
 * Holds one playable track, built from a JSON object or restored from a Parcel, and splits an
 * "artist - title" style title into its two parts. The Parcel form is a six-string array that is
 * written and read in the same field order.
 */
package com.torviria.syveza;

import android.os.Parcel;
import android.os.Parcelable;

import java.net.URI;

import org.json.JSONException;
import org.json.JSONObject;

public class Track implements Parcelable {
    private int mIdentifier;
    private String mTitle;
    private int mDuration;
    private URI mAudioUri;
    private int mPosition;
    private String mArtistText;

    public int getIdentifier() {
        return mIdentifier;
    }

    public int getDuration() {
        return mDuration;
    }

    public URI getAudioURI() {
        return mAudioUri;
    }

    public int getPosition() {
        return mPosition;
    }

    public void setArtistText(String text) { mArtistText = text; }

    /**
     * For a title such as "A - B" this returns "B", the part after the first " - "; a title
     * without the separator comes back whole.
     */
    public String getTitle() {
        String title = mTitle;
        if (title.contains(" - ")) {
            title = title.split(" - ")[1];
        }
        return title;
    }

    /**
     * With the separator, the artist is the part before it. Without it, the value given to
     * setArtistText is used, which is null if it was never set.
     */
    public String getArtistText() {
        String artistText = mTitle;
        if (artistText.contains(" - ")) {
            artistText = artistText.split(" - ")[0];
        } else {
            artistText = mArtistText;
        }
        return artistText;
    }

    /**
     * If a key is missing, an IllegalArgumentException is thrown.
     */
    public Track(JSONObject obj) {
        try {
            mIdentifier = obj.getInt("id");
            mTitle = obj.getString("title");
            mDuration = obj.getInt("duration");
            mPosition = obj.getInt("position");
            // The play_url value is appended directly to a fixed host, so it must be a path.
            mAudioUri = URI.create("https://mixtapes.example" + obj.getString("play_url"));
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }

    /**
     * Reads the six strings in the order writeToParcel writes them: id, title, duration, audio
     * URI, position and artist text. Numbers travel as decimal strings.
     */
    public Track(Parcel in) {
        String[] data = new String[6];
        in.readStringArray(data);
        mIdentifier = Integer.parseInt(data[0]);
        mTitle = data[1];
        mDuration = Integer.parseInt(data[2]);
        mAudioUri = URI.create(data[3]);
        mPosition = Integer.parseInt(data[4]);
        mArtistText = data[5];
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeStringArray(new String[] {Integer.toString(mIdentifier), mTitle, Integer.toString(mDuration), mAudioUri.toString(), Integer.toString(mPosition), mArtistText});
    }

    public static final Parcelable.Creator CREATOR= new Parcelable.Creator() {
        public Track createFromParcel(Parcel in) {
            return new Track(in);
        }

        public Track[] newArray(int size) {
            return new Track[size];
        }
    };
}
