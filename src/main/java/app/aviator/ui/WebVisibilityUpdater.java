/*
 * Switches between the web view and the no-connection layout. When shouldDisplay is true, it
 * reloads the page and shows the web view. Otherwise it hides the web view and shows the layout,
 * so one ends VISIBLE and the other GONE. It throws if either view is null.
 */
package app.aviator.ui;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import kotlin.jvm.internal.Intrinsics;

public final class WebVisibilityUpdater implements Runnable {
    public final LinearLayout noConnectLayout;
    public final WebView webView;
    public final boolean shouldDisplay;

    public WebVisibilityUpdater(boolean shouldDisplay, WebView webView, LinearLayout linearLayout) {
        this.shouldDisplay = shouldDisplay;
        this.webView = webView;
        this.noConnectLayout = linearLayout;
    }

    @Override
    public final void run() {
        boolean shouldDisplay = this.shouldDisplay;
        WebView web = this.webView;
        View web_no_connect = this.noConnectLayout;
        Intrinsics.checkNotNullParameter(web, "$web");
        Intrinsics.checkNotNullParameter(web_no_connect, "$web_no_connect");
        if (shouldDisplay) {
            // The reload happens only on the shown path, so each switch to connected reloads the
            // current page.
            web.reload();
            web.setVisibility(View.VISIBLE);
            web_no_connect.setVisibility(View.GONE);
            return;
        }
        web.setVisibility(View.GONE);
        web_no_connect.setVisibility(View.VISIBLE);
    }
}
