/*
 * On a tap, posts the race id as a fragment result and then dismisses the picker sheet.
 */
package racelist

import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import nu.veldezo.event_core.data.model.Race
import nu.veldezo.event_core.feature.race_list.RaceListBottomSheetFragment

/**
 * Hands the picked race to the screen that opened the picker ("request_selected_race") and closes
 * it.
 */
class RaceListClickHandler(private val fragment: RaceListBottomSheetFragment) : (Race) -> Unit {
    override fun invoke(race: Race) {
        // The result carries only the race id, under "key_selected_race".
        fragment.setFragmentResult("request_selected_race", bundleOf("key_selected_race" to race.id))
        fragment.dismiss()
    }
}
