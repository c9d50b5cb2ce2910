package app.preferences

import android.content.SharedPreferences
import app.extensions.putTypedValue

/**
 * Writes list of races that the newletter opt in dialog has been shown for
 */
class SaveNewsletterAsked(val newsletterAskedIds: List<Long>) : (SharedPreferences.Editor) -> Unit {
    override fun invoke(editor: SharedPreferences.Editor) {
        // IDs joined by ";", so [3, 7] becomes "3;7" and an empty list becomes "".
        editor.putTypedValue("newsletter_asked" to newsletterAskedIds.joinToString(";"))
    }
}
