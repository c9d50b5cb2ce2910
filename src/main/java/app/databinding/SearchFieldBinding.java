/*
 * Binds a titled text field with info, icon and clear images to EmailInputBinding without binding
 * any data. The constructor maps seven slots and passes six views to the superclass; a rebind only
 * clears the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import nl.meetmijntijd.greatrun.R;

public class SearchFieldBinding extends EmailInputBinding {

	/**
	 * Slots 1 to 6 are found by id; slot 0, the root LinearLayout, is found by its tag, which the
	 * constructor clears.
	 */
	public static final SparseIntArray sViewsWithIds;

	static {
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.titleContainer, 1);
		sViewsWithIds.put(R.id.titleTextView, 2);
		sViewsWithIds.put(R.id.info_button, 3);
		sViewsWithIds.put(R.id.editText, 4);
		sViewsWithIds.put(R.id.iconImageView, 5);
		sViewsWithIds.put(R.id.clear_icon_image_view, 6);
	}

	public SearchFieldBinding(@Nullable final DataBindingComponent bindingComponent,
			@NonNull final View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
	}

	private SearchFieldBinding(final DataBindingComponent bindingComponent, final View root,
			final Object[] bindings) {
		// Superclass order: clear icon (slot 6), edit text (4), icon (5), info button (3), title
		// container (1), title text (2).
		super(bindingComponent, root, 0
				, (android.widget.ImageView) bindings[6]
				, (android.widget.EditText) bindings[4]
				, (android.widget.ImageView) bindings[5]
				, (android.widget.ImageView) bindings[3]
				, (android.widget.LinearLayout) bindings[1]
				, (android.widget.TextView) bindings[2]);
		((android.widget.LinearLayout) bindings[0]).setTag(null);

		root.setTag(R.id.dataBinding, this);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			// Bit 0x1 alone makes hasPendingBindings true until the next executeBindings.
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
		synchronized (this) {
			mDirtyFlags = 0;
		}
	}
	// dirty flag
	public long mDirtyFlags = 0xffff_ffff_ffff_ffffL;
}
