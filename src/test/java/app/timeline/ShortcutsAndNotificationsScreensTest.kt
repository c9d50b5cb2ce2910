/*
 * Each test opens an event's timeline through the splash screen, taps its way to a list or sheet,
 * and checks the rows and intents that follow. Rows are reached with scrollTo and tapRow, which
 * wait until the RecyclerView binds the wanted position. Sheets are found with dialog, which looks
 * them up among the nav host's child fragments. The inbox is opened twice to see the server's read
 * state: badges lit on the first visit and none after the return from the timeline.
 */
package app.timeline

import android.content.Intent
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.databinding.FragmentTimelineBinding
import app.listitems.AccentTextViewHolder
import app.start.ScreenTest
import app.start.ScreenTestSupport
import app.start.ScreenTestSupport.launch
import app.start.ScreenTestSupport.shown
import app.start.ScreenTestSupport.waitUntil
import app.viewholder.ActionViewHolder
import nu.veldezo.event_core.data.model.ListShortcut
import nu.veldezo.event_core.data.model.Notification
import nu.veldezo.event_core.feature.article.ArticleBottomSheetFragment
import nu.veldezo.event_core.feature.notifications.NotificationHeader
import nu.veldezo.event_core.feature.notifications.NotificationsFragment
import nu.veldezo.event_core.feature.settings.SettingsFragment
import nu.veldezo.event_core.feature.shortcut.ShortcutDetailBottomSheetFragment
import nu.veldezo.event_core.feature.shortcut.ShortcutListFragment
import nu.veldezo.event_core.feature.timeline.TimelineFragment
import nu.veldezo.event_core.feature.timeline.UpdateHeaderType
import nu.veldezo.eventapp.EventApplication
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The event's shortcuts and its notifications inbox, from the launcher through the timeline and
 * the taps a user makes, against the stand-in server.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = EventApplication::class)
class ShortcutsAndNotificationsScreensTest : ScreenTest() {
    /**
     * eventId goes into the deep link. The tests below rely on event 1 having shortcuts and
     * notifications and on event 3 having none.
     */
    private fun timeline(eventId: Long = 1): TimelineFragment =
        shown(launch("https://app.example/?event_id=$eventId") as FragmentActivity)

    /**
     * The shortcuts' "see all" lists all of them; a custom one opens its sheet, whose button
     * opens its link; one without a link has no button.
     */
    @Test
    fun theShortcutListOpensCustomShortcuts() {
        val timeline = timeline()
        val updates = timeline.selfieAdapter!!
        // The tap waits until the first update item is UpdateHeaderType.INFO. Row 0 of tabList is
        // then cast to AccentTextViewHolder, which throws ClassCastException if another row type
        // is there.
        waitUntil { updates.items.firstOrNull() == UpdateHeaderType.INFO }
        scrollTo(timeline.binding.tabList, 0)
        (timeline.binding.tabList.findViewHolderForAdapterPosition(0) as AccentTextViewHolder).binding.firstText.performClick()

        val activity = timeline.requireActivity()
        val list = shown<ShortcutListFragment>(activity)
        waitUntil { list.adapter.items.size == 5 }
        // Every row must be a ListShortcut or the cast throws; the titles then find rows by name
        // rather than by position.
        val shortcuts = list.adapter.items.map { it as ListShortcut }

        tapRow(list.binding.recycler, shortcuts.indexOfFirst { it.title == "Race info" })
        val info = dialog<ShortcutDetailBottomSheetFragment>(list)
        waitUntil { info.binding.subtitle.text.toString() == "Race info" }
        assertTrue(info.binding.title.text.contains("Start numbers can be collected at the expo"))
        assertEquals(View.VISIBLE, info.binding.button.visibility)
        info.binding.button.performClick()
        // peekNextStartedActivity leaves the intent queued, so the wait can poll it and
        // nextStartedActivity below still takes it.
        waitUntil { shadowOf(activity).peekNextStartedActivity()?.action == Intent.ACTION_VIEW }
        assertEquals("https://example.org/city-marathon/info", shadowOf(activity).nextStartedActivity.dataString)
        // Dismissing first lets the Parking sheet open in its place.
        info.dismiss()

        tapRow(list.binding.recycler, shortcuts.indexOfFirst { it.title == "Parking" })
        // The Race info sheet may still be among the nav host's fragments while it closes, so the
        // Parking sheet is picked by its nav argument, id 5.
        val parking = dialog<ShortcutDetailBottomSheetFragment>(list) { it.navArgs.id == 5L }
        waitUntil { parking.binding.subtitle.text.toString() == "Parking" }
        // A shortcut without a link hides its button entirely (GONE, not INVISIBLE).
        assertEquals(View.GONE, parking.binding.button.visibility)
    }

    /**
     * The inbox groups the notifications into recent and earlier ones, shows them unread and
     * marks them all read on the server (seen when it is opened again); an article notification
     * opens its article.
     */
    @Test
    fun theInboxIsReadAndOpensItsTargets() {
        val timeline = timeline()
        val activity = timeline.requireActivity()
        (timeline.binding as FragmentTimelineBinding).notificationsButton.performClick()

        var inbox = shown<NotificationsFragment>(activity)
        // Counting only Notification items ignores the two section headers.
        waitUntil { inbox.adapter.items.count { it is Notification } == 6 }
        // Headers are compared as values and notifications by class, so the expected list mixes
        // both: one notification under RECENT and five under EARLIER, in that order.
        assertEquals(
            listOf(NotificationHeader.RECENT, Notification.ParticipantPassed::class, NotificationHeader.EARLIER,
                Notification.OfficialResults::class, Notification.ParticipantStarted::class,
                Notification.ParticipantFinished::class, Notification.General::class, Notification.Article::class),
            inbox.adapter.items.map { if (it is Notification) it::class else it }
        )
        // On the first visit every row's badge must be visible, before anything has been marked
        // read.
        assertTrue(badges(inbox).all { it })
        // The inbox marks everything read once its first page is in.
        waitUntil { inbox.viewModel.loading.value == false }

        // The toolbar's close button leads back to the timeline, whose button opens the inbox again.
        inbox.binding.eventButton.performClick()
        (shown<TimelineFragment>(activity).binding as FragmentTimelineBinding).notificationsButton.performClick()
        // A new NotificationsFragment is shown after the round trip, and shown returns the latest
        // one with a view, so inbox is reassigned.
        inbox = shown(activity)
        // Read on the server by now, so the same six rows must show no badge.
        waitUntil { inbox.adapter.items.count { it is Notification } == 6 && badges(inbox).none { it } }

        val article = inbox.adapter.items.indexOfFirst { it is Notification.Article }
        scrollTo(inbox.binding.eventList, article)
        // The article row binds as an ActionViewHolder.
        assertTrue(inbox.binding.eventList.findViewHolderForAdapterPosition(article) is ActionViewHolder)
        tapRow(inbox.binding.eventList, article)
        val sheet = dialog<ArticleBottomSheetFragment>(inbox)
        // The sheet gets the article's id as its "articleId" argument, and the article
        // notification points at article 2.
        assertEquals(2L, sheet.requireArguments().getLong("articleId"))
    }

    /** An event without notifications shows the empty state, whose button opens the settings. */
    @Test
    fun anEmptyInboxLeadsToTheSettings() {
        val timeline = timeline(3)
        val activity = timeline.requireActivity()
        (timeline.binding as FragmentTimelineBinding).notificationsButton.performClick()

        val inbox = shown<NotificationsFragment>(activity)
        // Both conditions must hold together: loading is over and the adapter holds nothing but
        // its single "empty" item.
        waitUntil { inbox.viewModel.loading.value == false && inbox.adapter.items == listOf("empty") }
        scrollTo(inbox.binding.eventList, 0)
        // The empty state's button is found by id inside row 0 and must lead to SettingsFragment.
        inbox.binding.eventList.findViewHolderForAdapterPosition(0)!!.itemView
            .findViewById<View>(nl.meetmijntijd.greatrun.R.id.button)!!.performClick()
        shown<SettingsFragment>(activity)
    }

    /** Whether each shown notification row has its unread badge. */
    private fun badges(inbox: NotificationsFragment): List<Boolean> {
        // Only rows holding a Notification are checked, each scrolled into view first because
        // off-screen rows have no holder. Items [RECENT, n1, EARLIER, n2] yield two booleans, for
        // positions 1 and 3.
        val list = inbox.binding.eventList
        return inbox.adapter.items.indices.filter { inbox.adapter.items[it] is Notification }.map { position ->
            scrollTo(list, position)
            val holder = list.findViewHolderForAdapterPosition(position)!!
            inbox.adapter.badgeOf(holder)!!.visibility == View.VISIBLE
        }
    }

    // ---- the taps ----

    private fun scrollTo(list: RecyclerView, position: Int) {
        // scrollToPosition only asks for the scroll; waitUntil runs the looper until the list has
        // laid out and bound the row.
        list.scrollToPosition(position)
        waitUntil { list.findViewHolderForAdapterPosition(position) != null }
    }

    private fun tapRow(list: RecyclerView, position: Int) {
        // The row is scrolled into view first, since a row without a holder can't be tapped.
        scrollTo(list, position)
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
    }

    /** The sheet the nav host shows over [fragment], once it is of type [T] (and matches [which]). */
    private inline fun <reified T : Fragment> dialog(fragment: Fragment, crossinline which: (T) -> Boolean = { true }): T {
        // Sheets opened by navigation are children of the nav host, so the search starts from
        // fragment's parent, which must be a NavHostFragment or the cast throws.
        val host = fragment.requireParentFragment() as NavHostFragment
        var found: T? = null
        waitUntil {
            // Takes the first matching sheet that has a view; which tells apart two sheets of the
            // same type, such as one still closing.
            found = host.childFragmentManager.fragments.filterIsInstance<T>().firstOrNull { it.view != null && which(it) }
            found != null
        }
        return found!!
    }
}
