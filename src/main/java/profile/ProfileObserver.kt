/*
 * Binds a loaded Profile to EventProfileFragment's views whenever the profile LiveData emits.
 * Texts, visibility and the top row's click action depend on the profile's role, on whether it has
 * a start number and a race, and on the race state. The avatar is reset before any new image is
 * loaded. It also wires pull-to-refresh and sets the timeline adapter. It then either starts
 * activity retrieval in the view model scope or posts an empty update list, which the fragment's
 * listUpdates observer shows.
 */
package profile

import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import app.race.ColorTint
import app.theme.EventColors
import coil.clear
import coil.load
import kotlinx.coroutines.launch
import nl.meetmijntijd.greatrun.R
import nu.veldezo.event_core.data.model.Profile
import nu.veldezo.event_core.data.model.ProfileRole
import nu.veldezo.event_core.data.model.RaceState

class ProfileObserver(private val profileFragment: EventProfileFragment) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        // Null emissions leave the views as they are.
        value ?: return
        // A non-null value that is not a Profile makes this cast throw ClassCastException.
        val profile = value as Profile
        val instance = profileFragment

        // Logged on every emission.
        instance.viewModel.logProfileView(true)

        // Get the binding
        val binding = profileFragment.binding

        // Observe scroll offset
        binding.appBar.addOnOffsetChangedListener(instance)
        // The offset listener is added on every emission. Expanding without animation puts the
        // offset at 0, which enables pull-to-refresh in the fragment.
        binding.appBar.setExpanded(true, false)

        // Disable parent transition
        binding.content.layoutTransition.setAnimateParentHierarchy(false)

        // Bind user data
        binding.footerText.text = profile.eventSettings?.startNumber ?: "-"
        binding.label.text = profile.followersCount.toString()
        binding.subtitle.text = profile.followingCount.toString()

        // Start number and followers are only shown to participants
        binding.startNumberLayout.visibility =
            if (profile.eventSettings?.role == ProfileRole.PARTICIPANT) View.VISIBLE else View.GONE
        // The dividers and followers row copy the start number row's visibility, so all four
        // appear only for participants.
        binding.divider1.visibility = binding.startNumberLayout.visibility
        binding.divider2.visibility = binding.startNumberLayout.visibility
        binding.followersLayout.visibility = binding.startNumberLayout.visibility

        // Set header text based on role
        binding.value.text =
            when (profile.eventSettings?.role) {
                ProfileRole.PARTICIPANT -> {
                    // A participant with no race or no race state gets the same title as before
                    // the race.
                    when (profile.participant?.race?.state) {
                        RaceState.BEFORE -> instance.getString(R.string.profile_header_title_participant_before)
                        RaceState.DURING -> instance.getString(R.string.profile_header_title_participant_during)
                        RaceState.AFTER -> instance.getString(R.string.profile_header_title_participant_after)
                        else -> instance.getString(R.string.profile_header_title_participant_before)
                    }
                }
                ProfileRole.SUPPORTER -> instance.getString(R.string.profile_header_title_supporter)
                ProfileRole.VOLUNTEER -> instance.getString(R.string.profile_header_title_participant_before)
                else -> instance.getString(R.string.profile_header_title_participant_before)
            }

        // Show if verified or not
        binding.footerText.setCompoundDrawablesRelativeWithIntrinsicBounds(
            null,
            null,
            if (profile.isParticipant) ContextCompat.getDrawable(instance.requireContext(), R.drawable.ic_check_circle) else null,
            null
        )

        with(binding.connectStartNrButton) {
            // Sets the add-icon tint state on every emission, before the role branches decide the
            // button's visibility.
            setProfileState(ColorTint(EventColors.secondaryColorList, R.drawable.ic_add))

            when (profile.eventSettings?.role) {
                ProfileRole.PARTICIPANT -> {
                    // Without a start number the user is asked to connect one
                    if (profile.eventSettings?.startNumber == null) {
                        binding.connectStartNrButton.visibility = View.VISIBLE
                        binding.arrow.visibility = View.GONE
                        binding.caption.setText(R.string.profile_connect_your_start_number)

                        // The top row's click action is bound through ClickListeners with a
                        // per-case numeric code; only the branch with a race sets its own
                        // listener, which opens profile settings.
                        ClickListeners.bindClickListener(instance,2, binding.topTab)
                    } else {
                        // With a race, show the race name
                        if (profile.participant?.race != null) {
                            binding.connectStartNrButton.visibility = View.GONE
                            binding.arrow.visibility = View.VISIBLE
                            binding.caption.text = profile.participant.race.name

                            // Replaces the top row's current click listener with one that opens
                            // profile settings.
                            binding.topTab.setOnClickListener {
                                instance.viewModel.navigateToProfileSettings()
                            }
                        } else {
                            // Without a race, the start number can be updated
                            binding.connectStartNrButton.visibility = View.VISIBLE
                            binding.arrow.visibility = View.GONE
                            binding.caption.setText(R.string.profile_update_your_start_number)

                            ClickListeners.bindClickListener(instance,3, binding.topTab)
                        }
                    }
                }
                ProfileRole.SUPPORTER -> {
                    binding.connectStartNrButton.visibility = View.VISIBLE
                    binding.arrow.visibility = View.GONE
                    binding.caption.setText(R.string.profile_find_participants)

                    ClickListeners.bindClickListener(instance,0, binding.topTab)
                }
                ProfileRole.VOLUNTEER -> {
                    binding.connectStartNrButton.visibility = View.GONE
                    binding.arrow.visibility = View.VISIBLE
                    binding.caption.setText(R.string.profile_explore)

                    ClickListeners.bindClickListener(instance,1, binding.topTab)
                }
                else -> {
                    // If the role configuration was not set up,
                    // do nothing here
                }
            }
        }

        // Hiding this if the role configuration is missing
        binding.topTab.visibility =
            if (profile.eventSettings?.role != null) {
                // The row shows for any non-null role, even one without a branch above, and hides
                // only when no role is set.
                View.VISIBLE
            } else {
                View.GONE
            }


        // Reset the avatar (the card's image, id avatar; the binding's field avatar is the row's arrow)
        binding.shareButton.clear()
        // The Coil clear cancels any pending request, and the null drawable removes the previous
        // profile's image, so a profile without an avatar shows no stale picture.
        binding.shareButton.setImageDrawable(null)
        // Load the avatar if there is one
        val url = profile.avatarUrl
        if (url != null) {
            binding.shareButton.load(url)
        }
        // The placeholder shows exactly when there is no URL to load.
        binding.avatarPlaceholder.visibility = if (profile.avatarUrl == null) View.VISIBLE else View.GONE

        // Pull to refresh the profile
        binding.refreshLayout.apply {
            setColorSchemeColors(EventColors.primaryColor)
            // The listener captures this emission's race state; a later emission replaces it with
            // the newer one.
            setOnRefreshListener { instance.viewModel.refreshDataEvent(profile.participant?.race?.state) }
        }

        // Show the QR button if a participant is given
        binding.qrButton.visibility = if (profile.participant == null) View.GONE else View.VISIBLE
        // The same adapter instance is reassigned on every emission.
        binding.list.adapter = instance.updatesAdapter

        // Activity is fetched only while the race is running or finished. With BEFORE, or with no
        // participant, an empty list is posted instead, which clears the timeline.
        if (profile.participant?.race?.state == RaceState.DURING || profile.participant?.race?.state == RaceState.AFTER) {
            instance
                .viewModel
                .viewModelScope
                .launch {
                    instance.viewModel.retrieveActivity()
                }
        } else {
            // postValue delivers on the main thread later, so the fragment's observer clears the
            // adapter after this method returns.
            instance.viewModel.listUpdates.postValue(listOf())
        }
    }
}
