package fly.game.aviator.app;

import static fly.game.aviator.app.StartActivityTest.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.MotionEvent;
import android.widget.TextView;

import app.aviator.ui.GameView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import stats.refguide.llcaap.R;

@RunWith(RobolectricTestRunner.class)
public class GameTest {

    static void assertOpens(Activity activity, int button, Class<?> screen) {
        activity.findViewById(button).performClick();
        assertEquals(screen.getName(), started(activity));
    }

    @Test
    public void menuButtonsOpenScreensShowShopAndExit() {
        GameMenuActivity menu = Robolectric.setupActivity(GameMenuActivity.class);
        assertOpens(menu, R.id.go, GamePage.class);
        assertOpens(menu, R.id.about, GameAboutActivity.class);
        assertOpens(menu, R.id.setting, GameSettingsActivity.class);
        assertOpens(menu, R.id.bestScore, GameScoreActivity.class);
        menu.findViewById(R.id.shop).performClick();
        assertEquals(menu.getString(R.string.shop_info), ShadowToast.getTextOfLatestToast());
        menu.findViewById(R.id.exit).performClick();
        assertTrue(menu.isFinishing());
    }

    @Test
    public void aboutOpensScreensAndEveryBackFinishes() {
        GameAboutActivity about = Robolectric.setupActivity(GameAboutActivity.class);
        assertOpens(about, R.id.bestScore, GameScoreActivity.class);
        assertOpens(about, R.id.setting, GameSettingsActivity.class);
        for (Activity screen : new Activity[]{about, Robolectric.setupActivity(GameSettingsActivity.class),
                Robolectric.setupActivity(GameScoreActivity.class)}) {
            screen.findViewById(R.id.back_menu).performClick();
            assertTrue(screen.getClass().getSimpleName(), screen.isFinishing());
        }
    }

    /** A started game with the plane at (200, 300) and nothing else near it. */
    static GameView game() {
        GameView view = Robolectric.setupActivity(GamePage.class).gameView;
        view.started = true;
        view.planeX = 200;
        view.planeY = 300;
        view.score = 1;
        view.shieldY = -1000;
        return view;
    }

    @Test
    public void ticksRedrawAndTapFliesPlaneTowardsIt() throws InterruptedException {
        ActivityController<GamePage> page = Robolectric.buildActivity(GamePage.class).setup();
        GameView view = page.get().gameView;
        view.onDraw(new Canvas());
        assertEquals(0, view.score);

        shadowOf(view).clearWasInvalidated();
        Thread.sleep(50);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shadowOf(view).wasInvalidated());

        view.planeX = 200;
        view.planeY = 300;
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 200, 200, 0));
        view.onDraw(new Canvas());
        assertEquals(280, view.planeY);
        assertEquals(200, view.planeX);
        for (int i = 0; i < 5; i++) view.onDraw(new Canvas());
        assertEquals(200, view.planeY);
        assertTrue(view.score > 0);

        page.destroy();
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(view).clearWasInvalidated();
        Thread.sleep(50);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(shadowOf(view).wasInvalidated());
    }

    @Test
    public void hitWithoutShieldEndsGameWithScore() {
        GameView view = game();
        view.blueCount = 1;
        view.blueX[0] = 170;
        view.blueY[0] = 270;
        view.onDraw(new Canvas());
        Intent over = shadowOf((Activity) view.getContext()).getNextStartedActivity();
        assertEquals(GameOverActivity.class.getName(), over.getComponent().getClassName());
        assertEquals(1, over.getIntExtra("score", -1));
    }

    @Test
    public void shieldTakesHitAndBoxGivesItBack() {
        GameView view = game();
        view.lives = 1;
        view.redCount = 1;
        view.redX[0] = 170;
        view.redY[0] = 270;
        view.onDraw(new Canvas());
        assertEquals(0, view.lives);
        assertNull(started((Activity) view.getContext()));

        view.shieldX = 175;
        view.shieldY = 270;
        view.onDraw(new Canvas());
        assertEquals(1, view.lives);
    }

    @Test
    public void planeStaysInsideViewAndButterfliesComeWithScore() {
        GameView view = game();
        view.planeX = -500;
        view.planeY = 100000;
        view.score = 500;
        view.onDraw(new Canvas());
        assertEquals(50, view.planeX);
        assertEquals(view.getHeight() - 50, view.planeY);
        assertEquals(1, view.blueCount);

        view.score = 1500;
        view.redX[0] = 100;
        view.onDraw(new Canvas());
        assertEquals(1, view.redCount);
        assertEquals(80, view.redX[0]);
    }

    @Test
    public void gameOverShowsScoreAndLeadsOn() {
        Intent intent = new Intent().putExtra("score", 42);
        GameOverActivity over = Robolectric.buildActivity(GameOverActivity.class, intent).setup().get();
        assertEquals("Your Score: 42", ((TextView) over.findViewById(R.id.play_score)).getText().toString());
        assertOpens(over, R.id.game_over_button, GamePage.class);
        assertTrue(over.isFinishing());

        over = Robolectric.buildActivity(GameOverActivity.class, intent).setup().get();
        assertOpens(over, R.id.go_to_menu, GameMenuActivity.class);
        assertTrue(over.isFinishing());
    }
}
