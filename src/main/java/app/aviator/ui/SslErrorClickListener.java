/*
 * Resolves a pending WebView SSL error when a dialog button is pressed, either proceeding with the
 * load or cancelling it, as chosen by mode. Both paths throw if the handler is null.
 */
package app.aviator.ui;

import android.content.DialogInterface;
import android.webkit.SslErrorHandler;

import kotlin.jvm.internal.Intrinsics;

public final class SslErrorClickListener implements DialogInterface.OnClickListener {
    // 0 continues past the SSL error, any other value cancels the load
    public final int mode;
    public final SslErrorHandler handler;

    public SslErrorClickListener(SslErrorHandler sslErrorHandler, int mode) {

        this.mode = mode;
        this.handler = sslErrorHandler;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        // The which argument is ignored and only mode decides, so a mode of 1 or -5 both cancel.
        switch(this.mode) {
            case 0:
                SslErrorHandler proceedHandler = this.handler;
                Intrinsics.checkNotNullParameter(proceedHandler, "$handler");
                proceedHandler.proceed();
                return;
            default:
                SslErrorHandler cancelHandler = this.handler;
                Intrinsics.checkNotNullParameter(cancelHandler, "$handler");
                cancelHandler.cancel();
                return;
        }
    }
}
