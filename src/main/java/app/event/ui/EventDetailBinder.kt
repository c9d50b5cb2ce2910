/*
 * Observes event data and fills the event detail sheet's views from it: images, favourite star,
 * title, date, location, description, flag, link buttons, sport chips, a footer that depends on
 * race state, and the footer button. Each value is cast to Event and the fragment's binding is
 * cast to the overview binding, so the observer may only run while that binding exists. Clicks go
 * to EventClickListener with a different integer per button. The description's collapsing is left
 * to ReadMoreLayoutListener, and the chip flow's relayout to a posted SportChipsLayoutCoroutine.
 */
package app.event.ui

import android.view.View
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import app.databinding.EventOverviewBinding2 as EventOverviewBinding
import coil.Coil
import coil.request.ImageRequest
import com.blongho.country_data.World
import dates.toEpochSeconds
import java.time.ZonedDateTime
import java.util.ArrayList
import java.util.concurrent.TimeUnit
import app.event.ui.SportChipsLayoutCoroutine as SportsFlowLayoutRunnable
import app.event.ui.EventDetailClickListener as EventClickListener
import nl.meetmijntijd.greatrun.R
import nu.veldezo.event_core.components.SportChip
import nu.veldezo.event_core.data.model.Event
import nu.veldezo.event_core.data.model.RaceState
import nu.veldezo.event_core.data.model.Sport
import nu.veldezo.event_core.toDurationParts
import nu.veldezo.event_core.feature.event_detail.EventDetailBottomSheetFragment

/**
 * T exists only to satisfy Observer; a non-null value that is not an Event makes the cast throw
 * ClassCastException.
 */
class EventDetailBinder<T>(private val fragment: EventDetailBottomSheetFragment) : Observer<T> {

    /**
     * A null value is ignored, so the views keep whatever the previous emission set.
     */
    override fun onChanged(t: T) {
        if (t != null) {
            val event = t as Event

            // binding!! throws NullPointerException when the fragment's binding is null, which
            // applies to every binding access below.
            val h0 = fragment.binding!! as EventOverviewBinding
            h0.apply {
                // Load event images
                val imageUrl = event.imageUrl
                val imageLoader = Coil.imageLoader(image.context)
                val imageRequest = ImageRequest.Builder(image.context)
                imageRequest.data(imageUrl)
                // Both images are loaded through the shared Coil image loader, and the URL is
                // handed over as the request data unchanged, even when it is null.
                ImageViewBinder.loadInto(imageRequest, image, imageLoader)

                val logoUrl = event.logoUrl
                val logoLoader = Coil.imageLoader(logo.context)
                val logoRequest = ImageRequest.Builder(logo.context)
                logoRequest.data(logoUrl)
                AppCompatImageViewBinder.loadInto(logoRequest, logo, logoLoader)

                favoriteIcon.setImageResource(if (event.isFavorite) R.drawable.ic_star else R.drawable.ic_star_line)

                title.text = event.name
                date.text = event.formatDateFrom()
                location.text = event.city

                // The bullet only separates date and location when both are shown
                bullet.isVisible =
                    event.formatDateFrom().isNotEmpty() && event.city.isNotEmpty()
            }

            // Expandable description text
            val description = event.description
            (fragment.binding!! as EventOverviewBinding).description.addOnLayoutChangeListener(ReadMoreLayoutListener(fragment))
            (fragment.binding!! as EventOverviewBinding).description.text = description ?: ""
            // A new layout listener is added on every emission; ReadMoreLayoutListener removes
            // itself after its first layout pass. A null description becomes empty text and is
            // hidden. A non-null description, even an empty one, is shown and fades to full
            // opacity over 200 ms after a 100 ms delay.
            if (description != null) {
                (fragment.binding!! as EventOverviewBinding).description.visibility = View.VISIBLE
                (fragment.binding!! as EventOverviewBinding).description.animate().alpha(1f).setDuration(200).setStartDelay(100).start()
            } else {
                (fragment.binding!! as EventOverviewBinding).description.visibility = View.GONE
            }

            h0.apply {
                flag.setImageResource(World.getFlagOf(event.country))

                // Setup event links row
                websiteButton.setOnClickListener(EventClickListener(fragment, event, 0))
                // Each link button and its divider are shown only for a non-null URL; an empty
                // string still shows them.
                websiteButton.isVisible = event.website != null
                websiteDivider.isVisible = event.website != null

                registerButton.setOnClickListener(EventClickListener(fragment, event, 1))
                registerButton.isVisible = event.registerUrl != null
                registerDivider.isVisible = event.registerUrl != null
            }

            // Sports row
            val sports = event.allSports
            // An empty list skips all chip work, leaving any earlier chips in the container, which
            // is then hidden below.
            if (sports.isNotEmpty()) {
                // Remove previously added sport chips
                val referencedIds = (fragment.binding!! as EventOverviewBinding).sportsFlow.referencedIds
                // referencedIds still hold the chips from the previous emission, so those are
                // removed first; without this step, an updated event would stack duplicate chips.
                for (id in referencedIds) {
                    val chipView = (fragment.binding!! as EventOverviewBinding).sportsContainer.findViewById<View>(id)
                    (fragment.binding!! as EventOverviewBinding).sportsContainer.removeView(chipView)
                }

                // If every sport is UNKNOWN, the flow gets an empty id array, yet the container
                // stays visible because the list itself was not empty.
                val sportChipIds = ArrayList<Int>()
                for (sport in sports) {
                    // Skip unknown sports
                    if (sport != Sport.UNKNOWN) {
                        // The flow places views only by id, so this relies on chip.id already
                        // being a real, distinct id when it is recorded.
                        val chip = SportChip(fragment.requireContext())
                        chip.setSport(sport)
                        sportChipIds.add(chip.id)
                        (fragment.binding!! as EventOverviewBinding).sportsContainer.addView(chip)
                    }
                }

                // Register the chips to the flow layout
                (fragment.binding!! as EventOverviewBinding).sportsFlow.referencedIds = sportChipIds.toIntArray()
                (fragment.binding!! as EventOverviewBinding).sportsFlow.post(SportsFlowLayoutRunnable(fragment))
            }
            (fragment.binding!! as EventOverviewBinding).sportsContainer.isVisible = sports.isNotEmpty()

            // Setup different state variants
            (fragment.binding!! as EventOverviewBinding).footerParticipantsAmount.text =
                (event.activeRunnerCount ?: 0).toString()

            // BEFORE shows a day countdown, DURING shows the participant count set just above, and
            // AFTER shows only the icon. Any other state leaves the footer as an earlier emission
            // left it.
            when (event.state) {
                RaceState.BEFORE -> {
                    (fragment.binding!! as EventOverviewBinding).footerIcon.visibility = View.GONE
                    (fragment.binding!! as EventOverviewBinding).footerParticipantsAmount.visibility = View.GONE

                    // A missing start date falls back to now, which gives a countdown of zero.
                    val dateFrom = event.dateFrom ?: ZonedDateTime.now()
                    val startSeconds = toEpochSeconds(dateFrom)
                    val now = ZonedDateTime.now()
                    // The result is clamped at zero, so a start time that has already passed never
                    // produces a negative countdown.
                    val secondsUntilStart = Math.max(0L, startSeconds - toEpochSeconds(now))

                    val footerText = (fragment.binding!! as EventOverviewBinding).footerText
                    // toDurationParts receives milliseconds, hence the ×1000. For example, a start
                    // 36 hours ahead gives 129,600 s, which becomes 129,600,000 ms; only its DAYS
                    // entry reaches the text, so hours are dropped.
                    val parts = (secondsUntilStart * 1000).toDurationParts()
                    footerText.text = fragment.getString(
                        R.string.event_detail_footer_text_before,
                        parts[TimeUnit.DAYS]
                    )
                }

                RaceState.DURING -> {
                    (fragment.binding!! as EventOverviewBinding).footerIcon.visibility = View.GONE
                    (fragment.binding!! as EventOverviewBinding).footerParticipantsAmount.visibility = View.VISIBLE
                    (fragment.binding!! as EventOverviewBinding).footerText.setText(R.string.event_detail_footer_text_during)
                }

                RaceState.AFTER -> {
                    (fragment.binding!! as EventOverviewBinding).footerIcon.visibility = View.VISIBLE
                    (fragment.binding!! as EventOverviewBinding).footerParticipantsAmount.visibility = View.GONE
                    (fragment.binding!! as EventOverviewBinding).footerText.setText(R.string.event_detail_footer_text_after)
                }

                else -> Unit
            }

            // Join the event when it belongs to this app, otherwise point to the play store
            (fragment.binding!! as EventOverviewBinding).footerButton.run {
                val applicationId = fragment.configBridge.appId
                // A build tied to no application (no app id) opens the events that have none.
                if (event.application?.id == applicationId) {
                    // The button is reused across emissions, so the icon is cleared explicitly;
                    // otherwise the play store icon from an earlier non-matching event would
                    // remain.
                    setIcon(null)
                    setText(R.string.event_detail_footer_button_join_event)
                    setOnClickListener(EventClickListener(fragment, event, 2))
                } else {
                    setIcon(R.drawable.ic_play_store)
                    setText(R.string.event_detail_footer_button_play_store)
                    setOnClickListener(EventClickListener(fragment, event, 3))
                }
            }
        }
    }
}
