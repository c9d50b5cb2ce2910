/*
 * Concrete binding for a race list screen with a progress bar, a title and a race RecyclerView
 * inside a scroll view. Its only binding work is tinting the progress bar's indeterminate
 * drawable. On a full rebind it takes the current event's primary colour, falls back to the app's
 * colorPrimary, and applies the result on API 21 and up.
 */
package app.databinding;

import android.app.Application;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;
import androidx.core.content.ContextCompat;
import program.ProgramViewModel;
import app.theme.EventColors;

import nl.meetmijntijd.greatrun.R;

import nu.veldezo.event_core.data.model.Event;

public class RaceListBinding extends ListBinding {

    /**
     * Slot 0 (the scroll view root) and slot 1 (the progress bar) are found by binding tag. Slots
     * 2 to 5 are found by id.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();
    public long mDirtyFlags = -1L;

    static {
        viewIds.put(R.id.container, 2);
        viewIds.put(nl.meetmijntijd.greatrun.R.id.content, 3);
        viewIds.put(nl.meetmijntijd.greatrun.R.id.title, 4);
        viewIds.put(R.id.raceRecycler, 5);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet;
        // null passes the cast below, while a value of any other type than ProgramViewModel throws
        // ClassCastException.
        if (6 == variableId) {
            // the view model is only type-checked; nothing in this layout reads it
            ProgramViewModel viewModel = (ProgramViewModel) variable;
            variableSet = true;
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public RaceListBinding(DataBindingComponent bindingComponent, View root) {
        // Six slots, matching indices 0 to 5 in the casts below.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, viewIds));
    }

    private RaceListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (FrameLayout) bindings[2]
                , (LinearLayout) bindings[3]
                , (ProgressBar) bindings[1]
                , (RecyclerView) bindings[5]
                , (TextView) bindings[4]
        );
        this.progressBar.setTag(null);
        ((NestedScrollView) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 is the full-rebind bit and the only bit executeBindings checks. Nothing in
            // this class sets 0x1.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // tintColor stays 0 unless the bit is set, and it is applied only under the same
        // condition, so 0 never reaches the view.
        int tintColor = 0;
        long tintDirty = dirtyFlags & 0x2L;
        if (tintDirty != 0L) {
            // the event's own primary colour, else the app's colorPrimary
            Event currentEvent = EventColors.INSTANCE.getCurrentEvent();
            String colorPrimary;
            Integer eventColor;
            if (currentEvent != null && (colorPrimary = currentEvent.getColorPrimary()) != null) {
                // Throws IllegalArgumentException for a string that parseColor cannot read, such
                // as one missing the '#'. For example, "#3366CC" gives 0xFF3366CC.
                eventColor = Color.parseColor(colorPrimary);
            } else {
                eventColor = null;
            }
            if (eventColor == null) {
                Application context = EventColors.context;
                if (context == null) {
                    // If the fallback is needed before EventColors.context is set, the binding
                    // pass fails with UninitializedPropertyAccessException.
                    Intrinsics.throwUninitializedPropertyAccessException("context");
                    throw null;
                }
                tintColor = ContextCompat.getColor(context, R.color.colorPrimary);
            } else {
                tintColor = eventColor;
            }
        }
        // setIndeterminateTintList needs API 21. Below that, the progress bar keeps whatever tint
        // it already had.
        if (tintDirty != 0L && getBuildSdkInt() >= 21) {
            this.progressBar.setIndeterminateTintList(ColorStateList.valueOf(tintColor));
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
