package app.aviator.ui;

import android.webkit.WebView;
import android.webkit.WebViewClient;

public final class HtmlWebViewClient extends WebViewClient {
    public final WebView webView;

    @Override
    public final void onPageFinished(WebView view, String url) {
        this.webView.loadUrl("javascript:window.HTMLOUT.processHTML(document.getElementsByTagName('pre')[0].innerHTML);");
    }

    public HtmlWebViewClient(WebView webView) {
        this.webView = webView;
    }
}
