/*
 * Holds the step-by-step schema migrations for the local database from version 1 up to 9. Each
 * Migration covers one version step, so they form a chain of consecutive versions. Steps 2 to 3
 * and 3 to 4 run SQL scripts from the app's assets. Steps 1 to 2, 4 to 5 and 5 to 6 change
 * nothing. The later steps run SQL inline.
 */
package com.syveza.syveza_android_app.core;

import android.database.sqlite.SQLiteDatabase;

import com.reactiveandroid.internal.database.migration.Migration;
import com.reactiveandroid.internal.utils.AssetsSqlMigration;

public class Migrations {
    public static Migration MIGRATION_2_3 = new Migration(2, 3) {
        @Override
        public void migrate(SQLiteDatabase db) {
            // The script path is relative to the assets folder and must ship with the app.
            AssetsSqlMigration.executeSqlScript(db, "migrations/3.sql");
        }
    };

    public static Migration MIGRATION_3_4 = new Migration(3, 4) {
        @Override
        public void migrate(SQLiteDatabase db) {
            AssetsSqlMigration.executeSqlScript(db, "migrations/4.sql");
        }
    };

    /**
     * The empty body advances the version number with no schema change.
     */
    public static final Migration MIGRATION_1_2 = new Migration(1, 2) {
        @Override
        public void migrate(SQLiteDatabase db) {
        }
    };

    public static final Migration MIGRATION_4_5 = new Migration(4, 5) {
        @Override
        public void migrate(SQLiteDatabase db) {
        }
    };

    public static final Migration MIGRATION_5_6 = new Migration(5, 6) {
        @Override
        public void migrate(SQLiteDatabase db) {
        }
    };

    public static final Migration MIGRATION_6_7 = new Migration(6, 7) {
        @Override
        public void migrate(SQLiteDatabase db) {
            // IF NOT EXISTS keeps this step from failing when either table is already present.
            db.execSQL("CREATE TABLE if not exists `recent_searches` (`Id` INTEGER PRIMARY KEY AUTOINCREMENT, `image_url` TEXT, `object_id` TEXT, `primary_text` TEXT, `released_at` INTEGER, `secondary_text` TEXT, `type` TEXT)");
            db.execSQL("CREATE TABLE if not exists `firebase_config` (`Id` INTEGER PRIMARY KEY AUTOINCREMENT, `api_key` TEXT, `app_name` TEXT, `database_url` TEXT)");
        }
    };

    public static final Migration MIGRATION_7_8 = new Migration(7, 8) {
        @Override
        public void migrate(SQLiteDatabase db) {
            // Rows that already exist in mixtapes get 1 for the new column.
            db.execSQL("ALTER TABLE mixtapes ADD COLUMN is_downloadable INTEGER DEFAULT 1");
        }
    };

    public static final Migration MIGRATION_8_9 = new Migration(8, 9) {
        @Override
        public void migrate(SQLiteDatabase db) {
            // Rows that already exist in playlist get NULL artwork.
            db.execSQL("ALTER TABLE playlist ADD COLUMN artwork TEXT DEFAULT NULL");
        }
    };
}
