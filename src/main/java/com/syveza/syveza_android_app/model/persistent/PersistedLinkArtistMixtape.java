/*
 * Join table that links local mixtape rows to local artist rows, one row per pair, so a mixtape
 * can have several artists and an artist several mixtapes. Queries match on the local Id keys of
 * both sides, so both records must already be saved.
 */
package com.syveza.syveza_android_app.model.persistent;

import com.reactiveandroid.Model;
import com.reactiveandroid.annotation.Column;
import com.reactiveandroid.annotation.ForeignKeyAction;
import com.reactiveandroid.annotation.PrimaryKey;
import com.reactiveandroid.annotation.Table;
import com.reactiveandroid.query.Delete;
import com.reactiveandroid.query.Select;
import com.syveza.syveza_android_app.core.SyvezaDatabase;

@Table(database = SyvezaDatabase.class, name = "artists_mixtapes")
public class PersistedLinkArtistMixtape extends Model {

  @PrimaryKey(name = "Id")
  private long id;

  @Column(name="mixtape")
  public PersistedMixtape mixtape;

  /**
   * Declared to cascade on delete, so removing an artist row is set to remove its link rows as
   * well.
   */
  @Column(name="artist", onDelete = ForeignKeyAction.CASCADE)
  public PersistedArtist artist;

  public static void deleteAllLinkedArtistMixtapes() {
    Delete.from(PersistedLinkArtistMixtape.class).execute();
  }

  public static PersistedLinkArtistMixtape find(PersistedMixtape mixtape, PersistedArtist artist) {
    return Select.from(PersistedLinkArtistMixtape.class)
        .where("mixtape = ? AND artist = ?", mixtape.getId(), artist.getId())
        .fetchSingle();
  }

  /**
   * Counts the link rows for this artist. This equals the artist's mixtape count when each pair is
   * stored only once.
   */
  public static int mixtapesCountByArtist(PersistedArtist artist) {
    return Select.from(PersistedLinkArtistMixtape.class)
        .where("artist = ?", artist.getId())
        .count();
  }

  public PersistedLinkArtistMixtape() {}

  public PersistedLinkArtistMixtape(PersistedMixtape mixtape, PersistedArtist artist) {
    this.mixtape = mixtape;
    this.artist = artist;
  }

}
