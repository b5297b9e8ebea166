/*
 * Supplies the web view's chrome callbacks with two behaviours chosen by mode. In mode 0, a
 * popup's link target is loaded into the same view. A file upload in mode 0 builds a chooser
 * offering an image picker plus, when possible, a camera capture, and keeps the pending callback
 * and photo path on the activity. Any other mode leaves popups to the default WebChromeClient and
 * opens a plain image chooser that stores filePathCallback. Only mode 1 drives the progress bar.
 * The two upload flows start their choosers for result with request codes 1 and 10000.
 */
package app.aviator.ui;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Message;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ProgressBar;

import fly.game.aviator.app.WebActivity;

import java.io.File;
import java.io.IOException;

import kotlin.jvm.internal.Intrinsics;
import stats.refguide.llcaap.R;

public final class WebChromeHandler extends WebChromeClient {
    // Selects which behaviour this client uses: 0 opens popups in place and offers camera capture, 1 shows progress and a plain image chooser
    public final int mode;
    public final WebActivity activity;

    public WebChromeHandler(WebActivity webActivity, int mode) {
        super();
        this.mode = mode;
        this.activity = webActivity;
    }

    @Override
    public final boolean onCreateWindow(WebView webView, boolean isDialog, boolean isUserGesture, Message resultMsg) {
        switch(this.mode) {
            case 0:
                // Reads the URL of the element last hit in the view, such as a tapped link, and
                // loads it here. Returning false tells WebView that no new window is created, so
                // resultMsg is never sent.
                Intrinsics.checkNotNull(webView);
                WebView.HitTestResult hitTestResult = webView.getHitTestResult();
                Intrinsics.checkNotNullExpressionValue(hitTestResult, "view!!.hitTestResult");
                String extra = hitTestResult.getExtra();
                if (extra != null) {
                    webView.loadUrl(extra);
                }
                return false;
            default:
                return super.onCreateWindow(webView, isDialog, isUserGesture, resultMsg);
        }
    }

    @Override
    public final boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> valueCallback, FileChooserParams fileChooserParams) {
        boolean opened = true;
        switch(this.mode) {
            case 0:
                // The camera permission request, with code 113, is sent without waiting for the
                // answer, and the chooser below is built either way.
                if (this.activity.checkSelfPermission("android.permission.CAMERA") != PackageManager.PERMISSION_GRANTED) {
                    this.activity.requestPermissions(new String[]{"android.permission.CAMERA"}, 113);
                }
                // An earlier pending callback receives null, reporting that upload as cancelled,
                // before the new callback replaces it.
                ValueCallback<Uri[]> previousCallback = this.activity.uploadMessage;
                if (previousCallback != null) {
                    previousCallback.onReceiveValue(null);
                }
                WebActivity webActivity = this.activity;
                webActivity.uploadMessage = valueCallback;
                Intent captureIntent = new Intent("android.media.action.IMAGE_CAPTURE");
                // Capture is offered only when some activity can handle it and a temp file was
                // made. If createImageFile throws, captureIntent becomes null and the chooser
                // lists only the picker.
                if (captureIntent.resolveActivity(webActivity.getPackageManager()) != null) {
                    File imageFile = null;
                    try {
                        imageFile = webActivity.createImageFile();
                        captureIntent.putExtra("CameraImagePath", webActivity.cameraPhotoPath);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    if (imageFile != null) {
                        StringBuilder path = new StringBuilder("file:");
                        path.append(imageFile.getAbsolutePath());
                        // The stored path gets a file: prefix, so /a/b.jpg becomes file:/a/b.jpg.
                        // The output extra tells the camera app where to write the image.
                        webActivity.cameraPhotoPath = path.toString();
                        captureIntent.putExtra("output", Uri.fromFile(imageFile));
                    } else {
                        captureIntent = null;
                    }
                }
                Intent contentIntent = new Intent("android.intent.action.GET_CONTENT");
                contentIntent.addCategory("android.intent.category.OPENABLE");
                contentIntent.setType("image/*");
                // When present, the camera intent is listed as an extra initial choice beside the
                // GET_CONTENT picker.
                Intent[] initialIntents = captureIntent != null ? new Intent[]{captureIntent} : new Intent[0];
                Intent chooserIntent = new Intent("android.intent.action.CHOOSER");
                chooserIntent.putExtra("android.intent.extra.INTENT", contentIntent);
                chooserIntent.putExtra("android.intent.extra.INITIAL_INTENTS", initialIntents);
                try {
                    this.activity.startActivityForResult(chooserIntent, 1);
                } catch (ActivityNotFoundException e) {
                    WebActivity failedActivity = this.activity;
                    failedActivity.uploadMessage = null;
                    failedActivity.cameraPhotoPath = null;
                    opened = false;
                }
                return opened;
            default:
                // Non-zero modes store the callback in the separate filePathCallback field and
                // open an image-only chooser with no camera option. Any older pending callback is
                // not cleared.
                Intrinsics.checkNotNullParameter(webView, "webView");
                Intrinsics.checkNotNullParameter(valueCallback, "filePathCallback");
                Intrinsics.checkNotNullParameter(fileChooserParams, "fileChooserParams");
                WebActivity chooserActivity = this.activity;
                chooserActivity.filePathCallback = valueCallback;
                Intent intent = new Intent("android.intent.action.GET_CONTENT");
                intent.addCategory("android.intent.category.OPENABLE");
                intent.setType("image/*");
                chooserActivity.startActivityForResult(Intent.createChooser(intent, "Image Chooser"), 10000);
                return true;
        }
    }

    @Override
    public final void onProgressChanged(WebView webView, int newProgress) {
        switch(this.mode) {
            case 1:
                View findViewById = this.activity.findViewById(R.id.progressBar);
                Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(R.id.progressBar)");

                ProgressBar progressBar = (ProgressBar) findViewById;
                // At 100 the bar is hidden instead of updated. Any lower value, such as 40, makes
                // it visible and sets its progress to 40.
                if (newProgress == 100) {
                    progressBar.setVisibility(View.GONE);
                    return;
                }
                progressBar.setVisibility(View.VISIBLE);
                progressBar.setProgress(newProgress);
                return;
            default:
                super.onProgressChanged(webView, newProgress);
                return;
        }
    }
}
