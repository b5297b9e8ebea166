package app.widget.swipe;

import android.view.View;
import android.view.ViewParent;

import androidx.core.view.ViewCompat;

import com.google.android.material.behavior.SwipeDismissBehavior;

import dragging.DragCallback;

import java.util.Objects;

/**
 * Swipe-dismiss drag callback.
 *
 * <p>Lets a {@link SwipeDismissBehavior} drag a view horizontally, fades it out while it moves
 * and settles it off-screen or back to its start when released.
 */
public final class SwipeDismissDragCallback extends DragCallback {
    public int activePointerId = -1;
    public int capturedLeft;
    public final SwipeDismissBehavior dismissBehavior;

    public SwipeDismissDragCallback(SwipeDismissBehavior dismissBehavior) {
        this.dismissBehavior = dismissBehavior;
    }

    @Override // DragCallback
    public final void onViewPositionChanged(View child, int left, int top) {
        float startAlphaSwipeDistance =
                child.getWidth() * this.dismissBehavior.f;
        float endAlphaSwipeDistance =
                child.getWidth() * this.dismissBehavior.g;
        float distance = Math.abs(left - this.capturedLeft);
        if (distance <= startAlphaSwipeDistance) {
            child.setAlpha(1.0f);
        } else if (distance >= endAlphaSwipeDistance) {
            child.setAlpha(0.0f);
        } else {
            child.setAlpha(SwipeDismissBehavior.s(
                    1.0f - (distance - startAlphaSwipeDistance) / (endAlphaSwipeDistance - startAlphaSwipeDistance)));
        }
    }

    @Override // DragCallback
    public final void onViewReleased(View child, float xvel, float yvel) {
        boolean dismiss;
        int targetLeft;
        this.activePointerId = -1;
        int childWidth = child.getWidth();
        if (xvel != 0.0f) {
            int layoutDirection = ViewCompat.getLayoutDirection(child);
            boolean isRtl = true;
            if (layoutDirection != ViewCompat.LAYOUT_DIRECTION_RTL) {
                isRtl = false;
            }
            int swipeDirection = this.dismissBehavior.d;
            if (swipeDirection == 2) {
                dismiss = true;
            } else if (swipeDirection == 0) {
                if (isRtl) {
                    dismiss = xvel < 0.0f;
                } else {
                    dismiss = xvel > 0.0f;
                }
            } else if (swipeDirection != 1) {
                dismiss = false;
            } else if (isRtl) {
                dismiss = xvel > 0.0f;
            } else {
                dismiss = xvel < 0.0f;
            }
        } else {
            int offset = child.getLeft() - this.capturedLeft;
            dismiss = Math.abs(offset)
                    >= Math.round(((float) child.getWidth()) * this.dismissBehavior.e);
        }
        if (dismiss) {
            if (xvel < 0.0f) {
                targetLeft = this.capturedLeft - childWidth;
            } else if (child.getLeft() < this.capturedLeft) {
                targetLeft = this.capturedLeft - childWidth;
            } else {
                targetLeft = this.capturedLeft + childWidth;
            }
        } else {
            targetLeft = this.capturedLeft;
        }
        if (this.dismissBehavior.a.settleCapturedViewAt(targetLeft, child.getTop())) {
            SettleRunnable runnable = new SettleRunnable(this.dismissBehavior, child, dismiss);
            ViewCompat.postOnAnimation(child, runnable);
        } else if (dismiss) {
            Objects.requireNonNull(this.dismissBehavior);
        }
    }

    @Override // DragCallback
    public final boolean tryCaptureView(View view, int pointerId) {
        int capturedPointerId = this.activePointerId;
        return (capturedPointerId == -1 || capturedPointerId == pointerId) && this.dismissBehavior.r(view);
    }

    @Override // DragCallback
    public final void onViewDragStateChanged(int state) {
        Objects.requireNonNull(this.dismissBehavior);
    }

    @Override // DragCallback
    public final int clampViewPositionHorizontal(View view, int left) {
        int min;
        int max;
        boolean isRtl;
        if (ViewCompat.getLayoutDirection(view) == ViewCompat.LAYOUT_DIRECTION_RTL) {
            isRtl = true;
        } else {
            isRtl = false;
        }
        int swipeDirection = this.dismissBehavior.d;
        if (swipeDirection == 0) {
            if (isRtl) {
                min = this.capturedLeft - view.getWidth();
                max = this.capturedLeft;
            } else {
                min = this.capturedLeft;
                max = view.getWidth() + min;
            }
        } else if (swipeDirection != 1) {
            min = this.capturedLeft - view.getWidth();
            max = view.getWidth() + this.capturedLeft;
        } else if (isRtl) {
            min = this.capturedLeft;
            max = view.getWidth() + min;
        } else {
            min = this.capturedLeft - view.getWidth();
            max = this.capturedLeft;
        }
        return Math.min(Math.max(min, left), max);
    }

    @Override // DragCallback
    public final int clampViewPositionVertical(View view, int top) {
        return view.getTop();
    }

    @Override // DragCallback
    public final int getViewHorizontalDragRange(View view) {
        return view.getWidth();
    }

    @Override // DragCallback
    public final void onViewCaptured(View view, int pointerId) {
        this.activePointerId = pointerId;
        this.capturedLeft = view.getLeft();
        ViewParent parent = view.getParent();
        if (parent != null) {
            this.dismissBehavior.c = true;
            parent.requestDisallowInterceptTouchEvent(true);
            this.dismissBehavior.c = false;
        }
    }
}
