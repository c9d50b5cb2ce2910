/*
 * Binds a participant card so its rankText view shows the participant's initials. setParticipant
 * stores the participant and sets dirty bit 0x1, while invalidateAll sets bit 0x2, and each
 * requests a rebind. executeBindings later takes and clears the bits under the lock and rewrites
 * the text if either bit is set. The constructor maps fifteen slots and passes fourteen views to
 * ParticipantCardBinding3.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import nl.meetmijntijd.greatrun.R;

import nu.veldezo.event_core.data.model.Participant;


import androidx.databinding.adapters.TextViewBindingAdapter;
public class ParticipantCardBinding4 extends ParticipantCardBinding3 {

	/**
	 * Slots 2 to 14 are found by id; slot 0, the root, and slot 1, rankText, are found by their
	 * tags, which the constructor clears.
	 */
	public static final SparseIntArray sViewsWithIds;

	static {
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.card, 2);
		sViewsWithIds.put(R.id.participantProgress, 3);
		sViewsWithIds.put(R.id.imageContainer, 4);
		sViewsWithIds.put(nl.meetmijntijd.greatrun.R.id.image, 5);
		sViewsWithIds.put(R.id.followButton, 6);
		sViewsWithIds.put(nl.meetmijntijd.greatrun.R.id.title, 7);
		sViewsWithIds.put(R.id.distance, 8);
		sViewsWithIds.put(R.id.distanceDescription, 9);
		sViewsWithIds.put(R.id.distanceBarrier, 10);
		sViewsWithIds.put(R.id.divider, 11);
		sViewsWithIds.put(R.id.duration, 12);
		sViewsWithIds.put(R.id.durationDescription, 13);
		sViewsWithIds.put(nl.meetmijntijd.greatrun.R.id.time, 14);
	}

	public ParticipantCardBinding4(@Nullable final DataBindingComponent bindingComponent,
			@NonNull final View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 15, null, sViewsWithIds));
	}

	private ParticipantCardBinding4(final DataBindingComponent bindingComponent, final View root,
			final Object[] bindings) {
		super(bindingComponent, root, 0
				, (androidx.cardview.widget.CardView) bindings[2]
				, (android.widget.TextView) bindings[8]
				, (androidx.constraintlayout.widget.Barrier) bindings[10]
				, (android.widget.TextView) bindings[9]
				, (android.view.View) bindings[11]
				, (android.widget.TextView) bindings[12]
				, (android.widget.TextView) bindings[13]
				, (nu.veldezo.event_core.components.EventProfileStateButton) bindings[6]
				, (android.widget.ImageView) bindings[5]
				, (androidx.cardview.widget.CardView) bindings[4]
				, (android.widget.TextView) bindings[1]
				, (com.github.lzyzsd.circleprogress.DonutProgress) bindings[3]
				, (android.widget.TextView) bindings[14]
				, (android.widget.TextView) bindings[7]);
		this.rankText.setTag(null);
		((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);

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
	public boolean setVariable(final int variableId, @Nullable final Object variable) {
		boolean variableSet = true;
		// Only variable id 2 is accepted; it is routed through setParticipant so the dirty bit and
		// the notification are applied. Other ids return false.
		if (2 == variableId) {
			setParticipant((Participant) variable);
		} else {
			variableSet = false;
		}
		return variableSet;
	}

	@Override
	public void setParticipant(@Nullable final Participant Participant) {
		this.mParticipant = Participant;
		synchronized (this) {
			mDirtyFlags |= 0x1L;
		}
		// Notifies listeners of property id 2, the same id setVariable accepts.
		notifyPropertyChanged(2);
		super.requestRebind();
	}

	@Override
	protected boolean onFieldChange(final int localFieldId, final Object object, final int
			fieldId) {
		return false;
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags = 0;
		synchronized (this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		final Participant participant = this.mParticipant;
		// Mask 0x3 covers both bits. Example: right after construction the flags are 0x2 and no
		// participant is set, so the text becomes null; after setParticipant the flags include 0x1
		// and the text becomes that participant's getInitials().
		final java.lang.String stringValue = ((dirtyFlags & 0x3L) == 0) ? null
				: participant != null ? participant.getInitials() : null;

		// With neither bit set the text is left untouched rather than cleared.
		if ((dirtyFlags & 0x3L) != 0) {
			TextViewBindingAdapter.setText(this.rankText, stringValue);
		}
	}
	// dirty flag
	public long mDirtyFlags = 0xffff_ffff_ffff_ffffL;
}
