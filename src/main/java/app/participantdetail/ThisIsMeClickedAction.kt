/*
 * Looks up the stored profile and sets either noProfile or hasProfile to true. Neither flag is
 * ever reset to false here.
 */
package app.participantdetail

class ThisIsMeClickedAction(
    private val viewModel: ParticipantDetailViewModel
) {

    suspend operator fun invoke() {
        val p = viewModel.profileRepository.profileDao.getProfile()

        if (p == null) {
            viewModel.mutableNoProfile.value = true
        } else {
            viewModel.mutableHasProfile.value = true
        }
    }

}
