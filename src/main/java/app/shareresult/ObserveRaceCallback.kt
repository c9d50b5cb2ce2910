package app.shareresult

import nu.veldezo.event_core.feature.share_result.ShareResultFragment

class ObserveRaceCallback(private val fragment: ShareResultFragment) : () -> Unit {
    override fun invoke() {
        // The cast fails unless the view model is an EventDetailViewModel.
        val vm = fragment.getViewModel() as EventDetailViewModel
        // Tied to viewLifecycleOwner, so observation ends when the view is destroyed.
        vm.race.observe(fragment.viewLifecycleOwner, RaceObserver(fragment))
    }
}
