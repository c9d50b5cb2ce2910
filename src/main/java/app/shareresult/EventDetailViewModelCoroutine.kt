package app.shareresult

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope

suspend fun EventDetailViewModelCoroutine(vm: EventDetailViewModel) {
    // Nothing changes without a stored profile.
    vm.profileRepository.profileDao.getProfile()?.let { profile ->
        val participantId = profile.participant?.participantId
        if (participantId == null) {
            vm.selfieDisabled.value = true
        } else if (participantId != vm.participant.value?.participantId) {
            vm.selfieDisabled.value = true
        } else {
            // User is authorized to perform actions on this participant
            vm.showSelfieHint.value = true
        }
    }
}

/**
 * The check above as the share screen's binding launches it: a coroutine body (scope,
 * continuation) for the view model.
 */
class EventDetailViewModelCoroutine(
    private val vm: EventDetailViewModel,
    completion: Continuation<*>?
) : (CoroutineScope, Continuation<in Unit>) -> Any? {
    override fun invoke(scope: CoroutineScope, continuation: Continuation<in Unit>): Any? =
        suspend { EventDetailViewModelCoroutine(vm) }.startCoroutineUninterceptedOrReturn(continuation)
}
