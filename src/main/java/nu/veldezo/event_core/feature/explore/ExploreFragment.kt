/*
 * Builds the explore page each time its view is created. Four lists each get an adapter whose
 * click handler is bound to this fragment, and then nine ExploreObserver instances, numbered 0 to
 * 8, are attached to the progress state and the view model's LiveData. The binding and adapters
 * are stored in fields before any observer is registered, because the observers and handlers work
 * through those fields and through viewModel() and navController(). Observation is tied to the
 * view lifecycle. onDestroyView clears every field, so the fields are null between views.
 */
package nu.veldezo.event_core.feature.explore

import android.os.Bundle
import android.view.View
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import app.databinding.EventPageBinding
import app.explore.ExploreHeaderAdapter
import app.explore.ExploreHeaderClickHandler
import app.explore.ExploreObserver
import app.explore.ExploreViewModel
import app.explore.FeaturedAdapter
import app.explore.FeaturedClickHandler
import app.explore.RaceClickHandler
import app.explore.ShortcutClickHandler
import app.map.ProgressState
import app.theme.EventColors
import app.timeline.ShortcutAdapter
import kotlinx.coroutines.launch
import nl.meetmijntijd.greatrun.R
import program.RaceAdapter
import ui.binding.BaseFragment

/**
 * The event's explore tab: its header, races, shortcuts, featured articles and the organiser's
 * social links, with the following and notification buttons in the toolbar. [ExploreObserver]
 * puts each observed value on the page.
 */
class ExploreFragment : BaseFragment<ExploreViewModel, EventPageBinding>(
    layoutId = R.layout.fragment_explore,
    viewModelClass = ExploreViewModel::class
) {

    /** The page's binding, as the observers read it; null while the fragment has no view. */
    @JvmField var dataBinding: EventPageBinding? = null

    /**
     * Each adapter is created in onViewCreated with a click handler that holds this fragment, and
     * is nulled in onDestroyView so the next view gets fresh ones.
     */
    @JvmField var headerAdapter: ExploreHeaderAdapter? = null
    @JvmField var raceAdapter: RaceAdapter? = null
    @JvmField var shortcutAdapter: ShortcutAdapter? = null
    @JvmField var featuredAdapter: FeaturedAdapter? = null

    /** The shortcut list's spacing, replaced together with its layout manager. */
    @JvmField var spacingDecoration: RecyclerView.ItemDecoration? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Stored in a field as well as in binding so that the observers and handlers, which are
        // given this fragment, can reach the views.
        dataBinding = binding

        binding.swipeRefresh.run {
            setColorSchemeColors(EventColors.primaryColor)
            // The refresh runs in the view model's scope, so it keeps going if the view is
            // destroyed before it finishes.
            setOnRefreshListener { viewModel.viewModelScope.launch { viewModel.refreshData() } }
        }

        headerAdapter = ExploreHeaderAdapter(ExploreHeaderClickHandler(this))
        binding.resultsList.adapter = headerAdapter

        raceAdapter = RaceAdapter(RaceClickHandler(this))
        binding.eventList.adapter = raceAdapter

        shortcutAdapter = ShortcutAdapter(ShortcutClickHandler(this))
        binding.gridList.adapter = shortcutAdapter

        featuredAdapter = FeaturedAdapter(FeaturedClickHandler(this))
        binding.listView.adapter = featuredAdapter

        // Each observer is told apart by its index, matched to the value it shows.
        ProgressState.progress.observe(viewLifecycleOwner, ExploreObserver(this, 0))
        viewModel.loading.observe(viewLifecycleOwner, ExploreObserver(this, 1))
        viewModel.openFollowing.observe(viewLifecycleOwner, ExploreObserver(this, 2))
        viewModel.openNotifications.observe(viewLifecycleOwner, ExploreObserver(this, 3))
        viewModel.header.observe(viewLifecycleOwner, ExploreObserver(this, 4))
        viewModel.races.observe(viewLifecycleOwner, ExploreObserver(this, 5))
        viewModel.shortcuts.observe(viewLifecycleOwner, ExploreObserver(this, 6))
        viewModel.featured.observe(viewLifecycleOwner, ExploreObserver(this, 7))
        viewModel.contactInfo.observe(viewLifecycleOwner, ExploreObserver(this, 8))
    }

    override fun onDestroyView() {
        // Listeners and adapters are detached from the views while binding is still in use, before
        // the base class tears the view down.
        binding.swipeRefresh.setOnRefreshListener(null)
        binding.resultsList.adapter = null
        binding.eventList.adapter = null
        binding.gridList.adapter = null
        binding.listView.adapter = null

        headerAdapter = null
        raceAdapter = null
        shortcutAdapter = null
        featuredAdapter = null
        spacingDecoration = null
        dataBinding = null

        super.onDestroyView()
    }

    /** The view model and nav controller in the call forms the screen's click handlers use. */
    fun viewModel() = viewModel

    fun navController() = navController

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
