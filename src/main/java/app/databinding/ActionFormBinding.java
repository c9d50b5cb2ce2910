/*
 * Abstract data-binding base that holds an action button and an input field for one layout,
 * passing the binding component, root and local field count straight to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import nu.veldezo.event_core.components.EventActionButton;
import nu.veldezo.event_core.components.EventInput;

import app.settings.editprofile.SettingsEditProfileViewModel;

public abstract class ActionFormBinding extends ViewDataBinding {

	@NonNull
	public final EventActionButton actionButton;

	@NonNull
	public final EventInput input;

	/**
	 * Public and mutable; the constructor leaves it null until a caller assigns it.
	 */
	public SettingsEditProfileViewModel viewModel;

	public ActionFormBinding(final Object _bindingComponent, final View _root, final int _localFieldCount,
			final EventActionButton actionButton, final EventInput input) {
		super(_bindingComponent, _root, _localFieldCount);
		this.actionButton = actionButton;
		this.input = input;
	}

}
