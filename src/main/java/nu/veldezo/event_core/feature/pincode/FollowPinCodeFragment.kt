/*
 * Drives the follow pin code screen, backed by an EventState view model. onCreate runs once per
 * fragment instance. It listens for a scanned QR result that opens a participant detail sheet, and
 * it seeds the view model with the participant id from the navigation arguments. onViewCreated
 * loads the shake animation, colours the progress indicator, and observes loading, error, shake,
 * acceptance, finish and navigation streams for the life of the view.
 */
package nu.veldezo.event_core.feature.pincode

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.navArgs
import ui.binding.BaseFragment
import app.theme.EventColors as EventConfig
import app.databinding.ActionButtonBinding
import app.extensions.observeBoolean
import app.extensions.observe as observeEvent
import androidx.fragment.app.setFragmentResultListener
import app.navigation.actions.ActionGlobalParticipantDetailSheet
import nl.meetmijntijd.greatrun.R
import nu.veldezo.event_core.navigate as dispatch
import event.EventState
import pincode.PinCodeArguments
import pincode.PinCodeStateObserver
import pincode.ShakeObserver

class FollowPinCodeFragment : BaseFragment<EventState, ActionButtonBinding>(
    R.layout.fragment_follow_pin_code,
    EventState::class
) {
    /**
     * This is read lazily from the fragment arguments on first access, which here happens in
     * onCreate.
     */
    val navArgs: PinCodeArguments by navArgs()

    /**
     * This is set again in each onViewCreated, and reading it before the first one throws
     * UninitializedPropertyAccessException.
     */
    lateinit var shakeAnimation: Animation

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A scanned QR code hands back the participant to open
        setFragmentResultListener("request_scanned_qr") { _, bundle ->
            bundle.getLong("extra_participant_id", -1).takeIf { it != -1L }?.let {
                // A bundle without the id gives the default -1, which takeIf turns into null, so
                // nothing opens. An id of 42 opens the detail sheet for participant 42.
                dispatch(navController, ActionGlobalParticipantDetailSheet(participantId = it))
            }
        }

        // The participant id from the navigation arguments is fed to the view model once per
        // fragment instance, not once per view.
        viewModel.participantIdInput.value = navArgs.participantId
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        this.shakeAnimation = AnimationUtils.loadAnimation(requireContext(), R.anim.shake)

        // Event's own color if it has one, otherwise the app's primary color
        binding.circularProgress.setIndicatorColor(
            EventConfig.currentEvent?.colorPrimary?.let { Color.parseColor(it) }
                ?: ContextCompat.getColor(EventConfig.context, R.color.colorPrimary)
        )

        viewModel.isLoading.observeBoolean(viewLifecycleOwner, observer = PinCodeStateObserver(this, 0))
        viewModel.isError.observeBoolean(viewLifecycleOwner, observer = PinCodeStateObserver(this, 1))
        viewModel.shakeEvent.observe(viewLifecycleOwner, ShakeObserver(this))
        viewModel.pinAccepted.observeEvent(viewLifecycleOwner, PinCodeStateObserver(this, 2))
        viewModel.finishEvent.observe(viewLifecycleOwner, PinCodeStateObserver(this, 3))
        viewModel.navigateToEvent.observeEvent(viewLifecycleOwner, PinCodeStateObserver(this, 4))
    }

    companion object {

        const val DEFAULT_POSITION = 0

    }

}
