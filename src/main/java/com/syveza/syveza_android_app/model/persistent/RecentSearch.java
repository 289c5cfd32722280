/*
 * Keeps a history of search entries in the local "recent_searches" table. Each row stores what is
 * needed to show the entry again: an object id, two lines of text, an image URL, the result type
 * and an optional release time. insert always adds a row, while insertEnsureUnique skips objects
 * already recorded. getLast10Searches reads the rows with the highest ids.
 */
package com.syveza.syveza_android_app.model.persistent;

import androidx.annotation.Nullable;

import com.reactiveandroid.Model;
import com.reactiveandroid.annotation.Column;
import com.reactiveandroid.annotation.PrimaryKey;
import com.reactiveandroid.annotation.Table;
import com.reactiveandroid.query.Delete;
import com.reactiveandroid.query.Select;
import com.syveza.syveza_android_app.core.SyvezaDatabase;

import java.util.List;

@Table(name = "recent_searches", database = SyvezaDatabase.class)
public class RecentSearch extends Model {

  @PrimaryKey(name = "Id")
  private long id;

  /**
   * Id of the searched object as a string; insertEnsureUnique uses it as the uniqueness key
   * whatever the type.
   */
  @Column(name = "object_id")
  public String objectId;

  @Column(name = "primary_text")
  public String primaryText;

  @Column(name = "secondary_text")
  public String secondaryText;

  @Column(name = "image_url")
  public String imageUrl;

  @Column(name = "type")
  public RecentSearchType type;

  /**
   * Optional; null when the entry has no release time.
   */
  @Column(name = "released_at")
  @Nullable
  public Long releasedAt;

  /**
   * Orders by descending id, so the highest ids come first, and caps the result at 10 rows.
   */
  public static List<RecentSearch> getLast10Searches() {
    return Select
        .from(RecentSearch.class)
        .orderBy("id DESC")
        .limit(10)
        .fetch();
  }

  /**
   * Adds a row without checking for duplicates.
   */
  public static void insert(String objectId,
                            String primaryText,
                            String secondaryText,
                            String imageUrl,
                            RecentSearchType type,
                            Long releasedAt) {
    new RecentSearch(objectId, primaryText, secondaryText, imageUrl, type, releasedAt).save();
  }

  public static void insertEnsureUnique(String objectId,
                              String primaryText,
                              String secondaryText,
                              String imageUrl,
                              RecentSearchType type,
                              @Nullable Long releasedAt) {

   // Looks up an existing entry by object id; when one exists nothing changes, so its text and its
   // place in the history stay as they were.
   RecentSearch recentSearch = Select
       .from(RecentSearch.class)
       .where("object_id = ?", objectId)
       .fetchSingle();

   if (recentSearch == null) {
     insert(objectId, primaryText, secondaryText, imageUrl, type, releasedAt);
   }

  }

  public static void clearAll() {
    Delete.from(RecentSearch.class).execute();
  }

  public long getId()
  {
    return id;
  }

  /**
   * Private; rows are created only through insert or insertEnsureUnique.
   */
  private RecentSearch(String objectId,
                          String primaryText,
                          String secondaryText,
                          String imageUrl,
                          RecentSearchType type,
                          @Nullable Long releasedAt) {
    this.objectId = objectId;
    this.primaryText = primaryText;
    this.secondaryText = secondaryText;
    this.imageUrl = imageUrl;
    this.type = type;
    this.releasedAt = releasedAt;
  }


  /**
   * No-argument constructor used by the ORM.
   */
  public RecentSearch()
  {

  }

  /**
   * Kind of object the entry points to, stored in the type column.
   */
  public enum RecentSearchType {
    ARTIST,
    MIXTAPE,
    SONG,
    VIDEO
  }

}
