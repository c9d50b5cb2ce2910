/*
 * Shows a participant's distance, finish time and a title built from their full name and race name
 * in three text views. setVariable stores the participant and marks bit 0x1, and invalidateAll
 * marks bit 0x2. executeBindings rebuilds all three strings when either bit is set. Views are
 * found mostly by binding tags; only the divider is mapped by id.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;


import nl.meetmijntijd.greatrun.R;

import nu.veldezo.event_core.data.model.Participant;
import nu.veldezo.event_core.data.model.Race;

import androidx.databinding.adapters.TextViewBindingAdapter;
public class ParticipantHeaderBinding extends ParticipantBinding4 {

    public static final SparseIntArray viewIdMap;

    static {
        viewIdMap = new SparseIntArray();
        // Only the divider is mapped by id, at slot 4; slots 1 to 3 carry binding tags and slot 0
        // is the root FrameLayout.
        viewIdMap.put(R.id.divider, 4);
    }

    public long dirtyFlags = -1L;

    public ParticipantHeaderBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, viewIdMap));
    }

    private ParticipantHeaderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (android.widget.TextView) bindings[2], (android.view.View) bindings[4], (android.widget.TextView) bindings[1], (android.widget.TextView) bindings[3]);
        this.rankView.setTag(null);
        ((FrameLayout) bindings[0]).setTag(null);
        this.timeView.setTag(null);
        this.nameView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Read once into a local, so all three strings come from the same participant.
        nu.veldezo.event_core.data.model.Participant participant = this.participant;
        // Example: setVariable(2, p) makes the flags 0x1, and 0x1 & 0x3 is non-zero, so the texts
        // are rebuilt.
        long changed = dirtyFlags & 0x3L;
        String distance = null;
        String finishTime;
        String overlayTitle;
        if (changed != 0) {
            String fullName = null;
            String raceName;
            if (participant != null) {
                distance = participant.formatDistance(getRoot().getContext());
                fullName = participant.getFullName();
                finishTime = participant.formatFinishTime();
                Race race = participant.getRace();
                // A participant with no race, or with a race that has no name, yields an empty
                // race name rather than null.
                if (race == null || (raceName = race.getName()) == null) {
                    raceName = "";
                }
            } else {
                // With no participant, every part stays null, and the title is still formatted,
                // from null name and race values.
                finishTime = null;
                raceName = null;
            }
            // The title string resource takes the full name and the race name as its two format
            // arguments, in that order.
            overlayTitle = this.timeView.getResources().getString(R.string.dynamic_overlay_title, fullName, raceName);
        } else {
            overlayTitle = null;
            finishTime = null;
        }
        if (changed != 0) {
            // TextViewBindingAdapter.setText returns early when the new text equals the current
            // one, so repeat passes do not reset unchanged text.
            TextViewBindingAdapter.setText(this.rankView, distance);
            TextViewBindingAdapter.setText(this.timeView, overlayTitle);
            TextViewBindingAdapter.setText(this.nameView, finishTime);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (2 == variableId) {
            this.participant = (Participant) variable;
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(2);
            requestRebind();
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
