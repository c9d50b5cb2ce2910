/*
 * Binds a settings row with a title, a value, an arrow and a divider to IconTextBinding3 without
 * binding any data. The constructor maps five slots and passes all five views, root included, to
 * the superclass; a rebind only clears the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import nl.meetmijntijd.greatrun.R;

public class SettingsRowBinding extends IconTextBinding3 {

	/**
	 * Slots 1 to 4 are found by id; slot 0 is the root RelativeLayout, located by its tag.
	 */
	public static final SparseIntArray sViewsWithIds;

	static {
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.title, 1);
		sViewsWithIds.put(nl.meetmijntijd.greatrun.R.id.value, 2);
		sViewsWithIds.put(nl.meetmijntijd.greatrun.R.id.arrow, 3);
		sViewsWithIds.put(nl.meetmijntijd.greatrun.R.id.divider, 4);
	}

	public SettingsRowBinding(@Nullable final DataBindingComponent bindingComponent,
			@NonNull final View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
	}

	private SettingsRowBinding(final DataBindingComponent bindingComponent, final View root,
			final Object[] bindings) {
		// Slot 0, the root itself, is passed as rootLayout.
		super(bindingComponent, root, 0
				, (androidx.appcompat.widget.AppCompatImageView) bindings[3]
				, (android.widget.RelativeLayout) bindings[0]
				, (android.view.View) bindings[4]
				, (android.widget.TextView) bindings[1]
				, (android.widget.TextView) bindings[2]);
		// The tag is cleared on rootLayout, which is the root passed in slot 0.
		this.rootLayout.setTag(null);

		root.setTag(nl.meetmijntijd.greatrun.R.id.dataBinding, this);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			// Set right after construction, so hasPendingBindings stays true until the first
			// rebind runs.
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
		// Clearing is the whole rebind; no view is changed from data.
		synchronized (this) {
			mDirtyFlags = 0;
		}
	}
	// dirty flag
	public long mDirtyFlags = 0xffff_ffff_ffff_ffffL;
}
