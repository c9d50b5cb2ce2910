/*
 * Describes a shortcut entry read from JSON and turns its type into a navigation action.
 */
package nu.veldezo.event_core.data.model

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.squareup.moshi.JsonClass
import app.navigation.actions.ActionGlobalShortcutDetailSheet
import nl.meetmijntijd.greatrun.R

@JsonClass(generateAdapter = true)
data class ListShortcut(
    val id: Long,
    val icon: Icon?,
    val type: String,
    val title: String?,
    val subtitle: String?,
) {
    /**
     * Only these exact, case-sensitive type values lead somewhere, and only custom passes the id
     * on. Any other type yields null, meaning no destination.
     */
    fun toNavDirections(): NavDirections? = when (type) {
        "custom" -> ActionGlobalShortcutDetailSheet(id)
        "selfie" -> ActionOnlyNavDirections(R.id.action_global_selfie)
        "program" -> ActionOnlyNavDirections(R.id.action_global_programBottomSheetFragment)
        "contact" -> ActionOnlyNavDirections(R.id.action_global_contactBottomSheetFragment)
        else -> null
    }
}
