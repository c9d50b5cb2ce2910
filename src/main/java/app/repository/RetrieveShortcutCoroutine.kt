/*
 * Fetches one widget shortcut by id for the current event, sending -1 when none is set.
 */
package app.repository

import app.extensions.apiCall
import app.theme.EventColors

suspend fun ShortcutRepository.retrieveShortcut(shortcutId: Long) = apiCall {
    shortcutService.getWidgetShortcut(shortcutId, EventColors.currentEvent?.id ?: -1)
}
