/*
 * Forwards a toggle to SwitchHolder: checked passes a list holding only RaceState.AFTER, unchecked
 * passes null.
 */
package app.countrypicker

import android.view.View
import nu.veldezo.event_core.data.model.RaceState

class RaceStateToggleLambda(val holder: SwitchHolder) : (View, Boolean) -> Unit {

    override operator fun invoke(view: View, isChecked: Boolean) {
        holder.onRaceStateSelected(listOf(RaceState.AFTER).takeIf { isChecked })
    }
}
