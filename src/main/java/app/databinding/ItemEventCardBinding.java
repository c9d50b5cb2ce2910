/*
 * Binds an event card layout with a card, image, featured tag, title, subtitle and time, none of
 * which uses a binding expression. The constructor maps seven views, passes six of them to
 * CardTextBinding, clears the root ConstraintLayout's tag and schedules one pass, which only
 * resets the dirty flags.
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

public class ItemEventCardBinding extends CardTextBinding {

    /**
     * Slots 1 to 6 are found by view id. Slot 0, the root ConstraintLayout, is found through its
     * layout tag.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;

    static {
        sViewsWithIds.put(R.id.card, 1);
        sViewsWithIds.put(nl.meetmijntijd.greatrun.R.id.image, 2);
        sViewsWithIds.put(R.id.featuredTag, 3);
        sViewsWithIds.put(nl.meetmijntijd.greatrun.R.id.title, 4);
        sViewsWithIds.put(R.id.subtitle, 5);
        sViewsWithIds.put(nl.meetmijntijd.greatrun.R.id.time, 6);
    }

    public ItemEventCardBinding(DataBindingComponent mBindingComponent, View mRoot) {
        // The seven slots cover the root plus the six views listed above.
        this(mBindingComponent, mRoot, ViewDataBinding.mapBindings(mBindingComponent, mRoot, 7, null, sViewsWithIds));
    }

    private ItemEventCardBinding(DataBindingComponent mBindingComponent, View mRoot, Object[] bindings) {
        super(mBindingComponent, mRoot, 0
                , (CardView) bindings[1]
                , (TextView) bindings[3]
                , (AppCompatImageView) bindings[2]
                , (TextView) bindings[5]
                , (TextView) bindings[6]
                , (TextView) bindings[4]
        );
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Lets DataBindingUtil.getBinding on the root return this object.
        mRoot.setTag(R.id.dataBinding, this);
        // Field initializers have already run, so this call replaces the all-ones initial flags
        // with 0x1 and requests the first pass.
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int mLocalFieldId, Object mObject, int mFieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int mVariableId, Object variable) {
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With nothing to bind, the pass only clears the flags so that hasPendingBindings
            // turns false.
            mDirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value is enough for hasPendingBindings to report work. 0x1 is the
                // only bit this class ever sets.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
}
