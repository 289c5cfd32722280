/*
 * Avatar image links in four sizes, marked Serializable for Java serialization.
 */
package com.syveza.syveza_android_app.model.mixtapes;

public class Avatar implements java.io.Serializable {
    public String large;
    public String thumb;
    public String small;
    public String tiny;
}
