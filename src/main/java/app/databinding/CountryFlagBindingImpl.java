/*
 * Binds a layout of eleven views mapped by id, among them image, favorite, logo, sports flow,
 * name, location, date and flag, with no binding expressions. mapBindings() fills a twelve-slot
 * array with the root ConstraintLayout in slot 0. The constructor hands slots 1–11 to the parent
 * in the parent's argument order. After construction the dirty word holds only the bit that
 * invalidateAll() sets, and executeBindings() clears it without touching a view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import nl.meetmijntijd.greatrun.R;

public class CountryFlagBindingImpl extends ProfileHeaderBinding2 {
    /**
     * Maps each view id to its slot in the bind array. The slot number is also the index the
     * constructor reads, for example flag at 11 and sportsFlow at 6.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();
    public long dirtyFlags;

    static {
        viewIds.put(R.id.image, 1);
        viewIds.put(nl.meetmijntijd.greatrun.R.id.favorite, 2);
        viewIds.put(nl.meetmijntijd.greatrun.R.id.logoGuideEnd, 3);
        viewIds.put(nl.meetmijntijd.greatrun.R.id.logo, 4);
        viewIds.put(nl.meetmijntijd.greatrun.R.id.sportsContainer, 5);
        viewIds.put(nl.meetmijntijd.greatrun.R.id.sportsFlow, 6);
        viewIds.put(nl.meetmijntijd.greatrun.R.id.name, 7);
        viewIds.put(nl.meetmijntijd.greatrun.R.id.location, 8);
        viewIds.put(nl.meetmijntijd.greatrun.R.id.bullet, 9);
        viewIds.put(nl.meetmijntijd.greatrun.R.id.date, 10);
        viewIds.put(nl.meetmijntijd.greatrun.R.id.flag, 11);
    }

    public CountryFlagBindingImpl(final DataBindingComponent component, final View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 12, null, viewIds));
    }

    private CountryFlagBindingImpl(final DataBindingComponent component, final View view, final Object[] binds) {
        // The 0 means no observed LiveData, so onFieldChange() never gets a call that needs handling.
        super(component, view, 0, (View) binds[9], (TextView) binds[10], (ImageView) binds[2], (AppCompatImageView) binds[11], (AppCompatImageView) binds[1], (TextView) binds[8], (AppCompatImageView) binds[4], (Guideline) binds[3], (TextView) binds[7], (ConstraintLayout) binds[5], (Flow) binds[6]);
        // Any nonzero value marks the binding as pending until invalidateAll() below replaces it
        // with bit 1.
        this.dirtyFlags = -1L;
        ((ConstraintLayout) binds[0]).setTag(null);
        view.setTag(nl.meetmijntijd.greatrun.R.id.dataBinding, this);
        // requestRebind() inside invalidateAll() schedules executeBindings() rather than running
        // it here.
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
            this.dirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int n, Object o, int i) {
        return false;
    }

    @Override
    public boolean setVariable(int n, Object o) {
        // Accepts every variable id without checking or storing it, so any caller gets true.
        return true;
    }
}
