/*
 * Binding for the check-item layout with no variables or expressions: it maps the views once, and
 * every rebind only clears the dirty flag. invalidateAll and hasPendingBindings still follow the
 * usual flag protocol, so the framework can schedule passes and detect pending ones.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import nl.meetmijntijd.greatrun.R;

public class CheckItemBindingImpl extends CheckItemBinding {
    public static final SparseIntArray viewsWithIds;
    public long dirtyFlags;

    static {
        // The root RelativeLayout in slot 0 has no id entry and is found by its tag; the title,
        // check icon and divider take slots 1 to 3 by id.
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.title, 1);
        sparseIntArray.put(nl.meetmijntijd.greatrun.R.id.check, 2);
        sparseIntArray.put(nl.meetmijntijd.greatrun.R.id.divider, 3);
    }

    public CheckItemBindingImpl(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 4, null, viewsWithIds));
    }

    private CheckItemBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        super(dataBindingComponent, view, 0, (AppCompatImageView) bindings[2], (RelativeLayout) bindings[0], (View) bindings[3], (TextView) bindings[1]);
        this.dirtyFlags = -1;
        this.container.setTag((Object) null);
        view.setTag(nl.meetmijntijd.greatrun.R.id.dataBinding, this);
        invalidateAll();
    }

    /**
     * No view depends on data, so a pass only resets the flag.
     */
    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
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
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Returns true for every id without storing the value, so setting any variable leaves the
     * views unchanged.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }
}
