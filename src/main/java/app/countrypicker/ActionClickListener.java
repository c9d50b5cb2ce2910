/*
 * Serves as a single click listener for several screens. Each constructor fixes an action code and
 * stores a target and an argument, and onClick switches on that code to cast both back and run the
 * matching step. Codes 0 and 2 toggle a collapsible filter section and forward its key. Codes 1,
 * 3, 6 and 7 hand the argument, or one of its fields, to a callback on the target. Code 4 logs an
 * analytics event and opens a link, and code 5 navigates to tracking. The casts only succeed
 * because each constructor pairs its own target and argument types with its code.
 */
package app.countrypicker;

import android.view.View;
import android.widget.ImageView;
import android.widget.PopupMenu;

import androidx.navigation.NavController;

import app.analytics.AnalyticsEvent;

import app.eventfilter.EventFilterItem;
import app.event.holders.CountryViewHolder;
import app.explore.ExploreViewModel;
import app.filter.ui.TextFilterViewHolder;
import app.filter.ui.TextPickerViewHolder;
import app.navigation.actions.ActionGlobalTracking;
import app.util.FragmentUtils;

import com.google.android.material.datepicker.MaterialDatePicker;

import nl.meetmijntijd.greatrun.R;

import nu.veldezo.event_core.ColorStateListsKt;
import nu.veldezo.event_core.data.model.CountryCount;
import nu.veldezo.event_core.data.model.FilterOption;
import nu.veldezo.event_core.data.model.Participant;
import nu.veldezo.event_core.data.model.Profile;
import nu.veldezo.event_core.data.model.SocialLink;
import nu.veldezo.event_core.feature.explore.ExploreFragment;
import nu.veldezo.sportid.register.RegisterActivity;

import profile.EventProfileFragment;

public final class ActionClickListener implements View.OnClickListener {
    /**
     * Chooses the branch in onClick and is fixed by whichever constructor built the listener.
     */
    public final int action;
    /**
     * Its concrete type depends on action, for example a MaterialDatePicker for 1 or a Profile for
     * 5.
     */
    public final Object argument;
    public final Object target;

    public ActionClickListener(DateRangeHolder dateRangeHolder, MaterialDatePicker datePicker) {
        this.action = 1;
        this.target = dateRangeHolder;
        this.argument = datePicker;
    }

    public ActionClickListener(DateRangeHolder dateRangeHolder, EventFilterItem eventFilterItem) {
        this.action = 0;
        this.target = dateRangeHolder;
        this.argument = eventFilterItem;
    }

    public ActionClickListener(ExploreFragment exploreFragment, SocialLink socialLink) {
        this.action = 4;
        this.target = exploreFragment;
        this.argument = socialLink;
    }

    /**
     * Code 8 is the only value that reaches the default branch in onClick.
     */
    public ActionClickListener(RegisterActivity registerActivity, PopupMenu popupMenu) {
        this.action = 8;
        this.target = registerActivity;
        this.argument = popupMenu;
    }

    public ActionClickListener(CountryViewHolder countryViewHolder, CountryCount countryCount) {
        this.action = 3;
        this.target = countryViewHolder;
        this.argument = countryCount;
    }

    public ActionClickListener(SportFilterHolder sportFilterHolder, EventFilterItem eventFilterItem) {
        this.action = 2;
        this.target = sportFilterHolder;
        this.argument = eventFilterItem;
    }

    public ActionClickListener(EventProfileFragment eventProfileFragment, Profile profile) {
        this.action = 5;
        this.target = eventProfileFragment;
        this.argument = profile;
    }

    public ActionClickListener(TextFilterViewHolder textFilterViewHolder, FilterOption filterOption) {
        this.action = 6;
        this.target = textFilterViewHolder;
        this.argument = filterOption;
    }

    public ActionClickListener(TextPickerViewHolder textPickerViewHolder, FilterOption filterOption) {
        this.action = 7;
        this.target = textPickerViewHolder;
        this.argument = filterOption;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int action = this.action;
        // Stays as the minus icon unless the toggled section ends up hidden.
        int iconRes = R.drawable.ic_minus_small;
        // 8 is View.GONE; only case 2 reads this, and it switches to 0 (View.VISIBLE) when the
        // section is to be shown.
        int visibility = 8;
        // Starts true and turns false when the section is currently visible, so each click flips
        // the visibility.
        boolean show = true;
        switch (action) {
            case 0:
                DateRangeHolder dateRangeHolder = (DateRangeHolder) this.target;
                EventFilterItem eventFilterItem = (EventFilterItem) this.argument;
                // toggle the section and show the matching plus/minus icon
                View view2 = dateRangeHolder.binding.dateContent;
                View view3 = dateRangeHolder.binding.dateContent;
                if (view3.getVisibility() == 0) {
                    show = false;
                }
                view2.setVisibility(show ? 0 : 8);
                ImageView imageView = dateRangeHolder.binding.dateIcon;
                View view4 = dateRangeHolder.binding.dateContent;
                // The icon is chosen from the state after the toggle: a visible section shows
                // minus and a hidden one shows plus.
                if (view4.getVisibility() != 0) {
                    iconRes = R.drawable.ic_plus_small;
                }
                imageView.setImageResource(iconRes);
                // The filter key is forwarded only after the view and icon have been updated.
                dateRangeHolder.onEventFilterSelected.K(eventFilterItem.key);
                return;
            case 1:
                DateRangeHolder dateRangeHolder2 = (DateRangeHolder) this.target;
                MaterialDatePicker datePicker = (MaterialDatePicker) this.argument;
                // The picker itself is passed to the holder's callback, which decides what to do
                // with it.
                dateRangeHolder2.onDateSelected.K(datePicker);
                return;
            case 2:
                SportFilterHolder sportFilterHolder = (SportFilterHolder) this.target;
                EventFilterItem eventFilterItem2 = (EventFilterItem) this.argument;
                View view5 = sportFilterHolder.binding.sportRecycler;
                View view6 = sportFilterHolder.binding.sportRecycler;
                if (view6.getVisibility() == 0) {
                    show = false;
                }
                if (show) {
                    visibility = 0;
                }
                view5.setVisibility(visibility);
                ImageView imageView2 = sportFilterHolder.binding.plusMinusIcon;
                View view7 = sportFilterHolder.binding.sportRecycler;
                // The same after-toggle check as in case 0 picks the plus or minus icon for the
                // sport list.
                if (view7.getVisibility() != 0) {
                    iconRes = R.drawable.ic_plus_small;
                }
                imageView2.setImageResource(iconRes);
                sportFilterHolder.onEventFilterSelected.K(eventFilterItem2.key);
                return;
            case 3:
                CountryViewHolder countryViewHolder = (CountryViewHolder) this.target;
                CountryCount countryCount = (CountryCount) this.argument;
                // Only the country field of the count is passed on, not the count itself.
                countryViewHolder.onCountryClicked.K(countryCount.country);
                return;
            case 4:
                ExploreFragment exploreFragment = (ExploreFragment) this.target;
                SocialLink socialLink = (SocialLink) this.argument;
                ExploreViewModel exploreViewModel = (ExploreViewModel) exploreFragment.getViewModel();
                String str = socialLink.name;
                // The social link's name travels with the event, and the event is tracked before
                // the link's URL is opened.
                exploreViewModel.analytics.tracker.track(new AnalyticsEvent("explore_click_social",
                        new AnalyticsEvent.Social(str)));
                FragmentUtils.openUrl(exploreFragment, socialLink.url);
                return;
            case 5:
                EventProfileFragment eventProfileFragment = (EventProfileFragment) this.target;
                Profile profile = (Profile) this.argument;
                Participant participant = profile.participant;
                NavController navController = eventProfileFragment.getNavController();
                long participantId = participant.participantId;
                long raceId = participant.raceId;
                // The tracking destination gets both ids from the profile's participant, so
                // profile.participant must be set.
                ColorStateListsKt.navigate(navController, new ActionGlobalTracking(participantId, raceId));
                return;
            case 6:
                TextFilterViewHolder textFilterViewHolder = (TextFilterViewHolder) this.target;
                FilterOption filterOption = (FilterOption) this.argument;
                // Only the option key is passed, with null as the second argument; case 7 does the
                // same for the picker holder.
                textFilterViewHolder.onValueChanged.l(filterOption.key, null);
                return;
            case 7:
                TextPickerViewHolder textPickerViewHolder = (TextPickerViewHolder) this.target;
                FilterOption filterOption2 = (FilterOption) this.argument;
                textPickerViewHolder.onValueChanged.l(filterOption2.key, null);
                return;
            default:
                RegisterActivity registerActivity = (RegisterActivity) this.target;
                PopupMenu popupMenu = (PopupMenu) this.argument;
                // Any action outside 0 to 7 lands here, and only the RegisterActivity constructor
                // sets such a value (8). The keyboard is hidden from the clicked view before the
                // menu appears.
                registerActivity.hideKeyboard(view);
                popupMenu.show();
                return;
        }
    }
}
