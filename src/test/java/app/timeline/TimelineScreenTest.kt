/*
 * Drives the event screens under Robolectric: each test launches the app with a deep link carrying
 * an event id, checks that EventMainActivity came up, and takes the TimelineFragment it shows.
 * Data arrives from the server asynchronously, so every check first waits on the fragment's
 * adapter items through waitUntil. Taps scroll a RecyclerView until the row's view holder is bound
 * and then click it. Sheets opened by a tap are looked up among the nav host's child fragments
 * once their view exists, and their text is read by flattening every TextView under them.
 */
package app.timeline

import app.start.ScreenTest
import app.start.ScreenTestSupport
import app.start.ScreenTestSupport.launch
import app.start.ScreenTestSupport.shown
import app.start.ScreenTestSupport.waitUntil
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import article.ArticleGeneralFragment
import nu.veldezo.event_core.data.model.ListShortcut
import nu.veldezo.event_core.feature.article.ArticleBottomSheetFragment
import nu.veldezo.event_core.feature.contact.ContactBottomSheetFragment
import nu.veldezo.event_core.feature.program.ProgramBottomSheetFragment
import nu.veldezo.event_core.feature.sponsor.SponsorListBottomSheetFragment
import nu.veldezo.event_core.data.model.ListUpdate
import nu.veldezo.event_core.data.model.TimelineHeaderComponent
import nu.veldezo.event_core.feature.event_main.EventMainActivity
import nu.veldezo.event_core.feature.timeline.TimelineFragment
import nu.veldezo.event_core.feature.timeline.UpdateHeaderType
import nu.veldezo.eventapp.EventApplication
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The screens inside one event, from the launcher with a deep link to the event, through
 * EventMainActivity and the taps a user makes, against the stand-in server.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = EventApplication::class)
class TimelineScreenTest : ScreenTest() {
    /**
     * Defaults to event 1. The empty-state test passes 3, an event for which the server returns no
     * updates.
     */
    private fun timeline(eventId: Long = 1): TimelineFragment {
        // The event_id query parameter selects the event, and the assert below fails the test if
        // the link led to any other activity.
        val activity = launch("https://app.example/?event_id=$eventId") as FragmentActivity
        assertTrue(activity is EventMainActivity)
        return shown(activity)
    }

    /** The event's timeline shows the header, the followed participants and the updates. */
    @Test
    fun timelineShowsTheEventsHeaderAndUpdates() {
        val fragment = timeline()
        // selfieAdapter is nullable on the fragment, so !! fails straight away if the list has no
        // adapter yet.
        val updates = fragment.selfieAdapter!!
        // Featured updates come with the server's response, so once one is present the first page
        // has been applied and the header and list can be checked.
        waitUntil { updates.items.any { it is ListUpdate.Featured } }

        val header = fragment.headerAdapter!!.components
        // The header must hold exactly these three components in this order. Comparing classes
        // rather than instances keeps the check independent of the numbers and texts inside them.
        assertEquals(listOf(TimelineHeaderComponent.Counter::class, TimelineHeaderComponent.Button::class,
            TimelineHeaderComponent.Statistics::class), header.map { it::class })
        // The INFO section marker is the list's first row, ahead of any update.
        assertTrue(updates.items.first() == UpdateHeaderType.INFO)
        assertTrue(updates.items.any { it is ListUpdate.ParticipantStarted })
        // The activity's destination listener reports the screen view, by its name, to analytics.
        assertTrue(org.robolectric.shadows.ShadowLog.getLogsForTag("FirebaseAnalytics")
            .any { it.msg == "logEvent screen_view {event_id=1, screen_name=Timeline}" })
    }

    /** A general update on the timeline opens its article in the article sheet. */
    @Test
    fun anUpdateOpensItsArticle() {
        val fragment = timeline()
        val updates = fragment.selfieAdapter!!
        waitUntil { updates.items.any { it is ListUpdate.General } }
        val general = updates.items.first { it is ListUpdate.General } as ListUpdate.General
        // An item's index in items is its adapter position, which is why indexOf can be passed as
        // the row to tap.
        tapRow(fragment.binding.tabList, updates.items.indexOf(general))

        val sheet = dialog<ArticleBottomSheetFragment>(fragment)
        // The article sheet adds its content as a child fragment after the sheet itself appears,
        // so finding the sheet is not enough.
        waitUntil { sheet.childFragmentManager.fragments.firstOrNull() is ArticleGeneralFragment }
        val article = sheet.childFragmentManager.fragments.first() as ArticleGeneralFragment
        // The text may be bound after the fragment is added. texts flattens every TextView under
        // the view, so the title can match anywhere in the layout.
        waitUntil { article.view?.let { texts(it).contains(general.title) } == true }
    }

    /** The programme and contact shortcuts open their sheets with the event's data. */
    @Test
    fun shortcutsOpenTheProgrammeAndTheContact() {
        val fragment = timeline()
        val updates = fragment.selfieAdapter!!
        // The shortcuts row is the one item that is itself a List, holding ListShortcut entries,
        // so it is found by type rather than by position.
        waitUntil { updates.items.any { it is List<*> } }
        val shortcuts = updates.items.first { it is List<*> } as List<*>

        // The shortcut's index inside that list is its row in the nested RecyclerView that
        // tapShortcut finds.
        tapShortcut(fragment, shortcuts.indexOfFirst { (it as ListShortcut).type == "program" })
        val program = dialog<ProgramBottomSheetFragment>(fragment)
        // The programme sheet loads its races after it opens, so a non-empty races list shows that
        // the event's programme arrived.
        waitUntil { program.adapter?.races?.isNotEmpty() == true }
        // The programme sheet is dismissed before the next shortcut is tapped on the timeline
        // underneath.
        program.dismiss()

        tapShortcut(fragment, shortcuts.indexOfFirst { (it as ListShortcut).type == "contact" })
        val contact = dialog<ContactBottomSheetFragment>(fragment)
        // The sheet's texts fill in after loading. The wait covers the organiser's name, and the
        // address line is then expected to be present as well.
        waitUntil { texts(contact.requireView()).contains("City Marathon Foundation") }
        assertTrue(texts(contact.requireView()).contains("1011 AB Rivertown"))
    }

    /** The partners section's "see all" lists the event's sponsors by category. */
    @Test
    fun partnersOpenTheSponsorsByCategory() {
        val fragment = timeline()
        val updates = fragment.selfieAdapter!!
        // PARTNERS is a section marker among the items, and its index is its adapter position.
        waitUntil { updates.items.contains(UpdateHeaderType.PARTNERS) }
        val header = updates.items.indexOf(UpdateHeaderType.PARTNERS)
        // The header's view holder exists only once it is on screen. The click then goes to its
        // firstText view, the section's link, not to the row.
        scrollTo(fragment.binding.tabList, header)
        (fragment.binding.tabList.findViewHolderForAdapterPosition(header) as app.listitems.AccentTextViewHolder)
            .binding.firstText.performClick()

        val sponsors = dialog<SponsorListBottomSheetFragment>(fragment)
        // The list reference is taken once, before the wait, so the wait sees entries only if the
        // adapter adds them to this same list.
        val categories = (sponsors.binding.list.adapter as sponsor.SponsorCategoryAdapter).categories
        waitUntil { categories.isNotEmpty() }
        // The categories keep the server's order, with the main sponsors first.
        assertEquals("Main sponsors", categories.first().title)
    }

    /** The updates come a page at a time: the last row loads the next page. */
    @Test
    fun updatesComeAPageAtATime() {
        val fragment = timeline()
        val updates = fragment.selfieAdapter!!
        // The server sends 10 of the event's 11 updates a page; the row after them, once shown,
        // loads the second page, which is appended.
        waitUntil { updates.items.count { it is ListUpdate } == 11 }
        // The pagination's currentPage moves to 2 once the second page has been loaded.
        assertEquals(2, fragment.viewModel.pagination!!.currentPage)
        // "load_next" is the marker row that requests the next page, and none remains after the
        // last page.
        assertTrue(updates.items.none { it == "load_next" })
    }

    /** An event without updates says so instead of listing them. */
    @Test
    fun anEventWithoutUpdatesShowsTheEmptyState() {
        val empty = timeline(3).selfieAdapter!!
        // "updates_empty" is the string item the adapter shows in place of updates.
        waitUntil { empty.items.contains("updates_empty") }
        assertTrue(empty.items.none { it is ListUpdate })
    }

    // ---- the taps ----

    private fun scrollTo(list: RecyclerView, position: Int) {
        // scrollToPosition only requests a layout, and the view holder exists after a layout pass,
        // hence the wait.
        list.scrollToPosition(position)
        waitUntil { list.findViewHolderForAdapterPosition(position) != null }
    }

    private fun tapRow(list: RecyclerView, position: Int) {
        scrollTo(list, position)
        // Clicking the item view runs the row's own click listener, as a user's tap would.
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
    }

    private fun tapShortcut(fragment: TimelineFragment, index: Int) {
        // The shortcut row is found again from the adapter, so callers pass only the index within
        // the shortcuts.
        val row = fragment.selfieAdapter!!.items.indexOfFirst { it is List<*> }
        scrollTo(fragment.binding.tabList, row)
        val inner = (fragment.binding.tabList.findViewHolderForAdapterPosition(row) as app.listitems.ShortcutViewHolder)
            .itemView.let { findRecycler(it)!! }
        tapRow(inner, index)
    }

    /**
     * Returns the view itself when it is a RecyclerView. Otherwise it returns the first match
     * among its children, in child order, or null when no child yields one.
     */
    private fun findRecycler(view: View): RecyclerView? = view as? RecyclerView
        ?: (view as? android.view.ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { findRecycler(group.getChildAt(it)) } }

    /**
     * Collects the text of every TextView under the view, in child order. Leaf views that are not
     * TextViews add nothing.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is android.view.ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** The sheet the nav host shows over [fragment], once it is of type [T]. */
    private inline fun <reified T : Fragment> dialog(fragment: Fragment): T {
        // Sheets are shown by the nav host that holds the timeline, so they are looked for among
        // its children and not the timeline's.
        val host = fragment.requireParentFragment() as NavHostFragment
        var found: T? = null
        // Only a fragment whose view has been created counts, so the caller can read its views at
        // once. found is assigned inside the lambda because the lambda's result is only the
        // condition.
        waitUntil { found = host.childFragmentManager.fragments.filterIsInstance<T>().firstOrNull { it.view != null }; found != null }
        return found!!
    }
}
