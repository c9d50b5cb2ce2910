/*
 * Shows a Participant's initials in the name text of a card that also holds a progress donut, an
 * image container, an image, a follow button and a second name view. setParticipant stores the
 * participant and sets bit 0x1, and invalidateAll sets bit 0x2. executeBindings rereads the
 * initials on either bit and writes them to nameText. Only nameText is bound; the other views are
 * just handed to the parent constructor.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import nl.meetmijntijd.greatrun.R;

public class ParticipantCardBinding extends ParticipantItemBinding {

    /**
     * Views found by id go to slots 2 to 6. Slot 0, the root, and slot 1, nameText, are found by
     * their binding tags instead.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.progress, 2);
        sViewsWithIds.put(R.id.imageContainer, 3);
        sViewsWithIds.put(nl.meetmijntijd.greatrun.R.id.image, 4);
        sViewsWithIds.put(R.id.followButton, 5);
        sViewsWithIds.put(R.id.name, 6);
    }
    public long mDirtyFlags = 0xffffffffffffffffL;

    public ParticipantCardBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }
    private ParticipantCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (nu.veldezo.event_core.components.EventProfileStateButton) bindings[5]
            , (android.widget.ImageView) bindings[4]
            , (androidx.cardview.widget.CardView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (com.github.lzyzsd.circleprogress.DonutProgress) bindings[2]
            );
        this.nameText.setTag(null);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Variable id 2 is the participant; any other id is rejected with false.
        if (2 == variableId) {
            setParticipant((nu.veldezo.event_core.data.model.Participant) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setParticipant(nu.veldezo.event_core.data.model.Participant Participant) {
        this.mParticipant = Participant;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding that property 2 changed, then schedules
        // executeBindings.
        notifyPropertyChanged(2);
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so a participant set during the pass
        // marks the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        nu.veldezo.event_core.data.model.Participant participant = mParticipant;
        java.lang.String participantGetInitials = null;

        // Mask 0x3 covers a new participant and full invalidation, so both paths refresh the text.
        if ((dirtyFlags & 0x3L) != 0) {
                // read participant.getInitials()
                participantGetInitials = participant == null? null : participant.getInitials();
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // A null participant gives null initials, which empties the text view.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, participantGetInitials);
        }
    }
}
