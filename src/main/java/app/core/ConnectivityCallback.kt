package app.core

/**
 * Told by ConnectivityReceiver kind 0 that connectivity changed.
 */
interface ConnectivityCallback {
    fun onChange()
}
