/*
 * Binds a start-number form screen to a ProfileStartNumberViewModel. The screen has a left and a
 * right button, a title, a subtitle and an included input layout. Dirty bits track the included
 * layout (1), the view model's submitEnabledLive value (2), the view model itself (4) and a full
 * rebind (8). executeBindings reads them to enable the left button, color the right button's text
 * with the event color, attach click listeners and pass the view model into the included layout.
 * Clicks reach onIndexClick with ids 1 and 2.
 */
package app.databinding;

import android.app.Application;
import android.graphics.Color;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.profile.startnumber.ProfileStartNumberViewModel;
import app.theme.EventColors;

import click.ClickListener;

import kotlin.jvm.internal.Intrinsics;

import androidx.core.content.ContextCompat;

import nl.meetmijntijd.greatrun.R;

import nu.veldezo.event_core.data.model.Event;

public class StartNumberBinding2 extends ButtonPairBinding implements ClickListener.ClickHandler {
    /**
     * Seven view slots, where the input layout is included at slot 4 inside the ConstraintLayout
     * at slot 1.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(
        7);
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes.setIncludes(1, new String[] { "start_number_input_layout" }, new int[] { 4 },
            new int[] { nl.meetmijntijd.greatrun.R.layout.start_number_input_layout });
        // The title and subtitle are found by resource id at slots 5 and 6, while slots 2 and 3
        // hold the buttons located by tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(nl.meetmijntijd.greatrun.R.id.title, 5);
        sViewsWithIds.put(R.id.subtitle, 6);
    }

    public final View.OnClickListener mFirstClickListener;
    public final View.OnClickListener mSecondClickListener;
    public long mDirtyFlags;

    public StartNumberBinding2(@NonNull DataBindingComponent bindingComponent,
        @NonNull View root) {
        this(bindingComponent, root,
            ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private StartNumberBinding2(DataBindingComponent bindingComponent, View root,
        Object[] bindings) {
        // The 2 is the number of observed slots: slot 0 for the included layout and slot 1 for the
        // submit-enabled LiveData. The remaining arguments follow the parent constructor's order,
        // not slot order.
        super(bindingComponent, root, 2,
            (nu.veldezo.event_core.components.EventButton) bindings[2],
            (nu.veldezo.event_core.components.EventButton) bindings[3],
            (app.databinding.SearchBaseBinding) bindings[4],
            (android.widget.TextView) bindings[6],
            (android.widget.TextView) bindings[5]);
        this.mDirtyFlags = -1L;
        // Clears the layout tags used to locate slots 0 to 3, now that mapping is finished.
        this.leftButton.setTag(null);
        ((android.widget.ScrollView) bindings[0]).setTag(null);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[1]).setTag(null);
        this.rightButton.setTag(null);
        this.setContainedBinding((ViewDataBinding) this.searchBase);
        // Stores this binding on the root view for later lookup.
        root.setTag(R.id.dataBinding, this);
        // Id 1 goes to the left button and triggers submitOrUnlink. Id 2 goes to the right button
        // and sets the view model's saving value to true.
        this.mFirstClickListener = new ClickListener(this, 1);
        this.mSecondClickListener = new ClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public final void onIndexClick(int sourceId, View callbackArg_0) {
        // A null view model turns both clicks into no-ops.
        switch (sourceId) {
            case 1: {

                ProfileStartNumberViewModel viewModel = this.viewModel;
                if ((viewModel != null ? 1 : 0) != 0) {
                    viewModel.submitOrUnlink();
                }
                break;
            }
            case 2: {

                ProfileStartNumberViewModel viewModel = this.viewModel;
                if ((viewModel != null ? 1 : 0) != 0) {
                    app.extensions.ExtensionsKt.setTrue(viewModel.getSaving());
                }
                break;
            }
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning bit 8 replaces earlier bits. The included layout is invalidated as well,
            // so it rebinds in the same pass.
            mDirtyFlags = 0x8L;
        }
        this.searchBase.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.searchBase.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // The same lifecycle owner is passed on, so the included layout's LiveData observation
        // matches this binding's.
        super.setLifecycleOwner(lifecycleOwner);
        this.searchBase.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 6 is the view model. Setting it raises bit 4, which re-reads submitEnabledLive (mask
        // 0xe) and re-forwards the model (mask 0xc), but skips the color work that needs bit 8.
        if (6 == variableId) {
            this.viewModel = (app.profile.startnumber.ProfileStartNumberViewModel) variable;
            synchronized (this) {
                this.mDirtyFlags |= 4L;
            }
            notifyPropertyChanged(6);
            requestRebind();
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        // Slot 0 is the included layout, and slot 1 is the submitEnabledLive LiveData registered
        // during executeBindings.
        switch (localFieldId) {
            case 0: {
                return onChangeEmptyState(
                    (app.databinding.SearchBaseBinding) object, fieldId);
            }
            case 1: {
                return onChangeViewModelSubmitEnabledLive(
                    (androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        boolean viewModelSubmitEnabledLiveGetBooleanViewModelLive = false;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelSubmitEnabledLive = null;
        int viewModelIconColorEventColorsCurrentEventColorPrimaryGetColor = 0;
        // Takes and clears the flags in one step, so changes that arrive during this pass schedule
        // a new one.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        app.profile.startnumber.ProfileStartNumberViewModel viewModel = this.viewModel;
        // The color rule: a parsable event color wins, otherwise colorPrimary is used.
        // Color.parseColor throws on a malformed string, and a missing EventColors.context throws.
        if ((dirtyFlags & 0x8L) != 0) {
            // the current event's own color, else the app's primary color
            Event currentEvent = EventColors.INSTANCE.getCurrentEvent();
            String eventColor;
            Integer parsedColor;
            if (currentEvent != null && (eventColor = currentEvent.getColorPrimary()) != null) {
                parsedColor = Color.parseColor(eventColor);
            } else {
                parsedColor = null;
            }
            if (parsedColor == null) {
                Application context = EventColors.context;
                if (context == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("context");
                    throw null;
                }
                viewModelIconColorEventColorsCurrentEventColorPrimaryGetColor =
                    ContextCompat.getColor(context, R.color.colorPrimary);
            } else {
                viewModelIconColorEventColorsCurrentEventColorPrimaryGetColor = parsedColor;
            }
        }
        // Mask 0xe is bits 2, 4 and 8: the LiveData value changed, the view model was replaced, or
        // a full rebind is due.
        if ((dirtyFlags & 0xeL) != 0) {

            if (viewModel != null) {
                // read viewModel.submitEnabledLive
                viewModelSubmitEnabledLive = viewModel.getSubmitEnabledLive();
            }
            // Re-registering slot 1 moves observation to the current LiveData, so the previous one
            // is no longer tracked when the view model changes or becomes null. Later value
            // changes come back as onFieldChange(1, ...).
            updateLiveDataRegistration(1, viewModelSubmitEnabledLive);

            java.lang.Boolean submitEnabled = null;
            if (viewModelSubmitEnabledLive != null) {
                // read viewModel.submitEnabledLive.getValue()
                submitEnabled = viewModelSubmitEnabledLive.getValue();
            }
            // safeUnbox turns null into false. Example: with no view model the LiveData is null,
            // the value stays null, and the left button is disabled.
            viewModelSubmitEnabledLiveGetBooleanViewModelLive = ViewDataBinding.safeUnbox(
                submitEnabled);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            this.leftButton.setEnabled(viewModelSubmitEnabledLiveGetBooleanViewModelLive);
        }
        // The listeners and the right button's text color don't depend on the view model, so they
        // are set only on a full rebind.
        if ((dirtyFlags & 0x8L) != 0) {
            this.leftButton.setOnClickListener(this.mFirstClickListener);
            this.rightButton.setOnClickListener(this.mSecondClickListener);
            this.rightButton.setTextColor(
                viewModelIconColorEventColorsCurrentEventColorPrimaryGetColor);
        }
        // Mask 0xc (bits 4 and 8) means the included layout gets the view model when the model is
        // replaced or on a full rebind.
        if ((dirtyFlags & 0xcL) != 0) {
            this.searchBase.setViewModel(viewModel);
        }
        // Then the included layout's own pending work runs in this same pass.
        executeBindingsOn(this.searchBase);
    }

    // field id 0 stands for a change of the whole observed object
    private boolean onChangeEmptyState(app.databinding.SearchBaseBinding EmptyState, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelSubmitEnabledLive(
        androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelSubmitEnabledLive, int fieldId) {
        // Field id 0 means the LiveData's value changed. Bit 2 makes the next executeBindings
        // re-read that value and update the left button's enabled state.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }
}
