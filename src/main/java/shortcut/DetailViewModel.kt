/*
 * Backs a shortcut detail sheet, exposing loading and saving flags, button taps and the selected
 * shortcut id. Each id that is set starts a viewModelScope coroutine running retrieveWidget, but
 * only while customShortcut is observed, because MediatorLiveData watches its sources only then.
 */
package shortcut

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import app.base.ActionHandler
import app.extensions.mirrorBoolean
import app.repository.ShortcutRepository
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import nu.veldezo.event_core.data.model.Shortcut

class DetailViewModel(
    val shortcutRepository: ShortcutRepository,
    val analytics: AnalyticsSenderHolder
) : ActionHandler() {

    private val mIsLoading = MutableLiveData<Boolean>()
    val isLoading: LiveData<Boolean> = mIsLoading.mirrorBoolean()

    private val mIsSaving = MutableLiveData<Boolean>()
    val isSaving: LiveData<Boolean> = mIsSaving.mirrorBoolean()

    val selectedShortcutId = MutableLiveData<Long>()

    /** Taps on the sheet's primary and secondary buttons, set by its binding. */
    @JvmField val buttonClicked = MutableLiveData<Boolean>()
    @JvmField val secondaryButtonClicked = MutableLiveData<Boolean>()

    /**
     * This is a getter because customShortcutMediator is declared below, and an initializer here
     * would read it while it is still null.
     */
    val customShortcut: LiveData<Shortcut.Custom?>
        get() = customShortcutMediator
    private val customShortcutMediator = MediatorLiveData<Shortcut.Custom?>().apply {
        addSource(selectedShortcutId) { viewModelScope.launch { retrieveWidget(it) } }
    }
}
