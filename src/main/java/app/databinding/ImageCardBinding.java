/*
 * Wires an image card layout into ActionCardBinding: a root ConstraintLayout holding an inner
 * CardView, an image, a space, a title, a subtitle and an EventButton. The constructor maps seven
 * views, tags the root with this binding and marks it dirty. With no data to bind, the flag only
 * affects hasPendingBindings() until executeBindings() resets it, and all three methods share
 * mDirtyFlags under this object's lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import nl.meetmijntijd.greatrun.R;

import nu.veldezo.event_core.components.EventButton;

/**
 * Concrete image card binding. It binds no data: executeBindings() only clears the flags.
 */
public class ImageCardBinding extends ActionCardBinding {


    /**
     * Every slot except the root at 0 is found through this map.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * All bits start set; the constructor's invalidateAll() sets them to 1.
     */
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.imageCard, 1);
        sViewsWithIds.put(nl.meetmijntijd.greatrun.R.id.image, 2);
        sViewsWithIds.put(R.id.space, 3);
        sViewsWithIds.put(nl.meetmijntijd.greatrun.R.id.title, 4);
        sViewsWithIds.put(R.id.subtitle, 5);
        sViewsWithIds.put(R.id.button, 6);
    }

    public ImageCardBinding(androidx.databinding.DataBindingComponent bindingComponent, View current) {

        // Seven slots: the root plus the six ids above.
        this(bindingComponent, current, ViewDataBinding.mapBindings(bindingComponent, current, 7, null, sViewsWithIds));
    }

    private ImageCardBinding(androidx.databinding.DataBindingComponent bindingComponent, View current, Object[] arrayOfView) {
        // Passes views by position, so slot 6 is the button, 2 the image, 1 the card, 3 the space,
        // 5 the subtitle and 4 the title.
        super(bindingComponent, current, 0, (EventButton) arrayOfView[6], (ImageView) arrayOfView[2],
                (CardView) arrayOfView[1], (Space) arrayOfView[3], (TextView) arrayOfView[5],
                (TextView) arrayOfView[4]);

        ((ConstraintLayout) arrayOfView[0]).setTag(null);
        // Lets the binding be found from the root view through the dataBinding tag key.
        current.setTag(R.id.dataBinding, this);
        // Sets the dirty flag even though executeBindings() has nothing to apply.
        invalidateAll();


    }

    @Override
    protected boolean onFieldChange(int fieldIndex, Object object, int fieldId) {
        // No observable fields are tracked, so nothing here requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
            // The return inside the block leaves the method once the flags are zeroed.
            return;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Reads under the same lock that executeBindings() and invalidateAll() use.
            return (this.mDirtyFlags != 0L);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        // Called after the lock is released so the rebind request does not hold this monitor.
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Every variable id is reported as handled, and the value is ignored.
        return true;
    }


}
