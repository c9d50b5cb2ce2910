/*
 * Writes rows through the DAOs of a fresh in-memory EventDatabase and reads them back, mostly
 * through LiveData.latest(), to show replace-on-save, the results of clear and null for missing
 * keys. setUp builds the database before each test and tearDown closes it. The last test builds
 * its own account database and inspects its raw columns with SQL.
 */
package app.data.dao

import android.app.Application
import androidx.room.Room
import app.race.NotificationCache
import converter.GenderConverter
import java.time.LocalDate
import java.util.Date
import kotlinx.coroutines.runBlocking
import nu.veldezo.event_core.data.db.EventDatabase
import nu.veldezo.event_core.data.model.Article
import nu.veldezo.event_core.data.model.ArticleType
import nu.veldezo.event_core.data.model.EventSettings
import nu.veldezo.event_core.data.model.ListShortcut
import nu.veldezo.event_core.data.model.Notification
import nu.veldezo.event_core.data.model.Profile
import nu.veldezo.event_core.data.model.ProfileRole
import nu.veldezo.event_core.data.model.Timeline
import nu.veldezo.shared.data.model.Gender
import nu.veldezo.shared.data.model.Images
import nu.veldezo.shared.data.model.Links
import nu.veldezo.shared.data.model.Pagination
import nu.veldezo.sportid.data.db.SportIdDatabase
import nu.veldezo.sportid.data.model.User
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.RuntimeEnvironment

/** The timeline, articles, notifications and the profile, and the account database's user. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ContentDaosTest {
    /**
     * Assigned in setUp before each test and closed in tearDown after it.
     */
    private lateinit var db: EventDatabase

    @Before
    fun setUp() {
        db = eventDatabase()
    }

    @After
    fun tearDown() = db.close()

    @Test
    fun timelineAndArticlesAreReplacedAndCleared() = runBlocking {
        val timelines = db.timelineDao()
        val pagination = Pagination(30, 10, 10, 1, 3, Links("https://x/timeline?page=2", null))
        // The first timeline carries pagination and the second saves none.
        timelines.save(Timeline(pagination = pagination, shortcuts = listOf(ListShortcut(4, null, "custom", "Map", null))))
        timelines.save(Timeline(pagination = null, shortcuts = listOf(ListShortcut(5, null, "custom", "Results", "Live"))))
        // The expected value has no pagination, so the second save replaced the stored timeline as
        // a whole instead of merging it with the first.
        assertEquals(Timeline(shortcuts = listOf(ListShortcut(5, null, "custom", "Results", "Live"))), timelines.getTimeline().latest())
        timelines.clear()
        // After clear, the timeline LiveData yields null rather than an empty timeline.
        assertNull(timelines.getTimeline().latest())

        val articles = db.articleDao()
        val article = Article(1, ArticleType.FEATURED, null, "Route changes", "Sub", "Body", "Read", "https://x", start, true, false)
        articles.saveArticle(article)
        articles.saveArticle(Article(2, ArticleType.GENERAL, "https://x/i.png", "Other", "", "", null, null, start, false, true))
        // Two articles are stored, and observing id 1 picks out only the first.
        assertEquals(article, articles.observeArticle(1).latest())
        // Saving the same id again overwrites the row, as the changed title read back shows.
        articles.saveArticle(article.copy(title = "Route changed"))
        assertEquals("Route changed", articles.observeArticle(1).latest()!!.title)
    }

    @Test
    fun notificationsAreCachedPerEvent() = runBlocking {
        val dao = db.notificationCacheDao()
        // startInJson is used because the notifications are stored inside a JSON column.
        val general = Notification.General(11, null, "Start", "The race starts soon", startInJson, null)
        dao.save(NotificationCache(1, listOf(general)))
        // An empty list is stored for event 2 and reads back as an empty list, not as null.
        dao.save(NotificationCache(2, emptyList()))
        assertEquals(listOf(general), dao.observeByEventId(1).latest()!!.notifications)
        assertEquals(emptyList<Notification>(), dao.observeByEventId(2).latest()!!.notifications)
        // An event with no saved cache gives null.
        assertNull(dao.observeByEventId(3).latest())

        dao.clear()
        assertNull(dao.observeByEventId(1).latest())
    }

    @Test
    fun profileIsStoredAsOneRow() = runBlocking {
        val dao = db.profileDao()
        assertNull(dao.getProfile())
        // The nested participant's start is switched to startInJson because the participant is
        // kept inside the profile row as JSON.
        val profile = Profile(
            1, "Jan", "Jansen", LocalDate.of(1990, 4, 7), "jan@x.nl", "NL", "1234", Gender.MALE, null, true,
            EventSettings(ProfileRole.SUPPORTER, "1234", true, false, true), participant(5).copy(start = startInJson), 3, 4
        )
        dao.save(profile)
        assertEquals(profile, dao.getProfile())
        // A second save with the nested fields set to null replaces the one row, and the nulls
        // read back as null.
        dao.save(profile.copy(gender = null, participant = null, eventSettings = null))
        assertEquals(profile.copy(gender = null, participant = null, eventSettings = null), dao.observeProfile().latest())

        dao.clear()
        assertNull(dao.getProfile())
    }

    @Test
    fun accountDatabaseStoresAndForgetsTheUser() = runBlocking {
        // Set here so the user's gender column converts with the app's Moshi, whatever setUp
        // assigned.
        GenderConverter.moshi = appMoshi
        val accounts = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), SportIdDatabase::class.java)
            .allowMainThreadQueries()
            .build()
        val users = accounts.dao()
        // Both writes use id 9, so the second must replace the first; the raw query below expects
        // one row holding the later date.
        users.updateUser(User(9, "Jan", "Jansen", Date(0), null, "NL", Gender.OTHER, Images("t.png", null), 36))
        users.updateUser(User(9, "Jan", "Jansen", Date(86_400_000), null, "NL", Gender.OTHER, Images("t.png", null), 36))
        // The raw columns show the storage format: the date as epoch milliseconds (86,400,000 is
        // one day after 0), the gender as the lowercase text other, and the avatar thumbnail
        // flattened into a column of its own.
        accounts.query("SELECT id, date_of_birth, gender, avatar_thumbnail FROM user", null).use {
            assertEquals(1, it.count)
            it.moveToFirst()
            assertEquals(86_400_000L, it.getLong(1))
            assertEquals("other", it.getString(2))
            assertEquals("t.png", it.getString(3))
        }
        users.logout()
        accounts.query("SELECT id FROM user", null).use { assertEquals(0, it.count) }
        // Closed here, because tearDown only closes the event database.
        accounts.close()
    }
}
