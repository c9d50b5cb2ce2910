/*
 * Concrete binding for a profile card layout. It resolves the progress ring, image container,
 * image, initials, follow button and name by id and passes them to ProfileCardBaseBinding. No
 * variables or expressions are bound. invalidateAll sets the single dirty flag, and
 * executeBindings clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.github.lzyzsd.circleprogress.DonutProgress;

import nl.meetmijntijd.greatrun.R;

import nu.veldezo.event_core.components.EventProfileStateButton;

public class ProfileCardBinding extends ProfileCardBaseBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1L;

    static {
        // Slots 1 to 6 come from view ids. Slot 0 is the root ConstraintLayout, found by its
        // binding tag.
        sViewsWithIds.put(R.id.progress, 1);
        sViewsWithIds.put(R.id.imageContainer, 2);
        sViewsWithIds.put(nl.meetmijntijd.greatrun.R.id.image, 3);
        sViewsWithIds.put(R.id.initials, 4);
        sViewsWithIds.put(R.id.followButton, 5);
        sViewsWithIds.put(R.id.name, 6);
    }

    public ProfileCardBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private ProfileCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments are passed in the base constructor's order: slot 5 first, then slots 3, 2, 4,
        // 6 and 1.
        super(bindingComponent, root, 0, (EventProfileStateButton) bindings[5], (ImageView) bindings[3],
                (CardView) bindings[2], (TextView) bindings[4], (TextView) bindings[6],
                (DonutProgress) bindings[1]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Lets DataBindingUtil.getBinding(root) return this instance.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        // No view depends on data, so a pass only clears the flag. After that, hasPendingBindings
        // returns false.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets the only bit this class uses and schedules a pass.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Stores nothing and reports every variable id as set.
        return true;
    }
}
