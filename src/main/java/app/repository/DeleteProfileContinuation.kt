package app.repository

/**
 * Delete the current profile.
 */
internal suspend fun ProfileRepository.delete() {
    // Only the remote call runs here; no locally saved profile is removed.
    profileService.deleteProfile()
}
