/*
 * Concrete binding for the info card layout. The public constructor has mapBindings collect the
 * root and four id-registered views, hands them to CardBinding2, tags the root with this binding
 * and schedules a first rebind. No expressions are bound, so each rebind only clears the dirty
 * flag, which is read and written under this instance's lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import nl.meetmijntijd.greatrun.R;

public class CardBindingImpl
extends CardBinding2 {
    /**
     * Maps each view id to its slot in the array mapBindings fills; slot 0 is the root, so the
     * array size of 5 covers slots 0 to 4.
     */
    public static final SparseIntArray viewsWithIds = new SparseIntArray();
    /**
     * Starts with every bit set; the constructor's invalidateAll replaces it with 1, and
     * executeBindings resets it to 0.
     */
    public long mDirtyFlags = -1L;

    static {
        viewsWithIds.put(R.id.card, 1);
        viewsWithIds.put(nl.meetmijntijd.greatrun.R.id.icon, 2);
        viewsWithIds.put(nl.meetmijntijd.greatrun.R.id.title, 3);
        viewsWithIds.put(R.id.subtitle, 4);
    }

    public CardBindingImpl(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, null, viewsWithIds));
    }

    // Takes the views found by mapBindings, indexed as registered in viewsWithIds
    private CardBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Slot 4 (subtitle id) goes to the subtitle parameter and slot 3 (title id) to title,
        // following the superclass parameter order rather than slot order.
        super(bindingComponent, view, 0, (CardView) bindings[1], (AppCompatImageView) bindings[2], (TextView) bindings[4], (TextView) bindings[3]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Stores this binding on the root under the dataBinding tag key so
        // DataBindingUtil.getBinding can find it from the view.
        view.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }

    /**
     * Nothing in this layout is bound, so executing only marks the binding clean.
     */
    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
            return;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            boolean pending = this.mDirtyFlags != 0L;
            return pending;
        }
    }

    /**
     * Sets the single dirty bit, so hasPendingBindings turns true, then asks ViewDataBinding to
     * schedule executeBindings.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }

    /**
     * No observable fields are registered, so field changes never dirty this binding.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Returns true for every id without storing anything, so setting a variable never triggers a
     * rebind.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }
}
