package nu.veldezo.event_core.feature.settings.editprofile.startnumber

import android.os.Bundle
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import ui.binding.BaseFragment
import databinding.FragmentSettingsEditProfileStartNumberBinding
import app.extensions.observeBoolean
import app.extensions.observe as observeEvent
import nl.meetmijntijd.greatrun.R
import app.profile.startnumber.ProfileStartNumberViewModel

/**
 * Shows the start number input and unlink view for the current profile, driven by
 * ProfileStartNumberViewModel.
 */
internal class SettingsEditProfileStartNumberFragment :
    BaseFragment<ProfileStartNumberViewModel, FragmentSettingsEditProfileStartNumberBinding>(R.layout.fragment_settings_edit_profile_start_number, ProfileStartNumberViewModel::class) {
    private lateinit var shakeAnimation: Animation

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Loaded once per view so every rejected input reuses the same animation instance.
        shakeAnimation = AnimationUtils.loadAnimation(requireContext(), R.anim.shake)

        viewModel.progressVisibleLive.observeBoolean(viewLifecycleOwner) { visible ->
            dataBinding.fragmentProgress.root.isInvisible = !visible
        }

        // The subtitle follows the profile, so it refreshes whenever profileLive emits a new one.
        actionViewModel.profileLive.observe(viewLifecycleOwner) { profile ->
            dataBinding.toolbar.subLabel = requireContext().getString(R.string.profile_settings_start_number_for, profile.fullName)
        }

        viewModel.unlinkConfirmVisibleLive.observeEvent(viewLifecycleOwner) { visible ->
            dataBinding.fragmentUnlinkConfirm.root.isVisible = visible
        }

        viewModel.startNumberInputLive.observe(viewLifecycleOwner) { value ->
            dataBinding.fragmentStartNumberLink.inputField.edit.apply {
                // A null value means the input was rejected: the field is cleared and the panel
                // shakes instead of showing text.
                if (value == null) {
                    text = null
                    dataBinding.fragmentStartNumberLink.root.startAnimation(shakeAnimation)
                } else {
                    setText(value)
                }
            }
        }

        viewModel.navigationStateLive.observe(viewLifecycleOwner) { state ->
            findNavController().navigate(state.destination)
        }

        viewModel.unlinkVisibleLive.observeBoolean(viewLifecycleOwner) { visible ->
            dataBinding.fragmentStartNumberUnlink.root.isVisible = visible
        }

        viewModel.loadingLive.observeBoolean(viewLifecycleOwner) { loading ->
            dataBinding.fragmentStartNumberUnlink.buttonUnlink.isEnabled = !loading
            // The privacy button is hidden rather than disabled while loading, so it cannot be
            // reached mid-request.
            dataBinding.fragmentStartNumberUnlink.buttonPrivacy.isVisible = !loading
        }
    }

    companion object {
        const val DEFAULT_POSITION = 0
    }
}
