/*
 * Scope of ApplicationComponent; RUNTIME retention keeps it readable by reflection.
 */
package com.syveza.syveza_android_app.di;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

@Scope
@Retention(RetentionPolicy.RUNTIME)
public @interface ApplicationScope {
}
