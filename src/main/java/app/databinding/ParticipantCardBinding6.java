/*
 * Binds a participant card. The views go to ParticipantItemBinding3, and the only bound value is
 * the participant's initials, written into nameLabel. setParticipant stores the participant and
 * sets bit 1, invalidateAll sets bit 2, and executeBindings rewrites the text when either bit is
 * set. The card, follow button, progress ring, image and time views are only wired here and never
 * updated by this class.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.github.lzyzsd.circleprogress.DonutProgress;

import nl.meetmijntijd.greatrun.R;

import nu.veldezo.event_core.components.EventProfileStateButton;
import nu.veldezo.event_core.data.model.Participant;


import androidx.databinding.adapters.TextViewBindingAdapter;
public class ParticipantCardBinding6 extends ParticipantItemBinding3 {
    public static final SparseIntArray viewIdMap;
    /**
     * Bit 1 means the participant changed and bit 2 means a full invalidate; -1 covers both before
     * the first bind.
     */
    public long dirtyFlags = -1;

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.card, 2);
        viewIdMap.put(R.id.participantProgress, 3);
        viewIdMap.put(R.id.imageContainer, 4);
        viewIdMap.put(nl.meetmijntijd.greatrun.R.id.image, 5);
        viewIdMap.put(R.id.followButton, 6);
        viewIdMap.put(nl.meetmijntijd.greatrun.R.id.title, 7);
        viewIdMap.put(R.id.liveTrackingButton, 8);
        viewIdMap.put(nl.meetmijntijd.greatrun.R.id.time, 9);
    }

    public ParticipantCardBinding6(DataBindingComponent bindingComponent, View root) {
        // 10 slots: the root, nameLabel in slot 1, and the eight mapped views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, null, viewIdMap));
    }

    // bindings holds the views found by mapBindings, indexed as in viewIdMap
    private ParticipantCardBinding6(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (CardView) bindings[2], (EventProfileStateButton) bindings[6], (ImageView) bindings[5], (CardView) bindings[4], (TextView) bindings[1], (AppCompatButton) bindings[8], (DonutProgress) bindings[3], (TextView) bindings[9], (TextView) bindings[7]);
        nameLabel.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        this.invalidateAll();

    }

    @Override
    protected void executeBindings() {
        String str;
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Participant participant = this.mParticipant;
        // Mask 3 covers both bits. For example, invalidateAll (2) followed by setParticipant (|1)
        // gives 3, and the text is set once. A null participant sets the label to null text.
        if ((dirtyFlags & 3) == 0 || participant == null) {
            str = null;
        } else {
            str = participant.getInitials();
        }
        if ((dirtyFlags & 3) != 0) {
            TextViewBindingAdapter.setText(nameLabel, str);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Variable id 2 is the participant. Any other id returns false, so the caller knows the id
        // was not handled here.
        if (2 != variableId) {
            return false;
        }
        setParticipant((Participant) value);
        return true;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns instead of ORing, which drops bit 1. Bit 2 on its own still passes the
            // mask-3 check, so the text is refreshed.
            dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public void setParticipant(Participant participant) {
        this.mParticipant = participant;
        synchronized (this) {
            dirtyFlags |= 1;
        }
        // Notifies observers under id 2, the same id that setVariable accepts.
        notifyPropertyChanged(2);
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
