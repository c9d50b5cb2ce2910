/*
 * Bottom sheet listing races. The race selected on the calling screen arrives as a navigation
 * argument and is handed to the adapter with every update of the race list.
 */
package nu.veldezo.event_core.feature.race_list

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.navArgs
import ui.binding.BaseBottomSheetFragment
import app.databinding.RecyclerListBinding
import nl.meetmijntijd.greatrun.R
import racelist.RaceListAdapter
import racelist.RaceListBottomSheetFragmentArgs
import racelist.RaceListClickHandler
import race.RaceListViewModel

class RaceListBottomSheetFragment :
    BaseBottomSheetFragment<RaceListViewModel, RecyclerListBinding>(R.layout.fragment_race_list_bottom_sheet, RaceListViewModel::class) {

    private val args: RaceListBottomSheetFragmentArgs by navArgs()

    var adapter: RaceListAdapter? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        adapter = RaceListAdapter(RaceListClickHandler(this))
        binding.list.adapter = adapter

        // Each emission passes the full list together with args.selectedRaceId; the safe call
        // skips the update if the adapter has already been cleared.
        viewModel.races.observe(viewLifecycleOwner) { races -> adapter?.setRaces(races, args.selectedRaceId) }
    }
}
