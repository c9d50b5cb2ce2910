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
import shortcut.ShortcutListViewModel

/**
 * Fragment which shows all the shortcuts for an event
 */
class ShortcutListFragment :
    BaseFragment<ShortcutListViewModel, ProfileBaseBinding>(
        layout = R.layout.fragment_shortcut_list,
        viewModelClass = ShortcutListViewModel::class,
    ) {

    /**
     * Assigned in onViewCreated, so it must not be touched before the view exists.
     */
    private lateinit var adapter: ShortcutListAdapter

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

        // Loading and the list result both switch the state view, so the last observer to fire
        // decides what is shown.
        viewModel.isLoading.observeBoolean(viewLifecycleOwner) { isLoading ->
            if (isLoading) {
                binding.list.showLoading()
            } else {
                binding.list.showContent()
            }
        }

        // Submit the shortcuts to the adapter
        viewModel.shortcuts.observe(viewLifecycleOwner) { list ->
            if (list.isEmpty()) {
                // An empty list is never submitted, so the adapter keeps whatever items it held
                // before.
                binding.list.showEmpty()
            } else {
                binding.list.showContent()
                adapter.submitList(list)
            }
        }
    }
}
