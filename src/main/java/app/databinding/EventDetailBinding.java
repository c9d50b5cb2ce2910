/*
 * The view model arrives through setVariable and LiveData changes arrive through onFieldChange.
 * Each sets a bit in dirtyFlags and asks for a rebind. executeBindings then snapshots the mask,
 * rereads only the LiveData whose bits are set, moves its observers onto them and updates the
 * matching views. It finishes by running the included input binding. Button clicks return through
 * onIndexClick, where the listener's source id picks the view-model call.
 */
package app.databinding;

import android.app.Application;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import app.extensions.ExtensionsKt;
import app.theme.EventColors;
import app.profile.startnumber.ProfileStartNumberViewModel;
import click.ClickListener;
import androidx.core.content.ContextCompat;
import nl.meetmijntijd.greatrun.R;
import kotlin.jvm.internal.Intrinsics;

import nu.veldezo.event_core.components.EventActionButton;
import nu.veldezo.event_core.components.EventButton;
import nu.veldezo.event_core.data.model.Event;

import view.binding.VeldezoInputBindingsKt;
/**
 * Binds the start-number screen to a ProfileStartNumberViewModel. Bits: 1 loading, 2 unused by
 * executeBindings, 4 submitEnabledLive, 8 mViewModel, 16 full rebind.
 */
public class EventDetailBinding extends EventButtonsBinding implements ClickListener.ClickHandler {

    /**
     * Bit mask of pending work, guarded by this object's monitor and read and cleared together in
     * executeBindings.
     */
    public long dirtyFlags;

    @Nullable
    public final View.OnClickListener startClickListener;
    @Nullable
    public final View.OnClickListener linkClickListener;
    @Nullable
    public final View.OnClickListener confirmClickListener;

    @NonNull
    public final ProgressBar progressBar;

    public EventDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots are used. Slot 0 is the root, 1 to 4 are the three buttons and the progress
        // bar, 5 is the included input binding from INCLUDES and 6 is the title from VIEW_IDS.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, INCLUDES, VIEW_IDS));
    }

    private EventDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three observable slots are reserved, numbered 0 to 2 as onFieldChange uses them.
        super(bindingComponent, root, 3, (EventActionButton) bindings[1], (EventButton) bindings[2], (EventButton) bindings[3], (SearchBaseBinding) bindings[5], (TextView) bindings[6]);
        this.dirtyFlags = -1L;
        this.actionButton.setTag(null);
        this.secondaryButton.setTag(null);
        this.tertiaryButton.setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
        this.progressBar = (ProgressBar) bindings[4];
        this.progressBar.setTag(null);
        // Makes this binding the container of the included one, so the included binding's rebind
        // requests go through this binding.
        setContainedBinding(this.contentBinding);
        root.setTag(R.id.dataBinding, this);
        // Each listener calls onIndexClick with its own id. Id 1 belongs to the action button, 3
        // to the tertiary button and 2 to the secondary button.
        this.startClickListener = new ClickListener(this, 1);
        this.linkClickListener = new ClickListener(this, 3);
        this.confirmClickListener = new ClickListener(this, 2);
        // Overwrites the -1 above with the full-rebind bit 16 and invalidates the included binding
        // too.
        invalidateAll();
    }

    @Override
    public final void onIndexClick(int sourceId, View callbackArg_0) {
        boolean hasViewModel;
        switch (sourceId) {
            case 1: {
                ProfileStartNumberViewModel viewModel3 = this.mViewModel;
                hasViewModel = viewModel3 != null;
                if (hasViewModel) {
                    viewModel3.submitOrUnlink();
                }
                break;
            }
            case 2: {
                ProfileStartNumberViewModel viewModel2 = this.mViewModel;
                hasViewModel = viewModel2 != null;
                if (hasViewModel) {
                    viewModel2.updateStartNumber();
                }
                break;
            }
            case 3: {
                ProfileStartNumberViewModel viewModel3 = this.mViewModel;
                hasViewModel = viewModel3 != null;
                if (hasViewModel) {
                    ExtensionsKt.setTrue(viewModel3.getUnlinkVisible());
                    break;
                }
                break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Snapshot and clear under the lock. A change that lands while the views are being updated
        // sets fresh bits and gets its own pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        ProfileStartNumberViewModel mViewModel = this.mViewModel;
        boolean submitEnabled = false;
        int id;

        // The theme colour is worked out only on a full rebind. Otherwise id stays 0 and is never
        // read, because its only uses are inside the bit-16 block below.
        if ((16L & dirtyFlags) != 0) {
            Event event = EventColors.INSTANCE.getCurrentEvent();
            String colorHex;
            Integer statusBarColor;
            // The current event's primary colour string goes through Color.parseColor, which
            // throws IllegalArgumentException on text it cannot parse. With no event, or no
            // colour, the colorPrimary resource is used instead.
            if (event != null && (colorHex = event.getColorPrimary()) != null) {
                statusBarColor = Color.parseColor(colorHex);
            } else {
                statusBarColor = null;
            }
            if (statusBarColor == null) {
                Application context = EventColors.context;
                // Throws Kotlin's uninitialised-property exception if EventColors.context is
                // unset, so the colour fallback needs it set before the first full rebind.
                if (context == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("context");
                    throw null;
                }
                // touches the resolver class so its static state is initialised
                id = ContextCompat.getColor(context, R.color.colorPrimary);
            } else {
                id = statusBarColor;
            }
        } else {
            id = 0;
        }
        boolean contentVisible;
        Boolean loadingSelf;
        // 29 is 16|8|4|1. Example: only loading changed, so the mask is 1. The 25 branch rereads
        // loading, and the 28 branch is skipped, which also skips setEnabled below.
        if ((29L & dirtyFlags) != 0) {
            if ((dirtyFlags & 25L) != 0) {
                LiveData<Boolean> loading = null;
                if (mViewModel != null) {
                    loading = mViewModel.getLoading();
                }
                // Moves observer slot 0 onto the current loading LiveData, or clears it when that
                // is null. A later change then arrives as onFieldChange with id 0.
                updateLiveDataRegistration(0, loading);
                if (loading != null) {
                    loadingSelf = loading.getValue();
                } else {
                    loadingSelf = null;
                }
                // safeUnbox turns null into false, so a missing loading value leaves the content
                // buttons visible.
                contentVisible = !ViewDataBinding.safeUnbox(loadingSelf);
            } else {
                contentVisible = false;
                loadingSelf = null;
            }
            if ((dirtyFlags & 28L) != 0) {
                LiveData<Boolean> submitEnabledLive = null;
                if (mViewModel != null) {
                    submitEnabledLive = mViewModel.getSubmitEnabledLive();
                }
                // Slot 2 tracks submitEnabledLive, and its changes come back as bit 4.
                updateLiveDataRegistration(2, submitEnabledLive);
                submitEnabled = ViewDataBinding.safeUnbox(submitEnabledLive != null ? submitEnabledLive.getValue() : null);
            }
        } else {
            contentVisible = false;
            loadingSelf = null;
        }
        // Listeners and colours are applied only on a full rebind because none of them depend on
        // the view model.
        if ((16 & dirtyFlags) != 0) {
            this.actionButton.setOnClickListener(this.startClickListener);
            this.secondaryButton.setOnClickListener(this.confirmClickListener);
            this.tertiaryButton.setOnClickListener(this.linkClickListener);
            this.tertiaryButton.setTextColor(id);
            // setIndeterminateTintList exists from API 21, so older devices keep the default tint.
            if (ViewDataBinding.getBuildSdkInt() >= 21) {
                this.progressBar.setIndeterminateTintList(ColorStateList.valueOf(id));
            }
        }
        if ((dirtyFlags & 28L) != 0) {
            this.secondaryButton.setEnabled(submitEnabled);
        }
        // While loading is true, the secondary and tertiary buttons are gone. The progress bar
        // gets the raw Boolean, which may be null.
        if ((25 & dirtyFlags) != 0) {
            VeldezoInputBindingsKt.setViewGoneUnless(this.secondaryButton, contentVisible);
            VeldezoInputBindingsKt.setViewGoneUnless(this.tertiaryButton, contentVisible);
            VeldezoInputBindingsKt.setViewGoneUnless(this.progressBar, loadingSelf);
        }
        // On bit 16 or bit 8 the included input layout receives the same view model.
        if ((dirtyFlags & 24L) != 0) {
            this.contentBinding.setViewModel(mViewModel);
        }
        // Runs the included binding's pending work in the same pass, after its view model has been
        // set.
        executeBindingsOn(this.contentBinding);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        // Pending work in the included binding also counts as pending here.
        if (this.contentBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 16L;
        }
        this.contentBinding.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int arg_2) {
        boolean changed;
        // Slots 0, 1 and 2 map to bits 1, 2 and 4. Only a notification whose arg_2 is 0 marks the
        // slot. Returning true makes the base class schedule a rebind.
        switch (localFieldId) {
            case 0: {
                if (arg_2 != 0) {
                    changed = false;
                    return changed;
                }
                synchronized (this) {
                    this.dirtyFlags |= 1L;
                }
                changed = true;
                return changed;
            }
            case 1: {
                if (arg_2 != 0) {
                    changed = false;
                    return changed;
                }
                synchronized (this) {
                    this.dirtyFlags |= 2L;
                }
                changed = true;
                return changed;
            }
            case 2: {
                if (arg_2 != 0) {
                    changed = false;
                    return changed;
                }
                synchronized (this) {
                    this.dirtyFlags |= 4L;
                }
                changed = true;
                return changed;
            }
        }
        changed = false;
        return changed;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Forwards the owner to the included binding so its LiveData observers follow the same
        // lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        this.contentBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object object) {
        boolean handled;
        // Variable id 6 takes the view model: it sets bit 8 and notifies property 6 before
        // requesting a rebind. Any other id is reported as unhandled.
        if (6 == variableId) {
            mViewModel = (ProfileStartNumberViewModel) object;
            synchronized (this) {
                dirtyFlags |= 8L;
            }
            notifyPropertyChanged(6);
            requestRebind();
            handled = true;
            return handled;
        }
        handled = false;
        return handled;
    }

    //region Binding

    @Nullable
    public static final ViewDataBinding.IncludedLayouts INCLUDES;
    public static final SparseIntArray VIEW_IDS;

    static {
        // Sized to the seven binding slots. Index 0, the root, hosts the include, and its binding
        // is placed in slot 5.
        INCLUDES = new ViewDataBinding.IncludedLayouts(7);
        INCLUDES.setIncludes(
                0,
                new String[]{"start_number_input_layout"},
                new int[]{5},
                new int[]{R.layout.start_number_input_layout});
        VIEW_IDS = new SparseIntArray();
        // The title has no expression, so it is found by id and placed in slot 6.
        VIEW_IDS.put(nl.meetmijntijd.greatrun.R.id.title, 6);
    }

    //endregion Binding
}
