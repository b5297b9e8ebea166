package viewsupport;

import android.view.View;

public final class AnimationPoster {

    /** Runs the action on the view's next animation frame. */
    public static void postOnAnimation(View view, Runnable action) {
        view.postOnAnimation(action);
    }
}
