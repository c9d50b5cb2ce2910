/*
 * Binds a change-password screen, with two text inputs, a submit button, a progress bar and an
 * action button, to a SettingsEditProfileViewModel. LiveData changes and view-model swaps only set
 * dirty bits, through onFieldChange and setVariable; executeBindings later takes the dirty set
 * once, re-registers observers on the LiveData it needs and pushes text, error messages and
 * visibility onto the views. Typed text returns to the view model through two
 * InverseBindingListeners. Clicks reach onIndexClick by source id, where id 2 validates both
 * fields and, if both pass, launches the password update in the view model's coroutine scope.
 */
package app.databinding;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.settings.editprofile.SettingsEditProfileViewModel;
import app.settings.editprofile.UpdatePasswordContinuationKt;
import click.ClickListener;
import kotlin.jvm.internal.Intrinsics;
import nl.meetmijntijd.greatrun.R;
import nu.veldezo.event_core.components.EventActionButton;
import nu.veldezo.event_core.components.EventButton;
import nu.veldezo.event_core.components.EventInput;

import view.binding.VeldezoInputBindingsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import androidx.lifecycle.ViewModelKt;
import java.util.Arrays;
/**
 * Binds the change-password layout to a SettingsEditProfileViewModel through dirty bits: 0x1
 * loadingLive, 0x2 roleVisibilityLive, 0x4 roleInput, 0x8 startNumberInput, 0x10
 * startNumberVisibilityLive, 0x20 the mViewModel variable, 0x40 full invalidation.
 */
public class ChangePasswordBinding extends TwoInputBinding implements ClickListener.ClickHandler {

    /**
     * Starts at -1, every bit set, so hasPendingBindings is true before the constructor's
     * invalidateAll narrows it to 0x40; every read and write of it in this class happens under
     * synchronized(this).
     */
    public long dirtyFlags = -1L;

    public final EventButton submitButton;

    /**
     * Receives the raw loading value in executeBindings, while the submit button receives its
     * negation.
     */
    public final ProgressBar progressBar;

    /**
     * Two-way path for the first input: typed text goes into mViewModel.getStartNumberInput(), which the
     * save handler reads as the current password.
     */
    public InverseBindingListener currentPasswordListener = new InverseBindingListener() {
        @Override
        public void onChange() {

            // Stores the text now in the first input into getStartNumberInput; with a null view
            // model or a null LiveData the typed text is simply not stored.
            String inputValue = VeldezoInputBindingsKt.getInputText(firstInput);
            SettingsEditProfileViewModel mViewModel = ChangePasswordBinding.this.mViewModel;
            boolean viewModelNonNull = mViewModel != null;

            if (viewModelNonNull) {
                androidx.lifecycle.MutableLiveData<String> startNumberInputLive = mViewModel.getStartNumberInput();
                boolean startNumberInputLiveNonNull = startNumberInputLive != null;
                if (startNumberInputLiveNonNull) {
                    startNumberInputLive.setValue(inputValue);
                }
            }
        }
    };
    /**
     * Two-way path for the second input: typed text goes into mViewModel.getRoleInput(), which the save
     * handler reads as the new password.
     */
    public InverseBindingListener newPasswordListener = new InverseBindingListener() {
        @Override
        public void onChange() {

            // Same null handling as the first listener. The text lands in getRoleInput, the
            // LiveData that executeBindings registers in slot 2 and writes back into this input,
            // so a stored value comes back through the 0x4 bit.
            String inputValue = VeldezoInputBindingsKt.getInputText(secondInput);
            SettingsEditProfileViewModel mViewModel = ChangePasswordBinding.this.mViewModel;
            boolean viewModelNonNull = mViewModel != null;
            if (viewModelNonNull) {
                androidx.lifecycle.MutableLiveData<String> roleInputLive = mViewModel.getRoleInput();
                boolean roleInputLiveNonNull = roleInputLive != null;
                if (roleInputLiveNonNull) {
                    roleInputLive.setValue(inputValue);
                }
            }
        }
    };

    /**
     * Built in the constructor with source id 1; onIndexClick answers it with onActionClick.
     */
    public final View.OnClickListener actionClickListener;

    /**
     * Built with source id 2; onIndexClick answers it with validation and, when both fields pass,
     * the update launch.
     */
    public final View.OnClickListener submitClickListener;

    public ChangePasswordBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills a six-slot array by binding index; the private constructor's casts fix
        // the slots: 0 root layout, 1 action button, 2 first input, 3 second input, 4 submit
        // button, 5 progress bar.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, null));
    }

    private ChangePasswordBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the local field count: one observer slot per LiveData, numbered 0 to 4 in
        // onFieldChange and in the updateLiveDataRegistration calls.
        super(bindingComponent, root, 5
                , (EventActionButton) bindings[1],
                (EventInput) bindings[2],
                (EventInput) bindings[3]);
        // The layout tags used to find each view are cleared once the view is captured; the super
        // constructor has already stored actionButton, firstInput and secondInput.
        actionButton.setTag(null);
        firstInput.setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
        submitButton = (EventButton) bindings[4];
        submitButton.setTag(null);
        progressBar = (ProgressBar) bindings[5];
        progressBar.setTag(null);
        secondInput.setTag(null);
        // Stores this binding on the root view under the dataBinding id, where the library's
        // lookup for an existing binding finds it.
        root.setTag(R.id.dataBinding, this);
        // Both click listeners are final and set before invalidateAll, so they exist when the full
        // 0x40 pass attaches them.
        actionClickListener = new ClickListener(this, 1);
        submitClickListener = new ClickListener(this, 2);
        // Replaces the initial -1 with 0x40 and schedules the first binding pass.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only the full-invalidation bit is set, yet every field is refreshed, because each
            // field mask in executeBindings also contains 0x40; for example 0x61 is 0x40 | 0x20 |
            // 0x1.
            dirtyFlags = 0x40L;
        }
        requestRebind();
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot n here is the slot passed to updateLiveDataRegistration in executeBindings and sets
        // dirty bit 1 << n; slot 3 gives 1 << 3 = 0x8, the start-number input bit.
        switch (localFieldId) {
            case 0:

                return setLoadingLive((LiveData<Boolean>) object, fieldId);
            case 1:

                return setRoleVisibilityLive((LiveData<Integer>) object, fieldId);
            case 2:
                return setRoleInput((androidx.lifecycle.MutableLiveData<String>) object, fieldId);
            case 3:
                return setStartNumberInput((androidx.lifecycle.MutableLiveData<String>) object, fieldId);
            case 4:
                return setStartNumberVisibilityLive((LiveData<Integer>) object, fieldId);
        }
        // Unknown slots report no change, so no rebind follows.
        return false;
    }

    private boolean setLoadingLive(LiveData<Boolean> LoadingLiveisValue, int fieldId) {
        // Only fieldId 0, the whole-value change reported for a LiveData, marks the bit and
        // returns true; any other id leaves the flags alone and returns false. The four setters
        // below follow the same rule for their own bits.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean setRoleVisibilityLive(LiveData<Integer> RoleVisibilityLiveisValue, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean setRoleInput(androidx.lifecycle.MutableLiveData<String> RoleInputisValue, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean setStartNumberInput(androidx.lifecycle.MutableLiveData<String> StartNumberInputisValue, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean setStartNumberVisibilityLive(LiveData<Integer> StartNumberVisibilityLiveisValue, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 6 is the variable id for mViewModel; any other id is rejected with false.
        if (6 == variableId) {
            // A null view model is accepted: executeBindings then reads no values and passes null
            // to all five updateLiveDataRegistration calls, which drops the old observers.
            this.mViewModel = (SettingsEditProfileViewModel) variable;
            synchronized (this) {
                // 0x20 is part of every field mask (0x61, 0x62, 0x64, 0x68, 0x70), so a new view
                // model makes all five LiveData values be fetched and re-registered.
                dirtyFlags |= 0x20L;
            }
            // Notifies listeners of the mViewModel property before the rebind is scheduled.
            notifyPropertyChanged(6);
            requestRebind();
        } else {
            variableSet = false;
        }
        return variableSet;
    }


    @Override
    protected void executeBindings() {
        // Copies and clears the flags under the lock, so a change that arrives while the views are
        // being set marks fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Integer RoleVisibilityLiveisValue = null;
        Boolean LoadingLiveisValueBoolean = null;
        boolean notLoading = false;
        String RoleInputandroidxlifecycleMutableLiveDataStringRoleInputgetValue = null;
        SettingsEditProfileViewModel mViewModel = this.mViewModel;
        Integer StartNumberVisibilityLiveisValue = null;
        java.lang.String StartNumberInputandroidxlifecycleMutableLiveDataStringStartNumberInputgetValue = null;
        androidx.lifecycle.LiveData<java.lang.Integer> RoleVisibilityLive = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> LoadingLive = null;
        androidx.lifecycle.LiveData<java.lang.String> RoleInput = null;
        androidx.lifecycle.LiveData<java.lang.String> StartNumberInput = null;
        androidx.lifecycle.LiveData<java.lang.Integer> StartNumberVisibilityLive = null;


        // 0x7f is the union of all seven bits; with none set, no LiveData is read.
        if ((dirtyFlags & 0x7fL) != 0) {


            // Runs on a loading change, a view-model swap or a full invalidation. The registration
            // call moves the slot-0 observer onto the current view model's LiveData, and passing
            // null clears it.
            if ((dirtyFlags & 0x61L) != 0) {

                    if (mViewModel != null) {
                        LoadingLive = mViewModel.getLoadingLive();
                    }
                updateLiveDataRegistration(0, LoadingLive);


                if (LoadingLive != null) {
                    LoadingLiveisValueBoolean = LoadingLive.getValue();
                }
                // safeUnbox maps a null Boolean to false, so a missing loading value gives
                // notLoading = true and the submit button side gets true.
                notLoading = !ViewDataBinding.safeUnbox(LoadingLiveisValueBoolean);
            }
            // Same fetch, re-register and read steps for slot 1; the next three blocks repeat them
            // for slots 2, 3 and 4.
            if ((dirtyFlags & 0x62L) != 0) {

                    if (mViewModel != null) {
                        RoleVisibilityLive = mViewModel.getRoleVisibility();
                    }
                updateLiveDataRegistration(1, RoleVisibilityLive);


                if (RoleVisibilityLive != null) {
                    RoleVisibilityLiveisValue = RoleVisibilityLive.getValue();
                }
            }
            if ((dirtyFlags & 0x64L) != 0) {

                    if (mViewModel != null) {
                        RoleInput = mViewModel.getRoleInput();
                    }
                updateLiveDataRegistration(2, RoleInput);


                if (RoleInput != null) {
                    RoleInputandroidxlifecycleMutableLiveDataStringRoleInputgetValue = RoleInput.getValue();
                }
            }
            if ((dirtyFlags & 0x68L) != 0) {

                    if (mViewModel != null) {
                        StartNumberInput = mViewModel.getStartNumberInput();
                    }
                updateLiveDataRegistration(3, StartNumberInput);


                if (StartNumberInput != null) {
                    StartNumberInputandroidxlifecycleMutableLiveDataStringStartNumberInputgetValue = StartNumberInput.getValue();
                }
            }
            if ((dirtyFlags & 0x70L) != 0) {

                    if (mViewModel != null) {
                        StartNumberVisibilityLive = mViewModel.getStartNumberVisibility();
                    }
                updateLiveDataRegistration(4, StartNumberVisibilityLive);


                if (StartNumberVisibilityLive != null) {
                    StartNumberVisibilityLiveisValue = StartNumberVisibilityLive.getValue();
                }
            }
        }
        // Listeners are attached only on full invalidation; a changed view model needs no reattach
        // because each listener reads this.mViewModel when it fires.
        if ((dirtyFlags & 0x40L) != 0) {

            this.actionButton.setOnClickListener(actionClickListener);
            VeldezoInputBindingsKt.bindInputText(this.firstInput, currentPasswordListener);
            this.submitButton.setOnClickListener(submitClickListener);
            VeldezoInputBindingsKt.bindInputText(this.secondInput, newPasswordListener);
        }
        // The first input's error comes from the start-number visibility LiveData, where the save
        // handler writes either a string resource id or null.
        if ((dirtyFlags & 0x70L) != 0) {

            VeldezoInputBindingsKt.setInputError(this.firstInput, StartNumberVisibilityLiveisValue);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            // Writes the stored current-password text into the first input;
            // currentPasswordListener sends typed text back into the same LiveData.
            VeldezoInputBindingsKt.setInputText(this.firstInput, StartNumberInputandroidxlifecycleMutableLiveDataStringStartNumberInputgetValue);
        }
        // Both views take the same loading value, the button its negation: loading true gives the
        // button false and the bar true, and a null value gives the button true and the bar null.
        if ((dirtyFlags & 0x61L) != 0) {

            VeldezoInputBindingsKt.setViewGoneUnless(this.submitButton, notLoading);
            VeldezoInputBindingsKt.setViewGoneUnless(this.progressBar, LoadingLiveisValueBoolean);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            // The second input's error comes from the role visibility LiveData, which the save
            // handler fills for the new password.
            VeldezoInputBindingsKt.setInputError(this.secondInput, RoleVisibilityLiveisValue);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            VeldezoInputBindingsKt.setInputText(this.secondInput, RoleInputandroidxlifecycleMutableLiveDataStringRoleInputgetValue);
        }
    }

    @Override
    public final void onIndexClick(int sourceId, View callbackArg_0) {

        // sourceId is the id each ClickListener was built with in the constructor; other ids do
        // nothing.
        switch (sourceId) {
            case 1: {

                SettingsEditProfileViewModel viewmodelOnAction = this.mViewModel;
                boolean viewModelNonNull = viewmodelOnAction != null;

                if (viewModelNonNull) {
                    viewmodelOnAction.onActionClick();
                }
                break;
            }
            case 2: {

                SettingsEditProfileViewModel viewModelOnSave = this.mViewModel;
                boolean viewModelNonNull = viewModelOnSave != null;
                if (viewModelNonNull) {
                    {
                        // Both passwords must be filled in and at least 6 characters long before the update starts.
                        Boolean[] validationResult = new Boolean[2];
                        // CurrentPasswordValid gets a value on every branch below;
                        // NewPasswordValid starts false and only the passing branch sets it true.
                        boolean CurrentPasswordValid;
                        boolean NewPasswordValid = false;

                        {
                            // Empty means null or zero length; whitespace-only text passes this
                            // test and is caught by the trimmed-length test.
                            CharSequence currentPassword = viewModelOnSave.getStartNumberInput().getValue();
                            boolean CurrentPasswordEmpty = currentPassword == null || currentPassword.length() == 0;
                            if (CurrentPasswordEmpty) {
                                ((androidx.lifecycle.MutableLiveData<Integer>) viewModelOnSave.getStartNumberVisibility()).setValue(R.string.change_password_current_error_required);
                                CurrentPasswordValid = false;
                            } else {
                                Object currentPasswordValue = viewModelOnSave.getStartNumberInput().getValue();
                                Intrinsics.checkNotNull(currentPasswordValue);
                                // Length is counted after TextUtils trims surrounding whitespace,
                                // so " abc " counts 3 and fails, while "abcdef" counts 6 and
                                // passes.
                                if (TextUtils.getTrimmedLength((CharSequence) currentPasswordValue) >= 6) {
                                    ((androidx.lifecycle.MutableLiveData<Integer>) viewModelOnSave.getStartNumberVisibility()).setValue(null);
                                    CurrentPasswordValid = true;
                                } else {
                                    ((androidx.lifecycle.MutableLiveData<Integer>) viewModelOnSave.getStartNumberVisibility()).setValue(R.string.change_password_current_error_min_6_chars);
                                    CurrentPasswordValid = false;
                                }
                            }
                        }

                        validationResult[0] = CurrentPasswordValid;

                        {
                            // Same three-way check for the new password, with its error written to
                            // the role visibility LiveData shown on the second input.
                            CharSequence newPassword = viewModelOnSave.getRoleInput().getValue();
                            boolean NewPasswordEmpty = newPassword == null || newPassword.length() == 0;
                            if (NewPasswordEmpty) {
                                ((androidx.lifecycle.MutableLiveData<Integer>) viewModelOnSave.getRoleVisibility()).setValue(R.string.change_password_new_error_required);
                            } else {
                                Object newPasswordValue = viewModelOnSave.getRoleInput().getValue();
                                Intrinsics.checkNotNull(newPasswordValue);
                                if (TextUtils.getTrimmedLength((CharSequence) newPasswordValue) < 6) {
                                    ((androidx.lifecycle.MutableLiveData<Integer>) viewModelOnSave.getRoleVisibility()).setValue(R.string.change_password_new_error_min_6_chars);
                                } else {
                                    ((androidx.lifecycle.MutableLiveData<Integer>) viewModelOnSave.getRoleVisibility()).setValue(null);
                                    NewPasswordValid = true;
                                }
                            }
                        }

                        validationResult[1] = NewPasswordValid;


                        {
                            // Both fields are checked before this test, so both error messages
                            // show at once; each array slot is set on every path, so FALSE is
                            // present exactly when a check failed.
                            boolean hasError = Arrays.asList(validationResult).contains(Boolean.FALSE);
                            boolean noValidationErrors = !hasError;


                            if (noValidationErrors) {
                                // Launched in the view model's own coroutine scope, so the update
                                // is tied to the view model's life rather than this binding's;
                                // when validation fails nothing is launched.
                                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModelOnSave), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> UpdatePasswordContinuationKt.updatePassword(viewModelOnSave, continuation));


                            }
                        }
                    }
                }
                break;
            }
        }
    }

}
