package app.event.ui

import kotlinx.coroutines.CoroutineScope
import nu.veldezo.event_core.feature.event_detail.EventDetailBottomSheetFragment

/**
 * Re-lays out the sports flow once the coroutine runs, after its referenced chips have changed.
 */
class SportChipsLayoutCoroutine(
    private val fragment: EventDetailBottomSheetFragment
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        EventDetailBottomSheetFragment.getDataBinding(fragment).sportsFlow.requestLayout()
    }
}
