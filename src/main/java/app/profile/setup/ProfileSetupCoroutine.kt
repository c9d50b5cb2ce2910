/*
 * A suspend function object: invoke marks the view model busy with beginAction, waits for
 * profileRepository.retrieve, and calls endAction. Only then does it call finish, so the set-up
 * ends after the refetch returns.
 */
package app.profile.setup

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Ends the set-up from its last page, the start number: the profile is fetched again, so the
 * stored one carries the number just linked, and then the set-up finishes.
 */
class ProfileSetupCoroutine(
    private val viewModel: ProfileSetupViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.beginAction()

        viewModel.profileRepository.retrieve()

        viewModel.endAction()

        viewModel.finish()
    }
}
