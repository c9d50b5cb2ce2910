/*
 * Handles LiveData updates for the start-number settings screen, with the mode passed at
 * construction picking one of six reactions: reloading shared data, animating the input container,
 * resizing the entered number, rendering the link status, asking the view model to update the
 * start number, or confirming a disconnect. All view changes go through the fragment's data
 * binding cast to EventButtonsBinding. Three branches repeat the same lookup that tints with the
 * current event's colour or a theme colour. Only modes 2 and 3 read the observed value; the others
 * treat an emission as a trigger.
 */
package app.settings.startnumber;

import android.app.Application;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;

import app.eventfilter.DisconnectClickListener;
import app.listeners.EventAlertDialog;
import app.profile.startnumber.ProfileStartNumberViewModel;
import app.profile.startnumber.ProfileStartNumberViewModel.NavigationState;

import app.databinding.EventButtonsBinding;

import nl.meetmijntijd.greatrun.R;

import nu.veldezo.event_core.data.model.Event;
import nu.veldezo.event_core.data.model.Race;
import nu.veldezo.event_core.feature.settings.editprofile.startnumber.SettingsEditProfileStartNumberFragment;

import app.theme.EventColors;

public final class StartNumberObserver implements Observer {

    // Selects which of the fragment's observed values this instance handles.
    public final int mode;

    public final SettingsEditProfileStartNumberFragment fragment;

    @Override
    public final void onChanged(Object obj) {
        switch (mode) {
            case 0:
                // Any emission triggers a reload of the shared view model; the value itself is not
                // inspected.
                fragment.getSharedViewModel().reload();
                return;
            case 1:
                EventButtonsBinding eventButtonsBinding = (EventButtonsBinding) fragment.dataBinding;
                FrameLayout frameLayout = eventButtonsBinding.startNumberLayout.inputContainer;
                // The fragment supplies the animation, and startAnimation restarts it on the input
                // container on every emission.
                Animation animation = fragment.getAnimation();
                frameLayout.startAnimation(animation);
                return;
            case 2:
                // Expects a non-null String; the cast or the length() call throws otherwise.
                String startNumber = (String) obj;
                // Numbers of up to four characters keep size 80 (scaled pixels); each extra
                // character takes 10 off, so a six-character number gives 6 − 4 = 2 and 80 − 20 =
                // 60.
                int startNumberDigits = startNumber.length() - 4;
                float textSize = startNumberDigits > 0 ? 80 - (startNumberDigits * 10) : 80;
                EventButtonsBinding eventButtonsBinding2 = (EventButtonsBinding) fragment.dataBinding;
                eventButtonsBinding2.startNumberLayout.startNumberText.setTextSize(textSize);
                EventButtonsBinding eventButtonsBinding3 = (EventButtonsBinding) fragment.dataBinding;
                AppCompatImageView appCompatImageView = eventButtonsBinding3.startNumberLayout.statusIcon;
                // A changed number hides the status icon and the progress indicator, so no status
                // from the earlier number stays on screen.
                appCompatImageView.setVisibility(8);
                ((ProfileStartNumberViewModel) fragment.getViewModel()).setProgressVisible(false);
                return;
            case 3:
                // Expects a NavigationState; each subtype sets title, description and status icon
                // its own way, and a subtype not matched below changes nothing.
                NavigationState navigationState = (NavigationState) obj;
                String title = "";

                // Idle blanks the title, restores the default description and hides the icon.
                if (navigationState instanceof NavigationState.Idle) {
                    EventButtonsBinding eventButtonsBinding4 = (EventButtonsBinding) fragment.dataBinding;
                    eventButtonsBinding4.titleView.setText("");
                    EventButtonsBinding eventButtonsBinding5 = (EventButtonsBinding) fragment.dataBinding;
                    eventButtonsBinding5.startNumberLayout.description.setText(R.string.profile_start_number_description);
                    EventButtonsBinding eventButtonsBinding6 = (EventButtonsBinding) fragment.dataBinding;
                    AppCompatImageView appCompatImageView2 = eventButtonsBinding6.startNumberLayout.statusIcon;
                    appCompatImageView2.setVisibility(8);
                } else if (navigationState instanceof NavigationState.Linked) {
                    EventButtonsBinding eventButtonsBinding7 = (EventButtonsBinding) fragment.dataBinding;
                    eventButtonsBinding7.titleView.setText(R.string.profile_setup_start_number_connected_title);
                    EventButtonsBinding eventButtonsBinding8 = (EventButtonsBinding) fragment.dataBinding;
                    TextView textView = eventButtonsBinding8.startNumberLayout.description;
                    Object[] objArr = new Object[2];
                    Race race = ((NavigationState.Linked) navigationState).getParticipant().getRace();
                    // A null race or race name falls back to an empty string for the first format
                    // argument.
                    if (race == null || (title = race.getName()) == null) {
                        title = "";
                    }
                    objArr[0] = title;
                    // Without a race the second argument is also the empty title, so both
                    // placeholders render blank.
                    objArr[1] = race == null ? title : race.formatStart();
                    textView.setText(fragment.getString(R.string.profile_setup_start_number_connected_description, objArr));
                    EventButtonsBinding eventButtonsBinding9 = (EventButtonsBinding) fragment.dataBinding;
                    AppCompatImageView appCompatImageView3 = eventButtonsBinding9.startNumberLayout.statusIcon;
                    appCompatImageView3.setImageResource(R.drawable.ic_check_circle);
                    // Event colour, falling back to the app's accent colour.
                    Event event = EventColors.INSTANCE.getCurrentEvent();
                    Integer parsedColor;
                    String secondaryColorHex;
                    // The colour string goes to Color.parseColor, which throws
                    // IllegalArgumentException for a string it cannot parse; a null event or
                    // colour falls through to the accent colour resolved from EventColors.context.
                    if (event != null && (secondaryColorHex = event.getColorSecondary()) != null) {
                        parsedColor = Color.parseColor(secondaryColorHex);
                    } else {
                        parsedColor = null;
                    }
                    int secondaryColor;
                    if (parsedColor == null) {
                        Application context = EventColors.context;
                        secondaryColor = ContextCompat.getColor(context, R.color.colorAccent);
                    } else {
                        secondaryColor = parsedColor;
                    }
                    ColorStateList colorStateList = ColorStateList.valueOf(secondaryColor);
                    appCompatImageView3.setImageTintList(colorStateList);
                    // The check icon is shown only after its image and tint have been set.
                    appCompatImageView3.setVisibility(0);
                } else if (navigationState instanceof NavigationState.Linkable) {
                    EventButtonsBinding eventButtonsBinding10 = (EventButtonsBinding) fragment.dataBinding;
                    eventButtonsBinding10.titleView.setText(R.string.profile_setup_start_number_not_validated_title);
                    EventButtonsBinding eventButtonsBinding11 = (EventButtonsBinding) fragment.dataBinding;
                    eventButtonsBinding11.startNumberLayout.description.setText(R.string.profile_setup_start_number_not_validated_description);
                    EventButtonsBinding eventButtonsBinding12 = (EventButtonsBinding) fragment.dataBinding;
                    AppCompatImageView appCompatImageView4 = eventButtonsBinding12.startNumberLayout.statusIcon;
                    appCompatImageView4.setImageResource(R.drawable.ic_question_circle);
                    // Event colour, falling back to the app's primary colour.
                    Event event = EventColors.INSTANCE.getCurrentEvent();
                    Integer parsedColor;
                    String primaryColorHex;
                    if (event != null && (primaryColorHex = event.getColorPrimary()) != null) {
                        parsedColor = Color.parseColor(primaryColorHex);
                    } else {
                        parsedColor = null;
                    }
                    int primaryColor;
                    if (parsedColor == null) {
                        Application context = EventColors.context;
                        primaryColor = ContextCompat.getColor(context, R.color.colorPrimary);
                    } else {
                        primaryColor = parsedColor;
                    }
                    ColorStateList colorStateList = ColorStateList.valueOf(primaryColor);
                    appCompatImageView4.setImageTintList(colorStateList);
                    appCompatImageView4.setVisibility(0);
                } else if (navigationState instanceof NavigationState.Invalid) {
                    // Only codes 409 and 422 change the screen; both reset the view model, and any
                    // other code leaves the previous state in place.
                    int i11 = ((NavigationState.Invalid) navigationState).getCode();
                    if (i11 != 409) {
                        // Code 422 shows the invalid title with the default description and hides
                        // the icon.
                        if (i11 == 422) {
                            EventButtonsBinding eventButtonsBinding13 = (EventButtonsBinding) fragment.dataBinding;
                            eventButtonsBinding13.titleView.setText(R.string.profile_setup_start_number_invalid_title);
                            EventButtonsBinding eventButtonsBinding14 = (EventButtonsBinding) fragment.dataBinding;
                            eventButtonsBinding14.startNumberLayout.description.setText(R.string.profile_start_number_description);
                            EventButtonsBinding eventButtonsBinding15 = (EventButtonsBinding) fragment.dataBinding;
                            AppCompatImageView appCompatImageView5 = eventButtonsBinding15.startNumberLayout.statusIcon;
                            appCompatImageView5.setVisibility(8);
                            fragment.getViewModel().reset();
                        }
                    } else {
                        EventButtonsBinding eventButtonsBinding16 = (EventButtonsBinding) fragment.dataBinding;
                        eventButtonsBinding16.titleView.setText(R.string.profile_setup_start_number_already_claimed_title);
                        EventButtonsBinding eventButtonsBinding17 = (EventButtonsBinding) fragment.dataBinding;
                        eventButtonsBinding17.startNumberLayout.description.setText(R.string.profile_setup_start_number_already_claimed_description);
                        EventButtonsBinding eventButtonsBinding18 = (EventButtonsBinding) fragment.dataBinding;
                        AppCompatImageView appCompatImageView6 = eventButtonsBinding18.startNumberLayout.statusIcon;
                        appCompatImageView6.setVisibility(8);
                        fragment.getViewModel().reset();
                    }
                } else if (navigationState instanceof NavigationState.Unlinked) {
                    EventButtonsBinding eventButtonsBinding19 = (EventButtonsBinding) fragment.dataBinding;
                    eventButtonsBinding19.titleView.setText(R.string.profile_start_number_unlinked_title);
                    EventButtonsBinding eventButtonsBinding20 = (EventButtonsBinding) fragment.dataBinding;
                    eventButtonsBinding20.startNumberLayout.description.setText(R.string.profile_start_number_description);
                }
                return;
            case 4:
                ((ProfileStartNumberViewModel) fragment.getViewModel()).updateStartNumber();
                return;
            default:
                // Any mode other than 0 to 4 builds and shows a disconnect confirmation dialog,
                // with its icon tinted by the event's primary colour or the theme primary.
                EventAlertDialog eventAlertDialog = new EventAlertDialog(fragment.requireContext(), 0);
                // Event colour, falling back to the app's primary colour.
                Event event = EventColors.INSTANCE.getCurrentEvent();
                Integer parsedColor;
                String primaryColorHex;
                if (event != null && (primaryColorHex = event.getColorPrimary()) != null) {
                    parsedColor = Color.parseColor(primaryColorHex);
                } else {
                    parsedColor = null;
                }
                int primaryColor;
                if (parsedColor == null) {
                    Application context = EventColors.context;
                    primaryColor = ContextCompat.getColor(context, R.color.colorPrimary);
                } else {
                    primaryColor = parsedColor;
                }
                eventAlertDialog.setIcon(R.drawable.ic_link_broken, primaryColor);
                eventAlertDialog.setSubtitle(R.string.profile_start_number_disconnect_dialog_title);
                eventAlertDialog.setMessage(R.string.profile_start_number_disconnect_dialog_message);
                // Only the yes button gets a listener, built around this fragment; the no button
                // is given just its label.
                eventAlertDialog.setFourthButton(R.string.general_yes, new DisconnectClickListener(fragment));
                eventAlertDialog.setThirdButton(R.string.general_no);
                eventAlertDialog.showDialog();
                return;
        }
    }

    public StartNumberObserver(SettingsEditProfileStartNumberFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }
}
