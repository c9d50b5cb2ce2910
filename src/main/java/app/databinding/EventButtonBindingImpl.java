/*
 * Binds a row with an action button, a toggle button and a progress bar to a settings-edit-profile
 * view model. The model's loadingVisible LiveData decides which of the toggle button and the
 * progress bar is shown. setVariable() stores the model and marks bit 2, and onFieldChange() marks
 * bit 1 when that LiveData changes. executeBindings() takes and clears the dirty word under the
 * lock, then applies the views. Clicks go through two ClickListener instances that call back into
 * onIndexClick() with their index, and the model is read at click time.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;

import click.ClickListener;
import nl.meetmijntijd.greatrun.R;

import nu.veldezo.event_core.components.EventActionButton;
import nu.veldezo.event_core.components.EventButton;
import app.settings.editprofile.SettingsEditProfileViewModel;
import app.settings.editprofile.UpdateRoleContinuation;

import view.binding.VeldezoInputBindingsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import androidx.lifecycle.ViewModelKt;
public class EventButtonBindingImpl extends ActionBarBinding2 implements ClickListener.ClickHandler {
    /**
     * Only the included toggle container is mapped by id, at slot 4. Slots 0–3 are filled from the
     * layout's bound views.
     */
    public static final SparseIntArray toggleIds = new SparseIntArray();
    // Dirty bits: 1 loading state, 2 view model, 4 full rebind
    public long dirtyFlags;
    public final EventButton toggleButton;
    public final ProgressBar progressBar;
    public final View.OnClickListener onSubmitClick;
    public final View.OnClickListener onToggleClick;

    static {
        toggleIds.put(R.id.toggleContainer, 4);
    }

    public EventButtonBindingImpl(final DataBindingComponent component, final View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 5, null, toggleIds));
    }

    private EventButtonBindingImpl(final DataBindingComponent component, final View view, final Object[] binds) {
        // The 1 reserves one LiveData observer slot, slot 0, used for loadingVisible below. The
        // included layout is bound only when its view was found.
        super(component, view, 1, (EventActionButton) binds[1], (binds[4] != null) ? ToggleContainerBinding.bind((View) binds[4]) : null);
        this.dirtyFlags = -1L;
        this.actionButton.setTag(null);
        ((LinearLayout) binds[0]).setTag(null);
        this.toggleButton = (EventButton) binds[2];
        this.toggleButton.setTag(null);
        this.progressBar = (ProgressBar) binds[3];
        this.progressBar.setTag(null);
        view.setTag(R.id.dataBinding, this);
        // onSubmitClick carries index 2, which launches the role update. onToggleClick carries
        // index 1, which calls onActionClick().
        this.onSubmitClick = new ClickListener(this, 2);
        this.onToggleClick = new ClickListener(this, 1);
        this.invalidateAll();
    }

    @Override
    public final void onIndexClick(int n, View view) {
        // A null model, which is the case before setVariable() or after a null is set, turns
        // either click into a no-op.
        if (n == 1) {
            final SettingsEditProfileViewModel viewModel = this.viewModel;
            if (viewModel == null) {
                return;
            }
            viewModel.onActionClick();
        } else if (n == 2) {
            final SettingsEditProfileViewModel viewModel2 = this.viewModel;
            if (viewModel2 == null) {
                return;
            }
            // Runs UpdateRoleContinuation in the model's viewModelScope, so the coroutine is
            // cancelled when the model is cleared.
            BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel2), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new UpdateRoleContinuation(viewModel2, null));
        }
    }

    @Override
    protected void executeBindings() {
        long l;
        synchronized (this) {
            l = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final SettingsEditProfileViewModel vm = this.viewModel;
        // The mask 0x7 covers all three bits, so a loading change, a new model or a full rebind
        // each re-read loadingVisible.
        final long n = l & 0x7L;
        LiveData liveData = null;
        Boolean d = null;
        boolean b = false;
        if (n != 0L) {
            if (vm != null) {
                liveData = vm.loadingVisible;
            }
            // Registering on every pass moves the observer from an old model's LiveData to the new
            // one. It drops the observer when the model or the LiveData is null.
            this.updateLiveDataRegistration(0, liveData);
            if (liveData != null) {
                d = (Boolean) liveData.getValue();
            }
            // safeUnbox maps null to false, so with no model or no value yet b is true. With
            // loading true, b is false.
            b = !ViewDataBinding.safeUnbox(d);
        }
        // The listeners never change, so they are attached only on the full-rebind pass (bit 4).
        if ((l & 0x4L) != 0x0L) {
            this.actionButton.setOnClickListener(this.onToggleClick);
            this.toggleButton.setOnClickListener(this.onSubmitClick);
        }
        if (n != 0L) {
            // The toggle button is passed the negated flag and the progress bar the raw one. The
            // two views therefore always get opposite flags.
            VeldezoInputBindingsKt.setViewGoneUnless(this.toggleButton, b);
            VeldezoInputBindingsKt.setViewGoneUnless(this.progressBar, d);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 4L;
        }
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int n, Object o, int i) {
        if (n != 0) {
            return false;
        }
        final LiveData liveData = (LiveData) o;
        // Field id 0 is the whole-value change, and only that marks bit 1. Returning true tells
        // the base class a rebind is needed.
        if (i == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int n, Object o) {
        if (6 == n) {
            this.viewModel = (SettingsEditProfileViewModel) o;
            synchronized (this) {
                this.dirtyFlags |= 0x2L;
            }
            // Notifies outer observers of this binding that variable 6 changed. requestRebind()
            // then schedules the view update for bit 2.
            this.notifyPropertyChanged(6);
            this.requestRebind();
            return true;
        }
        return false;
    }
}
