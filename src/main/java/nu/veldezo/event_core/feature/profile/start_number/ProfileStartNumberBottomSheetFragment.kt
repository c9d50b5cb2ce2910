/*
 * Shows the start-number bottom sheet. It opens fully expanded, logs a view event, loads a shake
 * animation and starts with the content shown and the loader hidden. The binding and view model
 * are also exposed as public members through binding6V and getScreenViewModel. One profile
 * observer and seven start-number observers, indexed 0 to 6, are registered against the view
 * lifecycle.
 */
package nu.veldezo.event_core.feature.profile.start_number

import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import app.analytics.AnalyticsEvent
import androidx.navigation.fragment.navArgs
import ui.binding.BaseBottomSheetFragment
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import app.databinding.EventCardBinding6 as StartNumberSheetBinding
import app.extensions.observeBoolean
import app.extensions.observe as observeEvent
import nl.meetmijntijd.greatrun.R
import app.profile.startnumber.ProfileObserver
import app.profile.startnumber.ProfileStartNumberViewModel
import app.profile.startnumber.StartNumberArgs
import app.profile.startnumber.StartNumberObserver

class ProfileStartNumberBottomSheetFragment :
    BaseBottomSheetFragment<ProfileStartNumberViewModel, StartNumberSheetBinding>(
        R.layout.fragment_profile_start_number_bottom_sheet,
        ProfileStartNumberViewModel::class
    ) {

    companion object {
        const val defaultStyle = 0
        const val defaultIndex = 0

        /**
         * Inside this extension a member property wins over an extension, so this.binding reads
         * the base class's binding rather than calling itself.
         */
        val ProfileStartNumberBottomSheetFragment.binding: StartNumberSheetBinding
            get() = this.binding
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The cast requires a BottomSheetDialog. Expanding it and skipping the collapsed state
        // makes the sheet open at full height.
        return (super.onCreateDialog(savedInstanceState) as BottomSheetDialog).apply {
            behavior.apply {
                skipCollapsed = true
                state = BottomSheetBehavior.STATE_EXPANDED
            }
        }
    }

    /**
     * Read lazily from the fragment's arguments on first access; that access throws if the
     * fragment has no arguments.
     */
    val navArgs: StartNumberArgs by navArgs()

    /**
     * Assigned in onViewCreated; reading it any earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var shakeAnimation: Animation

    /** The binding under the name the sheet's observers read it by. */
    @JvmField
    var binding6V: StartNumberSheetBinding? = null

    /** The sheet's view model, as its observers ask for it. */
    fun getScreenViewModel() = viewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Set first in this method, so binding6V is non-null before any observer below is
        // registered.
        binding6V = binding
        viewModel.analytics.sender.send(AnalyticsEvent("connect_start_number_view", AnalyticsEvent.General()))

        // Each of these three calls keeps one layout's transition animations from spreading to its
        // parent views, and each call needs that layout to have a LayoutTransition set.
        binding.container.layoutTransition.setAnimateParentHierarchy(false)
        binding.content.layoutTransition.setAnimateParentHierarchy(false)
        binding.progressDonut.contentLayout.layoutTransition.setAnimateParentHierarchy(false)

        shakeAnimation = AnimationUtils.loadAnimation(requireContext(), R.anim.shake)

        // Starts with the content showing and the loader hidden.
        binding.apply {
            loader.visibility = View.GONE
            content.visibility = View.VISIBLE
        }

        activityViewModel.apply {
            profile.observe(
                viewLifecycleOwner,
                ProfileObserver(this@ProfileStartNumberBottomSheetFragment)
            )
        }

        viewModel.apply {
            // Indexes do not follow registration order: 6 is registered first and 0 (loading)
            // last, while each index stays paired with the stream shown beside it.
            unlinkConfirmVisibleLive.observeEvent(
                viewLifecycleOwner,
                StartNumberObserver(this@ProfileStartNumberBottomSheetFragment, 6)
            )

            startNumberInputLive.observe(
                viewLifecycleOwner,
                StartNumberObserver(this@ProfileStartNumberBottomSheetFragment, 1)
            )

            navigationStateLive.observe(
                viewLifecycleOwner,
                StartNumberObserver(this@ProfileStartNumberBottomSheetFragment, 2)
            )

            linkedStateLive.observe(
                viewLifecycleOwner,
                StartNumberObserver(this@ProfileStartNumberBottomSheetFragment, 3)
            )

            unlinkVisibleLive.observeBoolean(
                viewLifecycleOwner,
                StartNumberObserver(this@ProfileStartNumberBottomSheetFragment, 4)
            )

            unlinkTriggerLive.observeBoolean(
                viewLifecycleOwner,
                StartNumberObserver(this@ProfileStartNumberBottomSheetFragment, 5)
            )

            loadingLive.observeBoolean(
                viewLifecycleOwner,
                StartNumberObserver(this@ProfileStartNumberBottomSheetFragment, 0)
            )
        }
    }
}
