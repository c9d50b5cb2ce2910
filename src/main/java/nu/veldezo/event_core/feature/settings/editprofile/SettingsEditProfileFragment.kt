/*
 * Drives the edit profile screen, including taking or picking an avatar and cropping it. Its view
 * model belongs to the editProfile back stack entry, so other destinations in that graph share the
 * same instance. Four launchers share one callback class, numbered 0 to 3: camera permission,
 * camera, gallery and crop. openCamera requests the permission first when needed, then the camera
 * writes into a FileProvider URI in the cache dir. A result can then go on to startCrop.
 * onDestroyView detaches the adapter.
 */
package nu.veldezo.event_core.feature.settings.editprofile

import android.Manifest
import android.net.Uri
import android.os.Bundle
import android.view.View
import app.analytics.AnalyticsEvent
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.core.graphics.toColorInt
import androidx.navigation.fragment.findNavController
import ui.binding.BaseFragment
import com.canhub.cropper.CropImageContract
import com.canhub.cropper.CropImageContractOptions
import com.canhub.cropper.CropImageOptions
import app.databinding.RecyclerBaseBinding
import app.settings.editprofile.SettingsActivityResultCallback as EditProfileResultCallback
import app.settings.editprofile.ProfileObserver
import app.settings.editprofile.SettingsButtonHandler
import app.settings.editprofile.SettingsEditProfileViewModel
import app.extensions.observeBoolean
import nl.meetmijntijd.greatrun.R
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.ext.android.getViewModel
import app.util.hasPermission
import app.settings.SettingsAdapter
import app.theme.EventColors
import app.settings.editprofile.CloseScreenObserver as EmailValidationObserver
import java.io.File

class SettingsEditProfileFragment : BaseFragment<SettingsEditProfileViewModel, RecyclerBaseBinding>(
    R.layout.fragment_settings_edit_profile,
    SettingsEditProfileViewModel::class,
) {
    // Scoped to the back stack entry of the edit profile navigation graph
    override val viewModel: SettingsEditProfileViewModel by lazy {
        val backStackEntry = findNavController().getBackStackEntry(R.id.editProfile)
        getViewModel<SettingsEditProfileViewModel>(owner = { ViewModelOwner.from(backStackEntry, this) })
    }

    val cameraPermissionLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission(), EditProfileResultCallback(this, 0))
    val cameraLauncher = registerForActivityResult(ActivityResultContracts.TakePicture(), EditProfileResultCallback(this, 1))
    @JvmField val galleryLauncher = registerForActivityResult(ActivityResultContracts.GetContent(), EditProfileResultCallback(this, 2))

    val cropLauncher = registerForActivityResult(CropImageContract(), EditProfileResultCallback(this, 3))

    /**
     * Asks the cropper for a fixed 1:1 square with rotation and flipping turned off, compressed at
     * quality 95.
     */
    fun startCrop(uri: Uri) {
        cropLauncher.launch(
            CropImageContractOptions(uri, CropImageOptions(
                allowCounterRotation = false,
                allowRotation = false,
                allowFlipping = false,
                fixAspectRatio = true, aspectRatioX = 1, aspectRatioY = 1,
                outputCompressQuality = 95)),
        )
    }

    var adapter: SettingsAdapter? = null

    companion object {
        const val DEFAULT_INDEX = 0
    }

    /**
     * The adapter is cleared before super.onDestroyView, while the binding still refers to the
     * live view.
     */
    override fun onDestroyView() {
        binding.recycler.adapter = null
        adapter = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewModel.analytics.track(AnalyticsEvent("profile_settings_view", AnalyticsEvent.General()))

        // Uses the current event's primary colour when one exists; otherwise it uses the
        // colorPrimary resource.
        binding.loadingIndicator.setIndicatorColor(
            EventColors.currentEvent?.colorPrimary?.toColorInt()
                ?: ContextCompat.getColor(EventColors.context, R.color.colorPrimary),
        )

        adapter = SettingsAdapter(SettingsButtonHandler(this))
        binding.recycler.adapter = adapter

        viewModel.isScreenLocked.observeBoolean(viewLifecycleOwner, EmailValidationObserver(this))

        mainViewModel.profile.observe(viewLifecycleOwner, ProfileObserver(this))
    }

    /**
     * Lazy because requireActivity and requireContext need an attached fragment. Every capture
     * reuses the single "avatar_temp" cache file, so a new photo overwrites the last one. The file
     * is exposed through the app's FileProvider authority so the camera app can write to it.
     */
    val avatarUri by lazy {
        val photoFile = File(requireActivity().cacheDir, "avatar_temp")
        FileProvider.getUriForFile(requireContext(), getString(R.string.file_provider), photoFile)
    }

    /**
     * Without the CAMERA permission it only starts the permission request; the result arrives in
     * callback 0, and the camera is not launched from here.
     */
    fun openCamera() {
        if (hasPermission(Manifest.permission.CAMERA)) {
            cameraLauncher.launch(avatarUri)
        } else {
            cameraPermissionLauncher.launch(Manifest.permission.CAMERA)
        }
    }
}
