/*
 * Binds a participant card whose views come from the layout in fourteen slots, filling only the
 * initials and full-name text views from a Participant. setParticipant stores the participant,
 * raises dirty bit 1 and schedules a pass, while invalidateAll sets bit 2 for a full rebind.
 * executeBindings writes both texts whenever either bit is set. The other views are passed to the
 * parent and never written here.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import nl.meetmijntijd.greatrun.R;

import nu.veldezo.event_core.data.model.Participant;


import androidx.databinding.adapters.TextViewBindingAdapter;
public class ParticipantCardBinding8 extends ParticipantCardBinding7 {

    public static final SparseIntArray sViewsWithIds;

    static {
        // Slots 3 to 13 are located by resource id. Slots 1 and 2 hold the initials and full-name
        // views, which are located by tag, and slot 0 is the root.
        SparseIntArray viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.position, 3);
        viewsWithIds.put(R.id.progress, 4);
        viewsWithIds.put(R.id.imageContainer, 5);
        viewsWithIds.put(nl.meetmijntijd.greatrun.R.id.image, 6);
        viewsWithIds.put(R.id.followButton, 7);
        viewsWithIds.put(R.id.followContainer, 8);
        viewsWithIds.put(R.id.followImage, 9);
        viewsWithIds.put(R.id.followProgress, 10);
        viewsWithIds.put(R.id.status, 11);
        viewsWithIds.put(nl.meetmijntijd.greatrun.R.id.time, 12);
        viewsWithIds.put(R.id.divider, 13);
        sViewsWithIds = viewsWithIds;
    }

    public long mDirtyFlags;

    public ParticipantCardBinding8(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, null, sViewsWithIds));
    }

    private ParticipantCardBinding8(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are no observed fields. The arguments follow the parent constructor's order, not
        // slot order, and swapping two would cast a view into the wrong field.
        super(bindingComponent, root, 0
                , (android.view.View) bindings[13]
                , (nu.veldezo.event_core.components.EventProfileStateButton) bindings[7]
                , (androidx.cardview.widget.CardView) bindings[8]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
                , (android.widget.ProgressBar) bindings[10]
                , (android.widget.ImageView) bindings[6]
                , (androidx.cardview.widget.CardView) bindings[5]
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[3]
                , (com.github.lzyzsd.circleprogress.DonutProgress) bindings[4]
                , (android.widget.TextView) bindings[11]
                , (android.widget.TextView) bindings[12]
        );
        // All bits start dirty, and invalidateAll then leaves only the full-rebind bit 2.
        this.mDirtyFlags = -1L;
        // Tags on the tag-located views are cleared once mapping is done, and the root then keeps
        // a reference to this binding.
        this.initials.setTag(null);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        this.fullName.setTag(null);
        root.setTag(R.id.dataBinding, this);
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Variable id 2 is the participant, and other ids return false so the caller knows nothing
        // was set.
        if (2 == variableId) {
            setParticipant((nu.veldezo.event_core.data.model.Participant) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setParticipant(@Nullable Participant Participant) {
        this.mParticipant = Participant;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of property 2 hear of the change before the pass that redraws the texts runs.
        notifyPropertyChanged(2);
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are read and cleared under the lock, so a participant set during the pass
        // marks bit 1 again for the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String participantInitials = null;
        java.lang.String participantFullName = null;
        nu.veldezo.event_core.data.model.Participant participant = mParticipant;

        // Mask 0x3 covers bit 1 (participant set) and bit 2 (full rebind). Example: after
        // setParticipant(p) the flags are 0x1, so both names are read from p.
        if ((dirtyFlags & 0x3L) != 0) {
                if (participant != null) {
                    // read participant.initials
                    participantInitials = participant.getInitials();
                    // read participant.fullName
                    participantFullName = participant.getFullName();
                }
        }
        // With a null participant, both texts are passed as null.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.initials, participantInitials);
            TextViewBindingAdapter.setText(this.fullName, participantFullName);
        }
    }
}
