/*
 * Builds the start number sheet's binding from a twelve-slot array, which mapBindings fills using
 * the root, the include table and the id table, and then wires the two buttons to the view model.
 * Slot 8 holds the included input binding, and the base exposes it as progressDonut. That binding
 * is also local field 0, and this class forwards its invalidation, pending check, lifecycle owner
 * and execution so it runs in step with this one. The dirty bits are 0x1 for a change reported by
 * the include, 0x2 for a new view model and 0x4 for a full rebind, and only 0x2 and 0x4 push the
 * model down to the include.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.github.lzyzsd.circleprogress.DonutProgress;

import app.profile.startnumber.ProfileStartNumberViewModel;
import nl.meetmijntijd.greatrun.R;
import nu.veldezo.event_core.components.EventButton;

/**
 * Binding of the start number sheet (fragment_profile_start_number_bottom_sheet): the participant's
 * progress, avatar, name and status, the included start number input and the favourite and
 * disconnect buttons, with a loader over the content. The screen drives the views through its
 * observers; the view model is kept for it, and the included input binding runs with this one.
 */
public class FragmentProfileStartNumberBottomSheetBinding extends EventCardBinding6 {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Twelve slots: 0 is the root container, 1 the content layout, 8 the include, and the rest
        // come from the id table below.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        // The start number input is included in the content layout (slot 1, tagged binding_1 as
        // the parent of an include) and takes slot 8.
        sIncludes.setIncludes(1, new String[] {"start_number_input_layout"}, new int[] {8},
                new int[] {R.layout.start_number_input_layout});
        // The table has no slot 8, because the include fills it, and no slots 0 or 1, because
        // those are the root and the tagged content layout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.progress, 2);
        sViewsWithIds.put(R.id.imageContainer, 3);
        sViewsWithIds.put(R.id.image, 4);
        sViewsWithIds.put(R.id.name, 5);
        sViewsWithIds.put(R.id.statusText, 6);
        sViewsWithIds.put(R.id.subtitleText, 7);
        sViewsWithIds.put(R.id.favoriteButton, 9);
        sViewsWithIds.put(R.id.disconnectButton, 10);
        sViewsWithIds.put(R.id.loader, 11);
    }

    /**
     * Every bit is set until invalidateAll in the constructor replaces it with 0x4.
     */
    private long mDirtyFlags = -1L;

    public FragmentProfileStartNumberBottomSheetBinding(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private FragmentProfileStartNumberBottomSheetBinding(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // A local field count of 1 reserves field 0 for the included binding, which is the id
        // onFieldChange tests. Slot 9 becomes favoriteButton, and slot 10 (the disconnect button)
        // becomes actionButton.
        super(bindingComponent, root, 1, (EventButton) bindings[9], (FrameLayout) bindings[0],
                (ConstraintLayout) bindings[1], (EventButton) bindings[10], (ImageView) bindings[4],
                (CardView) bindings[3], (TextView) bindings[5], (ProgressBar) bindings[11], (TextView) bindings[7],
                (DonutProgress) bindings[2], (SearchBaseBinding) bindings[8], (TextView) bindings[6]);
        // Removes the tags that let mapBindings find these two views, now that they are held as
        // fields.
        this.container.setTag(null);
        this.contentLayout.setTag(null);
        // Registers the included input so its bindings run with this one.
        setContainedBinding(this.progressDonut);
        // Connect (or finish, once linked) and disconnect go to the view model the binding holds.
        this.favoriteButton.setOnClickListener(v -> {
            // Because of the null check, a tap before any setVariable does nothing instead of
            // throwing.
            if (this.viewModel != null) this.viewModel.submitOrUnlink();
        });
        this.actionButton.setOnClickListener(v -> {
            // A tap only asks the view model to show the unlink confirmation. Nothing is unlinked
            // in this listener.
            if (this.viewModel != null) this.viewModel.showUnlinkConfirm();
        });
        setRootTag(root);
        // Sets 0x4, so the first executeBindings hands the current model, even a null one, to the
        // include.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        // The include is invalidated as well, so a full rebind refreshes its views too.
        this.progressDonut.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Returns true while either this binding or the include still has work, so executing
        // pending bindings is not skipped while only the include is dirty.
        return this.progressDonut.hasPendingBindings();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The include gets the same owner, so whatever it observes follows this screen's
        // lifecycle.
        this.progressDonut.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Variable id 6 is the view model; executeBindings hands it to the included input.
        if (6 == variableId) {
            this.viewModel = (ProfileStartNumberViewModel) variable;
            synchronized (this) {
                // OR rather than assignment keeps a pending full rebind (0x4) or include change
                // (0x1) that has not yet been executed.
                mDirtyFlags |= 0x2L;
            }
            // Tells observers of this binding that variable 6 changed.
            notifyPropertyChanged(6);
            requestRebind();
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Field 0 is the included input binding.
        if (localFieldId == 0 && fieldId == 0) {
            synchronized (this) {
                // Only records the change. The 0x1 bit alone does not push the model again, but
                // the include's own bindings still run.
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Takes the flags and resets them under the lock. A setVariable that arrives during
            // execution therefore sets fresh bits for the next pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // 0x2 is a new view model, 0x4 a full rebind.
        if ((dirtyFlags & 0x6L) != 0) {
            // For example, after setVariable the flags are 0x2, and 0x2 & 0x6 is 0x2, so the model
            // is pushed. A change from the include alone gives 0x1 & 0x6 = 0, so nothing is
            // pushed.
            this.progressDonut.setViewModel(this.viewModel);
        }
        // The included input runs its own bindings (executePendingBindings on it would come back here).
        executeBindingsOn(this.progressDonut);
    }
}
