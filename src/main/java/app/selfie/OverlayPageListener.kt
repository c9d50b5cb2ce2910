/*
 * Reacts to page changes in the selfie pager. It sets the view model's selected overlay, moves the
 * name list highlight and scrolls that list to the same index. Both adapters are indexed alike.
 */
package app.selfie

import androidx.viewpager2.widget.ViewPager2
import nu.veldezo.event_core.feature.selfie.SelfieFragment

/**
 * Keeps the selected overlay and the preview list in step with the pager.
 */
class OverlayPageListener(private val fragment: SelfieFragment) :
    ViewPager2.OnPageChangeCallback() {

    override fun onPageSelected(position: Int) {
        fragment.viewModel.selectedOverlay = fragment.pagerAdapter.overlays[position]

        fragment.previewAdapter.apply {
            selectedIndex.let {
                if (position != it) {
                    selectedIndex = position

                    // Rebinds the old row so it dims and the new row so it shows at full alpha.
                    // For example, moving from 0 to 2 rebinds rows 0 and 2.
                    notifyItemChanged(it)
                    notifyItemChanged(position, null)
                }
            }
        }

        fragment.binding.recycler.smoothScrollToPosition(position)
    }
}
