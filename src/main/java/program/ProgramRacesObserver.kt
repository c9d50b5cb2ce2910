/*
 * Pushes the race list into the sheet's adapter and swaps the loader for the list layout.
 */
package program

import android.view.View
import androidx.lifecycle.Observer
import nu.veldezo.event_core.data.model.Race
import nu.veldezo.event_core.feature.program.ProgramBottomSheetFragment

/**
 * Shows the programme's races: the loader gives way to the list, even before the adapter exists.
 */
class ProgramRacesObserver(private val fragment: ProgramBottomSheetFragment) : Observer<List<Race>> {
    override fun onChanged(value: List<Race>) {
        // A null adapter skips only the update; the visibility changes below still run.
        fragment.adapter?.updateRaces(value)
        fragment.binding.progressBar.visibility = View.GONE
        fragment.binding.emptyLayout.visibility = View.VISIBLE
    }
}
