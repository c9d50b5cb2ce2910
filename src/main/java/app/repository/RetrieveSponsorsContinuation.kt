package app.repository

import app.theme.EventColors

/**
 * Retrieves the sponsors from the API and saves them to the database.
 */
internal suspend fun SponsorRepository.retrieve() =
    sponsorService.getSponsors(EventColors.currentEvent?.id ?: -1).also {
        // Clears first so categories missing from the response do not linger; a failed fetch skips
        // both steps.
        sponsorCategoryDao.deleteAll()
        sponsorCategoryDao.insertAll(it)
    }
