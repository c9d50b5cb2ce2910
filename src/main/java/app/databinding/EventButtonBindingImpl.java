package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.e_2;
import androidx.lifecycle.LiveData;

import bindings.ViewBindings;
import callback.ClickListener;
import coroutines.CoroutineBuilders;
import include.ToggleContainerBinding;
import nl.meetmijntijd.greatrun.R;

import nu.veldezo.event_core.components.EventActionButton;
import nu.veldezo.event_core.components.EventButton;
import app.settings.editprofile.SettingsEditProfileViewModel;
import app.settings.editprofile.UpdateRoleContinuation;
import scope.ViewModelScopes;

/**
 * Binding for a button row: a toggle action, a submit button and a progress bar that swaps with it
 * while loading.
 */
public class EventButtonBindingImpl extends ActionBarBinding2 implements ClickListener.ClickHandler {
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

    public EventButtonBindingImpl(final e_2 component, final View view) {
        // Five slots, 0 to 4; slot 4 holds the included toggle container.
        this(component, view, ViewDataBinding.l(component, view, 5, null, toggleIds));
    }

    private EventButtonBindingImpl(final e_2 component, final View view, final Object[] binds) {
        // The included container is bound only when the view exists in this layout variant;
        // otherwise it is null.
        super(component, view, 1, (EventActionButton) binds[1], (binds[4] != null) ? ToggleContainerBinding.bindContainer((View) binds[4]) : null);
        this.dirtyFlags = -1L;
        this.actionButton.setTag(null);
        ((LinearLayout) binds[0]).setTag(null);
        this.toggleButton = (EventButton) binds[2];
        this.toggleButton.setTag(null);
        this.progressBar = (ProgressBar) binds[3];
        this.progressBar.setTag(null);
        view.setTag(R.id.dataBinding, this);
        // The listener ids are crossed: actionButton fires id 1 and toggleButton fires id 2.
        this.onSubmitClick = new ClickListener(this, 2);
        this.onToggleClick = new ClickListener(this, 1);
        this.i();
    }

    @Override
    public final void handleClick(final int n, final View view) {
        if (n == 1) {
            final SettingsEditProfileViewModel viewModel = this.viewModel;
            if (viewModel == null) {
                return;
            }
            viewModel.run();
        } else if (n == 2) {
            final SettingsEditProfileViewModel viewModel2 = this.viewModel;
            if (viewModel2 == null) {
                return;
            }
            // Id 2 launches the role update in the view model's coroutine scope; 3 is the flag
            // mask for the defaulted arguments.
            CoroutineBuilders.launch(ViewModelScopes.getScope(viewModel2), null, null, new UpdateRoleContinuation(viewModel2, null), 3, null);
        }
    }

    @Override
    public void d() {
        long l;
        synchronized (this) {
            l = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final SettingsEditProfileViewModel vm = this.viewModel;
        // 0x7 covers loading (1), view model (2) and full rebind (4); every one of them re-reads
        // the loading state.
        final long n = l & 0x7L;
        LiveData liveData = null;
        Boolean d = null;
        boolean b = false;
        if (n != 0L) {
            if (vm != null) {
                liveData = vm.loadingVisible;
            }
            this.x(0, liveData);
            if (liveData != null) {
                d = (Boolean) liveData.d();
            }
            // A null loading value is treated as false, so the submit button shows and the
            // progress bar hides.
            b = !ViewDataBinding.s(d);
        }
        if ((l & 0x4L) != 0x0L) {
            this.actionButton.setOnClickListener(this.onToggleClick);
            this.toggleButton.setOnClickListener(this.onSubmitClick);
        }
        if (n != 0L) {
            ViewBindings.setViewGoneUnless(this.toggleButton, b);
            ViewBindings.setViewGoneUnless(this.progressBar, d);
        }
    }

    @Override
    public boolean g() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public void i() {
        synchronized (this) {
            // Bit 4 alone is enough for a full rebind, because the 0x7 mask includes it.
            this.dirtyFlags = 4L;
        }
        this.q();
    }

    @Override
    public boolean n(final int n, final Object o, final int i) {
        if (n != 0) {
            return false;
        }
        final LiveData liveData = (LiveData) o;
        if (i == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean v(final int n, final Object o) {
        if (6 == n) {
            this.viewModel = (SettingsEditProfileViewModel) o;
            synchronized (this) {
                this.dirtyFlags |= 0x2L;
            }
            this.b(6);
            this.q();
            return true;
        }
        return false;
    }
}
