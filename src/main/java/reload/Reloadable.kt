/*
 * Lets code outside a screen ask the current screen to reload its data by suspending on reload().
 */
package reload

/**
 * A screen that can reload its data, such as the main activity while it is in the foreground.
 */
interface Reloadable {
    suspend fun reload()
}

/**
 * The resumed [Reloadable], or null while none is resumed.
 */
object ReloadableHolder {
    /**
     * Readers must expect null, because the holder is empty whenever no screen is resumed.
     */
    var current: Reloadable? = null
}
