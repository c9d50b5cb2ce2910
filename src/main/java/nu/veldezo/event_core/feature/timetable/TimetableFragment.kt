/*
 * Shows a race's timetable alongside a map. The race id from the navigation arguments is stored in
 * the view model, and the race and its timetable are fetched in two coroutines. The view binds a
 * MapView and a list whose contents arrive through observers. Each lifecycle callback is forwarded
 * to the MapView, as the Google Maps view requires. These calls are null-safe because the map view
 * is only set between onViewCreated and onDestroyView.
 */
package nu.veldezo.event_core.feature.timetable

import android.os.Bundle
import android.view.View

import app.analytics.AnalyticsEvent as m0_2
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.navArgs

import com.google.android.gms.maps.MapView

import kotlinx.coroutines.launch

import app.timetable.TimetableAdapter
import app.timetable.TimetableViewModel
import app.timetable.TimetableFragmentArgs
import app.timetable.TimetableObserver
import app.timetable.TimetableIndexObserver
import app.timetable.TimetableMapCallback
import app.databinding.ParticipantDetailBinding
import app.theme.EventColors
import app.extensions.observe as observeData
import app.extensions.observeBoolean
import com.google.android.gms.maps.GoogleMap
import app.timetable.retrieveRace
import app.timetable.retrieveTimetable
import app.analytics.AnalyticsEvent
import ui.binding.BaseFragment

import nl.meetmijntijd.greatrun.R

import nu.veldezo.event_core.toColorStateList

class TimetableFragment :
    BaseFragment<TimetableViewModel, ParticipantDetailBinding>(
        layoutId = R.layout.fragment_timetable,
        viewModelClass = TimetableViewModel::class,
    ) {

    /**
     * Set in onViewCreated; reading it before then throws UninitializedPropertyAccessException.
     */
    lateinit var adapter: TimetableAdapter

    val navArgs: TimetableFragmentArgs by navArgs()

    var mapView: MapView? = null
    /**
     * Cleared in onDestroyView together with mapView, so neither outlives the view.
     */
    var map: GoogleMap? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs in onCreate, before any view exists, so loading starts once per fragment instance
        // and not on each view recreation.
        viewModel.run {
            val raceId = navArgs.raceId
            mutableRaceId.value = raceId
            // The two fetches are separate coroutines with no ordering between them. The race id
            // is assigned synchronously beforehand, so it is already in place when either runs.
            viewModelScope.launch { retrieveRace(raceId) }
            viewModelScope.launch { retrieveTimetable(raceId) }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Forwarded after super. The null-safe calls in these callbacks do nothing while no view
        // exists.
        mapView?.onDestroy()
        map = null
        mapView = null
    }

    override fun onPause() {
        super.onPause()
        mapView?.onPause()
    }

    override fun onLowMemory() {
        super.onLowMemory()
        mapView?.onLowMemory()
    }

    override fun onResume() {
        super.onResume()
        mapView?.onResume()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        mapView?.onSaveInstanceState(outState)
    }

    override fun onStart() {
        super.onStart()
        mapView?.onStart()
    }

    override fun onStop() {
        super.onStop()
        mapView?.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val raceId = navArgs.raceId
        viewModel.analytics.tracker.track(m0_2("timetable_view", AnalyticsEvent.Race(raceId)))

        mapView = binding.mapView
        // The MapView must receive onCreate with the saved state before getMapAsync. The lifecycle
        // forwarding above also depends on mapView being assigned here.
        mapView?.onCreate(savedInstanceState)

        // Initialize map
        mapView?.getMapAsync(TimetableMapCallback(this))

        adapter = TimetableAdapter()
        binding.recyclerView.adapter = adapter

        // Set color for footer text, using event color
        binding.footerText.run {
            setTextColor(
                EventColors.primaryColor.toColorStateList()
            )
        }

        // TimetableIndexObserver is told apart by an index from 0 to 3, one per source, while the
        // timetable list has its own TimetableObserver.
        viewModel.raceId.observeData(viewLifecycleOwner, TimetableIndexObserver(this, 0))
        viewModel.loading.observeBoolean(viewLifecycleOwner, TimetableIndexObserver(this, 1))
        viewModel.updating.observeBoolean(viewLifecycleOwner, TimetableIndexObserver(this, 2))
        viewModel.race.observe(viewLifecycleOwner, TimetableIndexObserver(this, 3))
        viewModel.timetable.observe(viewLifecycleOwner, TimetableObserver(this))
    }
}
