/*
 * Shows one event in a bottom sheet. onCreate pushes the event id from the navigation arguments
 * into the view model's trigger. onViewCreated embeds a map, attaches the participant and race
 * adapters, and observes the loading flags, the event, the participants and the races. The
 * adapters and the map are public @JvmField properties that onDestroyView sets back to null. The
 * companion's getDataBinding hands the fragment's binding to outside code.
 */
package nu.veldezo.event_core.feature.event_detail

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.commit
import androidx.navigation.fragment.navArgs
import ui.binding.BaseBottomSheetFragment
import app.databinding.EventOverviewBinding2
import com.google.android.gms.maps.GoogleMapOptions
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.material.bottomsheet.BottomSheetDialog
import config.ConfigBridge
import app.event.ui.EventDetailBinder
import app.event.ui.EventDetailItemDecoration
import app.event.ui.EventDetailObserver
import app.event.ui.EventDetailSheetArgs
import app.event.ui.EventDetailViewModel
import eventdetail.HeroTitleClickListener
import app.event.ui.EventDetailMapReadyCallback as MapReadyCallback
import app.event.ui.MaxLinesAnimatorListener
import app.event.ui.RaceAdapter
import app.extensions.observeBoolean
import com.google.android.gms.maps.GoogleMap
import nl.meetmijntijd.greatrun.R
import org.koin.android.ext.android.inject
import app.participants2.ParticipantsAdapter

class EventDetailBottomSheetFragment :
    BaseBottomSheetFragment<EventDetailViewModel, EventOverviewBinding2>(
        R.layout.fragment_event_detail_bottom_sheet,
        EventDetailViewModel::class
    ) {

    // region DEPENDENCIES

    val configBridge by inject<ConfigBridge>()

    // endregion

    // region NAVIGATION

    private val navArgs: EventDetailSheetArgs by navArgs()

    // endregion

    // region ADAPTERS

    @JvmField var resultsAdapter: ParticipantsAdapter? = null
    @JvmField var detailAdapter: RaceAdapter? = null

    // endregion

    // region MAP

    @JvmField var googleMap: GoogleMap? = null

    // endregion

    // region LIFECYCLE

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog

        val sheetBehavior = dialog.behavior
        // With skipCollapsed set, dragging the sheet down hides it directly instead of stopping at
        // the collapsed peek height.
        sheetBehavior.skipCollapsed = true

        return dialog
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The id is set in onCreate, so the event load starts before the view exists and is not
        // triggered again when only the view is rebuilt.
        viewModel.eventIdTrigger.value = navArgs.id
    }

    override fun onDestroyView() {
        resultsAdapter = null
        detailAdapter = null

        // The map is dropped with the view, and both adapters are released, so nothing
        // keeps the destroyed view hierarchy alive.
        googleMap = null

        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Layout changes inside sportsContainer then animate only within that container, not in
        // its parents. The layout must give the container a LayoutTransition, for example with
        // animateLayoutChanges; otherwise layoutTransition is null and this call throws.
        binding.sportsContainer.layoutTransition.setAnimateParentHierarchy(false)

        // Add map
        val mapOptions = GoogleMapOptions().compassEnabled(true)
        val mapFragment = SupportMapFragment.newInstance(mapOptions)

        // replace swaps out any map fragment already in the R.id.map container, so a rebuilt view
        // gets a fresh map fragment rather than a second one on top.
        childFragmentManager.commit {
            replace(R.id.map, mapFragment)
        }
        // The callback runs only once the map is ready, so the map is not usable straight after
        // onViewCreated returns.
        mapFragment.getMapAsync(MapReadyCallback(this, null))

        // Add event list adapter
        resultsAdapter = ParticipantsAdapter(true)
        binding.followingRecycler.adapter = resultsAdapter

        // Add list
        detailAdapter = RaceAdapter()
        binding.raceRecycler.adapter = detailAdapter
        binding.raceRecycler.addItemDecoration(EventDetailItemDecoration(this))

        binding.showOnMapButton.setOnClickListener(HeroTitleClickListener(this))

        // The integer passed to EventDetailObserver selects which of its cases this registration
        // uses; each of the four registrations below gets its own value, 0 to 3.
        viewModel.loading.observeBoolean(
            viewLifecycleOwner,
            EventDetailObserver(this, 0)
        )
        viewModel.followingLoading.observeBoolean(
            viewLifecycleOwner,
            EventDetailObserver(this, 1)
        )
        viewModel.event.observe(viewLifecycleOwner, EventDetailBinder(this))
        viewModel.participants.observe(viewLifecycleOwner, EventDetailObserver(this, 2))
        viewModel.races.observe(viewLifecycleOwner, EventDetailObserver(this, 3))
    }

    // endregion

    // region ANIMATION

    fun animateFadeAndHeight(
        view: TextView,
        maxLines: Int,
        heightTo: Int
    ) {
        // Each ObjectAnimator has a single target value, so it starts from the property's current
        // value. For example, alpha goes from 1 to 0 over 200 ms.
        val fadeOutAnimator = ObjectAnimator.ofFloat(view, "alpha", 0f).apply {
            duration = 200L
        }

        // The "height" property is driven through TextView.setHeight, and the listener is given
        // maxLines for the same view.
        val heightAnimator = ObjectAnimator.ofInt(view, "height", heightTo).apply {
            duration = 200L
            addListener(MaxLinesAnimatorListener(view, maxLines))
        }

        val fadeInAnimator = ObjectAnimator.ofFloat(view, "alpha", 1f).apply {
            duration = 200L
        }

        // The three steps run one after another, 600 ms in total, so the height change happens
        // while the text is fully transparent and the text fades back in at its new size.
        AnimatorSet().apply {
            playSequentially(fadeOutAnimator, heightAnimator, fadeInAnimator)
        }.start()
    }

    // endregion

    companion object {
        const val ZERO_VALUE = 0

        fun getDataBinding(fragment: EventDetailBottomSheetFragment) = fragment.binding
    }
}
