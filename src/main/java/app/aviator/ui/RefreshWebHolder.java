package app.aviator.ui;

import android.webkit.WebView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import refresh.RefreshListener;

public final class RefreshWebHolder implements RefreshListener {
    public final SwipeRefreshLayout $refreshLayout;
    public final WebView $webView;

    public RefreshWebHolder(SwipeRefreshLayout swipeRefreshLayout, WebView webView) {
        this.$refreshLayout = swipeRefreshLayout;
        this.$webView = webView;
    }
}
