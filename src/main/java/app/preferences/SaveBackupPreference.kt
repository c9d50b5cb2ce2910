/*
 * An editor step: invoke stores the flag under "backup_preferences" through putTypedValue and
 * leaves applying the editor to the caller.
 */
package app.preferences

import android.content.SharedPreferences
import app.extensions.putTypedValue

/**
 * Writes whether the user agreed, when registering, to keep the preferences in backups.
 */
class SaveBackupPreference(val backup: Boolean) : (SharedPreferences.Editor) -> Unit {
    override fun invoke(editor: SharedPreferences.Editor) {
        editor.putTypedValue("backup_preferences" to backup)
    }
}
