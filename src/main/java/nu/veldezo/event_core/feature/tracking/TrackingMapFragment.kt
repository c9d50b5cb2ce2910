/*
 * Shows a live event-tracking map with a participant pager, a bottom sheet for points of interest
 * and a bottom navigation bar. onCreate wires fragment results from other screens into the
 * TrackingViewModel and selects the race given in the navigation arguments. onViewCreated builds
 * the views, then waits for the Google map before loading followings, races and passings and
 * attaching every LiveData observer to the view lifecycle. Map objects and animation jobs live in
 * the ViewModel, so onDestroyView must cancel and remove them because they belong to the map being
 * torn down.
 */
package nu.veldezo.event_core.feature.tracking

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import app.analytics.AnalyticsEvent as m0_2
import androidx.fragment.app.setFragmentResultListener
import androidx.navigation.fragment.navArgs
import app.theme.EventColors
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.material.bottomsheet.BottomSheetBehavior
import androidx.activity.result.contract.ActivityResultContracts.RequestMultiplePermissions
import com.google.android.material.color.MaterialColors
import app.extensions.observeBoolean
import app.extensions.observe as observeNotNull
import app.extensions.resolveThemeAttribute
import com.google.maps.android.ui.IconGenerator
import event.location.SuccessLocationHolder
import tracking.ParticipantAdapter
import tracking.ParticipantPageCallback
import tracking.PoiAddressObserver
import tracking.TrackingMapFragmentArgs
import tracking.TrackingMapListener
import tracking.TrackingMapObserver
import tracking.TrackingMapObservers
import tracking.TrackingSheetCallback
import tracking.TrackingViewModel
import app.databinding.EventMainBinding
import app.databinding.MarkerPoiBinding
import nl.meetmijntijd.greatrun.R
import nu.veldezo.event_core.applyBottomNavColors as applyNavigationColors
import nu.veldezo.event_core.data.model.Poi
import ui.binding.BaseFragment
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import tracking.TrackingMapReadyCallback as MapReadyCallback
import tracking.retrieveRaces
import app.analytics.AnalyticsEvent
import app.map.camera.MapCameraUtils as MarkerIcons

class TrackingMapFragment : BaseFragment<TrackingViewModel, EventMainBinding>(
    R.layout.fragment_tracking_map,
    TrackingViewModel::class
) {

    /**
     * Resolved lazily on first access, which first happens in onCreate.
     */
    private val navArgs: TrackingMapFragmentArgs by navArgs()

    /**
     * The pin dropped for the current POI; showPoiOnMap removes it before adding a new one, so at
     * most one POI pin shown here exists at a time.
     */
    var selectedMarker: Marker? = null

    /**
     * Nothing in this class assigns it; while null, showPoiOnMap drops no pin and moves no camera.
     */
    var map: GoogleMap? = null

    /**
     * Tapping a participant page writes its participantId into the ViewModel's
     * selectedParticipantId.
     */
    val pagerAdapter = ParticipantAdapter {
        viewModel.selectedParticipantId.value = it.participantId
    }

    /**
     * Assigned once in onCreate from the navArgs participantId value.
     */
    var selectedRaceId: Long? = null

    /**
     * Nulled in onDestroyView so the destroyed sheet view is not held; later calls through the
     * safe-call operator then do nothing.
     */
    var bottomSheetBehavior: BottomSheetBehavior<*>? = null

    /**
     * The three result listeners use request keys that other screens must match exactly; a race
     * result without the key selects race -1.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setFragmentResultListener("request_selected_race") { _, bundle ->
            viewModel.selectRace(bundle.getLong("key_selected_race", -1))
        }

        setFragmentResultListener("request_selected_poi") { _, bundle ->
            viewModel.selectedPoiState.value = bundle.getParcelable<Poi>("key_selected_poi")
        }

        setFragmentResultListener("sheet_closed") { _, _ ->
            binding.bottomNav.selectedItemId = R.id.unchecked_default
        }

        viewModel.selectRace(navArgs.raceId)
        selectedRaceId = navArgs.participantId
    }

    /**
     * Cleanup order matters: animations are cancelled before markers and lines are cleared and
     * removed, so no job keeps touching map objects after they are gone; lines are removed from
     * the map before their entries are dropped.
     */
    override fun onDestroyView() {
        requireActivity().window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

        viewModel.animationJobs.forEach {
            it.value.cancel()
        }
        viewModel.markerLock.clearAll()
        viewModel.markerLock.lines.forEach {
            it.value.remove()
        }
        viewModel.markerLock.lines.clear()
        viewModel.livePassings.clear()
        binding.viewPager.adapter = null
        bottomSheetBehavior = null

        // Stops the updates that showPoiOnMap starts.
        SuccessLocationHolder.stopLocationUpdates(requireContext())

        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewModel.analytics.sender.send(
            m0_2("live_tracking_view", AnalyticsEvent.General())
        )

        // Paired with the clearFlags call in onDestroyView; without it the screen would stay on
        // after leaving.
        requireActivity().window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

        binding.viewPager.adapter = pagerAdapter

        // Attached after the adapter is set so the indicator can read the page count.
        binding.pageIndicator.attachToViewPager2(binding.viewPager)

        binding.viewPager.registerOnPageChangeCallback(
            ParticipantPageCallback(this)
        )

        // BottomSheetBehavior.from throws if the included root is not a CoordinatorLayout child
        // with a bottom sheet behavior.
        bottomSheetBehavior = BottomSheetBehavior.from(binding.includedLayout.root).apply {
            addBottomSheetCallback(TrackingSheetCallback(this@TrackingMapFragment))
        }

        // Starts hidden; showPoiOnMap expands it.
        bottomSheetBehavior?.state = BottomSheetBehavior.STATE_HIDDEN

        binding.bottomNav.apply {
            applyNavigationColors(
                EventColors.primaryColor,
                requireContext().resolveThemeAttribute(R.attr.colorOnBackground)
            )

            setOnNavigationItemSelectedListener(TrackingMapListener(this@TrackingMapFragment, 1))
        }

        // Selecting this item leaves no real tab highlighted; the sheet_closed result resets to
        // the same item.
        binding.bottomNav.selectedItemId = R.id.unchecked_default

        // Data is loaded and observed once the map is ready
        val supportMapFragment =
            childFragmentManager.findFragmentById(R.id.map) as? SupportMapFragment
        // Observers are bound to viewLifecycleOwner, so they stop when the view is destroyed even
        // if the ViewModel survives.
        supportMapFragment?.getMapAsync(MapReadyCallback(this) {
            viewModel.retrieveFollowing()

            viewModel.retrieveRaces()

            viewModel.retrievePassings()

            viewModel.introShown.observeNotNull(viewLifecycleOwner, TrackingMapObserver(this, 0))

            viewModel.loading.observeBoolean(viewLifecycleOwner, TrackingMapObserver(this, 4))

            viewModel.followClickEvent.observeBoolean(viewLifecycleOwner, TrackingMapObserver(this, 5))

            viewModel.trackingActive.observeBoolean(viewLifecycleOwner, TrackingMapObserver(this, 6))

            // Evaluated inside out: the call for races (7) runs first, its participants feed call
            // 8, whose hasFollowing feeds call 9, whose selectedParticipant finally gets observer
            // 10.
            TrackingMapObservers.observe(
                this,
                9,
                TrackingMapObservers.observe(
                    this,
                    8,
                    TrackingMapObservers.observe(this, 7, viewModel.races, viewLifecycleOwner).participants,
                    viewLifecycleOwner
                ).hasFollowing,
                viewLifecycleOwner
            ).selectedParticipant.observeNotNull(viewLifecycleOwner, TrackingMapObserver(this, 10))

            // Same chaining: the selectedRace call returns a value whose racePassings is then
            // observed.
            TrackingMapObservers.observe(this, 11, viewModel.selectedRace, viewLifecycleOwner).racePassings
                .observe(viewLifecycleOwner, TrackingMapObserver(this, 12))

            viewModel.followingParticipantId.observe(
                viewLifecycleOwner,
                TrackingMapObserver(this, 1)
            )

            TrackingMapObservers.observe(this, 2, viewModel.isFollowing, viewLifecycleOwner).selectedPoi
                .observe(viewLifecycleOwner, TrackingMapObserver(this, 3))
        })
    }

    /**
     * Removes any earlier pin first; if the fragment has no context, only that removal happens.
     */
    fun showPoiOnMap(poi: Poi) {
        selectedMarker?.remove()

        context?.let { ctx ->
            //Show the poi in the sheet
            binding.includedLayout.poi = poi
            SuccessLocationHolder.startLocationUpdates(ctx, 10000)
            // Clearing earlier observers keeps repeated calls from stacking address observers for
            // previous POIs.
            SuccessLocationHolder.location.removeObservers(viewLifecycleOwner)
            SuccessLocationHolder.location.observe(
                viewLifecycleOwner,
                PoiAddressObserver(this, poi, ctx)
            )

            //Show the sheet and disable race following
            bottomSheetBehavior?.state = BottomSheetBehavior.STATE_EXPANDED
            // Passing null stops following, so the camera is free to move to the POI.
            viewModel.followParticipant(null)

            //Drop a pin on the poi location
            selectedMarker = map?.let { map ->
                map.addMarker(
                    MarkerOptions().apply {
                        position(poi.toLatLng())
                        val iconGenerator = IconGenerator(ctx)
                        // Drops the generator's default background so only the inflated marker
                        // layout is drawn.
                        iconGenerator.setBackground(null)
                        val markerBinding = MarkerPoiBinding.inflate(
                            LayoutInflater.from(ctx),
                            null,
                            false
                        )
                        markerBinding.container.backgroundTintList = ColorStateList.valueOf(
                            EventColors.primaryColor
                        )
                        // A POI without an icon keeps the layout's own image.
                        poi.icon?.let {
                            markerBinding.icon.setImageResource(it.imageRes)
                        }
                        markerBinding.icon.imageTintList =
                            ColorStateList.valueOf(
                                MaterialColors.getColor(
                                    markerBinding.root,
                                    R.attr.backgroundColor
                                )
                            )
                        // The MarkerIcons result, built from the generator and inflated view,
                        // becomes the marker bitmap.
                        icon(MarkerIcons.newCameraUpdate(iconGenerator, markerBinding.root))
                        // Bottom-centre anchor puts the pin tip on the POI coordinates.
                        anchor(0.5f, 1f)
                    }
                )?.apply {
                    // Keeps the Poi on the marker so it can be read back from the marker.
                    tag = poi
                }
            }

            // Zooms to level 15 centred on the POI; skipped when map is null.
            map?.animateCamera(CameraUpdateFactory.newLatLngZoom(poi.toLatLng(), 15f))
        }
    }

    /**
     * Registered as a property initializer because registerForActivityResult must be called before
     * the fragment reaches STARTED.
     */
    val locationPermissionLauncher =
        registerForActivityResult(RequestMultiplePermissions(), TrackingMapListener(this, 0))

    companion object {
        /** Read (and ignored) by the Java observers and listeners. */
        const val initialOffset = 0
    }
}
