/*
 * Binds a saved-events list screen whose only bound behaviour is the follow button. The follow
 * button's click listener is wired once, and each click is forwarded to the SavedEventsViewModel.
 * setVariable stores the view model and sets bit 1, invalidateAll sets bit 2, and executeBindings
 * acts on bit 2 alone. No LiveData is observed: the local field count is 0 and onFieldChange
 * returns false.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import app.savedevents.SavedEventsViewModel;
import app.extensions.ExtensionsKt;
import click.ClickListener;

import nl.meetmijntijd.greatrun.R;

import nu.veldezo.event_core.components.EventButton;

public class EventListBinding3 extends EventListBinding2 implements ClickListener.ClickHandler {

    /**
     * Maps layout view ids to slots 2 to 12. Slot 0 (the root layout) and slot 1 (the follow
     * button) come from the layout's binding tags.
     */
    public static final SparseIntArray viewIds;
    public final View.OnClickListener clickListener;
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIds = sparseIntArray;
        sparseIntArray.put(R.id.coordinator, 2);
        sparseIntArray.put(R.id.appBarLayout, 3);
        sparseIntArray.put(R.id.toolbarLayout, 4);
        sparseIntArray.put(R.id.screenTitle, 5);
        sparseIntArray.put(R.id.eventsAmount, 6);
        sparseIntArray.put(R.id.swipeRefresh, 7);
        sparseIntArray.put(R.id.recycler, 8);
        sparseIntArray.put(R.id.emptyState, 9);
        sparseIntArray.put(R.id.emptyStateImageContainer, 10);
        sparseIntArray.put(R.id.emptyStateTitle, 11);
        sparseIntArray.put(R.id.emptyStateDescription, 12);
    }

    public EventListBinding3(@NonNull DataBindingComponent component, @NonNull View root) {
        // Thirteen slots cover indexes 0 to 12.
        this(component, root, ViewDataBinding.mapBindings(component, root, 13, null, viewIds));
    }

    private EventListBinding3(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, 0, (AppBarLayout) bindings[3], (CoordinatorLayout) bindings[2],
                (ConstraintLayout) bindings[9], (EventButton) bindings[1], (TextView) bindings[12],
                (FrameLayout) bindings[10], (TextView) bindings[11], (TextView) bindings[6],
                (RecyclerView) bindings[8], (TextView) bindings[5], (SwipeRefreshLayout) bindings[7],
                (CollapsingToolbarLayout) bindings[4]);
        this.dirtyFlags = -1L;
        this.followButton.setTag(null);
        FrameLayout layout = (FrameLayout) bindings[0];
        layout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // There is a single clickable view, so onIndexClick does not look at the id 1 it gets
        // back.
        this.clickListener = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Only a full rebind attaches the listener. A pass from bit 1 alone just clears the flags,
        // since the click handler reads this.viewModel at click time.
        if ((flags & 2L) != 0) {
            this.followButton.setOnClickListener(this.clickListener);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 is the only bit executeBindings checks, so setting it alone redraws everything
            // this binding draws.
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int index, Object obj, int id) {
        return false;
    }

    @Override
    public final void onIndexClick(int id, View v) {
        // Without a view model the click is dropped. Otherwise the view model's loading LiveData
        // is passed to setTrue.
        SavedEventsViewModel viewModel = this.viewModel;
        int i = viewModel != null ? 1 : 0;
        if (i != 0) {
            ExtensionsKt.setTrue(viewModel.getMutableLoading());
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only variable id 6 is accepted. Other ids return false and leave the binding unchanged.
        if (6 != variableId) {
            return false;
        }
        this.viewModel = (SavedEventsViewModel) variable;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        notifyPropertyChanged(6);
        requestRebind();
        return true;
    }
}
