/*
 * Turns the image overlay layout into a data binding whose base class keeps the typed view
 * references, and it accepts one variable but binds nothing to the views. The public constructor
 * has mapBindings walk the inflated tree into a six-slot array, with slot 0 the root layout and
 * slots 1 to 5 taken from the id table. The dirty flags only record whether a rebind is pending.
 * executeBindings just clears them, so a rebind request ends without any view change.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.progressindicator.CircularProgressIndicator;

import app.ui.state.LoadingStateViewModel;
import nl.meetmijntijd.greatrun.R;
import nu.veldezo.event_core.components.EventButton;

/**
 * Binding of the image overlay screen (fragment_image_overlay): an image, a subtitle and a title,
 * an action button and a loading indicator. The screen fills the views itself; the view model is
 * kept for it.
 */
public class FragmentImageOverlayBinding extends ProgressButtonBinding {
    /**
     * Maps each view id to its slot in the array that mapBindings fills. The private constructor
     * casts slots by these same numbers, so if an entry changes here without the matching cast, a
     * view lands in the wrong field or a ClassCastException is thrown.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iconView, 1);
        sViewsWithIds.put(R.id.subtitleText, 2);
        sViewsWithIds.put(R.id.titleText, 3);
        sViewsWithIds.put(R.id.actionButton, 4);
        sViewsWithIds.put(R.id.loadingIndicator, 5);
    }

    /**
     * Starts with every bit set, so the binding reports pending work until the constructor's
     * invalidateAll narrows it to 0x2 and executeBindings clears it.
     */
    private long mDirtyFlags = -1L;

    public FragmentImageOverlayBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private FragmentImageOverlayBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 registers no observable fields, which is why onFieldChange has
        // nothing to handle. The slot numbers here match the id table: 4 is the button, 1 the
        // image, 5 the indicator, 3 the title and 2 the subtitle.
        super(bindingComponent, root, 0, (EventButton) bindings[4], (AppCompatImageView) bindings[1],
                (CircularProgressIndicator) bindings[5], (TextView) bindings[3], (TextView) bindings[2]);
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any non-zero value counts as pending in hasPendingBindings. 0x2 is the only bit set
            // here.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Variable id 6 is the view model.
        if (6 == variableId) {
            // Stores the model without marking anything dirty or asking for a rebind. No view
            // expression reads it, so no view needs refreshing.
            this.viewModel = (LoadingStateViewModel) variable;
            return true;
        }
        // Any other id returns false, which tells the caller the variable does not belong to this
        // layout.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
