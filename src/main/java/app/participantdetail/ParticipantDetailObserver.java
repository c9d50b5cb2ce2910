/*
 * Applies LiveData values to the participant detail bottom sheet, with one observer class serving
 * several streams chosen by the kind fixed at construction. Each kind casts the incoming value to
 * its own type, so an instance must only be registered on a stream of that type, or the cast
 * throws ClassCastException. Most kinds update views through the fragment's ProfileBinding; the
 * others log analytics and share a deep link, show a create-profile dialog, or navigate to the
 * start-number sheet. Each case returns, so no case falls through to the next.
 */
package app.participantdetail;

import android.app.Application;
import android.graphics.Color;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;
import androidx.navigation.NavController;

import app.analytics.AnalyticsEvent;
import ui.binding.BaseBottomSheetFragment;
import androidx.core.content.ContextCompat;
import app.databinding.ProfileBinding;
import androidx.navigation.ActionOnlyNavDirections;
import app.listeners.EventAlertDialog;
import app.map.ShareHelper;
import app.race.ParticipantStats;
import app.race.ProfileShareRoute;
import app.extensions.DonutProgressExtensionsKt;
import profile.ActionToStartNumberSheet;
import app.theme.EventColors;

import kotlin.UninitializedPropertyAccessException;

import nl.meetmijntijd.greatrun.R;

import nu.veldezo.event_core.ColorStateListsKt;
import nu.veldezo.event_core.components.EventProfileStateButton;
import nu.veldezo.event_core.data.model.Event;
import nu.veldezo.event_core.data.model.Participant;
import nu.veldezo.event_core.data.model.Profile;
import nu.veldezo.event_core.feature.participant_detail.ParticipantDetailBottomSheetFragment;

public final class ParticipantDetailObserver implements Observer<Object> {

    /**
     * 0 is profile, 1 share, 2 follow loading, 3 stats, 4 follow visibility and 5 the
     * create-profile dialog; any other value opens the start-number sheet.
     */
    public final int kind;

    @NonNull
    public final ParticipantDetailBottomSheetFragment fragment;

    public ParticipantDetailObserver(@NonNull ParticipantDetailBottomSheetFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Object value) {

        switch (this.kind) {
            case 0: {
                {
                    BaseBottomSheetFragment base = this.fragment;
                    Profile profile = (Profile) value;
                    int initialState = ParticipantDetailBottomSheetFragment.initialState;
                    ProfileBinding binding = (ProfileBinding) base.getBinding();
                    // 0 is View.VISIBLE and 8 is View.GONE, so the button shows only when the
                    // profile is non-null, has event settings and is not a participant; a null
                    // profile, or one that is already a participant, hides it.
                    binding.secondaryButton.setVisibility(((profile != null ? profile.getEventSettings() : null) != null && !profile.isParticipant() ? 1 : 0) != 0 ? 0 : 8);
                    return;
                }
            }
            case 1: {
                {
                    ParticipantDetailBottomSheetFragment owner = this.fragment;
                    Boolean clicked = (Boolean) value;
                    int initialState = ParticipantDetailBottomSheetFragment.initialState;

                    ParticipantDetailViewModel viewModel = (ParticipantDetailViewModel) owner.getViewModel();
                    long participantId = owner.getArgs().participantId;

                    // The participant id is taken from the fragment's arguments for both the
                    // analytics event and the share arguments.
                    viewModel.getAnalytics().track(new AnalyticsEvent("participant_detail_click_share_profile", new AnalyticsEvent.Participant(participantId)));

                    ProfileShareRoute.ShareArgs shareArgs = new ProfileShareRoute.ShareArgs(owner.getArgs().participantId);

                    // Sharing needs the hosting activity; requireActivity throws
                    // IllegalStateException if the fragment is not attached.
                    ShareHelper.shareDeepLink(owner.requireActivity(), shareArgs);
                    return;
                }
            }
            case 2: {
                {
                    BaseBottomSheetFragment base = this.fragment;
                    Boolean loading = (Boolean) value;
                    int initialState = ParticipantDetailBottomSheetFragment.initialState;
                    ProfileBinding binding = (ProfileBinding) base.getBinding();
                    EventProfileStateButton followButton = binding.followButton;
                    followButton.setLoading(loading);
                    return;
                }
            }
            case 3: {
                {
                    ParticipantDetailBottomSheetFragment owner = this.fragment;
                    ParticipantStats stats = (ParticipantStats) value;
                    int initialState = ParticipantDetailBottomSheetFragment.initialState;
                    ProfileBinding binding = (ProfileBinding) owner.getBinding();
                    // Status text and ring progress both come from the same stats object, so the
                    // two views stay in step for one emission.
                    binding.statusView.setText(stats.getStatusText(owner.requireContext()));
                    binding = (ProfileBinding) owner.getBinding();
                    DonutProgressExtensionsKt.setProgress(binding.progressView, stats.progressFraction());
                    return;
                }
            }
            case 4: {
                {
                    BaseBottomSheetFragment base = this.fragment;
                    Boolean visible = (Boolean) value;
                    int initialState = ParticipantDetailBottomSheetFragment.initialState;
                    ProfileBinding binding = (ProfileBinding) base.getBinding();
                    View target = binding.followButton;
                    // Unboxing with booleanValue throws NullPointerException if a null is posted;
                    // true shows both follow controls, and false hides both with GONE so they take
                    // no layout space.
                    target.setVisibility(visible.booleanValue() ? 0 : 8);
                    binding = (ProfileBinding) base.getBinding();
                    target = binding.followToggle;
                    target.setVisibility(visible.booleanValue() ? 0 : 8);
                    return;
                }
            }
            case 5: {
                {
                    ParticipantDetailBottomSheetFragment owner = this.fragment;
                    Boolean requested = (Boolean) value;
                    int initialState = ParticipantDetailBottomSheetFragment.initialState;
                    EventAlertDialog dialog = new EventAlertDialog(owner.requireContext(), 0);

                    Application context;
                    Integer color;
                    // The dialog icon tint prefers the current event's primary colour;
                    // Color.parseColor throws IllegalArgumentException for a string it cannot
                    // parse.
                    Event event  = EventColors.INSTANCE.getCurrentEvent();

                    if (event != null) {
                        if ((event.getColorPrimary()) != null) {
                            color = Color.parseColor(event.getColorPrimary());
                        } else {
                            color = null;
                        }
                    } else {
                        color = null;
                    }

                    int resolvedColor;
                    // With no event or no event colour, the tint falls back to the colorPrimary
                    // resource, which needs EventColors.context; if that is still null,
                    // UninitializedPropertyAccessException is thrown instead of a null-pointer
                    // failure.
                    if (color == null) {
                        context = EventColors.context;
                        if (context == null) {
                            throw new UninitializedPropertyAccessException("context");
                        }

                        resolvedColor = ContextCompat.getColor(context, R.color.colorPrimary);
                    } else {
                        resolvedColor = color.intValue();
                    }

                    dialog.setIcon(R.drawable.ic_profile, resolvedColor);
                    dialog.setSubtitle(R.string.claim_participant_create_profile_dialog_title);
                    dialog.setMessage(R.string.claim_participant_create_profile_dialog_message);
                    // Choosing create profile navigates to the profile setup destination through
                    // the fragment's NavController at the moment of the click; cancel is added as
                    // the third button with no listener passed.
                    dialog.setFirstButton(R.string.general_create_profile, (dialogInterface, which) -> ColorStateListsKt.navigateSafe(owner.getNavController(), new ActionOnlyNavDirections(R.id.action_global_profileSetupFragment)));
                    dialog.setThirdButton(R.string.general_cancel);
                    dialog.showDialog();
                    return;
                }
            }
            default: {

                    ParticipantDetailBottomSheetFragment owner = this.fragment;
                    Boolean clicked = (Boolean) value;
                    int initialState = ParticipantDetailBottomSheetFragment.initialState;
                    NavController navController = owner.getNavController();
                    ParticipantDetailViewModel win = (ParticipantDetailViewModel) owner.getViewModel();
                    // The start number is read from the view model's current participant; when no
                    // participant has been loaded yet, the sheet opens with a null start number.
                    Participant participant = (Participant) win.getParticipant().getValue();
                    String startNumber = null;

                    if (participant != null) {
                        startNumber = participant.getStartNumber();
                    }

                    ActionToStartNumberSheet action = new ActionToStartNumberSheet(startNumber);
                    ColorStateListsKt.navigateSafe(navController, action);
                    return;
            }
        }
    }
}
