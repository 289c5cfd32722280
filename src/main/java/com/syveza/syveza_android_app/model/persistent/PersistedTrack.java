/*
 * Stores songs that belong to a mixtape in the local "tracks" table and exposes them to the player
 * through IPersistedSong. Album, covers, share link, downloadable flag and first artist are all
 * read through the linked PersistedMixtape, with fallbacks when no mixtape is set. newInstance
 * records the id in the current user's Firebase "tracks" node but returns an unsaved row, so
 * setting the mixtape and saving are left to the caller. Deleting the last track of a mixtape also
 * removes that mixtape's artist links and any artist left with no mixtape and no single.
 */
package com.syveza.syveza_android_app.model.persistent;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.reactiveandroid.Model;
import com.reactiveandroid.annotation.Column;
import com.reactiveandroid.annotation.PrimaryKey;
import com.reactiveandroid.annotation.Table;
import com.reactiveandroid.query.Delete;
import com.reactiveandroid.query.Select;
import com.syveza.syveza_android_app.core.SyvezaDatabase;
import com.syveza.syveza_android_app.core.model.TrackSong;
import com.syveza.syveza_android_app.features.downloading.DownloadHelper;
import com.syveza.syveza_android_app.features.firebase.FirebaseUtils;
import com.syveza.syveza_android_app.model.mixtapes.Album;
import com.syveza.syveza_android_app.model.mixtapes.Artist;
import com.syveza.syveza_android_app.player.IPersistedSong;

import io.reactivex.Single;

import java.util.List;
import java.util.Random;

import org.jetbrains.annotations.NotNull;

@Table(name = "tracks", database = SyvezaDatabase.class)
public class PersistedTrack extends Model implements IPersistedSong {

  /**
   * Shared generator used by getRandomTrack.
   */
  static Random rand = new Random();

  @PrimaryKey(name = "Id")
  private long id;

  /**
   * Reference to the owning mixtape row; most of the player getters derive their value from it.
   */
  @Column(name = "mixtape")
  private PersistedMixtape mMixtape;

  @Column(name = "external_id")
  private int mIdentifier;

  @Column(name = "title")
  private String mTitle;

  @Column(name = "duration")
  private int mDuration;

  @Column(name = "audio_url")
  private String mAudioUrl;

  /**
   * Track number within the mixtape, copied from TrackSong.position.
   */
  @Column(name = "position")
  private int mPosition;

  /**
   * Artist names as one display string from the server, kept apart from the mixtape's artist rows.
   */
  @Column(name = "artist_text")
  private String mArtistsText;

  @Column(name = "created")
  private long mCreated;

  @Column(name = "licensed")
  private boolean isLicensed;

  public static List<PersistedTrack> getAll() {
    return Select
        .from(PersistedTrack.class)
        .orderBy("title ASC")
        .fetch();
  }

  public static Single<List<PersistedTrack>> getAllAsync()
  {
    return Select
        .from(PersistedTrack.class)
        .orderBy("title ASC")
        .fetchAsync();
  }

  public static PersistedTrack getById(int identifier)
  {
    return Select
        .from(PersistedTrack.class)
        .where("external_id = ?", identifier)
        .fetchSingle();
  }

  public static void deleteAllLocalTracks() {
    Delete
        .from(PersistedTrack.class)
        .execute();
  }

  /**
   * Clears the Firebase entry and the playlist entries for this server id before removing local
   * data; PersistedSingle writes under the same "tracks" node.
   */
  public static void deleteTrack(PersistedTrack track) {
    FirebaseUtils.getDatabaseReferenceForCurrentUser().child("tracks").child(String.valueOf(track.getIdentifier())).removeValue();
    PersistedPlaylistSong.deletePlaylistSong(track.getIdentifier());
    deleteTrackLocally(track);
  }

  public static void deleteTrackLocally(PersistedTrack track) {
    // A size of 1 means this track is the mixtape's last, so the mixtape's artist links are
    // dropped before it goes; getMixtape() must be non-null here.
    if (track.getMixtape().getTracks().size() == 1) {
      List<PersistedArtist> artists = track.getMixtape().getArtists();
      for (PersistedArtist artist : artists) {
        Delete
            .from(PersistedLinkArtistMixtape.class)
            .where("mixtape = ?", track.getMixtape().getId())
            .execute();

        // An artist row is deleted only when no mixtape link and no single still refer to it.
        if (PersistedLinkArtistMixtape.mixtapesCountByArtist(artist) <= 0) {
          if (PersistedSingle.getSinglesForArtist(artist).size() <= 0) {
            artist.delete();
          }
        }
      }

    }

    // The track row itself is deleted whatever the mixtape state.
    track.delete();
  }

  public static boolean exists(int identifier)
  {
    return Select
        .from(PersistedTrack.class)
        .where("external_id = ?", identifier)
        .count() > 0;
  }


  /**
   * Picks a random mixtape in SQL, then a random track within it, so tracks from small mixtapes
   * come up more often than a uniform pick over all tracks would give; it needs at least one
   * mixtape with tracks.
   */
  public static PersistedTrack getRandomTrack() {
    PersistedMixtape mixtape = Select
        .from(PersistedMixtape.class)
        .orderBy("RANDOM()")
        .fetchSingle();

    int min = 0;
    int max = mixtape.getTracks().size()-1;

    // Gives an index in [min, max]; 5 tracks give max 4 and nextInt(5), so an index from 0 to 4.
    int rand_factor = rand.nextInt((max - min) + 1) + min;

    return mixtape.getTracks().get(rand_factor);
  }

  /**
   * Unlike PersistedSingle.newInstance this does not save, and the row has no mixtape until
   * setMixtape is called.
   */
  public static PersistedTrack newInstance(@NonNull TrackSong track)
  {
    FirebaseUtils.getDatabaseReferenceForCurrentUser().child("tracks").child(String.valueOf(track.id)).setValue(track.id);
    return new PersistedTrack(track);
  }


  public long getId()
  {
    return id;
  }

  @Override
  public int getIdentifier()
  {
    return mIdentifier;
  }

  @NonNull
  @Override
  public String getTitle() {
    return mTitle;
  }

  @NonNull
  @Override
  public int getDuration() {
    return mDuration;
  }

  /**
   * Converts the mixtape to the network model and then to an Album on every call.
   */
  @Nullable
  @Override
  public Album getAlbum() {
    if (getMixtape() != null) {
      return getMixtape().toMixtape().toAlbum();
    }
    return null;
  }

  @Override
  public int getPosition() {
    return mPosition;
  }

  @NonNull
  @Override
  public String getAudioUrl() {
    return mAudioUrl;
  }

  @Nullable
  @Override
  public Artist getFirstArtist()
  {
    // The mixtape's first artist is returned as the track's artist; the result is null when there
    // is no mixtape or the mixtape lists no artists.
    if (getMixtape() != null && getMixtape().getArtists() != null && !getMixtape().getArtists().isEmpty()) {
        return getMixtape().getArtists().get(0).toArtist();
    }
    return null;
  }

  public void setAudioUrl(String audioUrl) {
    mAudioUrl = audioUrl;
  }

  /**
   * The cover getters fall back to an empty string when no mixtape is linked; the small cover maps
   * to the mixtape's thumbnail.
   */
  @Nullable
  @Override
  public String getCoverLarge() {
    if (getMixtape() != null) {
      return getMixtape().getCoverLarge();
    }

    return "";
  }

  @Nullable
  @Override
  public String getCoverMedium() {
    if (getMixtape() != null) {
      return getMixtape().getCoverMedium();
    }

    return "";
  }

  @Nullable
  @Override
  public String getCoverSmall() {
    if (getMixtape() != null) {
      return getMixtape().getCoverThumb();
    }

    return "";
  }

  @NonNull
  @Override
  public String getArtistText() {
    return (mArtistsText == null) ? "" : mArtistsText;
  }

  /**
   * The share link is the mixtape's short_url, or an empty string without a mixtape.
   */
  @NotNull
  @Override
  public String getSongUrl() {
    if (getMixtape() != null) {
      return getMixtape().toMixtape().short_url;
    }

    return "";

  }

  @Override
  public boolean isDownloaded(@NotNull Context context) {
    return DownloadHelper.isSongDownloaded(context, getIdentifier());
  }

  /**
   * The mixtape decides downloadability; a track without one is not downloadable.
   */
  @Override
  public boolean isDownloadable() {
    if (getMixtape() != null) {
      return getMixtape().isDownloadable();
    }

    return false;
  }

  public PersistedMixtape getMixtape()
  {
    return mMixtape;
  }

  public void setMixtape(PersistedMixtape mixtape)
  {
    this.mMixtape = mixtape;
  }

  public long getCreated()
  {
    return mCreated;
  }

  /**
   * Converts back to TrackSong without mixtape data; artistName stays null if none was stored.
   */
  public TrackSong toTrack() {
    TrackSong track = new TrackSong();
    track.id = this.mIdentifier;
    track.title = this.mTitle;
    track.duration = this.mDuration;
    track.audioUrl = this.mAudioUrl;
    track.position = this.mPosition;
    track.artistName = this.mArtistsText;
    track.licensed = this.isLicensed;

    return track;
  }

  /**
   * No-argument constructor used by the ORM.
   */
  public PersistedTrack()
  {

  }

  /**
   * Copies the network fields and stamps the creation time in epoch milliseconds; the mixtape
   * reference stays unset.
   */
  public PersistedTrack(TrackSong track)
  {
    mIdentifier = track.id;
    mTitle = track.title;
    mDuration = track.duration;
    mAudioUrl = track.audioUrl;
    mPosition = track.position;
    mArtistsText = track.artistName;
    mCreated = System.currentTimeMillis();
    isLicensed = track.licensed;
  }
}
