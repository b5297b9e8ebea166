/*
 * Stand-in for the drag helper of the material library's swipe-dismiss behaviour: it moves the
 * captured view to where it settles, a step each frame, and tells the drag callback of each
 * position.
 */
package settling;

import android.view.View;

import dragging.DragCallback;

public class SettleState {
    private final View captured;
    private final DragCallback callback;
    private int finalLeft;
    private int finalTop;

    public SettleState(View captured, DragCallback callback) {
        this.captured = captured;
        this.callback = callback;
    }

    /** Starts moving the captured view to (left, top); false when it is there already. */
    public boolean settleCapturedViewAt(int left, int top) {
        this.finalLeft = left;
        this.finalTop = top;
        return isMoving();
    }

    /**
     * Moves the view half the way that is left (at least a pixel) and tells the callback where it
     * is; true while it is still moving.
     */
    public boolean continueSettling() {
        int dx = this.finalLeft - this.captured.getLeft();
        int dy = this.finalTop - this.captured.getTop();
        this.captured.offsetLeftAndRight(dx - dx / 2);
        this.captured.offsetTopAndBottom(dy - dy / 2);
        this.callback.onViewPositionChanged(this.captured, this.captured.getLeft(), this.captured.getTop());
        return isMoving();
    }

    private boolean isMoving() {
        return this.captured.getLeft() != this.finalLeft || this.captured.getTop() != this.finalTop;
    }
}
