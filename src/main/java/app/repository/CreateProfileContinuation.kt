package app.repository

import session.SportIdSession as Preferences
import app.theme.EventColors
import nu.veldezo.event_core.data.model.Profile

/**
 * Create a new profile.
 */
internal suspend fun ProfileRepository.create(attributes: Map<String, Any?>): Profile {
    // Read once so the branch and the eventId come from the same event.
    val event = EventColors.currentEvent
    val result = if (event == null) {
        profileService.createProfile(attributes)
    } else {
        profileService.createEventProfile(
            body = attributes,
            id = event.id
        )
    }

    // Delete local unique identifier after profile is created
    Preferences.shouldBackupPreferences.edit().remove("unique_identifier").apply()

    // Save the profile
    save(result)
    return result
}
