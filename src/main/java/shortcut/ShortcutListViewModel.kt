package shortcut

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import nu.veldezo.event_core.data.model.ListShortcut
import app.repository.ShortcutRepository
import app.base.ActionHandler as BaseViewModel

/**
 * ViewModel for the shortcut list screen
 */
class ShortcutListViewModel(
	val shortcutRepository: ShortcutRepository,
	val analytics: ShortcutAnalytics,
) : BaseViewModel() {
	val mutableShortcuts = MutableLiveData<List<ListShortcut>>()
	/**
	 * Read-only view of mutableShortcuts for observers.
	 */
	val shortcuts = mutableShortcuts as LiveData<List<ListShortcut>>

	/**
	 * Loading starts once when the ViewModel is created; it is not repeated on configuration
	 * changes.
	 */
	init {
		viewModelScope.launch {
			retrieveShortcuts()
		}
	}

	/** Set by the toolbar's back button; the screen closes on true. */
	val dismissed = MutableLiveData<Boolean>()

	fun onActionClick() {
		dismissed.value = true
	}
}
