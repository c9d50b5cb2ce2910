/*
 * Holds the race finish dialog's state: loading and error flags that it exposes read-only, and a
 * participant ID that selects which participant stream is observed.
 */
package app.ixlavia

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import app.base.ActionHandler
import app.extensions.createMutableBoolean
import app.extensions.mirrorBoolean
import app.repository.ParticipantsRepository
import nu.veldezo.event_core.data.model.Participant

/**
 * ViewModel for the race finish dialog.
 */
class IxlaViaViewModel(
    private val participantsRepository: ParticipantsRepository,
    val analytics: Analytics
) : ActionHandler() {
    val mutableLoading = createMutableBoolean()
    override val loading = mutableLoading.mirrorBoolean()

    val mutableError = createMutableBoolean()
    val error = mutableError.mirrorBoolean()

    val mutableParticipantId = MutableLiveData<Long>()
    /**
     * switchMap drops the previous repository stream each time a new ID is set, so only the latest
     * participant's updates arrive, and nothing is emitted before the first ID.
     */
    val participant: LiveData<Participant> = Transformations.switchMap(mutableParticipantId) {
        participantsRepository.observeParticipant(it)
    }
}
