/*
 * Unlinks the profile from the current event, sending -1 when none is set, and saves the returned
 * profile before returning it.
 */
package app.repository

import app.theme.EventColors
import nu.veldezo.event_core.data.model.Profile

class ProfileUnlinkStartNumber(
    private val repository: ProfileRepository
) {
    suspend operator fun invoke(): Profile {
        return repository.profileService.unlinkEventProfile(EventColors.currentEvent?.id ?: -1)
            .also {
                repository.save(it)
            }
    }
}
