package com.syveza.syveza_android_app.features.explore.mixtapes;

/**
 * Contains various types for mixtape view in list
 */

public class MixtapeViewType {
    /**
     * Adapter view type ids. Only MIXTAPE_ITEM_VIEW_TYPE gets grid gutters, and only
     * FOOTER_VIEW_TYPE spans a full row.
     */
    public static final int MIXTAPE_ITEM_VIEW_TYPE = 0;
    public static final int HEADER_VIEW_TYPE = 1;
    public static final int FOOTER_VIEW_TYPE = 2;
    public static final int COLLAPSED_MIXTAPE_VIEW_TYPE = 3;
    public static final int BANNER_AD_VIEW_TYPE = 4;
}
