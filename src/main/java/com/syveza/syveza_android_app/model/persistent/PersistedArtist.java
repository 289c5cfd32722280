/*
 * Stores artists locally in an "artists" table, copying the Artist model's id, name, handle and
 * four avatar strings into columns and back again. The constructor that takes an Artist and
 * toArtist convert in each direction. Static queries fetch an artist by external id, list all
 * artists by name, or clear the table. The row's own Id is separate from the external identifier,
 * and the link rows to mixtapes refer to that Id.
 */
package com.syveza.syveza_android_app.model.persistent;

import com.reactiveandroid.Model;
import com.reactiveandroid.annotation.Column;
import com.reactiveandroid.annotation.PrimaryKey;
import com.reactiveandroid.annotation.Table;
import com.reactiveandroid.query.Delete;
import com.reactiveandroid.query.Select;
import com.syveza.syveza_android_app.core.SyvezaDatabase;
import com.syveza.syveza_android_app.model.mixtapes.Artist;
import com.syveza.syveza_android_app.model.mixtapes.Avatar;

import java.util.List;

@Table(database = SyvezaDatabase.class, name = "artists")
public class PersistedArtist extends Model {

  @PrimaryKey(name = "Id")
  private long id;

  /**
   * External artist id copied from the Artist model, distinct from the local Id primary key.
   * Lookups by identifier match on this column.
   */
  @Column(name = "external_id")
  private int mIdentifier;

  @Column(name = "display_name")
  private String mDisplayName;

  @Column(name = "twitter_handle")
  private String mTwitterHandle;

  @Column(name = "avatar_large")
  private String avatarLarge;

  @Column(name = "avatar_small")
  private String avatarSmall;

  @Column(name = "avatar_thumb")
  private String avatarThumb;

  @Column(name = "avatar_tiny")
  private String avatarTiny;

  /**
   * Returns the row whose external_id matches, through fetchSingle.
   */
  public static PersistedArtist artistWithIdentifier(int identifier) {
    return Select.from(PersistedArtist.class)
        .where("external_id = ?", identifier)
        .fetchSingle();
  }

  public static void deleteAllLocalArtists() {
    Delete.from(PersistedArtist.class).execute();
  }

  /**
   * Sorted alphabetically by display name, ascending.
   */
  public static List<PersistedArtist> getAll() {
    return Select.from(PersistedArtist.class)
        .orderBy("display_name ASC")
        .fetch();
  }

  public PersistedArtist() {}

  /**
   * A null avatar leaves all four avatar columns null.
   */
  public PersistedArtist(Artist artist) {
    this.mIdentifier = artist.id;
    this.mDisplayName = artist.displayname;
    this.mTwitterHandle = artist.twitter;

    Avatar avatar = artist.avatar;
    if (avatar != null) {
      this.avatarLarge = avatar.large;
      this.avatarSmall = avatar.small;
      this.avatarThumb = avatar.thumb;
      this.avatarTiny = avatar.tiny;
    }
  }

  public String getAvatarLarge() {
    return avatarLarge;
  }

  public String getAvatarSmall() {
    return avatarSmall;
  }

  public String getAvatarThumb() {
    return avatarThumb;
  }

  public String getAvatarTiny() { return avatarTiny; }

  public String getDisplayName() {
    return mDisplayName;
  }

  public long getId() {
    return id;
  }

  public int getIdentifier() {
    return mIdentifier;
  }

  public Artist toArtist() {
    Artist artist = new Artist();
    artist.id = mIdentifier;
    artist.displayname = mDisplayName;
    artist.twitter = mTwitterHandle;

    // An Avatar is always attached, even when every avatar column is null, so callers never get a
    // null avatar field from this method.
    Avatar avatar = new Avatar();
    avatar.large = avatarLarge;
    avatar.small = avatarSmall;
    avatar.thumb = avatarThumb;
    avatar.tiny = avatarTiny;
    artist.avatar = avatar;

    return artist;
  }
}
