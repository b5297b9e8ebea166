package menu

/**
 * Takes part in building a menu and in handling its items.
 */
interface MenuCallback {
    fun onCreate()
    fun onPrepare()

    /** True when this callback handled the selected item. */
    fun onItemSelected(): Boolean
}
