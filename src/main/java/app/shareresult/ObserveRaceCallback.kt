/*
 * Observes the view model's race for the fragment's view lifetime, handing each value to
 * RaceObserver.
 */
package app.shareresult

import nu.veldezo.event_core.feature.share_result.ShareResultFragment

class ObserveRaceCallback(private val fragment: ShareResultFragment) : () -> Unit {
    override fun invoke() {
        val vm = fragment.viewModel
        vm.race.observe(fragment.viewLifecycleOwner, RaceObserver(fragment))
    }
}
