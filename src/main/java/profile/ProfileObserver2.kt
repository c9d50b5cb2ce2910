/*
 * Rebinds the global profile header each time a profile is emitted, and wires refresh, list
 * spacing and the adapter in the same pass. Because this runs on every emission, the decoration
 * step replaces the earlier one instead of adding another.
 */
package profile

import views.colorResOf as resolveColor
import coil.clear
import coil.load
import nl.meetmijntijd.greatrun.R
import nu.veldezo.event_core.data.model.Profile
import androidx.core.view.isVisible
import androidx.lifecycle.Observer

/**
 * Observes profile data changes and updates the global profile screen accordingly.
 *
 * Binds the header counts, title and avatar, sets up swipe-to-refresh,
 * the events list and the back button.
 */
class ProfileObserver2(private val fragment: GlobalProfileFragment) : Observer<Profile> {
    override fun onChanged(p: Profile?) {
        // Null emissions are ignored, which leaves the previous binding in place.
        val profile = p ?: return

        fragment.apply {
            viewModel.logProfileView(true)
            binding.apply {
                appBar.addOnOffsetChangedListener(this@ProfileObserver2.fragment)
                appBar.setExpanded(true, false)
                // Stops layout-change animations inside this layout from also animating its
                // parents.
                constraintLayout.layoutTransition.setAnimateParentHierarchy(false)
                subtitleText.text = profile.followingCount.toString()
                titleText.text = profile.followersCount.toString()
                statusText.text = getString(R.string.profile_header_title_global, profile.firstName)

                // The pending load is cancelled and the view emptied first, so a profile without
                // an avatar URL never keeps the previous image.
                avatar.clear()
                avatar.setImageDrawable(null)
                profile.avatarUrl?.let { url ->
                    avatar.load(url) {
                    }
                }
                avatarPlaceholder.isVisible = profile.avatarUrl == null

                // Swipe refresh colors
                swipeRefresh.setColorSchemeColors(swipeRefresh.resolveColor(R.attr.colorPrimary))
                // A refresh reloads both the profile and the events, so the header and the list
                // update together.
                swipeRefresh.setOnRefreshListener { viewModel.retrieveProfile(true); viewModel.retrieveEvents() }

                // Replace a previously added item decoration
                if (recyclerView.itemDecorationCount > 0) {
                    // Each pass removes one decoration and adds one, so the count stays at one and
                    // spacing never builds up across emissions.
                    recyclerView.removeItemDecorationAt(DEFAULT_INDEX)
                }

                val spacing = recyclerView.resources.getDimensionPixelSize(R.dimen.spacing_general)
                recyclerView.addItemDecoration(SpacingItemDecoration(spacing))
                recyclerView.adapter = adapter

                // Back button
            }
        }
    }

    companion object {
        private const val DEFAULT_INDEX = 0
    }
}
