/*
 * Binds a list screen to a FollowingViewModel. The screen has three action buttons, an included
 * empty-state layout, a swipe-refresh container and a recycler. A dirty-flag word records what
 * changed: bit 1 for the included layout, bit 2 for the view model and bit 4 for a full rebind.
 * executeBindings consumes that word to set click listeners, tint icons with the event color and
 * forward the view model into the included binding. Clicks go to ClickListener instances built
 * with this binding and a source id, and onIndexClick maps each id to a view model action.
 */
package app.databinding;

import android.app.Application;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;


import app.following.FollowingViewModel;
import app.theme.EventColors;

import click.ClickListener;

import kotlin.jvm.internal.Intrinsics;

import androidx.core.content.ContextCompat;

import nl.meetmijntijd.greatrun.R;

import nu.veldezo.event_core.data.model.Event;

public class FavoritesListBinding extends ListRefreshBinding implements ClickListener.ClickHandler {
    /**
     * Eight view slots, where slot 4 is the included empty-state layout placed inside the root
     * view at slot 0.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(
        8);
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes.setIncludes(0, new String[] { "item_favorites_empty" }, new int[] { 4 },
            new int[] { nl.meetmijntijd.greatrun.R.layout.item_favorites_empty });
        // Views found by resource id rather than by layout tag take the remaining slots 5 to 7.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.scrollContainer, 5);
        sViewsWithIds.put(R.id.swipeRefresh, 6);
        sViewsWithIds.put(R.id.recycler, 7);
    }

    public final View.OnClickListener mFirstButtonClickListener;
    public final View.OnClickListener mIconClickListener;
    public final View.OnClickListener mSecondButtonClickListener;
    /**
     * Read and cleared under synchronized(this) in executeBindings, so a bit set during a pass is
     * either handled now or left for the next pass.
     */
    public long mDirtyFlags;

    public FavoritesListBinding(@NonNull DataBindingComponent bindingComponent,
        @NonNull View root) {
        this(bindingComponent, root,
            ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private FavoritesListBinding(DataBindingComponent bindingComponent, View root,
        Object[] bindings) {
        // The positional arguments follow the parent constructor's parameter order, not slot
        // order, and mixing them up would cast a view into the wrong field. The 1 is the single
        // observed field slot, which the included binding uses.
        super(bindingComponent, root, 1,
            (nu.veldezo.event_core.components.EventActionButton) bindings[3],
            (nu.veldezo.event_core.components.EventActionButton) bindings[1],
            (app.databinding.ButtonCardsBinding) bindings[4],
            (androidx.recyclerview.widget.RecyclerView) bindings[7],
            (nu.veldezo.event_core.components.EventActionButton) bindings[2],
            (android.widget.FrameLayout) bindings[5],
            (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[6]);
        // All bits are set as a start value, and invalidateAll below narrows this to the
        // full-rebind bit.
        this.mDirtyFlags = -1L;
        // Slots 0 to 3 were located by their layout tags, and those tags are cleared once mapping
        // is finished.
        this.firstButton.setTag(null);
        this.secondButton.setTag(null);
        this.setContainedBinding((ViewDataBinding) this.buttonCards);
        ((androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]).setTag(null);
        this.thirdButton.setTag(null);
        // Storing this binding on the root view lets it be retrieved from the view later.
        root.setTag(R.id.dataBinding, this);
        // Source ids 2, 3 and 1 lead to scan-QR, add and refresh in onIndexClick. The field names
        // don't follow button order, because the third button gets the id-2 listener.
        this.mIconClickListener = new ClickListener(this, 2);
        this.mFirstButtonClickListener = new ClickListener(this, 3);
        this.mSecondButtonClickListener = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void onIndexClick(int sourceId, View callbackArg_0) {
        // Each case reads the view model once and skips the call when it is null, so clicks that
        // arrive before setVariable do nothing.
        switch (sourceId) {
            case 1: {

                FollowingViewModel viewModel = this.viewModel;
                if ((viewModel != null ? 1 : 0) != 0) {
                    viewModel.refresh();
                }
                break;
            }
            case 2: {

                FollowingViewModel viewModel = this.viewModel;
                if ((viewModel != null ? 1 : 0) != 0) {
                    viewModel.onScanQrClicked();
                }
                break;
            }
            case 3: {

                FollowingViewModel viewModel = this.viewModel;
                if ((viewModel != null ? 1 : 0) != 0) {
                    viewModel.onAddClicked();
                }
                break;
            }
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning bit 4 replaces earlier bits and marks a full rebind. The included binding
            // is invalidated too, so both redraw in the same pass.
            mDirtyFlags = 0x4L;
        }
        this.buttonCards.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending if this binding has any dirty bit or the included layout still has pending work.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.buttonCards.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // The included layout gets the same owner, so its LiveData observation follows the same
        // lifecycle as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        this.buttonCards.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Variable id 6 is the view model, and any other id returns false. Setting it raises bit
        // 2, which executeBindings uses to push it into the included layout without recomputing
        // the colors.
        if (6 == variableId) {
            this.viewModel = (app.following.FollowingViewModel) variable;
            synchronized (this) {
                this.mDirtyFlags |= 2L;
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
        // Only slot 0, the included empty-state binding, is observed, and any other slot reports
        // no change.
        switch (localFieldId) {
            case 0: {
                return onChangeEmptyState(
                    (app.databinding.ButtonCardsBinding) object, fieldId);
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        int viewModelIconColorEventColorsCurrentEventColorPrimaryGetColor = 0;
        synchronized (this) {
            // The flags are taken and cleared in one locked step, so changes that arrive during
            // this pass schedule another one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        app.following.FollowingViewModel viewModel = this.viewModel;
        // Example: an event color of "#FF0000" parses to 0xFFFF0000. A null event or a null color
        // falls back to the colorPrimary resource. Color.parseColor throws on a malformed string,
        // and a missing EventColors.context throws before the fallback is read.
        if ((dirtyFlags & 0x4L) != 0) {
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
        // Listeners and tints change only on a full rebind, because neither depends on the view
        // model. setImageTintList is applied only on API 21 and above.
        if ((dirtyFlags & 0x4L) != 0) {
            this.firstButton.setOnClickListener(this.mFirstButtonClickListener);
            this.secondButton.setOnClickListener(this.mSecondButtonClickListener);
            this.thirdButton.setOnClickListener(this.mIconClickListener);
            if (ViewDataBinding.getBuildSdkInt() >= 21) {
                this.firstButton.setImageTintList(ColorStateList.valueOf(
                    viewModelIconColorEventColorsCurrentEventColorPrimaryGetColor));
                this.thirdButton.setImageTintList(ColorStateList.valueOf(
                    viewModelIconColorEventColorsCurrentEventColorPrimaryGetColor));
            }
        }
        // Mask 0x6 covers bit 2 (view model set) and bit 4 (full rebind). Example: after
        // setVariable the flags are 0x2, so this block runs while the 0x4 blocks above are
        // skipped.
        if ((dirtyFlags & 0x6L) != 0) {
            this.buttonCards.setViewModel(viewModel);
        }
        // Runs the included binding's pending work in this same pass, after its view model has
        // been updated.
        executeBindingsOn(this.buttonCards);
    }

    // field id 0 stands for a change of the whole included binding
    private boolean onChangeEmptyState(app.databinding.ButtonCardsBinding EmptyState, int fieldId) {
        // Raises bit 1 and returns true, which tells the base class to schedule a rebind.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }
}
