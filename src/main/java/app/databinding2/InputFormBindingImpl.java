/*
 * Binds a two-input form to a FormViewModel in both directions. Five observed LiveData (loading,
 * each input's text and each input's error) mark bits in mDirtyFlags through onFieldChange, and
 * executeBindings reads and clears those bits to touch only the views that depend on them. Typing
 * in either input is copied back into the view model through firstInputListener or
 * secondInputListener, and the back and submit buttons reach onIndexClick through ClickListener.
 * setVariable and invalidateAll only mark bits and request a rebind, so the views change on the
 * following executeBindings run.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatButton;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;


import auth.FormViewModel;
import auth.UpdatePasswordCoroutineKt;


import click.ClickListener;

import nl.meetmijntijd.greatrun.R;

import nu.veldezo.shared.components.VeldezoInput;

import view.binding.VeldezoInputBindingsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import androidx.lifecycle.ViewModelKt;
public class InputFormBindingImpl extends InputFormBinding implements ClickListener.ClickHandler {
    /**
     * Copies the first input's text into the view model's firstInputText on each edit; the edit is
     * dropped with no view model or a null LiveData.
     */
    public InverseBindingListener firstInputListener;

    /**
     * Same path for the second input into secondInputText.
     */
    public InverseBindingListener secondInputListener;

    /**
     * The icon and submit buttons have no field in the base class, so they are kept here; their
     * clicks reach onIndexClick as ids 1 and 2.
     */
    public final ImageButton mboundView1;

    public final AppCompatButton mboundView4;

    public final View.OnClickListener mCallback1;

    public final View.OnClickListener mCallback2;

    /**
     * Pending updates as bits: 0x1 loading, 0x2 second input error, 0x4 second input text, 0x8
     * first input text, 0x10 first input error, 0x20 view model, 0x40 full rebind; the
     * constructor's invalidateAll replaces this start value with 0x40.
     */
    public long mDirtyFlags = -1L;

    public InputFormBindingImpl(DataBindingComponent bindingComponent, View root) {
        // No extra ID map is passed, so all six slots come from the layout itself, slot 0 being
        // the CoordinatorLayout.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, null));
    }

    private InputFormBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Five local fields, one per LiveData slot 0 to 4; slot 2 is the first input, 3 the second
        // input and 5 the progress bar.
        super(bindingComponent, root, 5, (VeldezoInput)bindings[2], (ProgressBar)bindings[5], (VeldezoInput)bindings[3]);

        this.firstInputListener = new InverseBindingListener() {
            @Override
            public void onChange() {
                String inputText = VeldezoInputBindingsKt.getInputText(InputFormBindingImpl.this.firstInput);
                FormViewModel viewModel = InputFormBindingImpl.this.mViewModel;
                boolean b = (viewModel != null);
                if (b) {
                    MutableLiveData<String> inputText2 = viewModel.firstInputText;
                    b = (inputText2 != null);
                    if (b) {
                        inputText2.setValue(inputText);
                    }
                }
            }
        };
        this.secondInputListener = new InverseBindingListener() {
            @Override
            public void onChange() {
                String inputText = VeldezoInputBindingsKt.getInputText(InputFormBindingImpl.this.secondInput);
                FormViewModel viewModel = InputFormBindingImpl.this.mViewModel;
                boolean b = (viewModel != null);
                if (b) {
                    MutableLiveData<String> inputText2 = viewModel.secondInputText;
                    b = (inputText2 != null);
                    if (b) {
                        inputText2.setValue(inputText);
                    }
                }
            }
        };
        this.firstInput.setTag(null);
        this.progressBar.setTag(null);
        ((CoordinatorLayout)bindings[0]).setTag(null);
        this.mboundView1 = (ImageButton)bindings[1];
        (this.mboundView1).setTag(null);
        this.mboundView4 = (AppCompatButton)bindings[4];
        (this.mboundView4).setTag(null);
        this.secondInput.setTag(null);
        // Stores this binding on the root under the dataBinding ID so it can be found from the
        // view.
        root.setTag(R.id.dataBinding, this);

        this.mCallback1 = new ClickListener(this, 1);
        this.mCallback2 = new ClickListener(this, 2);
        // Marks a full rebind, so the first pass attaches listeners and reads every field.
        invalidateAll();
    }

    @Override
    public final void onIndexClick(int sourceId, View callbackArg_0) {
        switch (sourceId) {

            case 2:
                FormViewModel viewModel = this.mViewModel;
                boolean bool = (viewModel != null);
                // The password change is launched only when both passwords pass the form's checks,
                // so invalid input never starts a request; with no view model the click is ignored.
                bool = (bool && viewModel.validatePasswords());
                if (bool) {
                    // The lambda ignores its scope argument and hands the continuation to
                    // updatePassword, so the work runs in the view model's scope.
                    BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> UpdatePasswordCoroutineKt.updatePassword(viewModel, continuation));
                }
                return;

            // Back button: forwards to onBackClicked when a view model is set.
            case 1:
                FormViewModel delegate = this.mViewModel;
                bool = (delegate != null);
                if (bool) {
                    delegate.onBackClicked();
                }
                return;
        }

    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Taking and clearing the bits under the lock means a change arriving during this pass
        // sets fresh bits for the next one instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        FormViewModel viewModel = this.mViewModel;
        boolean notLoading = false;
        Integer firstInputError = null;
        Boolean loading;
        Integer secondInputError;
        String secondInputText;
        String firstInputText;

        // 0x40 requests a full rebind, 0x20 a new view model, the lower bits one observed field each
        if ((dirtyFlags & 0x7fL) != 0L) {
            // Example: setVariable sets 0x20, which falls in every mask from 0x61 to 0x70, so all
            // five LiveData are re-read and re-registered against the new view model; a change to
            // firstInputError alone sets 0x10 and only the 0x70 branch runs.
            if ((dirtyFlags & 0x61L) != 0L) {
                LiveData<Boolean> loadingLive = null;
                if (viewModel != null) {
                    loadingLive = viewModel.getLoading();
                }
                // Moves the slot-0 observer to the current LiveData, so later loading changes come
                // back to onFieldChange as local field 0.
                updateLiveDataRegistration(0, loadingLive);
                loading = (loadingLive != null) ? loadingLive.getValue() : null;
                // safeUnbox turns null into false, so a missing loading value gives notLoading
                // true.
                notLoading = !ViewDataBinding.safeUnbox(loading);
            } else {
                loading = null;
            }
            if ((dirtyFlags & 0x62L) != 0L) {
                LiveData<Integer> secondInputErrorLive = null;
                if (viewModel != null) {
                    secondInputErrorLive = viewModel.secondInputError;
                }
                updateLiveDataRegistration(1, secondInputErrorLive);
                secondInputError = (secondInputErrorLive != null) ? secondInputErrorLive.getValue() : null;
            } else {
                secondInputError = null;
            }
            if ((dirtyFlags & 0x64L) != 0L) {
                LiveData<String> secondInputTextLive = null;
                if (viewModel != null) {
                    secondInputTextLive = viewModel.secondInputText;
                }
                updateLiveDataRegistration(2, secondInputTextLive);
                secondInputText = (secondInputTextLive != null) ? secondInputTextLive.getValue() : null;
            } else {
                secondInputText = null;
            }
            if ((dirtyFlags & 0x68L) != 0L) {
                LiveData<String> firstInputTextLive = null;
                if (viewModel != null) {
                    firstInputTextLive = viewModel.firstInputText;
                }
                updateLiveDataRegistration(3, firstInputTextLive);
                firstInputText = (firstInputTextLive != null) ? firstInputTextLive.getValue() : null;
            } else {
                firstInputText = null;
            }
            // No else branch here: firstInputError already starts as null, which covers the
            // skipped case.
            if ((dirtyFlags & 0x70L) != 0L) {
                LiveData<Integer> firstInputErrorLive = null;
                if (viewModel != null) {
                    firstInputErrorLive = viewModel.firstInputError;
                }
                updateLiveDataRegistration(4, firstInputErrorLive);
                if (firstInputErrorLive != null) {
                    firstInputError = firstInputErrorLive.getValue();
                }
            }
        } else {
            loading = null;
            secondInputError = null;
            secondInputText = null;
            firstInputText = null;
        }

        // Each view update below runs only when its own bit, the view-model bit or the full-rebind
        // bit is set, matching the masks above.
        if ((dirtyFlags & 0x70L) != 0L) {
            VeldezoInputBindingsKt.setInputError(this.firstInput, firstInputError);
        }
        if ((dirtyFlags & 0x68L) != 0L) {
            VeldezoInputBindingsKt.setInputText(this.firstInput, firstInputText);
        }
        // Listeners and click callbacks are attached only on a full rebind, since they do not
        // depend on view-model values.
        if ((dirtyFlags & 0x40L) != 0L) {
            VeldezoInputBindingsKt.bindInputText(this.firstInput, this.firstInputListener);
            this.mboundView1.setOnClickListener(this.mCallback1);
            this.mboundView4.setOnClickListener(this.mCallback2);
            VeldezoInputBindingsKt.bindInputText(this.secondInput, this.secondInputListener);
        }
        if ((dirtyFlags & 0x61L) != 0L) {
            // The progress bar and submit button get opposite flags from the same loading value.
            VeldezoInputBindingsKt.setViewGoneUnless(this.progressBar, loading);
            VeldezoInputBindingsKt.setViewGoneUnless(this.mboundView4, notLoading);
        }
        if ((dirtyFlags & 0x62L) != 0L)
            VeldezoInputBindingsKt.setInputError(this.secondInput, secondInputError);
        if ((dirtyFlags & 0x64L) != 0L) {
            VeldezoInputBindingsKt.setInputText(this.secondInput, secondInputText);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while any bit is set, including the initial full-rebind bit.
            return (this.mDirtyFlags != 0L);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because 0x40 falls in every mask and so covers every other
            // bit's work.
            this.mDirtyFlags = 64L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean b = false;
        // Each registered LiveData reports under its slot; a fieldId of 0 sets the matching bit
        // (slot 0 to 0x1, 1 to 0x2, 2 to 0x4, 3 to 0x8, 4 to 0x10) and returns true to ask for a
        // rebind, while any other id or slot returns false.
        switch (localFieldId) {

            case 4:
                LiveData liveDataT4 = (LiveData) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x10L;
                    }
                    return true;
                }
                return b;
            case 3:
                MutableLiveData liveDataT = (MutableLiveData) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x8L;
                    }
                    return true;
                }
                return b;
            case 2:
                MutableLiveData liveDataT2 = (MutableLiveData) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x4L;
                    }
                    return true;
                }
                return b;
            case 1:
                LiveData liveDataT1 = (LiveData) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x2L;
                    }
                    return true;
                }
                return b;
            case 0:
                LiveData liveDataT0 = (LiveData) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return b;
        }
        return b;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean bool = true;
        // Only variable id 6 is accepted; storing it sets 0x20 so every LiveData slot is re-read
        // and re-registered, and any other id returns false so the caller knows it was not
        // applied.
        if (6 == variableId) {
            this.mViewModel = (FormViewModel)variable;
            synchronized (this) {
                this.mDirtyFlags |= 0x20L;
            }
            notifyPropertyChanged(6);
            requestRebind();
        } else {
            bool = false;
        }
        return bool;
    }
}
