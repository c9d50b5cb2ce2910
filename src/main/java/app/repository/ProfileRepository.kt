/*
 * Loads, stores and updates the user's profile through ProfileApi. When EventColors.currentEvent
 * is set, requests use the event-scoped endpoints; otherwise they use the general ones. Each
 * successful fetch or update passes through save, so whatever observeProfile reads from ProfileDao
 * follows the server. A 403 from retrieve clears the local profile and requests a restore with the
 * identifier kept in BackupPreferences.
 */
package app.repository

import androidx.core.content.edit
import app.api.ProfileApi
import app.data.dao.ParticipantDao
import app.data.dao.ProfileDao
import app.extensions.apiCall
import session.SportIdSession as BackupPreferences
import app.theme.EventColors
import nu.veldezo.event_core.data.model.Profile
import nu.veldezo.event_core.data.model.ProfileRole

class ProfileRepository(
    val profileService: ProfileApi,
    val profileDao: ProfileDao,
    val participantDao: ParticipantDao,
) {

    fun observeProfile() = profileDao.observeProfile()

    suspend fun retrieve() = apiCall {
        val profile = EventColors.currentEvent?.let {
            profileService.getEventProfile(it.id)
        } ?: profileService.getProfile()

        // This runs only after the profile call succeeds, so the stored identifier is dropped on
        // success and kept for the 403 restore path below.
        BackupPreferences.shouldBackupPreferences.edit {
            remove("unique_identifier")
        }

        save(profile)

        return@apiCall profile
    }.let {
        // Try to restore profile
        if (it.error?.status == 403) {
            clearProfile()
            val uniqueIdentifier = BackupPreferences.shouldBackupPreferences.getString(
                "unique_identifier",
                null
            )
            // If no identifier was stored, the body carries a null value under this key, and the
            // restore result replaces the failed one.
            val body = mutableMapOf("unique_identifier" to uniqueIdentifier)
            apiCall { profileService.restoreProfile(body) }
        } else {
            it
        }
    }

    suspend fun retrieveActivity() = apiCall {
        profileService.getEventProfileActivity(EventColors.currentEvent?.id ?: -1)
    }

    suspend fun retrieveEvents() = apiCall {
        profileService.getProfileEvents()
    }

    suspend fun save(profile: Profile) {
        profileDao.save(profile)
        profile.participant?.let { participantDao.storeParticipant(it) }
    }

    suspend fun clearProfile() {
        profileDao.clear()
    }

    @Suppress("unused")
    suspend fun updatePrivacy(private: Boolean, pincode: String?) = updateProfile(
        mutableMapOf<String, Any>("is_private" to private).apply {
            pincode?.let { put("pincode", it) }
        }
    )

    suspend fun updateNewsletter(newsletter: Boolean) = updateProfile(
        mutableMapOf(
            "event_settings" to mutableMapOf<String, Any>().apply {
                put("newsletter", newsletter)
            }
        )
    )

    suspend fun updateProfile(map: Map<String, Any>) = apiCall {
        val profile = EventColors.currentEvent?.let {
            profileService.updateEventProfile(map, it.id)
        } ?: profileService.updateProfile(map)

        save(profile)

        return@apiCall profile
    }

    /**
     * A null role is sent as an empty string under event_settings.
     */
    suspend fun updateRole(role: ProfileRole?) = updateProfile(
        mapOf(
            "event_settings" to mutableMapOf<String, Any>(
                "role" to (role ?: "")
            )
        )
    )

}
