// Stand-in for com.daimajia.swipe.SwipeLayout (daimajia AndroidSwipeLayout, not served by any
// registry): a row whose top child, the surface, can be dragged sideways to reveal the view
// registered with addDrag, which lies underneath (LayDown mode). Released past half the revealed
// view's width, or flung that way, the row opens; otherwise it closes. Only the left edge is
// offered, the one the app uses: the surface moves right and the view is revealed at the left.
// Reads no XML attributes.
package com.daimajia.swipe;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Touch handling moves the surface by setting its translationX: onInterceptTouchEvent claims a
 * mostly sideways move past the touch slop, onTouchEvent drags the surface clamped between 0 and
 * the revealed width, and release picks open or close from the fling velocity or the position.
 * Both paths end in moveSurfaceTo, which animates for 200 ms or jumps, then runs the step that
 * sets open and tells the listeners. Listeners are called over a copy of the list, so one may add
 * others during a callback.
 */
public class SwipeLayout extends FrameLayout {

    public enum ShowMode {
        /** The revealed view stays in place while the surface slides off it. */
        LayDown
    }

    public enum DragEdge {
        Left
    }

    public interface SwipeListener {
        void onStartOpen(SwipeLayout layout);

        void onOpen(SwipeLayout layout);

        void onStartClose(SwipeLayout layout);

        void onClose(SwipeLayout layout);

        void onUpdate(SwipeLayout layout, int leftOffset, int topOffset);

        void onHandRelease(SwipeLayout layout, float xvel, float yvel);
    }

    private final List<SwipeListener> listeners = new ArrayList<>();
    private final int touchSlop;
    private final int minFlingVelocity;
    private View dragView;
    private boolean swipeEnabled = true;
    private boolean open;
    private boolean dragging;
    private float downX;
    private float downY;
    private float startOffset;
    private VelocityTracker velocityTracker;

    public SwipeLayout(Context context) {
        this(context, null);
    }

    public SwipeLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwipeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        ViewConfiguration configuration = ViewConfiguration.get(context);
        touchSlop = configuration.getScaledTouchSlop();
        minFlingVelocity = configuration.getScaledMinimumFlingVelocity();
    }

    public void setShowMode(ShowMode mode) {
        // LayDown is the only mode: the revealed view never moves.
    }

    /** Registers child as the view the surface reveals when dragged away from edge. */
    public void addDrag(DragEdge edge, View child) {
        // The edge argument is ignored and a later call replaces the earlier view, so only one
        // view can be revealed, unlike the library, which keeps a drag view for each edge.
        dragView = child;
    }

    public void addSwipeListener(SwipeListener listener) {
        listeners.add(listener);
    }

    public void setSwipeEnabled(boolean enabled) {
        swipeEnabled = enabled;
    }

    public void close(boolean smooth) {
        close(smooth, true);
    }

    /** Slides (smooth) or puts the surface back; notify tells whether listeners hear of it. */
    public void close(boolean smooth, boolean notify) {
        View surface = getSurfaceView();
        if (surface == null) {
            return;
        }
        boolean wasOpen = open || surface.getTranslationX() != 0;
        if (wasOpen && notify) {
            for (SwipeListener listener : new ArrayList<>(listeners)) {
                listener.onStartClose(this);
            }
        }
        moveSurfaceTo(surface, 0, smooth, () -> {
            open = false;
            if (wasOpen && notify) {
                for (SwipeListener listener : new ArrayList<>(listeners)) {
                    listener.onClose(this);
                }
            }
        });
    }

    private void openSurface(View surface) {
        moveSurfaceTo(surface, revealWidth(), true, () -> {
            open = true;
            for (SwipeListener listener : new ArrayList<>(listeners)) {
                listener.onOpen(this);
            }
        });
    }

    private void moveSurfaceTo(View surface, float offset, boolean smooth, Runnable end) {
        surface.animate().cancel();
        if (smooth && surface.getTranslationX() != offset) {
            surface.animate().translationX(offset).setDuration(200)
                    .setUpdateListener(animation -> notifyUpdate(surface))
                    .withEndAction(end).start();
        } else {
            surface.setTranslationX(offset);
            notifyUpdate(surface);
            end.run();
        }
    }

    private void notifyUpdate(View surface) {
        for (SwipeListener listener : new ArrayList<>(listeners)) {
            listener.onUpdate(this, (int) surface.getTranslationX(), 0);
        }
    }

    /** The surface is the top child; the registered drag view lies under it. */
    private View getSurfaceView() {
        for (int i = getChildCount() - 1; i >= 0; i--) {
            if (getChildAt(i) != dragView) {
                return getChildAt(i);
            }
        }
        return null;
    }

    private int revealWidth() {
        return dragView != null && dragView.getWidth() > 0 ? dragView.getWidth() : getWidth();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (!swipeEnabled || getSurfaceView() == null) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                dragging = false;
                trackVelocity(event, true);
                break;
            case MotionEvent.ACTION_MOVE:
                trackVelocity(event, false);
                float dx = event.getX() - downX;
                if (Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(event.getY() - downY)) {
                    startDrag();
                    getParent().requestDisallowInterceptTouchEvent(true);
                    return true;
                }
                break;
            default:
                break;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        View surface = getSurfaceView();
        if (!swipeEnabled || surface == null) {
            return super.onTouchEvent(event);
        }
        trackVelocity(event, event.getActionMasked() == MotionEvent.ACTION_DOWN);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!dragging && Math.abs(event.getX() - downX) > touchSlop) {
                    startDrag();
                }
                if (dragging) {
                    float offset = startOffset + event.getX() - downX;
                    surface.setTranslationX(Math.max(0, Math.min(revealWidth(), offset)));
                    notifyUpdate(surface);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    release(surface);
                }
                return true;
            default:
                return true;
        }
    }

    private void startDrag() {
        dragging = true;
        View surface = getSurfaceView();
        startOffset = surface.getTranslationX();
        surface.animate().cancel();
        for (SwipeListener listener : new ArrayList<>(listeners)) {
            if (open) {
                listener.onStartClose(this);
            } else {
                listener.onStartOpen(this);
            }
        }
    }

    private void release(View surface) {
        dragging = false;
        velocityTracker.computeCurrentVelocity(1000);
        float xvel = velocityTracker.getXVelocity();
        float yvel = velocityTracker.getYVelocity();
        velocityTracker.recycle();
        velocityTracker = null;
        for (SwipeListener listener : new ArrayList<>(listeners)) {
            listener.onHandRelease(this, xvel, yvel);
        }
        boolean fling = Math.abs(xvel) > minFlingVelocity;
        if (fling ? xvel > 0 : surface.getTranslationX() > revealWidth() / 2f) {
            openSurface(surface);
        } else {
            close(true, true);
        }
    }

    private void trackVelocity(MotionEvent event, boolean restart) {
        if (velocityTracker == null || restart) {
            if (velocityTracker != null) {
                velocityTracker.recycle();
            }
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);
    }
}
