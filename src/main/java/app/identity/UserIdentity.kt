/*
 * Reads and stores who the app acts for, through the session object and its backed-up preferences.
 */
package app.identity

import session.SportIdSession

/**
 * Who the app is acting for: a signed-in account, or else the anonymous UUID the device keeps in
 * the backed-up preferences ("unique_identifier").
 */
object UserIdentity {

    fun isAuthenticated(): Boolean = SportIdSession.isLoggedIn()

    /**
     * Returns null when no value is stored under the key.
     */
    fun currentUuid(): String? = SportIdSession.shouldBackupPreferences.getString("unique_identifier", null)

    fun storeUuid(uuid: String) {
        // apply writes to disk in the background, but the new value can be read from the same
        // preferences at once.
        SportIdSession.shouldBackupPreferences.edit().putString("unique_identifier", uuid).apply()
    }
}
