/*
 * Binds a title card with a row button and row text to a FlagViewModel in mListViewModel. The
 * constructor maps five views, creates one click listener and calls invalidateAll. Its bit 2 makes
 * executeBindings attach the listener and apply the event color to the button text and to links in
 * the row text. A click sets the view model's mutableFlag to true. Nothing is observed, so only
 * setVariable and invalidateAll request rebinds.
 */
package app.databinding;

import android.app.Application;
import android.graphics.Color;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.extensions.ExtensionsKt;
import app.theme.EventColors;
import click.ClickListener;
import kotlin.jvm.internal.Intrinsics;
import androidx.core.content.ContextCompat;
import nl.meetmijntijd.greatrun.R;
import nu.veldezo.event_core.components.EventButton;
import nu.veldezo.event_core.data.model.Event;
import viewmodel.FlagViewModel;

public class TitleCardBinding extends ButtonRowBinding implements ClickListener.ClickHandler {

    /**
     * Slots 3 and 4 come from ids. Slots 0 to 2 are the root scroll view, the row text and the row
     * button, found by tags.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.container, 3);
        sViewsWithIds.put(nl.meetmijntijd.greatrun.R.id.title, 4);
    }

    public final View.OnClickListener mCallback1;
    public long mDirtyFlags;

    public TitleCardBinding(DataBindingComponent component, View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 5, null, sViewsWithIds));
    }

    private TitleCardBinding(DataBindingComponent component, View view, Object[] bindings) {
        // Slot indexes decide which view each superclass field gets and must stay in step with the
        // tags and sViewsWithIds.
        super(component, view, 0, (LinearLayout) bindings[3], (EventButton) bindings[2], (TextView) bindings[1],
                (TextView) bindings[4]);
        // Every bit is set until invalidateAll narrows the mask to 2.
        this.mDirtyFlags = -1L;

        this.rowButton.setTag((Object) null);
        this.rowText.setTag((Object) null);

        ((NestedScrollView) bindings[0]).setTag((Object) null);

        view.setTag(R.id.dataBinding, this);
        // The id 1 is never checked, because onIndexClick treats every id the same way.
        this.mCallback1 = new ClickListener((ClickListener.ClickHandler) this, 1);
        this.invalidateAll();
    }

    @Override
    public final void onIndexClick(int handlerId, View view) {
        FlagViewModel _viewModel = this.mListViewModel;
        boolean viewModelNotNull = false;
        if (_viewModel != null) {
            viewModelNotNull = true;
        }

        if (viewModelNotNull) {
            ExtensionsKt.setTrue(_viewModel.mutableFlag);
        }

    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Read and clear happen under the lock, so bits set while binding remain for the next
        // pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        int status = 0;
        long viewModelDirtyFlags = dirtyFlags & 2L;
        // Only bit 2, set by invalidateAll, runs this block; setVariable's bit 1 does not.
        if (viewModelDirtyFlags != 0L) {
            // The event's own color if it has one, otherwise the app's primary color
            Event event = EventColors.INSTANCE.getCurrentEvent();
            String eventColor;
            Integer parsedColor;
            if (event != null && (eventColor = event.getColorPrimary()) != null) {
                // Color.parseColor throws IllegalArgumentException on a malformed string; #0000FF
                // yields 0xFF0000FF.
                parsedColor = Color.parseColor(eventColor);
            } else {
                parsedColor = null;
            }
            if (parsedColor == null) {
                Application context = EventColors.context;
                // Throws when the color helper's context is unset, instead of falling back.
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
            this.rowButton.setOnClickListener(this.mCallback1);
            this.rowButton.setTextColor(status);
            // Sets the link color, not the text color, so only links inside the row text take the
            // event color.
            this.rowText.setLinkTextColor(status);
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
            // Overwrites the mask with bit 2, dropping other pending bits, then schedules
            // executeBindings.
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
            this.mListViewModel = (FlagViewModel) variableValue;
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
