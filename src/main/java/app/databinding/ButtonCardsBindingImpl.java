/*
 * Binds the button-cards layout: its two buttons forward clicks to the following view model, and
 * the right button takes the current event's primary colour. A dirty-bit field records what
 * changed; setters and invalidateAll set bits and request a rebind, and executeBindings takes and
 * clears those bits under the lock and then updates the views that depend on them. Clicks go
 * through two ClickListener objects that call back into onIndexClick with their id, which reads
 * whatever view model is current at click time.
 */
package app.databinding;

import android.app.Application;
import android.graphics.Color;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import click.ClickListener;
import androidx.core.content.ContextCompat;
import app.following.FollowingViewModel;
import nl.meetmijntijd.greatrun.R;
import nu.veldezo.event_core.components.EventButton;
import nu.veldezo.event_core.data.model.Event;
import app.theme.EventColors;
import kotlin.jvm.internal.Intrinsics;

public class ButtonCardsBindingImpl extends ButtonCardsBinding implements ClickListener.ClickHandler {
    /**
     * Maps layout ids to slots 3 to 8 of the bindings array; slots 0 to 2 (the root layout and
     * both buttons) have no entry here and are found by mapBindings through their layout tags.
     */
    public static final SparseIntArray viewsWithIds;
    public final View.OnClickListener addClickListener;
    public final View.OnClickListener scanQrClickListener;
    /**
     * Bit 0 (value 1) marks a new view model and bit 1 (value 2) a full rebind.
     */
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.guideCenter, 3);
        sparseIntArray.put(R.id.imageLeft, 4);
        sparseIntArray.put(R.id.imageCenter, 5);
        sparseIntArray.put(R.id.imageRight, 6);
        sparseIntArray.put(nl.meetmijntijd.greatrun.R.id.title, 7);
        sparseIntArray.put(R.id.subtitle, 8);
    }

    public ButtonCardsBindingImpl(DataBindingComponent dataBindingComponent, View view) {
        // Nine slots: the root, the two tagged buttons and the six id-mapped views.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 9, null, viewsWithIds));
    }

    private ButtonCardsBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // The casts follow the superclass parameter order, not slot order; for example, slot 5
        // goes to the first card parameter and slot 4 to the second.
        super(dataBindingComponent, view, 0, (EventButton) bindings[1], (Guideline) bindings[3], (CardView) bindings[5], (CardView) bindings[4], (CardView) bindings[6], (EventButton) bindings[2], (TextView) bindings[8], (TextView) bindings[7]);
        // Starting at -1 marks every bit dirty; invalidateAll below then narrows the flags to the
        // full-rebind bit alone.
        this.dirtyFlags = -1;
        // Each tag is cleared once mapBindings has used it to find its view.
        this.leftButton.setTag((Object) null);
        ((ConstraintLayout) bindings[0]).setTag((Object) null);
        this.rightButton.setTag((Object) null);
        // Storing the binding under this tag lets the root view lead back to its binding object.
        view.setTag(R.id.dataBinding, this);
        // The ids 1 and 2 match the two callbackId cases in onIndexClick.
        this.addClickListener = new ClickListener(this, 1);
        this.scanQrClickListener = new ClickListener(this, 2);
        invalidateAll();
    }

    /**
     * Id 1 calls onAddClicked and id 2 calls onScanQrClicked; any other id, or a null view model,
     * does nothing. The model is read at click time, so a new model affects clicks without any
     * rebind.
     */
    @Override
    public final void onIndexClick(int callbackId, View view) {
        boolean z = false;
        if (callbackId != 1) {
            if (callbackId == 2) {
                FollowingViewModel followingViewModel = this.viewModel;
                if (followingViewModel != null) {
                    z = true;
                }
                if (z) {
                    followingViewModel.onScanQrClicked();
                }
            }
        } else {
            FollowingViewModel followingViewModel2 = this.viewModel;
            if (followingViewModel2 != null) {
                z = true;
            }
            if (z) {
                followingViewModel2.onAddClicked();
            }
        }
    }

    /**
     * Taking and zeroing the flags inside the lock means that a change made during the pass sets
     * fresh bits for the next pass and is not lost.
     */
    @Override
    protected void executeBindings() {
        int color;
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Only the full-rebind bit triggers work. After setViewModel alone the flags are 1, and 1
        // & 2 is 0, so nothing is touched. After invalidateAll they are 2, so the colour and the
        // listeners are applied.
        long colorDirty = dirtyFlags & 2;
        if (colorDirty != 0) {
            Event event = EventColors.INSTANCE.getCurrentEvent();
            String colorPrimary;
            Integer parsedColor;
            // If Color.parseColor cannot read the event's colour string, it throws
            // IllegalArgumentException, which ends this pass.
            if (event != null && (colorPrimary = event.getColorPrimary()) != null) {
                parsedColor = Color.parseColor(colorPrimary);
            } else {
                parsedColor = null;
            }
            // With no event or no primary colour, the app's colorPrimary resource is read through
            // the context held by EventColors.
            if (parsedColor == null) {
                Application context = EventColors.context;
                if (context == null) {
                    // always throws
                    Intrinsics.throwUninitializedPropertyAccessException("context");
                    throw null;
                }
                color = ContextCompat.getColor(context, R.color.colorPrimary);
            } else {
                color = parsedColor;
            }
        } else {
            color = 0;
        }
        // The listeners and the right button's icon and text tint are set only here; the left
        // button is never tinted.
        if (colorDirty != 0) {
            this.leftButton.setOnClickListener(this.addClickListener);
            this.rightButton.setOnClickListener(this.scanQrClickListener);
            this.rightButton.setIconTint(color);
            this.rightButton.setTextColor(color);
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
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Only variable id 6 is handled; any other id returns false, which tells the caller that this
     * binding does not use the variable. A value of another type throws ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (6 != variableId) {
            return false;
        }
        setViewModel((FollowingViewModel) variable);
        return true;
    }

    /**
     * Sets bit 0, notifies observers of property 6 and requests a rebind; executeBindings does
     * nothing for bit 0 alone, because clicks read the field directly.
     */
    @Override
    public void setViewModel(FollowingViewModel followingViewModel) {
        this.viewModel = followingViewModel;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(6);
        requestRebind();
    }
}
