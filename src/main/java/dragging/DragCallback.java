package dragging;

import android.view.View;

/**
 * Told of a drag of a view, and asked where the view may go.
 */
public abstract class DragCallback {
    public abstract boolean tryCaptureView(View view, int pointerId);

    public abstract void onViewCaptured(View view, int pointerId);

    public abstract void onViewDragStateChanged(int state);

    public abstract void onViewPositionChanged(View view, int left, int top);

    public abstract void onViewReleased(View view, float xvel, float yvel);

    public abstract int getViewHorizontalDragRange(View view);

    public abstract int clampViewPositionHorizontal(View view, int left);

    public abstract int clampViewPositionVertical(View view, int top);
}
