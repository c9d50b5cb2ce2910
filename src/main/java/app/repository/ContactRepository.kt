/*
 * Holds the contact API and DAO that retrieveContact fetches through and saves into.
 */
package app.repository

import app.api.ContactInfoApi
import app.data.dao.ContactInfoDao

class ContactRepository(
    val contactService: ContactInfoApi,
    val contactInfoDao: ContactInfoDao
) {
    // see retrieveContact()
}
