// Stand-in for com.synnapps.carouselview.ImageClickListener (CarouselView, not served by any
// registry): told which carousel page was tapped.
package com.synnapps.carouselview;

public interface ImageClickListener {

    void onClick(int position);
}
