/*
 * Shows the events overview: a list, a header inflated into the content frame, and a collapsing
 * app bar. onViewCreated sets up refresh, the app-bar offset listener, an adapter built from
 * injected settings, the header's click targets and the observers. onDestroyView undoes the
 * listener, adapter and shape references in turn. When the app bar scrolls, two header shapes
 * slide sideways, and refresh works only while the bar is fully expanded. A "sheet_closed"
 * fragment result fetches the overview again.
 */
package nu.veldezo.event_core.feature.events_overview

import android.os.Bundle
import android.view.View
import androidx.fragment.app.setFragmentResultListener
import com.google.android.material.appbar.AppBarLayout
import config.ConfigBridge
import app.databinding.MainContentBinding
import app.mireria.CountryListNavigation
import app.mireria.EventClickHandler
import app.mireria.MireRiaAdapter
import app.mireria.MireRiaObserver
import app.mireria.MireRiaViewModel
import app.mireria.MireRiaClickListener as HeaderClickListener
import app.mireria.ItemClickHandler
import app.mireria.MireRiaObserver2 as OverviewListener
import app.mireria.setupHeader
import app.extensions.observeBoolean as observeFlag
import app.extensions.observe as observeValue
import nl.meetmijntijd.greatrun.R
import org.koin.android.ext.android.inject
import ui.binding.BaseFragment
import views.colorResOf
import kotlin.math.abs
import kotlin.math.max
import androidx.lifecycle.lifecycleScope

class MireRiaFragment : BaseFragment<MireRiaViewModel, MainContentBinding>(R.layout.fragment_events_overview, MireRiaViewModel::class),
    AppBarLayout.OnOffsetChangedListener {

    /**
     * Injected lazily. It is read in each onViewCreated for the country-list flag and the
     * supported sports.
     */
    private val settings by inject<ConfigBridge>()

    /**
     * Nullable because it is set in onViewCreated and dropped in onDestroyView.
     */
    var overviewAdapter: MireRiaAdapter? = null

    /**
     * Found by tag in the inflated header, so it stays null if the header layout has no such tag.
     */
    private var shapeLeftView: View? = null
    private var shapeRightView: View? = null

    /** The header's side shapes, for the header set-up. */
    internal val leftView get() = shapeLeftView
    internal val rightView get() = shapeRightView

    companion object {
        const val DEFAULT_INDEX = 0
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Every result set under this key reloads the overview, and the result bundle is ignored.
        // Registering it in onCreate ties it to the fragment's lifecycle, not the view's.
        setFragmentResultListener("sheet_closed") { _, _ ->
            viewModel.retrieveOverview()
        }
    }


    override fun onDestroyView() {
        // The app bar holds this fragment as a listener. Removing it and clearing the adapter and
        // shape references lets the old view be collected while the fragment itself lives on.
        binding.appBar.removeOnOffsetChangedListener(this)
        overviewAdapter = null
        shapeLeftView = null
        shapeRightView = null
        binding.listView.adapter = null
        super.onDestroyView()
    }


    override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
        // The offset is 0 when the bar is fully expanded and negative while it collapses, so
        // refresh is enabled only at full expansion.
        binding.swipeRefresh.isEnabled = verticalOffset >= 0

        val scrollDistance = abs(verticalOffset.toFloat())
        val total = appBarLayout.totalScrollRange

        // The fraction goes from 0 (expanded) to 1 (collapsed). For example, an offset of -200
        // with a range of 400 gives 0.5, and the adjusted fraction is then 0.1.
        val percentage = scrollDistance / total
        val adjustedPercentage = max(percentage - 0.4f, 0f)

        shapeLeftView?.apply {
            // At full collapse the left shape has moved left by its whole width. The right shape
            // starts moving only after 40% collapse and ends 60% of its width to the right.
            translationX = -1 * measuredWidth * percentage
        }

        shapeRightView?.apply {
            translationX = measuredWidth * adjustedPercentage
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Layout
        binding.swipeRefresh.apply {
            setColorSchemeColors(colorResOf(R.attr.colorPrimary))
            setOnRefreshListener { viewModel.retrieveOverview() }
        }
        binding.appBar.addOnOffsetChangedListener(this)

        // List
        overviewAdapter = MireRiaAdapter(
            settings.showCountryList(),
                settings.supportedSports,
            ItemClickHandler(this), CountryListNavigation(this), EventClickHandler(this)
        )
        binding.listView.adapter = overviewAdapter
        // Passing the frame as parent gives the header its layout params, and attachToRoot false
        // means it is added by hand on the next line.
        val headerView = layoutInflater.inflate(
            R.layout.events_overview_header,
            binding.contentFrame,
            false
        )
        binding.contentFrame.addView(headerView)

        shapeLeftView = headerView.findViewWithTag("shapeLeft")
        shapeRightView = headerView.findViewWithTag("shapeRight")
        // This is true only when both tagged shapes were found.
        val hasAppbarShapes = shapeLeftView != null && shapeRightView != null
        // setupHeader runs in the fragment's lifecycle scope once the lifecycle reaches STARTED.
        lifecycleScope.launchWhenStarted { setupHeader(headerView, hasAppbarShapes, this@MireRiaFragment) }
        // The three header targets share one listener class, told apart by index 0, 1 and 2. The
        // safe calls skip any view the header lacks.
        headerView.findViewById<View>(R.id.searchBar)
            ?.setOnClickListener(HeaderClickListener(this,0))
        headerView.findViewById<View>(R.id.button)?.setOnClickListener(HeaderClickListener(this,1))
        headerView.findViewWithTag<View>("moreButton")?.setOnClickListener(HeaderClickListener(this,2))

        // Observers
        mainViewModel.currentEvent.observeValue(viewLifecycleOwner, OverviewListener(this,0))
        // errorEvents has two observers, index 1 here and index 4 below, and each of them gets
        // every value.
        viewModel.errorEvents.observe(viewLifecycleOwner, OverviewListener(this,1))
        viewModel.loading.observeFlag(viewLifecycleOwner, OverviewListener(this,2))
        viewModel.refreshing.observeFlag(viewLifecycleOwner, OverviewListener(this,3))
        viewModel.overview.observe(viewLifecycleOwner, MireRiaObserver(this))
        viewModel.errorEvents.observe(viewLifecycleOwner, OverviewListener(this,4))
    }
}
