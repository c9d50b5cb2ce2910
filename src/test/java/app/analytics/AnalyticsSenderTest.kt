/*
 * Checks what AnalyticsSender passes to Firebase Analytics under Robolectric. A Koin container
 * wires the sender the way the app does, and its calls are read back from log messages tagged
 * FirebaseAnalytics. One test covers each event kind's parameters and how the current event's id
 * is added; the other covers user properties, including null. tearDown stops Koin and resets
 * EventColors.currentEvent, because both are global and would leak into the next test.
 */
package app.analytics

import app.di.FactoryOneDepFifthDefinition
import app.di.FirebaseAnalyticsSingleton
import app.main.AnalyticsTracker
import app.theme.EventColors
import nu.veldezo.event_core.data.model.Event
import nu.veldezo.event_core.data.model.RaceState
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLog

/**
 * Robolectric supplies the Android application that the Koin context and Firebase need.
 */
@RunWith(RobolectricTestRunner::class)
class AnalyticsSenderTest {
    private lateinit var sender: AnalyticsSender

    @Before
    fun setUp() {
        // Built as the app's container builds it: FirebaseAnalytics -> AnalyticsSender -> holder.
        sender = startKoin {
            androidContext(RuntimeEnvironment.getApplication())
            modules(module {
                single(definition = FirebaseAnalyticsSingleton)
                factory(definition = FactoryOneDepFifthDefinition)
            })
        }.koin.get<AnalyticsTracker>().sender
    }

    /**
     * Only messages with that tag are compared, in the order they were emitted.
     */
    private fun logged() = ShadowLog.getLogsForTag("FirebaseAnalytics").map { it.msg }

    @After
    fun tearDown() {
        stopKoin()
        // Resetting the global keeps the event_id -1 fallback true for whichever test runs next.
        EventColors.currentEvent = null
    }

    @Test
    fun eventsCarryTheirKindsParamsAndTheCurrentEventId() {
        // AnalyticsEvent.Empty sends no parameters at all, not even event_id, so the expected line
        // ends in {}.
        sender.send(AnalyticsEvent("app_open", AnalyticsEvent.Empty))
        // With no current event, General() falls back to event_id -1.
        sender.send(AnalyticsEvent("timeline_view", AnalyticsEvent.General()))
        // From this send on, the current event's id 42 is attached.
        EventColors.currentEvent = event(42)
        sender.send(AnalyticsEvent("timeline_click_selfie", AnalyticsEvent.General()))
        // An id given to General takes precedence over the current event, so 7 is logged instead
        // of 42.
        sender.send(AnalyticsEvent("event_overview_click_event", AnalyticsEvent.General(7)))
        // Kind-specific parameters are logged after event_id in the parameter map.
        sender.send(AnalyticsEvent("rankings_click_participant", AnalyticsEvent.Participant(1001)))
        // A null sponsor name is still sent and is logged as null.
        sender.send(AnalyticsEvent("partners_click_sponsor", AnalyticsEvent.Sponsor(null)))
        sender.send(AnalyticsEvent("profile_view", AnalyticsEvent.LoggedIn(true)))

        assertEquals(
            listOf(
                "logEvent app_open {}",
                "logEvent timeline_view {event_id=-1}",
                "logEvent timeline_click_selfie {event_id=42}",
                "logEvent event_overview_click_event {event_id=7}",
                "logEvent rankings_click_participant {event_id=42, participant_id=1001}",
                "logEvent partners_click_sponsor {event_id=42, sponsor_name=null}",
                "logEvent profile_view {event_id=42, logged_in=true}",
            ),
            logged()
        )
    }

    @Test
    fun userPropertiesAreSetByNameWithNullClearing() {
        sender.send(UserProperty("event_id", "42"))
        // A null value is passed through as null, which clears the property.
        sender.send(UserProperty("gender", null))

        assertEquals(listOf("setUserProperty event_id=42", "setUserProperty gender=null"), logged())
    }

    /**
     * Builds an Event whose only varying field is its id; every other field is fixed, so the
     * logged id is the single difference between tests.
     */
    private fun event(id: Long) = Event(
        id = id, name = "Run", imageUrl = null, logoUrl = null, timelineWelcomeImageUrl = null,
        timelineWelcomeTitle = null, timelineWelcomeText = null, trackingImageUrl = null,
        liveTrackingTitle = null, liveTrackingText = null, dateFrom = null, colorPrimary = null,
        colorSecondary = null, city = "Utrecht", country = "NL", latitude = null, longitude = null,
        description = null, state = RaceState.BEFORE, registerUrl = null, website = null,
        activeRunnerCount = null, application = null, privacyPolicyUrl = null,
        termsConditionsUrl = null
    )
}
