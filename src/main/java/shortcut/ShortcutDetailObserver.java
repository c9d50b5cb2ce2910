/*
 * Handles LiveData changes for the shortcut detail bottom sheet, and the kind passed at
 * construction selects one of three actions. Kind 0 binds an emitted Shortcut.Custom into the
 * sheet's views and swaps the progress indicator for the content. Kind 1 ignores its argument and
 * opens the button URL of the custom shortcut currently held by the view model. Any other kind
 * shares a profile deep link built from the fragment's navigation id.
 */
package shortcut;

import android.text.method.LinkMovementMethod;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.Observer;

import app.databinding.ButtonProgressBinding;
import app.map.ShareHelper;
import app.race.ProfileShareRoute;
import androidx.core.text.HtmlCompat;
import app.util.FragmentUtils;

import nu.veldezo.event_core.data.model.Shortcut;
import nu.veldezo.event_core.feature.shortcut.ShortcutDetailBottomSheetFragment;

public final class ShortcutDetailObserver implements Observer {
	public final int kind;
	public final ShortcutDetailBottomSheetFragment fragment;

	public ShortcutDetailObserver(ShortcutDetailBottomSheetFragment shortcutDetailBottomSheetFragment, int kind) {
		this.kind = kind;
		this.fragment = shortcutDetailBottomSheetFragment;
	}

	@Override // androidx.lifecycle.Observer
	public final void onChanged(Object obj) {
		boolean hasButton = false;
		switch (this.kind) {
			case 0: {
				ShortcutDetailBottomSheetFragment fragment = this.fragment;
				Shortcut.Custom it = (Shortcut.Custom) obj;
				ViewDataBinding subtitleBinding = fragment.getBinding();
				((ButtonProgressBinding) subtitleBinding).subtitle.setText(it.getName());
				String str = it.getDescription();
				// A null description leaves the title text as it was. Otherwise the HTML is
				// rendered into styled text.
				if (str != null) {
					ViewDataBinding titleBinding = fragment.getBinding();
					((ButtonProgressBinding) titleBinding).title.setText(HtmlCompat.fromHtml(str, 0));
				}
				ViewDataBinding linkBinding = fragment.getBinding();
				((ButtonProgressBinding) linkBinding).title.setMovementMethod(LinkMovementMethod.getInstance());
				ViewDataBinding buttonBinding = fragment.getBinding();
				View view = ((ButtonProgressBinding) buttonBinding).button;
				if (it.getBtnText() != null && it.getBtnUrl() != null) {
					hasButton = true;
				}
				// The button is VISIBLE (0) only when both its text and its URL are non-null.
				// Otherwise it is GONE (8).
				view.setVisibility(hasButton ^ true ? 8 : 0);
				ViewDataBinding buttonTextBinding = fragment.getBinding();
				((ButtonProgressBinding) buttonTextBinding).button.setText(it.getBtnText());
				ViewDataBinding loaderBinding = fragment.getBinding();
				View loaderView = ((ButtonProgressBinding) loaderBinding).progress;
				// Loading finishes once data arrives: the progress view is hidden and the content
				// is shown.
				loaderView.setVisibility(8);
				ViewDataBinding contentBinding = fragment.getBinding();
				View contentView = ((ButtonProgressBinding) contentBinding).content;
				contentView.setVisibility(0);
				return;
			}
			case 1: {
				ShortcutDetailBottomSheetFragment fragment = this.fragment;
				Shortcut.Custom custom = ((DetailViewModel) fragment.getViewModel()).getCustomShortcut().getValue();
				// If the view model holds no shortcut yet, openUrl receives null.
				FragmentUtils.openUrl(fragment, custom == null ? null : custom.getBtnUrl());
				return;
			}
			default: {
				ShortcutDetailBottomSheetFragment fragment = this.fragment;
				ProfileShareRoute.Link link = new ProfileShareRoute.Link(fragment.getNavArgs().getId());
				ShareHelper.shareDeepLink(fragment.requireActivity(), link);
				return;
			}
		}
	}
}
