/*
 * Handles a pick in the country popup menu by storing the chosen Locale in the register screen's
 * view model.
 */
package app.register;

import android.view.MenuItem;
import android.widget.PopupMenu;

import kotlin.jvm.internal.Intrinsics;

import auth.FormViewModel;

import java.util.Locale;
import java.util.Objects;

import nu.veldezo.sportid.register.RegisterActivity;

public final class RegisterCountryMenuListener implements PopupMenu.OnMenuItemClickListener {
    public final RegisterActivity activity;

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        RegisterActivity registerActivity = activity;
        Intrinsics.checkNotNullParameter(registerActivity, "this$0");
        FormViewModel viewModel = registerActivity.getViewModel();
        // The menu item id is the key passed to getCountries().get, so menu ids must be built to
        // match that collection.
        Locale locale = registerActivity.getCountries().get(menuItem.getItemId());
        Objects.requireNonNull(viewModel);
        Intrinsics.checkNotNullParameter(locale, "country");
        // Setting the value notifies whatever observes the selected locale.
        viewModel.getSelectedLocale().setValue(locale);
        // Returning true reports the click as handled.
        return true;
    }

    public RegisterCountryMenuListener(RegisterActivity activity) {
        this.activity = activity;
    }
}
