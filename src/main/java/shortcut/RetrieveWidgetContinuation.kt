package shortcut

import androidx.lifecycle.MutableLiveData
import nu.veldezo.event_core.data.model.Shortcut
import app.extensions.unwrapData as dataOrNull

internal suspend fun ShortcutViewModel.retrieveWidget(shortcutId: Long) {
	startLoading()

	repository.fetchShortcut(shortcutId).dataOrNull()?.let {
		// Only Custom shortcuts are published; other types and failed fetches leave widget
		// unchanged.
		if (it is Shortcut.Custom) {
			(widget as MutableLiveData<Shortcut>).m(it)
		}
	}

	stopLoading()
}
