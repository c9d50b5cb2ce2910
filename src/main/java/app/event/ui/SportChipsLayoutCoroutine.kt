package app.event.ui

import nu.veldezo.event_core.feature.event_detail.EventDetailBottomSheetFragment

/**
 * Re-lays out the sports flow once posted to it, after its referenced chips have changed.
 */
class SportChipsLayoutCoroutine(
    private val fragment: EventDetailBottomSheetFragment
) : Runnable {
    override fun run() {
        EventDetailBottomSheetFragment.getDataBinding(fragment).sportsFlow.requestLayout()
    }
}
