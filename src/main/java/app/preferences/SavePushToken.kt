package app.preferences

import android.content.SharedPreferences

/**
 * Writes the push token of the device
 */
class SavePushToken(val token: String?) : (SharedPreferences.Editor) -> Unit {
    override fun invoke(editor: SharedPreferences.Editor) {
        // The token is passed through as given, including null.
        editor.putString("push_token", token)
    }
}
