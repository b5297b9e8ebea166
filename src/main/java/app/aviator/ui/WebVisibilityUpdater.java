package app.aviator.ui;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import kotlin.jvm.internal.Intrinsics;

public final class WebVisibilityUpdater implements Runnable {
    public final LinearLayout $web_no_connect;
    public final WebView $web;
    public final boolean $shouldDisplay;

    public WebVisibilityUpdater(boolean shouldDisplay, WebView webView, LinearLayout linearLayout) {
        this.$shouldDisplay = shouldDisplay;
        this.$web = webView;
        this.$web_no_connect = linearLayout;
    }

    @Override
    public final void run() {
        boolean shouldDisplay = this.$shouldDisplay;
        WebView web = this.$web;
        View web_no_connect = this.$web_no_connect;
        Intrinsics.checkNotNullParameter(web, "$web");
        Intrinsics.checkNotNullParameter(web_no_connect, "$web_no_connect");
        if (shouldDisplay) {
            web.reload();
            web.setVisibility(View.VISIBLE);
            web_no_connect.setVisibility(View.GONE);
            return;
        }
        web.setVisibility(View.GONE);
        web_no_connect.setVisibility(View.VISIBLE);
    }
}
