/*
 * Cover image links in three sizes. The constructor takes them in the order large, medium, thumb.
 */
package com.syveza.syveza_android_app.model.mixtapes;

public class Covers {
    public String large;
    public String thumb;
    public String medium;

    public Covers(){}

    public Covers(String large, String medium, String thumb) {
        this.large = large;
        this.medium = medium;
        this.thumb = thumb;
    }
}
