/*
 * Holds the views of a race statistics layout, with no bound variables. The layout has days left,
 * time left, distance, pace, finish, a not-started message, a map button and dividers. The
 * constructor maps fifteen slots, passes the views to the parent, tags the root with this binding
 * and schedules a pass. That pass only clears the dirty flags, so this binding writes nothing into
 * the views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import nl.meetmijntijd.greatrun.R;

public class RaceStatsBinding extends StatsBinding {

    public static final SparseIntArray sViewsWithIds;

    static {
        // Slots 1 to 14 are located by resource id and slot 0 is the root ConstraintLayout, which
        // is why mapBindings is asked for 15 slots.
        SparseIntArray viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.daysLeft, 1);
        viewsWithIds.put(R.id.daysUnit, 2);
        viewsWithIds.put(R.id.timeLeft, 3);
        viewsWithIds.put(R.id.dividerTimeLeft, 4);
        viewsWithIds.put(R.id.showOnMapButton, 5);
        viewsWithIds.put(R.id.notStartedText, 6);
        viewsWithIds.put(R.id.distanceAmount, 7);
        viewsWithIds.put(R.id.distanceDescription, 8);
        viewsWithIds.put(R.id.dividerDistancePace, 9);
        viewsWithIds.put(R.id.pace, 10);
        viewsWithIds.put(R.id.paceDescription, 11);
        viewsWithIds.put(R.id.dividerPaceFinish, 12);
        viewsWithIds.put(R.id.finish, 13);
        viewsWithIds.put(R.id.finishDescription, 14);
        sViewsWithIds = viewsWithIds;
    }

    public long mDirtyFlags;

    public RaceStatsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, null, sViewsWithIds));
    }

    private RaceStatsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's parameter order, not slot order: for example,
        // slot 7 comes third and slot 3 comes last. Reordering them would put views into the wrong
        // fields.
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[8]
                , (android.view.View) bindings[9]
                , (android.view.View) bindings[12]
                , (android.view.View) bindings[4]
                , (android.widget.TextView) bindings[13]
                , (android.widget.TextView) bindings[14]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[10]
                , (android.widget.TextView) bindings[11]
                , (nu.veldezo.event_core.components.EventButton) bindings[5]
                , (android.widget.TextView) bindings[3]
        );
        // Starts with every bit dirty, and invalidateAll then sets the single bit this binding
        // uses.
        this.mDirtyFlags = -1L;
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        // The root keeps a reference to this binding, so it can be found from the view.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Only bit 1 is used. Setting it and requesting a rebind leads to an executeBindings call
        // that clears it again.
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
