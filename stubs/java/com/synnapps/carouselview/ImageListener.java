// Stand-in for com.synnapps.carouselview.ImageListener (CarouselView, not served by any
// registry): fills the image of a carousel page.
package com.synnapps.carouselview;

import android.widget.ImageView;

public interface ImageListener {

    void setImageForPosition(int position, ImageView imageView);
}
