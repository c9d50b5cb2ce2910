/*
 * One click listener class serves two kinds of filter row, and the constructor that was called
 * fixes which. For a select row, a click reports the option key and the screen type to the
 * holder's callback. For a text picker row, a click opens a popup menu anchored on the search
 * input with one entry per text option. The choice is then handed to FilterMenuItemListener, which
 * maps the chosen entry back to its option and reports it.
 */
package app.filter.ui;

import android.content.Context;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.PopupMenu;

import java.util.ArrayList;
import java.util.List;

import nl.meetmijntijd.greatrun.R;

import nu.veldezo.event_core.data.model.FilterOption;
import nu.veldezo.event_core.data.model.FilterScreenType;
import nu.veldezo.event_core.data.model.TextOption;

import app.extensions.ExtensionsKt;

public final class FilterClickListener implements View.OnClickListener {
    public final int kind;
    public final Object extra;
    public final FilterOption filterOption;
    /**
     * Typed as Object because it holds either holder type; the constructor that sets kind also
     * sets this field, so the casts in onClick match the branch taken.
     */
    public final Object owner;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                {
                    FilterSelectViewHolder owner = (FilterSelectViewHolder) this.owner;
                    FilterScreenType screenType = (FilterScreenType) this.extra;
                    owner.getOnOptionSelected().invoke(this.filterOption.getKey(), screenType);
                    return;
                }
            default:
                {
                    TextPickerViewHolder owner = (TextPickerViewHolder) this.owner;
                    List options = (List) this.extra;
                    FilterOption filterOption = this.filterOption;
                    Context context = owner.getBinding().getRoot().getContext();
                    // Filled in the same order as the options list, so an item's index here is its
                    // option's index there.
                    ArrayList<MenuItem> menuItems = new ArrayList<>();
                    PopupMenu popupMenu = new PopupMenu(context, owner.getBinding().searchInput);
                    for (TextOption option : (List<TextOption>) options) {
                        Menu menu = popupMenu.getMenu();
                        // Each title is styled with the regular font and the text dimension before
                        // it becomes a menu entry.
                        MenuItem item = menu.add(ExtensionsKt.styledText(context, option.getTitle(), R.font.regular, R.dimen.text));
                        menuItems.add(item);
                    }
                    popupMenu.setOnMenuItemClickListener(new FilterMenuItemListener(menuItems, options, owner, filterOption));
                    popupMenu.show();
                    return;
                }
        }
    }

    public FilterClickListener(FilterSelectViewHolder owner, FilterOption filterOption, FilterScreenType screenType) {
        this.kind = 0;
        this.owner = owner;
        this.filterOption = filterOption;
        this.extra = screenType;
    }

    public FilterClickListener(TextPickerViewHolder owner, List options, FilterOption filterOption) {
        this.kind = 1;
        this.owner = owner;
        this.extra = options;
        this.filterOption = filterOption;
    }
}
