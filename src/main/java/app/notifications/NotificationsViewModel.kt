/*
 * Backs a notifications list: the cached notifications for the current event are mapped, debounced
 * and fed into the list, while startup fetches the first page's pagination and sends read-all.
 * Later pages are appended by NextPageLoader, which writes pagination and the list directly.
 */
package app.notifications

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.viewModelScope
import app.base.ActionHandler
import app.extensions.debounce
import app.extensions.unwrapData
import app.mapping.NotificationMapper
import app.repository.NotificationsRepository
import app.repository.ParticipantsRepository
import app.repository.retrieve
import app.repository.sendReadAll
import app.theme.EventColors
import kotlinx.coroutines.launch
import nu.veldezo.event_core.data.model.Notification
import nu.veldezo.shared.data.model.Pagination

class NotificationsViewModel(
    val notificationsRepository: NotificationsRepository,
    participantsRepository: ParticipantsRepository,
    val analytics: SenderHolder
) : ActionHandler() {

    /**
     * Set by the first fetch and by each NextPageLoader call; stays null until a fetch yields
     * data.
     */
    var pagination: Pagination? = null

    /** Set by the toolbar's close button; the screen closes on true. */
    val dismissed = MutableLiveData<Boolean>()

    fun dismiss() {
        dismissed.value = true
    }

    val mutableNotifications = MediatorLiveData<List<Notification>>()
    val notifications: LiveData<List<Notification>> = mutableNotifications

    init {
        // With no current event, the cache is observed for ID -1; emissions are debounced by 200
        // ms in viewModelScope.
        mutableNotifications.addSource(
            Transformations.map(
                notificationsRepository.notificationsCacheDao.observeByEventId(
                    EventColors.currentEvent?.id ?: -1L
                ),
                NotificationMapper
            ).debounce(viewModelScope, 200L)
        ) {
            mutableNotifications.postValue(it)
        }

        viewModelScope.launch {
            // The loading state spans both the first fetch and the read-all call; stopLoading runs
            // only after both return.
            startLoading()
            notificationsRepository.retrieve().unwrapData()?.let {
                pagination = it.pagination
            }

            notificationsRepository.sendReadAll().unwrapData()

            stopLoading()
        }
    }

    /** Appends the page behind [url], the list's next link, when its last row is shown. */
    fun loadNextPage(url: String) {
        // Launched in viewModelScope, so a pending load is cancelled when the view model is
        // cleared.
        viewModelScope.launch { NextPageLoader(this@NotificationsViewModel, url)() }
    }
}
