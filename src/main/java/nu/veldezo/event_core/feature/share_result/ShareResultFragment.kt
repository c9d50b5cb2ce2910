/*
 * Shows one participant's result next to a map and shares it as a snapshot of that map. The
 * participant id goes from the navigation arguments into the view model, whose streams drive the
 * progress bar, map visibility, participant display and back navigation. The MapView is created
 * with the view and gets each lifecycle call the fragment forwards below. Both map fields are
 * cleared when the view is destroyed.
 */
package nu.veldezo.event_core.feature.share_result

import android.os.Bundle
import android.view.View
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import ui.binding.BaseFragment
import com.google.android.gms.maps.MapView
import app.databinding.EventDetailBinding5 as FragmentShareResultBinding
import app.databinding.ParticipantBinding3 as OverlayMapBinding
import app.extensions.observeBoolean
import app.extensions.observe as observeEvent
import com.google.android.gms.maps.GoogleMap
import nl.meetmijntijd.greatrun.R
import nu.veldezo.event_core.data.model.Participant
import kotlinx.coroutines.launch
import app.shareresult.EventDetailViewModel
import app.shareresult.ParticipantObserver
import app.shareresult.SetupMapCoroutine
import app.shareresult.ShareResultFragmentArgs
import app.shareresult.ShareSnapshotCallback

class ShareResultFragment : BaseFragment<EventDetailViewModel, FragmentShareResultBinding>(R.layout.fragment_share_result, EventDetailViewModel::class) {

    private val navArgs by navArgs<ShareResultFragmentArgs>()

    /**
     * Both fields are null before onViewCreated runs and again after onDestroyView, so each use
     * goes through a safe call.
     */
    var mapView: MapView? = null
    var mapHolder: GoogleMap? = null

    private val dataBinding get() = binding

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // onActivityCreated runs after onViewCreated, so the observers registered there are
        // already in place when the id arrives.
        viewModel.participantId.value = navArgs.participantId
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // MapView must get onCreate before its other lifecycle calls. When there is no saved
        // state, an empty Bundle is passed instead of null.
        mapView = dataBinding.mapView.also {
            it.onCreate(savedInstanceState ?: Bundle())
        }

        // The bar shows only while loading; otherwise it is made invisible and keeps its space in
        // the layout.
        viewModel.loading.observeBoolean(viewLifecycleOwner) { visible ->
            dataBinding.progressBar.isInvisible = !visible
        }

        viewModel.mapVisible.observeBoolean(viewLifecycleOwner) { visible ->
            dataBinding.mapView.isVisible = visible
        }

        viewModel.participant.observe(viewLifecycleOwner, ParticipantObserver(this))

        // A share asked for before mapHolder exists is dropped.
        viewModel.shareResult.observeEvent(viewLifecycleOwner) { participant ->
            viewModel.shareResult.value = null
            // The callback gets both this fragment and the participant to share along with the
            // captured map image.
            mapHolder?.snapshot(ShareSnapshotCallback(this, participant))
        }

        viewModel.backPressed.observeBoolean(viewLifecycleOwner) { pressed ->
            if (pressed) navController.navigateUp()
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // If the view has already been destroyed, mapView is null and the map is not set up.
            SetupMapCoroutine(this@ShareResultFragment)
        }
    }

    /**
     * Clearing both fields after destroying the map makes later onLowMemory and
     * onSaveInstanceState calls skip the destroyed view.
     */
    override fun onDestroyView() {
        super.onDestroyView()

        mapView?.onDestroy()
        mapHolder = null
        mapView = null
    }

    override fun onLowMemory() {
        super.onLowMemory()
        mapView?.onLowMemory()
    }

    /**
     * The map writes its state into outState before the fragment saves its own.
     */
    override fun onSaveInstanceState(outState: Bundle) {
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

    /**
     * Pause and stop reach the map before the fragment's own handling, which is the reverse of
     * start and resume.
     */
    override fun onPause() {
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
    fun inflateOverlay(participant: Participant): View {
        // The overlay is inflated on its own, apart from the fragment's binding.
        // executePendingBindings applies the participant at once, so the returned root already
        // shows its values.
        val binding = OverlayMapBinding.inflate(layoutInflater)
        binding.setVariable(2, participant)
        binding.executePendingBindings()

        return binding.root
    }

    companion object {
        const val DEFAULT_POSITION = 0
    }
}
