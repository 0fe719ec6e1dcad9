/*
 * Drives horizontal swipe-to-dismiss for a view under SwipeDismissBehavior. When a drag starts it
 * records the pointer and the view's starting left edge. During the drag it clamps movement to the
 * allowed side and fades alpha with distance. On release it chooses a dismiss or snap-back target
 * from fling velocity or distance, starts a settle and may post a SettleRunnable to finish it.
 * activePointerId returns to -1 on release so the next pointer can capture the view.
 */
package app.ui.swipe;

import compat.ViewCompatCache;

import motion.SettleRunnable;

import android.view.View;
import android.view.ViewParent;

import drag.DragCallbackBase;

import com.google.android.material.behavior.SwipeDismissBehavior;

import java.util.WeakHashMap;

public final class SwipeDismissDragCallback extends DragCallbackBase {
    public final SwipeDismissBehavior behavior;
    /**
     * Left edge at capture time; every clamp, fade and release target is measured from it.
     */
    public int originalX;
    public int activePointerId;

    public SwipeDismissDragCallback(SwipeDismissBehavior behavior) {
        this.behavior = behavior;
        this.activePointerId = -1;
    }

    @Override // drag.DragCallbackBase
    public final int clampViewPositionHorizontal(View view, int left) {
        WeakHashMap weakHashMap = ViewCompatCache.tags;
        boolean isRtl = view.getLayoutDirection() == 1;
        int swipeDirection = this.behavior.d;
        int minLeft;
        int maxLeft;
        // Allowed range by swipeDirection: 0 lets the view move only toward the end side (right in
        // left-to-right, left in right-to-left), 1 only toward the start side, and any other value
        // either way by up to one width. For example, with originalX 100, width 300, value 0 and
        // left-to-right, a drag to left 50 clamps to 100 and a drag to 500 clamps to 400.
        if (swipeDirection == 0) {
            if (isRtl) {
                minLeft = this.originalX - view.getWidth();
                maxLeft = this.originalX;
            } else {
                minLeft = this.originalX;
                maxLeft = view.getWidth() + minLeft;
            }
        } else if (swipeDirection != 1) {
            minLeft = this.originalX - view.getWidth();
            maxLeft = this.originalX + view.getWidth();
        } else if (isRtl) {
            minLeft = this.originalX;
            maxLeft = view.getWidth() + minLeft;
        } else {
            minLeft = this.originalX - view.getWidth();
            maxLeft = this.originalX;
        }
        return Math.min(Math.max(minLeft, left), maxLeft);
    }

    @Override // drag.DragCallbackBase
    public final int clampViewPositionVertical(View view, int top) {
        // Returning the current top locks vertical motion.
        return view.getTop();
    }

    @Override // drag.DragCallbackBase
    public final int getViewHorizontalDragRange(View view) {
        // The full width is reported as the horizontal range, which matches the one-width limit in
        // the clamp.
        return view.getWidth();
    }

    @Override // drag.DragCallbackBase
    public final void onViewCaptured(View view, int pointerId) {
        this.activePointerId = pointerId;
        this.originalX = view.getLeft();
        ViewParent viewParent = view.getParent();
        if (viewParent != null) {
            // The behavior's c flag is true only while the parent is told to stop intercepting
            // touches.
            this.behavior.c = true;
            viewParent.requestDisallowInterceptTouchEvent(true);
            this.behavior.c = false;
        }
    }

    @Override // drag.DragCallbackBase
    public final void onViewDragStateChanged(int state) {
    }

    @Override // drag.DragCallbackBase
    public final void onViewPositionChanged(View view, int left, int top) {
        // Alpha stays 1 up to width times behavior.e, drops to 0 beyond width times behavior.f,
        // and falls linearly between them. For example, width 400 with factors 0.1 and 0.6 gives a
        // start of 40 and an end of 240, so a 140 px drag gives 1 - 100/200 = 0.5.
        float alphaStart = view.getWidth() * this.behavior.e;
        float alphaEnd = view.getWidth() * this.behavior.f;
        float distance = Math.abs(left - this.originalX);
        if (distance <= alphaStart) {
            view.setAlpha(1.0f);
        } else if (distance >= alphaEnd) {
            view.setAlpha(0.0f);
        } else {
            view.setAlpha(Math.min(Math.max(0.0f, 1.0f - ((distance - alphaStart) / (alphaEnd - alphaStart))), 1.0f));
        }
    }

    @Override // drag.DragCallbackBase
    public final void onViewReleased(View view, float velocityX, float velocityY) {
        int targetLeft;
        boolean dismiss;
        this.activePointerId = -1;
        int width = view.getWidth();
        // A fling decides by direction: value 2 dismisses any fling, 0 dismisses toward the end
        // side, 1 toward the start side, and other values never. Without a fling the view must
        // have moved at least half its width, rounded; for example, a width of 301 needs 151 px.
        if (velocityX != 0.0f) {
            WeakHashMap weakHashMap = ViewCompatCache.tags;
            boolean isRtl = view.getLayoutDirection() == 1;
            int swipeDirection = this.behavior.d;
            if (swipeDirection == 2) {
                dismiss = true;
            } else if (swipeDirection == 0) {
                dismiss = isRtl ? velocityX < 0.0f : velocityX > 0.0f;
            } else if (swipeDirection == 1) {
                dismiss = isRtl ? velocityX > 0.0f : velocityX < 0.0f;
            } else {
                dismiss = false;
            }
        } else {
            int distance = view.getLeft() - this.originalX;
            int threshold = Math.round(view.getWidth() * 0.5f);
            dismiss = Math.abs(distance) >= threshold;
        }
        if (dismiss) {
            // A leftward fling always exits to the left. Otherwise the exit side follows where the
            // view sits relative to its start, and a view exactly at the start exits to the right.
            if (velocityX < 0.0f) {
                targetLeft = this.originalX - width;
            } else {
                int left = view.getLeft();
                int startX = this.originalX;
                targetLeft = left < startX ? startX - width : width + startX;
            }
        } else {
            // Not dismissed, so the view settles back to its start position.
            targetLeft = this.originalX;
        }
        // When settleViewAt returns true or the view is dismissed, a SettleRunnable is posted on
        // the next animation frame, carrying the dismiss result.
        if (this.behavior.a.settleViewAt(targetLeft, view.getTop()) || dismiss) {
            SettleRunnable settleRunnable = new SettleRunnable(this.behavior, view, dismiss);
            WeakHashMap weakHashMap2 = ViewCompatCache.tags;
            view.postOnAnimation(settleRunnable);
        }
    }

    @Override // drag.DragCallbackBase
    public final boolean tryCaptureView(View view, int pointerId) {
        int capturedPointerId = this.activePointerId;
        // Capture needs either no tracked pointer or the same pointer as before, and also
        // behavior.r(view) returning true.
        return (capturedPointerId == -1 || capturedPointerId == pointerId) && this.behavior.r(view);
    }
}
