package app.repository

import app.api.SponsorApi
import app.data.dao.SponsorCategoryDao

/**
 * Repository for retrieving sponsors.
 */
class SponsorRepository(
    val sponsorService: SponsorApi,
    val sponsorCategoryDao: SponsorCategoryDao,
)
