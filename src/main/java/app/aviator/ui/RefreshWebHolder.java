/*
 * Handles a swipe-to-refresh gesture by reloading the web view and clearing the spinner straight
 * away.
 */
package app.aviator.ui;

import android.webkit.WebView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class RefreshWebHolder implements SwipeRefreshLayout.OnRefreshListener {
    public final SwipeRefreshLayout refreshLayout;
    public final WebView webView;

    public RefreshWebHolder(SwipeRefreshLayout swipeRefreshLayout, WebView webView) {
        this.refreshLayout = swipeRefreshLayout;
        this.webView = webView;
    }

    @Override
    public final void onRefresh() {
        this.webView.reload();
        // The spinner is cleared as soon as the reload is requested, not when the page finishes
        // loading.
        this.refreshLayout.setRefreshing(false);
    }
}
