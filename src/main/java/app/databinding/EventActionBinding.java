/*
 * Binds a layout with a primary action button, a text button, a secondary button, a progress bar
 * and a list to a RankingFilterViewModel. Clicks go to that view model, and the loading LiveData
 * decides whether the progress bar or the list shows. Pending work is kept in dirtyFlags: bit 1
 * means the loading value changed, bit 2 means a new view model was set, and bit 4 means a full
 * rebind. setVariable, onFieldChange and invalidateAll set these bits, and executeBindings reads
 * and clears them under the same lock. Colors and listeners are applied only on a full rebind,
 * while loading state follows any of the three bits.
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

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import nl.meetmijntijd.greatrun.R;

import click.ClickListener;
import app.ranking.filter.RankingFilterViewModel;
import app.theme.EventColors;
import androidx.core.content.ContextCompat;
import kotlin.jvm.internal.Intrinsics;

import nu.veldezo.event_core.components.EventActionButton;
import nu.veldezo.event_core.components.EventActionTextButton;
import nu.veldezo.event_core.components.EventButton;
import nu.veldezo.event_core.data.model.Event;

import view.binding.VeldezoInputBindingsKt;
public class EventActionBinding extends ActionsBaseBinding implements ClickListener.ClickHandler {
    /**
     * Maps the title view id to slot 6 of the array that mapBindings fills; views without an id
     * mapping are found by their binding tags instead.
     */
    public static final SparseIntArray viewsWithIds = new SparseIntArray();
    /**
     * Starts with every bit set, but the constructor's invalidateAll overwrites it with 4 before
     * any binding runs.
     */
    public long dirtyFlags = -1L;
    public final ProgressBar progressBar;
    public final View.OnClickListener eventButtonListener;
    public final View.OnClickListener actionButtonListener;
    public final View.OnClickListener textButtonListener;

    static {
        // Slot 6 is the title TextView, which is handed to the superclass as its last view.
        viewsWithIds.put(R.id.title, 6);
    }

    public EventActionBinding(DataBindingComponent bindingComponent, View view) {
        // Builds a 7-slot array covering the root (slot 0) and views 1 to 6 of this layout, then
        // passes it to the private constructor.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 7, null, viewsWithIds));
    }

    private EventActionBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Slot order: 1 primary action button, 5 secondary EventButton, 3 recycler, 2 text button,
        // 6 title. The argument 1 reserves one observable slot, used for the loading LiveData.
        super(bindingComponent, view, 1, (EventActionButton) bindings[1], (EventButton) bindings[5], (RecyclerView) bindings[3], (EventActionTextButton) bindings[2], (TextView) bindings[6]);
        // Clearing the tags set during lookup keeps them from being taken for binding tags later.
        this.primaryActionButton.setTag((Object) null);
        this.secondaryButton.setTag((Object) null);
        ((LinearLayout) bindings[0]).setTag((Object) null);
        this.progressBar = (ProgressBar) bindings[4];
        this.progressBar.setTag((Object) null);
        this.recycler.setTag((Object) null);
        this.textActionButton.setTag((Object) null);
        // Stores this binding on the root view so it can be looked up from the view again.
        view.setTag(nl.meetmijntijd.greatrun.R.id.dataBinding, this);
        // Each listener is created with the id that onIndexClick dispatches on: 3 for the
        // secondary button, 1 for the primary action, 2 for the text button.
        this.eventButtonListener = new ClickListener(this, 3);
        this.actionButtonListener = new ClickListener(this, 1);
        this.textButtonListener = new ClickListener(this, 2);
        // Sets bit 4, so the first executeBindings applies colors, listeners and the loading
        // state.
        invalidateAll();
    }

    /**
     * Sends a click to the view model by source id: 1 calls onActionClick, 2 posts true to
     * mutableTextAction, and 3 posts true to mutableSaving. Other ids are ignored, and so is every
     * click while no view model is set.
     */
    @Override
    public final void onIndexClick(int sourceId, View view) {
        if (sourceId != 1) {
            if (sourceId != 2) {
                if (sourceId == 3) {
                    RankingFilterViewModel mViewModel = this.mViewModel;
                    if (mViewModel != null) {
                        mViewModel.mutableSaving.setValue(Boolean.TRUE);
                    }
                }
            } else {
                RankingFilterViewModel mViewModel = this.mViewModel;
                if (mViewModel != null) {
                    mViewModel.mutableTextAction.setValue(Boolean.TRUE);
                }
            }
        } else {
            RankingFilterViewModel mViewModel = this.mViewModel;
            if (mViewModel != null) {
                mViewModel.onActionClick();
            }
        }
    }

    @Override
    protected void executeBindings() {
        long flags;
        int primaryColor;
        boolean notLoading = false;
        Boolean loading = null;
        // Takes a snapshot of the flags and clears them in one step, so any change flagged while
        // views are updated schedules a new pass and is not lost.
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        RankingFilterViewModel mViewModel = this.mViewModel;
        // The primary color depends on nothing this binding observes, so it is computed only on a
        // full rebind.
        if ((flags & 4) != 0) {
            Event event = EventColors.INSTANCE.getCurrentEvent();
            // Uses the current event's primary color string when there is one. Color.parseColor
            // throws IllegalArgumentException for a string it cannot parse.
            Integer parseColor = (event == null || event.getColorPrimary() == null) ? null : Integer.valueOf(Color.parseColor(event.getColorPrimary()));
            // Falls back to the app's colorPrimary resource, read through the shared
            // EventColors.context.
            if (parseColor == null) {
                Application context = EventColors.context;
                if (context != null) {
                    parseColor = Integer.valueOf(ContextCompat.getColor(context, nl.meetmijntijd.greatrun.R.color.colorPrimary));
                } else {
                    // Throws UninitializedPropertyAccessException when EventColors.context has not
                    // been set yet, so that context must exist before the first full rebind.
                    Intrinsics.throwUninitializedPropertyAccessException("context");
                    throw null;
                }
            }
            primaryColor = parseColor.intValue();
        } else {
            primaryColor = 0;
        }
        // Bits 1, 2 and 4 each call for a fresh read of loading. For example, after setVariable
        // the flags are 2, so changed is 2 and only the loading part runs.
        long changed = flags & 7;
        if (changed != 0) {
            LiveData<Boolean> liveData = mViewModel != null ? mViewModel.getLoading() : null;
            // Re-registers observable slot 0 on the current view model's LiveData, dropping any
            // earlier one. A null LiveData leaves nothing observed.
            updateLiveDataRegistration(0, liveData);
            loading = liveData != null ? liveData.getValue() : null;
            // safeUnbox turns a null loading into false, so with no view model or no value the
            // list counts as not loading.
            notLoading = !ViewDataBinding.safeUnbox(loading);
        }
        if ((flags & 4) != 0) {
            this.primaryActionButton.setOnClickListener(this.actionButtonListener);
            this.secondaryButton.setOnClickListener(this.eventButtonListener);
            this.textActionButton.setOnClickListener(this.textButtonListener);
            // setIndeterminateTintList exists only from API 21, so older devices keep the default
            // tint.
            if (ViewDataBinding.getBuildSdkInt() >= 21) {
                this.progressBar.setIndeterminateTintList(ColorStateList.valueOf(primaryColor));
            }
        }
        if (changed != 0) {
            // The progress bar and the recycler get opposite flags, so only one of them is meant
            // to show at a time.
            VeldezoInputBindingsKt.setViewGoneUnless(this.progressBar, loading);
            VeldezoInputBindingsKt.setViewGoneUnless(this.recycler, notLoading);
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
            // Overwrites rather than ORs, so any pending bits 1 and 2 are absorbed into the full
            // rebind that bit 4 already covers.
            this.dirtyFlags = 4;
        }
        requestRebind();
    }

    /**
     * Called when observable slot 0 changes. Only slot 0 with field id 0 marks bit 1 and returns
     * true to schedule a rebind; anything else returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        LiveData liveData = (LiveData) object;
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    /**
     * Accepts only variable id 6 and returns false for any other id without changing state. The
     * value is cast to RankingFilterViewModel, so a value of another type throws
     * ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (6 != variableId) {
            return false;
        }
        this.mViewModel = (RankingFilterViewModel) variable;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        // Notifies listeners of property 6, then asks for a rebind, which applies bit 2 and picks
        // up the new view model's loading data.
        notifyPropertyChanged(6);
        requestRebind();
        return true;
    }
}
