package app.preferences

import android.content.SharedPreferences
import app.extensions.putTypedValue

/**
 * Writes the push token of the device
 */
class SavePushToken(val token: String?) : (SharedPreferences.Editor) -> Unit {
    override fun invoke(editor: SharedPreferences.Editor) {
        // The token is passed through as given, including null.
        editor.putTypedValue("push_token" to token)
    }
}
