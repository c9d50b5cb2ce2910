/*
 * Binds a participant card layout to ParticipantRowBinding without binding any data. The
 * constructor maps thirteen view slots and passes twelve of them to the superclass. invalidateAll
 * marks the binding dirty, and executeBindings only clears that flag, so no view is ever updated
 * from a variable.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import nl.meetmijntijd.greatrun.R;

public class EventCardBinding4 extends ParticipantRowBinding {

	/**
	 * Slots 1 to 12 are found by id; slot 0, the root FrameLayout, is found by its tag, which the
	 * constructor clears.
	 */
	public static final SparseIntArray sViewsWithIds;

	static {
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.card, 1);
		sViewsWithIds.put(R.id.participantProgress, 2);
		sViewsWithIds.put(R.id.imageContainer, 3);
		sViewsWithIds.put(nl.meetmijntijd.greatrun.R.id.image, 4);
		sViewsWithIds.put(R.id.initials, 5);
		sViewsWithIds.put(R.id.followButton, 6);
		sViewsWithIds.put(R.id.name, 7);
		sViewsWithIds.put(R.id.status, 8);
		sViewsWithIds.put(nl.meetmijntijd.greatrun.R.id.time, 9);
		sViewsWithIds.put(R.id.divider, 10);
		sViewsWithIds.put(R.id.number, 11);
		sViewsWithIds.put(R.id.estimated_finish, 12);
	}

	public EventCardBinding4(@Nullable final DataBindingComponent bindingComponent,
			@NonNull final View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 13, null, sViewsWithIds));
	}

	private EventCardBinding4(final DataBindingComponent bindingComponent, final View root,
			final Object[] bindings) {
		// The superclass receives the views in its own parameter order, not slot order: slot 10
		// (divider) comes second and slot 12 (estimated_finish) third.
		super(bindingComponent, root, 0
				, (androidx.cardview.widget.CardView) bindings[1]
				, (android.view.View) bindings[10]
				, (android.widget.TextView) bindings[12]
				, (nu.veldezo.event_core.components.EventProfileStateButton) bindings[6]
				, (android.widget.ImageView) bindings[4]
				, (androidx.cardview.widget.CardView) bindings[3]
				, (android.widget.TextView) bindings[5]
				, (android.widget.TextView) bindings[7]
				, (android.widget.TextView) bindings[11]
				, (com.github.lzyzsd.circleprogress.DonutProgress) bindings[2]
				, (android.widget.TextView) bindings[8]
				, (android.widget.TextView) bindings[9]);
		((android.widget.FrameLayout) bindings[0]).setTag(null);

		root.setTag(R.id.dataBinding, this);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			// Bit 0x1 marks a full rebind and is the only bit this class uses.
			mDirtyFlags = 0x1L;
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
	public boolean setVariable(final int i, @Nullable final Object data) {
		return true;
	}

	@Override
	protected boolean onFieldChange(final int localFieldId, final Object object, final int
			fieldId) {
		return false;
	}

	@Override
	protected void executeBindings() {
		// Clearing the flags is all a rebind does here; hasPendingBindings turns false afterwards.
		synchronized (this) {
			mDirtyFlags = 0;
		}
	}
	// dirty flag
	public long mDirtyFlags = 0xffff_ffff_ffff_ffffL;
}
