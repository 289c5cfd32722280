/*
 * Base row holder for a list whose rows can be both dragged and swiped; it only stores the flags,
 * swipe result and after-swipe reaction that the drag and swipe library writes and later reads
 * back, so subclasses only need to bind their own views.
 */
package com.syveza.syveza_android_app.fragments;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.h6ah4i.android.widget.advrecyclerview.draggable.DraggableItemViewHolder;
import com.h6ah4i.android.widget.advrecyclerview.swipeable.SwipeableItemViewHolder;

public abstract class AbstractDraggableSwipeableItemViewHolder extends RecyclerView.ViewHolder implements DraggableItemViewHolder, SwipeableItemViewHolder {

    /**
     * Drag and swipe state are kept in separate fields, so setting one kind of flags never
     * overwrites the other.
     */
    private int mDragStateFlags;
    private int mSwipeStateFlags;

    /**
     * Both start at 0 until the library assigns them after a swipe.
     */
    private int mSwipeResult = 0;

    private int mAfterSwipeReaction = 0;

    private float mSwipeAmount;

    public AbstractDraggableSwipeableItemViewHolder(View itemView) {
        super(itemView);
    }


    @Override
    public void setDragStateFlags(int flags) {
        mDragStateFlags = flags;

    }

    @Override
    public int getDragStateFlags() {
        return mDragStateFlags;
    }

    @Override
    public void setSwipeStateFlags(int flags) {
        mSwipeStateFlags = flags;
    }

    @Override
    public int getSwipeStateFlags() {
        return mSwipeStateFlags;
    }

    @Override
    public void setSwipeResult(int result) {
        mSwipeResult = result;
    }

    @Override
    public int getSwipeResult() {
        return mSwipeResult;
    }

    @Override
    public int getAfterSwipeReaction() {
        return mAfterSwipeReaction;
    }

    @Override
    public void setAfterSwipeReaction(int afterSwipeReaction) {
        mAfterSwipeReaction = afterSwipeReaction;
    }
}
