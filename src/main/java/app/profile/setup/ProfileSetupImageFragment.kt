package app.profile.setup

import android.Manifest
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.core.content.FileProvider
import androidx.core.view.isVisible
import androidx.lifecycle.viewModelScope
import ui.binding.BaseFragment
import app.databinding.CardFooterBinding as FragmentProfileSetupImageBinding
import app.extensions.observeBoolean as observeMirror
import app.listeners.EventAlertDialog
import app.util.hasPermission
import app.util.lazyViewModel
import coil.load
import com.canhub.cropper.CropImageContract
import com.canhub.cropper.CropImageContractOptions
import com.canhub.cropper.CropImageOptions
import java.io.File
import kotlinx.coroutines.launch
import nl.meetmijntijd.greatrun.R
import timber.log.Timber

class ProfileSetupImageFragment : BaseFragment<ProfileImageViewModel, FragmentProfileSetupImageBinding>(
    R.layout.fragment_profile_setup_image, ProfileImageViewModel::class
) {

    private val profileViewModel by lazyViewModel(ProfileSetupViewModel::class, R.id.profileSetup)

    /**
     * Camera permission results come back here; on grant the camera flow restarts, which re-checks
     * permission before taking the picture.
     */
    private val permissionLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission()) {
        if (it) launchCamera()
    }

    private val takePictureLauncher = registerForActivityResult(ActivityResultContracts.TakePicture()) {
        // The camera writes into avatarUri, so on success the crop starts from that same temp file
        // rather than from a returned value.
        if (it) launchCrop(avatarUri)
    }

    private val galleryLauncher = registerForActivityResult(ActivityResultContracts.GetContent()) {
        // GetContent yields null when the picker is dismissed, in which case nothing is cropped.
        if (it != null) launchCrop(it)
    }

    private val cropLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        // A cancelled or failed crop leaves uriContent null and the current avatar input
        // untouched.
        val uri = CropImageContract().parseResult(it.resultCode, it.data).uriContent
        if (uri != null) viewModel.nameInput.value = uri.toString()
        // The cropped picture is read and uploaded in the set-up's scope; an unreadable one uploads nothing.
        val bytes = uri?.let { runCatching { requireContext().contentResolver.openInputStream(it)?.use { s -> s.readBytes() } }.onFailure { e -> Timber.d(e) }.getOrNull() }
        if (bytes != null) profileViewModel.viewModelScope.launch { profileViewModel.updateAvatar(bytes) }
    }

    private lateinit var photoDialog: AlertDialog

    /**
     * Lazy because requireContext and requireActivity throw before the fragment is attached; every
     * capture reuses the single cache file "avatar_temp".
     */
    private val avatarUri by lazy {
        FileProvider.getUriForFile(
            requireContext(), getString(R.string.file_provider), File(
                requireActivity().cacheDir, "avatar_temp"
            )
        )
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Set the title
        binding.footer.text = if (viewModel.name.value.isNullOrEmpty()) {
            // Uses the page number from arguments (the pager adapter's position + 1).
            String.format("%d. %s", pageNumber, getString(R.string.profile_setup_avatar_title))
        } else {
            getString(
                R.string.profile_setup_avatar_title_selected, mainViewModel.profile.value?.firstName.orEmpty()
            )
        }

        // Build the photo dialog
        photoDialog = EventAlertDialog(requireContext(), 0).run {
            setSubtitle(R.string.photo_alert_dialog_title)
            setMessage(R.string.photo_alert_dialog_message)
            setFirstButton(R.string.take_photo) { _, _ -> launchCamera() }
            setSecondButton(R.string.choose_from_gallery) { _, _ -> galleryLauncher.launch("image/*") }
            setThirdButton(R.string.cancel)
            buildDialog()
        }

        // Observe the profile
        mainViewModel.profile.observe(viewLifecycleOwner) {
            // A null profile leaves the avatar input and initials as they were.
            if (it == null) return@observe

            viewModel.nameInput.value = it.avatarUrl

            binding.initials.text = it.initials
            // Initials show only when the profile has no avatar URL.
            binding.initials.isVisible = it.avatarUrl == null
        }

        // Observe proceed state
        viewModel.canProceedLive.observeMirror(viewLifecycleOwner) {
            if (it) profileViewModel.incrementPageNumber()
        }

        // Observe loading state
        viewModel.isLoadingLive.observeMirror(viewLifecycleOwner) {
            binding.progressView.isVisible = it
        }

        // Observe name
        viewModel.name.observe(viewLifecycleOwner) {
            if (it == null) return@observe

            // Load the avatar
            binding.image.load(it)
        }

        // Observe name error
        viewModel.nameErrorRes.observe(viewLifecycleOwner) {
            // Fires on every error emission; the null value emitted once a URI is set is skipped,
            // so the dialog opens only while no avatar is set.
            if (it != null) photoDialog.show()
        }
    }

    /**
     * Launch the camera
     */
    private fun launchCamera() {
        // Check for camera permission
        if (!hasPermission(Manifest.permission.CAMERA)) {
            // The permission result callback calls launchCamera again, so the picture is taken
            // only after the user grants access.
            permissionLauncher.launch(Manifest.permission.CAMERA)
            return
        }

        takePictureLauncher.launch(avatarUri)
    }

    /**
     * Launch the crop activity
     */
    private fun launchCrop(uri: Uri) {
        // A square crop, saved at quality 95.
        val options = CropImageOptions(fixAspectRatio = true, aspectRatioX = 1, aspectRatioY = 1, outputCompressQuality = 95)

        val intent = CropImageContract().createIntent(requireContext(), CropImageContractOptions(uri, options))
        cropLauncher.launch(intent)
    }

    val pageNumber by lazy {
        // The pager adapter hands each page its number; -1 without arguments.
        arguments?.getInt("extra_page_number") ?: -1
    }
}
