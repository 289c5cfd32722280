/*
 * Stores mixtapes in a local "mixtapes" table and rebuilds the Mixtape model from them, pulling in
 * tracks and linked artists from their own tables. newInstance first writes each track id under a
 * "tracks" child of the current user's Firebase reference, then saves the local row.
 * newInstanceWithIndicies writes the Firebase entries for chosen positions and saves nothing
 * locally. Artist and track lists load lazily and are cached on the instance. toMixtape combines
 * the columns, the tracks ordered by position and the artists into one Mixtape.
 */
package com.syveza.syveza_android_app.model.persistent;

import androidx.annotation.Nullable;

import com.google.firebase.database.DatabaseReference;
import com.reactiveandroid.Model;
import com.reactiveandroid.annotation.Column;
import com.reactiveandroid.annotation.PrimaryKey;
import com.reactiveandroid.annotation.Table;
import com.reactiveandroid.query.Delete;
import com.reactiveandroid.query.Select;
import com.syveza.syveza_android_app.core.SyvezaDatabase;
import com.syveza.syveza_android_app.core.model.TrackSong;
import com.syveza.syveza_android_app.features.firebase.FirebaseUtils;
import com.syveza.syveza_android_app.model.mixtapes.Artist;
import com.syveza.syveza_android_app.model.mixtapes.Covers;
import com.syveza.syveza_android_app.model.mixtapes.Mixtape;

import io.reactivex.Single;

import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.List;

import org.jetbrains.annotations.NotNull;

@Table(database = SyvezaDatabase.class, name = "mixtapes")
public class PersistedMixtape extends Model {

  @PrimaryKey(name = "Id")
  private long id;

  /**
   * External mixtape id. exists and mixtapeWithIdentifier match on this column, while track rows
   * and link rows point at the local Id.
   */
  @Column(name = "external_id")
  private int mIdentifier;

  @Column(name = "title")
  private String mTitle;

  /**
   * Set to the moment the row object is built from a Mixtape, not read from the Mixtape itself.
   */
  @Column(name = "released_at")
  private Date mReleasedAt;

  @Column(name = "cover_thumb")
  private String coverThumb;

  @Column(name = "cover_medium")
  private String coverMedium;

  @Column(name = "cover_large")
  private String coverLarge;

  @Column(name = "is_downloadable")
  private boolean isDownloadable;

  /**
   * Not columns. These are caches, filled on the first call to getArtists and getTracks.
   */
  private List<PersistedArtist> mArtists;
  private List<PersistedTrack> tracks;

  public static void deleteAllLocalMixtapes() {
    Delete.from(PersistedMixtape.class)
        .execute();
  }

  /**
   * True when any row has this external id.
   */
  public static boolean exists(int id) {
    return Select.from(PersistedMixtape.class)
        .where("external_id = ?", id)
        .count() > 0;
  }

  /**
   * The inner join with tracks keeps only mixtapes that have at least one track row. Grouping by
   * mixtapes.Id returns each mixtape once rather than once per track, and results are sorted by
   * title.
   */
  public static List<PersistedMixtape> getAll() {
    return Select.from(PersistedMixtape.class)
        .innerJoin(PersistedTrack.class).on("mixtapes.Id = tracks.mixtape")
        .groupBy("mixtapes.Id")
        .orderBy("mixtapes.title ASC")
        .fetch();
  }

  /**
   * Same query as getAll, but the result is delivered through an RxJava Single.
   */
  public static Single<List<PersistedMixtape>> getAllAsync() {
    return Select.from(PersistedMixtape.class)
        .innerJoin(PersistedTrack.class).on("mixtapes.Id = tracks.mixtape")
        .groupBy("mixtapes.Id")
        .orderBy("mixtapes.title ASC")
        .fetchAsync();
  }

  /**
   * A null artist returns an empty immutable list instead of running a query.
   */
  public static List<PersistedMixtape> getAllMixtapesForArtist(PersistedArtist artist) {
    if (artist != null) {
      return Select.from(PersistedMixtape.class)
          .innerJoin(PersistedLinkArtistMixtape.class).on("mixtapes.Id = artists_mixtapes.mixtape")
          .where("artists_mixtapes.artist = ?", artist.getId())
          .fetch();
    } else {
      return Collections.emptyList();
    }
  }

  public static PersistedMixtape mixtapeWithIdentifier(int identifier) {
    return Select.from(PersistedMixtape.class)
        .where("external_id = ?", identifier)
        .fetchSingle();
  }

  public static PersistedMixtape newInstance(Mixtape mixtape) {
    // Each track id is written as both key and value, e.g. track 42 becomes tracks/42 = 42. This
    // happens before the local row is saved.
    DatabaseReference ref = FirebaseUtils.getDatabaseReferenceForCurrentUser().child("tracks");
    for (TrackSong track : mixtape.tracks) {
      ref.child(String.valueOf(track.id)).setValue(track.id);
    }
    return newLocalInstance(mixtape);
  }

  /**
   * Writes Firebase entries only for tracks whose position is in downloadIndicies, e.g. positions
   * {1,3} of a five-track mixtape write two entries. A null mixtape writes nothing.
   */
  public static void newInstanceWithIndicies(@Nullable Mixtape mixtape, @NotNull HashSet<Integer> downloadIndicies){
    DatabaseReference ref = FirebaseUtils.getDatabaseReferenceForCurrentUser().child("tracks");
    if (mixtape != null) {
      for (TrackSong track : mixtape.tracks) {
        if (downloadIndicies.contains(track.position)){
          ref.child(String.valueOf(track.id)).setValue(track.id);
        }
      }
    }
  }

  public static PersistedMixtape newLocalInstance(Mixtape mixtape) {
    PersistedMixtape m = new PersistedMixtape(mixtape);
    m.save();
    return m;
  }

  /**
   * Overwrites the three cover columns with the updated mixtape's covers and saves immediately.
   * updatedMixtape.covers must not be null.
   */
  public static void updateCovers(PersistedMixtape localMixtape, Mixtape updatedMixtape) {
    Covers c = updatedMixtape.covers;
    localMixtape.coverLarge = c.large;
    localMixtape.coverMedium = c.medium;
    localMixtape.coverThumb = c.thumb;
    localMixtape.save();
  }

  public PersistedMixtape() {}

  /**
   * mixtape.covers must be non-null, because its fields are read directly. Artists and tracks are
   * not copied here, since they live in their own tables.
   */
  public PersistedMixtape(Mixtape mixtape) {
    this.mIdentifier = mixtape.id;
    this.mTitle = mixtape.title;
    this.mReleasedAt = new Date();

    Covers covers = mixtape.covers;
    this.coverThumb = covers.thumb;
    this.coverMedium = covers.medium;
    this.coverLarge = covers.large;

    this.isDownloadable = mixtape.downloadable;
  }

  /**
   * Finds artists through the link rows for this mixtape's Id. The result is cached on the first
   * call, so links added later do not appear on this instance.
   */
  public List<PersistedArtist> getArtists() {
    if (mArtists == null) {
      mArtists = Select.from(PersistedArtist.class)
          .innerJoin(PersistedLinkArtistMixtape.class)
            .on("artists.id = artists_mixtapes.artist")
          .where("artists_mixtapes.mixtape = ?", getId())
          .fetch();
    }
    return mArtists;
  }

  /**
   * Joins display names with " & ", e.g. artists A, B and C give "A & B & C". No artists give an
   * empty string.
   */
  public String getArtistsText() {
    String artistsText = "";
    List<PersistedArtist> artists = getArtists();
    if (artists != null && artists.size() > 0) {
      artistsText = artists.get(0).getDisplayName();
      for (int i = 1; i < artists.size(); i++) {
        artistsText = artistsText + " & " + artists.get(i).getDisplayName();
      }
    }

    return artistsText;
  }

  public String getCoverLarge() {
    return coverLarge;
  }

  public String getCoverMedium() {
    return coverMedium;
  }

  public String getCoverThumb() {
    return coverThumb;
  }

  public long getId() {
    return id;
  }

  public int getIdentifier() {
    return mIdentifier;
  }

  public String getTitle() {
    return mTitle;
  }

  /**
   * Cached the same way as getArtists. Tracks come back sorted by position ascending, which sets
   * their order in toMixtape.
   */
  public List<PersistedTrack> getTracks() {
    if (tracks == null) {
      tracks = Select.from(PersistedTrack.class)
          .where("tracks.mixtape=?", getId())
          .orderBy("position ASC")
          .fetch();
    }
    return tracks;
  }

  public boolean isDownloadable() {return isDownloadable; }

  public Mixtape toMixtape() {
    Mixtape mixtape = new Mixtape();
    mixtape.id = mIdentifier;
    mixtape.title = mTitle;
    mixtape.released_at = mReleasedAt;

    Covers c = new Covers();
    c.thumb = coverThumb;
    c.medium = coverMedium;
    c.large = coverLarge;
    mixtape.covers = c;

    mixtape.downloadable = isDownloadable;

    // Tracks
    List<PersistedTrack> tracks = getTracks();
    // Arrays are sized from the lists, so a mixtape with no tracks or no artists gets empty
    // arrays, not null.
    mixtape.tracks = new TrackSong[tracks.size()];
    for (int i = 0; i < tracks.size(); i++) {
      mixtape.tracks[i] = tracks.get(i).toTrack();
    }

    // Artists
    List<PersistedArtist> artists = getArtists();
    mixtape.artists = new Artist[artists.size()];
    for (int i = 0; i < artists.size(); i++) {
      mixtape.artists[i] = artists.get(i).toArtist();
    }

    return mixtape;
  }

}
