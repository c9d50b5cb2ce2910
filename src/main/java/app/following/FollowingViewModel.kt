/*
 * Holds the following screen's state. It exposes participants observed from the repository, a
 * change signal derived from them, and two one-shot tap events for add and scan QR. Each tap first
 * sends an analytics event and then sets its flag, which the screen reads through the singleEvent
 * wrapper.
 */
package app.following

import app.analytics.AnalyticsEvent as m0_2
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.analytics.AnalyticsEvent
import app.extensions.debounce
import app.livedata.singleEvent
import app.repository.ParticipantsRepository
import nu.veldezo.event_core.data.model.Participant
import app.base.ActionHandler

class FollowingViewModel(
    val participantsRepository: ParticipantsRepository,
    private val analytics: Analytics
) : ActionHandler() {

    /**
     * Set to true on each tap; observers read it through addClicked, which hands each tap on once.
     */
    val mutableAddClicked = MutableLiveData<Boolean>()
    val addClicked: LiveData<Boolean> = mutableAddClicked.singleEvent()

    /**
     * Works like the add flag: set on each scan-QR tap and handed on through scanQrClicked.
     */
    val mutableScanQrClicked = MutableLiveData<Boolean>()
    val scanQrClicked: LiveData<Boolean> = mutableScanQrClicked.singleEvent()

    val participants: LiveData<List<Participant>> = participantsRepository.observeParticipants()
    /**
     * Each participants emission sets true, so the value never carries the list itself. Observers
     * only learn that it changed, at the pace allowed by debounce(viewModelScope, 300L).
     */
    val participantsDebounced: LiveData<Boolean> = MediatorLiveData<Boolean>().apply {
        addSource(participants) { value = true }
    }.debounce(viewModelScope, 300L)

    fun onAddClicked() {
        // The analytics send happens before the flag is set, so it is sent even if nothing
        // observes addClicked.
        analytics.sender.send(m0_2("following_click_add", AnalyticsEvent.General()))
        mutableAddClicked.value = true
    }

    fun onScanQrClicked() {
        analytics.sender.send(m0_2("following_click_scan_qr", AnalyticsEvent.General()))
        mutableScanQrClicked.value = true
    }

}
