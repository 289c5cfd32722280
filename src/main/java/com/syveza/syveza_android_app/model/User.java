package com.syveza.syveza_android_app.model;

import com.syveza.syveza_android_app.model.mixtapes.Avatar;
import com.syveza.syveza_android_app.model.mixtapes.Role;

/**
 * The signed-in user's profile, as users/me returns it. Kept apart from Artist because the screens
 * read avatar without a null check, which Artist's @Nullable avatar does not allow in Kotlin.
 */
public class User {
    public int id;
    public String email;
    public String username;
    public String displayname;
    public String location;
    public String twitter;
    public String instagram;
    public String website;
    public Avatar avatar;
    /**
     * Only artists have roles; null or empty for a listener.
     */
    public Role[] roles;

    public String getEmail() {
        return email;
    }

    public boolean isArtist() {
        return roles != null && roles.length > 0;
    }
}
