/*
 * Reads the race picker's selected race id.
 */
package racelist

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * Arguments of the race picker: the race shown as selected, -1 for none.
 */
data class RaceListBottomSheetFragmentArgs(val selectedRaceId: Long = -1L) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle) = RaceListBottomSheetFragmentArgs(bundle.getLong("selectedRaceId", -1L))
    }
}
