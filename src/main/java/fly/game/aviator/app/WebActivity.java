package fly.game.aviator.app;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.ClipData;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.util.Log;
import android.webkit.ValueCallback;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.core.BaseActivity;
import app.core.TwilightManager;

import java.io.File;
import java.io.IOException;
import java.text.DateFormat;
import java.util.Date;

import shared.SentinelValue;

import stats.refguide.llcaap.R;

import app.aviator.ui.ConnectionStateCollector;
import app.aviator.ui.DownloadHandler;
import app.aviator.ui.RefreshWebHolder;
import app.aviator.ui.WebChromeHandler;
import app.aviator.ui.WebClient;

/**
 * Activity hosting a WebView with pull-to-refresh.
 * Opens the game menu instead when no token is stored.
 */
@SuppressWarnings("deprecation")
public final class WebActivity extends BaseActivity {

    public String cameraPhotoPath;
    public  ValueCallback filePathCallback;
    public ValueCallback uploadMessage;
    public final TwilightManager connectivityMonitor = new TwilightManager(this);

    @Override
    @SuppressWarnings("deprecation")
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);

        // 10000: file chooser request
        if (requestCode == 10000) {
            if (filePathCallback == null) return;
            if (intent != null && resultCode == RESULT_OK) {
                intent.getData();
            }
            if (filePathCallback != null && requestCode == 10000) {
                Uri[] results;
                // Check that the response is a good one
                if (resultCode == RESULT_OK && intent != null) {
                    String dataString = intent.getDataString();
                    ClipData clipData = intent.getClipData();
                    if (clipData != null) {
                        results = new Uri[clipData.getItemCount()];
                        for (int i = 0; i < clipData.getItemCount(); i++) {
                            ClipData.Item item = clipData.getItemAt(i);
                            results[i] = item.getUri();
                        }
                    } else {
                        results = null;
                    }
                    if (dataString != null)
                        results = new Uri[]{Uri.parse(dataString)};
                } else {
                    results = null;
                }
                filePathCallback.onReceiveValue(results);
                filePathCallback = null;
            }
        }
    }

    @Override
    public final void onBackPressed() {
        WebView web_Browser = findViewById(R.id.web_browser);

        if (web_Browser.canGoBack()) web_Browser.goBack();
        else finish();
    }

     @SuppressLint("SetJavaScriptEnabled")
     @Override
     public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_main);
        Log.e("WEB_VIEW", "onCreate");

        SharedPreferences sPref;

        sPref = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        String savedUrl = sPref.getString("URL_2_DATA", "");

        WebView webView = findViewById(R.id.web_browser);
        LinearLayout noNet = findViewById(R.id.no_connect);
        webView.setWebViewClient(new WebClient(this, savedUrl, 0));

        SwipeRefreshLayout mPullToRefresh = findViewById(R.id.swipeRefresh);
        mPullToRefresh.setOnRefreshListener(new RefreshWebHolder(mPullToRefresh,webView));

        WebView web_Browser = findViewById(R.id.web_browser);
        web_Browser.getSettings().setJavaScriptEnabled(true);
        web_Browser.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        web_Browser.getSettings().setSupportZoom(true);
        web_Browser.getSettings().setBuiltInZoomControls(false);
        web_Browser.getSettings().setBlockNetworkImage(false);
        web_Browser.getSettings().setLoadsImagesAutomatically(true);
        web_Browser.getSettings().setUseWideViewPort(true);
        web_Browser.getSettings().setLoadWithOverviewMode(true);
        web_Browser.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        web_Browser.getSettings().setAllowFileAccess(true);
        web_Browser.getSettings().setDomStorageEnabled(true);
        web_Browser.getSettings().setSupportMultipleWindows(true);
        web_Browser.getSettings().setLoadWithOverviewMode(true);
        web_Browser.getSettings().setAllowContentAccess(true);
        web_Browser.getSettings().setGeolocationEnabled(true);

        web_Browser.setWebChromeClient(new WebChromeHandler(this, 0));
        webView.setWebViewClient(new WebClient(this, mPullToRefresh, 1));
        webView.setWebChromeClient(new WebChromeHandler(this, 1));

        connectivityMonitor.setState(new ConnectionStateCollector(this, webView, noNet));
        registerReceiver((BroadcastReceiver) connectivityMonitor.getReceiver(), new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));

        SharedPreferences sharedPreferences = getSharedPreferences(getPackageName(),MODE_PRIVATE);
        String token = sharedPreferences.getString("token","");
        String offerId = sharedPreferences.getString("offer_id","");

        if (token.equals("") | token.equals("null")) {
            startActivity(new Intent(this, GameMenuActivity.class));
            finish();
        }else{
            String targetUrl = "https://portal.example/campaign/?_lp=1&_token="+token+"&offer_id="+offerId;
            webView.loadUrl(targetUrl);
        }

        web_Browser.setDownloadListener(new DownloadHandler(this));
    }

    public static boolean firstLoad = true;
    public static boolean keepScreenOn = false;
    public static String currentUrl = "";

    public final static SentinelValue NO_VALUE = new SentinelValue();

    public final File createImageFile() throws IOException {
        String imageFileName = "JPEG_" + DateFormat.getDateInstance().format(new Date()) + "_";
        File storageDir = getExternalFilesDir (Environment.DIRECTORY_PICTURES);
        return File.createTempFile(imageFileName,".jpg",storageDir);
    }

}
