package tracking

import androidx.core.view.isVisible
import androidx.viewpager2.widget.ViewPager2
import nu.veldezo.event_core.feature.tracking.TrackingMapFragment

/** Follows the participant on the selected pager page while the participant pager is shown. */
class ParticipantPageCallback(
    private val fragment: TrackingMapFragment,
) : ViewPager2.OnPageChangeCallback() {
    override fun onPageSelected(position: Int) {
        // Page changes only drive following while the participant pager container is visible;
        // otherwise swiping leaves the followed participant untouched.
        val isFollowing = fragment.binding.participantPagerContainer.isVisible
        if (!isFollowing) return

        // A position past the adapter's list gives null, which maps to -1 and so clears following.
        val participant = fragment.pagerAdapter.participants.getOrNull(position)
        fragment.viewModel.followParticipant(participant?.participantId ?: -1L)
    }
}
