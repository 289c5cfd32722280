/*
 * Callback contract for a swipeable list: it reports items opening, closing, moving, being clicked
 * on either face and being dismissed, plus reaching the ends of the list and choice-mode changes.
 * Items are identified by list position.
 */
package com.torviria.syveza;

public interface SwipeListViewListener {

    void onOpened (int position, boolean toRight);

    void onClosed(int position, boolean fromRight);

    void onListChanged();

    void onMove(int position, float x);

    int onChangeSwipeMode(int position);

    void onStartOpen(int position, int action, boolean right);

    void onStartClose(int position, boolean right);

    void onClickFrontView(int position);

    void onClickBackView(int position);

    void onDismiss(int[] reverseSortedPositions);

    void onFirstListItem();

    void onLastListItem();

    void onChoiceStarted();

    void onChoiceEnded();

    void onChoiceChanged(int position, boolean selected);

}
