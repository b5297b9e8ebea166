/*
 * Intercepts downloads started in the web view and asks the user, in a dialog titled Download,
 * whether to save the file under a name guessed from the URL, content disposition and MIME type.
 * Yes passes the URL, user agent, activity and name to DownloadClickListener, and Cancel uses the
 * shared CancelDialogListener instance.
 */
package app.aviator.ui;

import android.app.AlertDialog;
import android.app.Dialog;
import android.webkit.DownloadListener;
import android.webkit.URLUtil;

import fly.game.aviator.app.WebActivity;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class DownloadHandler implements DownloadListener {
    public final WebActivity activity;

    public DownloadHandler(WebActivity webActivity) {
        this.activity = webActivity;
    }

    @Override // android.webkit.DownloadListener
    public final void onDownloadStart(String downloadUrl, String userAgent, String contentDisposition, String mimetype, long contentLength) {
        WebActivity webActivity = this.activity;

        Intrinsics.checkNotNullParameter(webActivity, "this$0");
        // The guessed name sits in a mutable Ref box, and the same box is handed to the Yes
        // listener, so both the dialog text and the listener start from one value.
        Ref.ObjectRef<String> fileName = new Ref.ObjectRef<>();
        fileName.element = URLUtil.guessFileName(downloadUrl, contentDisposition, mimetype);
        AlertDialog.Builder builder = new AlertDialog.Builder(webActivity);
        builder.setTitle("Download");
        StringBuilder message = new StringBuilder("Do you want to save ");
        message.append(fileName.element);
        builder.setMessage(message.toString());
        builder.setPositiveButton("Yes", new DownloadClickListener(downloadUrl, userAgent, webActivity, fileName));
        builder.setNegativeButton("Cancel", CancelDialogListener.INSTANCE);
        Dialog dialog = builder.create();
        Intrinsics.checkNotNullExpressionValue(dialog, "builder.create()");
        dialog.show();

    }
}
