/*
 * Writes a switch's new checked state to a preferences editor under the item's preference key,
 * through the typed put helper on a key-value pair.
 */
package app.ui.checkbox

import android.content.SharedPreferences
import app.extensions.putTypedValue
import app.race.ListItem

class SavePreferenceLambda(private val item: ListItem.SwitchLocalItem, private val checked: Boolean) : (SharedPreferences.Editor) -> Unit {
    override fun invoke(edit: SharedPreferences.Editor) {
        edit.putTypedValue(item.preference to checked)
    }
}
