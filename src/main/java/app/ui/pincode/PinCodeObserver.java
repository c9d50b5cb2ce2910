/*
 * Reacts to the PIN settings screen's LiveData streams with one Observer class whose kind picks
 * the reaction: resetting the parent's PIN, setting the title from a string resource, shaking the
 * PIN layout, or drawing the entered digits as dots. When the PIN reaches four characters, it
 * launches PinCodeSubmitCoroutine with that PIN in the PIN view model's scope.
 */
package app.ui.pincode;

import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import app.databinding.ProgressCardBinding;
import kotlin.UninitializedPropertyAccessException;

import nl.meetmijntijd.greatrun.R;

import nu.veldezo.event_core.feature.settings.pincode.SettingsPinCodeFragment;
import androidx.lifecycle.ViewModelKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class PinCodeObserver implements Observer<Object> {
    public final int kind;
    public final SettingsPinCodeFragment owner;

    @Override
    public final void onChanged(Object obj) {
        int i = this.kind;
        SettingsPinCodeFragment settingsPinCodeFragment = this.owner;
        // Kind 0 and any kind above 3 both reset the parent view model's PIN and ignore the value.
        if (i == 0) {
            settingsPinCodeFragment.getParentViewModel().resetPin();
        } else if (i == 1) {
            // Here the value is a string resource id, resolved through the fragment.
            Integer resId = (Integer) obj;
            ProgressCardBinding progressCardBinding = (ProgressCardBinding) settingsPinCodeFragment.getDataBinding();
            TextView textView = progressCardBinding.pinTitle;
            textView.setText(settingsPinCodeFragment.getString(resId.intValue()));
        } else if (i == 2) {
            ProgressCardBinding progressCardBinding2 = (ProgressCardBinding) settingsPinCodeFragment.getDataBinding();
            View pinLayout = progressCardBinding2.includedCard.pinLayout;
            Animation animation = settingsPinCodeFragment.getAnimation();
            // With no animation set this throws the lateinit exception rather than skipping the
            // shake.
            if (animation != null) {
                pinLayout.startAnimation(animation);
                return;
            } else {
                throw new UninitializedPropertyAccessException("lateinit property animation has not been initialized");
            }
        } else if (i == 3) {
            String pin = (String) obj;
            int length = pin.length();
            ProgressCardBinding progressCardBinding3 = (ProgressCardBinding) settingsPinCodeFragment.getDataBinding();
            LinearLayout linearLayout = progressCardBinding3.includedCard.actionButton;
            int childCount = linearLayout.getChildCount();
            // Show one filled dot per entered digit
            if (childCount > 0) {
                int index = 0;
                while (true) {
                    int next = index + 1;
                    View childAt = linearLayout.getChildAt(index);
                    if (childAt instanceof ImageView) {
                        // Each child's index is compared with the PIN length, so a length of 2
                        // fills children 0 and 1 and empties the rest; children that are not
                        // ImageViews still use up an index.
                        if (index >= 0 && index < length) {
                            ((ImageView) childAt).setImageResource(R.drawable.pin_input_filled);
                        } else {
                            ((ImageView) childAt).setImageResource(R.drawable.pin_input_empty);
                        }
                    }
                    if (next >= childCount) {
                        break;
                    }
                    index = next;
                }
            }
            // Only a length of exactly four submits, once per emission; a longer string redraws
            // the dots but never submits.
            if (pin.length() == 4) {
                SettingsPinCodeViewModel viewModel = (SettingsPinCodeViewModel) settingsPinCodeFragment.getViewModel();
                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PinCodeSubmitCoroutine(viewModel, pin, null));
            }
        } else {
            settingsPinCodeFragment.getParentViewModel().resetPin();
        }
    }

    /**
     * Stores the fragment and kind unchecked, so an unknown kind resets the PIN.
     */
    public PinCodeObserver(SettingsPinCodeFragment settingsPinCodeFragment, int i) {
        this.kind = i;
        this.owner = settingsPinCodeFragment;
    }
}
