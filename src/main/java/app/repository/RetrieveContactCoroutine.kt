/*
 * Fetches contact info for the current event (-1 if none), saves it through the DAO, then returns
 * it.
 */
package app.repository

import app.extensions.apiCall
import app.theme.EventColors

suspend fun ContactRepository.retrieveContact() = apiCall {
    contactService.getContactInfo(EventColors.currentEvent?.id ?: -1).apply { contactInfoDao.saveContactInfo(this) }
}
