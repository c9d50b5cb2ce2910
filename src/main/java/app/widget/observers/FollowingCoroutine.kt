/*
 * Packages the reload as a suspend function of a CoroutineScope, the shape launch accepts;
 * invoking it suspends until viewModel.getFollowing(eventId) finishes.
 */
package app.widget.observers

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Pull to refresh in the widget's configuration: reloads the followed participants of [eventId].
 */
class FollowingCoroutine(
    private val viewModel: ParticipantWidgetViewModel,
    private val eventId: Long,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.getFollowing(eventId)
}
