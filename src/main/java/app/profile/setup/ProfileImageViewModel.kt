/*
 * Turns one nullable string in nameInput into screen resources: each mapped LiveData picks a
 * string, drawable or colour resource by whether that value is null. A write to nameInput reaches
 * every derived value through name while it has an active observer. Two boolean flags, canProceed
 * and isLoading, are exposed through mirror().
 */
package app.profile.setup

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import app.base.ActionHandler
import app.extensions.mirror
import nl.meetmijntijd.greatrun.R

class ProfileImageViewModel : ActionHandler() {

    /**
     * It starts as null, so until a value is written the derived values give the take-photo and
     * gallery texts, the error string and the error icon.
     */
    val nameInput = MutableLiveData<String?>(null)
    @JvmField
    val name = nameInput as LiveData<String?>

    /** The two buttons: take or save the photo, and pick one from the gallery or another one. */
    @JvmField
    val primaryButtonText: LiveData<Int> =
        name.map { if (it == null) R.string.take_photo else R.string.upload_avatar_submit }
    @JvmField
    val secondaryButtonText: LiveData<Int> =
        name.map { if (it == null) R.string.profile_setup_image_gallery else R.string.profile_setup_image_change }

    val nameErrorRes = name.map { nameError ->
        if (nameError != null) {
            return@map null
        } else {
            return@map R.string.user_error_nameInput
        }
    }
    val nameHintRes = name.map { nameHint ->
        if (nameHint != null) {
            return@map R.string.edit_profile_nameInput_label
        } else {
            return@map R.string.user_error_nameInput
        }
    }
    /**
     * A non-null value hides the icon by mapping to null; a null value maps to
     * R.drawable.ic_error.
     */
    val nameIconRes = name.map { nameIcon ->
        if (nameIcon != null) {
            return@map null
        } else {
            return@map R.drawable.ic_error
        }
    }
    val nameColorRes = name.map { nameColor ->
        if (nameColor != null) {
            return@map R.color.event_theme
        } else {
            return@map R.color.event_theme
        }
    }

    // region Behavior
    @JvmField val canProceed = MutableLiveData<Boolean>()
    val canProceedLive = canProceed.mirror()
    @JvmField val isLoading = MutableLiveData<Boolean>()
    val isLoadingLive = isLoading.mirror()
    // endregion
}
