/*
 * Binds a two-input form with an action button, a submit button and a progress bar to a
 * SettingsEditProfileViewModel, with text bound in both directions. firstNameChangedListener
 * pushes firstInput's text into nameInput, and lastNameChangedListener pushes secondInput's text
 * into emailInput. Changes to those two LiveData, to the two LiveData holding error string ids and
 * to the loading flag return through onFieldChange as dirty bits. executeBindings then rewrites
 * only the affected texts, errors and visibilities. On submit, both fields are checked, an error
 * id is posted for each empty one, and the name update starts in the view model's scope only when
 * both are filled.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import click.ClickListener;
import app.settings.editprofile.SettingsEditProfileViewModel;
import app.settings.editprofile.UpdateNameContinuationKt;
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
public class RegisterFormBinding extends FormBinding implements ClickListener.ClickHandler {
    /**
     * Reads the widget's text and stores it in nameInput. Does nothing when no view model is set
     * or nameInput is null.
     */
    public InverseBindingListener firstNameChangedListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String firstName = VeldezoInputBindingsKt.getInputText(RegisterFormBinding.this.firstInput);
            SettingsEditProfileViewModel viewModel = RegisterFormBinding.this.viewModel;
            if (viewModel != null) {
                MutableLiveData<String> nameInput = viewModel.getNameInput();
                if (nameInput != null) {
                    nameInput.setValue(firstName);
                }
            }
        }
    };
    /**
     * Works like the listener above for secondInput, but the text goes into emailInput, which
     * executeBindings also writes back into secondInput.
     */
    public InverseBindingListener lastNameChangedListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String lastName = VeldezoInputBindingsKt.getInputText(RegisterFormBinding.this.secondInput);
            SettingsEditProfileViewModel viewModel = RegisterFormBinding.this.viewModel;
            if (viewModel != null) {
                MutableLiveData<String> emailInput = viewModel.getEmailInput();
                if (emailInput != null) {
                    emailInput.setValue(lastName);
                }
            }
        }
    };
    public final EventButton submitButton;
    public final ProgressBar progressBar;
    /**
     * Index 1 is actionButton and index 2 is submitButton, as passed to onIndexClick.
     */
    public final View.OnClickListener mOnClickListener1;
    public final View.OnClickListener mOnClickListener2;
    /**
     * Bits: 0x1 loading, 0x2 emailInput, 0x4 nameInput, 0x8 emailVisibility, 0x10 nameVisibility,
     * 0x20 view model set, 0x40 full rebind.
     */
    public long mDirtyFlags;

    public RegisterFormBinding(DataBindingComponent bindingComponent, View view) {
        // No ID map is passed, so all six slots are found by layout tags.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 6, null, null));
    }

    private RegisterFormBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The 5 is the number of observed LiveData slots, numbered as in onFieldChange.
        super(bindingComponent, view, 5, (EventActionButton) bindings[1], (EventInput) bindings[2], (EventInput) bindings[3]);
        mDirtyFlags = -1L;
        this.actionButton.setTag(null);
        this.firstInput.setTag(null);
        this.secondInput.setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
        this.submitButton = (EventButton) bindings[4];
        this.submitButton.setTag(null);
        this.progressBar = (ProgressBar) bindings[5];
        this.progressBar.setTag(null);
        view.setTag(R.id.dataBinding, this);
        this.mOnClickListener1 = new ClickListener(this, 1);
        this.mOnClickListener2 = new ClickListener(this, 2);
        invalidateAll();
    }

    /**
     * Only fieldId 0, the LiveData's own value, sets the bit; returning true asks for a rebind.
     * The four methods below follow the same pattern, each with its own bit.
     */
    private boolean onChangeViewModelIsLoading(final LiveData<Boolean> liveData, final int n) {
        if (n != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
            return true;
        }
    }

    private boolean onChangeViewModelEmailInput(final MutableLiveData<String> liveData, final int n) {
        if (n != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 0x2L;
            return true;
        }
    }

    private boolean onChangeViewModelNameInput(final MutableLiveData<String> liveData, final int n) {
        if (n != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 0x4L;
            return true;
        }
    }

    private boolean onChangeViewModelEmailVisibility(final LiveData<Integer> liveData, final int n) {
        if (n != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 0x8L;
            return true;
        }
    }

    private boolean onChangeViewModelNameVisibility(final LiveData<Integer> liveData, final int n) {
        if (n != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 0x10L;
            return true;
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
            // 0x40 falls inside every mask in executeBindings (0x61, 0x62, 0x64, 0x68, 0x70), so a
            // full rebind refreshes each view.
            this.mDirtyFlags = 64L;
        }
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int n, final Object o, final int n2) {
        switch (n) {
            case 0: {
                return this.onChangeViewModelIsLoading((LiveData<Boolean>) o, n2);
            }
            case 1: {
                return this.onChangeViewModelEmailInput((MutableLiveData<String>) o, n2);
            }
            case 2: {
                return this.onChangeViewModelNameInput((MutableLiveData<String>) o, n2);
            }
            case 3: {
                return this.onChangeViewModelEmailVisibility((LiveData<Integer>) o, n2);
            }
            case 4: {
                return this.onChangeViewModelNameVisibility((LiveData<Integer>) o, n2);
            }
            default: {
                return false;
            }
        }
    }

    @Override
    public boolean setVariable(final int n, final Object o) {
        // Variable id 6 is the only one accepted. Any other id returns false and leaves the bits
        // untouched.
        if (6 != n) {
            return false;
        }
        this.viewModel = (SettingsEditProfileViewModel) o;
        synchronized (this) {
            this.mDirtyFlags |= 0x20L;
        }
        this.notifyPropertyChanged(6);
        this.requestRebind();
        return true;
    }

    @Override
    protected void executeBindings() {
        final long mDirtyFlags;
        synchronized (this) {
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final SettingsEditProfileViewModel viewModel = this.viewModel;
        boolean submitVisible = false;
        Boolean isLoading;
        String firstName;
        Integer lastNameError;
        Integer firstNameError;
        String lastName;
        // 0x7F means any bit is set. Each inner test joins one LiveData bit with 0x20 and 0x40;
        // for example 0x61 = 0x40|0x20|0x1, which covers loading.
        if ((0x7FL & mDirtyFlags) != 0x0L) {
            if ((mDirtyFlags & 0x61L) != 0x0L) {
                LiveData<Boolean> isLoadingLive;
                if (viewModel != null) {
                    isLoadingLive = viewModel.getLoading();
                } else {
                    isLoadingLive = null;
                }
                // Observes the LiveData under slot 0. With no view model it registers null, so a
                // replaced view model's LiveData stops triggering rebinds.
                updateLiveDataRegistration(0, isLoadingLive);
                if (isLoadingLive != null) {
                    isLoading = isLoadingLive.getValue();
                } else {
                    isLoading = null;
                }
                // safeUnbox turns a null loading value into false, so the submit button stays
                // shown until loading is true.
                submitVisible = !safeUnbox(isLoading);
            } else {
                isLoading = null;
            }
            if ((mDirtyFlags & 0x62L) != 0x0L) {
                LiveData<String> emailInput;
                if (viewModel != null) {
                    emailInput = viewModel.getEmailInput();
                } else {
                    emailInput = null;
                }
                updateLiveDataRegistration(1, emailInput);
                if (emailInput != null) {
                    lastName = emailInput.getValue();
                } else {
                    lastName = null;
                }
            } else {
                lastName = null;
            }
            if ((mDirtyFlags & 0x64L) != 0x0L) {
                LiveData<String> nameInput;
                if (viewModel != null) {
                    nameInput = viewModel.getNameInput();
                } else {
                    nameInput = null;
                }
                updateLiveDataRegistration(2, nameInput);
                if (nameInput != null) {
                    firstName = nameInput.getValue();
                } else {
                    firstName = null;
                }
            } else {
                firstName = null;
            }
            if ((mDirtyFlags & 0x68L) != 0x0L) {
                LiveData<Integer> emailVisibilityLive;
                if (viewModel != null) {
                    emailVisibilityLive = viewModel.getEmailVisibility();
                } else {
                    emailVisibilityLive = null;
                }
                updateLiveDataRegistration(3, emailVisibilityLive);
                if (emailVisibilityLive != null) {
                    // Holds the error string id from emailVisibility, which is later set as
                    // secondInput's error.
                    lastNameError = emailVisibilityLive.getValue();
                } else {
                    lastNameError = null;
                }
            } else {
                lastNameError = null;
            }
            if ((mDirtyFlags & 0x70L) != 0x0L) {
                LiveData<Integer> nameVisibilityLive;
                if (viewModel != null) {
                    nameVisibilityLive = viewModel.getNameVisibility();
                } else {
                    nameVisibilityLive = null;
                }
                updateLiveDataRegistration(4, nameVisibilityLive);
                if (nameVisibilityLive != null) {
                    firstNameError = nameVisibilityLive.getValue();
                } else {
                    firstNameError = null;
                }
            } else {
                firstNameError = null;
            }
        } else {
            lastName = null;
            isLoading = null;
            firstName = null;
            lastNameError = null;
            firstNameError = null;
        }
        // Click listeners and the reverse-binding hooks are attached only on a full rebind, so
        // each is set once rather than on every change.
        if ((0x40L & mDirtyFlags) != 0x0L) {
            this.actionButton.setOnClickListener(this.mOnClickListener1);
            VeldezoInputBindingsKt.bindInputText(this.firstInput, this.firstNameChangedListener);
            VeldezoInputBindingsKt.bindInputText(this.secondInput, this.lastNameChangedListener);
            this.submitButton.setOnClickListener(this.mOnClickListener2);
        }
        if ((0x70L & mDirtyFlags) != 0x0L) {
            // nameVisibility holds a string resource id or null, as posted by the submit handler,
            // and is passed to firstInput as its error.
            VeldezoInputBindingsKt.setInputError(this.firstInput, firstNameError);
        }
        if ((mDirtyFlags & 0x64L) != 0x0L) {
            VeldezoInputBindingsKt.setInputText(this.firstInput, firstName);
        }
        if ((0x68L & mDirtyFlags) != 0x0L) {
            VeldezoInputBindingsKt.setInputError(this.secondInput, lastNameError);
        }
        if ((0x62L & mDirtyFlags) != 0x0L) {
            // Together with lastNameChangedListener, this binds secondInput to emailInput in both
            // directions.
            VeldezoInputBindingsKt.setInputText(this.secondInput, lastName);
        }
        if ((mDirtyFlags & 0x61L) != 0x0L) {
            VeldezoInputBindingsKt.setViewGoneUnless(this.submitButton, submitVisible);
            // The progress bar gets the raw Boolean, which may be null, while the submit button
            // gets its negation.
            VeldezoInputBindingsKt.setViewGoneUnless(this.progressBar, isLoading);
        }
    }

    @Override
    public final void onIndexClick(int i, View view) {
        // Stays false unless the last-name check below passes.
        boolean lastNameValid = false;
        // Index 2 (submitButton) checks both fields; index 1 (actionButton) calls onActionClick.
        // With no view model set, the click is ignored.
        if (i != 1) {
            if (i == 2) {
                final SettingsEditProfileViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    // Both names are required before the update is started
                    final Boolean[] results = new Boolean[2];
                    final CharSequence firstName = viewModel.getNameInput().getValue();
                    boolean firstNameValid;
                    // An empty or missing first name posts register_first_name_error_required to
                    // nameVisibility, and a filled one posts null. The cast requires
                    // getNameVisibility to return a MutableLiveData, and the same holds for
                    // emailVisibility below.
                    if (firstName == null || firstName.length() == 0) {
                        ((MutableLiveData<Integer>) viewModel.getNameVisibility()).setValue(R.string.register_first_name_error_required);
                        firstNameValid = false;
                    } else {
                        ((MutableLiveData<Integer>) viewModel.getNameVisibility()).setValue(null);
                        firstNameValid = true;
                    }
                    results[0] = firstNameValid;
                    final CharSequence lastName = viewModel.getEmailInput().getValue();
                    if (lastName == null || lastName.length() == 0) {
                        ((MutableLiveData<Integer>) viewModel.getEmailVisibility()).setValue(R.string.register_last_name_error_required);
                    } else {
                        ((MutableLiveData<Integer>) viewModel.getEmailVisibility()).setValue(null);
                        lastNameValid = true;
                    }
                    results[1] = lastNameValid;
                    // Both fields are checked before this test, so both errors can show at once.
                    // For example, an empty first name with a last name of "Smith" gives [false,
                    // true], shows only the first-name error and launches nothing.
                    if (!Arrays.asList(results).contains(Boolean.FALSE)) {
                        // Runs updateName in viewModelScope, so the work is cancelled when the
                        // view model is cleared.
                        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> UpdateNameContinuationKt.updateName(viewModel, continuation));
                    }
                }
            }
        } else {
            final SettingsEditProfileViewModel onClick2 = this.viewModel;
            if (onClick2 != null) {
                onClick2.onActionClick();
            }
        }
    }
}
