package app.widget.swipe;

import android.view.View;

import androidx.core.view.ViewCompat;

import com.google.android.material.behavior.SwipeDismissBehavior;

import java.util.Objects;

import settling.SettleState;

public final class SettleRunnable implements Runnable {
    public final SwipeDismissBehavior behavior;
    public final boolean dismissOnEnd;
    public final View target;

    public SettleRunnable(SwipeDismissBehavior swipeDismissBehavior, View view, boolean dismiss) {
        this.behavior = swipeDismissBehavior;
        this.target = view;
        this.dismissOnEnd = dismiss;
    }

    @Override // java.lang.Runnable
    public final void run() {
        SettleState settleState = this.behavior.a;
        boolean settling = settleState != null && settleState.continueSettling();
        if (settling) {
            View view = this.target;
            ViewCompat.postOnAnimation(view, this);
        } else if (this.dismissOnEnd) {
            Objects.requireNonNull(this.behavior);
        }
    }
}
