package app.aviator.ui;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.webkit.WebSettings;
import android.webkit.WebView;

import fly.game.aviator.app.GameMenuActivity;
import fly.game.aviator.app.StartActivity;
import fly.game.aviator.app.WebActivity;

import kotlin.jvm.internal.Intrinsics;

import stats.refguide.llcaap.R;

public final class StartTask implements Runnable {
    public final int index;
    public final StartActivity activity;

    @Override
    public final void run() {
        switch (this.index) {
            case 0:
                if (Intrinsics.areEqual(this.activity.token, "")) {
                    new Handler(Looper.getMainLooper()).postDelayed(new StartTask(this.activity, 2), 800L);
                } else {
                    this.activity.isPolling = false;
                    this.activity.isLoading = false;
                    new Handler(Looper.getMainLooper()).post(new StartTask(this.activity, 1));
                }
                return;
            case 1:
                if (Intrinsics.areEqual(this.activity.token, "null")) {
                    this.activity.startActivity(new Intent(this.activity.getApplicationContext(), GameMenuActivity.class));
                    this.activity.finish();
                } else {
                    this.activity.startActivity(new Intent(this.activity, WebActivity.class));
                    this.activity.finish();
                }
                return;
            default:
                WebView webView = this.activity.findViewById(R.id.web_api);
                webView.setWebViewClient(new HtmlWebViewClient(webView));
                webView.getSettings().setJavaScriptEnabled(true);
                webView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
                webView.getSettings().setSupportZoom(true);
                webView.getSettings().setBuiltInZoomControls(false);
                webView.getSettings().setBlockNetworkImage(false);
                webView.getSettings().setLoadsImagesAutomatically(true);
                webView.getSettings().setUseWideViewPort(true);
                webView.getSettings().setLoadWithOverviewMode(true);
                webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
                webView.getSettings().setAllowFileAccess(false);
                webView.getSettings().setDomStorageEnabled(true);
                webView.getSettings().setSupportMultipleWindows(true);
                webView.getSettings().setLoadWithOverviewMode(true);
                webView.getSettings().setAllowContentAccess(false);
                webView.getSettings().setGeolocationEnabled(true);
                Log.d("splash", "LoadLoadLoadLoad");
                SharedPreferences sharedPreferences = this.activity.getSharedPreferences(this.activity.getPackageName(), Context.MODE_PRIVATE);
                webView.addJavascriptInterface(new ApiResponseHandler(this.activity, sharedPreferences), "HTMLOUT");
                webView.loadUrl("https://clicks.example/APP_ID/click_api/v3?token=API_TOKEN&log=1&info=1");
                return;
        }
    }

    public StartTask(StartActivity startActivity, int index) {
        this.index = index;
        this.activity = startActivity;
    }
}
