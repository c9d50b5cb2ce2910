/*
 * Handles a selection in the country popup menu. The position of the chosen item in menuItems
 * picks the country at the same position in the holder's list, so both lists must share one order.
 * The label is written into the edit text before onCountryClick receives the country.
 */
package app.countrypicker;

import android.view.MenuItem;
import android.widget.PopupMenu;

import com.blongho.country_data.Country;

import java.util.List;

import nu.veldezo.event_core.ColorStateListsKt;

public final class CountryMenuItemClickListener implements PopupMenu.OnMenuItemClickListener {
    public final List<MenuItem> menuItems;
    public final CountryListHolder holder;

    public CountryMenuItemClickListener(List<MenuItem> list, CountryListHolder countryListHolder) {
        this.menuItems = list;
        this.holder = countryListHolder;
    }

    @Override // android.widget.PopupMenu.OnMenuItemClickListener
    public final boolean onMenuItemClick(MenuItem menuItem) {
        List<MenuItem> list = this.menuItems;
        CountryListHolder countryListHolder = this.holder;
        // indexOf returns -1 for an item that is not in the list, and get(-1) then throws.
        Country country = countryListHolder.countries.get(list.indexOf(menuItem));
        countryListHolder.binding.editText.setText(ColorStateListsKt.countryLabel(country));
        countryListHolder.onCountryClick.invoke(country);
        return true;
    }
}
