package nu.veldezo.event_core.feature.share_result

import android.os.Bundle
import android.view.View
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.navigation.fragment.navArgs
import ui.binding.BaseFragment
import com.google.android.gms.maps.MapView
import databinding.FragmentShareResultBinding
import databinding.OverlayMapBinding
import app.extensions.observeBoolean
import app.extensions.observe as observeEvent
import map.MapClientBridge
import nl.meetmijntijd.greatrun.R
import nu.veldezo.event_core.data.model.Participant
import scope.FragmentScopes
import shareresult.EventDetailViewModel
import shareresult.ShareResultFragmentArgs

class ShareResultFragment : BaseFragment<EventDetailViewModel, FragmentShareResultBinding>(R.layout.fragment_share_result, EventDetailViewModel::class) {

    private val navArgs by navArgs<ShareResultFragmentArgs>()

    private var mapView: MapView? = null
    private var mapHolder: MapClientBridge? = null

    /**
     * The participant id is pushed into the view model once the activity exists, which starts
     * loading for that participant.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        viewModel.participantIdLive.value = navArgs.participantId
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        mapView = dataBinding.mapView.also {
            // MapView needs onCreate with a non-null bundle, so a default bundle is used on first
            // creation.
            it.onCreate(savedInstanceState ?: Bundle())
        }

        viewModel.loadingLive.observeBoolean(viewLifecycleOwner) { visible ->
            dataBinding.fragmentProgress.root.isInvisible = !visible
        }

        viewModel.mapVisibleLive.observeBoolean(viewLifecycleOwner) { visible ->
            dataBinding.mapView.isVisible = visible
        }

        viewModel.participantLive.observe(viewLifecycleOwner) { participant ->
            dataBinding.txtName.text = participant.fullName
            dataBinding.txtBibNumber.text = participant.startNumber
        }

        // Track points and camera moves are dropped if they arrive before mapHolder exists.
        viewModel.trackPointsLive.observeEvent(viewLifecycleOwner) { trackPoints ->
            mapHolder?.drawTrackPoints(trackPoints)
        }

        viewModel.cameraLive.observeEvent(viewLifecycleOwner) { update ->
            mapHolder?.moveCamera(update)
        }

        FragmentScopes.scopeOf(this).launch {
            // If the view has already been destroyed, mapView is null and no bridge is created.
            mapHolder = MapClientBridge(mapView ?: return@launch)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // The MapView is destroyed with the view, and both references are cleared so they are not
        // held past the view's lifetime.
        mapView?.onDestroy()
        mapHolder = null
        mapView = null
    }

    override fun onLowMemory() {
        super.onLowMemory()
        mapView?.onLowMemory()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // The map saves its state before the superclass writes the bundle.
        mapView?.onSaveInstanceState(outState)
        super.onSaveInstanceState(outState)
    }

    override fun onStart() {
        super.onStart()
        mapView?.onStart()
    }

    override fun onResume() {
        super.onResume()
        mapView?.onResume()
    }

    override fun onPause() {
        // On pause and stop the MapView is notified before the superclass, the reverse of the
        // order used on start and resume.
        mapView?.onPause()
        super.onPause()
    }

    override fun onStop() {
        mapView?.onStop()
        super.onStop()
    }

    /**
     * Inflate the overlay with the [Participant]
     */
    private fun inflateOverlay(participant: Participant): View {
        // Inflates a detached overlay bound to the participant. Pending bindings run at once so
        // the returned view is already filled in.
        val binding = OverlayMapBinding.inflate(layoutInflater)
        binding.setVariable(2, participant)
        binding.executePendingBindings()

        return binding.root
    }

    companion object {
        const val DEFAULT_POSITION = 0
    }
}
