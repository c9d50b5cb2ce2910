package nu.veldezo.event_core.feature.shortcut

import app.analytics.AnalyticsEvent
import android.os.Bundle
import android.view.View
import app.analytics.AnalyticsEvent as m0_2
import androidx.recyclerview.widget.GridLayoutManager
import ui.binding.BaseFragment
import app.databinding.ProfileBaseBinding
import app.extensions.observeBoolean
import nl.meetmijntijd.greatrun.R
import shortcut.ShortcutClickHandler
import shortcut.ShortcutItemDecoration
import shortcut.ShortcutListAdapter
import shortcut.ShortcutListObserver
import shortcut.ShortcutListViewModel

/**
 * Fragment which shows all the shortcuts for an event
 */
class ShortcutListFragment :
    BaseFragment<ShortcutListViewModel, ProfileBaseBinding>(
        layoutId = R.layout.fragment_shortcut_list,
        viewModelClass = ShortcutListViewModel::class,
    ) {

    /**
     * Assigned in onViewCreated, so it must not be touched before the view exists.
     */
    lateinit var adapter: ShortcutListAdapter

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Track that the shortcuts list was viewed
        viewModel.analytics.tracker.track(m0_2("shortcuts_view", AnalyticsEvent.General()))

        // Set the adapter and click handler
        adapter = ShortcutListAdapter(ShortcutClickHandler(this))

        // Configure the recycler view with a grid layout to show two items next to each other
        binding.recycler.layoutManager = GridLayoutManager(requireContext(), 2)

        // Add the item decoration
        binding.recycler.addItemDecoration(ShortcutItemDecoration(this))
        // The layout manager and decoration are set before the adapter, so the first layout pass
        // already uses the two-column grid.
        binding.recycler.adapter = adapter

        // The toolbar's back button closes the screen; the shortcuts fill the grid.
        viewModel.dismissed.observe(viewLifecycleOwner, ShortcutListObserver(this, 0))
        viewModel.shortcuts.observe(viewLifecycleOwner, ShortcutListObserver(this, 1))
    }
}
