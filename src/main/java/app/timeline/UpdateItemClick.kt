/*
 * Single click handler for every clickable timeline element, dispatching on the runtime type of
 * the tapped item. Most branches first log an analytics event with the view model's tracker, then
 * navigate with safe nav directions or open a URL. Section headers use their own optional
 * directions, shortcuts go through handleShortcutClick, featured and general updates open the
 * article bottom sheet, participant updates use the participant's navigation action, selfies open
 * the selfie sheet and sponsors open their link. Items of any other type are ignored.
 */
package app.timeline

import app.analytics.AnalyticsEvent as m0_2
import app.analytics.AnalyticsEvent
import app.navigation.actions.ArticleBottomSheetAction
import app.util.openUrl
import nu.veldezo.event_core.data.model.ListShortcut
import nu.veldezo.event_core.data.model.ListUpdate
import nu.veldezo.event_core.data.model.Sponsor
import nu.veldezo.event_core.feature.timeline.TimelineFragment
import nu.veldezo.event_core.feature.timeline.UpdateHeaderType
import nu.veldezo.event_core.navigateSafe as navigateSafely

class UpdateItemClick(private val fragment: TimelineFragment) : (Any) -> Unit {

    override fun invoke(item: Any) {
        when (item) {
            is UpdateHeaderType -> {
                // Only the INFO and PARTNERS headers are logged, as see-all clicks; any header
                // still navigates below when it has directions.
                when (item) {
                    UpdateHeaderType.INFO -> TimelineFragment.timelineViewModel(fragment).analytics.tracker
                        .track(m0_2("timeline_click_shortcuts_see_all", AnalyticsEvent.General()))
                    UpdateHeaderType.PARTNERS -> TimelineFragment.timelineViewModel(fragment).analytics.tracker
                        .track(m0_2("timeline_click_partners_see_all", AnalyticsEvent.General()))
                    else -> {
                        // Empty on purpose
                    }
                }

                item.directions?.let { action ->
                    fragment.navController().navigateSafely(action)
                }
            }
            is ListShortcut -> {
                fragment.handleShortcutClick(item)
            }
            is ListUpdate.Featured -> {
                // Featured and general updates are handled the same way: the click is logged by
                // update id, then the article sheet for that id opens.
                with(TimelineFragment.timelineViewModel(fragment)) {
                    trackEventClick(item.id)
                }

                fragment.navController().navigateSafely(ArticleBottomSheetAction(item.id))
            }
            is ListUpdate.General -> {
                with(TimelineFragment.timelineViewModel(fragment)) {
                    trackEventClick(item.id)
                }

                fragment.navController().navigateSafely(ArticleBottomSheetAction(item.id))
            }
            is ListUpdate.ParticipantStarted -> {
                // Participant events carry the participant id; the started and finished branches
                // differ only in event name.
                TimelineFragment.timelineViewModel(fragment).analytics.tracker.track(
                    m0_2(
                        "timeline_click_participant_update_started",
                        AnalyticsEvent.Participant(item.participant.participantId)
                    )
                )

                fragment.navController().navigateSafely(item.participant.navigationAction)
            }
            is ListUpdate.ParticipantFinished -> {
                TimelineFragment.timelineViewModel(fragment).analytics.tracker.track(
                    m0_2(
                        "timeline_click_participant_update_finished",
                        AnalyticsEvent.Participant(item.participant.participantId)
                    )
                )

                fragment.navController().navigateSafely(item.participant.navigationAction)
            }
            is ListUpdate.Selfie -> {
                TimelineFragment.timelineViewModel(fragment).analytics.tracker
                    .track(m0_2("timeline_click_selfie_update", AnalyticsEvent.Update(item.id)))

                // The image URL and update id become the selfie sheet's arguments, as built by
                // ActionTimelineToSelfie.
                fragment.navController().navigateSafely(
                    ActionTimelineToSelfie(
                        imageUrl = item.imageUrl,
                        selfieId = item.id
                    )
                )
            }
            is Sponsor -> {
                TimelineFragment.timelineViewModel(fragment).analytics.tracker
                    .track(m0_2("timeline_click_sponsor", AnalyticsEvent.Sponsor(item.name)))

                fragment.openUrl(item.url)
            }
        }
    }

    /**
     * Acts only when the shortcut converts to nav directions; if toNavDirections returns null,
     * nothing is logged or navigated. The types program, selfie, contact and custom each log their
     * own event, custom with the shortcut id; other types navigate without logging.
     */
    private fun TimelineFragment.handleShortcutClick(shortcut: ListShortcut) = shortcut.toNavDirections()?.let { directions ->
        when (shortcut.type) {
            "program" -> {
                (viewModel() as TimelineViewModel).analytics.tracker
                    .track(m0_2("timeline_click_shortcut_program", AnalyticsEvent.General()))
            }
            "selfie" -> {
                (viewModel() as TimelineViewModel).analytics.tracker
                    .track(m0_2("timeline_click_shortcut_selfie", AnalyticsEvent.General()))
            }
            "contact" -> {
                (viewModel() as TimelineViewModel).analytics.tracker
                    .track(m0_2("timeline_click_shortcut_contact", AnalyticsEvent.General()))
            }
            "custom" -> {
                (viewModel() as TimelineViewModel).analytics.tracker
                    .track(m0_2("timeline_click_shortcut_custom", AnalyticsEvent.Shortcut(shortcut.id)))
            }
        }

        // Runs after the type-specific logging, so the event is recorded before the screen
        // changes.
        navController().navigateSafely(directions)
    }
}
