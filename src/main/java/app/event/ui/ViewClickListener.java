/*
 * One OnClickListener class serves seventeen click targets. Each constructor pairs one target
 * class with a type code from 0 to 16, and onClick switches on that code and casts the stored
 * target back to the matching class. Most cases only invoke the target's onClick callback, finish
 * an activity or dismiss a snackbar. The others navigate, fill popup menus of countries or
 * genders, or open date pickers. The rankings case either scrolls to the profile's participant or
 * launches a job to link the profile. type and target are set together and never change
 * afterwards, which keeps each cast consistent.
 */
package app.event.ui;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Context;
import android.os.Build;
import android.view.ContextThemeWrapper;
import android.view.Menu;
import android.view.View;
import android.widget.DatePicker;

import androidx.appcompat.widget.PopupMenu;
import androidx.navigation.NavController;

import app.analytics.AnalyticsEvent;
import auth.FormViewModel;
import auth.InputValidators;
import ui.binding.BaseFragment;
import kotlin.jvm.internal.Intrinsics;
import app.countrypicker.DateRangeHolder;
import eventapp.ProfileAction;
import functions.Action;
import handlers.MenuItemClickHandler;
import app.event.holders.CountryViewHolder;
import app.listitems.ClickableViewHolder;
import app.listitems.ClickableViewHolder2;
import app.listitems.ProgressItemViewHolder;
import app.participants.EmptyRankingsViewHolder;
import profile.GlobalProfileFragment;
import ranking.LinkProfileJob;
import ranking.RankingViewModel;
import registration.DatePickerCancelAction;
import strings.StringUtils;
import textstyle.TextStyling;
import app.viewholder.NotificationsEmptyViewHolder;
import app.ui.listeners.DatePickerHelper;
import app.ui.listeners.DialogCancelListener;
import app.ui.listeners.ErrorSnackbar;

import j$.time.LocalDate;

import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import nl.meetmijntijd.greatrun.R;

import nu.veldezo.event_core.ColorStateListsKt;
import nu.veldezo.event_core.data.model.Participant;
import nu.veldezo.event_core.feature.event_detail.EventDetailBottomSheetFragment;
import nu.veldezo.event_core.feature.ranking.RankingListFragment;
import nu.veldezo.event_core.feature.settings.editprofile.country.SettingsEditProfileCountryFragment;
import nu.veldezo.event_core.feature.settings.editprofile.dateofbirth.SettingsEditProfileDateOfBirthFragment;
import nu.veldezo.event_core.feature.settings.editprofile.gender.SettingsEditProfileGenderFragment;
import nu.veldezo.event_core.widget.ParticipantWidgetActivity;
import nu.veldezo.shared.components.VeldezoInput;
import nu.veldezo.shared.data.model.Gender;
import nu.veldezo.sportid.register.RegisterActivity;
import androidx.lifecycle.ViewModelKt;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * Shared click listener; the type picks which target handles the click.
 */
public final class ViewClickListener implements View.OnClickListener {
   /**
    * Selects the switch case in onClick. Its value must match the class of target, because each
    * case casts target without checking.
    */
   public final int type;
   /**
    * Stored as Object so that one field can serve every constructor; type says which class it
    * really is.
    */
   public final Object target;

   /**
    * Each constructor pairs one class with one code. A new target needs a new constructor, an
    * unused code and a matching case. Otherwise the default case casts the target to
    * RegisterActivity.
    */
   public ViewClickListener(EventDetailBottomSheetFragment target) {
      this.type = 0;
      this.target = target;
   }

   public ViewClickListener(DateRangeHolder target) {
      this.type = 1;
      this.target = target;
   }

   public ViewClickListener(CountryViewHolder target) {
      this.type = 2;
      this.target = target;
   }

   public ViewClickListener(NotificationsEmptyViewHolder target) {
      this.type = 3;
      this.target = target;
   }

   public ViewClickListener(GlobalProfileFragment target) {
      this.type = 4;
      this.target = target;
   }

   public ViewClickListener(RankingListFragment target) {
      this.type = 5;
      this.target = target;
   }

   public ViewClickListener(EmptyRankingsViewHolder target) {
      this.type = 6;
      this.target = target;
   }

   public ViewClickListener(SettingsEditProfileCountryFragment target) {
      this.type = 7;
      this.target = target;
   }

   public ViewClickListener(SettingsEditProfileDateOfBirthFragment target) {
      this.type = 8;
      this.target = target;
   }

   public ViewClickListener(SettingsEditProfileGenderFragment target) {
      this.type = 9;
      this.target = target;
   }

   public ViewClickListener(ClickableViewHolder target) {
      this.type = 10;
      this.target = target;
   }

   public ViewClickListener(ProgressItemViewHolder target) {
      this.type = 11;
      this.target = target;
   }

   public ViewClickListener(ClickableViewHolder2 target) {
      this.type = 12;
      this.target = target;
   }

   public ViewClickListener(ParticipantWidgetActivity target) {
      this.type = 13;
      this.target = target;
   }

   public ViewClickListener(ErrorSnackbar target) {
      this.type = 14;
      this.target = target;
   }

   /**
    * Type 15 wraps a bare callback instead of a screen or view holder, and a click just invokes
    * it.
    */
   public ViewClickListener(Action target) {
      this.type = 15;
      this.target = target;
   }

   public ViewClickListener(RegisterActivity target) {
      this.type = 16;
      this.target = target;
   }

   @Override
   public final void onClick(View view) {
      int type = this.type;
      switch (type) {
         case 0: {
            EventDetailBottomSheetFragment fragment = (EventDetailBottomSheetFragment)this.target;
            int stable = EventDetailBottomSheetFragment.$stable;
            Intrinsics.checkNotNullParameter(fragment, "this$0");
            NavController controller = fragment.findNavController();
            // The event id comes from the fragment's navigation arguments and is passed to
            // EventDetailAction together with null.
            long eventId = ((EventDetailArgs)fragment.args.getValue()).eventId;
            ColorStateListsKt.navigate(controller, new EventDetailAction(null, eventId));
            return;
         }
         case 1: {
            DateRangeHolder holder = (DateRangeHolder)this.target;
            int stable = DateRangeHolder.$stable;
            Intrinsics.checkNotNullParameter(holder, "this$0");
            holder.rangeSelection.select(null);
            return;
         }
         case 2: {
            CountryViewHolder holder = (CountryViewHolder)this.target;
            int stable = CountryViewHolder.$stable;
            Intrinsics.checkNotNullParameter(holder, "this$0");
            holder.onClick.invoke();
            return;
         }
         case 3: {
            NotificationsEmptyViewHolder holder = (NotificationsEmptyViewHolder)this.target;
            int stable = NotificationsEmptyViewHolder.$stable;
            Intrinsics.checkNotNullParameter(holder, "this$0");
            holder.onClick.invoke();
            return;
         }
         case 4: {
            BaseFragment fragment = (GlobalProfileFragment)this.target;
            int stable = GlobalProfileFragment.$stable;
            Intrinsics.checkNotNullParameter(fragment, "this$0");
            ColorStateListsKt.navigate(fragment.navController(), new ProfileAction(null, -1L));
            return;
         }
         case 5: {
            BaseFragment fragment = (RankingListFragment)this.target;
            int stable = RankingListFragment.$stable;
            Intrinsics.checkNotNullParameter(fragment, "this$0");
            ((RankingViewModel)fragment.viewModel()).analytics.tracker.track(new AnalyticsEvent("rankings_click_profile", new AnalyticsEvent.General()));
            // The analytics event has already been tracked at this point. The code below decides
            // between scrolling to the profile and linking it.
            RankingViewModel viewModel = (RankingViewModel)fragment.viewModel();
            Iterable participants = (List<Participant>)viewModel.participants.getValue();
            if (participants == null) {
               // A null participant list is replaced by kotlin.collections.l_2.g, so the loop
               // below never iterates null.
               participants = kotlin.collections.l_2.g;
            }
            Participant participant = viewModel.profileParticipant.getValue();
            // is the profile's participant already in the loaded list?
            boolean found = false;
            // Participants are matched by id. When there is no profile participant, the search is
            // skipped and found stays false.
            if (participant != null) {
               Iterator iterator = participants.iterator();
               while (iterator.hasNext()) {
                  if (((Participant)iterator.next()).id == participant.id) {
                     found = true;
                     break;
                  }
               }
            }
            // Example: if the profile participant has id 7 and the loaded list contains id 7,
            // scrollToProfile becomes true. If 7 is absent, the code tries to link the profile
            // instead.
            if (found) {
               viewModel.scrollToProfile.setValue(Boolean.TRUE);
            } else {
               String profileParticipantId = viewModel.profileParticipantId;
               // Without a profileParticipantId there is nothing to link, and the click ends after
               // the analytics event.
               if (profileParticipantId != null) {
                  BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LinkProfileJob(viewModel, profileParticipantId, null));
               }
            }
            return;
         }
         case 6: {
            EmptyRankingsViewHolder holder = (EmptyRankingsViewHolder)this.target;
            int stable = EmptyRankingsViewHolder.$stable;
            Intrinsics.checkNotNullParameter(holder, "this$0");
            holder.onClick.invoke();
            return;
         }
         case 7: {
            SettingsEditProfileCountryFragment fragment = (SettingsEditProfileCountryFragment)this.target;
            int stable = SettingsEditProfileCountryFragment.$stable;
            Intrinsics.checkNotNullParameter(fragment, "this$0");
            // The popup is anchored to the clicked view and gets one item per entry in countries,
            // in list order.
            PopupMenu menu = new PopupMenu(fragment.requireContext(), view);
            Iterator<String> iterator = fragment.countries.iterator();
            int index = 0;
            while (iterator.hasNext()) {
               Object next = iterator.next();
               int nextIndex = index + 1;
               // A negative index can only come from int overflow after more than
               // Integer.MAX_VALUE items. The loop then throws instead of adding an item with a
               // negative id.
               if (index < 0) {
                  CollectionsKt.throwIndexOverflow();
                  throw null;
               }
               String item = (String)next;
               Menu items = menu.getMenu();
               Context context = fragment.requireContext();
               Intrinsics.checkNotNullExpressionValue(item, "item");
               // Each item's id and its order both equal the country's position in the list. For
               // example, the third country gets id 2 and order 2, so a chosen item's id leads
               // back to its list entry.
               items.add(0, index, index, TextStyling.styled(context, item, R.font.regular, R.dimen.text));
               index = nextIndex;
            }
            menu.show();
            menu.setOnMenuItemClickListener(new MenuItemClickHandler(fragment));
            return;
         }
         case 8: {
            SettingsEditProfileDateOfBirthFragment fragment = (SettingsEditProfileDateOfBirthFragment)this.target;
            int stable = SettingsEditProfileDateOfBirthFragment.$stable;
            Intrinsics.checkNotNullParameter(fragment, "this$0");
            DatePickerHelper.Companion companion = DatePickerHelper.Companion;
            Context context = fragment.requireContext();
            LocalDate dateOfBirth = fragment.viewModel().dateOfBirth.getValue();
            // The picker opens on the stored date of birth, or on today's date when none is set
            // yet.
            DatePickerHelper.Companion.show$default(companion, context, fragment, dateOfBirth == null ? LocalDate.now() : dateOfBirth, R.style.Veldezo_DatePicker, null, 16);
            return;
         }
         case 9: {
            SettingsEditProfileGenderFragment fragment = (SettingsEditProfileGenderFragment)this.target;
            int stable = SettingsEditProfileGenderFragment.$stable;
            Intrinsics.checkNotNullParameter(fragment, "this$0");
            PopupMenu menu = new PopupMenu(fragment.requireContext(), view);
            Iterator<Gender> iterator = fragment.genders.iterator();
            int index = 0;
            while (iterator.hasNext()) {
               Object next = iterator.next();
               int nextIndex = index + 1;
               if (index < 0) {
                  CollectionsKt.throwIndexOverflow();
                  throw null;
               }
               Gender gender = (Gender)next;
               Menu items = menu.getMenu();
               Context context = fragment.requireContext();
               // The menu text is the string resource that gender.getTranslatedName() points to,
               // not the enum constant's name.
               String name = fragment.getString(gender.getTranslatedName());
               Intrinsics.checkNotNullExpressionValue(name, "getString(gender.translatedName)");
               // Uses the same id scheme as the country menu: a gender's position in genders
               // becomes its item id and its order.
               items.add(0, index, index, TextStyling.styled(context, name, R.font.regular, R.dimen.text));
               index = nextIndex;
            }
            menu.setOnMenuItemClickListener(new MenuItemClickHandler(fragment));
            menu.show();
            return;
         }
         case 10: {
            ClickableViewHolder holder = (ClickableViewHolder)this.target;
            int stable = ClickableViewHolder.$stable;
            Intrinsics.checkNotNullParameter(holder, "this$0");
            holder.onClick.invoke();
            return;
         }
         case 11: {
            ProgressItemViewHolder holder = (ProgressItemViewHolder)this.target;
            int stable = ProgressItemViewHolder.$stable;
            Intrinsics.checkNotNullParameter(holder, "this$0");
            holder.onClick.invoke();
            return;
         }
         case 12: {
            ClickableViewHolder2 holder = (ClickableViewHolder2)this.target;
            int stable = ClickableViewHolder2.$stable;
            Intrinsics.checkNotNullParameter(holder, "this$0");
            holder.onClick.invoke();
            return;
         }
         case 13: {
            Activity activity = (ParticipantWidgetActivity)this.target;
            int stable = ParticipantWidgetActivity.$stable;
            Intrinsics.checkNotNullParameter(activity, "this$0");
            // Closing the widget activity is the entire action for this target.
            activity.finish();
            return;
         }
         case 14: {
            ErrorSnackbar snackbar = (ErrorSnackbar)this.target;
            ErrorSnackbar instance = ErrorSnackbar.instance;
            Intrinsics.checkNotNullParameter(snackbar, "this$0");
            // Dismisses the snackbar that the listener was built with.
            snackbar.dismiss();
            return;
         }
         case 15: {
            Action action = (Action)this.target;
            int stable = VeldezoInput.$stable;
            Intrinsics.checkNotNullParameter(action, "$onClick");
            // The wrapped callback is run directly, with no further arguments.
            action.invoke();
            return;
         }
         default: {
            RegisterActivity activity = (RegisterActivity)this.target;
            int stable = RegisterActivity.$stable;
            Intrinsics.checkNotNullParameter(activity, "this$0");
            // The default case serves type 16 and any other code, and it always treats the target
            // as RegisterActivity.
            Intrinsics.checkNotNullExpressionValue(view, "it");
            activity.hideKeyboard(view);
            // activity.calendar is reset to the current time, so it provides the fallback date
            // when no date of birth can be read.
            activity.calendar.setTime(new Date());
            String dateOfBirth = ((FormViewModel)activity.viewModel()).dateOfBirth.getValue();
            Date date = null;
            if (dateOfBirth != null) {
               // The stored date of birth is a string. When parseDate yields null, the current
               // time from the calendar is used below instead.
               date = InputValidators.parseDate(dateOfBirth);
            }

            // After this fallback, date holds either the parsed date of birth or the current time.
            if (date == null) {
               date = activity.calendar.getTime();
            }

            DatePickerCancelAction cancelAction = new DatePickerCancelAction(activity);
            // A fresh calendar set to now first provides maxDate. It is then reused to hold the
            // date the dialog opens on.
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(new Date());
            // maxDate is read before calendar is moved to the starting date, so the picker's upper
            // limit stays at the moment of the click.
            Date maxDate = calendar.getTime();
            if (date != null) {
               calendar.setTime(date);
            } else {
               calendar.set(1985, 0, 1);
            }

            StringUtils.equals(Build.MANUFACTURER, "samsung", true);
            ContextThemeWrapper wrapper = new ContextThemeWrapper(activity, R.style.Veldezo_DatePicker);
            // The fields 1, 2 and 5 are Calendar.YEAR, MONTH and DAY_OF_MONTH. MONTH counts from
            // zero, so a March date opens with month 2.
            DatePickerDialog dialog = new DatePickerDialog(wrapper, activity, calendar.get(1), calendar.get(2), calendar.get(5));
            dialog.getDatePicker().setMaxDate(maxDate.getTime());
            // Cancelling the dialog runs DatePickerCancelAction for this activity, through
            // DialogCancelListener.
            dialog.setOnCancelListener(new DialogCancelListener(cancelAction, 1));
            dialog.show();
            DatePicker datePicker = dialog.getDatePicker();
            Intrinsics.checkNotNullExpressionValue(datePicker, "datePickerDialog.datePicker");
            View touchable;
            // Once the dialog is shown, one of the picker's touchable views is clicked in code. On
            // API 23 and below the second touchable is used; on later versions the first.
            if ((Build.VERSION.SDK_INT <= 23 ? 1 : 0) != 0) {
               touchable = (View)datePicker.getTouchables().get(1);
            } else {
               touchable = (View)datePicker.getTouchables().get(0);
            }

            if (touchable != null) {
               touchable.performClick();
            }
            return;
         }
      }
   }
}
