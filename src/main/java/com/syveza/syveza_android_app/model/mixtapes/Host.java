/*
 * Host record: id, display name and twitter handle.
 */
package com.syveza.syveza_android_app.model.mixtapes;

public class Host {
    public int id;
    public String displayname;
    public String twitter;
}
