/*
 * Mirrors each profile emitted by the repository's observeProfile into `profile`, and rebuilds
 * `profileItems` from it on every change. The three update methods each launch a suspend extension
 * in the view model's scope. Each extension raises the loading flag through showLoading, calls the
 * repository, passes the result to refreshProfileOnSuccess and then clears the flag with
 * hideLoading. One-shot events carry messages and the close-screen signal.
 */
package app.settings

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import app.settings.updateNewsletter as sendNewsletter
import app.extensions.unwrapData
import app.race.ListItem
import app.repository.ProfileRepository
import app.base.ActionHandler
import app.data2.Resource as FlowResult
import app.livedata.LiveEvent
import app.livedata.MutableLiveEvent
import nu.veldezo.event_core.data.model.Profile

class SettingsViewModel(
    val profileRepository: ProfileRepository,
    val analytics: SenderHolder
) : ActionHandler() {

    val profile = MediatorLiveData<Profile>().apply {
        addSource(profileRepository.observeProfile()) { value = it }
    }

    /**
     * Recomputed on each `profile` emission; the mapper receives this view model.
     */
    val profileItems: LiveData<List<ListItem>> = Transformations.map(profile, ProfileItemsMapper(this))

    private val isUpdatingMutable = MutableLiveData<Boolean>()
    @JvmField val isUpdating = isUpdatingMutable as LiveData<Boolean>

    internal val messageEvents = MutableLiveEvent<Boolean>()
    val messages = messageEvents as LiveEvent<Boolean>

    /**
     * Only when unwrapData yields null, the current profile is re-emitted unchanged, so observers
     * and `profileItems` map it again.
     */
    internal fun refreshProfileOnSuccess(result: FlowResult<Profile>) {
        if (result.unwrapData() == null) {
            profile.value = profile.value
        }
    }

    override suspend fun hideLoading() {
        isUpdatingMutable.value = false
    }

    override suspend fun showLoading() {
        isUpdatingMutable.value = true
    }

    /** Set by the arrow at the top; the screen pops itself when it emits, once per tap. */
    val isScreenLocked = MutableLiveEvent<Boolean>()

    /** The arrow at the top of the settings layout closes the screen. */
    fun onActionButtonClicked() = isScreenLocked.setValue(true)

    /**
     * Each call starts an independent coroutine, cancelled when the view model is cleared.
     */
    fun updateLiveTracking(allow: Boolean) {
        viewModelScope.launch { updateLiveTrackingUpdates(allow) }
    }

    fun updateNewsletter(allow: Boolean) {
        viewModelScope.launch { sendNewsletter(allow) }
    }

    fun updatePrivateAccount(isPrivate: Boolean) {
        viewModelScope.launch { updateIsPrivate(isPrivate) }
    }
}
