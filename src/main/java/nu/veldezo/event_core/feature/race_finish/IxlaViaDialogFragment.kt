/*
 * Race finish dialog for one participant. onViewCreated logs an analytics event, posts a
 * RaceFinishRunnable on the frame container, and observes the loading, error and participant
 * streams. onActivityCreated then copies the participantId navigation argument into the view
 * model, so the observers are already attached when the id arrives.
 */
package nu.veldezo.event_core.feature.race_finish

import android.os.Bundle
import android.view.View
import app.analytics.AnalyticsEvent
import androidx.navigation.fragment.navArgs
import ui.binding.BindingDialog as DialogHost
import app.databinding.EventOverviewBinding
import app.extensions.observeBoolean
import nl.meetmijntijd.greatrun.R
import app.ixlavia.ParticipantObserver
import app.ixlavia.IxlaViaDialogFragmentArgs
import app.ixlavia.IxlaViaObserver
import app.ixlavia.IxlaViaViewModel
import runnables.RaceFinishRunnable

class IxlaViaDialogFragment :
    DialogHost<IxlaViaViewModel, EventOverviewBinding>(R.layout.fragment_race_finish_dialog, IxlaViaViewModel::class) {

    /**
     * Generated navigation arguments, read lazily on first access.
     */
    val args: IxlaViaDialogFragmentArgs by navArgs()

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Store navigation args as view model state
        viewModel.mutableParticipantId.value = args.participantId
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewModel.analytics.sender.send(AnalyticsEvent("race_finish_view", AnalyticsEvent.General()))

        // Posting queues the runnable on the container's message queue, so it runs on the main
        // thread after onViewCreated returns, not during it.
        dataBinding.frameContainer.post(RaceFinishRunnable(this))

        // The integer picks which state each IxlaViaObserver handles: 0 loading, 1 error.
        viewModel.loading.observeBoolean(viewLifecycleOwner, IxlaViaObserver(this, 0))
        viewModel.error.observeBoolean(viewLifecycleOwner, IxlaViaObserver(this, 1))
        viewModel.participant.observe(viewLifecycleOwner, ParticipantObserver(this))
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
