package nu.veldezo.event_core.feature.settings.editprofile.startnumber

import android.os.Bundle
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import ui.binding.BaseFragment
import app.databinding.EventButtonsBinding as FragmentSettingsEditProfileStartNumberBinding
import app.extensions.observeBoolean
import app.extensions.observe as observeEvent
import nl.meetmijntijd.greatrun.R
import app.profile.startnumber.ProfileStartNumberViewModel
import app.settings.startnumber.StartNumberObserver

/**
 * Shows the start number input and unlink view for the current profile, driven by
 * ProfileStartNumberViewModel.
 */
internal class SettingsEditProfileStartNumberFragment :
    BaseFragment<ProfileStartNumberViewModel, FragmentSettingsEditProfileStartNumberBinding>(R.layout.fragment_settings_edit_profile_start_number, ProfileStartNumberViewModel::class) {
    private lateinit var shakeAnimation: Animation

    /** The binding, the shake and the activity's view model under the names the observers use. */
    lateinit var dataBinding: FragmentSettingsEditProfileStartNumberBinding
    val animation: Animation get() = shakeAnimation
    val sharedViewModel get() = mainViewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        dataBinding = binding
        // Loaded once per view so every rejected input reuses the same animation instance.
        shakeAnimation = AnimationUtils.loadAnimation(requireContext(), R.anim.shake)

        // The profile's saved number sets the state shown first.
        mainViewModel.profile.observe(viewLifecycleOwner) { profile ->
            // The input starts from the saved number until one is typed.
            profile.eventSettings?.startNumber?.let { if (viewModel.startNumberInput.value == null) viewModel.startNumberInput.value = it }
            viewModel.updateNavigationState(profile)
        }

        // The numbers given to StartNumberObserver choose how each stream is handled: 2 the typed
        // number, 3 the link state, 4 submits the number, 5 asks to confirm the unlink.
        viewModel.unlinkConfirmVisibleLive.observeEvent(viewLifecycleOwner, StartNumberObserver(this, 5))
        viewModel.startNumberInputLive.observe(viewLifecycleOwner, StartNumberObserver(this, 2))
        viewModel.navigationStateLive.observe(viewLifecycleOwner, StartNumberObserver(this, 3))
        viewModel.unlinkVisibleLive.observeBoolean(viewLifecycleOwner, StartNumberObserver(this, 4))
    }

    companion object {
        const val DEFAULT_POSITION = 0
    }
}
