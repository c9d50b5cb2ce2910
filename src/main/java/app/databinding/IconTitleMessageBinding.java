/*
 * Holds the views of an icon, title, message and button layout, with no bound variables. A binding
 * pass only clears the dirty flags, and this binding itself writes nothing into the views. The
 * constructor maps five slots, passes the views to the parent, tags the root with this binding and
 * schedules one pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import nl.meetmijntijd.greatrun.R;

import nu.veldezo.event_core.components.EventButton;

/**
 * Binding for a layout with an icon, a title, a message and an
 * action button (see {@link EventButton}) inside a FrameLayout.
 */
public class IconTitleMessageBinding extends ActionRowBinding3 {

    public static final SparseIntArray sViewsWithIds;

    static {
        // Slots 1 to 4 are found by resource id, while slot 0 is the root FrameLayout.
        SparseIntArray viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.icon, 1);
        viewsWithIds.put(R.id.title, 2);
        viewsWithIds.put(R.id.message, 3);
        viewsWithIds.put(nl.meetmijntijd.greatrun.R.id.button, 4);
        sViewsWithIds = viewsWithIds;
    }

    public long mDirtyFlags;

    public IconTitleMessageBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private IconTitleMessageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are zero observed fields. The views are passed in the parent constructor's
        // parameter order, so slot 3 comes before slot 2, and reordering them would put views into
        // the wrong fields.
        super(bindingComponent, root, 0
                , (nu.veldezo.event_core.components.EventButton) bindings[4]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[2]
        );
        // A value of -1 marks every bit dirty until invalidateAll narrows it to 0x1.
        this.mDirtyFlags = -1L;
        ((android.widget.FrameLayout) bindings[0]).setTag(null);
        // Tagging the root with this binding lets it be looked up from the view.
        root.setTag(nl.meetmijntijd.greatrun.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Nothing is bound, so a pass only clears the flags, after which hasPendingBindings
        // returns false.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
