package profile

import androidx.lifecycle.viewModelScope
import app.extensions.unwrapData
import kotlinx.coroutines.launch
import nu.veldezo.event_core.data.model.RaceState

/**
 * Refreshes profile data based on the current state of the race.
 *
 * This function retrieves the profile. If the race is ongoing or finished, the profile activity is fetched.
 * Otherwise, the activity list is cleared.
 *
 */
fun ProfileViewModel.refreshDataEvent(raceState: RaceState?) {
    viewModelScope.launch {
        // The profile is loaded before activity, and the activity fetch starts only after it
        // completes.
        retrieveProfile()

        when (raceState) {
            RaceState.DURING -> {
                // Started as a separate coroutine, so the outer launch finishes without waiting
                // for the activity.
                viewModelScope.launch {
                    val data =
                        profileRepository.retrieveActivity().unwrapData()

                    // A failed or empty fetch leaves the previous list in place instead of
                    // clearing it.
                    if (data != null) {
                        listUpdates.value = data
                    }
                }
            }
            RaceState.AFTER -> {
                viewModelScope.launch {
                    val data =
                        profileRepository.retrieveActivity().unwrapData()

                    if (data != null) {
                        listUpdates.value = data
                    }
                }
            }
            else -> {
                // Before the race or with unknown state, activity is cleared so stale updates are
                // not shown.
                listUpdates.value = emptyList()
            }
        }
    }
}
