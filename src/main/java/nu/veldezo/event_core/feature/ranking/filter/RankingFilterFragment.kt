/*
 * Sets up the filter screen for one ranking. In onCreate the ranking id from the navigation
 * arguments goes into the view model. Each time the view is created, the fragment logs an
 * analytics event, wires the filter list, builds four filter definitions and hands them to the
 * view model. Seven view-model streams then drive the screen through one observer type, told apart
 * by an index from 0 to 6, all bound to the view lifecycle.
 */
package nu.veldezo.event_core.feature.ranking.filter

import android.os.Bundle
import android.view.View
import app.analytics.AnalyticsEvent
import app.analytics.AnalyticsEvent as m0_2
import androidx.navigation.fragment.navArgs
import app.databinding.ActionsBaseBinding as FragmentRankingFilterBinding
import app.extensions.observeBoolean
import app.ranking.filter.FilterAdapter
import app.ranking.filter.FilterObserver
import app.ranking.filter.FilterSpacingDecoration
import app.ranking.filter.NoOpFilterCallback
import app.ranking.filter.OnFilterValueChanged
import app.ranking.filter.RankingFilterFragmentArgs
import app.ranking.filter.RankingFilterViewModel
import ui.binding.BaseFragment
import nl.meetmijntijd.greatrun.R
import nu.veldezo.event_core.data.model.FilterOption
import nu.veldezo.event_core.data.model.FilterType
import nu.veldezo.event_core.data.model.Sport
import nu.veldezo.event_core.data.model.TextOption
import nu.veldezo.shared.data.model.Gender

class RankingFilterFragment : BaseFragment<RankingFilterViewModel, FragmentRankingFilterBinding>(
    R.layout.fragment_ranking_filter,
    RankingFilterViewModel::class
) {

    /**
     * Read lazily from the fragment arguments; onCreate reads it, so the arguments must carry
     * rankingId when the fragment is created.
     */
    private val args: RankingFilterFragmentArgs by navArgs()

    /**
     * Assigned again in each onViewCreated; reading it before the first view exists throws
     * UninitializedPropertyAccessException.
     */
    lateinit var adapter: FilterAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set in onCreate rather than onViewCreated, so the ranking id is in place before any
        // observer below is registered.
        viewModel.rankingId.value = args.rankingId
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        // Sent on every view creation, so coming back to the screen logs the view event again.
        viewModel.analytics.sender.send(m0_2("ranking_filters_view", AnalyticsEvent.General()))

        adapter = FilterAdapter(
            onValueChanged = OnFilterValueChanged(this),
            onFilterChanged = NoOpFilterCallback
        )

        // Configure
        binding.recycler.also {
            it.addItemDecoration(FilterSpacingDecoration(this))
            it.adapter = adapter
        }

        // Build the filter fields
        val context = requireContext()
        // UNKNOWN is dropped, so with five Sport values including UNKNOWN the picker shows four,
        // each keyed by the enum's key and labelled in the current locale.
        val sports = Sport.values()
            .filter { it != Sport.UNKNOWN }
            .map { TextOption(it.key, context.getString(it.nameRes)) }
        // Only MALE and FEMALE are offered, whatever else Gender may define.
        val genders = listOf(
            TextOption(Gender.MALE.key, context.getString(Gender.MALE.translatedName)),
            TextOption(Gender.FEMALE.key, context.getString(Gender.FEMALE.translatedName))
        )
        // Rebuilt and reassigned on every view creation, before the observers are attached; order
        // numbers the four options 0 to 3, and the age slider spans 7.0 to 110.0.
        viewModel.filterOptions.value = listOf(
            FilterOption(
                "sport_type",
                context.getString(R.string.ranking_filter_title_sport),
                context.getString(R.string.ranking_filter_placeholder_select_sport),
                FilterType.TEXT_PICKER,
                sports,
                order = 0
            ),
            FilterOption(
                "gender",
                context.getString(R.string.ranking_filter_title_gender),
                context.getString(R.string.ranking_filter_placeholder_select_gender),
                FilterType.TEXT_PICKER,
                genders,
                order = 1
            ),
            FilterOption(
                "age",
                context.getString(R.string.ranking_filter_title_age),
                inputType = FilterType.RANGE_SLIDER,
                minValue = 7.0,
                maxValue = 110.0,
                order = 2
            ),
            FilterOption(
                "favourites",
                context.getString(R.string.ranking_filter_title_favourite_participants),
                inputType = FilterType.TOGGLE,
                order = 3
            )
        )

        // Observe
        viewModel.ready.observeBoolean(
            viewLifecycleOwner,
            FilterObserver(this, 0)
        )
        viewModel.filterItems.observe(
            viewLifecycleOwner,
            FilterObserver(this, 1)
        )
        viewModel.filters.observe(
            viewLifecycleOwner,
            FilterObserver(this, 2)
        )
        viewModel.loading.observeBoolean(
            viewLifecycleOwner,
            FilterObserver(this, 3)
        )
        viewModel.saving.observeBoolean(
            viewLifecycleOwner,
            FilterObserver(this, 4)
        )
        viewModel.closeEvent.observe(viewLifecycleOwner, FilterObserver(this, 5))
        viewModel.mutableTextAction.observe(viewLifecycleOwner, FilterObserver(this, 6))
    }

}
