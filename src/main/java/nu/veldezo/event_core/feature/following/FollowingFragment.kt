/*
 * Shows the followed participants in a list backed by ParticipantsAdapter and filled from the view
 * model's participants LiveData. All loading goes through retrieveFollowing, which runs
 * GetFollowingContinuation in the view model's scope. It starts when the view is created, on pull
 * to refresh and whenever the view model's refreshing flag turns true. Swipes reach onItemMoved
 * through SwipeDragCallback, which hands the participant to the activity view model's
 * toggleFollow. Button clicks arrive as view-model flags and navigate to the find and scan
 * screens.
 */
package nu.veldezo.event_core.feature.following

import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ListRefreshBinding
import app.extensions.observeBoolean
import app.following.FollowingClickHandler
import app.following.FollowingScrollIndexSetter
import app.following.FollowingViewModel
import app.following.GetFollowingContinuation
import app.listeners.SwipeDragCallback
import app.participants2.ParticipantsAdapter
import app.theme.EventColors
import kotlinx.coroutines.launch
import nl.meetmijntijd.greatrun.R
import nu.veldezo.event_core.data.model.Participant
import ui.binding.BaseFragment

/**
 * The followed participants: pull to refresh, tap to open, swipe to unfollow
 * (after confirmation), and buttons to add one (find participants) or scan a participant's QR code.
 */
class FollowingFragment :
    BaseFragment<FollowingViewModel, ListRefreshBinding>(R.layout.fragment_following, FollowingViewModel::class),
    SwipeDragCallback.ItemMoveListener {

    /** Swipes unfollow; the linked participant (own row) stays put. */
    val itemTouchHelper = SwipeDragCallback(
        0,
        ItemTouchHelper.START or ItemTouchHelper.END,
        this
    )

    /**
     * Created for each view in onViewCreated and nulled in onDestroyView; the observers and the
     * swipe callback reach it through ?., so they do nothing once it is gone.
     */
    var adapter: ParticipantsAdapter? = null

    /** The nav controller in the call form the click handler uses. */
    fun navController() = navController

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Across all events (no event selected) the rows show each participant's event.
        adapter = ParticipantsAdapter(
            useGlobalLayout = EventColors.currentEvent == null,
            onParticipantClick = FollowingClickHandler(this)
        )
        binding.list.adapter = adapter
        ItemTouchHelper(itemTouchHelper).attachToRecyclerView(binding.list)

        binding.refresh.run {
            // Uses the current event's colorPrimary string when an event is selected, and
            // otherwise the app's colorPrimary resource.
            setColorSchemeColors(
                EventColors.currentEvent?.colorPrimary?.let { Color.parseColor(it) }
                    ?: ContextCompat.getColor(EventColors.context, R.color.colorPrimary)
            )
            setOnRefreshListener { retrieveFollowing() }
        }

        // A null list is shown as empty, which hides the list container and shows the add and scan
        // cards.
        viewModel.participants.observe(viewLifecycleOwner) { participants ->
            adapter?.setParticipants(participants.orEmpty(), scrollIndexSetter = FollowingScrollIndexSetter(this))
            // The empty state offers adding or scanning a participant.
            binding.buttonCards.root.isVisible = participants.isNullOrEmpty()
            binding.container.isVisible = !participants.isNullOrEmpty()
        }
        // A null loading value counts as not refreshing.
        viewModel.loading.observe(viewLifecycleOwner) { binding.refresh.isRefreshing = it == true }
        viewModel.refreshing.observeBoolean(viewLifecycleOwner) { if (it) retrieveFollowing() }
        viewModel.addClicked.observeBoolean(viewLifecycleOwner) {
            if (it) navController.navigate(R.id.findParticipantsFragment)
        }
        viewModel.scanQrClicked.observeBoolean(viewLifecycleOwner) {
            if (it) navController.navigate(R.id.scanQrFragment)
        }

        // The list is fetched again on every view creation, not only the first one.
        retrieveFollowing()
    }

    override fun onDestroyView() {
        binding.list.adapter = null
        adapter = null
        super.onDestroyView()
    }

    private fun retrieveFollowing() {
        viewModel.viewModelScope.launch { GetFollowingContinuation(viewModel)() }
    }

    /** A swiped row: [toPosition] is its adapter position. */
    override fun onItemMoved(viewHolder: RecyclerView.ViewHolder, fromPosition: Int, toPosition: Int) {
        // Rows that are not a Participant, and positions no longer in the list, are ignored.
        val participant = adapter?.items?.getOrNull(toPosition) as? Participant ?: return
        // Cancelling the confirmation puts the row back.
        activityViewModel.toggleFollow(requireContext(), participant) { adapter?.notifyItemChanged(toPosition) }
    }
}
