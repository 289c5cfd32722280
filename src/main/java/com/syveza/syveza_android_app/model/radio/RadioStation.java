/*
 * One station from getRadioStations; its id is what getSongFromRadioStation takes.
 */
package com.syveza.syveza_android_app.model.radio;

public class RadioStation {
    public int id;
    public String image_url;
    public String title;
}
