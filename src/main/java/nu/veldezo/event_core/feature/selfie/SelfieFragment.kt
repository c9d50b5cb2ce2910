/*
 * Runs the selfie camera screen: it shows a live camera preview behind a pager of overlays, with a
 * strip of previews that moves the pager when tapped. onViewCreated builds the camera controller
 * from the current state, logs a view event, asks for any missing permissions, wires both adapters
 * and subscribes to the view-model streams. The camera is started in onResume and after the
 * permission result, and stopped in onPause, so the controller must exist before the fragment
 * resumes. Back presses go to the view model, and the screen closes when its close stream emits.
 */
package nu.veldezo.event_core.feature.selfie

import app.analytics.AnalyticsEvent
import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import ui.binding.BaseFragment
import appctx.AppContextHolder
import app.databinding.CameraPagerBinding
import app.extensions.observeBoolean
import app.extensions.observe as observeNonNull
import io.fotoapparat.Fotoapparat
import io.fotoapparat.parameter.ScaleType
import nl.meetmijntijd.greatrun.R
import app.selfie.ChartConfigBase
import app.selfie.OverlayPageListener
import selfie.SelfieEventObserver
import app.selfie.SelfieOverlayAdapter
import app.selfie.SelfieOverlayListAdapter
import app.selfie.SelfieViewModel

class SelfieFragment : BaseFragment<SelfieViewModel, CameraPagerBinding>(R.layout.fragment_selfie, SelfieViewModel::class) {

    val pagerAdapter = SelfieOverlayListAdapter()
    /**
     * The lambda gets the tapped preview position and moves the pager only when it differs from
     * the current page, so tapping the page already shown sets nothing.
     */
    val previewAdapter = SelfieOverlayAdapter {
        if (it != binding.viewPager.currentItem) {
            binding.viewPager.currentItem = it
        }
    }

    /**
     * Read only when the controller is built in onViewCreated, so a change here takes effect the
     * next time the view is created.
     */
    var state: ChartConfigBase = ChartConfigBase.AltChartConfig

    /**
     * Built with each view, since the fragment outlives its view on the back stack; the lens and
     * configuration come from the current state.
     */
    lateinit var cameraController: Fotoapparat

    /**
     * The grant map is ignored: startCamera checks the camera permission again, so a denial leaves
     * the camera off and a storage-only request still starts it.
     */
    private val permissionLauncher = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) {
        startCamera()
    }

    fun hasCameraPermission(): Boolean =
        ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED

    /**
     * Both start and stop check the permission first, so without it the camera never starts.
     */
    fun startCamera() {
        if (hasCameraPermission()) {
            cameraController.start()
        }
    }

    fun stopCamera() {
        if (hasCameraPermission()) {
            cameraController.stop()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Tied to this fragment's lifecycle and enabled from the start, so back never pops the
        // screen directly; leaving goes through the close stream observed below.
        activity?.onBackPressedDispatcher?.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                viewModel.onBackPressed()
            }
        })
    }

    override fun onResume() {
        super.onResume()
        startCamera()
    }

    override fun onPause() {
        super.onPause()
        stopCamera()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Built here rather than in onCreate so it binds to this view's cameraView, before
        // onResume calls start.
        cameraController = Fotoapparat(
            requireContext(),
            binding.cameraView,
            lensPosition = state.transform,
            scaleType = ScaleType.CenterCrop,
            cameraConfiguration = state.config
        )
        viewModel.analytics.sender.send(AnalyticsEvent("selfie_view", AnalyticsEvent.General()))

        // Only permissions not yet granted are collected; for example, on Android 9 with the
        // camera granted but storage not, the request holds just WRITE_EXTERNAL_STORAGE.
        val permissions = mutableListOf<String>().apply {
            if (!hasCameraPermission()) add(Manifest.permission.CAMERA)
            // Before Android 10 saving the selfie needs the storage permission
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q && ContextCompat.checkSelfPermission(
                    AppContextHolder.context, Manifest.permission.WRITE_EXTERNAL_STORAGE
                ) != PackageManager.PERMISSION_GRANTED) {
                add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            }
        }
        // With everything granted no dialog appears, and the camera is started by onResume alone.
        if (permissions.isNotEmpty()) permissionLauncher.launch(permissions.toTypedArray())

        binding.recycler.adapter = previewAdapter
        // Keeps one overlay page on each side of the current one built.
        binding.viewPager.offscreenPageLimit = 1
        binding.viewPager.registerOnPageChangeCallback(OverlayPageListener(this))
        // The page-change callback is registered before the adapter is set.
        binding.viewPager.adapter = pagerAdapter

        // All streams are bound to viewLifecycleOwner, so their observers go away with the view;
        // each stream gets its own SelfieEventObserver with a distinct integer.
        mainViewModel.currentParticipant.observe(viewLifecycleOwner, SelfieEventObserver(this, 0))
        viewModel.cameraEnabled.observeBoolean(viewLifecycleOwner, SelfieEventObserver(this, 1))
        viewModel.isProcessing.observeBoolean(viewLifecycleOwner, SelfieEventObserver(this, 2))
        viewModel.isBusy.observeBoolean(viewLifecycleOwner, SelfieEventObserver(this, 3))
        viewModel.overlaysWithParticipant.observe(viewLifecycleOwner, SelfieEventObserver(this, 4))
        viewModel.image.observe(viewLifecycleOwner, SelfieEventObserver(this, 5))
        viewModel.pendingUri.observeNonNull(viewLifecycleOwner, SelfieEventObserver(this, 6))
        viewModel.shareUri.observeNonNull(viewLifecycleOwner, SelfieEventObserver(this, 7))
        viewModel.uploadSuccessLive.observeNonNull(viewLifecycleOwner, SelfieEventObserver(this, 8))
        // Popping the back stack is the way out, since back presses are handed to the view model.
        viewModel.close.observe(viewLifecycleOwner) { navController.popBackStack() }
    }
}
