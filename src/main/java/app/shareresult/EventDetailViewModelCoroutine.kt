package app.shareresult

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
