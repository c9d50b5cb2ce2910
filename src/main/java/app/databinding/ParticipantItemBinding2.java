/*
 * Wires up the views of a participant row: progress, image container, image, follow button and
 * name. No data ever reaches them: executeBindings only clears dirtyFlags, nothing is observed,
 * and a Participant passed to setVariable is cast and then not stored.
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

import com.github.lzyzsd.circleprogress.DonutProgress;

import nl.meetmijntijd.greatrun.R;

import nu.veldezo.event_core.components.EventProfileStateButton;
import nu.veldezo.event_core.data.model.Participant;

public class ParticipantItemBinding2 extends ProfileStateBaseBinding {
    public static final SparseIntArray viewsWithIds = new SparseIntArray();
    public long dirtyFlags = -1L;

    static {
        // Five view ids fill slots 1 to 5; slot 0 is the root ConstraintLayout.
        viewsWithIds.put(R.id.progress, 1);
        viewsWithIds.put(R.id.imageContainer, 2);
        viewsWithIds.put(nl.meetmijntijd.greatrun.R.id.image, 3);
        viewsWithIds.put(R.id.followButton, 4);
        viewsWithIds.put(R.id.name, 5);
    }

    public ParticipantItemBinding2(DataBindingComponent bindingComponent, View view) {
        // Builds a 6-slot array for the root and five views.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 6, null, viewsWithIds));
    }

    private ParticipantItemBinding2(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Slot order: 4 follow button, 3 image, 2 image container, 5 name, 1 donut progress. No
        // observable slots are reserved.
        super(bindingComponent, view, 0, (EventProfileStateButton) bindings[4], (AppCompatImageView) bindings[3], (CardView) bindings[2], (TextView) bindings[5], (DonutProgress) bindings[1]);
        ((ConstraintLayout) bindings[0]).setTag((Object) null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    /**
     * Clears the pending flags and updates no views, so hasPendingBindings reports false
     * afterwards.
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
            // Bit 2 is the only flag this binding ever sets; nothing reads it beyond
            // hasPendingBindings.
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Returns true only for id 2. The cast throws ClassCastException for a non-Participant value,
     * while null passes.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (2 != variableId) {
            return false;
        }
        Participant participant = (Participant) variable;
        return true;
    }
}
