/*
 * Comment with its author, creation date and replies; children may be null.
 */
package com.syveza.syveza_android_app.model.mixtapes;

import androidx.annotation.Nullable;

import java.util.Date;

public class Comment {
    public int id;
    public String body;
    public Date created_at;
    @Nullable
    public Comment[] children;
    public Artist user;
    public int parentId;
    public boolean isChild;
}
