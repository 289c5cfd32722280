/*
 * Holds one mixtape's metadata: identifier, title, up to two artists, release flag and date, three
 * cover URIs, a short URL and its tracks. It is built either from a server JSON object or from a
 * Parcel, and writeToParcel writes fields in exactly the order the Parcel constructor reads them
 * back. Artists live in a main and an optional co-artist field, and getArtists, setArtists and
 * getArtistsText convert between those fields and a list of one or two.
 */
package com.torviria.syveza;

import android.media.Image;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import java.net.URI;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

public class Mixtape implements Parcelable {

  private int                 mIdentifier;
  private String              mTitle;
  private Artist              mArtist;
  private Artist              mCoartist;
  private Boolean             is_released;
  private Date                mReleasedAt;
  private URI                 mLargeFrontCoverURI;
  private Image               large_front_cover;
  private URI                 mMediumFrontCoverURI;
  private URI                 small_front_cover_uri;
  private Image               medium_front_cover;
  private Image               small_front_cover;
  private String              mShortUrl;
  private ArrayList<Track>    mTracks;


  public int getIdentifier() {
    return mIdentifier;
  }

  public String getTitle() {
    return mTitle;
  }

  public Boolean getIsReleased() {
    return is_released;
  }

  public Date getReleasedAt() {
    return mReleasedAt;
  }

  public URI getLargeFrontCoverURI() {
    return mLargeFrontCoverURI;
  }
  public Image getLargeFrontCover() { return large_front_cover; }

  public URI getMediumFrontCoverURI() {
    return mMediumFrontCoverURI;
  }
  public URI getSmallFrontCoverURI() { return small_front_cover_uri; }

  public ArrayList<com.torviria.syveza.Track> getTracks() {
    return mTracks;
  }

  public String getShortUrl() {
    return mShortUrl;
  }

  public void setIdentifier(int mIdentifier) {
    this.mIdentifier = mIdentifier;
  }

  public void setTitle(String title) {
    this.mTitle = title;
  }

  public void setLargeFrontCoverURI(URI largeFrontCoverURI) {
    this.mLargeFrontCoverURI = largeFrontCoverURI;
  }

  public void setMediumFrontCoverURI(URI mediumFrontCoverURI) {
    this.mMediumFrontCoverURI = mediumFrontCoverURI;
  }

  public void setShortUrl(String shortUrl) {
    this.mShortUrl = shortUrl;
  }

  public void setTracks(ArrayList<com.torviria.syveza.Track> tracks) {
    this.mTracks = tracks;
  }


  public Artist getArtist() { return mArtist; }
  public Artist getCoartist() { return mCoartist; }
  /**
   * Order is main artist then co-artist, skipping nulls, so the list has zero, one or two entries;
   * writeToParcel and setArtists rely on this order.
   */
  public ArrayList<Artist> getArtists() {
    ArrayList<Artist> arr = new ArrayList<Artist>();

    if (mArtist != null) {
      arr.add(mArtist);
    }

    if (mCoartist != null) {
      arr.add(mCoartist);
    }

    return arr;
  }

  /**
   * Only lists of size one or two change anything; an empty or longer list leaves both fields as
   * they were, and a single artist leaves any existing co-artist in place.
   */
  public void setArtists(ArrayList<Artist> artists) {
    if (artists.size() == 1) {
      mArtist = artists.get(0);
    }

    if (artists.size() == 2) {
      mArtist = artists.get(0);
      mCoartist = artists.get(1);
    }
  }

  /**
   * Returns null when there are no artists; two artists shown as A and B give "A & B".
   */
  public String getArtistsText() {
    ArrayList<Artist> artists = getArtists();
    String text = null;

    if (artists.size() == 1) {
      text = artists.get(0).getDisplayName();
    }
    else if (artists.size() == 2) {
      text = artists.get(0).getDisplayName() + " & " + artists.get(1).getDisplayName();
    }

    return text;
  }


  /**
   * Parsing runs in one try block, so the first missing or mistyped key stops every later field in
   * it from being set, leaving it null or zero; short_url is read in its own block so it survives
   * that. Tracks are not set here.
   */
  public Mixtape(JSONObject object) {
    try {
      mIdentifier = object.getInt("id");
      mTitle = object.getString("title");

      JSONObject objArtist = object.getJSONObject("artist");
      mArtist = new Artist(objArtist);

      is_released = object.getBoolean("released");
      // Large comes from front_cover_huge_url, medium from front_cover_large_url and small from
      // front_cover_url.
      mLargeFrontCoverURI = URI.create(object.getString("front_cover_huge_url"));
      mMediumFrontCoverURI = URI.create(object.getString("front_cover_large_url"));
      small_front_cover_uri = URI.create(object.getString("front_cover_url"));

      // Only a ParseException is caught here: an unparsable date leaves mReleasedAt null while
      // parsing goes on to the co-artist.
      try {
        String releasedAt = object.getString("released_at");
        if (releasedAt != null && releasedAt.length() != 0 && releasedAt != "null") {
          SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-d'T'HH:mm:ssZZZZZ");
          mReleasedAt = dateFormat.parse(releasedAt);
        }
      }
      catch (ParseException e) {
        Log.d("ASDF", e.getMessage());
      }

      // A coartist object is expected; an id of -1 means there is none, and a missing coartist key
      // ends this block through the outer catch.
      JSONObject coArtist = object.getJSONObject("coartist");
      Integer coartistId = coArtist.getInt("id");
      if (coartistId != -1) {
        mCoartist = new Artist(object.getJSONObject("coartist"));
      }
    }
    catch (JSONException e) {
      // Do nothing
    }

    try {
      mShortUrl = object.getString("short_url");
    }
    catch (JSONException e) {
    }
  }

  /**
   * Reads in the order writeToParcel writes: id, title, released byte, the three cover URIs as
   * strings, short URL, date, artists, tracks.
   */
  public Mixtape(Parcel in) {
    mIdentifier = in.readInt();
    mTitle = in.readString();
    // A null released flag is written as 0, so it comes back as false, not null.
    is_released = in.readByte() != 0x00;
    mLargeFrontCoverURI = readURI(in);
    mMediumFrontCoverURI = readURI(in);
    small_front_cover_uri = readURI(in);
    mShortUrl = in.readString();
    mReleasedAt = (Date) in.readSerializable();

    ArrayList<Artist> tempArtists = new ArrayList<Artist>();
    // Artists pass through setArtists, which restores main and co-artist from the list order.
    in.readTypedList(tempArtists, Artist.CREATOR);
    setArtists(tempArtists);

    ArrayList<Track> tempTracks = new ArrayList<Track>();
    in.readTypedList(tempTracks, Track.CREATOR);
    setTracks(tempTracks);
  }

  /**
   * A null string, written for a null URI, maps back to null instead of reaching URI.create.
   */
  private static URI readURI(Parcel in) {
    String value = in.readString();
    return value != null ? URI.create(value) : null;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeInt(mIdentifier);
    dest.writeString(mTitle);
    dest.writeByte((byte) (is_released != null && is_released ? 0x01 : 0x00));
    dest.writeString(mLargeFrontCoverURI != null ? mLargeFrontCoverURI.toString() : null);
    dest.writeString(mMediumFrontCoverURI != null ? mMediumFrontCoverURI.toString() : null);
    dest.writeString(small_front_cover_uri != null ? small_front_cover_uri.toString() : null);
    dest.writeString(mShortUrl);
    dest.writeSerializable(mReleasedAt);
    dest.writeTypedList(getArtists());
    dest.writeTypedList(getTracks());
  }

  /**
   * Android uses this to rebuild a Mixtape from a Parcel through the Parcel constructor.
   */
  public static final Parcelable.Creator CREATOR = new Parcelable.Creator() {
    public Mixtape createFromParcel(Parcel in) {
      return new Mixtape(in);
    }

    public Mixtape[] newArray(int size) {
      return new Mixtape[size];
    }
  };
}
