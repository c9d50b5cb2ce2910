package nu.veldezo.event_core.feature.settings.pincode

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import ui.binding.BaseFragment
import app.databinding.ProgressCardBinding as FragmentSettingsPinCodeBinding
import app.extensions.observeBoolean
import app.extensions.observe as observeEvent
import nl.meetmijntijd.greatrun.R
import app.ui.pincode.SettingsPinCodeViewModel
import app.ui.pincode.PinCodeObserver
import app.ui.pincode.ProfileObserver
import app.theme.EventColors

/**
 * Lets the user set a PIN for the current profile using the shared keyboard layout.
 */
internal class SettingsPinCodeFragment :
    BaseFragment<SettingsPinCodeViewModel, FragmentSettingsPinCodeBinding>(R.layout.fragment_settings_pin_code, SettingsPinCodeViewModel::class) {
    private lateinit var shakeAnimation: Animation

    /** The binding, the shake and the PIN entry's view model under the names the observers use. */
    val dataBinding: FragmentSettingsPinCodeBinding get() = binding
    val animation: Animation get() = shakeAnimation
    val parentViewModel: SettingsPinCodeViewModel get() = viewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        shakeAnimation = AnimationUtils.loadAnimation(requireContext(), R.anim.shake)
        // Event colour when an event with a colour is set, otherwise the app's primary colour
        dataBinding.progressIndicator.setIndicatorColor(EventColors.currentEvent?.colorPrimary?.let { Color.parseColor(it) } ?: ContextCompat.getColor(EventColors.context, R.color.colorPrimary))

        // QR scanning is hidden here because this screen only accepts a typed PIN.
        dataBinding.keyboard.buttonScanQr.visibility = View.GONE

        viewModel.loadingLive.observeBoolean(viewLifecycleOwner) { loading ->
            binding.progressCard.isVisible = loading
        }

        viewModel.profile.observe(viewLifecycleOwner, ProfileObserver(this))

        viewModel.statusMessage.observe(viewLifecycleOwner, PinCodeObserver(this, 1))

        // Each typed digit fills a dot of the indicator and four digits are handled as one entry;
        // a confirmation that does not match shakes the indicator.
        viewModel.input.observe(viewLifecycleOwner, PinCodeObserver(this, 3))
        viewModel.hasErrorLiveData.observe(viewLifecycleOwner, PinCodeObserver(this, 2))

        viewModel.closeEvent.observe(viewLifecycleOwner) {
            findNavController().navigateUp()
        }

        // A successful update reuses the shake animation on the status line as confirmation, after
        // its text changes.
        viewModel.pinUpdated.observeEvent(viewLifecycleOwner) {
            binding.pinTitle.apply {
                setText(R.string.pincode_linked_header)
                startAnimation(shakeAnimation)
            }
        }
    }

    companion object {
        /**
         * Private alias for dataBinding so the observers above can use the shorter name.
         */
        private val SettingsPinCodeFragment.binding: FragmentSettingsPinCodeBinding
            get() = dataBinding

        const val DEFAULT_POSITION = 0
    }
}
