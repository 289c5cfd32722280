/*
 * Picks one swatch per image and caches it by key in an LruCache held by a static instance. On a
 * hit, the listener is called at once on the calling thread; on a miss, the palette is generated
 * asynchronously and the listener is called from onGenerated.
 */
package com.syveza.syveza_android_app.controller;

import android.graphics.Bitmap;
import android.support.v7.graphics.Palette;
import android.support.v7.graphics.Palette.Swatch;
import android.util.LruCache;

public class PaletteCache {

    private static PaletteCache instance = new PaletteCache();

    /**
     * LruCache counts entries here, so adding a 101st key evicts the least recently used one.
     */
    private LruCache<String, Swatch> cache = new LruCache<>(100);

    public static void updatePalette(final String imageKey, final Bitmap bitmap, final OnPaletteRecievedListener listener) {
        final Swatch swatch = instance.cache.get(imageKey);

        if(swatch == null) {
            Palette.generateAsync(bitmap,new Palette.PaletteAsyncListener(){

                @Override
                public void onGenerated(Palette palette) {
                    Swatch vibSwatch = null;
                    // Tries the dark muted swatch, then the vibrant one, then the first of all
                    // swatches. When none exists, nothing is cached and the listener is not
                    // called.
                    vibSwatch = palette.getDarkMutedSwatch();
                    if (vibSwatch == null) {
                        vibSwatch = palette.getVibrantSwatch();
                        if (vibSwatch == null && palette.getSwatches().size() > 0) {
                            vibSwatch = palette.getSwatches().get(0);
                        }
                    }
                    if(vibSwatch != null){
                        instance.cache.put(imageKey, vibSwatch);
                        listener.onPaletteSwatchReady(vibSwatch);
                    }
                }
            });
        } else {
            listener.onPaletteSwatchReady(swatch);
        }
    }

    public interface OnPaletteRecievedListener {
        void onPaletteSwatchReady(Swatch swatch);
    }
}
