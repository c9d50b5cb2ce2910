/*
 * Abstract data-binding base holding one image view, with a static inflate that builds a binding
 * from the event_alert_dialog_icon layout.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
public abstract class ToolbarIconBinding extends ViewDataBinding {

	/**
	 * A constant 0, assigned in the static block.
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
		this.iconView = iconView;
	}

    public static ToolbarIconBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component; attachToRoot decides whether the inflated view is
        // added to root, as with LayoutInflater.
        return ViewDataBinding.inflateInternal(inflater, nl.meetmijntijd.greatrun.R.layout.event_alert_dialog_icon, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }
}
