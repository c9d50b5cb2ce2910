/*
 * Exposes the current event's contact info as LiveData read from the repository's DAO, and on
 * creation launches retrieveContact in viewModelScope.
 */
package app.contact

import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import app.extensions.apiCall
import app.extensions.unwrapData
import app.repository.ContactRepository
import app.repository.retrieveContact
import app.theme.EventColors
import app.base.ActionHandler
import kotlinx.coroutines.launch
import nu.veldezo.event_core.data.model.ContactInfo

class ContactViewModel(
    val contactRepository: ContactRepository,
    val analytics: ContactAnalytics
) : ActionHandler() {

    val contactInfo: LiveData<ContactInfo> = contactRepository.contactInfoDao.getContactInfo(
        eventId = EventColors.currentEvent?.id ?: -1L
    )

    init {
        viewModelScope.launch {
            contactRepository.retrieveContact().unwrapData()
        }
    }
}
