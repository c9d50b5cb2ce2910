/*
 * Shows the name of a Poi in a list-item text view. setPoi, or setVariable with id 3, stores the
 * Poi and marks bit 1; invalidateAll marks bit 2. executeBindings rewrites the text when either
 * bit is set. No observable is registered, so nothing inside the Poi triggers a rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import nl.meetmijntijd.greatrun.R;

import nu.veldezo.event_core.data.model.Poi;

import androidx.databinding.adapters.TextViewBindingAdapter;
public class PoiItemBinding2 extends PoiBinding {

    /**
     * Slots 2 and 3 come from ids. Slots 0 and 1 are the tagged root and text view.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.image, 2);
        sViewsWithIds.put(nl.meetmijntijd.greatrun.R.id.distance, 3);
    }

    public long mDirtyFlags;
    public final TextView distanceView;

    public PoiItemBinding2(DataBindingComponent component, View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 4, null, sViewsWithIds));
    }

    private PoiItemBinding2(DataBindingComponent component, View view, Object[] bindings) {
        // bindings[3] and bindings[2] fill the superclass fields, while bindings[1] is kept here
        // as distanceView.
        super(component, view, 0, (TextView) bindings[3], (AppCompatImageView) bindings[2]);
        // Every bit is set until invalidateAll narrows the mask to 2.
        this.mDirtyFlags = -1L;

        ((LinearLayout) bindings[0]).setTag((Object) null);

        this.distanceView = (TextView) bindings[1];
        this.distanceView.setTag((Object) null);

        view.setTag(nl.meetmijntijd.greatrun.R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        Poi pointOfInterest = this.mPoi;
        String name = null;

        // Mask 3 covers bit 1 (new Poi) and bit 2 (invalidateAll). A null Poi leaves name null,
        // which clears the text.
        long pointOfInterestDirtyFlags = dirtyFlags & 3L;
        if (pointOfInterestDirtyFlags != 0L && pointOfInterest != null) {
            name = pointOfInterest.getName();
        }
        if (pointOfInterestDirtyFlags != 0L) {
            TextViewBindingAdapter.setText(this.distanceView, name);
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
        // Delegates to setPoi so both entry points mark the same bit; a value of the wrong type
        // throws ClassCastException.
        if (3 == variableId) {
            this.setPoi((Poi) variableValue);
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void setPoi(Poi poi) {
        this.mPoi = poi;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(3);
        this.requestRebind();
    }
}
