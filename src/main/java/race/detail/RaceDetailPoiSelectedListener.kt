/*
 * Serves as a POI click callback. It posts the chosen POI as a fragment result under the request
 * key, then pops the navigation back stack.
 */
package race.detail

import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import nu.veldezo.event_core.data.model.Poi
import nu.veldezo.event_core.feature.tracking.bottomsheet.race_detail.RaceDetailBottomSheetFragment

class RaceDetailPoiSelectedListener(
    val fragment: RaceDetailBottomSheetFragment
) : (Poi) -> Unit {

    override fun invoke(poi: Poi) {
        fragment.setFragmentResult("request_selected_poi", bundleOf("key_selected_poi" to poi))
        fragment.navController.popBackStack()
    }
}
