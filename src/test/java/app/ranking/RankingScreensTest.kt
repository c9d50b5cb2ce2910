package app.ranking

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView
import nu.veldezo.event_core.data.model.RankingFilter
import com.google.firebase.analytics.FirebaseAnalytics
import app.ranking.filter.RankingFilterViewModel
import app.ranking.filter.AnalyticsTracker
import app.analytics.AnalyticsSender
import androidx.core.view.isVisible
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentFactory
import androidx.recyclerview.widget.RecyclerView
import app.databinding.RankingFragmentBinding
import app.start.ScreenTest
import app.start.ScreenTestSupport
import app.start.ScreenTestSupport.launcher
import app.start.ScreenTestSupport.shown
import app.start.ScreenTestSupport.waitUntil
import nl.meetmijntijd.greatrun.R
import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.event_core.feature.event_main.EventMainActivity
import nu.veldezo.event_core.feature.ranking.RankingInfoBottomSheetFragment
import nu.veldezo.event_core.feature.ranking.RankingListFragment
import nu.veldezo.event_core.feature.ranking.SearchRankingFragment
import nu.veldezo.event_core.feature.ranking.filter.RankingFilterFragment
import app.filter.ui.TextFilterViewHolder
import app.filter.ui.TextPickerViewHolder
import app.ranking.filter.FilterAdapter
import android.widget.FrameLayout
import nu.veldezo.event_core.data.model.FilterOption
import nu.veldezo.event_core.data.model.FilterType
import org.robolectric.shadows.ShadowPopupMenu
import nu.veldezo.event_core.feature.splash.SplashActivity
import nu.veldezo.eventapp.EventApplication
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import ranking.ParticipantAdapter
import session.SportIdSession

/**
 * The rankings jobs from the launcher with a deep link to event 1 (the stand-in server's
 * event whose races have rankings), through EventMainActivity's bottom navigation and the taps a
 * user makes.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = EventApplication::class)
class RankingScreensTest : ScreenTest() {
    /** This device's profile has start number [startNumber] of event 1 linked (on the server). */
    private fun linkStartNumber(startNumber: String) {
        val device = "device-ranking-test"
        SportIdSession.shouldBackupPreferences.edit().putString("unique_identifier", device).commit()
        val body = """{"first_name":"Farid","last_name":"Haddad","start_number":"$startNumber"}"""
        val request = Request.Builder().url(ScreenTestSupport.server.eventBaseUrl() + "events/1/profile")
            .header("Authorization", "Bearer $device").post(body.toRequestBody("application/json".toMediaType())).build()
        OkHttpClient().newCall(request).execute().use { assertTrue(it.isSuccessful) }
    }

    /**
     * Starts the program from the launcher, opens the event's rankings from the bottom navigation
     * and waits for the first ranking's results. Screens not yet in the build are
     * stood in for by empty (dialog) fragments.
     */
    private fun rankings(): RankingListFragment {
        val splash = Robolectric.buildActivity(SplashActivity::class.java, launcher("https://app.example/?event_id=1")).setup().get()
        var next: Intent? = null
        waitUntil { next != null || shadowOf(splash).nextStartedActivity?.also { next = it } != null }
        val controller = Robolectric.buildActivity(EventMainActivity::class.java, next)
        controller.get().supportFragmentManager.fragmentFactory = object : FragmentFactory() {
            override fun instantiate(classLoader: ClassLoader, className: String): Fragment =
                runCatching { super.instantiate(classLoader, className) }.getOrElse { DialogFragment() }
        }
        val activity = controller.setup().get()
        activity.dataBinding.bottomNav.selectedItemId = R.id.ranking_list
        val fragment = shown<RankingListFragment>(activity as FragmentActivity)
        waitUntil { results(fragment).isNotEmpty() }
        return fragment
    }

    private fun results(fragment: RankingListFragment) = fragment.headerAdapter!!.items.filterIsInstance<Participant>()

    /** Taps the row of the results list at [position] (laid out first). */
    private fun tapRow(list: RecyclerView, position: Int) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST))
        list.layout(0, 0, 1080, list.measuredHeight)
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
    }

    /** The first race's rankings and the results of the first; the linked participant's card jumps to them. */
    @Test
    fun rankingsOfTheRaceShowTheResultsAndJumpToTheLinkedParticipant() {
        linkStartNumber("106")
        val fragment = rankings()
        val binding = fragment.binding

        // The first race the server lists (the 10K), its rankings and the overall results.
        waitUntil { (binding as RankingFragmentBinding).mboundView3.text == "10K" }
        assertEquals(listOf("Overall", "Women"), fragment.listAdapter!!.rankings.map { it.name })

        // The race list hands back the Marathon: its three rankings, the overall results in order.
        fragment.parentFragmentManager.setFragmentResult("request_selected_race", bundleOf("key_selected_race" to 11L))
        waitUntil { fragment.listAdapter!!.rankings.size == 3 && results(fragment).firstOrNull()?.raceId == 11L }
        waitUntil { (binding as RankingFragmentBinding).mboundView3.text == "Marathon" }
        assertEquals(listOf("Overall", "Men", "Women"), fragment.listAdapter!!.rankings.map { it.name })
        assertEquals(listOf(1, 2, 3), results(fragment).take(3).map { it.currentPosition })

        // The linked participant (start number 106) is shown in the card below the list.
        waitUntil { binding.toolbar.root.visibility == View.VISIBLE }
        assertEquals(1006L, fragment.viewModel.linkedParticipant.value!!.participantId)

        // Tapping the card loads the page that holds them and marks them in the list.
        binding.toolbar.root.performClick()
        waitUntil { fragment.viewModel.pendingRefresh.value == true }
        assertEquals(1006L, fragment.headerAdapter!!.selectedId)
        assertTrue(results(fragment).any { it.participantId == 1006L })

        // Another ranking of the race: only the women.
        val list = binding.recyclerView
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.AT_MOST))
        list.layout(0, 0, 1080, list.measuredHeight)
        list.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        waitUntil { fragment.viewModel.rankingId.value == 1103L && results(fragment).all { it.gender?.key == "female" } }
    }

    /** Searching the ranking by name finds the participant; a tap opens their detail. */
    @Test
    fun searchingTheRankingFindsParticipantsByName() {
        val fragment = rankings()
        val ranking = fragment.viewModel.rankingId.value!!
        (fragment.binding as RankingFragmentBinding).mboundView5.performClick()
        val search = shown<SearchRankingFragment>(fragment.requireActivity())
        assertEquals(ranking, search.viewModel.raceId)

        search.binding.searchInput.setText("novak")
        waitUntil { search.adapter!!.items.filterIsInstance<Participant>().map { it.lastName } == listOf("Novak") }
        tapRow(search.binding.recyclerView, 0)
        waitUntil { search.navController.currentDestination?.id == R.id.participantDetailBottomSheetFragment }
    }

    /** The info button opens the rankings' explanation; its button closes it again. */
    @Test
    fun rankingInfoOpensAndCloses() {
        val fragment = rankings()
        fragment.binding.secondaryButton.performClick()
        var info: RankingInfoBottomSheetFragment? = null
        waitUntil { fragment.parentFragmentManager.fragments.filterIsInstance<RankingInfoBottomSheetFragment>().firstOrNull()?.also { info = it }?.view != null }
        assertEquals(fragment.getString(R.string.ranking_info_title), info!!.requireView().findViewById<TextView>(R.id.title)!!.text)
        info!!.binding.button.performClick()
        waitUntil { fragment.navController.currentDestination?.id == R.id.ranking_list && info!!.dialog == null }
    }

    /** Paging both ways from the linked participant's page, and an empty ranking's row to the settings. */
    @Test
    fun resultsArePagedBothWaysAndAnEmptyRankingLeadsToTheSettings() {
        linkStartNumber("106")
        val fragment = rankings()
        val viewModel = fragment.viewModel
        val adapter = fragment.headerAdapter!!
        fragment.parentFragmentManager.setFragmentResult("request_selected_race", bundleOf("key_selected_race" to 11L))
        waitUntil { results(fragment).firstOrNull()?.raceId == 11L }

        // One a page: the linked participant's page has pages before and after it.
        viewModel.getResultsForRanking(11L, 1101L, mapOf("per_page" to "1"))
        waitUntil { results(fragment).size == 1 && viewModel.rankingLabel != null }
        fragment.binding.toolbar.root.performClick()
        waitUntil { viewModel.pendingRefresh.value == true && adapter.items.first() == ParticipantAdapter.PREVIOUS }
        assertEquals(ParticipantAdapter.NEXT, adapter.items.last())
        val page = results(fragment).map { it.participantId }
        assertEquals(listOf(1006L), page)

        // "Show previous" puts the page before above; "Show more" adds the page after below.
        tapRow(fragment.binding.secondRecyclerView, 0)
        waitUntil { results(fragment).size == 2 }
        assertEquals(page, results(fragment).drop(1).map { it.participantId })
        tapRow(fragment.binding.secondRecyclerView, adapter.items.lastIndex)
        waitUntil { results(fragment).size == 3 }
        assertEquals(page, results(fragment).drop(1).take(1).map { it.participantId })

        // A ranking without results says so; its row leads to the settings.
        viewModel.getResultsForRanking(11L, 1101L, mapOf("gender" to "other"))
        waitUntil { adapter.items == listOf(ParticipantAdapter.EMPTY) }
        tapRow(fragment.binding.secondRecyclerView, 0)
        waitUntil { fragment.navController.currentDestination?.id == R.id.settingsFragment }
    }

    /**
     * Only a filterable ranking offers the filter, which opens for that ranking; a filter stored
     * for it (as the filter screen saves it) reloads the results, and the button shows it is on.
     */
    @Test
    fun aStoredFilterNarrowsAFilterableRanking() {
        val fragment = rankings()
        val viewModel = fragment.viewModel
        val rankingsList = fragment.binding.recyclerView
        rankingsList.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.AT_MOST))
        rankingsList.layout(0, 0, 1080, rankingsList.measuredHeight)

        // The 10K's "Women" ranking is not filterable; "Overall" is.
        rankingsList.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        waitUntil { viewModel.selectedRanking.value?.id == 1202L && !fragment.binding.actionButton.isVisible }
        rankingsList.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        waitUntil { viewModel.selectedRanking.value?.id == 1201L && fragment.binding.actionButton.isVisible }
        waitUntil { results(fragment).any { it.gender?.key == "female" } }

        fragment.binding.actionButton.performClick()
        waitUntil { fragment.navController.currentDestination?.id == R.id.rankingFilterFragment }
        assertEquals(1201L, fragment.navController.currentBackStackEntry!!.arguments!!.getLong("rankingId"))
        fragment.navController.popBackStack()

        val sender = AnalyticsSender(FirebaseAnalytics.getInstance(fragment.requireContext()))
        RankingFilterViewModel(viewModel.rankingRepository, AnalyticsTracker(sender))
            .storeFilter(RankingFilter(1201L, 1L, "Male", mapOf("gender" to "male")))
        waitUntil { viewModel.filterEnabled.value == true && results(fragment).isNotEmpty() && results(fragment).all { it.gender?.key == "male" } }
    }

    /** A text field the filter list recycles for another option reports typing under that option only. */
    @Test
    fun aRecycledTextFieldReportsUnderItsNewOption() {
        val activity = ScreenTestSupport.launch("https://app.example/?event_id=1")
        val changes = mutableListOf<Pair<String, String?>>()
        val adapter = FilterAdapter({ key, value -> changes += key to value }, { _, _, _ -> })
        adapter.setOptions(listOf(FilterOption("name", inputType = FilterType.TEXT_INPUT, order = 0), FilterOption("city", inputType = FilterType.TEXT_INPUT, order = 1)))
        val holder = adapter.onCreateViewHolder(FrameLayout(activity), FilterType.TEXT_INPUT.ordinal) as TextFilterViewHolder
        adapter.onBindViewHolder(holder, 0)
        adapter.onBindViewHolder(holder, 1)
        holder.binding.input.setText("Delft")
        assertEquals(listOf("city" to "Delft"), changes)
    }

    /** The filter button opens the filter; choosing a gender and saving shows only those results. */
    @Test
    fun filteringTheRankingByGenderShowsOnlyThoseResults() {
        val fragment = rankings()
        waitUntil { fragment.viewModel.selectedRanking.value?.id == 1201L && fragment.binding.actionButton.isVisible }
        waitUntil { results(fragment).any { it.gender?.key == "female" } }

        fragment.binding.actionButton.performClick()
        val filter = shown<RankingFilterFragment>(fragment.requireActivity())
        val list = filter.binding.recycler
        waitUntil {
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST))
            list.layout(0, 0, 1080, list.measuredHeight)
            list.findViewHolderForAdapterPosition(1) is TextPickerViewHolder && filter.binding.secondaryButton.isEnabled
        }

        // The gender field offers men and women; choosing men fills in the field.
        val gender = list.findViewHolderForAdapterPosition(1) as TextPickerViewHolder
        assertEquals(filter.getString(R.string.ranking_filter_title_gender), gender.binding.placeholderText.text.toString())
        gender.binding.searchInput.performClick()
        val menu = ShadowPopupMenu.getLatestPopupMenu()!!.menu
        assertEquals(2, menu.size())
        shadowOf(ShadowPopupMenu.getLatestPopupMenu()).onMenuItemClickListener.onMenuItemClick(menu.getItem(0))
        assertEquals(mapOf("gender" to "male"), filter.viewModel.filters.value)

        // Saving stores the filter for the ranking and returns to the results, now only men.
        filter.binding.secondaryButton.performClick()
        waitUntil { fragment.navController.currentDestination?.id == R.id.ranking_list }
        waitUntil { fragment.viewModel.filterEnabled.value == true && results(fragment).isNotEmpty() && results(fragment).all { it.gender?.key == "male" } }
    }
}
