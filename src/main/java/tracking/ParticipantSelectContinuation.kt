/*
 * Applies a participant selection on the tracking screen. The pager container is shown only when
 * the id matches a loaded participant, and the pager jumps to that participant while the camera
 * pans to their marker. The accuracy line is swapped so that only the selected participant's line
 * is visible.
 */
package tracking

import androidx.core.view.isInvisible
import com.google.android.gms.maps.CameraUpdateFactory
import nu.veldezo.event_core.feature.tracking.TrackingMapFragment

fun TrackingMapFragment.selectParticipant(participantId: Long?) {
    binding.participantPagerContainer.let { container ->
        val participants = viewModel.participants.value
        val active = participants != null &&
            participantId != null &&
            participants.any { it.participantId == participantId }

        // isInvisible keeps the container's layout space while hiding it.
        container.isInvisible = participants == null || !active

        participantId?.let { id ->
            binding.viewPager.currentItem = pagerAdapter.indexOfParticipant(id)
            viewModel.markerLock.markers[id]?.position?.let { pos ->
                map?.animateCamera(CameraUpdateFactory.newLatLng(pos))
            }
        }

        // Hide the previously selected line and show the line of the new selection
        viewModel.markerLock.accuracyLine?.setVisible(false)
        participantId?.let {
            viewModel.markerLock.lines[participantId]?.let { line ->
                line.setVisible(true)
                // Remembered so that the next selection can hide it; a null id hides the current
                // line and selects none.
                viewModel.markerLock.accuracyLine = line
            }
        }
    }
}
