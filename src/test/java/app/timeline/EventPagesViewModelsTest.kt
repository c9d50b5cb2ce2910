/*
 * Builds the event pages' ViewModels by hand over repositories that each pair an API client from
 * EventTestSetup with a DAO of its database. It then waits on their values with await, optionally
 * until a predicate holds. The shared repositories are fields, so the explore page and the inbox
 * read through the same NotificationsRepository that the last test queries directly. That test
 * checks the server's side of read-all by polling the unread count while the main looper runs.
 */
package app.timeline

import android.app.Application
import android.os.Looper
import java.time.Duration
import androidx.lifecycle.viewModelScope
import app.api.ArticleApi
import app.api.ContactInfoApi
import app.api.NotificationApi
import app.api.SponsorApi
import app.api.TimetableApi
import app.api.WidgetApi
import app.contact.ContactAnalytics
import app.contact.ContactViewModel
import app.explore.ExploreViewModel
import app.extensions.unwrapData
import app.map.ProgressState
import app.notifications.NotificationsViewModel
import app.repository.ArticleRepository
import app.repository.ContactRepository
import app.repository.NotificationsRepository
import app.repository.ShortcutRepository
import app.repository.SponsorRepository
import app.repository.TimetableRepository
import app.timetable.TimetableAnalytics
import app.timetable.TimetableViewModel
import app.timetable.retrieveTimetable
import article.ArticleAnalytics
import article.ArticleViewModel
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import network.EventTestSetup
import network.await
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import shortcut.ShortcutAnalytics
import shortcut.ShortcutListViewModel
import sponsor.SponsorAnalytics
import sponsor.SponsorViewModel

/**
 * The ViewModels of the pages inside one event over their repositories, an in-memory database and
 * the stand-in event platform: what each page shows comes from the server, and the inbox's
 * read-all reaches the server.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class EventPagesViewModelsTest : EventTestSetup("device-pages") {
    /**
     * JUnit makes a new instance of the class for each test, so each test gets its own
     * repositories.
     */
    private val notifications = NotificationsRepository(api(NotificationApi::class.java), db.notificationCacheDao())
    private val contact = ContactRepository(api(ContactInfoApi::class.java), db.contactInfoDao())
    private val shortcuts = ShortcutRepository(api(WidgetApi::class.java))

    @Test
    fun pagesShowTheServersContent() {
        val sponsors = SponsorViewModel(SponsorRepository(api(SponsorApi::class.java), db.sponsorCategoryDao()), SponsorAnalytics(sender))
        // Waits past an empty first value; the titles must then match in their listed order.
        assertEquals(listOf("Main sponsors", "Partners"), sponsors.sponsorCategories.await { it.isNotEmpty() }.map { it.title })

        val contactInfo = ContactViewModel(contact, ContactAnalytics(sender)).contactInfo.await()
        // Only checks that contact info arrives; its content isn't compared.
        assertTrue(contactInfo.toString().isNotEmpty())

        val article = ArticleViewModel(ArticleRepository(api(ArticleApi::class.java), db.articleDao()), ArticleAnalytics(sender))
        article.articleId.value = 1L
        // The id is set on articleId and also passed to retrieveArticle; the loaded article must
        // carry that id.
        article.retrieveArticle(1L)
        assertEquals(1L, article.article.await().id)

        val list = ShortcutListViewModel(shortcuts, ShortcutAnalytics(sender))
        assertEquals(5, list.shortcuts.await().size)

        val explore = ExploreViewModel(events, contact, races, shortcuts, notifications, app.explore.SenderHolder(sender))
        assertNotNull(explore.header.await())
        // Both ViewModels read through the same ShortcutRepository, so explore's shortcuts must
        // equal the list's current value.
        assertEquals(list.shortcuts.value, explore.shortcuts.await())
        // await waits until all three races are in, and sorted() makes the check independent of
        // the order they arrive in.
        assertEquals(listOf(11L, 12L, 13L), explore.races.await { it.size == 3 }.map { it.id }.sorted())
        // Unread notifications light the badge.
        assertTrue(ProgressState.progress.await { it })
    }

    @Test
    fun timetableOfARaceIsCachedAndShown() {
        val timetable = TimetableViewModel(races, TimetableRepository(api(TimetableApi::class.java), db.timetableCacheDao()), TimetableAnalytics(sender))
        // As the screen starts it: the race id from its arguments, then the load.
        timetable.mutableRaceId.value = 11L
        // Runs the load in a coroutine on the ViewModel's own scope, so the test goes on while it
        // loads and await below waits for the result.
        timetable.viewModelScope.launch { timetable.retrieveTimetable(11L) }
        assertEquals(4, timetable.timetable.await().items.size)
        // await { !it } returns the first false value, so this confirms the loading flag dropped
        // once the timetable came in.
        assertEquals(false, timetable.initialLoading.await { !it })
    }

    @Test
    fun inboxListsNotificationsAndMarksThemRead() {
        val inbox = NotificationsViewModel(notifications, participants, app.notifications.SenderHolder(sender))
        assertEquals(6, inbox.notifications.await { it.isNotEmpty() }.size)
        // Opening the inbox marks everything read on the server.
        val unread = runBlocking {
            // -1 stays only if no round ran. Each of up to 100 rounds moves the looper 20 ms so
            // the inbox's read-all can go out, then asks the server for the unread count and stops
            // early at 0. At worst that is 2 s of looper time and 2 s of real sleep.
            var count = -1
            repeat(100) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
                // unwrapData()!! throws on a failed call rather than trying again.
                count = notifications.retrieveUnreadCount().unwrapData()!!.count
                if (count == 0) return@runBlocking count
                Thread.sleep(20)
            }
            count
        }
        assertEquals(0, unread)
        // Once the read-all is done, the inbox's loading flag must also settle to false.
        assertFalse(inbox.loading.await { !it })
    }
}
