/*
 * Shows a profile screen whose views are bound by ProfileObserver each time the shared
 * ProfileViewModel emits a profile, plus a timeline of list updates. ProfileObserver registers
 * this fragment as the app bar's offset listener, which gates pull-to-refresh, and onDestroyView
 * unregisters it.
 */
package profile

import app.analytics.AnalyticsEvent
import android.os.Bundle
import android.view.View
import app.analytics.AnalyticsEvent as m0_2
import ui.binding.BaseFragment
import com.google.android.material.appbar.AppBarLayout
import app.databinding.EventDetailBinding8 as FragmentProfileEventBinding
import app.event.nav.EventNavigator
import nl.meetmijntijd.greatrun.R
import nu.veldezo.event_core.data.model.ListUpdate
import nu.veldezo.event_core.navigate as navigateToAction
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.timeline.UpdatesAdapter as TimelineAdapter

class EventProfileFragment : BaseFragment<ProfileViewModel, FragmentProfileEventBinding>(R.layout.fragment_profile_event, ProfileViewModel::class), AppBarLayout.OnOffsetChangedListener {
    override val viewModel: ProfileViewModel by viewModel(owner = { ViewModelOwner.from(requireParentFragment(), requireParentFragment()) })

    override fun onDestroyView() {
        binding.appBar.removeOnOffsetChangedListener(this)
        super.onDestroyView()
    }

    override fun onOffsetChanged(
        appBarLayout: AppBarLayout?,
        verticalOffset: Int
    ) {
        // AppBarLayout reports 0 when fully expanded and negative values while collapsing, so
        // refresh works only with the bar fully open; for example, -40 disables it.
        binding.refreshLayout.isEnabled = verticalOffset >= 0
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewModel.profile.observe(viewLifecycleOwner, ProfileObserver(this))

        viewModel.listUpdates.observe(viewLifecycleOwner) {
            // Replaces the whole list and redraws every row; ProfileObserver posts an empty list
            // unless the race is running or finished.
            updatesAdapter.items.clear()
            updatesAdapter.items.addAll(it)
            updatesAdapter.notifyDataSetChanged()
        }
    }

    /**
     * The first callback logs profile_click_activity and follows the participant's navigation
     * action only for finished or started updates. The second opens the participant by participant
     * id and race id.
     */
    val updatesAdapter = TimelineAdapter(
        { item ->
            viewModel.analytics.sender.send(m0_2("profile_click_activity", AnalyticsEvent.General()))

            when (item) {
                is ListUpdate.ParticipantFinished ->
                    navigateToAction(navController, item.participant.navigationAction)
                is ListUpdate.ParticipantStarted ->
                    navigateToAction(navController, item.participant.navigationAction)
            }
        },
        { started ->
            val participant = started.participant
            EventNavigator.navigateTo(participant.participantId, participant.raceId, navController)
        },
        null,
        null
    )
}
