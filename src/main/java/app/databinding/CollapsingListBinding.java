/*
 * Binds a layout of coordinator, collapsing app bar, header container and list, which has no
 * binding expressions. The constructor collects eight views through mapBindings, passes them to
 * MainContentBinding, clears the swipe-refresh view's tag, registers itself on the root and calls
 * invalidateAll, which sets a dirty bit and requests a rebind. The executeBindings pass that
 * follows only clears that bit, after which hasPendingBindings returns false.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.mireria.MireRiaViewModel;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import nl.meetmijntijd.greatrun.R;

import nu.veldezo.event_core.components.EventSwipeRefreshLayout;

public class CollapsingListBinding extends MainContentBinding {

    /**
     * Maps view ids to their slots in the bindings array. Slot 0, the EventSwipeRefreshLayout, is
     * not listed here and is found through its layout tag instead.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;

    static {
        sViewsWithIds.put(R.id.coordinator, 1);
        sViewsWithIds.put(R.id.appBarLayout, 2);
        sViewsWithIds.put(R.id.toolbarLayout, 3);
        sViewsWithIds.put(R.id.motionLayout, 4);
        sViewsWithIds.put(R.id.headerContainer, 5);
        sViewsWithIds.put(nl.meetmijntijd.greatrun.R.id.content, 6);
        sViewsWithIds.put(R.id.recycler, 7);
    }

    public CollapsingListBinding(DataBindingComponent mBindingComponent, View mRoot) {
        this(mBindingComponent, mRoot, ViewDataBinding.mapBindings(mBindingComponent, mRoot, 8, null, sViewsWithIds));
    }

    private CollapsingListBinding(DataBindingComponent mBindingComponent, View mRoot, Object[] bindings) {
        // The 0 is the count of observed local fields, so nothing in this binding is watched for
        // changes.
        super(mBindingComponent, mRoot, 0
                , (AppBarLayout) bindings[2]
                , (FrameLayout) bindings[6]
                , (CoordinatorLayout) bindings[1]
                , (FrameLayout) bindings[5]
                , (ConstraintLayout) bindings[4]
                , (RecyclerView) bindings[7]
                , (EventSwipeRefreshLayout) bindings[0]
                , (CollapsingToolbarLayout) bindings[3]
        );
        // Clears the layout-time binding tag that mapBindings used to locate this view.
        this.swipeRefresh.setTag(null);
        // Lets DataBindingUtil.getBinding on the root return this object.
        mRoot.setTag(R.id.dataBinding, this);
        // Field initializers run after super returns and before this body. This call therefore
        // replaces the all-ones initial mDirtyFlags with 0x2 and schedules the first pass.
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int mLocalFieldId, Object mObject, int mFieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int mVariableId, Object variable) {
        switch(mVariableId) {
            case 6 : {
                // A value of another type throws ClassCastException here. Any id other than 6
                // returns false.
                MireRiaViewModel vm = (MireRiaViewModel) variable;
                return true;
            }
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With no expressions to evaluate, a pass only resets the flags, which turns
            // hasPendingBindings false.
            mDirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
}
