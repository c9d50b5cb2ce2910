/*
 * Binds a countries list item that has views but no binding expressions. The constructor maps four
 * slots, passes the button, helper view and container to the base class, and requests one rebind.
 * executeBindings only clears the dirty flags, so a rebind does no view work. A static inflate
 * helper creates the binding from the item_countries layout with the default component.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import nl.meetmijntijd.greatrun.R;

import nu.veldezo.event_core.components.EventButton;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
public class ItemCountriesBinding extends ButtonBarBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1L;

    static {
        // Slot 0, the root constraint layout, is found by its binding tag rather than through this
        // map.
        sViewsWithIds.put(R.id.countryContainer, 1);
        sViewsWithIds.put(R.id.allCountriesButton, 2);
        sViewsWithIds.put(R.id.bottomCircleHelper, 3);
    }

    public ItemCountriesBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private ItemCountriesBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (EventButton) bindings[2], (View) bindings[3], (LinearLayout) bindings[1]);
        ((ConstraintLayout) bindings[0]).setTag((Object) null);
        root.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // No variables exist, so any id is reported as handled and its value is ignored.
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing the flags is the only effect and makes hasPendingBindings false after the
            // first pass.
            this.mDirtyFlags = 0L;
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
            this.mDirtyFlags = 1;
        }

        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public static ItemCountriesBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // inflateInternal builds the binding class registered for this layout; attachToRoot
        // decides whether the item is added to the given parent.
        return ViewDataBinding.inflateInternal(inflater, nl.meetmijntijd.greatrun.R.layout.item_countries, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }
}
