// Stand-in for the ReActiveAndroid library (com.reactiveandroid), written from the app's callers.
package com.reactiveandroid.internal.database;

import com.reactiveandroid.internal.database.migration.Migration;
import com.reactiveandroid.internal.serializer.TypeSerializer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * One database: its @Database class, the migrations between versions, the type serializers and
 * the model classes whose tables it holds.
 */
public final class DatabaseConfig {

    public final Class<?> databaseClass;
    final List<Migration> migrations;
    final List<Class<? extends TypeSerializer>> typeSerializers;
    final List<Class<?>> modelClasses;

    private DatabaseConfig(Builder builder) {
        this.databaseClass = builder.databaseClass;
        this.migrations = new ArrayList<>(builder.migrations);
        this.typeSerializers = new ArrayList<>(builder.typeSerializers);
        this.modelClasses = new ArrayList<>(builder.modelClasses);
    }

    public static final class Builder {
        private final Class<?> databaseClass;
        private final List<Migration> migrations = new ArrayList<>();
        private final List<Class<? extends TypeSerializer>> typeSerializers = new ArrayList<>();
        private final List<Class<?>> modelClasses = new ArrayList<>();

        public Builder(Class<?> databaseClass) {
            this.databaseClass = databaseClass;
        }

        public Builder addMigrations(Migration... migrations) {
            this.migrations.addAll(Arrays.asList(migrations));
            return this;
        }

        @SafeVarargs
        public final Builder addTypeSerializers(Class<? extends TypeSerializer>... serializers) {
            this.typeSerializers.addAll(Arrays.asList(serializers));
            return this;
        }

        public Builder addModelClasses(Class<?>... modelClasses) {
            this.modelClasses.addAll(Arrays.asList(modelClasses));
            return this;
        }

        public DatabaseConfig build() {
            return new DatabaseConfig(this);
        }
    }
}
