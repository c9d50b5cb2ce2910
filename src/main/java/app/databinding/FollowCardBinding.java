/*
 * Concrete binding for a follow card built on CardStateBinding: the static id table maps the
 * progress ring, image container, image, follow button and name into a six-slot array, and the
 * private constructor casts those slots into the parent's fields. It observes nothing; setVariable
 * accepts the participant id, and the binding pass only clears the dirty flag.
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

public class FollowCardBinding extends CardStateBinding {

    public long dirtyFlags = -1L;

    public static final SparseIntArray sViewsWithIds;

    static 
    {
        // Slot 0 is the ConstraintLayout root; the five ids take slots 1 to 5, matching the six
        // slots requested from mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.progress, 1);
        sViewsWithIds.put(R.id.imageContainer, 2);
        sViewsWithIds.put(nl.meetmijntijd.greatrun.R.id.image, 3);
        sViewsWithIds.put(R.id.followButton, 4);
        sViewsWithIds.put(R.id.name, 5);
    }

    public FollowCardBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private FollowCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's order, not slot order: follow button (4),
        // image (3), image container (2), name (5), progress (1).
        super(bindingComponent, root, 0
                , (EventProfileStateButton) bindings[4],
                (AppCompatImageView) bindings[3],
                (CardView) bindings[2],
                (TextView) bindings[5],
                (DonutProgress) bindings[1]
        );
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value works here, since executeBindings reads no bits; it only keeps
            // hasPendingBindings true until the next pass.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 2 is the participant variable and returns true; every other id returns false. The
        // cast throws ClassCastException for a value that is not a Participant.
        if (2 == variableId) {
            Participant participant = (Participant) variable;
        } else {
            variableSet = false;
        }
        return variableSet;
    }


    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing the flag is the whole binding pass.
            dirtyFlags = 0;
        }
    }

}
