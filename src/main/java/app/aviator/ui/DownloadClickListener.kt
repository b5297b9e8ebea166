/*
 * Handles a dialog button press by queuing the URL with the system DownloadManager, sending the
 * WebView's cookies for that URL and the given user agent so the request carries the page's
 * session; the file is saved to the public Downloads folder.
 */
package app.aviator.ui

import android.app.DownloadManager
import android.content.Context
import android.content.DialogInterface
import android.net.Uri
import android.os.Environment
import android.webkit.CookieManager
import fly.game.aviator.app.WebActivity
import kotlin.jvm.internal.Ref

class DownloadClickListener(
    val url: String,
    val userAgent: String,
    val activity: WebActivity,
    val filename: Ref.ObjectRef<String>
) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface?, which: Int) {
        // Queue the file with the page's cookies and user agent
        val request = DownloadManager.Request(Uri.parse(url))
        request.addRequestHeader("Cookie", CookieManager.getInstance().getCookie(url))
        request.addRequestHeader("User-Agent", userAgent)
        request.allowScanningByMediaScanner()
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
        val manager = activity.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
        // The name is read from the shared reference when the button is pressed, not when the
        // listener is built, so a name stored into it later is the one used.
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, filename.element)
        manager.enqueue(request)
    }
}
