/*
 * Fills a participant overlay with three texts derived from the participant variable: a formatted
 * distance, a title built from the full name and race name, and a formatted finish time.
 * setVariable(2, ...) stores the participant, sets bit 0x1 and requests a rebind, while
 * invalidateAll sets 0x2. executeBindings recomputes and sets all three texts whenever either bit
 * is present.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;


import nl.meetmijntijd.greatrun.R;

import nu.veldezo.event_core.data.model.Participant;
import nu.veldezo.event_core.data.model.Race;

import androidx.databinding.adapters.TextViewBindingAdapter;
public class ParticipantOverlayBinding extends ParticipantBinding3 {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;

    static {
        // Only the divider is found by view id, in slot 4. Slots 0 to 3 come from layout tags.
        sViewsWithIds.put(R.id.divider, 4);
    }

    public ParticipantOverlayBinding(DataBindingComponent mBindingComponent, View mRoot) {
        this(mBindingComponent, mRoot, ViewDataBinding.mapBindings(mBindingComponent, mRoot, 5, null, sViewsWithIds));
    }

    private ParticipantOverlayBinding(DataBindingComponent mBindingComponent, View mRoot, Object[] bindings) {
        // The 0 means no local fields are observed. The participant is re-read only when
        // setVariable or invalidateAll marks the binding dirty.
        super(mBindingComponent, mRoot, 0
                , (TextView) bindings[2]
                , (View) bindings[4]
                , (TextView) bindings[1]
                , (TextView) bindings[3]
        );
        this.nameText.setTag(null);
        ((FrameLayout) bindings[0]).setTag(null);
        this.timeText.setTag(null);
        this.statusText.setTag(null);
        mRoot.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int mLocalFieldId, Object mObject, int mFieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int mVariableId, Object variable) {
        switch(mVariableId) {
            case 2 : {
                // A value that is not a Participant throws ClassCastException. Ids other than 2
                // return false.
                participant = (Participant) variable;
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                // Notifies callbacks registered on this binding that variable 2 changed.
                notifyPropertyChanged(2);
                requestRebind();
                return true;
            }
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Participant participant = this.participant;
        String participantFullName = null;
        String participantFormatDistance = null;
        String overlayTitle = null;
        String participantFormatFinishTime = null;

        if ((dirtyFlags & 0x3L) != 0) {
            String participantRaceName = null;
            if (participant != null) {
                // formatDistance needs a Context, which is taken from the root view.
                participantFormatDistance = participant.formatDistance(getRoot().getContext());
                participantFullName = participant.getFullName();
                participantFormatFinishTime = participant.formatFinishTime();
                Race participantRace = participant.getRace();
                // The race name falls back to an empty string when the race or its name is null.
                // If the participant itself is null, both name arguments stay null.
                if (participantRace == null || (participantRaceName = participantRace.getName()) == null) {
                    participantRaceName = "";
                }
            }
            // The title is resolved through timeText's resources, with the full name and the race
            // name passed as the two format arguments.
            overlayTitle = this.timeText.getResources().getString(R.string.dynamic_overlay_title, participantFullName, participantRaceName);
        }
        // Example: after setVariable(2, p) the flags are 0x1, and 0x1 & 0x3 is nonzero, so all
        // three texts refresh. With a null participant, nameText and statusText receive null.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.nameText, participantFormatDistance);
            TextViewBindingAdapter.setText(this.timeText, overlayTitle);
            TextViewBindingAdapter.setText(this.statusText, participantFormatFinishTime);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones initial value during construction, so the first pass still
                // fills every text.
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
        }
        return false;
    }
}
