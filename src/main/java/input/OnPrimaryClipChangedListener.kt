package input

import android.content.ClipDescription
import android.net.Uri

/**
 * Content that was handed over, such as a clip: where it is and what it is.
 */
interface OnPrimaryClipChangedListener {
    fun getUri(): Uri?
    fun getExtra(): Any?
    fun getOriginalUri(): Uri
    fun getClipDescription(): ClipDescription
}
