/*
 * Holds the views of a search field layout, with no bound variables. The layout has a title row
 * with an info button, an edit text, a search icon and a clear icon. Binding passes only clear the
 * dirty flags, so this binding writes nothing into those views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import nl.meetmijntijd.greatrun.R;

public class SearchFieldBinding2 extends SearchBarBinding {

    public static final SparseIntArray sViewsWithIds;

    static {
        // Slots 1 to 6 are located by resource id, and the root LinearLayout at slot 0 makes seven
        // slots.
        SparseIntArray viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.titleContainer, 1);
        viewsWithIds.put(R.id.titleTextView, 2);
        viewsWithIds.put(R.id.info_button, 3);
        viewsWithIds.put(R.id.editText, 4);
        viewsWithIds.put(R.id.iconImageView, 5);
        viewsWithIds.put(R.id.clear_icon_image_view, 6);
        sViewsWithIds = viewsWithIds;
    }

    public long mDirtyFlags;

    public SearchFieldBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private SearchFieldBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments are in the parent constructor's parameter order, starting with slot 6, the
        // clear icon. Reordering the ImageViews would swap which field holds which view.
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[6]
                , (android.widget.EditText) bindings[4]
                , (android.widget.ImageView) bindings[5]
                , (android.widget.ImageView) bindings[3]
                , (android.widget.LinearLayout) bindings[1]
                , (android.widget.TextView) bindings[2]
        );
        // All bits start dirty, and invalidateAll then leaves only bit 1, which the next pass
        // clears.
        this.mDirtyFlags = -1L;
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        // Tagging the root with this binding lets it be retrieved from the view.
        root.setTag(R.id.dataBinding, this);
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
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
