/*
 * Maps a chosen popup menu entry back to its text option, shows the option's title in the search
 * input and reports the option's key under the filter's key.
 */
package app.filter.ui;

import android.view.MenuItem;
import android.widget.PopupMenu;

import java.util.List;

import nu.veldezo.event_core.data.model.FilterOption;
import nu.veldezo.event_core.data.model.TextOption;

public final class FilterMenuItemListener implements PopupMenu.OnMenuItemClickListener {
    public final FilterOption filterOption;
    public final List<MenuItem> menuItems;
    public final List<TextOption> options;
    public final TextPickerViewHolder owner;

    @Override // android.widget.PopupMenu.OnMenuItemClickListener
    public final boolean onMenuItemClick(MenuItem menuItem) {
        // This works only because menuItems and options were filled in the same order; an item not
        // in menuItems gives index -1, which get rejects with an exception.
        TextOption option = this.options.get(this.menuItems.indexOf(menuItem));
        this.owner.getBinding().searchInput.setText(option.getTitle());
        this.owner.getOnValueChanged().invoke(this.filterOption.getKey(), option.getKey());
        // Returning true marks the click as handled.
        return true;
    }

    public FilterMenuItemListener(List<MenuItem> list, List<TextOption> list2, TextPickerViewHolder textPickerViewHolder, FilterOption filterOption) {
        this.menuItems = list;
        this.options = list2;
        this.owner = textPickerViewHolder;
        this.filterOption = filterOption;
    }
}
