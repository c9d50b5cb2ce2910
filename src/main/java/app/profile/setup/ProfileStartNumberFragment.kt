package app.profile.setup

import android.os.Bundle
import android.view.View
import ui.binding.BaseFragment
import app.databinding.ButtonPairBinding as FragmentProfileSetupStartNumberBinding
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
    @JvmField val setupViewModel = lazyViewModel(ProfileSetupViewModel::class, R.id.profileSetup)

    lateinit var animation: android.view.animation.Animation

    /** The page's binding, as the page's observers read it. */
    lateinit var dataBinding: FragmentProfileSetupStartNumberBinding

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        dataBinding = binding
        // As on the start-number sheet: the number's layout transitions animate only that layout, not the pager around it.
        dataBinding.startNumberLayout.contentLayout.layoutTransition.setAnimateParentHierarchy(false)
        // Setup animation
        animation = android.view.animation.AnimationUtils
            .loadAnimation(requireContext(), R.anim.shake)
        
        // Uses the page number from arguments (the pager adapter's position + 1).
        dataBinding.title.text = String.format("%d. %s", pageNumber, getString(R.string.profile_setup_start_number_title))

        viewModel.unlinkConfirmVisibleLive.observeMirror(viewLifecycleOwner, StartNumberObserver(this, 0))

        // Observe start number input
        viewModel.startNumberInputLive.observe(viewLifecycleOwner, StartNumberObserver(this, 1))

        // Observe navigation state
        viewModel.navigationStateLive.observe(viewLifecycleOwner, StartNumberObserver(this, 2))

        // Observe link state
        viewModel.linkedStateLive.observe(viewLifecycleOwner, StartNumberObserver(this, 3))

        // Observe unlink button visibility
        viewModel.unlinkVisibleLive.observeBoolean(viewLifecycleOwner, StartNumberObserver(this, 4))

        // Observe unlink trigger
        viewModel.unlinkTriggerLive.observeBoolean(viewLifecycleOwner, StartNumberObserver(this, 5))

        viewModel.savingLive.observeBoolean(viewLifecycleOwner, StartNumberObserver(this, 6))
    }

    val pageNumber by lazy {
        // The pager adapter hands each page its number; -1 without arguments.
        arguments?.getInt("extra_page_number") ?: -1
    }
}
