package app.widget.swipe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.material.behavior.SwipeDismissBehavior;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import settling.SettleState;

@RunWith(RobolectricTestRunner.class)
public class SwipeDismissDragCallbackTest {
    private final SwipeDismissBehavior behavior = new SwipeDismissBehavior();
    private final SwipeDismissDragCallback callback = new SwipeDismissDragCallback(behavior);

    /** A 100 px wide view captured at left 0, right to left when rtl. */
    private View captured(boolean rtl) {
        View view = new View(RuntimeEnvironment.getApplication()) {
            @Override
            public int getLayoutDirection() {
                return rtl ? LAYOUT_DIRECTION_RTL : LAYOUT_DIRECTION_LTR;
            }
        };
        view.layout(0, 0, 100, 50);
        callback.onViewCaptured(view, 1);
        behavior.a = new SettleState(view, callback);
        return view;
    }

    /** Where the view settles when released at left with the velocity. */
    private int settle(int direction, boolean rtl, int left, float xvel) {
        behavior.d = direction;
        View view = captured(rtl);
        view.offsetLeftAndRight(left);
        callback.onViewReleased(view, xvel, 0f);
        for (int i = 0; i < 100 && behavior.a.continueSettling(); i++) ;
        assertEquals(view.getLeft() == 0 ? 1f : 0f, view.getAlpha(), 0f);
        return view.getLeft();
    }

    @Test
    public void swipePastThresholdSettlesViewOffToItsSide() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        FrameLayout parent = new FrameLayout(activity);
        View view = new View(activity);
        parent.addView(view, 100, 50);
        activity.setContentView(parent);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(callback.tryCaptureView(view, 1));
        callback.onViewCaptured(view, 1);
        assertFalse(callback.tryCaptureView(view, 2));
        behavior.a = new SettleState(view, callback);

        view.offsetLeftAndRight(60);
        callback.onViewReleased(view, 0f, 0f);
        for (int i = 0; i < 50; i++) shadowOf(Looper.getMainLooper()).runOneTask();
        assertEquals(100, view.getLeft());
        assertTrue(callback.tryCaptureView(view, 2));
    }

    @Test
    public void alphaFadesBetweenStartAndEndDistances() {
        behavior.f = 0.2f;
        behavior.g = 0.6f;
        View view = captured(false);
        float[][] leftAndAlpha = {{10, 1f}, {-40, 0.5f}, {70, 0f}};
        for (float[] expected : leftAndAlpha) {
            callback.onViewPositionChanged(view, (int) expected[0], 0);
            assertEquals(expected[0] + "", expected[1], view.getAlpha(), 0.001f);
        }
    }

    @Test
    public void releaseDismissesByVelocityForItsDirectionOrByDistance() {
        assertEquals(100, settle(0, false, 10, 500f));
        assertEquals(0, settle(0, false, 10, -500f));
        assertEquals(-100, settle(0, true, -10, -500f));
        assertEquals(-100, settle(1, false, -10, -500f));
        assertEquals(0, settle(1, false, 10, 500f));
        assertEquals(100, settle(1, true, 10, 500f));
        assertEquals(-100, settle(2, false, 10, -500f));
        assertEquals(-100, settle(2, false, -50, 0f));
        assertEquals(0, settle(2, false, 49, 0f));
    }

    @Test
    public void dragIsClampedToDirectionAndKeptLevel() {
        int[][] directionRtlLeftClamped = {{0, 0, -30, 0}, {0, 1, -130, -100}, {1, 0, 30, 0}, {1, 1, 130, 100}, {2, 0, -130, -100}};
        for (int[] c : directionRtlLeftClamped) {
            behavior.d = c[0];
            View view = captured(c[1] == 1);
            assertEquals(java.util.Arrays.toString(c), c[3], callback.clampViewPositionHorizontal(view, c[2]));
            assertEquals(0, callback.clampViewPositionVertical(view, 40));
        }
    }
}
