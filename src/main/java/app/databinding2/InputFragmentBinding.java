/*
 * Binds a two-input layout to a FormViewModel in both directions. Loading, the two error values
 * and the two texts flow from view model LiveData into the views, and text typed into the inputs
 * flows back through two InverseBindingListener fields. Changes arrive in onFieldChange as local
 * field ids 0 to 4 and set bits in dirtyFlags, and executeBindings then updates only the views
 * whose masks hit those bits. Clicks reach onIndexClick by listener id, where they close, request
 * an action, or start LoginCoroutine once both inputs validate.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import nl.meetmijntijd.greatrun.R;

import auth.FormViewModel;
import auth.LoginCoroutine;
import click.ClickListener;
import nu.veldezo.shared.components.VeldezoInput;

import view.binding.VeldezoInputBindingsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import androidx.lifecycle.ViewModelKt;
import java.util.Arrays;
public class InputFragmentBinding extends InputBindingBase implements ClickListener.ClickHandler {

    /**
     * Lets mapBindings put the view with id title at slot 7, which becomes titleView.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();

    // writes the text typed into the inputs back into the view model
    public InverseBindingListener nameTextWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            // The typed text is stored only when both the view model and its nameText exist;
            // otherwise it is dropped.
            String inputValue = VeldezoInputBindingsKt.getInputText(InputFragmentBinding.this.nameInput);
            FormViewModel viewModel = InputFragmentBinding.this.viewModel;
            if (viewModel != null) {
                MutableLiveData<String> viewModelNameText = viewModel.nameText;
                if (viewModelNameText != null) {
                    // Setting nameText also notifies its observer, which marks bit 0x4, so the
                    // next pass writes the same text back into nameInput through setInputText.
                    viewModelNameText.setValue(inputValue);
                }
            }
        }
    };
    public InverseBindingListener emailTextWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Same as the name watcher, but for emailInput and emailText, whose change marks bit
            // 0x10.
            String inputValue = VeldezoInputBindingsKt.getInputText(InputFragmentBinding.this.emailInput);
            FormViewModel viewModel = InputFragmentBinding.this.viewModel;
            if (viewModel != null) {
                MutableLiveData<String> viewModelEmailText = viewModel.emailText;
                if (viewModelEmailText != null) {
                    viewModelEmailText.setValue(inputValue);
                }
            }
        }
    };
    /**
     * Bits 0x1 to 0x10 mark changes to loading, nameError, nameText, emailError and emailText
     * (local field ids 0 to 4), 0x20 marks a new view model and 0x40 a full refresh; the
     * constructor's invalidateAll overwrites the -1 start with 0x40.
     */
    public long dirtyFlags = -1L;
    public final View.OnClickListener closeClickListener;
    public final View.OnClickListener submitClickListener;
    public final View.OnClickListener cancelClickListener;

    static {
        viewIds.put(R.id.title, 7);
    }

    /**
     * mapBindings fills eight slots, 0 to 7, which the private constructor casts to their view
     * types.
     */
    public InputFragmentBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, viewIds));
    }

    private InputFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 matches the five observed LiveData slots, ids 0 to 4.
        super(bindingComponent, root, 5
                , (ImageButton) bindings[1]
                , (VeldezoInput) bindings[2]
                , (AppCompatButton) bindings[6]
                , (AppCompatButton) bindings[4]
                , (ProgressBar) bindings[5]
                , (VeldezoInput) bindings[3]
                , (TextView) bindings[7]
        );
        this.closeButton.setTag(null);
        this.nameInput.setTag(null);
        this.submitButton.setTag(null);
        this.cancelButton.setTag(null);
        this.progressBar.setTag(null);
        ((CoordinatorLayout) bindings[0]).setTag(null);
        this.emailInput.setTag(null);
        // Stores this binding on the root view so that it can be found from that view.
        root.setTag(nl.meetmijntijd.greatrun.R.id.dataBinding, this);
        // listeners
        closeClickListener = new ClickListener(this, 3);
        // The id given to each ClickListener selects the onIndexClick case: 3 sets
        // actionRequested, 1 calls close() and 2 runs the validated login. executeBindings decides
        // which button gets which listener.
        submitClickListener = new ClickListener(this, 1);
        cancelClickListener = new ClickListener(this, 2);
        // invalidateAll comes last so that the listener fields exist before the 0x40 pass attaches
        // them.
        invalidateAll();
    }

    // sourceId is the id the click listener was created with
    @Override
    public final void onIndexClick(int sourceId, View view) {
        // Each case reads the current viewModel and does nothing while it is null.
        switch (sourceId) {
            case 3: {
                FormViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.actionRequested.setValue(Boolean.TRUE);
                }
                break;
            }
            case 1: {
                FormViewModel handler = this.viewModel;
                if (handler != null) {
                    handler.close();
                }
                break;
            }
            case 2: {
                FormViewModel viewModel = this.viewModel;
                // Both validity checks run before the test, because they are array elements rather
                // than operands of a short-circuit &&; the login starts only when neither returns
                // false.
                if (viewModel != null && !Arrays.asList(
                        new Boolean[]{viewModel.isNameValid(), viewModel.isEmailValid()}).contains(Boolean.FALSE)) {
                    // LoginCoroutine runs in the view model's scope, so it is cancelled along with
                    // that scope.
                    BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                            new LoginCoroutine(viewModel, null));
                }
                break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Takes and clears the flags under the lock so that changes during this pass set bits for
        // the next one.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        FormViewModel viewModel = this.viewModel;
        boolean notLoading = false;
        String viewModelEmailTextGetValue = null;
        Boolean viewModelLoadingGetValue;
        Integer viewModelNameErrorGetValue;
        String viewModelNameTextGetValue;
        Integer viewModelEmailErrorGetValue;
        // 0x7f covers all bits from 0x1 to 0x40; each mask below combines one value bit with 0x20
        // and 0x40, for example 0x62 for nameError.
        if ((0x7fL & dirtyFlags) != 0L) {
            if ((dirtyFlags & 0x61L) != 0L) {
                LiveData<Boolean> viewModelLoading;
                if (viewModel != null) {
                    viewModelLoading = viewModel.getLoading();
                } else {
                    viewModelLoading = null;
                }
                // Registering slot 0 with the current loading LiveData points the observer at
                // whatever the view model holds now, or at nothing when it is null.
                updateLiveDataRegistration(0, viewModelLoading);
                if (viewModelLoading != null) {
                    viewModelLoadingGetValue = viewModelLoading.getValue();
                } else {
                    viewModelLoadingGetValue = null;
                }
                // A null loading value unboxes to false, so a missing value counts as not loading
                // and the cancel button stays visible.
                notLoading = !ViewDataBinding.safeUnbox(viewModelLoadingGetValue);
            } else {
                viewModelLoadingGetValue = null;
            }
            if ((dirtyFlags & 0x62L) != 0L) {
                LiveData<Integer> viewModelNameError;
                if (viewModel != null) {
                    viewModelNameError = viewModel.nameError;
                } else {
                    viewModelNameError = null;
                }
                updateLiveDataRegistration(1, viewModelNameError);
                if (viewModelNameError != null) {
                    viewModelNameErrorGetValue = viewModelNameError.getValue();
                } else {
                    viewModelNameErrorGetValue = null;
                }
            } else {
                viewModelNameErrorGetValue = null;
            }
            if ((dirtyFlags & 0x64L) != 0L) {
                LiveData viewModelNameText;
                if (viewModel != null) {
                    viewModelNameText = viewModel.nameText;
                } else {
                    viewModelNameText = null;
                }
                updateLiveDataRegistration(2, viewModelNameText);
                if (viewModelNameText != null) {
                    viewModelNameTextGetValue = (String) viewModelNameText.getValue();
                } else {
                    viewModelNameTextGetValue = null;
                }
            } else {
                viewModelNameTextGetValue = null;
            }
            if ((dirtyFlags & 0x68L) != 0L) {
                LiveData<Integer> viewModelEmailError;
                if (viewModel != null) {
                    viewModelEmailError = viewModel.emailError;
                } else {
                    viewModelEmailError = null;
                }
                updateLiveDataRegistration(3, viewModelEmailError);
                if (viewModelEmailError != null) {
                    viewModelEmailErrorGetValue = viewModelEmailError.getValue();
                } else {
                    viewModelEmailErrorGetValue = null;
                }
            } else {
                viewModelEmailErrorGetValue = null;
            }
            if ((dirtyFlags & 0x70L) != 0L) {
                LiveData viewModelEmailText;
                if (viewModel != null) {
                    viewModelEmailText = viewModel.emailText;
                } else {
                    viewModelEmailText = null;
                }
                updateLiveDataRegistration(4, viewModelEmailText);
                if (viewModelEmailText != null) {
                    // When the emailText LiveData is missing, the value keeps its declared null
                    // and the input is given null text.
                    viewModelEmailTextGetValue = (String) viewModelEmailText.getValue();
                }
            }
        } else {
            viewModelEmailTextGetValue = null;
            viewModelLoadingGetValue = null;
            viewModelNameErrorGetValue = null;
            viewModelNameTextGetValue = null;
            viewModelEmailErrorGetValue = null;
        }
        if ((dirtyFlags & 0x40L) != 0L) {
            // Attached only on a full refresh: closeButton gets id 1 (close()), submitButton id 3
            // (actionRequested) and cancelButton id 2 (validated login), and both text watchers
            // are bound at the same time.
            this.closeButton.setOnClickListener(submitClickListener);
            VeldezoInputBindingsKt.bindInputText(this.nameInput, nameTextWatcher);
            this.submitButton.setOnClickListener(closeClickListener);
            this.cancelButton.setOnClickListener(cancelClickListener);
            VeldezoInputBindingsKt.bindInputText(this.emailInput, emailTextWatcher);
        }
        if ((0x62L & dirtyFlags) != 0L) {
            // Passes the Integer error exactly as read, null included, whenever nameError, the
            // view model or a full refresh is dirty.
            VeldezoInputBindingsKt.setInputError(this.nameInput, viewModelNameErrorGetValue);
        }
        if ((0x64L & dirtyFlags) != 0L) {
            VeldezoInputBindingsKt.setInputText(this.nameInput, viewModelNameTextGetValue);
        }
        if ((0x61L & dirtyFlags) != 0L) {
            // While loading, the cancel button is gone and the progress bar receives the raw
            // loading value, which may be null.
            VeldezoInputBindingsKt.setViewGoneUnless(this.cancelButton, notLoading);
            VeldezoInputBindingsKt.setViewGoneUnless(this.progressBar, viewModelLoadingGetValue);
        }
        if ((dirtyFlags & 0x68L) != 0L) {
            VeldezoInputBindingsKt.setInputError(this.emailInput, viewModelEmailErrorGetValue);
        }
        if ((dirtyFlags & 0x70L) != 0L) {
            VeldezoInputBindingsKt.setInputText(this.emailInput, viewModelEmailTextGetValue);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x40 lies in every mask, so the next pass refreshes every view and reattaches the
            // listeners and watchers.
            dirtyFlags = 64L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Cases follow the slots given to updateLiveDataRegistration: 0 loading, 1 nameError, 2
        // nameText, 3 emailError, 4 emailText; unknown ids return false.
        switch (localFieldId) {
            case 4:
                return onChangeViewModelEmailText((MutableLiveData) object, fieldId);
            case 2:
                return onChangeViewModelNameText((MutableLiveData) object, fieldId);
            case 3:
                return onChangeViewModelEmailError((LiveData) object, fieldId);
            case 0:
                return onChangeViewModelLoading((LiveData) object, fieldId);
            case 1:
                return onChangeViewModelNameError((LiveData) object, fieldId);
            default:
                return false;
        }
    }

    // fieldId 0 means the whole observed value changed
    private boolean onChangeViewModelLoading(LiveData object, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            // Only the change is recorded here; the views update on the next executeBindings.
            dirtyFlags |= 0x1L;
        }
        return true;
    }

    private boolean onChangeViewModelNameError(LiveData object, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        return true;
    }

    private boolean onChangeViewModelNameText(MutableLiveData object, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        return true;
    }

    private boolean onChangeViewModelEmailError(LiveData object, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        return true;
    }

    private boolean onChangeViewModelEmailText(MutableLiveData object, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 0x10L;
        }
        return true;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet;
        // Only variable id 6 sets the view model and other ids return false; 0x20 is in every
        // value mask, so a new model re-reads and re-registers all five LiveData values.
        if (6 == variableId) {
            this.viewModel = (FormViewModel) variable;
            synchronized (this) {
                dirtyFlags |= 0x20L;
            }
            notifyPropertyChanged(6);
            requestRebind();
            variableSet = true;
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
