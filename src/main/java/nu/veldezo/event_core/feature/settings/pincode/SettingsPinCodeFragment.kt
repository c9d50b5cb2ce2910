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
import databinding.FragmentSettingsPinCodeBinding
import app.extensions.observeBoolean
import app.extensions.observe as observeEvent
import nl.meetmijntijd.greatrun.R
import app.ui.pincode.SettingsPinCodeViewModel
import app.theme.EventColors

/**
 * Lets the user set a PIN for the current profile using the shared keyboard layout.
 */
internal class SettingsPinCodeFragment :
    BaseFragment<SettingsPinCodeViewModel, FragmentSettingsPinCodeBinding>(R.layout.fragment_settings_pin_code, SettingsPinCodeViewModel::class) {
    private lateinit var shakeAnimation: Animation

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        shakeAnimation = AnimationUtils.loadAnimation(requireContext(), R.anim.shake)
        // Event colour when an event with a colour is set, otherwise the app's primary colour
        dataBinding.progressIndicator.setIndicatorColor(EventColors.currentEvent?.colorPrimary?.let { Color.parseColor(it) } ?: ContextCompat.getColor(EventColors.context, R.color.colorPrimary))

        // QR scanning is hidden here because this screen only accepts a typed PIN.
        dataBinding.keyboard.buttonScanQr.visibility = View.GONE

        viewModel.loadingLive.observeBoolean(viewLifecycleOwner) { loading ->
            binding.progressCard.isVisible = loading
        }

        actionViewModel.profileLive.observe(viewLifecycleOwner) { profile ->
            binding.keyboard.usernameText = profile.fullName
        }

        viewModel.statusMessage.observe(viewLifecycleOwner) {
            binding.keyboard.inputField.status = it
        }

        // A null PIN is the rejection signal: the validation card shakes and the field is cleared
        // in the same step.
        viewModel.pinCodeLive.observeEvent(viewLifecycleOwner) {
            binding.keyboard.editPassword.apply {
                setText(
                    if (it == null) {
                        binding.validationCard.startAnimation(shakeAnimation)
                        null
                    } else {
                        it
                    }
                )
            }
        }

        viewModel.closeEvent.observe(viewLifecycleOwner) {
            findNavController().navigateUp()
        }

        // A successful update reuses the shake animation on the button as confirmation, after its
        // label changes.
        viewModel.pinUpdated.observeEvent(viewLifecycleOwner) {
            binding.button.apply {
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
