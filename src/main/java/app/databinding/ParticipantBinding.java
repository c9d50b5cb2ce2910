/*
 * Concrete binding for a pin-code layout driven by a SettingsPinCodeViewModel, with two included
 * layouts for the pin indicator and the keyboard. Setting the view model marks a flag and requests
 * a rebind. executeBindings then observes the model's needsShowPin LiveData, shows or hides the
 * container by its value, hands the model to includedLayout and lets both includes run their own
 * bindings. Clicks on the action button go through a ClickListener to onIndexClick, which calls
 * the model's onActionClick.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.github.lzyzsd.circleprogress.DonutProgress;
import com.google.android.material.progressindicator.CircularProgressIndicator;

import click.ClickListener;
import app.ui.pincode.SettingsPinCodeViewModel;

import nl.meetmijntijd.greatrun.R;

import nu.veldezo.event_core.components.EventActionButton;

import view.binding.VeldezoInputBindingsKt;
public class ParticipantBinding extends ProgressCardBinding implements ClickListener.ClickHandler {

    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    public static final SparseIntArray viewIds;

    static {
        // Sized 14 to match the bindings array. The includes sit under the view at slot 1 and land
        // in slots 4 and 5 as nested bindings for the indicator and keyboard layouts.
        includedLayouts = new ViewDataBinding.IncludedLayouts(14);
        includedLayouts.setIncludes(1,
                new String[]{"pin_input_indicator", "pin_input_keyboard"},
                new int[]{4, 5},
                new int[]{R.layout.pin_input_indicator, R.layout.pin_input_keyboard});
        viewIds = new SparseIntArray();
        // Slots 6 to 13 are plain views found by id. Slots 0 to 5 come from binding tags or the
        // includes.
        viewIds.put(R.id.progress, 6);
        viewIds.put(R.id.imageContainer, 7);
        viewIds.put(nl.meetmijntijd.greatrun.R.id.image, 8);
        viewIds.put(R.id.initials, 9);
        viewIds.put(R.id.name, 10);
        viewIds.put(R.id.status, 11);
        viewIds.put(R.id.keyboardGuide, 12);
        viewIds.put(R.id.loadingIndicator, 13);
    }

    /**
     * Bits: 0x1 for local field 0 (the ContainerBinding include), 0x2 for the needsShowPin
     * LiveData, 0x4 for local field 2 (the ActionButtonsBinding include), 0x8 for a new view model
     * and 0x10 for a full rebind. The initial -1 is replaced with 0x10 by the constructor's
     * invalidateAll.
     */
    public long mDirtyFlags = -1L;
    // listeners
    public final View.OnClickListener onClickListener;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet;
        // Id 6 is the only variable this binding accepts. Any other id returns false and stores
        // nothing.
        if (6 == variableId) {
            this.viewModel = (SettingsPinCodeViewModel) variable;
            synchronized (this) {
                // OR-ing keeps any bits already pending from other sources.
                mDirtyFlags |= 0x8L;
            }
            // Tells any observer of this binding that variable 6 changed.
            notifyPropertyChanged(6);
            requestRebind();
            variableSet = true;
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public ParticipantBinding(DataBindingComponent bindingComponent, View root) {
        // Passing includedLayouts makes mapBindings put child bindings, not plain views, into
        // slots 4 and 5.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, includedLayouts, viewIds));
    }

    private ParticipantBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 3 matches ids 0 to 2, which onFieldChange handles.
        super(bindingComponent, root, 3
                , (EventActionButton) bindings[2]
                , (ImageView) bindings[8]
                , (CardView) bindings[7]
                , (ContainerBinding) bindings[4]
                , (TextView) bindings[9]
                , (ActionButtonsBinding) bindings[5]
                , (Guideline) bindings[12]
                , (CircularProgressIndicator) bindings[13]
                , (FrameLayout) bindings[3]
                , (TextView) bindings[10]
                , (DonutProgress) bindings[6]
                , (TextView) bindings[11]
        );
        this.actionButton.setTag(null);
        // Marks each include as contained in this binding, so a rebind requested inside it is
        // routed through this binding.
        setContainedBinding(this.includedCard);
        setContainedBinding(this.includedLayout);
        this.container.setTag(null);
        ((FrameLayout) bindings[0]).setTag(null);
        ((ConstraintLayout) bindings[1]).setTag(null);
        setRootTag(root);
        // Built before invalidateAll schedules the first pass, so the listener exists when that
        // pass attaches it.
        onClickListener = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x10 alone forces every guarded step in executeBindings, since each mask there
            // (0x1a, 0x10, 0x18) includes it.
            mDirtyFlags = 0x10L;
        }
        // The includes are invalidated too, so their state is also rebound on the next pass.
        includedCard.invalidateAll();
        includedLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either include counts as pending for this binding.
        if (includedCard.hasPendingBindings()) {
            return true;
        }
        if (includedLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passing the owner down lets LiveData bound inside the includes follow the same
        // lifecycle.
        includedCard.setLifecycleOwner(lifecycleOwner);
        includedLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids are 0 for the ContainerBinding include, 1 for the needsShowPin LiveData
        // and 2 for the ActionButtonsBinding include. Returning true asks for a rebind.
        switch (localFieldId) {
            case 0:
                return onChangeContainer((ContainerBinding) object, fieldId);
            case 1:
                return onChangeViewModelNeedsShowPin((LiveData<Boolean>) object, fieldId);
            case 2:
                return onChangeIncludedLayout((ActionButtonsBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeContainer(ContainerBinding Container, int fieldId) {
        // fieldId 0 is the whole-object change id. Changes to single properties return false and
        // set no bit.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelNeedsShowPin(LiveData<Boolean> ViewModelNeedsShowPin, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeIncludedLayout(ActionButtonsBinding IncludedLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        SettingsPinCodeViewModel viewModel = this.viewModel;
        // 0x1a is 0x10 | 0x08 | 0x02: a full rebind, a new view model or a needsShowPin change.
        // For example, after setVariable only 0x8 is set, and 0x8 & 0x1a = 0x8, so the LiveData is
        // read again.
        long needsShowPinDirty = dirtyFlags & 0x1aL;
        Boolean viewModelNeedsShowPinGetValue = null;
        if (needsShowPinDirty != 0L) {
            LiveData<Boolean> viewModelNeedsShowPin;
            if (viewModel != null) {
                viewModelNeedsShowPin = viewModel.needsShowPin;
            } else {
                viewModelNeedsShowPin = null;
            }
            // Registering at local field 1 moves the observer to the current LiveData, or drops it
            // when that is null, so later values come back through onChangeViewModelNeedsShowPin.
            updateLiveDataRegistration(1, viewModelNeedsShowPin);
            if (viewModelNeedsShowPin != null) {
                // Stays null if the model, its LiveData or the LiveData's current value is null,
                // and that null is what setViewGoneUnless receives.
                viewModelNeedsShowPinGetValue = viewModelNeedsShowPin.getValue();
            }
        }
        if ((dirtyFlags & 0x10L) != 0L) {
            // Guarded by bit 0x10 only, so the listener is attached on full rebinds and not on
            // each view-model change.
            this.actionButton.setOnClickListener(onClickListener);
        }
        // 0x18 covers a full rebind or a new view model. A needsShowPin change alone (0x2) skips
        // this step.
        if ((dirtyFlags & 0x18L) != 0L) {
            this.includedLayout.setViewModel(viewModel);
        }
        if (needsShowPinDirty != 0L) {
            VeldezoInputBindingsKt.setViewGoneUnless(this.container, viewModelNeedsShowPinGetValue);
        }
        // Runs the includes' pending bindings in the same pass, after this layout's own updates.
        // Bits 0x1 and 0x4 match no mask above, so an include change leads only to these two
        // calls.
        executeBindingsOn(this.includedCard);
        executeBindingsOn(this.includedLayout);
    }

    @Override
    public final void onIndexClick(int callbackId, View callbackArg_0) {
        // Read into a local, so the null check and the call see the same reference. callbackId and
        // the view are not checked; the one listener built here uses id 1.
        SettingsPinCodeViewModel viewModel = this.viewModel;
        if (viewModel != null) {
            viewModel.onActionClick();
        }
    }
}
