/*
 * Shows one race's details in a bottom sheet. Each time the view is created, the race id from the
 * navigation arguments is written to the view model and RaceObserver is attached to its race. The
 * points-of-interest adapter is refilled from each pois emission.
 */
package nu.veldezo.event_core.feature.tracking.bottomsheet.race_detail

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.navArgs
import app.databinding.EventDetailBinding3
import nl.meetmijntijd.greatrun.R
import race.detail.PoiListAdapter
import race.detail.RaceDetailBottomSheetFragmentArgs
import race.detail.RaceDetailPoiSelectedListener
import race.detail.RaceDetailViewModel
import race.detail.RaceObserver
import ui.binding.BaseBottomSheetFragment

/**
 * Sheet over the tracking map with one race: its statistics and records (bound by the layout),
 * its points of interest (a tap shows the point on the map) and its action: register before the
 * race, find participants during and after it.
 */
class RaceDetailBottomSheetFragment :
    BaseBottomSheetFragment<RaceDetailViewModel, EventDetailBinding3>(
        R.layout.fragment_race_detail_bottom_sheet,
        RaceDetailViewModel::class
    ) {

    private val args: RaceDetailBottomSheetFragmentArgs by navArgs()

    var poiAdapter: PoiListAdapter? = null

    override fun onDestroyView() {
        binding.recycler.adapter = null
        poiAdapter = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        poiAdapter = PoiListAdapter(RaceDetailPoiSelectedListener(this))
        binding.recycler.adapter = poiAdapter

        // Set on every view creation, so a recreated view shows the race named in the arguments.
        viewModel.raceId.value = args.raceId
        viewModel.race.observe(viewLifecycleOwner, RaceObserver(this))
        // A null cache empties the list; otherwise its pois replace the previous ones entirely.
        viewModel.pois.observe(viewLifecycleOwner) { cache ->
            poiAdapter?.run {
                pois.clear()
                pois.addAll(cache?.pois.orEmpty())
                notifyDataSetChanged()
            }
        }
    }
}
