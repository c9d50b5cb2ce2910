/*
 * Binds a form with an input field, an action button, a submit button and a progress bar to a
 * settings edit-profile view model. Three LiveData values from the view model are observed in
 * local slots 0 to 2, and each change sets its own dirty bit. Setting the view model sets 0x8 and
 * invalidateAll sets 0x10. executeBindings takes and clears the flags, re-reads only the LiveData
 * whose bits match, then writes the values to the views. Clicks come back through onIndexClick,
 * where source id 1 is the action button and source id 2 is the submit button.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import click.ClickListener;
import app.settings.editprofile.SettingsEditProfileViewModel;
import app.settings.editprofile.UpdateDateOfBirthContinuation;
import nl.meetmijntijd.greatrun.R;

import nu.veldezo.event_core.components.EventActionButton;
import nu.veldezo.event_core.components.EventButton;
import nu.veldezo.event_core.components.EventInput;

import view.binding.VeldezoInputBindingsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import androidx.lifecycle.ViewModelKt;
public class RegistrationFormBinding extends ActionInputBinding implements ClickListener.ClickHandler {

    // Views
    public final EventButton submitButton;
    public final ProgressBar progressBar;
    // Listeners
    public final View.OnClickListener submitListener;
    public final View.OnClickListener nextListener;
    /**
     * Bit layout: 0x1 progress visibility, 0x2 date-of-birth text, 0x4 nationality visibility, 0x8
     * view model, and 0x10 full pass that also attaches listeners; it is guarded by this.
     */
    public long dirtyFlags;

    public RegistrationFormBinding(DataBindingComponent dataBindingComponent, View root) {
        // Five slots are mapped with a null id map: the root layout, action button, input field,
        // submit button and progress bar, in the order the private constructor casts them.
        this(dataBindingComponent, root, ViewDataBinding.mapBindings(dataBindingComponent, root, 5, null, null));
    }

    private RegistrationFormBinding(DataBindingComponent dataBindingComponent, View root, Object[] objects) {
        // The count of 3 sets aside the local field slots 0 to 2 that executeBindings registers
        // LiveData in.
        super(dataBindingComponent, root, 3, (EventActionButton) objects[1], (EventInput) objects[2]);
        this.dirtyFlags = -1;
        actionButton.setTag((Object) null);
        inputField.setTag((Object) null);
        ((LinearLayout) objects[0]).setTag((Object) null);
        submitButton = (EventButton) objects[3];
        submitButton.setTag((Object) null);
        progressBar = (ProgressBar) objects[4];
        progressBar.setTag((Object) null);
        root.setTag(R.id.dataBinding, this);
        // The ids 2 and 1 match the branches in onIndexClick, and executeBindings attaches 2 to
        // the submit button and 1 to the action button.
        submitListener = new ClickListener(this, 2);
        nextListener = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets only 0x10, which is part of every mask in executeBindings, so a full pass
            // re-reads all three LiveData and re-attaches both listeners.
            dirtyFlags = 16;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Variable id 6 is the only one accepted; any other id returns false and changes nothing.
        if (6 == variableId) {
            this.viewModel = (SettingsEditProfileViewModel) variable;
            synchronized (this) {
                // Bit 0x8 is in the masks for all three LiveData, so a new view model re-registers
                // and re-reads each of them but does not re-attach the click listeners.
                dirtyFlags |= 0x8;
            }
            notifyPropertyChanged(6);
            requestRebind();
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot numbers match the updateLiveDataRegistration calls in executeBindings, and an
        // unknown slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelProgressVisibility((LiveData<Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelDateOfBirthText((LiveData<String>) object, fieldId);
            case 2 :
                return onChangeViewModelNationalityVisibility((LiveData<Integer>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelProgressVisibility(LiveData<Boolean> viewModelProgressVisibility, int fieldId) {
        // Only fieldId 0 sets the bit, and returning true tells the base class to schedule a
        // rebind; other field ids are ignored.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelDateOfBirthText(LiveData<String> viewModelDateOfBirthText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelNationalityVisibility(LiveData<Integer> viewModelNationalityVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        String viewModelDateOfBirthTextGet = null;
        LiveData<Boolean> viewModelProgressVisibility = null;
        Boolean viewModelProgressVisibilityGet = null;
        boolean viewModelProgressVisibilityNull = false;
        Integer viewModelNationalityVisibilityGet = null;
        LiveData<String> viewModelDateOfBirthText = null;
        LiveData<Integer> viewModelNationalityVisibility = null;

        synchronized (this) {
            // Taking and clearing under the lock means a change that arrives during this pass sets
            // fresh bits for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Read once so all three blocks work with the same view model.
        SettingsEditProfileViewModel viewModel = this.viewModel;
        if ((dirtyFlags & 0x1fL) != 0) {


            // Example: after setVariable the flags are 0x8, and 0x8 & 0x19 is nonzero, so this
            // block runs; a lone date-of-birth change gives 0x2, and 0x2 & 0x19 is 0, so it is
            // skipped.
            if ((dirtyFlags & 0x19) != 0) {

                if (viewModel != null) {
                    // read viewModel.progressVisibility
                    viewModelProgressVisibility = viewModel.progressVisibility;
                }
                // Registering keeps slot 0 on the current view model's LiveData; with a null view
                // model, null is registered and the old one is no longer observed.
                updateLiveDataRegistration(0, viewModelProgressVisibility);


                // A null LiveData or a null value leaves the Boolean null; safeUnbox then yields
                // false, so the negated flag becomes true.
                if (viewModelProgressVisibility != null) {
                    // read ViewModel.progressVisibility.get()
                    viewModelProgressVisibilityGet = viewModelProgressVisibility.getValue();
                }


                // read !ViewModel.progressVisibility.get()
                viewModelProgressVisibilityNull = !ViewDataBinding.safeUnbox(viewModelProgressVisibilityGet);
            }
            if ((dirtyFlags & 0x1a) != 0) {

                if (viewModel != null) {
                    // read viewModel.dateOfBirthText
                    viewModelDateOfBirthText = viewModel.getDateOfBirthText();
                }
                // Slot 1 follows the same rule for the date-of-birth text, and the string stays
                // null when the view model or its value is null.
                updateLiveDataRegistration(1, viewModelDateOfBirthText);


                if (viewModelDateOfBirthText != null) {
                    // read ViewModel.dateOfBirthText.get()
                    viewModelDateOfBirthTextGet = viewModelDateOfBirthText.getValue();
                }
            }
            if ((dirtyFlags & 0x1c) != 0) {

                if (viewModel != null) {
                    // read viewModel.nationalityVisibility
                    viewModelNationalityVisibility = viewModel.getNationalityVisibility();
                }
                // Slot 2 holds the nationality visibility, and its Integer value stays null when
                // nothing is set.
                updateLiveDataRegistration(2, viewModelNationalityVisibility);


                if (viewModelNationalityVisibility != null) {
                    // read ViewModel.nationalityVisibility.get()
                    viewModelNationalityVisibilityGet = viewModelNationalityVisibility.getValue();
                }
            }
        }
        if ((dirtyFlags & 0x10) != 0) {

            // Listeners are attached only on a full pass (0x10), that is after invalidateAll, and
            // not when the view model changes.
            this.actionButton.setOnClickListener(this.nextListener);
            this.submitButton.setOnClickListener(this.submitListener);
        }
        if ((dirtyFlags & 0x1c) != 0) {

            // The nationality Integer is passed to setInputError as is, including null.
            VeldezoInputBindingsKt.setInputError(this.inputField, viewModelNationalityVisibilityGet);
        }
        if ((dirtyFlags & 0x1a) != 0) {

            VeldezoInputBindingsKt.setInputText(this.inputField, viewModelDateOfBirthTextGet);
        }
        if ((dirtyFlags & 0x19) != 0) {

            // The submit button gets the negated progress flag and the progress bar gets the raw
            // Boolean, so both are driven by opposite readings of the same LiveData.
            VeldezoInputBindingsKt.setViewGoneUnless(this.submitButton, viewModelProgressVisibilityNull);
            VeldezoInputBindingsKt.setViewGoneUnless(this.progressBar, viewModelProgressVisibilityGet);
        }
    }

    // Listener Stub Implementations
    @Override
    public final void onIndexClick(int sourceId, View callbackArg_0) {
        // localize variables for thread safety
        SettingsEditProfileViewModel viewModel = this.viewModel;
        boolean viewModelJavaLangObjectNull = false;

        // Source id 1 comes from the action button's listener and is passed to onActionClick only
        // when a view model is set.
        if (sourceId == 1) {

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModel.onActionClick();
            }
        } else if (sourceId == 2) {
            // the date of birth is required before it is saved
            boolean isValid = false;
            // With no view model, a submit click does nothing.
            if (viewModel != null) {
                // A null date of birth sets the required-date error string id and skips the save;
                // otherwise the error is cleared and the save goes ahead.
                if (viewModel.getDateOfBirth().getValue() == null) {
                    viewModel.dateOfBirthError.setValue(
                            (R.string.register_date_of_birth_error_required));
                } else {
                    viewModel.dateOfBirthError.setValue(null);
                    isValid = true;
                }
                if (isValid) {
                    // The save runs as a coroutine in the view model's scope with default start,
                    // so it is cancelled along with that scope.
                    BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new UpdateDateOfBirthContinuation(viewModel, null));
                }
            }
        }
    }
}
