/*
 * With action 0, builds and shows a popup menu of the holder's countries anchored to its edit
 * text. With any other action, clears the selection by passing null to onCountryClick. Menu items
 * are collected in the same order as the countries, which lets CountryMenuItemClickListener map a
 * clicked item back to its country by index.
 */
package app.countrypicker;

import android.content.Context;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.PopupMenu;

import app.extensions.ExtensionsKt;

import com.blongho.country_data.Country;

import java.util.ArrayList;

import nl.meetmijntijd.greatrun.R;

import nu.veldezo.event_core.ColorStateListsKt;

public final class CountryPickerClickListener implements View.OnClickListener {
    public final int action;
    public final CountryListHolder owner;

    public CountryPickerClickListener(CountryListHolder countryListHolder, int action) {
        this.action = action;
        this.owner = countryListHolder;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                CountryListHolder countryListHolder = this.owner;
                Context context = countryListHolder.binding.rootLayout.getContext();
                ArrayList arrayList = new ArrayList();
                PopupMenu popupMenu = new PopupMenu(context, countryListHolder.binding.editText);
                // Each country adds exactly one item in list order, so item i corresponds to
                // countries.get(i).
                for (Country country : countryListHolder.countries) {
                    Menu menu = popupMenu.getMenu();
                    MenuItem add = menu.add(ExtensionsKt.styledText(context, ColorStateListsKt.countryLabel(country),
                            R.font.regular, R.dimen.text));
                    arrayList.add(add);
                }
                // The click listener gets the same list of items that were just added, which keeps
                // the index mapping valid.
                popupMenu.setOnMenuItemClickListener(new CountryMenuItemClickListener(arrayList, countryListHolder));
                popupMenu.show();
                return;
            default:
                CountryListHolder countryListHolder2 = this.owner;
                // Null signals that no country is chosen, and the edit text is left unchanged.
                countryListHolder2.onCountryClick.invoke(null);
                return;
        }
    }
}
