/*
 * Binds a row that holds a name text between spacers to SpacedTextBinding without binding any
 * data. The constructor maps five slots and passes the text and three spaces to the superclass.
 * invalidateAll requests a rebind whose executeBindings only clears the dirty flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import nl.meetmijntijd.greatrun.R;

import nu.veldezo.event_core.data.model.Participant;

public class ParticipantRowBinding2 extends SpacedTextBinding {

	/**
	 * Slots 1 to 4 are found by id; slot 0, the root LinearLayout, is found by its tag, which the
	 * constructor clears.
	 */
	public static final SparseIntArray sViewsWithIds;

	static {
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.spaceFirst, 1);
		sViewsWithIds.put(R.id.name, 2);
		sViewsWithIds.put(R.id.spaceEnd, 3);
		sViewsWithIds.put(R.id.spaceLast, 4);
	}

	public ParticipantRowBinding2(@Nullable final DataBindingComponent bindingComponent,
			@NonNull final View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
	}

	private ParticipantRowBinding2(final DataBindingComponent bindingComponent, final View root,
			final Object[] bindings) {
		// The superclass order is name, spaceEnd, spaceFirst, spaceLast, so the slots go 2, 3, 1,
		// 4.
		super(bindingComponent, root, 0
				, (android.widget.TextView) bindings[2]
				, (android.widget.Space) bindings[3]
				, (android.widget.Space) bindings[1]
				, (android.widget.Space) bindings[4]);
		((android.widget.LinearLayout) bindings[0]).setTag(null);

		root.setTag(R.id.dataBinding, this);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			// Bit 0x2 is set here; setVariable never sets bit 0x1, and executeBindings discards
			// whichever bits are set.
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
		if (2 == variableId) {
			// the participant is accepted but not bound by this layout
			final Participant participant = (Participant) variable;
		} else {
			variableSet = false;
		}
		return variableSet;
	}

	@Override
	protected boolean onFieldChange(final int localFieldId, final Object object, final int
			fieldId) {
		return false;
	}

	@Override
	protected void executeBindings() {
		synchronized (this) {
			mDirtyFlags = 0;
		}
	}
	// dirty flag
	public long mDirtyFlags = 0xffff_ffff_ffff_ffffL;
}
