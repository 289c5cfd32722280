/*
 * Holds a single token string, which is null until it is set or parsed.
 */
package com.syveza.syveza_android_app.model;

public class Token {
    public String token = null;
}
