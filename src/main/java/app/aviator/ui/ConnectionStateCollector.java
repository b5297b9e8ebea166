/*
 * Reacts to connectivity changes by reading the first argument as a connected flag and posting a
 * WebVisibilityUpdater to the activity's UI thread, which shows either the web view or the
 * no-connection layout. The second argument is ignored.
 */
package app.aviator.ui;

import android.webkit.WebView;
import android.widget.LinearLayout;

import fly.game.aviator.app.WebActivity;

import kotlin.jvm.functions.Function2;
import app.util.result.UnitValue;
import kotlin.jvm.internal.Lambda;

public final class ConnectionStateCollector extends Lambda implements Function2 {
    public final WebActivity activity;
    public final WebView webView;
    public final LinearLayout layout;

    public ConnectionStateCollector(WebActivity webActivity, WebView webView, LinearLayout linearLayout) {
        super(2);
        this.activity = webActivity;
        this.webView = webView;
        this.layout = linearLayout;
    }

    @Override
    public final Object invoke(Object connected, Object type) {
        // A non-Boolean first argument throws ClassCastException, and a null one throws
        // NullPointerException.
        boolean isConnected = ((Boolean) connected).booleanValue();
        this.activity.runOnUiThread(new WebVisibilityUpdater(isConnected, this.webView, this.layout));
        return UnitValue.INSTANCE;
    }
}
