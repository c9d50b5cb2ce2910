/*
 * Reacts to LiveData changes for the shortcut list screen, with kind choosing the response. Kind 0
 * navigates up whatever value arrives. Any other kind treats the value as the new shortcut list
 * and applies it to the adapter through DiffUtil, so only changed rows are animated.
 */
package shortcut;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.DiffUtil;

import java.util.List;

import nu.veldezo.event_core.data.model.ListShortcut;
import nu.veldezo.event_core.feature.shortcut.ShortcutListFragment;

public final class ShortcutListObserver implements Observer {
	public final int kind;
	public final ShortcutListFragment fragment;

	public ShortcutListObserver(ShortcutListFragment shortcutListFragment, int kind) {
		this.kind = kind;
		this.fragment = shortcutListFragment;
	}

	@Override // androidx.lifecycle.Observer
	public final void onChanged(Object obj) {
		switch (this.kind) {
			case 0: {
				ShortcutListFragment fragment = this.fragment;
				fragment.getNavController().navigateUp();
				return;
			}
			default: {
				ShortcutListFragment fragment = this.fragment;
				List<ListShortcut> list = (List<ListShortcut>) obj;
				ShortcutListAdapter shortcutListAdapter = fragment.adapter;
				// The diff is calculated before the items are cleared, while the adapter still
				// holds the previous list. The swap then precedes dispatch, so the notified
				// positions match the new contents.
				DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(new ShortcutDiffCallback(shortcutListAdapter, list));
				shortcutListAdapter.items.clear();
				shortcutListAdapter.items.addAll(list);
				diffResult.dispatchUpdatesTo(shortcutListAdapter);
				return;
			}
		}
	}
}
