/*
 * Scope annotation kept in class files but not visible at runtime.
 */
package com.syveza.syveza_android_app.di;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

@Scope
@Retention(RetentionPolicy.CLASS)
public @interface BuildTypeScope {
}
