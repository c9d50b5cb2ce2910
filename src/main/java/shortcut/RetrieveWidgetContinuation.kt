/*
 * Loads one shortcut by id inside a loading state and publishes it to customShortcut.
 */
package shortcut

import androidx.lifecycle.MutableLiveData
import nu.veldezo.event_core.data.model.Shortcut
import app.extensions.unwrapData as dataOrNull
import app.repository.retrieveShortcut

internal suspend fun DetailViewModel.retrieveWidget(shortcutId: Long) {
	startLoading()

	shortcutRepository.retrieveShortcut(shortcutId).dataOrNull()?.let {
		// Other shortcut kinds and failed loads leave the current value unchanged.
		if (it is Shortcut.Custom) {
			(customShortcut as MutableLiveData<Shortcut.Custom?>).value = it
		}
	}

	stopLoading()
}
