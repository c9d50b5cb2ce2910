/*
 * An Observer that the start-number profile setup fragment reuses for several LiveData sources,
 * with the kind value passed to the constructor choosing how onChanged reacts. Depending on kind,
 * it shakes the start-number container, resizes the entered number text, or redraws the title,
 * description and status icon for each navigation state. Other kinds toggle the skip and next
 * buttons, submit the number, mark saving, or launch a coroutine on the setup view model. Most
 * branches read the fragment's binding afresh and report back to the start-number view model
 * through setLinked, so the binding must exist before a value arrives.
 */
package app.profile.setup;

import android.app.Application;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;

import java.util.Arrays;

import app.theme.EventColors;
import app.databinding.ButtonPairBinding;
import app.extensions.ExtensionsKt;
import app.profile.startnumber.ProfileStartNumberViewModel;
import kotlin.UninitializedPropertyAccessException;

import nl.meetmijntijd.greatrun.R;

import nu.veldezo.event_core.data.model.Event;
import nu.veldezo.event_core.data.model.Race;
import androidx.lifecycle.ViewModelKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * kind is fixed at construction, so one instance serves exactly one stream; kinds 0 to 5 pick a
 * case and any other value falls to the default branch.
 */
public final class StartNumberObserver implements Observer<Object> {
    /**
     * Selects the branch in onChanged; written once, in the constructor.
     */
    public final int kind;
    /**
     * Fragment whose binding, animation and view models each branch reads or drives.
     */
    public final ProfileStartNumberFragment owner;

    /**
     * The value's type depends on kind: a String for 1, a navigation state for 2 and a Boolean for
     * 3, while kinds 0, 4, 5 and the default ignore it; pairing a kind with the wrong stream fails
     * with a ClassCastException.
     */
    @Override
    public final void onChanged(Object obj) {
        ProfileStartNumberFragment fragment = this.owner;
        switch (this.kind) {
            case 0: {
                ButtonPairBinding buttonPairBinding = (ButtonPairBinding) fragment.dataBinding;
                FrameLayout frameLayout = buttonPairBinding.startNumberLayout.container;
                Animation animation = fragment.animation;
                // Throws the same exception Kotlin raises for an unset lateinit property, so the
                // fragment's animation must be initialized before this stream emits.
                if (animation == null) {
                    throw new UninitializedPropertyAccessException("lateinit property animation has not been initialized");
                }
                frameLayout.startAnimation(animation);
                return;
            }
            case 1: {
                String str = (String) obj;
                // Shrink the start number text for every character beyond four
                int length = str.length() - 4;
                // Four or fewer characters keep size 80 and each extra character takes off 10:
                // "123456" has length 6, so length - 4 = 2 and the size is 80 - 20 = 60, and nine
                // characters give 30.
                float f = length > 0 ? 80.0f - length * 10 : 80.0f;
                ButtonPairBinding buttonPairBinding = (ButtonPairBinding) fragment.dataBinding;
                buttonPairBinding.startNumberLayout.titleView.setTextSize(f);
                ButtonPairBinding buttonPairBinding2 = (ButtonPairBinding) fragment.dataBinding;
                View statusIcon = buttonPairBinding2.startNumberLayout.statusIcon;
                // 8 is View.GONE: editing the number hides the status icon and clears the linked
                // flag, so the view model no longer treats the edited number as linked.
                statusIcon.setVisibility(8);
                fragment.getViewModel().setLinked(false);
                return;
            }
            case 2: {
                ProfileStartNumberViewModel.NavigationState navigationState = (ProfileStartNumberViewModel.NavigationState) obj;
                // Each navigation state sets the title, the action button text and usually the
                // status icon, then tells the view model whether the number counts as linked;
                // Linked and Linkable both report true.
                if (navigationState instanceof ProfileStartNumberViewModel.NavigationState.Idle) {
                    ButtonPairBinding buttonPairBinding = (ButtonPairBinding) fragment.dataBinding;
                    TextView textView = buttonPairBinding.title;
                    Object[] objArr = new Object[2];
                    Integer pageNumber = ((ProfileSetupViewModel) fragment.setupViewModel.getValue()).getPageNumberLive().getValue();
                    // The stored page number is shifted by one for display and a null page reads
                    // as 0, so a page value of 2 yields "3. " followed by the title string.
                    objArr[0] = (pageNumber == null ? Integer.valueOf(0) : pageNumber).intValue() + 1;
                    objArr[1] = fragment.getString(R.string.profile_setup_start_number_title);
                    String title = String.format("%d. %s", Arrays.copyOf(objArr, 2));
                    textView.setText(title);
                    ButtonPairBinding buttonPairBinding2 = (ButtonPairBinding) fragment.dataBinding;
                    buttonPairBinding2.startNumberLayout.actionButton.setText(R.string.profile_setup_start_number_description);
                    ButtonPairBinding buttonPairBinding3 = (ButtonPairBinding) fragment.dataBinding;
                    View statusIcon = buttonPairBinding3.startNumberLayout.statusIcon;
                    statusIcon.setVisibility(8);
                    fragment.getViewModel().setLinked(false);
                } else if (navigationState instanceof ProfileStartNumberViewModel.NavigationState.Linked) {
                    ButtonPairBinding buttonPairBinding = (ButtonPairBinding) fragment.dataBinding;
                    buttonPairBinding.title.setText(R.string.profile_setup_start_number_connected_title);
                    ButtonPairBinding buttonPairBinding2 = (ButtonPairBinding) fragment.dataBinding;
                    TextView textView = buttonPairBinding2.startNumberLayout.actionButton;
                    Object[] objArr = new Object[2];
                    Race race = ((ProfileStartNumberViewModel.NavigationState.Linked) navigationState).getParticipant().getRace();
                    String raceName;
                    // A missing race or race name becomes an empty string, and a missing race also
                    // blanks the start time, so the description always receives two format
                    // arguments.
                    if (race == null || (raceName = race.getName()) == null) {
                        raceName = "";
                    }
                    objArr[0] = raceName;
                    objArr[1] = race != null ? race.formatStart() : "";
                    textView.setText(fragment.getString(R.string.profile_setup_start_number_connected_description, objArr));
                    ButtonPairBinding buttonPairBinding3 = (ButtonPairBinding) fragment.dataBinding;
                    AppCompatImageView statusIcon = buttonPairBinding3.startNumberLayout.statusIcon;
                    statusIcon.setImageResource(R.drawable.ic_check_circle);
                    // The event's own secondary color, else the app's accent color
                    Event event = EventColors.INSTANCE.getCurrentEvent();
                    Integer eventColor;
                    String secondaryColor;
                    // Color.parseColor throws IllegalArgumentException on a string it cannot
                    // parse; only a null event or a null color falls through to the accent color.
                    if (event != null && (secondaryColor = event.getColorSecondary()) != null) {
                        eventColor = Color.parseColor(secondaryColor);
                    } else {
                        eventColor = null;
                    }
                    int color;
                    if (eventColor == null) {
                        Application context = EventColors.context;
                        // EventColors.context must be initialized before a Linked state arrives
                        // for an event without a secondary color.
                        if (context == null) {
                            throw new UninitializedPropertyAccessException("lateinit property context has not been initialized");
                        }
                        color = ContextCompat.getColor(context, R.color.colorAccent);
                    } else {
                        color = eventColor;
                    }
                    ColorStateList tint = ColorStateList.valueOf(color);
                    statusIcon.setImageTintList(tint);
                    // 0 is View.VISIBLE, so the tinted check icon appears only once the number is
                    // linked.
                    statusIcon.setVisibility(0);
                    fragment.getViewModel().setLinked(true);
                } else if (navigationState instanceof ProfileStartNumberViewModel.NavigationState.Linkable) {
                    ButtonPairBinding buttonPairBinding = (ButtonPairBinding) fragment.dataBinding;
                    buttonPairBinding.title.setText(R.string.profile_setup_start_number_not_validated_title);
                    ButtonPairBinding buttonPairBinding2 = (ButtonPairBinding) fragment.dataBinding;
                    buttonPairBinding2.startNumberLayout.actionButton.setText(R.string.profile_setup_start_number_not_validated_description);
                    ButtonPairBinding buttonPairBinding3 = (ButtonPairBinding) fragment.dataBinding;
                    AppCompatImageView statusIcon = buttonPairBinding3.startNumberLayout.statusIcon;
                    statusIcon.setImageResource(R.drawable.ic_question_circle);
                    // The event's own primary color, else the app's primary color
                    Event event = EventColors.INSTANCE.getCurrentEvent();
                    Integer eventColor;
                    String primaryColor;
                    if (event != null && (primaryColor = event.getColorPrimary()) != null) {
                        eventColor = Color.parseColor(primaryColor);
                    } else {
                        eventColor = null;
                    }
                    int color;
                    if (eventColor == null) {
                        Application context = EventColors.context;
                        if (context == null) {
                            throw new UninitializedPropertyAccessException("lateinit property context has not been initialized");
                        }
                        color = ContextCompat.getColor(context, R.color.colorPrimary);
                    } else {
                        color = eventColor;
                    }
                    ColorStateList tint = ColorStateList.valueOf(color);
                    statusIcon.setImageTintList(tint);
                    statusIcon.setVisibility(0);
                    fragment.getViewModel().setLinked(true);
                } else if (navigationState instanceof ProfileStartNumberViewModel.NavigationState.Invalid) {
                    int code = ((ProfileStartNumberViewModel.NavigationState.Invalid) navigationState).getCode();
                    // Only codes 409 and 422 change the texts, hide the icon and call handleError;
                    // any other code leaves the views as the previous state set them.
                    if (code == 409) {
                        ButtonPairBinding buttonPairBinding = (ButtonPairBinding) fragment.dataBinding;
                        buttonPairBinding.title.setText(R.string.profile_setup_start_number_already_claimed_title);
                        ButtonPairBinding buttonPairBinding2 = (ButtonPairBinding) fragment.dataBinding;
                        buttonPairBinding2.startNumberLayout.actionButton.setText(R.string.profile_setup_start_number_already_claimed_description);
                        ButtonPairBinding buttonPairBinding3 = (ButtonPairBinding) fragment.dataBinding;
                        View statusIcon = buttonPairBinding3.startNumberLayout.statusIcon;
                        statusIcon.setVisibility(8);
                        fragment.getViewModel().handleError();
                    } else if (code == 422) {
                        ButtonPairBinding buttonPairBinding = (ButtonPairBinding) fragment.dataBinding;
                        buttonPairBinding.title.setText(R.string.profile_setup_start_number_invalid_title);
                        ButtonPairBinding buttonPairBinding2 = (ButtonPairBinding) fragment.dataBinding;
                        buttonPairBinding2.startNumberLayout.actionButton.setText(R.string.profile_start_number_description);
                        ButtonPairBinding buttonPairBinding3 = (ButtonPairBinding) fragment.dataBinding;
                        View statusIcon = buttonPairBinding3.startNumberLayout.statusIcon;
                        statusIcon.setVisibility(8);
                        fragment.getViewModel().handleError();
                    }
                    // Runs for every Invalid code, including codes neither branch above handles.
                    fragment.getViewModel().setLinked(false);
                } else if (navigationState instanceof ProfileStartNumberViewModel.NavigationState.Unlinked) {
                    ButtonPairBinding buttonPairBinding = (ButtonPairBinding) fragment.dataBinding;
                    buttonPairBinding.title.setText(R.string.profile_start_number_unlinked_title);
                    ButtonPairBinding buttonPairBinding2 = (ButtonPairBinding) fragment.dataBinding;
                    buttonPairBinding2.startNumberLayout.actionButton.setText(R.string.profile_start_number_description);
                    fragment.getViewModel().setLinked(false);
                }
                return;
            }
            case 3: {
                Boolean bool = (Boolean) obj;
                ButtonPairBinding buttonPairBinding = (ButtonPairBinding) fragment.dataBinding;
                View skipButton = buttonPairBinding.skipButton;
                int visibility = 0;
                // True hides the skip button and relabels next as finish; false shows skip and
                // labels next as connect.
                if (bool.booleanValue()) {
                    visibility = 8;
                }
                skipButton.setVisibility(visibility);
                ButtonPairBinding buttonPairBinding2 = (ButtonPairBinding) fragment.dataBinding;
                buttonPairBinding2.nextButton.setText(bool.booleanValue() ? R.string.general_finish : R.string.profile_setup_start_number_connect);
                return;
            }
            case 4: {
                ButtonPairBinding buttonPairBinding = (ButtonPairBinding) fragment.dataBinding;
                // Clears focus from the number field, then asks the view model to update the start
                // number; the emitted value is not used.
                buttonPairBinding.startNumberLayout.titleView.clearFocus();
                fragment.getViewModel().updateStartNumber();
                return;
            }
            case 5: {
                // Sets the view model's saving LiveData to true through the setTrue extension; the
                // emitted value is ignored.
                ExtensionsKt.setTrue(fragment.getViewModel().getSaving());
                return;
            }
            default: {
                // Any kind outside 0 to 5 fetches the setup view model and starts
                // ProfileSetupCoroutine in that view model's viewModelScope, which cancels the
                // work when the view model is cleared.
                ProfileSetupViewModel setupViewModel = (ProfileSetupViewModel) fragment.setupViewModel.getValue();
                BuildersKt.launch(ViewModelKt.getViewModelScope(setupViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ProfileSetupCoroutine(setupViewModel, null));
                return;
            }
        }
    }

    /**
     * Stores the fragment and kind without checking the kind, so an unknown value silently selects
     * the default branch.
     */
    public StartNumberObserver(ProfileStartNumberFragment profileStartNumberFragment, int i) {
        this.kind = i;
        this.owner = profileStartNumberFragment;
    }
}
