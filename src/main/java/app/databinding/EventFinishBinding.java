/*
 * Binds a finish screen's two buttons to a IxlaViaViewModel stored in mViewModel. The constructor
 * maps eight views, creates two click listeners and calls invalidateAll, whose bit 2 makes
 * executeBindings wire the listeners and color the secondary button's text. The primary button's
 * listener sets the loading flag to true and the secondary one sets the error flag to true. No
 * LiveData is registered, so only setVariable and invalidateAll request rebinds.
 */
package app.databinding;

import android.app.Application;
import android.graphics.Color;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ixlavia.IxlaViaViewModel;
import app.theme.EventColors;
import app.extensions.ExtensionsKt;
import click.ClickListener;
import kotlin.jvm.internal.Intrinsics;
import androidx.core.content.ContextCompat;
import nl.meetmijntijd.greatrun.R;
import nu.veldezo.event_core.components.EventButton;
import nu.veldezo.event_core.data.model.Event;

/**
 * Binds the race finish layout to a IxlaViaViewModel; both buttons report their clicks back to
 * that view model.
 */
public class EventFinishBinding extends EventOverviewBinding implements ClickListener.ClickHandler {

    /**
     * Views without binding expressions go to slots 3 to 7. Slots 0 to 2 hold the root ScrollView
     * and the two tagged buttons.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.confetti, 3);
        sViewsWithIds.put(nl.meetmijntijd.greatrun.R.id.content, 4);
        sViewsWithIds.put(R.id.finishTime, 5);
        sViewsWithIds.put(R.id.raceName, 6);
        sViewsWithIds.put(R.id.description, 7);
    }

    public final View.OnClickListener mCallback2;
    public final View.OnClickListener mCallback1;
    public long mDirtyFlags;

    public EventFinishBinding(DataBindingComponent component, View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 8, null, sViewsWithIds));
    }

    private EventFinishBinding(DataBindingComponent component, View view, Object[] bindings) {
        // Slot indexes decide which view each superclass field gets, so they must stay in step
        // with the tags and sViewsWithIds.
        super(component, view, 0, (FrameLayout) bindings[3], (EventButton) bindings[1], (LinearLayout) bindings[4],
                (TextView) bindings[7], (TextView) bindings[5], (TextView) bindings[6], (EventButton) bindings[2]);
        // Every bit is set until invalidateAll narrows the mask to 2.
        this.mDirtyFlags = -1L;

        this.primaryButton.setTag((Object) null);

        ((ScrollView) bindings[0]).setTag((Object) null);

        this.secondaryButton.setTag((Object) null);
        view.setTag(R.id.dataBinding, this);
        // Numbers 2 and 1 are the handler ids that onIndexClick tests; callback 1 is attached to
        // the primary button.
        this.mCallback2 = new ClickListener((ClickListener.ClickHandler) this, 2);
        this.mCallback1 = new ClickListener((ClickListener.ClickHandler) this, 1);
        this.invalidateAll();
    }

    @Override
    public final void onIndexClick(int handlerId, View view) {
        IxlaViaViewModel _viewModel;
        boolean viewModelNotNull;
        if (handlerId != 1) {
            if (handlerId == 2) {
                _viewModel = this.mViewModel;
                viewModelNotNull = false;
                if (_viewModel != null) {
                    viewModelNotNull = true;
                }

                if (viewModelNotNull) {
                    ExtensionsKt.setTrue(_viewModel.getMutableError());
                }
            }
        } else {
            _viewModel = this.mViewModel;
            viewModelNotNull = false;
            if (_viewModel != null) {
                viewModelNotNull = true;
            }

            if (viewModelNotNull) {
                ExtensionsKt.setTrue(_viewModel.getMutableLoading());
            }
        }

    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Read and clear happen under the lock, so bits set during binding survive to the next
        // pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        int status = 0;
        long viewModelDirtyFlags = dirtyFlags & 2L;
        // Only bit 2, set by invalidateAll, runs this block. Otherwise status stays 0, but it is
        // only used inside the matching block below.
        if (viewModelDirtyFlags != 0L) {
            // The event's own color if it has one, otherwise the app's primary color
            Event event = EventColors.INSTANCE.getCurrentEvent();
            String eventColor;
            Integer parsedColor;
            if (event != null && (eventColor = event.getColorPrimary()) != null) {
                // A malformed color string throws IllegalArgumentException from Color.parseColor.
                parsedColor = Color.parseColor(eventColor);
            } else {
                parsedColor = null;
            }
            if (parsedColor == null) {
                Application context = EventColors.context;
                // Throws when the color helper's context has not been set, rather than using a
                // fallback color.
                if (context == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("context");
                    throw null;
                }
                status = ContextCompat.getColor(context, R.color.colorPrimary);
            } else {
                status = parsedColor;
            }
        }

        if (viewModelDirtyFlags != 0L) {
            this.primaryButton.setOnClickListener(this.mCallback1);
            this.secondaryButton.setOnClickListener(this.mCallback2);
            this.secondaryButton.setTextColor(status);
        }

    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }

        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variableValue) {
        if (6 == variableId) {
            this.mViewModel = (IxlaViaViewModel) variableValue;
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }

            this.notifyPropertyChanged(6);
            this.requestRebind();
            return true;
        } else {
            return false;
        }
    }

}
