/*
 * Two flags, following and loading, decide which of three child views shows; every setter changes
 * a flag and then calls updateViews, which makes exactly one of them visible. Loading does not
 * touch following, so when it ends the icon shown before comes back.
 */
package nu.veldezo.event_core.components

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.view.isVisible
import app.databinding.ImageProgressBinding
import app.race.ColorTint
import nu.veldezo.event_core.data.model.Participant

/**
 * Follow button of a participant (button_profile_state): the primary icon while not following, the
 * secondary icon while following, and a progress bar instead of either while loading.
 */
class EventProfileStateButton(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    private val binding by lazy { ImageProgressBinding.inflate(LayoutInflater.from(context), this, true) }

    private var following = false
    private var loading = false

    init {
        isClickable = true
        isFocusable = true
        // This first call inflates the binding through the lazy and shows the primary icon.
        updateViews()
    }

    fun setProfileState(participant: Participant) {
        following = participant.isFollowing
        updateViews()
    }

    /**
     * Shows the given icon (defaultColor holds its drawable resource) in the given colours, as the
     * not-following state.
     */
    fun setProfileState(tint: ColorTint) {
        binding.primaryIcon.setImageResource(tint.defaultColor)
        binding.primaryIcon.imageTintList = tint.colors
        // Resetting following makes the tinted primary icon the one shown.
        following = false
        updateViews()
    }

    fun setLoading(loading: Boolean) {
        this.loading = loading
        updateViews()
    }

    private fun updateViews() {
        binding.progressBar.isVisible = loading
        // E.g. loading true hides both icons; loading false with following true shows only the
        // secondary one.
        binding.primaryIcon.isVisible = !loading && !following
        binding.secondaryIcon.isVisible = !loading && following
    }
}
