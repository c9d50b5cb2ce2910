/*
 * Concrete binding for the participant item, driven by two dirty bits in executeBindings.
 * setParticipant raises bit 1, which rewrites the initials and full-name texts. invalidateAll
 * raises bit 2, which refreshes those texts and also re-reads the current event's primary colour
 * from EventColors to tint the root frame. The constructor maps twelve slots, clears the layout
 * tags and registers itself before calling invalidateAll, so the first pass sets both colour and
 * texts.
 */
package app.databinding;

import android.app.Application;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.github.lzyzsd.circleprogress.DonutProgress;

import kotlin.jvm.internal.Intrinsics;

import nl.meetmijntijd.greatrun.R;

import nu.veldezo.event_core.components.EventProfileStateButton;
import nu.veldezo.event_core.components.SportChip;
import nu.veldezo.event_core.data.model.Event;
import nu.veldezo.event_core.data.model.Participant;

import androidx.core.content.ContextCompat;

import app.theme.EventColors;


import androidx.databinding.adapters.TextViewBindingAdapter;
public class ParticipantBindingImpl
extends ParticipantBinding5 {
    /**
     * Ids registered for slots 4 to 11; slots 0 to 3 are the outer frame, root frame and the two
     * texts, the views whose tags the constructor clears.
     */
    public static final SparseIntArray viewsWithIds = new SparseIntArray();
    /**
     * All bits set before construction finishes; invalidateAll then leaves only bit 2.
     */
    public long mDirtyFlags = -1L;

    static {
        viewsWithIds.put(R.id.foreground, 4);
        viewsWithIds.put(R.id.progress, 5);
        viewsWithIds.put(R.id.imageContainer, 6);
        viewsWithIds.put(nl.meetmijntijd.greatrun.R.id.image, 7);
        viewsWithIds.put(R.id.followButton, 8);
        viewsWithIds.put(R.id.eventName, 9);
        viewsWithIds.put(R.id.sport, 10);
        viewsWithIds.put(R.id.divider, 11);
    }

    public ParticipantBindingImpl(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 12, null, viewsWithIds));
    }

    // Takes the views found by mapBindings, indexed as registered in viewsWithIds
    private ParticipantBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // rootLayout is slot 1, not slot 0: slot 0 is the outer FrameLayout passed as view, and
        // slot 1 is the frame whose background gets tinted.
        super(bindingComponent, view, 0, (FrameLayout) bindings[1], (View) bindings[11], (TextView) bindings[9], (EventProfileStateButton) bindings[8], (ConstraintLayout) bindings[4], (ImageView) bindings[7], (CardView) bindings[6], (TextView) bindings[2], (TextView) bindings[3], (DonutProgress) bindings[5], (SportChip) bindings[10]);
        this.rootLayout.setTag(null);
        this.primaryTextView.setTag(null);
        ((FrameLayout) bindings[0]).setTag(null);
        this.secondaryTextView.setTag(null);
        view.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Snapshot and reset under the lock, so a setParticipant arriving during the view
            // updates sets a fresh bit that the next rebind handles instead of losing it.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        int color = 0;
        Participant participant = this.mParticipant;
        // bit 2: theme color, bit 1: participant
        long themeDirty = 2L & dirtyFlags;
        String initials = null;
        // The colour is recomputed only when bit 2 is set, which only invalidateAll does;
        // setParticipant alone leaves the tint as it was.
        if (themeDirty != 0L) {
            Event event = EventColors.INSTANCE.getCurrentEvent();
            String colorPrimary;
            Integer parsedColor;
            // Uses the current event's colorPrimary string only when both the event and the string
            // are present; Color.parseColor throws IllegalArgumentException for a string it cannot
            // parse, while "#FF0000" gives opaque red.
            if (event != null && (colorPrimary = event.getColorPrimary()) != null) {
                parsedColor = Color.parseColor(colorPrimary);
            } else {
                parsedColor = null;
            }
            // Without an event colour, falls back to the app's colorPrimary resource, which needs
            // EventColors.context.
            if (parsedColor == null) {
                Application application = EventColors.context;
                if (application == null) {
                    // If EventColors.context was never set, this throws
                    // UninitializedPropertyAccessException naming context.
                    Intrinsics.throwUninitializedPropertyAccessException("context");
                    throw null;
                }
                color = ContextCompat.getColor(application, R.color.colorPrimary);
            } else {
                color = parsedColor;
            }
        }
        // Mask 3 makes either bit refresh the texts: setParticipant gives flags 1, so 1 & 3 = 1
        // while 1 & 2 = 0 (texts only); invalidateAll gives flags 2 (texts and tint).
        long participantDirty = dirtyFlags & 3L;
        String fullName;
        // A null participant leaves both strings null, so the texts are cleared rather than kept.
        if (participantDirty != 0L && participant != null) {
            initials = participant.getInitials();
            fullName = participant.getFullName();
        } else {
            fullName = null;
        }
        // setBackgroundTintList exists only from API 21, so older devices keep the untinted
        // background.
        if (themeDirty != 0L && getBuildSdkInt() >= 21) {
            this.rootLayout.setBackgroundTintList(ColorStateList.valueOf(color));
        }
        // TextViewBindingAdapter.setText skips the write when the text is unchanged.
        if (participantDirty != 0L) {
            TextViewBindingAdapter.setText(this.primaryTextView, initials);
            TextViewBindingAdapter.setText(this.secondaryTextView, fullName);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            boolean pending = this.mDirtyFlags != 0L;
            return pending;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets only bit 2, yet because the texts are tested against mask 3 this still
            // refreshes everything.
            this.mDirtyFlags = 2L;
        }
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean handled = true;
        // Id 2 is the participant variable; any other id is reported as unhandled, and a
        // non-Participant value throws ClassCastException.
        if (2 == variableId) {
            this.setParticipant((Participant) variable);
        } else {
            handled = false;
        }
        return handled;
    }

    @Override
    public void setParticipant(Participant participant) {
        this.mParticipant = participant;
        synchronized (this) {
            // OR keeps a pending bit 2 from an earlier invalidateAll, so both updates run in the
            // same rebind.
            this.mDirtyFlags |= 1L;
        }
        // Tells registered property listeners that id 2 changed, the same id setVariable accepts.
        this.notifyPropertyChanged(2);
        this.requestRebind();
    }
}
