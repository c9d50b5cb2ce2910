/*
 * Drives the start-number bottom sheet's views from observed values, with the branch chosen by a
 * kind fixed at construction. Kind 0 shakes the input, kind 1 reacts to typed text, kind 2 renders
 * the linking state, kind 3 relabels the button, kind 4 commits the number, and kind 5 dismisses
 * the sheet. Any other kind opens a confirmation dialog for disconnecting. Every branch reads the
 * fragment's binding as EventCardBinding6, and several report back through the screen view model
 * (progress flag, reset, update) or the main view model. Icon colors come from the current event's
 * color strings, falling back to app color resources.
 */
package app.profile.startnumber;

import android.app.Application;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.Observer;

import java.util.Objects;

import androidx.core.content.ContextCompat;
import app.databinding.EventCardBinding6;
import app.listeners.EventAlertDialog;
import app.main.MainViewModel;
import app.theme.EventColors;
import kotlin.jvm.internal.Intrinsics;

import nl.meetmijntijd.greatrun.R;

import nu.veldezo.event_core.components.EventButton;
import nu.veldezo.event_core.data.model.Event;
import nu.veldezo.event_core.data.model.EventSettings;
import nu.veldezo.event_core.data.model.Participant;
import nu.veldezo.event_core.data.model.Profile;
import nu.veldezo.event_core.data.model.Race;
import nu.veldezo.event_core.feature.profile.start_number.ProfileStartNumberBottomSheetFragment;

public final class StartNumberObserver implements Observer {

    public final ProfileStartNumberBottomSheetFragment fragment;
    /**
     * 0 shake, 1 text change, 2 linking state, 3 button label, 4 commit, 5 dismiss; any other
     * value falls through to the dialog after the switch.
     */
    public final int kind;

    public StartNumberObserver(ProfileStartNumberBottomSheetFragment fragment, int kind) {
        this.kind = kind;
        // The only case is default, so the fragment is stored for every kind.
        switch (kind) {
            default:
                this.fragment = fragment;
                return;
        }
    }

    @Override
    public final void onChanged(Object obj) {
        // Cases 0 to 5 each return, so the code after the switch runs only for kinds outside that
        // range.
        switch (kind) {
            case 0: {
                ProfileStartNumberBottomSheetFragment this$0 = fragment;
                // The Boolean is not read; every emission starts the shake.
                Boolean invalidInput = (Boolean) obj;
                int i = ProfileStartNumberBottomSheetFragment.defaultIndex;
                Intrinsics.checkNotNullParameter(this$0, "this$0");

                ViewDataBinding binding = this$0.binding6V;
                // checkNotNull throws a NullPointerException if binding6V is null, and every
                // branch repeats this check before touching a view.
                Intrinsics.checkNotNull(binding);
                FrameLayout frameLayout = ((EventCardBinding6) binding)
                                .startNumberLayout
                                .startNumberContainer;
                Animation animation = this$0.shakeAnimation;
                // Throws the uninitialized-property error if the fragment has not set its shake
                // animation.
                if (animation == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("animation");
                    throw null;
                }
                frameLayout.startAnimation(animation);
                return;
            }
            case 1: {
                ProfileStartNumberBottomSheetFragment this$0 = fragment;
                String it = (String) obj;
                int i2 = ProfileStartNumberBottomSheetFragment.defaultIndex;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                // Reading the length throws if the observed text is null.
                int i3 = it.length();

                // The text size starts at 80 sp and drops by 10 for each character beyond four: up
                // to 4 characters stay at 80, 5 give 70, 6 give 60, and 12 give 0.
                int i4 = 80;
                if (i3 > 4) {
                    i4 = 80 - (i3 - 4) * 10;
                }
                ViewDataBinding binding = this$0.binding6V;
                Intrinsics.checkNotNull(binding);
                EventCardBinding6 this_apply =
                        (EventCardBinding6) binding;
                this_apply.startNumberLayout.startNumberInput.setTextSize(i4);

                ViewDataBinding iconBinding = this$0.binding6V;
                Intrinsics.checkNotNull(iconBinding);
                View view = ((EventCardBinding6) iconBinding)
                                .startNumberLayout
                                .statusIcon;
                Intrinsics.checkNotNullExpressionValue(view, "dataBinding.startNumberLayout.statusIcon");
                // Every text change hides the status icon that an earlier result may have shown.
                view.setVisibility(8);

                ViewDataBinding buttonBinding = this$0.binding6V;
                Intrinsics.checkNotNull(buttonBinding);
                View view2 = ((EventCardBinding6) buttonBinding)
                                .disconnectButton;
                Intrinsics.checkNotNullExpressionValue(view2, "dataBinding.disconnectButton");
                // The disconnect button is shown only when the stored profile already holds a
                // start number in its event settings; a null profile, settings or number hides it.
                String startNumber = null;
                Profile profile = this$0.getMainViewModel().getProfile().getValue();
                if (profile != null) {
                    EventSettings eventSettings = profile.getEventSettings();
                    if (eventSettings != null) {
                        startNumber = eventSettings.getStartNumber();
                    }
                }
                view2.setVisibility(startNumber != null ? 0 : 8);

                ProfileStartNumberViewModel viewModel = (ProfileStartNumberViewModel)this$0.getScreenViewModel();
                // Each text change clears the progress flag in the screen view model.
                viewModel.setProgressVisible(false);
                return;
            }
            case 2: {
                ProfileStartNumberBottomSheetFragment this$0 = fragment;
                ProfileStartNumberViewModel.NavigationState state = (ProfileStartNumberViewModel.NavigationState) obj;
                int i4 = ProfileStartNumberBottomSheetFragment.defaultIndex;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                // States are matched in the order Idle, Linked, Linkable, Invalid, Unlinked; a
                // null or other state leaves the views unchanged.
                if (state instanceof ProfileStartNumberViewModel.NavigationState.Idle) {
                    // Idle blanks the status title, restores the default description and hides the
                    // icon.
                    ViewDataBinding binding = this$0.binding6V;
                    Intrinsics.checkNotNull(binding);
                    ((EventCardBinding6) binding).statusText.setText("");

                    ViewDataBinding descriptionBinding = this$0.binding6V;
                    Intrinsics.checkNotNull(descriptionBinding);
                    TextView tvDescription =
                            ((EventCardBinding6) descriptionBinding)
                                    .startNumberLayout
                                    .description;
                    tvDescription.setText(R.string.profile_start_number_description);

                    ViewDataBinding iconBinding = this$0.binding6V;
                    Intrinsics.checkNotNull(iconBinding);
                    View view8 = ((EventCardBinding6) iconBinding)
                                    .startNumberLayout
                                    .statusIcon;
                    Intrinsics.checkNotNullExpressionValue(view8, "dataBinding.startNumberLayout.statusIcon");
                    view8.setVisibility(8);
                } else if (state
                        instanceof ProfileStartNumberViewModel.NavigationState.Linked) {
                    // Linked shows the connected title and a description filled with the
                    // participant's race.
                    ViewDataBinding binding2 = this$0.binding6V;
                    Intrinsics.checkNotNull(binding2);
                    ((EventCardBinding6) binding2).statusText.setText(R.string.profile_setup_start_number_connected_title);

                    ViewDataBinding descriptionBinding = this$0.binding6V;
                    Intrinsics.checkNotNull(descriptionBinding);
                    TextView tvDescription =
                            ((EventCardBinding6) descriptionBinding)
                                    .startNumberLayout
                                    .description;
                    Race raceOrNull = ((ProfileStartNumberViewModel.NavigationState.Linked)
                                        state)
                                    .getParticipant()
                                    .getRace();

                    Object[] arr = new Object[2];
                    // Both format arguments fall back to empty strings: a participant with no race
                    // gets a blank name and a blank start, and a race with no name still passes
                    // its formatted start.
                    arr[0] = raceOrNull == null || raceOrNull.getName() == null ? "" : raceOrNull.getName();
                    arr[1] = raceOrNull == null ? "" : raceOrNull.formatStart();
                    tvDescription.setText(
                            this$0.getString(
                                    R.string.profile_setup_start_number_connected_description,
                                    arr));

                    ViewDataBinding iconBinding = this$0.binding6V;
                    Intrinsics.checkNotNull(iconBinding);
                    AppCompatImageView hStatusIcon =
                            ((EventCardBinding6) iconBinding)
                                    .startNumberLayout
                                    .statusIcon;
                    hStatusIcon.setImageResource(R.drawable.ic_check_circle);

                    Event currentEvent = EventColors.INSTANCE.getCurrentEvent();
                    // The event's secondary color string is used when present, and
                    // Color.parseColor throws IllegalArgumentException if it cannot parse it.
                    // Otherwise colorAccent is used, which requires EventColors.context to be set.
                    String secColor = currentEvent == null
                            ? null
                            : currentEvent.getColorSecondary();

                    int color;
                    if (secColor != null) {
                        color = Color.parseColor(secColor);
                    } else {
                        Application context = EventColors.context;
                        if (context == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("context");
                            throw null;
                        }
                        color = ContextCompat.getColor(context, R.color.colorAccent);
                    }

                    ColorStateList colorStateList = ColorStateList.valueOf(color);
                    Intrinsics.checkNotNullExpressionValue(colorStateList, "valueOf(secondaryColor)");
                    hStatusIcon.setImageTintList(colorStateList);
                    hStatusIcon.setVisibility(0);

                    ProfileStartNumberViewModel viewModel = (ProfileStartNumberViewModel)this$0.getScreenViewModel();
                    // Linked and Linkable turn the progress flag on, while Invalid and Unlinked
                    // turn it off.
                    viewModel.setProgressVisible(true);

                    MainViewModel mainViewModel = this$0.getMainViewModel();
                    Participant p = ((ProfileStartNumberViewModel.NavigationState.Linked)state).getParticipant();
                    Objects.requireNonNull(mainViewModel);
                    Intrinsics.checkNotNullParameter(p, "participant");
                    // Publishes the linked participant on the main view model's participantEvents,
                    // so observers of that value receive it.
                    mainViewModel.getParticipantEvents().setValue(p);
                } else if (state
                        instanceof ProfileStartNumberViewModel.NavigationState.Linkable) {
                    // Linkable shows the not-validated texts with a question icon.
                    ViewDataBinding binding3 = this$0.binding6V;
                    Intrinsics.checkNotNull(binding3);
                    ((EventCardBinding6) binding3).statusText.setText(R.string.profile_setup_start_number_not_validated_title);

                    ViewDataBinding descriptionBinding = this$0.binding6V;
                    Intrinsics.checkNotNull(descriptionBinding);
                    TextView tvDescription =
                            ((EventCardBinding6) descriptionBinding)
                                    .startNumberLayout
                                    .description;
                    tvDescription.setText(R.string.profile_setup_start_number_not_validated_description);

                    ViewDataBinding iconBinding = this$0.binding6V;
                    Intrinsics.checkNotNull(iconBinding);
                    AppCompatImageView hStatusIcon =
                            ((EventCardBinding6) iconBinding)
                                    .startNumberLayout
                                    .statusIcon;
                    hStatusIcon.setImageResource(R.drawable.ic_question_circle);

                    Event currentEvent = EventColors.INSTANCE.getCurrentEvent();
                    // Same fallback rule as for Linked, but using the primary color and
                    // colorPrimary.
                    String color = currentEvent == null ? null : currentEvent.getColorPrimary();

                    int parsed;
                    if (color != null) {
                        parsed = Color.parseColor(color);
                    } else {
                        Application context = EventColors.context;
                        if (context == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("context");
                            throw null;
                        }
                        parsed = ContextCompat.getColor(context, R.color.colorPrimary);
                    }

                    ColorStateList colorStateList2 = ColorStateList.valueOf(parsed);
                    Intrinsics.checkNotNullExpressionValue(colorStateList2, "valueOf(primaryColor)");
                    hStatusIcon.setImageTintList(colorStateList2);
                    hStatusIcon.setVisibility(0);

                    ProfileStartNumberViewModel viewModel2 = (ProfileStartNumberViewModel)this$0.getScreenViewModel();
                    viewModel2.setProgressVisible(true);
                } else if (state
                        instanceof ProfileStartNumberViewModel.NavigationState.Invalid) {
                    // Only codes 409 and 422 change the texts; with any other code, only the
                    // progress flag below is cleared.
                    int num =
                            ((ProfileStartNumberViewModel.NavigationState.Invalid)state)
                                    .getCode();

                    // 409 shows the already-claimed message and 422 the invalid message; both hide
                    // the icon and reset the start number in the view model.
                    if (num != 409) {
                        if (num == 422) {
                            ViewDataBinding binding4 = this$0.binding6V;
                            Intrinsics.checkNotNull(binding4);
                            ((EventCardBinding6) binding4).statusText.setText(R.string.profile_setup_start_number_invalid_title);

                            ViewDataBinding descriptionBinding = this$0.binding6V;
                            Intrinsics.checkNotNull(descriptionBinding);
                            TextView tvDescription =
                                    ((EventCardBinding6) descriptionBinding)
                                            .startNumberLayout
                                            .description;
                            tvDescription.setText(R.string.profile_start_number_description);

                            ViewDataBinding iconBinding = this$0.binding6V;
                            Intrinsics.checkNotNull(iconBinding);
                            View view9 = ((EventCardBinding6) iconBinding)
                                            .startNumberLayout
                                            .statusIcon;
                            Intrinsics.checkNotNullExpressionValue(view9, "dataBinding.startNumberLayout.statusIcon");
                            view9.setVisibility(8);

                            ProfileStartNumberViewModel viewModel3 = (ProfileStartNumberViewModel)this$0.getScreenViewModel();
                            viewModel3.resetStartNumber();
                        }
                    } else {
                        ViewDataBinding binding5 = this$0.binding6V;
                        Intrinsics.checkNotNull(binding5);
                        ((EventCardBinding6) binding5).statusText.setText(R.string.profile_setup_start_number_already_claimed_title);

                        ViewDataBinding descriptionBinding = this$0.binding6V;
                        Intrinsics.checkNotNull(descriptionBinding);
                        TextView tvDescription =
                                ((EventCardBinding6) descriptionBinding)
                                        .startNumberLayout
                                        .description;
                        tvDescription.setText(R.string.profile_setup_start_number_already_claimed_description);

                        ViewDataBinding iconBinding = this$0.binding6V;
                        Intrinsics.checkNotNull(iconBinding);
                        View view10 = ((EventCardBinding6) iconBinding)
                                        .startNumberLayout
                                        .statusIcon;
                        Intrinsics.checkNotNullExpressionValue(view10, "dataBinding.startNumberLayout.statusIcon");
                        view10.setVisibility(8);

                        ProfileStartNumberViewModel viewModel4 = (ProfileStartNumberViewModel)this$0.getScreenViewModel();
                        viewModel4.resetStartNumber();
                    }
                    // This runs for every Invalid code, including codes with no matching message.
                    ProfileStartNumberViewModel viewModel5 = (ProfileStartNumberViewModel)this$0.getScreenViewModel();
                    viewModel5.setProgressVisible(false);
                } else if (state
                        instanceof ProfileStartNumberViewModel.NavigationState.Unlinked) {
                    // Unlinked updates only the title and description and leaves the status icon
                    // as it was.
                    ViewDataBinding binding6 = this$0.binding6V;
                    Intrinsics.checkNotNull(binding6);
                    ((EventCardBinding6) binding6).statusText.setText(R.string.profile_start_number_unlinked_title);

                    ViewDataBinding descriptionBinding = this$0.binding6V;
                    Intrinsics.checkNotNull(descriptionBinding);
                    TextView tvDescription =
                            ((EventCardBinding6) descriptionBinding)
                                    .startNumberLayout
                                    .description;
                    tvDescription.setText(R.string.profile_start_number_description);

                    ProfileStartNumberViewModel viewModel6 = (ProfileStartNumberViewModel)this$0.getScreenViewModel();
                    viewModel6.setProgressVisible(false);
                }
                return;
            }
            case 3: {
                ProfileStartNumberBottomSheetFragment this$0 = fragment;
                Boolean busy = (Boolean) obj;
                int i5 = ProfileStartNumberBottomSheetFragment.defaultIndex;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                ViewDataBinding binding7 = this$0.binding6V;
                Intrinsics.checkNotNull(binding7);
                EventButton btn = ((EventCardBinding6) binding7).favoriteButton;
                Intrinsics.checkNotNullExpressionValue(busy, "it");
                // true shows the finish label, and false shows the connect label.
                btn.setText(busy.booleanValue() ? R.string.general_finish : R.string.profile_setup_start_number_connect);
                return;
            }
            case 4: {
                ProfileStartNumberBottomSheetFragment this$0 = fragment;
                Boolean b = (Boolean) obj;
                int i7 = ProfileStartNumberBottomSheetFragment.defaultIndex;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                ViewDataBinding binding8 = this$0.binding6V;
                Intrinsics.checkNotNull(binding8);
                ((EventCardBinding6) binding8).startNumberLayout.startNumberInput.clearFocus();

                // The input loses focus first, then the view model commits the start number; the
                // Boolean is not read.
                ProfileStartNumberViewModel viewModel7 = (ProfileStartNumberViewModel)this$0.getScreenViewModel();
                viewModel7.updateStartNumber();
                return;
            }
            case 5: {
                ProfileStartNumberBottomSheetFragment this$0 = fragment;
                Boolean bb = (Boolean) obj;
                int i8 = ProfileStartNumberBottomSheetFragment.defaultIndex;
                Intrinsics.checkNotNullParameter(this$0, "this$0");

                // Any emission closes the sheet, whatever the Boolean holds.
                this$0.dismiss();
                return;
            }
        }

        // Reached only for kinds outside 0 to 5. It builds a disconnect confirmation whose yes
        // button runs UnlinkClickListener on the fragment and whose no button gets no listener.
        ProfileStartNumberBottomSheetFragment this$0 = fragment;
        Boolean it2 = (Boolean) obj;
        int i10 = ProfileStartNumberBottomSheetFragment.defaultIndex;
        Intrinsics.checkNotNullParameter(this$0, "this$0");

        EventAlertDialog eventAlertDialog = new EventAlertDialog(this$0.requireContext(), 0);
        // The icon tint follows the same primary-color rule as the Linkable state.
        String str = EventColors.INSTANCE.getCurrentEvent() == null
                ? null
                : EventColors.INSTANCE.getCurrentEvent().getColorPrimary();

        int parsed;
        if (str != null) {
            parsed = Color.parseColor(str);
        } else {
            Application context = EventColors.context;
            if (context == null) {
                Intrinsics.throwUninitializedPropertyAccessException("context");
                throw null;
            }
            parsed = ContextCompat.getColor(context, R.color.colorPrimary);
        }

        eventAlertDialog.setIcon(R.drawable.ic_link_broken, parsed);
        eventAlertDialog.setSubtitle(R.string.profile_start_number_disconnect_dialog_title);
        eventAlertDialog.setMessage(R.string.profile_start_number_disconnect_dialog_message);
        eventAlertDialog.setFourthButton(R.string.general_yes, new UnlinkClickListener(this$0));
        eventAlertDialog.setThirdButton(R.string.general_no);
        eventAlertDialog.showDialog();
    }
}
