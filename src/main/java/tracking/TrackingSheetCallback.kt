/*
 * Reacts to bottom sheet state changes on the tracking map. When the sheet is hidden while the
 * race detail tab isn't selected, it clears the selected point of interest, removes the selected
 * marker, stops location updates and detaches their observers. Sliding is ignored.
 */
package tracking

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior
import event.location.SuccessLocationHolder
import nl.meetmijntijd.greatrun.R
import nu.veldezo.event_core.feature.tracking.TrackingMapFragment

class TrackingSheetCallback(private val fragment: TrackingMapFragment) : BottomSheetBehavior.BottomSheetCallback() {
    override fun onStateChanged(bottomSheet: View, newState: Int) {
        // Reset selection when bottom sheet is hidden, unless the race detail tab is selected
        if (newState == BottomSheetBehavior.STATE_HIDDEN && fragment.binding.bottomNav.selectedItemId != R.id.race_detail) {
            fragment.viewModel.selectedPoiState.value = null
            fragment.selectedMarker?.remove()
            SuccessLocationHolder.stopLocationUpdates(fragment.requireContext())
            // Observers are removed for the view lifecycle owner, which requires the fragment's
            // view to exist when the sheet hides.
            SuccessLocationHolder.location.removeObservers(fragment.viewLifecycleOwner)
        }
    }

    override fun onSlide(bottomSheet: View, slideOffset: Float) {
        // No-op
    }
}
