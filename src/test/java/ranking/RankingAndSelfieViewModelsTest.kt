/*
 * Checks the ranking, ranking-search and selfie view models against the repositories, sender,
 * api() and test server that EventTestSetup supplies. The view models' values are read with await,
 * optionally with a condition the value must meet. Suspending work that a screen would start is
 * launched in the view model's own scope.
 */
package ranking

import android.app.Application
import androidx.lifecycle.viewModelScope
import app.api.SelfieApi
import app.extensions.unwrapData
import app.preferences.PreferenceStore
import app.ranking.filter.AnalyticsTracker
import app.ranking.filter.RankingFilterViewModel
import app.repository.SelfieRepository
import app.selfie.SelfieViewModel
import app.selfie.SenderWrapper
import app.selfie.sendSelfie
import app.selfie2.DeleteSelfieContinuation
import app.selfie2.SelfieActionViewModel
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import network.EventTestSetup
import network.await
import nu.veldezo.event_core.data.model.RankingFilter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The rankings and selfie ViewModels over their repositories, an in-memory database and the
 * stand-in event platform: rankings of a race paged and filtered, searched, and a selfie uploaded
 * and deleted again.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RankingAndSelfieViewModelsTest : EventTestSetup("device-ranksel") {
    @Test
    fun rankingOfTheFirstRaceIsShownPagedAndFiltered() {
        val vm = RankingViewModel(races, rankings, SenderHolder(sender))
        // The first race the server lists is chosen; the user picks race 11, whose rankings come
        // from the server into the store.
        val first = runBlocking { races.retrieveRaces().unwrapData()!!.first().id }
        // The view model picks the server's first race when it is created, before any selection.
        assertEquals(first, vm.selectedRace.await().id)
        // Selecting replaces the first race, so the await with a condition skips values until race
        // 11 arrives.
        vm.selectRace(11L)
        assertEquals(11L, vm.selectedRace.await { it.id == 11L }.id)
        vm.viewModelScope.launch { vm.rankingsFetch(11L) }
        assertEquals(listOf(1101L, 1102L, 1103L), vm.rankings.await { it.size == 3 }.map { it.id })

        // Choosing a ranking loads its results.
        vm.setDefaultRankingId(1101L)
        // Setting the default ranking both loads its six results and stores the id under
        // last_viewed_ranking, which is checked below.
        assertEquals(6, vm.participants.await { it.size == 6 }.size)
        assertFalse(vm.loading.await { !it })
        assertFalse(vm.empty.await())
        assertEquals(1101L, PreferenceStore.defaultPreferences.getLong("last_viewed_ranking", -1))

        // Paged down: the next page is added after the rows shown.
        vm.getResultsForRanking(11L, 1101L, mapOf("per_page" to "3"))
        // A per_page of 3 splits the six results into two pages. Loading the first page sets
        // nextUrl, which nextPage then follows.
        val firstPage = vm.participants.await { it.size == 3 }.map { it.participantId }
        vm.viewModelScope.launch { vm.nextPage(vm.nextUrl!!) }
        val twoPages = vm.participants.await { it.size == 6 }.map { it.participantId }
        assertEquals(firstPage, twoPages.take(3))

        // A stored filter of the filterable ranking reloads it: women only.
        RankingFilterViewModel(rankings, AnalyticsTracker(sender)).storeFilter(RankingFilter(1101L, 1L, "Women", mapOf("gender" to "female")))
        // The ranking view model picks the stored filter up through the shared rankings
        // repository, with no call on vm. Waiting for the filter as well as three rows keeps the
        // check from passing on an earlier three-row list.
        assertEquals(3, vm.participants.await { it.size == 3 && vm.rankingFilter.value != null }.size)
        assertTrue(vm.filterEnabled.await { it })
    }

    @Test
    fun failedRankingCallShowsTheCachedRanking() {
        val vm = RankingViewModel(races, rankings, SenderHolder(sender))
        vm.getResultsForRanking(11L, 1102L, emptyMap())
        val men = vm.participants.await { it.isNotEmpty() }.map { it.participantId }
        // From here on every server call fails, so any rows shown have to come from the in-memory
        // store.
        backends.server.stop()
        vm.getResultsForRanking(11L, 1102L, mapOf("gender" to "female"))
        vm.loading.await { !it }
        // The filtered request failed, so the unfiltered rows loaded before stay on screen.
        assertEquals(men, vm.participants.value!!.map { it.participantId })
        // A ranking never loaded and no server: nothing to show.
        vm.getResultsForRanking(11L, 1103L, emptyMap())
        // Ranking 1103 was never loaded while the server ran, so the store has nothing for it.
        vm.loading.await { !it }
        assertTrue(vm.empty.await { it })
        // No page loaded, so there is no next URL to follow.
        assertNull(vm.nextUrl)
    }

    @Test
    fun rankingSearchFindsParticipantsByName() {
        val search = SearchRankingViewModel(rankings)
        // The ids as the search screen sets them from its arguments.
        search.rankingId = 11L
        search.raceId = 1101L
        search.getResultsForQuery("mensah", true)
        assertEquals(1, search.participants.await { it.isNotEmpty() }.size)
        // The action button clears the query back to empty.
        search.onActionButtonClick()
        assertEquals("", search.searchQuery.value)
    }

    @Test
    fun selfieIsUploadedAndDeletedAgain() {
        val selfies = SelfieRepository(api(SelfieApi::class.java))
        val selfie = SelfieViewModel(selfies, participants, SenderWrapper(sender))
        // The event's overlays come from the server.
        assertTrue(selfie.overlays.await().isNotEmpty())

        // sendSelfie suspends and runs in the view model's scope. Four bytes serve as the image.
        selfie.viewModelScope.launch { sendSelfie(selfie, byteArrayOf(1, 2, 3, 4)) }
        assertTrue(selfie.uploadSuccessLive.await())
        // single() fails the test unless exactly one selfie reached the server.
        val uploaded = backends.server.uploadedSelfies().single()

        val action = SelfieActionViewModel(selfies)
        // The continuation is invoked directly with the uploaded selfie's id. That id arrives as a
        // Number of unspecified kind, so it is converted to Long.
        action.viewModelScope.launch { DeleteSelfieContinuation(action, (uploaded["id"] as Number).toLong())() }
        assertTrue(action.deleted.await())
        assertTrue(backends.server.uploadedSelfies().isEmpty())
    }
}
