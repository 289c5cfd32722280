/*
 * Declares the ORM database "local" at version 9, the last migration's target.
 */
package com.syveza.syveza_android_app.core;

import com.reactiveandroid.annotation.Database;

@Database(name = "local", version = 9)
public class SyvezaDatabase {


}
