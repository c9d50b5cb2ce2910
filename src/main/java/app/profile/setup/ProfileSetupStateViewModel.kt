/*
 * Keeps the page number, proceed-error and sent flags in private MutableLiveData and exposes only
 * derived read-only views.
 */
package app.profile.setup

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import app.base.ActionHandler
import app.extensions.mirrorBoolean

class ProfileSetupStateViewModel : ActionHandler() {

    // region Behavior
    private val pageNumber = MutableLiveData<Int>()
    /**
     * An identity map, so each page number is passed on unchanged.
     */
    val pageNumberLive = pageNumber.map {
        it
    }
    // endregion

    // region Behavior
    private val proceedError = MutableLiveData<Boolean>()
    val proceedErrorLive = proceedError.mirrorBoolean()
    // endregion

    // region Behavior
    private val isSent = MutableLiveData<Boolean>()
    val isSentLive = isSent.mirrorBoolean()
    // endregion
}
