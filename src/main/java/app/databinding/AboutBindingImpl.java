/*
 * Binds the about screen's layout, which has no data expressions. The constructor maps five views
 * by id into the parent's fields, tags itself on the root, and calls invalidateAll() to schedule
 * the first executeBindings(). Every later pass only clears the dirty word, which is read and
 * written under the object's lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import app.about.AboutViewModel;
import nl.meetmijntijd.greatrun.R;

public class AboutBindingImpl extends AbstractInfoBinding {
    /**
     * Holds each id-only view and its slot in the array that mapBindings() returns. Slot 0 is the
     * root, so the count passed below is 6.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();
    public long dirtyFlags;

    static {
        viewIds.put(R.id.container, 1);
        viewIds.put(R.id.appIconCard, 2);
        viewIds.put(R.id.version, 3);
        viewIds.put(R.id.build, 4);
        viewIds.put(R.id.copyright, 5);
    }

    public AboutBindingImpl(final DataBindingComponent component, final View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 6, null, viewIds));
    }

    private AboutBindingImpl(final DataBindingComponent component, final View view, final Object[] binds) {
        // The parent's arguments follow its own parameter order, not slot order. For example, slot
        // 2 (appIconCard) goes first and slot 1 (container) goes third.
        super(component, view, 0, (CardView) binds[2], (TextView) binds[4], (ConstraintLayout) binds[1], (TextView) binds[5], (TextView) binds[3]);
        // Any nonzero value reads as pending. invalidateAll() below narrows it to the full-rebind
        // bit.
        this.dirtyFlags = -1L;
        ((NestedScrollView) binds[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 stands for a full rebind; executeBindings() only clears it because nothing is bound.
            this.dirtyFlags = 2L;
        }
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int n, Object o, int n2) {
        return false;
    }

    @Override
    public boolean setVariable(int n, Object o) {
        int n2 = 0;
        // Only id 6 is accepted, and the method returns false for any other id. The value is cast,
        // so a wrong type throws ClassCastException.
        if (6 == n) {
            final AboutViewModel viewModel = (AboutViewModel) o;
            n2 = 1;
        }
        return n2 != 0;
    }
}
