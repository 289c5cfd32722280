// Stand-in for the ReActiveAndroid library (com.reactiveandroid), written from the app's callers.
package com.reactiveandroid.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** A class that holds the rows of a custom query (see Select.fetchCustomAsync); it has no table. */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface QueryModel {
    Class<?> database();
}
