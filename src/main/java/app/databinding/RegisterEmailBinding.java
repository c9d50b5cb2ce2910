/*
 * Binds an email-entry form to a SettingsEditProfileViewModel. The input field shows and writes
 * back the view model's passwordInput text and takes the error value held in passwordVisibility,
 * and a button is swapped for a progress bar while loading is true. Two click callbacks route to
 * onIndexClick: id 1 runs the view model's action, and id 2 validates the entered email and, when
 * it passes, launches the update in the view model's coroutine scope. Changes arrive through
 * setVariable or the three registered LiveData fields, which only set dirty bits, and
 * executeBindings later updates just the views those bits guard.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import auth.InputValidators;


import click.ClickListener;


import nl.meetmijntijd.greatrun.R;

import nu.veldezo.event_core.components.EventActionButton;
import nu.veldezo.event_core.components.EventButton;
import nu.veldezo.event_core.components.EventInput;

import app.settings.editprofile.SettingsEditProfileViewModel;
import app.settings.editprofile.UpdateEmailContinuationKt;



import view.binding.VeldezoInputBindingsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import androidx.lifecycle.ViewModelKt;
public class RegisterEmailBinding extends ActionInputBinding2 implements ClickListener.ClickHandler {
    // Writes the text typed into the input field back into viewModel.passwordInput
    public InverseBindingListener emailInverseListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // getInputText reads the current text. A null view model or LiveData makes the
            // write-back a no-op, so text typed before a view model is set is not stored.
            String passwordInputValue = VeldezoInputBindingsKt.getInputText(inputField);
            SettingsEditProfileViewModel viewModel = RegisterEmailBinding.this.viewModel;
            boolean viewModelNotnull2 = false;
            boolean viewModelJavaLangObjectNull1 = false;
            if (viewModel != null) {
                viewModelJavaLangObjectNull1 = true;
            }
            if (viewModelJavaLangObjectNull1) {
                MutableLiveData<String> viewModelPasswordInput = null;
                viewModelPasswordInput = viewModel.getPasswordInput();

                viewModelNotnull2 = (viewModelPasswordInput) != (null);
                if (viewModelNotnull2) {
                    viewModelPasswordInput.setValue(passwordInputValue);
                }
            }
        }
    };
    // bit 0: isLoading, bit 1: passwordInput, bit 2: passwordVisibilityLive, bit 3: viewModel, bit 4: all
    public long mDirtyFlags = -1L;
    /**
     * The button in slot 3, which starts email validation through callback 2.
     */
    public final EventButton mboundView3;
    public final ProgressBar progressBar;
    public final View.OnClickListener mCallback2;
    public final View.OnClickListener mCallback1;

    public RegisterEmailBinding(DataBindingComponent bindingComponent, View view) {
        // A null id map means all five slots are found through binding tags in the layout.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, null, null));
    }

    private RegisterEmailBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // fieldCount 3 matches the three LiveData registrations in executeBindings, local fields 0
        // to 2.
        super(bindingComponent, view, 3, (EventActionButton) bindings[1], (EventInput) bindings[2]);
        this.actionButton.setTag((Object) null);
        this.inputField.setTag((Object) null);
        ((LinearLayout) bindings[0]).setTag((Object) null);
        EventButton viewbindingcomponent = (EventButton) bindings[3];
        this.mboundView3 = viewbindingcomponent;
        this.mboundView3.setTag((Object) null);
        ProgressBar viewbindingcomponent2 = (ProgressBar) bindings[4];
        this.progressBar = viewbindingcomponent2;
        this.progressBar.setTag((Object) null);
        view.setTag(R.id.dataBinding, this);
        // These ids are matched against sourceId in onIndexClick: 1 for the action button and 2
        // for the slot 3 button.
        this.mCallback2 = new ClickListener(this, 2);
        this.mCallback1 = new ClickListener(this, 1);
        this.invalidateAll();
    }

    @Override
    public final void onIndexClick(int sourceId, View callbackArg_0) {
        boolean okEmail = false;
        // An id other than 1 or 2 does nothing, and a null view model makes either click a no-op.
        if (sourceId != 1) {
            if (sourceId == 2) {
                SettingsEditProfileViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    CharSequence passwordInputValue = viewModel.getPasswordInput().getValue();
                    // getPasswordInput must return a non-null LiveData here. The empty check runs
                    // first, so both null and "" give the required error before format validation
                    // runs. The error LiveData must be a MutableLiveData at runtime for the casts
                    // below, and each new value reaches setInputError on the next rebind through
                    // dirty bit 4.
                    if (passwordInputValue == null || passwordInputValue.length() == 0) {
                        ((MutableLiveData<Integer>) viewModel.getPasswordVisibility()).setValue(R.string.register_email_error_required);
                    } else if (!InputValidators.INSTANCE.isValidEmail(viewModel.getPasswordInput().getValue())) {
                        ((MutableLiveData<Integer>) viewModel.getPasswordVisibility()).setValue(R.string.register_email_error_invalid);
                    } else {
                        ((MutableLiveData<Integer>) viewModel.getPasswordVisibility()).setValue(null);
                        // Only this path clears the error to null and allows the update to launch.
                        okEmail = true;
                    }
                    if (okEmail) {
                        // The update runs in viewModelScope, so it is cancelled if the view model
                        // is cleared; updateEmail receives the view model and the coroutine
                        // continuation.
                        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                                (scope, continuation) -> UpdateEmailContinuationKt.updateEmail(viewModel, continuation));
                    }
                }
            }
        } else {
            SettingsEditProfileViewModel viewModel = this.viewModel;
            if (viewModel != null) {
                // Callback 1 forwards straight to onActionClick without any validation.
                viewModel.onActionClick();
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0L;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        SettingsEditProfileViewModel viewModel = this.viewModel;
        boolean unboxedViewModelIsLoadingGet5 = false;
        Boolean viewModelIsLoadingGet5;
        Integer viewModelPasswordVisibilityLiveGet7;
        String viewModelPasswordInputInputFieldGetTextViewModelP;
        // Mask 31 covers all five bits. Each inner mask adds bits 16 and 8 to one field bit: 25 =
        // 16+8+1 for loading, 26 = 16+8+2 for the input text and 28 = 16+8+4 for the error.
        if ((dirtyFlags & 31L) != 0L) {
            if ((dirtyFlags & 25L) != 0L) {
                LiveData<Boolean> viewModelIsLoading;
                if (viewModel != null) {
                    viewModelIsLoading = viewModel.getLoading();
                } else {
                    viewModelIsLoading = null;
                }
                // Registering as local field 0 routes later changes to onChangeViewModelIsLoading,
                // and a null LiveData drops the registration.
                this.updateLiveDataRegistration(0, viewModelIsLoading);
                if (viewModelIsLoading != null) {
                    viewModelIsLoadingGet5 = viewModelIsLoading.getValue();
                } else {
                    viewModelIsLoadingGet5 = null;
                }
                // Despite its name this holds the negation. Loading true gives false, and a null
                // loading value gives true, because safeUnbox maps null to false.
                unboxedViewModelIsLoadingGet5 = !ViewDataBinding.safeUnbox(viewModelIsLoadingGet5);
            } else {
                viewModelIsLoadingGet5 = null;
            }
            if ((dirtyFlags & 26L) != 0L) {
                MutableLiveData<String> viewModelPasswordInput;
                if (viewModel != null) {
                    viewModelPasswordInput = viewModel.getPasswordInput();
                } else {
                    viewModelPasswordInput = null;
                }
                this.updateLiveDataRegistration(1, viewModelPasswordInput);
                if (viewModelPasswordInput != null) {
                    viewModelPasswordInputInputFieldGetTextViewModelP = viewModelPasswordInput.getValue();
                } else {
                    viewModelPasswordInputInputFieldGetTextViewModelP = null;
                }
            } else {
                viewModelPasswordInputInputFieldGetTextViewModelP = null;
            }
            if ((dirtyFlags & 28L) != 0L) {
                LiveData<Integer> viewModelPasswordVisibilityLive;
                if (viewModel != null) {
                    viewModelPasswordVisibilityLive = viewModel.getPasswordVisibility();
                } else {
                    viewModelPasswordVisibilityLive = null;
                }
                this.updateLiveDataRegistration(2, viewModelPasswordVisibilityLive);
                if (viewModelPasswordVisibilityLive != null) {
                    viewModelPasswordVisibilityLiveGet7 = viewModelPasswordVisibilityLive.getValue();
                } else {
                    viewModelPasswordVisibilityLiveGet7 = null;
                }
            } else {
                viewModelPasswordVisibilityLiveGet7 = null;
            }
        } else {
            viewModelPasswordInputInputFieldGetTextViewModelP = null;
            viewModelIsLoadingGet5 = null;
            viewModelPasswordVisibilityLiveGet7 = null;
        }
        if ((dirtyFlags & 16L) != 0L) {
            // Listeners and the inverse text binding are attached only on a full rebind, once per
            // invalidateAll rather than on every change.
            this.actionButton.setOnClickListener(this.mCallback1);
            VeldezoInputBindingsKt.bindInputText(this.inputField, emailInverseListener);
            this.mboundView3.setOnClickListener(this.mCallback2);
        }
        if ((dirtyFlags & 28L) != 0L) {
            VeldezoInputBindingsKt.setInputError(this.inputField, viewModelPasswordVisibilityLiveGet7);
        }
        if ((dirtyFlags & 26L) != 0L) {
            // With no view model or value, null text is passed to the field.
            VeldezoInputBindingsKt.setInputText(this.inputField, viewModelPasswordInputInputFieldGetTextViewModelP);
        }
        if ((dirtyFlags & 25L) != 0L) {
            // For example, loading true gives the slot 3 button false and the progress bar true,
            // while loading false gives the button true and the bar false. The bar receives the
            // raw Boolean, which is null when no value exists.
            VeldezoInputBindingsKt.setViewGoneUnless(this.mboundView3, unboxedViewModelIsLoadingGet5);
            VeldezoInputBindingsKt.setViewGoneUnless(this.progressBar, viewModelIsLoadingGet5);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only bit 16 is set, but every inner mask includes it, so one pass rebinds all views.
            this.mDirtyFlags = 16L;
        }

        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return this.onChangeViewModelIsLoading((LiveData) object, fieldId);
            case 1:
                return this.onChangeViewModelPasswordInput((MutableLiveData) object, fieldId);
            case 2:
                return this.onChangeViewModelPasswordVisibilityLive((LiveData) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeViewModelIsLoading(LiveData<Boolean> ViewModelIsLoading, int fieldId) {
        // fieldId 0 is the whole-value change that LiveData reports; other ids are ignored and
        // return false.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModelPasswordInput(MutableLiveData<String> ViewModelPasswordInput, int fieldId) {
        // As with loading, only the whole-value change (fieldId 0) sets the input text bit.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModelPasswordVisibilityLive(LiveData<Integer> ViewModelPasswordVisibilityLive, int fieldId) {
        // As with loading, only the whole-value change (fieldId 0) sets the error bit.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 4L;
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        boolean variableSet = true;
        if (6 == variableId) {
            this.viewModel = (SettingsEditProfileViewModel) value;
            synchronized (this) {
                // Bit 8 appears in masks 25, 26 and 28 but not in 16. For example, dirty value 8
                // gives 8 & 25 = 8 but 8 & 16 = 0, so a new view model re-reads all three LiveData
                // without reattaching listeners.
                this.mDirtyFlags |= 8;
            }

            this.notifyPropertyChanged(6);
            this.requestRebind();
        } else {
            // Any other id is rejected by returning false.
            variableSet = false;
        }

        return variableSet;
    }
}
