// Stand-in for the ReActiveAndroid library (com.reactiveandroid), written from the app's callers.
package com.reactiveandroid.annotation;

/** SQLite's ON DELETE actions for a Model-typed column. */
public enum ForeignKeyAction {
    NO_ACTION,
    CASCADE
}
