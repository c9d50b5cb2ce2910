/*
 * Binds a camera screen to a SelfieViewModel: the camera view, overlay pager, previous and next
 * icons, action button, loading indicator and an included toolbar binding. Bit 0x1 is set when the
 * loading LiveData changes, 0x2 when the toolbar binding changes, 0x4 when a view model is set and
 * 0x8 on full invalidation. Full invalidation recomputes the primary color and attaches the three
 * click callbacks. A new view model rereads loading and hands the model to the toolbar.
 * Invalidation, pending checks, the lifecycle owner and binding execution are all forwarded to the
 * toolbar.
 */
package app.databinding;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import click.ClickListener;
import app.extensions.ExtensionsKt;
import app.selfie.SelfieViewModel;
import app.theme.EventColors;

import nl.meetmijntijd.greatrun.R;

import nu.veldezo.event_core.data.model.Event;

import view.binding.VeldezoInputBindingsKt;
public class CameraOverlayBinding extends CameraPagerBinding implements ClickListener.ClickHandler {

    public static final IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    static {
        // There are thirteen slots in all. Slot 1, the ConstraintLayout, includes the
        // selfie_confirmation layout, and its binding lands in slot 7 as the toolbar.
        sIncludes = new IncludedLayouts(13);
        sIncludes.setIncludes(1
            , new String[] {"selfie_confirmation"}
            , new int[] {7}
            , new int[] {R.layout.selfie_confirmation});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cameraView, 8);
        sViewsWithIds.put(R.id.overlayPager, 9);
        sViewsWithIds.put(R.id.toolbar, 10);
        sViewsWithIds.put(R.id.cameraButtonBar, 11);
        sViewsWithIds.put(R.id.overlayRecycler, 12);
    }
    /**
     * Every bit starts set until invalidateAll in the constructor replaces the value with 0x8.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
    public final ProgressBar loadingIndicator;
    public final View.OnClickListener mCallback1;
    public final View.OnClickListener mCallback2;
    public final View.OnClickListener mCallback3;

    public CameraOverlayBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private CameraOverlayBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
            , (nu.veldezo.event_core.components.EventActionButton) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (io.fotoapparat.view.CameraView) bindings[8]
            , (app.databinding.EventActionsBinding) bindings[7]
            , (android.widget.FrameLayout) bindings[5]
            , (androidx.viewpager2.widget.ViewPager2) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (android.widget.FrameLayout) bindings[10]
            );
        this.actionButton.setTag(null);
        this.previousIcon.setTag(null);
        this.nextIcon.setTag(null);
        // Makes the included toolbar a child of this binding, so its rebind requests are routed
        // through this one.
        setContainedBinding(this.toolbar);
        this.pagerContainer.setTag(null);
        ((ScrollView) bindings[0]).setTag(null);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[1]).setTag(null);
        this.loadingIndicator = (ProgressBar) bindings[6];
        this.loadingIndicator.setTag(null);
        setRootTag(root);
        // Each callback carries its source id. Id 1 is attached to the action button, 2 to
        // nextIcon and 3 to previousIcon, and these match the cases in onIndexClick.
        mCallback1 = new ClickListener(this, 1);
        mCallback2 = new ClickListener(this, 2);
        mCallback3 = new ClickListener(this, 3);
        invalidateAll();
    }

    @Override
    public final void onIndexClick(int sourceId, android.view.View callbackArg_0) {
        // The view model is read at click time, so a click that arrives before one is set does
        // nothing.
        switch (sourceId) {
            case 1: {
                SelfieViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.onAction();
                }
                break;
            }
            // Reached from nextIcon: it drops the current capture and then sets busy through the
            // setTrue extension.
            case 2: {
                SelfieViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.currentCapture = null;
                    ExtensionsKt.setTrue(viewModel.busy);
                }
                break;
            }
            // Reached from previousIcon: it only sets the processing flag.
            case 3: {
                SelfieViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    ExtensionsKt.setTrue(viewModel.processing);
                }
                break;
            }
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The assignment drops any pending 0x1, 0x2 or 0x4 bits. 0x8 alone still triggers
                // every step those bits would, because masks 0xd and 0xc both contain it.
                mDirtyFlags = 0x8L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The included toolbar can have pending work even when this binding has none.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (6 == variableId) {
            this.viewModel = (SelfieViewModel) variable;
            synchronized(this) {
                mDirtyFlags |= 0x4L;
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
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // The toolbar is a separate binding, so it needs its own lifecycle owner before its
        // LiveData can be observed.
        super.setLifecycleOwner(lifecycleOwner);
        this.toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the view model's loading LiveData and field 1 is the toolbar binding.
        // Returning true schedules a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelLoading((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeToolbar((app.databinding.EventActionsBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelLoading(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelLoading, int fieldId) {
        // Only field id 0, the id a LiveData observer reports, sets the bit; any other id is
        // ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeToolbar(app.databinding.EventActionsBinding Toolbar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so changes that arrive during this pass
        // set fresh bits for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SelfieViewModel viewModel = this.viewModel;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelLoading = null;
        java.lang.Boolean viewModelLoadingGetValue = null;
        int colorPrimary = 0;

        if ((dirtyFlags & 0x8L) != 0) {
            // the event's own primary color wins over the app default
            Event currentEvent = EventColors.INSTANCE.getCurrentEvent();
            java.lang.String currentEventColorPrimary;
            java.lang.Integer parsedColorPrimary = null;
            // Color.parseColor throws IllegalArgumentException for a string it cannot parse, so an
            // unparsable event color fails here rather than falling back.
            if (currentEvent != null && (currentEventColorPrimary = currentEvent.getColorPrimary()) != null) {
                parsedColorPrimary = Color.parseColor(currentEventColorPrimary);
            }
            if (parsedColorPrimary == null) {
                // Falls back to the app's colorPrimary resource, read through the context stored
                // on EventColors.
                colorPrimary = ContextCompat.getColor(EventColors.context, R.color.colorPrimary);
            } else {
                colorPrimary = parsedColorPrimary;
            }
        }
        // Mask 0xd is bits 0x1, 0x4 and 0x8: a loading change, a new view model or full
        // invalidation.
        if ((dirtyFlags & 0xdL) != 0) {
            if (viewModel != null) {
                // read viewModel.loading
                viewModelLoading = viewModel.getLoading();
            }
            // Moves the observer on field 0 to the current LiveData. When the view model or its
            // loading is null, the observer is removed instead.
            updateLiveDataRegistration(0, viewModelLoading);

            if (viewModelLoading != null) {
                // read viewModel.loading.getValue()
                viewModelLoadingGetValue = viewModelLoading.getValue();
            }
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // Tint lists need API 21, so on older builds the button and indicator keep the colors
            // set in the layout.
            if (getBuildSdkInt() >= 21) {
                this.actionButton.setBackgroundTintList(ColorStateList.valueOf(colorPrimary));
                this.loadingIndicator.setIndeterminateTintList(ColorStateList.valueOf(colorPrimary));
            }
            this.actionButton.setOnClickListener(mCallback1);
            this.previousIcon.setOnClickListener(mCallback3);
            this.nextIcon.setOnClickListener(mCallback2);
        }
        // Mask 0xc is a new view model or full invalidation; a plain loading change skips this
        // step.
        if ((dirtyFlags & 0xcL) != 0) {
            this.toolbar.setEvent(viewModel);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            VeldezoInputBindingsKt.setViewGoneUnless(this.pagerContainer, viewModelLoadingGetValue);
        }
        // Runs the toolbar's own pending bindings after this binding's.
        executeBindingsOn(toolbar);
    }
}
