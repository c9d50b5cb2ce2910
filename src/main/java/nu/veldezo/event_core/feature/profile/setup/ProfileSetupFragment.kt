/*
 * Runs the profile setup flow in a ViewPager2 whose pages change only from code, with a matching
 * page indicator. Each page selection is passed to the view model through setPageNumber. Five
 * observers, indexed 0 to 4, react to streams from this view model and the activity's. Back
 * presses are consumed without action, so system back cannot leave the flow.
 */
package nu.veldezo.event_core.feature.profile.setup

import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.core.graphics.toColorInt
import androidx.viewpager2.widget.ViewPager2
import ui.binding.BaseFragment
import app.databinding.ViewPagerBinding
import app.extensions.observeBoolean
import app.extensions.observe as observeEvent
import app.extensions.observeOnce
import nl.meetmijntijd.greatrun.R
import app.profile.setup.ProfileSetupObserver
import app.profile.setup.ProfileSetupViewModel
import app.theme.EventColors
import app.util.lazyViewModel

class ProfileSetupFragment :
    BaseFragment<ProfileSetupViewModel, ViewPagerBinding>(
        R.layout.fragment_profile_setup,
        ProfileSetupViewModel::class
    ) {

    companion object {
        const val defaultIndex = 0
    }

    /**
     * Replaces the base class's view model with one obtained lazily through lazyViewModel with
     * R.id.profileSetup.
     */
    override val viewModel: ProfileSetupViewModel
        by lazyViewModel(ProfileSetupViewModel::class, R.id.profileSetup)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Because it is tied to this fragment's lifecycle, the callback is active only while the
        // fragment is at least started, and it is removed when the fragment is destroyed.
        activity?.onBackPressedDispatcher?.addCallback(this, BackPressedCallback())
    }

    private val pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            viewModel.setPageNumber(position)
        }
    }

    override fun onDestroyView() {
        // The callback is a fragment field that outlives each view, so it is detached here, before
        // super.onDestroyView(), to keep a discarded pager from holding it.
        binding.viewPager.unregisterOnPageChangeCallback(pageChangeCallback)
        super.onDestroyView()
    }

    /** The screen's binding, as its observers read it. */
    lateinit var dataBinding: ViewPagerBinding

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        dataBinding = binding
        binding.viewPager.apply {
            // With swiping off, the page changes only when code sets it. offscreenPageLimit 3
            // keeps up to three pages alive on each side of the current one.
            isUserInputEnabled = false
            offscreenPageLimit = 3

            registerOnPageChangeCallback(pageChangeCallback)
        }

        binding.pageIndicator.apply {
            selectedColor = EventColors.currentEvent?.colorPrimary?.toColorInt()
                ?: ContextCompat.getColor(
                    EventColors.context,
                    R.color.colorPrimary
                )
            unselectedColor = ContextCompat.getColor(
                requireContext(),
                R.color.color_on_background_40
            )

            // Reads the adapter's item count at this moment; if no adapter is set yet, the
            // indicator gets 0 dots.
            count = binding.viewPager.adapter?.itemCount ?: 0
        }

        viewModel.apply {
            proceedEnabled.observeBoolean(
                viewLifecycleOwner,
                ProfileSetupObserver(this@ProfileSetupFragment, 0)
            )

            pageLoading.observeBoolean(
                viewLifecycleOwner,
                ProfileSetupObserver(this@ProfileSetupFragment, 1)
            )
        }

        activityViewModel.apply {
            profile.observeOnce(
                viewLifecycleOwner,
                ProfileSetupObserver(this@ProfileSetupFragment, 2)
            )
        }

        viewModel.apply {
            navigationEvent.observe(
                viewLifecycleOwner,
                ProfileSetupObserver(this@ProfileSetupFragment, 3)
            )

            finishedEvent.observeEvent(
                viewLifecycleOwner,
                ProfileSetupObserver(this@ProfileSetupFragment, 4)
            )
        }
    }

    class BackPressedCallback : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            // Back presses are consumed and ignored
        }
    }
}
