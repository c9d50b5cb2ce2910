/*
 * Maps its views once, then only tracks dirty flags: invalidateAll marks a rebind, executeBindings
 * clears the mark, and hasPendingBindings reports it. setVariable and onFieldChange bind nothing.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.fragment.app.FragmentContainerView;

import nl.meetmijntijd.greatrun.R;

/**
 * Binding of the article sheet (fragment_article_bottom_sheet): a frame holding the article's
 * content container and a progress bar. Nothing is bound from data; the screen fills the views
 * itself, and the view model variable is accepted without being read.
 */
public class FragmentArticleBottomSheetBinding extends ProgressBinding {
    /**
     * Maps the content container and progress bar ids to slots 1 and 2 of the array that
     * mapBindings fills.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.content, 1);
        sViewsWithIds.put(R.id.progressBar, 2);
    }

    /**
     * Starts with every bit set and is reduced to a single flag by invalidateAll in the
     * constructor; any nonzero value means a rebind is pending.
     */
    private long mDirtyFlags = -1L;

    public FragmentArticleBottomSheetBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills three slots: the root frame at 0, found through its binding tag, and
        // the two views by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private FragmentArticleBottomSheetBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (FrameLayout) bindings[0], (FragmentContainerView) bindings[1],
                (ProgressBar) bindings[2]);
        ((FrameLayout) bindings[0]).setTag(null);
        // setRootTag stores this binding on root so it can be looked up from the view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
        return 6 == variableId;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields (localFieldCount 0), no change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Nothing is bound, so only the flags are reset; hasPendingBindings then reports false
            // until invalidateAll runs.
            mDirtyFlags = 0;
        }
    }
}
