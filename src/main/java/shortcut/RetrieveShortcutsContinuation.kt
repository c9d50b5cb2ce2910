/*
 * Loads shortcuts inside a loading state; when no data comes back, the previous list stays.
 */
package shortcut

import app.extensions.unwrapData as dataOrNull

internal suspend fun ShortcutListViewModel.retrieveShortcuts() {
	startLoading()

	val circuits = shortcutRepository.retrieveShortcuts().dataOrNull()

	if (circuits != null) {
		mutableShortcuts.value = circuits
	}

	stopLoading()
}
