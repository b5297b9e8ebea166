package fly.game.aviator.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import app.aviator.ui.ApiResponseHandler;

import java.time.Duration;

import org.json.JSONException;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stats.refguide.llcaap.R;

@RunWith(RobolectricTestRunner.class)
public class StartActivityTest {
    static final String CLICK_API = "https://clicks.example/APP_ID/click_api/v3?token=API_TOKEN&log=1&info=1";

    static StartActivity start(int simState) {
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(TelephonyManager.class)).setSimState(simState);
        return Robolectric.setupActivity(StartActivity.class);
    }

    static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    static String started(Activity activity) {
        android.content.Intent next = shadowOf(activity).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    /** The click API page's answer as its script hands it to the HTMLOUT bridge. */
    static void answer(StartActivity activity, String token) throws JSONException {
        WebView api = activity.findViewById(R.id.web_api);
        shadowOf(api).getWebViewClient().onPageFinished(api, CLICK_API);
        assertTrue(shadowOf(api).getLastLoadedUrl().startsWith("javascript:window.HTMLOUT.processHTML("));
        ((ApiResponseHandler) shadowOf(api).getJavascriptInterface("HTMLOUT"))
                .processHTML("{\"info\":\"{\\\"token\\\":\\\"" + token + "\\\",\\\"offer_id\\\":\\\"7\\\"}\"}");
    }

    @Test
    public void withoutSimOpensMenu() {
        StartActivity activity = start(TelephonyManager.SIM_STATE_ABSENT);
        assertEquals(GameMenuActivity.class.getName(), started(activity));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void withSimRunsProgressThenFadesSplashAndAsksClickApi() {
        StartActivity activity = start(TelephonyManager.SIM_STATE_READY);
        assertEquals(99, ((ProgressBar) activity.findViewById(R.id.progressBar)).getProgress());
        idle(900);
        assertEquals(View.GONE, activity.findViewById(R.id.connect_info).getVisibility());
        assertNull(shadowOf((WebView) activity.findViewById(R.id.web_api)).getLastLoadedUrl());

        idle(1000);
        assertEquals(0f, activity.findViewById(R.id.splash_screen).getAlpha(), 0f);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.connect_info).getVisibility());
        WebView api = activity.findViewById(R.id.web_api);
        assertEquals(CLICK_API, shadowOf(api).getLastLoadedUrl());
        assertFalse(api.getSettings().getAllowFileAccess());
    }

    @Test
    public void tokenIsSavedAndOpensWebScreen() throws JSONException {
        StartActivity activity = start(TelephonyManager.SIM_STATE_READY);
        idle(1100);
        answer(activity, "abc");
        SharedPreferences saved = activity.getSharedPreferences(activity.getPackageName(), 0);
        assertEquals("abc", saved.getString("token", null));
        assertEquals("7", saved.getString("offer_id", null));
        idle(1000);
        assertEquals(WebActivity.class.getName(), started(activity));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void checkingAsksAgainUntilTokenThenNullTokenOpensMenu() throws JSONException {
        StartActivity activity = start(TelephonyManager.SIM_STATE_READY);
        idle(1100);
        WebView api = activity.findViewById(R.id.web_api);
        shadowOf(api).getWebViewClient().onPageFinished(api, CLICK_API);
        idle(2000);
        assertEquals(CLICK_API, shadowOf(api).getLastLoadedUrl());
        assertNull(started(activity));
        assertTrue(activity.isPolling);

        answer(activity, "null");
        idle(1000);
        assertFalse(activity.isPolling);
        assertEquals(GameMenuActivity.class.getName(), started(activity));
        assertTrue(activity.isFinishing());
    }

    @Test(expected = JSONException.class)
    public void answerWithoutInfoThrows() throws JSONException {
        StartActivity activity = start(TelephonyManager.SIM_STATE_READY);
        new ApiResponseHandler(activity, activity.getSharedPreferences("p", 0)).processHTML("{\"token\":\"abc\"}");
    }
}
