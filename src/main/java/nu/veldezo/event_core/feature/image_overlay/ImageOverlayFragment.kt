/*
 * Shows an introduction overlay for the current event, filling an image, title and subtitle from
 * either the timeline welcome fields or the live tracking fields, depending on the type passed in
 * the navigation arguments. Tapping the action button sets the view model's value to true, and the
 * observer registered on that value pops the back stack, which closes the overlay.
 */
package nu.veldezo.event_core.feature.image_overlay

import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.navArgs
import ui.binding.BaseFragment
import coil.load
import app.databinding.ProgressButtonBinding
import app.extensions.observeBoolean
import nl.meetmijntijd.greatrun.R
import nu.veldezo.event_core.loadingDrawable as placeholder
import overlay.ImageOverlayFragmentArgs
import app.ui.state.LoadingStateViewModel
import app.theme.EventColors

class ImageOverlayFragment : BaseFragment<LoadingStateViewModel, ProgressButtonBinding>(
    R.layout.fragment_image_overlay,
    LoadingStateViewModel::class
) {

    /**
     * Supplies the overlay type that decides which event fields fill the screen.
     */
    private val navArgs: ImageOverlayFragmentArgs by navArgs()

    /**
     * Loads the URL into the icon view with Coil, showing the context's loading drawable as a
     * placeholder while the request runs.
     */
    fun loadOverlayImage(imageUrl: String?) {
        binding.iconView.load(imageUrl) {
            placeholder(requireContext().placeholder())
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The event's own colour wins; otherwise the app's primary colour is used
        binding.loadingIndicator.setIndicatorColor(
            EventColors.currentEvent?.colorPrimary?.let { Color.parseColor(it) }
                ?: ContextCompat.getColor(EventColors.context, R.color.colorPrimary)
        )

        // Null when no event is set; every field read below then gives null, which leaves the text
        // views empty.
        val event = EventColors.currentEvent

        binding.apply {
            // Any type other than TIMELINE or TRACKING fills nothing, so the views keep the
            // content the layout gives them.
            when (navArgs.type) {
                ImageOverlayType.TIMELINE -> {
                    loadOverlayImage(event?.timelineWelcomeImageUrl)
                    subtitleText.text = event?.timelineWelcomeTitle
                    titleText.text = event?.timelineWelcomeText
                }
                ImageOverlayType.TRACKING -> {
                    loadOverlayImage(event?.trackingImageUrl)
                    subtitleText.text = event?.liveTrackingTitle
                    titleText.text = event?.liveTrackingText
                }
                else -> {
                }
            }
        }

        viewModel.value.observeBoolean(viewLifecycleOwner) {
            navController.popBackStack()
        }
        // The button closes the introduction.
        binding.actionButton.setOnClickListener { viewModel._value.value = true }
    }
}
