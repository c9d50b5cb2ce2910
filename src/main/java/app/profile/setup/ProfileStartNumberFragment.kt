package app.profile.setup

import android.os.Bundle
import android.view.View
import ui.binding.BaseFragment
import app.databinding.FragmentProfileSetupStartNumberBinding
import app.extensions.observeBoolean
import app.extensions.observeBoolean as observeMirror
import app.profile.startnumber.ProfileStartNumberViewModel
import app.util.lazyViewModel
import nl.meetmijntijd.greatrun.R

class ProfileStartNumberFragment : BaseFragment<ProfileStartNumberViewModel, FragmentProfileSetupStartNumberBinding>(
    R.layout.fragment_profile_setup_start_number, ProfileStartNumberViewModel::class
) {

    /**
     * Shared with the other setup pages through the profileSetup navigation graph scope.
     */
    private val profileViewModel by lazyViewModel(ProfileSetupViewModel::class, R.id.profileSetup)

    private lateinit var shakeAnimation: android.view.animation.Animation

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Setup animation
        shakeAnimation = android.view.animation.AnimationUtils
            .loadAnimation(requireContext(), R.anim.shake)
        
        // Uses the page number from arguments, so a missing argument shows "-1." as the prefix.
        dataBinding.title.text = String.format("%d. %s", pageNumber, getString(R.string.profile_setup_start_number_title))

        viewModel.unlinkConfirmVisibleLive.observeMirror(viewLifecycleOwner) {
        }

        // Observe start number input
        viewModel.startNumberInputLive.observe(viewLifecycleOwner) {
        }

        // Observe navigation state
        viewModel.navigationStateLive.observe(viewLifecycleOwner) {
        }

        // Observe link state
        viewModel.linkedStateLive.observe(viewLifecycleOwner) {
        }

        // Observe unlink button visibility
        viewModel.unlinkVisibleLive.observeBoolean(viewLifecycleOwner) {
        }

        // Observe unlink trigger
        viewModel.unlinkTriggerLive.observeBoolean(viewLifecycleOwner) {
        }

        viewModel.savingLive.observeBoolean(viewLifecycleOwner) {
        }
    }

    val pageNumber by lazy {
        // -1 when the fragment was created without arguments, as the pager adapter does.
        arguments?.getInt("extra_page_number") ?: -1
    }
}
