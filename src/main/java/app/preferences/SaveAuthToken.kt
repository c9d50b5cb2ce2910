/*
 * An editor step: invoke hands the token to saveToken and leaves applying or committing the editor
 * to the caller.
 */
package app.preferences

import android.content.SharedPreferences
import session.saveToken
import nu.veldezo.sportid.data.model.AuthToken

/**
 * Writes the account's token (JSON under "token"); null removes it.
 */
class SaveAuthToken(val token: AuthToken?) : (SharedPreferences.Editor) -> Unit {
    override fun invoke(editor: SharedPreferences.Editor) {
        editor.saveToken(token)
    }
}
