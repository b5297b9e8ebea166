package fly.game.aviator.app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import app.aviator.ui.ApiResponseHandler;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stats.refguide.llcaap.R;

/**
 * The start command (see README): runs StartActivity as Android would and prints the screen it
 * reaches. Inputs: -Dsim=absent|unknown|ready, -Danswer=FILE (the click API page's pre text).
 * Only the WebView's part is played: the page finishing and its script calling the HTMLOUT bridge.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        // Any value other than "absent" or "unknown", including a missing property, leaves the SIM
        // ready.
        String sim = System.getProperty("sim", "ready");
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(TelephonyManager.class)).setSimState(
                sim.equals("absent") ? TelephonyManager.SIM_STATE_ABSENT
                        : sim.equals("unknown") ? TelephonyManager.SIM_STATE_UNKNOWN : TelephonyManager.SIM_STATE_READY);
        Activity screen = Robolectric.setupActivity(StartActivity.class);
        // Runs main-looper tasks due within 1.1 seconds, so work StartActivity posts with a delay
        // has happened before web_api is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        WebView api = screen.findViewById(R.id.web_api);
        String asked = shadowOf(api).getLastLoadedUrl();
        // Null means StartActivity never loaded a URL into web_api, so the click API step is
        // skipped.
        if (asked != null) {
            System.out.println("Click API asked: " + asked);
            // The page is finished before its script answers through the bridge, as on a device.
            shadowOf(api).getWebViewClient().onPageFinished(api, asked);
            // A relative path resolves against the working directory; a missing file throws here.
            String answer = new String(Files.readAllBytes(Paths.get(System.getProperty("answer", "stubs/click-api-answer.txt"))));
            ((ApiResponseHandler) shadowOf(api).getJavascriptInterface("HTMLOUT")).processHTML(answer.trim());
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        }
        // Only the first activity started is followed, and it gets the same Intent so its extras
        // arrive.
        Intent next = shadowOf(screen).getNextStartedActivity();
        if (next != null) {
            screen = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        }
        System.out.println("Screen: " + screen.getClass().getSimpleName());
        print(screen.getWindow().getDecorView());
    }

    private static void print(View view) {
        // A hidden or gone view is skipped together with all its children.
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof WebView) System.out.println("  loads " + shadowOf((WebView) view).getLastLoadedUrl());
        if (view instanceof TextView) System.out.println("  shows \"" + ((TextView) view).getText() + "\"");
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) print(((ViewGroup) view).getChildAt(i));
        }
    }
}
