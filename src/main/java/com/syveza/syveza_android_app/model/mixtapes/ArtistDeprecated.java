/*
 * Plain data holder for an artist: numeric id, display name, website and social handles, a
 * verified flag and the artist's albums.
 */
package com.syveza.syveza_android_app.model.mixtapes;

@Deprecated
public class ArtistDeprecated {

    public int id;
    public String displayname;
    public String website;
    public boolean verified;
    public String twitter;
    public String instagram;
    public Album[] albums;
}
