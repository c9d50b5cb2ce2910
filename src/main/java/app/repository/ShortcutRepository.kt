/*
 * Fetches widget shortcuts for the current event through apiCall, sending -1 when no event is set.
 */
package app.repository

import app.api.WidgetApi
import app.extensions.apiCall
import app.theme.EventColors

class ShortcutRepository(
    val shortcutService: WidgetApi,
) {

    suspend fun retrieveShortcuts() = apiCall {
        shortcutService.getWidgetShortcuts(EventColors.currentEvent?.id ?: -1)
    }
}
