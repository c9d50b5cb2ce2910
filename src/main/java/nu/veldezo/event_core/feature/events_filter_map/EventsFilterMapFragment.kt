/*
 * Shows filtered events on a Google map, with a list in a bottom sheet, and redraws event markers
 * to mark one as selected. onCreate applies the filter preset and event id from the navigation
 * arguments. It also listens for the sheet closing, which redraws the selected marker as
 * unselected. onViewCreated sets up the sheet and list adapter, then asks for the map; the five
 * view-model observers are attached and the sheet is shown only after the map is ready and the
 * fragment is started.
 */
package nu.veldezo.event_core.feature.events_filter_map

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import ui.binding.BaseFragment
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.Marker
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.maps.android.ktx.addMarker
import app.databinding.SearchFragmentBinding
import events.list.EventsAdapter
import app.eventsmap.EventNavigator2 as EventNavigator
import app.eventsmap.EventSelectHandler
import app.eventsmap.EventsFilterMapFragmentArgs
import app.eventsmap.EventsFilterMapViewModel
import app.eventsmap.EventsFilterObserver
import app.eventsmap.LoadNextPageHandler
import app.eventsmap.EventsSheetCallback as MapBottomSheetCallback
import app.eventsmap.EventsMapReadyCallback as MapReadyCallback
import app.extensions.observeBoolean
import app.extensions.observe as observeValue
import handlers.ShowSheetRunnable
import kotlinx.coroutines.delay
import event.location.SuccessLocationHolder
import app.map.RaceMapRenderer
import nl.meetmijntijd.greatrun.R
import nu.veldezo.event_core.data.model.Event
import nu.veldezo.event_core.data.model.Sport

class EventsFilterMapFragment : BaseFragment<EventsFilterMapViewModel, SearchFragmentBinding>(
    R.layout.fragment_events_filter_map,
    EventsFilterMapViewModel::class
) {

    /**
     * While null, enableMyLocation does nothing, and showEventMarker only removes the old marker
     * without drawing a replacement.
     */
    var googleMap: GoogleMap? = null

    /**
     * Set by showEventMarker whenever it draws a selected marker; the sheet_closed listener
     * redraws this pair as unselected.
     */
    var selectedMarker: Pair<Marker, Event>? = null

    /**
     * Created in onViewCreated and nulled in onDestroyView together with the recycler's adapter,
     * so it does not outlive the view.
     */
    var adapter: EventsAdapter? = null

    /** Gives access to permission request; on approval enable the my location layer. */
    val locationPermissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) { result ->
        if (!result.any { it.value }) return@registerForActivityResult // Permission not granted

        // Reached only when at least one requested permission was granted; the map may still be
        // null here, which enableMyLocation tolerates.
        enableMyLocation(googleMap)
    }

    /**
     * The lint warning is suppressed because the layer is only enabled after hasLocationPermission
     * confirms access at runtime.
     */
    @SuppressLint("MissingPermission")
    fun enableMyLocation(map: GoogleMap?) {
        // Check if permissions are granted, if so, enable the my location layer
        if (with(SuccessLocationHolder) { requireContext().hasLocationPermission() } && map != null) {
            map.isMyLocationEnabled = true
        }
    }

    /**
     * Markers are not restyled in place: a new marker is added at the old one's position with the
     * wanted icon and z-index, and then the old one is removed. A selected marker gets z-index 20
     * against 0, so it draws above the rest.
     */
    fun showEventMarker(marker: Marker, event: Event, selected: Boolean) {
        // An event with no sports becomes UNKNOWN, which keeps the map's default icon rather than
        // a sport marker.
        val sport = event.allSports.firstOrNull() ?: Sport.UNKNOWN

        googleMap?.addMarker {
            position(marker.position)
            zIndex(if (selected) 20f else 0f)

            if (sport != Sport.UNKNOWN) {
                val markerBitmap =
                    RaceMapRenderer.createSportMarker(requireContext(), sport, selected)

                icon(markerBitmap)
            }

            // Set the anchor point to set the icon against the point below
            anchor(0.5f, 1.0f)
        }?.also {
            // The tag carries the event, so a marker can be mapped back to its event.
            it.tag = event
            if (selected) {
                selectedMarker = Pair(it, event)
            }
        }

        // Runs even when googleMap is null, in which case the marker disappears without a
        // replacement.
        marker.remove()
    }

    private val navArgs by navArgs<EventsFilterMapFragmentArgs>()

    /**
     * The result listener is registered here rather than in onViewCreated, so it lasts for the
     * fragment, not just the view. An eventId of -1 in the arguments means there is no event to
     * open and is stored as null.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Deselect event marker when the sheet closes
        setFragmentResultListener("sheet_closed") { _, _ ->
            selectedMarker?.also { showEventMarker(it.first, it.second, false) }
        }

        // Load the preset filter if we start in this fragment
        viewModel.setFilter(navArgs.filterPreset?.filter)
        // See if we open an event view. Try to link both
        viewModel.selectedEventId = if (navArgs.eventId != -1L) navArgs.eventId else null
    }

    /**
     * The adapter is detached from the recycler before super runs, so neither the recycler nor
     * this field keeps it alive past the view.
     */
    override fun onDestroyView() {
        binding.toolbar.recycler.adapter = null
        adapter = null

        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        BottomSheetBehavior.from(binding.toolbar.root).apply {
            state = BottomSheetBehavior.STATE_HALF_EXPANDED

            addBottomSheetCallback(MapBottomSheetCallback(this@EventsFilterMapFragment))
        }

        // Add list adapter
        adapter = EventsAdapter(
            showFavorites = true,
            onItemClick = EventNavigator(this),
            onFavoriteClick = EventSelectHandler(this),
            onLoadNext = LoadNextPageHandler(this)
        )
        binding.toolbar.recycler.adapter = adapter

        // Initialize map
        (childFragmentManager.findFragmentById(R.id.map) as SupportMapFragment?)?.getMapAsync(
            MapReadyCallback(this) {
                // Observers use viewLifecycleOwner, and each gets its own index from 0 to 4
                // alongside the stream it watches.
                lifecycleScope.launchWhenStarted {
                    // Observe filter state changes
                    mainViewModel.currentEvent.observeValue(
                        viewLifecycleOwner,
                        EventsFilterObserver(this@EventsFilterMapFragment, 0)
                    )
                    // Observe searching state
                    viewModel.searching.observeBoolean(
                        viewLifecycleOwner,
                        EventsFilterObserver(this@EventsFilterMapFragment, 1)
                    )
                    // Observe loading state
                    viewModel.loading.observeBoolean(
                        viewLifecycleOwner,
                        EventsFilterObserver(this@EventsFilterMapFragment, 2)
                    )
                    // Observe events
                    viewModel.events.observe(
                        viewLifecycleOwner,
                        EventsFilterObserver(this@EventsFilterMapFragment, 3)
                    )
                    // Observe result count message
                    viewModel.totalResults.observe(
                        viewLifecycleOwner,
                        EventsFilterObserver(this@EventsFilterMapFragment, 4)
                    )

                    // Show sheet after a short delay
                    delay(500)
                    // The sheet is shown only after the 500 ms delay, and through the container's
                    // message queue rather than inline.
                    binding.fragmentContainer.post(ShowSheetRunnable(this@EventsFilterMapFragment))
                }
            }
        )
    }

    companion object {
        const val DEFAULT_INT = 0
    }
}
