package fly.game.aviator.app;

import static fly.game.aviator.app.StartActivityTest.started;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DownloadManager;
import android.content.ClipData;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.aviator.ui.WebChromeHandler;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowWebView;
import org.robolectric.util.ReflectionHelpers;

import stats.refguide.llcaap.R;

@RunWith(RobolectricTestRunner.class)
public class WebActivityTest {
    private WebActivity activity;
    private WebView web;
    /**
     * Every value the page is given is recorded in order, null included, so picked.get(n) is the
     * nth delivery.
     */
    private final List<Uri[]> picked = new ArrayList<>();
    private final ValueCallback<Uri[]> pick = picked::add;

    /**
     * The preference file name and keys must match what WebActivity reads. apply() updates memory
     * at once, so onCreate already sees the token and offer_id 7.
     */
    static WebActivity open(String token) {
        RuntimeEnvironment.getApplication().getSharedPreferences("stats.refguide.llcaap", 0).edit()
                .putString("token", token).putString("offer_id", "7").apply();
        return Robolectric.setupActivity(WebActivity.class);
    }

    /**
     * Idles the main looper so that work the button's listener posts has run before the test
     * asserts.
     */
    static void click(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Before
    public void openWithToken() {
        activity = open("abc");
        web = activity.findViewById(R.id.web_browser);
    }

    @Test
    public void loadsPortalWithSavedTokenAndBackGoesBackInHistory() {
        // Token abc and offer_id 7 from open() both appear in the loaded URL.
        assertEquals("https://portal.example/campaign/?_lp=1&_token=abc&offer_id=7", shadowOf(web).getLastLoadedUrl());
        shadowOf(web).setCanGoBack(true);
        activity.onBackPressed();
        assertEquals(1, shadowOf(web).getGoBackInvocations());
        assertFalse(activity.isFinishing());
        shadowOf(web).setCanGoBack(false);
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void withoutTokenOpensMenu() {
        // Both an empty token and the literal text "null" count as no token.
        for (String token : new String[]{"", "null"}) {
            Activity screen = open(token);
            assertEquals(GameMenuActivity.class.getName(), started(screen));
            assertTrue(screen.isFinishing());
        }
    }

    @Test
    public void pullToRefreshReloadsAndPageEndEndsSpinner() {
        SwipeRefreshLayout swipe = activity.findViewById(R.id.swipeRefresh);
        swipe.setRefreshing(true);
        // SwipeRefreshLayout has no getter for its listener, so the private field is read.
        // setRefreshing(true) alone never calls it.
        ReflectionHelpers.<SwipeRefreshLayout.OnRefreshListener>getField(swipe, "mListener").onRefresh();
        assertEquals(1, shadowOf(web).getReloadInvocations());
        assertFalse(swipe.isRefreshing());

        swipe.setRefreshing(true);
        shadowOf(web).getWebViewClient().onPageFinished(web, "https://portal.example/");
        assertFalse(swipe.isRefreshing());
    }

    @Test
    public void progressBarFollowsPageAndHidesAt100() {
        ProgressBar bar = activity.findViewById(R.id.progressBar);
        shadowOf(web).getWebChromeClient().onProgressChanged(web, 40);
        assertEquals(View.VISIBLE, bar.getVisibility());
        assertEquals(40, bar.getProgress());
        shadowOf(web).getWebChromeClient().onProgressChanged(web, 100);
        assertEquals(View.GONE, bar.getVisibility());
    }

    @Test
    public void fileChooserHandsPickedImagesToPage() {
        // These overrides only satisfy the abstract methods. WebActivity is expected to start its
        // picker either way.
        WebChromeClient.FileChooserParams params = new WebChromeClient.FileChooserParams() {
            public int getMode() { return MODE_OPEN; }
            public String[] getAcceptTypes() { return new String[0]; }
            public boolean isCaptureEnabled() { return false; }
            public CharSequence getTitle() { return null; }
            public String getFilenameHint() { return null; }
            public Intent createIntent() { return null; }
        };
        assertTrue(shadowOf(web).getWebChromeClient().onShowFileChooser(web, pick, params));
        // 10000 is the request code that onActivityResult must see for a result to reach the page.
        assertEquals(10000, shadowOf(activity).getNextStartedActivityForResult().requestCode);
        Uri one = Uri.parse("content://images/1");
        activity.onActivityResult(10000, Activity.RESULT_OK, new Intent().setData(one));
        assertArrayEquals(new Uri[]{one}, picked.get(0));

        Uri two = Uri.parse("content://images/2");
        Intent several = new Intent();
        // Several picks arrive as ClipData rather than setData, and their order is kept: {one,
        // two}.
        several.setClipData(new ClipData("images", new String[]{"image/*"}, new ClipData.Item(one)));
        several.getClipData().addItem(new ClipData.Item(two));
        // The callback is set again before each result so that every delivery has one to reach.
        activity.filePathCallback = pick;
        activity.onActivityResult(10000, Activity.RESULT_OK, several);
        assertArrayEquals(new Uri[]{one, two}, picked.get(1));

        activity.filePathCallback = pick;
        // A cancelled pick still answers the page, with null. Otherwise picked.get(2) would not
        // exist.
        activity.onActivityResult(10000, Activity.RESULT_CANCELED, null);
        assertNull(picked.get(2));

        activity.filePathCallback = pick;
        // A result for another request code is not delivered. The callback stays in place and
        // nothing is added.
        activity.onActivityResult(1, Activity.RESULT_OK, new Intent().setData(one));
        assertSame(pick, activity.filePathCallback);
        assertEquals(3, picked.size());
    }

    @Test
    public void downloadAsksThenQueuesRequestWithCookiesAndUserAgent() {
        String url = "https://portal.example/files/report.pdf";
        // The cookie is set for the download URL so that the queued request can carry it as a
        // header.
        CookieManager.getInstance().setCookie(url, "session=1");
        shadowOf(web).getDownloadListener().onDownloadStart(url, "Agent/1", "attachment; filename=report.pdf", "application/pdf", 10);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Do you want to save report.pdf", shadowOf(dialog).getMessage().toString());
        click(dialog, AlertDialog.BUTTON_POSITIVE);
        DownloadManager manager = activity.getSystemService(DownloadManager.class);
        assertEquals(1, shadowOf(manager).getRequestCount());
        DownloadManager.Request request = shadowOf(manager).getRequest(0);
        assertEquals(url, shadowOf(request).getUri().toString());
        // This check depends on how the shadow prints its header list.
        String headers = shadowOf(request).getRequestHeaders().toString();
        assertTrue(headers, headers.contains("Cookie session=1") && headers.contains("User-Agent Agent/1"));
        // The file name comes from the content disposition and goes to the Download folder.
        assertTrue(shadowOf(request).getDestination().toString().endsWith("/Download/report.pdf"));

        // With no content disposition the dialog still opens. Declining queues nothing, so the
        // count stays at 1.
        shadowOf(web).getDownloadListener().onDownloadStart(url, "Agent/1", null, "application/pdf", 10);
        dialog = ShadowAlertDialog.getLatestAlertDialog();
        click(dialog, AlertDialog.BUTTON_NEGATIVE);
        assertFalse(dialog.isShowing());
        assertEquals(1, shadowOf(manager).getRequestCount());
    }

    @Test
    public void sslErrorLetsUserProceedOrCancel() {
        SslErrorHandler proceed = Shadow.newInstanceOf(SslErrorHandler.class);
        // A null SslError is passed; only the handler is used by the dialog's buttons.
        shadowOf(web).getWebViewClient().onReceivedSslError(web, proceed, null);
        click(ShadowAlertDialog.getLatestAlertDialog(), AlertDialog.BUTTON_POSITIVE);
        assertTrue(shadowOf(proceed).wasProceedCalled());

        SslErrorHandler cancel = Shadow.newInstanceOf(SslErrorHandler.class);
        shadowOf(web).getWebViewClient().onReceivedSslError(web, cancel, null);
        click(ShadowAlertDialog.getLatestAlertDialog(), AlertDialog.BUTTON_NEGATIVE);
        assertTrue(shadowOf(cancel).wasCancelCalled());
        assertFalse(shadowOf(cancel).wasProceedCalled());
    }

    @Test
    public void lostNetworkShowsPanelAndItsReturnReloadsPage() {
        ConnectivityManager connectivity = activity.getSystemService(ConnectivityManager.class);
        View noConnection = activity.findViewById(R.id.no_connect);
        // A null active network stands for being offline.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        activity.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, web.getVisibility());
        assertEquals(View.VISIBLE, noConnection.getVisibility());

        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        activity.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, web.getVisibility());
        assertEquals(View.GONE, noConnection.getVisibility());
        // Exactly one reload: losing the network does not reload, only its return does.
        assertEquals(1, shadowOf(web).getReloadInvocations());
    }

    @Test
    public void popupLinkLoadsInPlaceAndChooserOffersCamera() {
        // The handler is built directly rather than taken from the WebView.
        WebChromeHandler chrome = new WebChromeHandler(activity, 0);
        shadowOf(web).setHitTestResult(ShadowWebView.createHitTestResult(WebView.HitTestResult.SRC_ANCHOR_TYPE, "https://portal.example/popup"));
        // A link that would open a window loads in the same WebView, and false means no window is
        // created.
        assertFalse(chrome.onCreateWindow(web, false, true, null));
        assertEquals("https://portal.example/popup", shadowOf(web).getLastLoadedUrl());
        // A hit with type 0 and no extra; only that this returns without throwing is checked.
        shadowOf(web).setHitTestResult(ShadowWebView.createHitTestResult(0, null));
        chrome.onCreateWindow(web, false, false, null);

        // Null params are accepted. This path stores the callback in uploadMessage, not
        // filePathCallback.
        assertTrue(chrome.onShowFileChooser(web, pick, null));
        ShadowActivity.IntentForResult chooser = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_CHOOSER, chooser.intent.getAction());
        assertEquals("image/*", ((Intent) chooser.intent.getParcelableExtra(Intent.EXTRA_INTENT)).getType());
        Intent camera = (Intent) chooser.intent.getParcelableArrayExtra(Intent.EXTRA_INITIAL_INTENTS)[0];
        assertEquals("android.media.action.IMAGE_CAPTURE", camera.getAction());
        assertSame(pick, activity.uploadMessage);
    }
}
