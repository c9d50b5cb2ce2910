/*
 * Clears locally cached data held by the injected repositories and resets stored last-viewed
 * preferences. clearCacheFull and clearCacheLogout wipe the same timeline, race, participant,
 * ranking, notification and contact caches in the same order. Only the logout path also clears the
 * profile, and only the full path runs a callback afterwards. clearPreferences works separately on
 * the preference store rather than on any repository.
 */
package app.cache

import app.extensions.editPreferences as edit
import app.preferences.PreferenceStore
import app.preferences.SaveLastViewedRace
import app.preferences.SaveLastViewedRanking
import app.preferences.SaveLastViewedRankingRace
import app.repository.ContactRepository
import app.repository.NotificationsRepository
import app.repository.ParticipantsRepository
import app.repository.ProfileRepository
import app.repository.RaceRepository
import app.repository.RankingRepository
import app.repository.TimelineRepository

class GlobalCacheHelper(
    private val profileRepository: ProfileRepository,
    private val timelineRepository: TimelineRepository,
    private val raceRepository: RaceRepository,
    private val participantsRepository: ParticipantsRepository,
    private val rankingRepository: RankingRepository,
    private val notificationsRepository: NotificationsRepository,
    private val contactRepository: ContactRepository
) {

    /**
     * The callback runs only after every clear call returns, so if one throws, the remaining
     * clears and the callback are skipped.
     */
    suspend fun clearCacheFull(callback: () -> Unit) {
        timelineRepository.timelineDao.clear()
        raceRepository.clearCache()
        participantsRepository.participantDao.clear()
        rankingRepository.rankingsCacheDao.clear()
        notificationsRepository.notificationsCacheDao.clear()
        contactRepository.contactInfoDao.clear()
        callback()
    }

    suspend fun clearCacheLogout() {
        // The profile is cleared first here, while the full clear leaves it in place.
        profileRepository.clearProfile()
        timelineRepository.timelineDao.clear()
        raceRepository.clearCache()
        participantsRepository.participantDao.clear()
        rankingRepository.rankingsCacheDao.clear()
        notificationsRepository.notificationsCacheDao.clear()
        contactRepository.contactInfoDao.clear()
    }

    // Resets the stored last-viewed values by saving null for each
    fun clearPreferences() {
        PreferenceStore.defaultPreferences.edit(false, SaveLastViewedRace(null))
        PreferenceStore.defaultPreferences.edit(false, SaveLastViewedRankingRace(null))
        PreferenceStore.defaultPreferences.edit(false, SaveLastViewedRanking(null))
    }
}
