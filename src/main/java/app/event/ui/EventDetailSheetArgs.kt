/*
 * Reads the event detail sheet's required Long id out of a navigation Bundle and fails fast when
 * it is absent.
 */
package app.event.ui

import android.os.Bundle
import androidx.navigation.NavArgs
import article.BundleArgsChecker

data class EventDetailSheetArgs(val id: Long) : NavArgs {

    override fun toString(): String = "EventDetailBottomSheetFragmentArgs(id=$id)"

    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): EventDetailSheetArgs {
            // Without this check, getLong would silently return 0 for a missing key instead of
            // raising IllegalArgumentException.
            if (!BundleArgsChecker.containsKeyOfType(bundle, "bundle", EventDetailSheetArgs::class.java, "id")) {
                throw IllegalArgumentException("Required argument \"id\" is missing and does not have an android:defaultValue")
            }
            val id: Long = bundle.getLong("id")
            return EventDetailSheetArgs(id)
        }
    }
}
