// Stand-in for the ReActiveAndroid library (com.reactiveandroid), written from the app's callers.
package com.reactiveandroid.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** A stored field. A Model-typed column holds the referenced row's primary key. */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface Column {
    String name();

    /** What happens to this row when the referenced row is deleted. */
    ForeignKeyAction onDelete() default ForeignKeyAction.NO_ACTION;
}
