/*
 * Stores standalone songs (singles) in the local "singles" table through ReactiveAndroid and
 * exposes them to the player through IPersistedSong. Creating a single records its id under the
 * current user's "tracks" node in Firebase and saves the row. It reuses an existing artist row or
 * saves a new one first. Deletion clears the Firebase entry and the playlist entries before the
 * local row, and removes the artist row once no single and no mixtape link still point at it.
 * Converting back to the network model SingleSong rebuilds the covers object from the three stored
 * cover columns.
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
import com.syveza.syveza_android_app.core.model.SingleSong;
import com.syveza.syveza_android_app.features.downloading.DownloadHelper;
import com.syveza.syveza_android_app.features.firebase.FirebaseUtils;
import com.syveza.syveza_android_app.model.mixtapes.Album;
import com.syveza.syveza_android_app.model.mixtapes.Artist;
import com.syveza.syveza_android_app.model.singles.Covers;
import com.syveza.syveza_android_app.player.IPersistedSong;

import io.reactivex.Single;

import java.util.List;

import org.jetbrains.annotations.NotNull;

@Table(name = "singles", database = SyvezaDatabase.class)
public class PersistedSingle extends Model implements IPersistedSong {

  @PrimaryKey(name = "Id")
  private long id;

  /**
   * Server-side id of the song; every lookup, existence check and delete by identifier matches on
   * this column, not on the local primary key.
   */
  @Column(name = "external_id")
  private int mIdentifier;

  @Column(name = "title")
  private String mTitle;

  @Column(name = "duration")
  private int mDuration;

  @Column(name = "audio_url")
  private String mAudioUrl;

  /**
   * Local save time in epoch milliseconds, set when the row is built from a SingleSong.
   */
  @Column(name = "created")
  private long mCreated;

  @Column(name = "cover_large")
  private String coverLarge;

  @Column(name = "cover_medium")
  private String coverMedium;

  @Column(name = "cover_small")
  private String coverSmall;

  @Column(name = "licensed")
  private boolean isLicensed;

  /**
   * Stored as a reference to the artist row; queries compare the artist column against
   * PersistedArtist.getId().
   */
  @Column(name = "artist")
  private PersistedArtist mArtist;

  /**
   * Loads every single sorted by title, blocking the calling thread.
   */
  public static List<PersistedSingle> getAll()
  {
    return Select
        .from(PersistedSingle.class)
        .orderBy("title ASC")
        .fetch();
  }

  /**
   * Same query as getAll, but wrapped in an RxJava Single so the caller picks the thread it runs
   * on.
   */
  public static Single<List<PersistedSingle>> getAllAsync()
  {
    return Select
        .from(PersistedSingle.class)
        .orderBy("title ASC")
        .fetchAsync();
  }

  public static PersistedSingle getById(int identifier)
  {
    return Select
        .from(PersistedSingle.class)
        .where("external_id = ?", identifier)
        .fetchSingle();
  }

  public static boolean exists(int identifier)
  {
    return Select
        .from(PersistedSingle.class)
        .where("external_id = ?", identifier)
        .count() > 0;
  }

  /**
   * Precondition: artist is non-null, since its local id is read directly.
   */
  public static List<PersistedSingle> getSinglesForArtist(PersistedArtist artist)
  {
    return Select
        .from(PersistedSingle.class)
        .where("artist = ?", artist.getId())
        .fetch();
  }

  public static void deleteAllLocalSingles() {
    Delete
        .from(PersistedSingle.class)
        .execute();
  }

  /**
   * Removes the Firebase entry first, then the playlist entries that refer to this server id, then
   * the local row and possibly its artist.
   */
  public static void deleteSingle(PersistedSingle s) {
    FirebaseUtils.getDatabaseReferenceForCurrentUser().child("tracks").child(String.valueOf(s.getIdentifier())).removeValue();
    PersistedPlaylistSong.deletePlaylistSong(s.getIdentifier());
    PersistedSingle.deleteSingleLocally(s);
  }

  public static void deleteSingleLocally(PersistedSingle s) {
    // Deletes by server id rather than by local key.
    Delete
        .from(PersistedSingle.class)
        .where("external_id = ?", s.getIdentifier())
        .execute();
    // The count is taken after this row is gone, so it counts only the artist's other singles; an
    // artist with two singles leaves a count of 1 and is kept.
    long artistId = s.getArtist().getId();
    int count = Select
        .from(PersistedSingle.class)
        .where("artist = ?", artistId)
        .count();
    Delete
        .from(PersistedSingle.class)
        .where("artist = ? AND external_id = ?", artistId, s.getIdentifier())
        .execute();

    // The artist row is deleted only when it has no remaining singles and no mixtape links, so
    // artists shared with mixtapes survive.
    if (count <= 0) {
      if (PersistedLinkArtistMixtape.mixtapesCountByArtist(s.getArtist()) <= 0) {
        s.getArtist().delete();

      }
    }
  }

  /**
   * Marks the song as saved for the current user in Firebase, with the id itself as the value,
   * then builds and saves the local row; the constructor may save a new artist row first.
   */
  public static PersistedSingle newInstance(SingleSong song)
  {
    FirebaseUtils.getDatabaseReferenceForCurrentUser().child("tracks").child(String.valueOf(song.id)).setValue(song.id);
    PersistedSingle track = new PersistedSingle(song);
    track.save();
    return track;
  }

  /**
   * Overwrites the three cover columns from the fresh network copy and saves; song.covers must be
   * non-null.
   */
  public static void updateCovers(PersistedSingle single, SingleSong song) {
    single.coverLarge = song.covers.large;
    single.coverMedium = song.covers.medium;
    single.coverSmall = song.covers.small;
    single.save();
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

  @Override
  public String getTitle()
  {
    return mTitle;
  }

  @Override
  public int getDuration()
  {
    return mDuration;
  }

  /**
   * Singles belong to no album, so this returns null and getPosition returns 0.
   */
  @Override
  public Album getAlbum()
  {
    return null;
  }

  @Override
  public int getPosition()
  {
    return 0;
  }

  @NonNull
  @Override
  public String getAudioUrl()
  {
    return mAudioUrl;
  }

  /**
   * Assumes mArtist is set; the constructor leaves it null when the source song has no artist.
   */
  @NonNull
  @Override
  public Artist getFirstArtist()
  {
    return mArtist.toArtist();
  }

  @Nullable
  @Override
  public String getCoverLarge() {
    return coverLarge;
  }

  @Nullable
  @Override
  public String getCoverMedium() {
    return coverMedium;
  }

  @Nullable
  @Override
  public String getCoverSmall() {
    return coverSmall;
  }

  @NotNull
  @Override
  public String getArtistText() {
    return mArtist.getDisplayName();
  }

  /**
   * Singles carry no share link, so this returns null.
   */
  @Nullable
  @Override
  public String getSongUrl() {
    return null;
  }

  /**
   * Checks the downloaded state by server id, the same key PersistedTrack uses.
   */
  @Override
  public boolean isDownloaded(@NotNull Context context) {
    return DownloadHelper.isSongDownloaded(context, getIdentifier());
  }

  @Override
  public boolean isDownloadable() {
    return true;
  }

  public PersistedArtist getArtist()
  {
    return mArtist;
  }

  public long getCreated()
  {
    return mCreated;
  }

  /**
   * Requires mArtist to be set; the three cover columns are regrouped into a new Covers object.
   */
  public SingleSong toSingleSong() {
    SingleSong singleSong = new SingleSong();
    singleSong.id = this.mIdentifier;
    singleSong.title = this.mTitle;
    singleSong.duration = this.mDuration;
    singleSong.audioUrl = this.mAudioUrl;
    singleSong.artist = this.mArtist.toArtist();

    Covers covers = new Covers();
    covers.large = coverLarge;
    covers.medium = coverMedium;
    covers.small = coverSmall;
    singleSong.covers = covers;

    return singleSong;
  }

  /**
   * No-argument constructor used by the ORM to build rows read from the database.
   */
  public PersistedSingle()
  {

  }

  /**
   * Copies fields from the network model and stamps the creation time; song.covers must be
   * non-null.
   */
  public PersistedSingle(SingleSong song)
  {
    mIdentifier = song.id;
    mTitle = song.title;
    mDuration = song.duration;
    mAudioUrl = song.audioUrl;
    mCreated = System.currentTimeMillis();
    coverLarge = song.covers.large;
    coverMedium = song.covers.medium;
    coverSmall = song.covers.small;
    isLicensed = song.licensed;

    // Reuses the artist row with the same server id when present, otherwise saves a new one so the
    // reference column has a row to point at.
    if (song.artist != null)
    {
      PersistedArtist artist = PersistedArtist.artistWithIdentifier(song.artist.id);

      if (artist == null)
      {
        artist = new PersistedArtist(song.artist);
        artist.save();
      }

      mArtist = artist;
    }
  }
}
