/*
 * Lets an activity or fragment obtain an image, either from a content picker or from a camera
 * capture, after checking storage permissions and, for the camera, the camera permission. When
 * permissions are missing, it requests them under the same request code as the action it was asked
 * for. The host must forward its permission results to onPermissionsResult and its activity
 * results to onActivityResult. Those methods either resume the action or hand the image Uri to
 * Callbacks. captureUri is written by takePhoto and read when the camera result arrives, so both
 * calls must go to the same instance.
 */
package app.image

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.MediaStore
import androidx.core.app.ActivityCompat
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import nl.meetmijntijd.greatrun.R
import java.io.File

/**
 * With the default 1000, camera requests use 1001 and gallery requests 1002; the two codes must
 * differ, since both result methods route by request code alone. When fragment is given, it
 * becomes the target of every permission request and launched intent, so its results arrive in
 * that fragment rather than the activity.
 */
class ImagePicker(
    @JvmField val callbacks: Callbacks,
    @JvmField val activity: Activity,
    private val fragment: Fragment? = null,
    val defaultRequestCode: Int = 1000,
    private val cameraRequestCode: Int = defaultRequestCode + 1,
    private val galleryRequestCode: Int = defaultRequestCode + 2
) {

    /**
     * The camera result carries the photo in the file named by EXTRA_OUTPUT, not in the returned
     * data, so this Uri is kept until the result arrives; each new capture overwrites it.
     */
    private var captureUri: Uri? = null
    @JvmField var pendingCapture = false

    /** Opens the gallery by itself once the storage permissions it asked for are granted. */
    var showGalleryOnPermissionsGranted = true

    /**
     * onImageSelected gets either the picked content Uri or the FileProvider Uri of the captured
     * file; onPermissionDenied is called when any requested permission is refused.
     */
    interface Callbacks {
        fun onImageSelected(uri: Uri)
        fun onPermissionDenied()
    }

    /**
     * With both storage permissions granted, this launches ACTION_GET_CONTENT for any image type.
     * Otherwise it requests them only when requestPermission is true, and silently does nothing
     * when it is false. onPermissionsResult calls it with false, so it never asks twice in a row.
     */
    fun pickImage(requestPermission: Boolean) {
        if (ActivityCompat.checkSelfPermission(
                activity,
                Manifest.permission.READ_EXTERNAL_STORAGE
            ) == PackageManager.PERMISSION_GRANTED &&
            ActivityCompat.checkSelfPermission(
                activity,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            Intent().apply {
                type = "image/*"
                action = Intent.ACTION_GET_CONTENT
            }.also {
                launchIntent(it, galleryRequestCode)
            }
        } else {
            if (requestPermission) {
                requestPermissions(
                    arrayOf(
                        android.Manifest.permission.READ_EXTERNAL_STORAGE,
                        android.Manifest.permission.WRITE_EXTERNAL_STORAGE
                    ),
                    galleryRequestCode
                )
            }
        }
    }

    /**
     * Needs camera, read and write permission together; when any one is missing, all three are
     * requested under cameraRequestCode.
     */
    fun takePhoto(requestPermission: Boolean) {
        if (ActivityCompat.checkSelfPermission(
                activity,
                Manifest.permission.CAMERA
            ) == PackageManager.PERMISSION_GRANTED &&
            ActivityCompat.checkSelfPermission(
                activity,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE
            ) == PackageManager.PERMISSION_GRANTED &&
            ActivityCompat.checkSelfPermission(
                activity,
                Manifest.permission.READ_EXTERNAL_STORAGE
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            // createTempFile puts a random part between the prefix and ".jpg", so repeated
            // captures get distinct empty files in the cache directory; an IOException from it is
            // not caught here.
            val capturePath = File.createTempFile(
                "SportId-",
                ".jpg",
                activity.cacheDir
            )

            // getUriForFile throws IllegalArgumentException unless the authority from the string
            // resource matches a declared FileProvider whose paths cover the cache directory; the
            // content Uri lets the camera app write into the private file.
            captureUri = FileProvider.getUriForFile(
                activity,
                activity.getString(R.string.file_provider),
                capturePath
            )

            Intent(MediaStore.ACTION_IMAGE_CAPTURE).apply {
                putExtra(MediaStore.EXTRA_OUTPUT, captureUri)
            }.also {
                launchIntent(it, cameraRequestCode)
            }
        } else {
            if (requestPermission) {
                requestPermissions(
                    arrayOf(
                        android.Manifest.permission.CAMERA,
                        android.Manifest.permission.READ_EXTERNAL_STORAGE,
                        android.Manifest.permission.WRITE_EXTERNAL_STORAGE
                    ),
                    cameraRequestCode
                )
            }
        }
    }

    /**
     * The target chosen here decides whose onRequestPermissionsResult receives the answer, and
     * that answer must then be passed to onPermissionsResult.
     */
    private fun requestPermissions(permissions: Array<String>, requestCode: Int) {
        if (fragment != null)
            fragment!!.requestPermissions(permissions, requestCode)
        else
            ActivityCompat.requestPermissions(activity, permissions, requestCode)
    }

    /**
     * Starts the intent from the fragment when one is set, else from the activity
     */
    private fun launchIntent(intent: Intent, requestCode: Int) {
        if (fragment != null)
            fragment!!.startActivityForResult(intent, requestCode)
        else
            activity.startActivityForResult(intent, requestCode)
    }

    /**
     * Hands the picture of a finished camera or gallery request to the callbacks; a cancelled
     * request hands on nothing.
     */
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (resultCode != Activity.RESULT_OK) return
        when (requestCode) {
            // captureUri is null if takePhoto never reached the launch on this instance; then
            // nothing is reported.
            cameraRequestCode -> captureUri?.let { callbacks.onImageSelected(it) }
            // The picker returns the chosen image as the Uri in data.data; a missing one reports
            // nothing.
            galleryRequestCode -> data?.data?.let { callbacks.onImageSelected(it) }
        }
    }

    /**
     * Continues the camera or gallery request once its permissions are granted (the camera only
     * when takePhotoOnPermissionsGranted is set); a refusal goes to onPermissionDenied.
     */
    fun onPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray,
        takePhotoOnPermissionsGranted: Boolean
    ) {
        // Foreign request codes are ignored, so the host can forward every result here.
        if (requestCode != cameraRequestCode && requestCode != galleryRequestCode) return
        // An empty array comes from an interrupted request and counts as a refusal; a partial
        // grant also counts, e.g. read granted and write refused gives [GRANTED, DENIED] and a
        // denial.
        if (grantResults.isEmpty() || grantResults.any { it != PackageManager.PERMISSION_GRANTED }) {
            callbacks.onPermissionDenied()
        } else if (requestCode == cameraRequestCode && takePhotoOnPermissionsGranted) {
            // Passing false means that if the check still fails, no new request is made.
            takePhoto(false)
        } else if (requestCode == galleryRequestCode && showGalleryOnPermissionsGranted) {
            pickImage(false)
        }
    }

}
