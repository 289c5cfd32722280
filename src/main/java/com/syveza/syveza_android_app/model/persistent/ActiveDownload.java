/*
 * Keeps a local table of downloads in progress, each row pairing a request id with the track it
 * fetches. Static helpers look rows up by either id, count them, and delete one track's rows or
 * every row.
 */
package com.syveza.syveza_android_app.model.persistent;

import com.reactiveandroid.Model;
import com.reactiveandroid.annotation.Column;
import com.reactiveandroid.annotation.PrimaryKey;
import com.reactiveandroid.annotation.Table;
import com.reactiveandroid.query.Delete;
import com.reactiveandroid.query.Select;
import com.syveza.syveza_android_app.core.SyvezaDatabase;

import java.util.List;

@Table(database = SyvezaDatabase.class, name = "downloads")
public class ActiveDownload extends Model {

  @PrimaryKey(name = "Id")
  private long id;

  @Column(name = "request_id")
  public long request_id;

  @Column(name = "track_id")
  public int track_id;

  public static void deleteAll() {
    Delete.from(ActiveDownload.class).execute();
  }

  public static void deleteByTrackId(int track_id) {
    Delete.from(ActiveDownload.class)
        .where("track_id = ?", track_id)
        .execute();
  }

  public static List<ActiveDownload> getAll() {
    return Select.from(ActiveDownload.class)
        .fetch();
  }

  /**
   * Returns one matching row through fetchSingle. The null check in hasTrackDownloading relies on
   * it giving null when no row matches.
   */
  public static ActiveDownload getByRequestId(long request_id) {
    return Select.from(ActiveDownload.class)
        .where("request_id = ?", request_id)
        .fetchSingle();
  }

  public static ActiveDownload getByTrackId(int track_id) {
    return Select.from(ActiveDownload.class)
        .where("track_id = ?", track_id)
        .fetchSingle();
  }

  /**
   * Counts every row, which is the number of downloads currently recorded.
   */
  public static int getNumberOfActiveDownloads() {
    return Select.from(ActiveDownload.class).count();
  }

  /**
   * True when at least one row carries this track id.
   */
  public static boolean hasTrackDownloading(int track_id) {
    return getByTrackId(track_id) != null;
  }

}
