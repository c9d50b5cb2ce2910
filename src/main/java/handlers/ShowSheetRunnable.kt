/*
 * When posted, it may run after the fragment's view is gone; the null check then skips it before
 * binding is touched.
 */
package handlers

import com.google.android.material.bottomsheet.BottomSheetBehavior
import nu.veldezo.event_core.feature.events_filter_map.EventsFilterMapFragment

/** Brings the events list sheet of the map up to half height, once the map is set up. */
class ShowSheetRunnable(private val fragment: EventsFilterMapFragment) : Runnable {
    override fun run() {
        if (fragment.view == null) return
        // The toolbar root must carry a BottomSheetBehavior, or from throws.
        BottomSheetBehavior.from(fragment.binding.toolbar.root).state = BottomSheetBehavior.STATE_HALF_EXPANDED
    }
}
