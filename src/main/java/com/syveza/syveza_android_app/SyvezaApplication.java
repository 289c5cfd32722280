/*
 * Sets up process-wide state when the app starts. It fills the static user, preferences and
 * context fields that other code reads, and it starts the chat, database, Firebase and Joda-Time
 * libraries in onCreate. It also builds the dependency-injection component on first request and
 * reuses it afterwards. The static fields are set only in onCreate, so code that reads them,
 * including setCurrentUser, needs onCreate to have run first.
 */
package com.syveza.syveza_android_app;

import android.app.Application;
import android.content.Context;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.multidex.MultiDex;

import com.google.firebase.FirebaseApp;
import com.reactiveandroid.ReActiveAndroid;
import com.reactiveandroid.ReActiveConfig;
import com.reactiveandroid.internal.database.DatabaseConfig;
import com.syveza.syveza_android_app.core.EnumSerializer;
import com.syveza.syveza_android_app.core.Migrations;
import com.syveza.syveza_android_app.core.SyvezaDatabase;
import com.syveza.syveza_android_app.di.ApplicationComponent;
import com.syveza.syveza_android_app.di.DaggerApplicationComponent;
import com.syveza.syveza_android_app.model.User;
import com.syveza.syveza_android_app.model.persistent.ActiveDownload;
import com.syveza.syveza_android_app.model.persistent.PersistedArtist;
import com.syveza.syveza_android_app.model.persistent.PersistedFirebaseConfig;
import com.syveza.syveza_android_app.model.persistent.PersistedLinkArtistMixtape;
import com.syveza.syveza_android_app.model.persistent.PersistedMixtape;
import com.syveza.syveza_android_app.model.persistent.PersistedPlaylist;
import com.syveza.syveza_android_app.model.persistent.PersistedPlaylistSong;
import com.syveza.syveza_android_app.model.persistent.PersistedSingle;
import com.syveza.syveza_android_app.model.persistent.PersistedTrack;
import com.syveza.syveza_android_app.model.persistent.PlaylistQueryModel;
import com.syveza.syveza_android_app.model.persistent.RecentSearch;
import com.syveza.syveza_android_app.utils.AppPrefs;

import io.intercom.android.sdk.Intercom;

import net.danlew.android.joda.JodaTimeAndroid;

public class SyvezaApplication extends Application
{
    /**
     * In-memory current user, which setCurrentUser keeps in step with the copy stored in
     * preferences.
     */
    public static User currentUser;
    public static AppPrefs appPrefs;
    public static Context context;

    private ApplicationComponent appComponent;

    /**
     * Updates both the static field and AppPrefs. appPrefs is assigned only in onCreate, so
     * calling this earlier would fail on a null reference.
     */
    public static void setCurrentUser(User currentUser)
    {
        SyvezaApplication.currentUser = currentUser;
        appPrefs.setCurrentUser(currentUser);
    }

    @Override
    protected void attachBaseContext(Context base)
    {
        super.attachBaseContext(base);
        // Runs in attachBaseContext so that secondary dex files are loaded before onCreate uses
        // classes that may live in them.
        MultiDex.install(this);
    }

    public ApplicationComponent getAppComponent()
    {
        // Built lazily on the first call, then the same instance is returned on every later call.
        if (appComponent == null)
        {
            appComponent = DaggerApplicationComponent
                    .builder()
                    .applicationModule(new ApplicationModule(this))
                    .build();
        }

        return appComponent;
    }


    @Override
    public void onCreate() {
        super.onCreate();

        // Lets AppCompat inflate vector drawables that are referenced from resources.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
        // Keeps the application context rather than an Activity, so static users of it do not hold
        // a screen alive.
        context = getApplicationContext();
        appPrefs = new AppPrefs(this);

        Intercom.initialize(
                this,
                "YOUR_INTERCOM_API_KEY",
                "YOUR_INTERCOM_APP_ID"
        );
        //noinspection unchecked
        DatabaseConfig syvezaDB = new DatabaseConfig.Builder(SyvezaDatabase.class)
                .addMigrations(Migrations.MIGRATION_1_2, Migrations.MIGRATION_2_3, Migrations.MIGRATION_3_4, Migrations.MIGRATION_4_5, Migrations.MIGRATION_5_6, Migrations.MIGRATION_6_7, Migrations.MIGRATION_7_8, Migrations.MIGRATION_8_9)
                .addTypeSerializers(EnumSerializer.class)
                .addModelClasses(ActiveDownload.class, PersistedArtist.class, PersistedFirebaseConfig.class, PersistedLinkArtistMixtape.class, PersistedMixtape.class, PersistedPlaylist.class, PersistedPlaylistSong.class, PersistedSingle.class, PersistedTrack.class, RecentSearch.class, PlaylistQueryModel.class)
                .build();
        // The migrations run one step at a time, from version 1 through to 9. The model classes
        // must be registered here before any of them is queried or saved.
        ReActiveAndroid.init(new ReActiveConfig.Builder(this)
                .addDatabaseConfigs(syvezaDB)
                .build());

        FirebaseApp.initializeApp(this);

        JodaTimeAndroid.init(this);

    }
}
