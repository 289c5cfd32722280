package com.syveza.syveza_android_app;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

/**
 * Works with ScrollViewCallbacks
* */

public class ScrollableView extends RelativeLayout {

    /**
     * Optional. With no callbacks set, both touch handlers fall straight through to
     * RelativeLayout.
     */
    private ScrollViewCallbacks mCallbacks;

    public enum ScrollState {
        STOP, UP, DOWN
    };
    private int mScrollY;
    private boolean mFirstScroll;
    private boolean mDragging;
    private boolean mIntercepted;

    private MotionEvent mPrevMoveEvent;
    private ViewGroup mTouchInterceptionViewGroup;
    private int mPrevScrollY;
    private ScrollState mScrollState;

    public ScrollableView(Context context) {
        super(context);
        setUp();
    }

    public ScrollableView(Context context, AttributeSet attrs) {
        super (context, attrs);
        setUp();
    }

    public ScrollableView(Context context, AttributeSet attrs, int defStyle) {
        super (context, attrs, defStyle);
        setUp();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public ScrollableView(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
        super(context, attrs, defStyle, defStyleRes);
        setUp();
    }

    private void setUp () {
        mScrollY = 0;
        mScrollState = ScrollState.STOP;
    }

    public void setScrollViewCallbacks(ScrollViewCallbacks listener) {
        mCallbacks = listener;
    }

    /**
     * Only records the start of a gesture and never intercepts by itself. The result is whatever
     * RelativeLayout decides.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (mCallbacks != null) {
            switch (ev.getActionMasked()) {
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    break;
                case MotionEvent.ACTION_DOWN: {
                    mDragging = true;
                    mFirstScroll = true;
                    mPrevMoveEvent = null;
                    mCallbacks.onDownMotionEvent();
                }
                break;
            }
        }
        return super.onInterceptTouchEvent(ev);
    }

    /**
     * Up or cancel ends the drag and reports the scroll state. A move may hand the gesture over to
     * a parent.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mCallbacks != null) {
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    // Clearing mIntercepted lets the next gesture hand off to the parent again.
                    mIntercepted = false;
                    mDragging = false;
                    mCallbacks.onUpOrCancelMotionEvent(mScrollState);
                    break;
                case MotionEvent.ACTION_MOVE:
                    // The first move has nothing to compare against, so its diffY is 0.
                    if (mPrevMoveEvent == null) {
                        mPrevMoveEvent = event;
                    }
                    float diffY = event.getY() - mPrevMoveEvent.getY();
                    // A copy is kept because the framework recycles the incoming event after
                    // dispatch.
                    mPrevMoveEvent = MotionEvent.obtainNoHistory(event);
                    // At the top (mScrollY 0) this holds whenever diffY >= 0, e.g. a move from
                    // y=100 to y=120.
                    if (getCurrentScrollY() - diffY <= 0) {
                        // Can't scroll anymore.

                        if (mIntercepted) {
                            // Already dispatched ACTION_DOWN event to parents, so stop here.
                            return false;
                        }

                        // Apps can set the interception target other than the direct parent.
                        final ViewGroup parent;
                        if (mTouchInterceptionViewGroup == null) {
                            parent = (ViewGroup) getParent();
                        } else {
                            parent = mTouchInterceptionViewGroup;
                        }

                        // Get offset to parents. If the parent is not the direct parent,
                        // we should aggregate offsets from all of the parents.
                        float offsetX = 0;
                        float offsetY = 0;
                        // E.g. this view at top 40 inside a child at top 100 that is scrolled by
                        // 10 gives offsetY = 40 + 90 = 130.
                        for (View v = this; v != null && v != parent; v = (View) v.getParent()) {
                            offsetX += v.getLeft() - v.getScrollX();
                            offsetY += v.getTop() - v.getScrollY();
                        }
                        // Works on a copy so that the offset does not alter the event still being
                        // handled here.
                        final MotionEvent event2 = MotionEvent.obtainNoHistory(event);
                        event2.offsetLocation(offsetX, offsetY);
                        if (parent.onInterceptTouchEvent(event2)) {
                            mIntercepted = true;

                            // If the parent wants to intercept ACTION_MOVE events,
                            // we pass ACTION_DOWN event to the parent
                            // as if these touch events just have began now.
                            event2.setAction(MotionEvent.ACTION_DOWN);

                            // Return this onTouchEvent() first and set ACTION_DOWN event for parent
                            // to the queue, to keep events sequence.
                            post(new Runnable() {
                                @Override
                                public void run() {
                                    parent.dispatchTouchEvent(event2);
                                }
                            });
                            return false;
                        }
                        // Even when the parent don't want to intercept, we return super.onTouchEvent()
                        // at the last so that the parent's onInterceptTouchEvent() can be called again
                        return super.onTouchEvent(event);
                    }
                    break;
            }
        }
        return super.onTouchEvent(event);
    }

    public int getCurrentScrollY() {
        return mScrollY;
    }

    /**
     * Reports the new scroll position with the tracked flags.
     */
    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        mScrollY = t;
        if (mCallbacks != null) {
            mCallbacks.onScrollChanged(mScrollY, mFirstScroll, mDragging);
        }
        if (mPrevScrollY < t) {
            mScrollState = ScrollState.UP;
        } else if (t < mPrevScrollY) {
            mScrollState = ScrollState.DOWN;
        }
        mPrevScrollY = t;
    }

    /**
     * Callbacks when a Scrollable View is scrolled
     * */
    public interface ScrollViewCallbacks {
        public void onScrollChanged(int scrollY, boolean firstScroll, boolean dragging);
        public void onDownMotionEvent();
        public void onUpOrCancelMotionEvent(ScrollState scrollState);
    }
}
