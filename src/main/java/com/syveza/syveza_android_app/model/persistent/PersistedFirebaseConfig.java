/*
 * Persists a Firebase app name, API key and database URL as rows in a "firebase_config" table.
 * newInstance builds a row from a FirebaseConfig and saves it straight away. getFirebaseConfig
 * reads back a single row, and deleteLocalFirebaseConfig removes every row, so clearing before
 * saving leaves exactly one row to read.
 */
package com.syveza.syveza_android_app.model.persistent;

import com.reactiveandroid.Model;
import com.reactiveandroid.annotation.Column;
import com.reactiveandroid.annotation.PrimaryKey;
import com.reactiveandroid.annotation.Table;
import com.reactiveandroid.query.Delete;
import com.reactiveandroid.query.Select;
import com.syveza.syveza_android_app.core.SyvezaDatabase;
import com.syveza.syveza_android_app.core.model.FirebaseConfig;

@Table(database = SyvezaDatabase.class, name = "firebase_config")
public class PersistedFirebaseConfig extends Model {

  @PrimaryKey(name = "Id")
  private long id;

  @Column(name = "app_name")
  public String firebaseAppName;

  @Column(name = "api_key")
  public String firebaseApiKey;

  @Column(name = "database_url")
  public String firebaseDatabaseUrl;

  public static void deleteLocalFirebaseConfig() {
    Delete.from(PersistedFirebaseConfig.class)
        .execute();
  }

  /**
   * Fetches one row with no filter or ordering. When several rows are saved, this query does not
   * fix which one comes back.
   */
  public static PersistedFirebaseConfig getFirebaseConfig() {
    return Select.from(PersistedFirebaseConfig.class)
        .fetchSingle();
  }

  /**
   * Saves before returning, so the row is already in the table when the caller receives it.
   */
  public static PersistedFirebaseConfig newInstance(FirebaseConfig fc) {
    PersistedFirebaseConfig fb = new PersistedFirebaseConfig(fc.appName, fc.apiKey, fc.databaseUrl);
    fb.save();
    return fb;
  }

  public PersistedFirebaseConfig() {}

  public PersistedFirebaseConfig(String firebaseAppName, String firebaseApiKey, String firebaseDatabaseUrl) {
    this.firebaseAppName = firebaseAppName;
    this.firebaseApiKey = firebaseApiKey;
    this.firebaseDatabaseUrl = firebaseDatabaseUrl;
  }


}
