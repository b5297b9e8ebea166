package app.aviator.ui;

import android.app.AlertDialog;
import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import fly.game.aviator.app.WebActivity;

public final class WebClient extends WebViewClient {
    // 0 holds the saved URL, 1 the pull-to-refresh layout whose spinner ends when a page finishes
    public final int mode;
    public final WebActivity activity;
    public final Object data;

    public WebClient(WebActivity webActivity, Object data, int mode) {
        this.mode = mode;
        this.activity = webActivity;
        this.data = data;
    }

    @Override
    public final void onPageFinished(WebView view, String url) {
        if (this.mode == 1) {
            ((SwipeRefreshLayout) this.data).setRefreshing(false);
        }
    }

    @Override
    public final void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this.activity);
        builder.setTitle("SSL error");
        builder.setMessage("The site's certificate is not trusted. Continue anyway?");
        builder.setPositiveButton("Continue", new SslErrorClickListener(handler, 0));
        builder.setNegativeButton("Cancel", new SslErrorClickListener(handler, 1));
        builder.create().show();
    }
}
