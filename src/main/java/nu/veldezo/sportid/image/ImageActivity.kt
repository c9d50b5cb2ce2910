/*
 * Screen that works with an image for either an account or a location, configured from intent
 * extras and driven by ImageViewModel. onCreate reads the type extra to choose which string
 * resources the view model exposes, builds an error snackbar, and attaches observers to the view
 * model's LiveData. Image picking is handed to ImagePicker, which needs activity results and
 * permission results forwarded to it. The picker reports a chosen Uri through onImageSelected,
 * which stores it in selectedImageUri.
 */
package nu.veldezo.sportid.image

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import app.databinding.AbstractCardBinding
import app.extensions.SingleShotObserver
import app.extensions.observeBoolean
import app.extensions.resolveThemeAttribute
import app.image.ImageObserver
import app.image.ImagePicker
import app.ui.listeners.ErrorSnackbar
import auth.BaseViewModelBinding
import nl.meetmijntijd.greatrun.R

class ImageActivity : BaseViewModelBinding<ImageViewModel, AbstractCardBinding>(R.layout.activity_image, ImageViewModel::class), ImagePicker.Callbacks {
    companion object {
        const val NO_REQUEST = 0
    }

    /**
     * Assigned in onCreate, so reading it any earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: ErrorSnackbar

    @Suppress("LeakingThis")
    @JvmField val cropImageHelper = ImagePicker(this, this)

    override fun onImageSelected(uri: Uri) {
        // Storing the picked Uri here is what onConfirmPressed later checks to decide between
        // clearing the selection and finishing.
        viewModel.selectedImageUri.value = uri
    }

    override fun onPermissionDenied() {
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // The result reaches the picker only after the framework handles it, and no request code
        // is filtered out first.
        cropImageHelper.onActivityResult(requestCode, resultCode, data)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        with(viewModel) {
            // The cast throws if the type extra is missing or is not an ImageViewModel.Type, so
            // every caller must supply it.
            type = intent.getSerializableExtra("type") as ImageViewModel.Type

            when (type) {
                ImageViewModel.Type.ACCOUNT -> {
                    titleResId.value = R.string.upload_avatar_title
                    titleChangedResId.value = R.string.upload_avatar_title_changed
                    descriptionResId.value = R.string.upload_avatar_description
                    descriptionChangedResId.value = R.string.upload_avatar_description_changed
                    submitResId.value = R.string.upload_avatar_submit
                }
                ImageViewModel.Type.LOCATION -> {
                    titleResId.value = R.string.location_update_image_title
                    titleChangedResId.value = R.string.location_update_image_selected_title
                    descriptionResId.value = R.string.location_update_image_description
                    descriptionChangedResId.value = R.string.location_update_image_selected_description
                    submitResId.value = R.string.location_update_image_submit
                }
                else -> {}
            }

            // Defaults to 0 when the type_id extra is absent.
            typeId = intent.getLongExtra("type_id", 0L)
        }

        cropImageHelper.showGalleryOnPermissionsGranted = false

        val rootView = findViewById<View>(android.R.id.content) as ViewGroup
        val icon = ContextCompat.getDrawable(this, R.drawable.ic_close_shield)!!
        val color = resolveThemeAttribute(com.blongho.country_data.R.attr.colorError)
        val title = getString(R.string.general_oops)
        val message = getString(R.string.upload_image_error_failure)
        binding = ErrorSnackbar.inflate(rootView).apply {
            // Error icon tinted with the error color
            dataBinding.iconImageButton.setImageDrawable(icon)
            dataBinding.iconImageButton.setColorFilter(color)
            dataBinding.titleTextView.visibility = View.VISIBLE
            dataBinding.titleTextView.text = title
            setMessage(message)
            setMessage("")
        }

        viewModel.apply {
            showErrorLive.observeBoolean(this@ImageActivity, ImageObserver(this@ImageActivity, 0))
            errorResIdLive.observe(this@ImageActivity, ImageObserver(this@ImageActivity, 1))
            isProcessingLive.observe(this@ImageActivity, SingleShotObserver(ImageObserver(this@ImageActivity, 3), isProcessingLive))
            shouldFinishLive.observeBoolean(this@ImageActivity, ImageObserver(this@ImageActivity, 2))
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        cropImageHelper.onPermissionsResult(requestCode, permissions, grantResults, false)
    }

    /**
     * Because super is not called, the system back action never closes this screen by itself.
     */
    override fun onBackPressed() {
        // back navigation is disabled
    }
}
