/*
 * Plain error payload with a message and an error string.
 */
package com.syveza.syveza_android_app.model;

public class Error {
    public String message;
    public String error;
}
