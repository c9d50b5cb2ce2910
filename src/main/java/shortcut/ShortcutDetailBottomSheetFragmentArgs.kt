/*
 * Carries the required shortcut id for the detail bottom sheet and reads it back from a navigation
 * Bundle.
 */
package shortcut

import android.os.Bundle
import androidx.navigation.NavArgs

data class ShortcutDetailBottomSheetFragmentArgs(
	val id: Long,
) : NavArgs {

	companion object {
		@JvmStatic
		fun fromBundle(bundle: Bundle): ShortcutDetailBottomSheetFragmentArgs {
			bundle.classLoader = ShortcutDetailBottomSheetFragmentArgs::class.java.classLoader
			return ShortcutDetailBottomSheetFragmentArgs(
				id = if (bundle.containsKey("id")) {
					bundle.getLong("id")
				} else {
					// A missing key throws here instead of falling back to the 0 that getLong
					// would return.
					throw IllegalArgumentException("Required argument \"id\" is missing and does not have an android:defaultValue")
				},
			)
		}
	}
}
