/*
 * Stores the account token in shared preferences as JSON and parses it back with Moshi on every
 * access, so no cached copy can go stale. All three lateinit properties must be assigned before
 * the first call; otherwise access throws UninitializedPropertyAccessException. saveToken relies
 * on the same Moshi instance.
 */
package session

import android.content.SharedPreferences
import com.squareup.moshi.Moshi
import nu.veldezo.sportid.data.model.AuthToken

/**
 * The signed-in account's session: the preferences holding the token (stored as JSON under
 * "token"), the preferences kept in backups (the device's "unique_identifier") and the Moshi that
 * reads the token. Set once at start-up.
 */
object SportIdSession {
    lateinit var defaultPreferences: SharedPreferences
    lateinit var shouldBackupPreferences: SharedPreferences
    lateinit var moshi: Moshi

    /** The stored token, or null when none is stored. */
    fun getToken(): AuthToken? = defaultPreferences.getString("token", null)?.let { tokenJson ->
        moshi.adapter(AuthToken::class.java).fromJson(tokenJson)
    }

    /**
     * Parses the stored token on each call. Malformed JSON makes Moshi throw here instead of
     * returning false.
     */
    fun isLoggedIn(): Boolean = getToken() != null

    /** The stored token; setting it stores the new one (null removes it). */
    var authToken: AuthToken?
        get() = getToken()
        set(value) = defaultPreferences.edit().apply { saveToken(value) }.apply()
}

/**
 * Stores [token] as the session's token; null removes it.
 */
fun SharedPreferences.Editor.saveToken(token: AuthToken?) {
    // putString with a null value removes the key, which is how a null token signs the user out.
    putString("token", token?.let { SportIdSession.moshi.adapter(AuthToken::class.java).toJson(it) })
}
