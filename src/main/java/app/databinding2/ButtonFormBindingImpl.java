/*
 * Binds a one-input form to a FormViewModel in both directions. Observed LiveData for loading,
 * input text and input error mark bits in mDirtyFlags through onFieldChange, and executeBindings
 * reads and clears those bits to update only the affected views. Edits in the input flow back to
 * the view model's inputText through titleInputListener, and the two buttons route clicks through
 * ClickListener into onIndexClick. setVariable and invalidateAll only mark bits and request a
 * rebind, so views change on the next executeBindings run.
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


import auth.FormViewModel;
import auth.ResetPasswordCoroutine;


import click.ClickListener;

import nl.meetmijntijd.greatrun.R;


import nu.veldezo.shared.components.VeldezoInput;


import view.binding.VeldezoInputBindingsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import androidx.lifecycle.ViewModelKt;
public class ButtonFormBindingImpl extends ButtonFormBinding implements ClickListener.ClickHandler {
    /**
     * Maps the title view's ID to slot 5 of the array that mapBindings fills, which the
     * constructor casts to the TextView.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static  {
        sViewsWithIds.put(R.id.title, 5);
    }

    public InverseBindingListener titleInputListener;

    public final View.OnClickListener mCallback1;

    public final View.OnClickListener mCallback2;

    /**
     * Pending updates as bits: 0x1 loading, 0x2 input text, 0x4 input error, 0x8 view model, 0x10
     * full rebind. The constructor's invalidateAll replaces this start value with 0x10 alone.
     */
    public long mDirtyFlags = -1L;

    public ButtonFormBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Six slots: the CoordinatorLayout at 0, the four bound views at 1 to 4 and the title at
        // 5.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private ButtonFormBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three local fields, one per LiveData registration slot used in executeBindings and
        // onFieldChange.
        super(bindingComponent, root, 3, (ImageButton)bindings[1], (VeldezoInput)bindings[2], (AppCompatButton)bindings[3], (ProgressBar)bindings[4], (TextView)bindings[5]);

        // When the input's text changes, its current text is copied into the view model's
        // inputText; with no view model or a null inputText the edit is dropped.
        this.titleInputListener = new InverseBindingListener() {
            @Override
            public void onChange() {
                String inputText = VeldezoInputBindingsKt.getInputText(ButtonFormBindingImpl.this.firstInput);
                FormViewModel viewModel = ButtonFormBindingImpl.this.mViewModel;
                boolean b = (viewModel != null);
                if (b) {
                    MutableLiveData<String> inputText2 = viewModel.inputText;
                    b = (inputText2 != null);
                    if (b) {
                        inputText2.setValue(inputText);
                    }
                }
            }
        };
        this.iconButton.setTag(null);
        this.firstInput.setTag(null);
        ((CoordinatorLayout)bindings[0]).setTag(null);
        this.submitButton.setTag(null);
        this.progressBar.setTag(null);
        // Stores this binding on the root under the dataBinding ID so it can later be found from
        // the view.
        root.setTag(nl.meetmijntijd.greatrun.R.id.dataBinding, this);

        // These ids come back as sourceId in onIndexClick; executeBindings puts id 1 on the icon
        // button and id 2 on the submit button.
        this.mCallback1 = new ClickListener(this, 1);
        this.mCallback2 = new ClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public final void onIndexClick(int sourceId, View callbackArg_0) {
        switch (sourceId) {

            // Submit: a ResetPasswordCoroutine is launched in the view model's scope only when
            // validateInput returns true; with no view model nothing happens.
            case 2:
                FormViewModel viewModel = this.mViewModel;
                boolean bool = (viewModel != null);
                bool = (bool && viewModel.validateInput());
                if (bool) {
                    BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ResetPasswordCoroutine(viewModel, null));
                }
                return;

            // Icon button: forwards to onBackClicked when a view model is set.
            case 1:
                FormViewModel vm = this.mViewModel;
                bool = (vm != null);
                if (bool) {
                    vm.onBackClicked();
                }
                return;
        }

    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Taking and clearing the bits under the lock means a change arriving while views are
        // updated sets fresh bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        FormViewModel viewModel = this.mViewModel;
        boolean notLoading = false;
        Boolean loading;
        Integer inputError;
        String inputText;

        // 0x10 requests a full rebind, 0x8 a new view model, the lower bits one observed field each
        if ((dirtyFlags & 0x1fL) != 0L) {
            // Example: a new inputText value alone sets 0x2; masks 0x19 and 0x1c miss it, so
            // loading and inputError stay null and only setInputText runs below.
            if ((dirtyFlags & 0x19L) != 0L) {
                LiveData<Boolean> loadingLive = null;
                if (viewModel != null) {
                    loadingLive = viewModel.getLoading();
                }
                // Moves the slot-0 observer to the current LiveData, so later loading changes
                // reach onFieldChange as local field 0.
                updateLiveDataRegistration(0, loadingLive);
                loading = (loadingLive != null) ? loadingLive.getValue() : null;
                // safeUnbox turns null into false, so a missing loading value gives notLoading
                // true.
                notLoading = !ViewDataBinding.safeUnbox(loading);
            } else {
                loading = null;
            }
            if ((dirtyFlags & 0x1aL) != 0L) {
                LiveData<String> inputTextLive = null;
                if (viewModel != null) {
                    inputTextLive = viewModel.inputText;
                }
                updateLiveDataRegistration(1, inputTextLive);
                inputText = (inputTextLive != null) ? inputTextLive.getValue() : null;
            } else {
                inputText = null;
            }
            if ((dirtyFlags & 0x1cL) != 0L) {
                LiveData<Integer> inputErrorLive = null;
                if (viewModel != null) {
                    inputErrorLive = viewModel.inputError;
                }
                updateLiveDataRegistration(2, inputErrorLive);
                inputError = (inputErrorLive != null) ? inputErrorLive.getValue() : null;
            } else {
                inputError = null;
            }
        } else {
            inputText = null;
            loading = null;
            inputError = null;
        }

        // Listeners are attached only on a full rebind, since they do not depend on view-model
        // values.
        if ((dirtyFlags & 0x10L) != 0L) {
            this.iconButton.setOnClickListener(this.mCallback1);
            VeldezoInputBindingsKt.bindInputText(this.firstInput, this.titleInputListener);
            this.submitButton.setOnClickListener(this.mCallback2);
        }
        if ((dirtyFlags & 0x1CL) != 0L)
            VeldezoInputBindingsKt.setInputError(this.firstInput, inputError);
        if ((dirtyFlags & 0x1AL) != 0L)
            VeldezoInputBindingsKt.setInputText(this.firstInput, inputText);
        if ((dirtyFlags & 0x19L) != 0L) {
            // The submit button and progress bar get opposite flags from the same loading value.
            VeldezoInputBindingsKt.setViewGoneUnless(this.submitButton, notLoading);
            VeldezoInputBindingsKt.setViewGoneUnless(this.progressBar, loading);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return (this.mDirtyFlags != 0L);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because 0x10 falls in every mask and so already covers the
            // other bits' work.
            this.mDirtyFlags = 16L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean b = false;
        // Each registered LiveData reports under its slot; a fieldId of 0 sets the matching bit
        // (slot 0 to 0x1, 1 to 0x2, 2 to 0x4) and returns true to ask for a rebind, while any
        // other id or slot returns false.
        switch (localFieldId) {

            case 2:

                LiveData liveDataT = (LiveData)object;

                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x4L;
                    }
                    return true;
                }
                return b;
            case 1:

                MutableLiveData liveDataT2 = (MutableLiveData)object;

                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x2L;
                    }
                    return true;
                }
                return b;
            case 0:

                LiveData liveDataT3 = (LiveData) object;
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
        // Only variable id 6 is accepted; storing it sets 0x8 so every LiveData slot is re-read
        // and re-registered, and any other id returns false so the caller knows it was not
        // applied.
        if (6 == variableId) {
            this.mViewModel = (FormViewModel)variable;
            synchronized (this) {
                this.mDirtyFlags |= 0x8L;
            }
            notifyPropertyChanged(6);
            requestRebind();
        } else {
            bool = false;
        }
        return bool;
    }
}
