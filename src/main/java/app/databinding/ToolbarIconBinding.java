package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

/**
 * Holder for one toolbar icon.
 */
public abstract class ToolbarIconBinding extends ViewDataBinding {

	/**
	 * Fixed at 0 in the static block and not used in the code here.
	 */
	public static final int defaultIndex;

	@NonNull
	public final AppCompatImageView iconView;

	static {
		defaultIndex = 0;
	}

	public ToolbarIconBinding(final Object _bindingComponent, final View _root,
			final int _localFieldCount, final AppCompatImageView iconView) {
		super(_bindingComponent, _root, _localFieldCount);
		// The icon comes from the subclass's view lookup.
		this.iconView = iconView;
	}

}
