/*
 * Click handler for a race row. It navigates from the program bottom sheet to the timetable and
 * passes the race id through ActionProgramToTimetable.
 */
package program

import kotlin.jvm.internal.Lambda
import nu.veldezo.event_core.data.model.Race
import nu.veldezo.event_core.feature.program.ProgramBottomSheetFragment
import nu.veldezo.event_core.navigate
import androidx.navigation.fragment.findNavController

// Opens the timetable of the clicked race
class RaceClickHandler(
    private val fragment: ProgramBottomSheetFragment
) : Lambda<Unit>(1), (Race) -> Unit {
    override fun invoke(race: Race) {
        navigate(
            fragment.findNavController(),
            ActionProgramToTimetable(
                race.id
            )
        )
    }
}
