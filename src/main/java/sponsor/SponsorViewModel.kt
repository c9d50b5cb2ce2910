/*
 * Exposes sponsor categories as LiveData read from the repository's DAO, and launches one
 * retrieval when it is created. The fetched result is not stored here, so observers see only what
 * the DAO emits.
 */
package sponsor

import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import app.extensions.unwrapData
import app.extensions.apiCall
import app.repository.retrieve
import nu.veldezo.event_core.data.model.SponsorCategory
import app.repository.SponsorRepository
import app.base.ActionHandler

class SponsorViewModel(
    val sponsorRepository: SponsorRepository,
    val analytics: SponsorAnalytics,
) : ActionHandler() {

    val sponsorCategories: LiveData<List<SponsorCategory>> =
        sponsorRepository.sponsorCategoryDao.getSponsorCategories()

    /**
     * Can be called again to retry. Each call starts a new coroutine, which is cancelled together
     * with the view model scope.
     */
    fun retrieveSponsors() = viewModelScope.launch {
        apiCall { sponsorRepository.retrieve() }.unwrapData()
    }

    init {
        retrieveSponsors()
    }
}
