/*
 * Three public cover image URLs, large, medium and small, filled in field by field.
 */
package com.syveza.syveza_android_app.model.singles;

public class Covers {
    public String large;
    public String medium;
    public String small;

    public Covers() {}
}
