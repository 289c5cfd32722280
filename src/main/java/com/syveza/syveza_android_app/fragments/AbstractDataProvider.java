/*
 * Defines the list a reorderable, swipeable screen reads its rows from: rows are fetched by
 * position through getCount and getItem, and the same positions drive moving, removal with undo,
 * selection and clicks.
 */
package com.syveza.syveza_android_app.fragments;

import com.syveza.syveza_android_app.model.persistent.PersistedPlaylistSong;

public abstract class AbstractDataProvider {
    /**
     * Each row exposes its id, view type and swipe settings alongside the song, text and artist it
     * shows; isSectionHeader marks header rows.
     */
    public abstract static class Data {
        public abstract long getId();

        public abstract boolean isSectionHeader();

        public abstract int getViewType();

        public abstract String getText();

        public abstract PersistedPlaylistSong getSong();

        public abstract boolean isPinnedToSwipeLeft();

        public abstract void setPinnedToSwipeLeft(boolean newState);

        public abstract int getSwipeReactionType();

        public abstract String getArtist();
    }

    public abstract int getCount();

    public abstract Data getItem(int index);

    public abstract int undoLastRemoval();

    public abstract void moveItem(int fromPosition, int toPosition);

    public abstract void removeItem(int position);

    public abstract void onSelectItems(int position);

    public abstract void clickItem(int position);
}
