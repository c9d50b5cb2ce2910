/*
 * Global navigation action to the shortcut detail bottom sheet, carrying its Long id under the key
 * "id", which the destination must read.
 */
package app.navigation.actions

import android.os.Bundle
import androidx.navigation.NavDirections
import nl.meetmijntijd.greatrun.R

data class ActionGlobalShortcutDetailSheet(val id: Long) : NavDirections {
    override fun getArguments(): Bundle = Bundle().apply {
        putLong("id", id)
    }

    override fun getActionId(): Int = R.id.action_global_shortcutDetailBottomSheetFragment

    override fun toString(): String =
        "ActionGlobalShortcutDetailBottomSheetFragment(id=$id)"
}
