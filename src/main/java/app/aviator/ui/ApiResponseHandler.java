package app.aviator.ui;

import android.content.SharedPreferences;
import android.util.Log;
import android.webkit.JavascriptInterface;

import fly.game.aviator.app.StartActivity;

import kotlin.jvm.internal.Intrinsics;

import org.json.JSONException;
import org.json.JSONObject;

public final class ApiResponseHandler {
    public final StartActivity activity;
    public final SharedPreferences preferences;

    @JavascriptInterface
    public final void processHTML(String html) throws JSONException {
        Intrinsics.checkNotNull(html);
        String info = new JSONObject(html).getString("info");
        JSONObject infoJson = new JSONObject(info);
        this.activity.token = infoJson.getString("token");
        this.activity.offerId = infoJson.getString("offer_id");
        Log.d("log", "token received");
        Log.d("log", "offer_id: " + this.activity.offerId);
        this.preferences.edit().putString("token", this.activity.token).apply();
        this.preferences.edit().putString("offer_id", this.activity.offerId).apply();
    }

    public ApiResponseHandler(StartActivity startActivity, SharedPreferences sharedPreferences) {
        this.activity = startActivity;
        this.preferences = sharedPreferences;
    }
}
