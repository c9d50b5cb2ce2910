/*
 * Binds a map search screen with a two-way search field, an included bottom-sheet layout held as
 * toolbar, and two click targets. Search text flows to the view model through
 * searchFieldTextListener, while executeBindings pushes the view model's query back into the field
 * and observes the query LiveData as field 1. The included binding is rebound, invalidated and
 * given the lifecycle owner alongside this one, and hasPendingBindings reports its work too. Taps
 * on the container and the add button return as ids 1 and 2 to onIndexClick.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import click.ClickListener;
import app.eventsmap.EventsFilterMapViewModel;
import app.extensions.ExtensionsKt;
import nl.meetmijntijd.greatrun.R;

import androidx.databinding.adapters.TextViewBindingAdapter;
public class EventsFilterBinding extends SearchFragmentBinding implements ClickListener.ClickHandler {
    /**
     * 10 is the number of view slots mapBindings fills. Slot 0, the root, includes
     * events_filter_bottom_sheet into slot 4, which the constructor passes on as the
     * TitleRecyclerBinding.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(10);
    public static final SparseIntArray sViewsWithIds;

    // Writes the text of the search field back into the view model's query.
    public InverseBindingListener searchFieldTextListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Runs after each edit of the field; a missing view model or query LiveData leaves the
            // text unwritten.
            String text = TextViewBindingAdapter.getTextString(EventsFilterBinding.this.searchField);
            EventsFilterMapViewModel viewModel = EventsFilterBinding.this.viewModel;
            if (viewModel != null) {
                MutableLiveData<String> query = viewModel.mutableQuery;
                if (query != null) {
                    query.setValue(text);
                }
            }
        }
    };
    /**
     * Dirty bits: 1 is the included binding changed, 2 is query changed, 4 is view model replaced,
     * and 8 is a full rebind.
     */
    public long dirtyFlags = -1L;
    public final View.OnClickListener toggleClickListener;
    public final View.OnClickListener applyClickListener;

    static {
        sIncludes.setIncludes(0, new String[]{"events_filter_bottom_sheet"}, new int[]{4},
                new int[]{R.layout.events_filter_bottom_sheet});
        // Maps layout ids that have no binding expressions to slots 5 through 9, so mapBindings
        // can place them.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(nl.meetmijntijd.greatrun.R.id.content, 5);
        sViewsWithIds.put(R.id.map, 6);
        sViewsWithIds.put(R.id.searchBar, 7);
        sViewsWithIds.put(R.id.searchIcon, 8);
        sViewsWithIds.put(R.id.filterIcon, 9);
    }

    public EventsFilterBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private EventsFilterBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2, (FloatingActionButton) bindings[1], (ConstraintLayout) bindings[5],
                (TitleRecyclerBinding) bindings[4], (FrameLayout) bindings[3], (ImageView) bindings[9],
                (FragmentContainerView) bindings[6], (LinearLayout) bindings[7], (EditText) bindings[2],
                (ImageView) bindings[8]);
        this.container.setTag(null);
        // Registering the included binding as a child ties it into this binding's rebind cycle.
        setContainedBinding(this.toolbar);
        this.addButton.setTag(null);
        ((CoordinatorLayout) bindings[0]).setTag(null);
        this.searchField.setTag(null);
        root.setTag(R.id.dataBinding, this);
        this.toggleClickListener = new ClickListener(this, 1);
        this.applyClickListener = new ClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public final void onIndexClick(int sourceId, View view) {
        if (sourceId != 1) {
            if (sourceId == 2) {
                EventsFilterMapViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    // The add button hands the loading LiveData to ExtensionsKt.setTrue; nothing
                    // runs when no view model is set.
                    ExtensionsKt.setTrue(viewModel.getLoading());
                }
            }
        } else {
            EventsFilterMapViewModel handler = this.viewModel;
            if (handler != null) {
                handler.onActionClick();
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirty;
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        EventsFilterMapViewModel viewModel = this.viewModel;
        // 0xe covers bits 2, 4 and 8, so the query is re-read when it changes, when the view model
        // is swapped, or on a full rebind. A pass with dirty = 1 alone skips it.
        long queryDirty = 0xeL & dirty;
        String query;
        if (queryDirty != 0L) {
            LiveData<String> queryData;
            if (viewModel != null) {
                queryData = viewModel.mutableQuery;
            } else {
                queryData = null;
            }
            // Observed field 1 follows the current view model's query, so its later changes reach
            // onFieldChange with local id 1.
            updateLiveDataRegistration(1, queryData);
            if (queryData != null) {
                query = queryData.getValue();
            } else {
                query = null;
            }
        } else {
            query = null;
        }
        if ((dirty & 8L) != 0L) {
            this.container.setOnClickListener(this.toggleClickListener);
            this.addButton.setOnClickListener(this.applyClickListener);
            // Installed on a full rebind, the text watcher calls searchFieldTextListener after
            // each edit, which is the view-to-model half of the two-way binding.
            TextViewBindingAdapter.setTextWatcher(this.searchField, null, null, null, this.searchFieldTextListener);
        }
        if (queryDirty != 0L) {
            // TextViewBindingAdapter.setText leaves the field untouched when its text already
            // matches. Writing back the value the listener just stored therefore does not start
            // another edit cycle.
            TextViewBindingAdapter.setText(this.searchField, query);
        }
        // The included binding runs at the end of every pass, even when this binding had no dirty
        // bits.
        executeBindingsOn(this.toolbar);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        // Pending work in the included layout counts as pending for this binding too.
        if (this.toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 8L;
        }
        this.toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                return false;
            }
            MutableLiveData query = (MutableLiveData) object;
            if (fieldId == 0) {
                synchronized (this) {
                    this.dirtyFlags |= 2L;
                    changed = true;
                }
            }
            return changed;
        }
        // Local field 0 is the included binding. Its change only sets bit 1, and the child's own
        // pass through executeBindingsOn applies it.
        TitleRecyclerBinding subBinding = (TitleRecyclerBinding) object;
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
                changed = true;
            }
        }
        return changed;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passing the owner down lets the included layout observe LiveData against the same
        // lifecycle.
        this.toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean handled;
        if (6 == variableId) {
            this.viewModel = (EventsFilterMapViewModel) variable;
            synchronized (this) {
                this.dirtyFlags |= 4L;
            }
            notifyPropertyChanged(6);
            requestRebind();
            handled = true;
        } else {
            handled = false;
        }
        return handled;
    }
}
