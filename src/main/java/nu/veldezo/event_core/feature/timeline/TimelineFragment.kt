/*
 * Runs the event timeline screen. It builds three RecyclerView adapters on the view, ties
 * pull-to-refresh to how far the app bar is collapsed, and sends each view-model stream to a
 * TimelineObserver tagged with its own index. Data flows from the view model's sources into those
 * observers. Refreshes are started on resume and by the swipe gesture, both on the view model's
 * coroutine scope. A fragment result named "selfie_removed" edits the cached timeline so the list
 * drops the deleted selfie without a reload. The adapter fields only hold values between
 * onViewCreated and onDestroyView, where they are cleared along with the app bar and refresh
 * listeners.
 */
package nu.veldezo.event_core.feature.timeline

import android.os.Bundle
import android.view.View

import app.analytics.AnalyticsEvent as m0_2
import androidx.fragment.app.setFragmentResultListener

import com.google.android.material.appbar.AppBarLayout

import org.koin.android.ext.android.inject

import app.timeline.TimelineAdapter
import app.timeline.TimelineViewModel
import app.timeline.RoundOutlineProvider
import app.timeline.ParticipantClickListener
import app.timeline.ProfileClickListener
import app.timeline.FindParticipantsAction
import app.timeline.HeaderButtonClick
import app.timeline.UpdateItemClick
import app.timeline.ParticipantStartedClick
import app.timeline.OpenSettingsAction
import app.timeline.LoadNextPageAction
import app.timeline.SpacingDecoration
import app.timeline.UpdatesAdapter as SelfieAdapter
import app.timeline.TimelineObserver
import search.SearchScrollListener
import app.timeline.refreshData
import app.map.ProgressState
import app.databinding.ListPageBinding
import app.theme.EventColors
import app.extensions.observe as observeData
import app.extensions.observeBoolean
import event.timeline.TimelineHeaderAdapter as HeaderAdapter
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import ui.binding.BaseFragment
import app.analytics.AnalyticsEvent

import nl.meetmijntijd.greatrun.R

import nu.veldezo.event_core.data.model.ListUpdate

/**
 * Implements OnOffsetChangedListener itself, so it registers and unregisters as the app bar
 * listener by passing this.
 */
class TimelineFragment :
    BaseFragment<TimelineViewModel, ListPageBinding>(
        layoutId = R.layout.fragment_timeline,
        viewModelClass = TimelineViewModel::class
    ),
    AppBarLayout.OnOffsetChangedListener {

    /**
     * Adapters for listView, gridList and tabList in turn; they are null while no view exists, so
     * callers must null-check them.
     */
    var timelineAdapter: TimelineAdapter? = null
    var headerAdapter: HeaderAdapter? = null
    var selfieAdapter: SelfieAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered in onCreate with the fragment as owner, so it keeps listening when the view
        // is recreated.
        setFragmentResultListener("selfie_removed") { _, data ->
            // Handle updating our timeline if a selfie was removed
            val selfieId = data.getLong("extra_selfie_id", -1L).takeIf { it != -1L } ?: return@setFragmentResultListener

            // If the timeline has not loaded yet there is nothing to edit. Otherwise a mutable
            // copy of the updates is edited and published as a new timeline value, so observers of
            // timeline receive a fresh object.
            viewModel.timeline.value?.let { timeline ->
                val updates = timeline.updates.toMutableList()
                // Only the first Selfie with this id matches, and other update types with the same
                // id are ignored. For example, updates [Selfie 5, Selfie 7] with id 7 give index 1
                // and leave [Selfie 5].
                val index = updates.indexOfFirst {
                    it is ListUpdate.Selfie && it.id == selfieId
                }
                // An id that is not found leaves the timeline untouched and emits nothing.
                if (index != -1) {
                    updates.removeAt(index)
                    viewModel.mutableTimeline.value = timeline.copy(updates = updates)
                }
            }
        }
    }

    override fun onDestroyView() {
        // Runs before super.onDestroyView, so these calls reach the views while they still exist.
        binding.appBar.removeOnOffsetChangedListener(this)
        binding.swipeRefresh.setOnRefreshListener(null)

        binding.listView.adapter = null
        binding.tabList.adapter = null
        binding.gridList.adapter = null

        // Cleared so the adapters, and the click listeners built with this fragment, are created
        // again with the next view.
        timelineAdapter = null
        headerAdapter = null
        selfieAdapter = null

        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()

        // Refresh data whenever the fragment resumes
        viewModel.viewModelScope.launch { viewModel.refreshData() }
    }

    /**
     * verticalOffset is 0 when the bar is fully expanded and negative as it collapses; for
     * example, -120 disables refresh.
     */
    override fun onOffsetChanged(appBarLayout: AppBarLayout?, verticalOffset: Int) {
        // Only allow pull to refresh if the app bar is fully expanded.
        binding.swipeRefresh.isEnabled = verticalOffset >= 0
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Tracked on every view creation, so returning to this screen from the back stack records
        // it again.
        viewModel.analytics.tracker.track(m0_2("timeline_view", AnalyticsEvent.General()))

        // Stops layout-change animations in these containers from also animating their parent
        // layouts.
        binding.contentFrame.layoutTransition.apply {
            setAnimateParentHierarchy(false)
        }

        binding.emptyContainer.layoutTransition.apply {
            setAnimateParentHierarchy(false)
        }

        /**
         * Set-up refresh layout and UI updates mechanism
         */
        binding.swipeRefresh.run {
            setColorSchemeColors(EventColors.primaryColor)
            // Launched on the view model's scope, so a refresh started here keeps running if the
            // view is destroyed.
            setOnRefreshListener { viewModel.viewModelScope.launch { viewModel.refreshData() } }
        }

        binding.appBar.run {
            // Listen to appBar changes, to enable/disable pull to refresh
            addOnOffsetChangedListener(this@TimelineFragment)

            // App bar rounded corner effect: clip the cut rounded part
            clipToOutline = true
            outlineProvider = RoundOutlineProvider()
        }

        timelineAdapter = TimelineAdapter(
            ParticipantClickListener(this),
            ProfileClickListener(this),
            FindParticipantsAction(this)
        )

        binding.listView.adapter = timelineAdapter

        headerAdapter = HeaderAdapter(HeaderButtonClick(this))
        binding.gridList.adapter = headerAdapter

        binding.tabList.run {
            // Created inside run on tabList, so this@TimelineFragment is needed to pass the
            // fragment rather than the RecyclerView.
            selfieAdapter = SelfieAdapter(
                UpdateItemClick(this@TimelineFragment),
                ParticipantStartedClick(this@TimelineFragment),
                OpenSettingsAction(this@TimelineFragment),
                LoadNextPageAction(this@TimelineFragment)
            )

            // SpacingDecoration receives the RecyclerView itself, while the scroll listener
            // receives the fragment.
            addItemDecoration(SpacingDecoration(this))
            setOnScrollChangeListener(SearchScrollListener(this@TimelineFragment))
            adapter = selfieAdapter
        }

        // Every observer is the same TimelineObserver type, told apart by an index from 0 to 8, so
        // each index must stay matched to its source. Progress is read from ProgressState rather
        // than from the view model.
        ProgressState.progress.observe(viewLifecycleOwner, TimelineObserver(this, 0))
        // This source is observed through the observeData extension, like the others with the
        // view lifecycle as owner.
        viewModel.eventAdded.observeData(viewLifecycleOwner, TimelineObserver(this, 1))
        viewModel.loadingFailed.observe(viewLifecycleOwner, TimelineObserver(this, 2))
        // The boolean flags are observed through observeBoolean instead of observe.
        viewModel.loading.observeBoolean(viewLifecycleOwner, TimelineObserver(this, 3))
        viewModel.refreshing.observeBoolean(viewLifecycleOwner, TimelineObserver(this, 4))
        viewModel.updating.observeBoolean(viewLifecycleOwner, TimelineObserver(this, 5))
        viewModel.saving.observeBoolean(viewLifecycleOwner, TimelineObserver(this, 6))
        viewModel.participantsAndProfile.observe(viewLifecycleOwner, TimelineObserver(this, 7))
        viewModel.timeline.observe(viewLifecycleOwner, TimelineObserver(this, 8))
    }

    /** The view model and nav controller in the call forms the screen's click handlers use. */
    fun viewModel() = viewModel

    fun navController() = navController

    companion object {
        /**
         * Lets code that only holds a fragment reference reach its view model.
         */
        fun timelineViewModel(fragment: TimelineFragment) = fragment.viewModel
    }
}
