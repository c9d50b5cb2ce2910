/*
 * Acts as the single observer class behind the profile screen, with the constructor index choosing
 * one of ten behaviours. Index 0 receives the current Profile, swaps the child screen in
 * fragmentContainer and may open a newsletter bottom sheet once per event. Indexes 1 and 2 launch
 * activities through the fragment's camera and gallery result launchers, tinted with the primary
 * colour. Index 3 shows a logout confirmation, and 4 to 8 plus every other value navigate to fixed
 * destinations. Cases 0 to 3 read the shared EventColors state, and the colour fallback needs
 * EventColors.context initialised.
 */
package profile;

import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;

import androidx.activity.result.ActivityResultLauncher;
import androidx.fragment.app.FragmentTransaction;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.navigation.ActionOnlyNavDirections;

import java.util.ArrayList;
import java.util.List;

import auth.RegisterActivityIntents;
import ui.binding.BaseFragment;
import app.eventfilter.DisconnectClickListener;
import app.extensions.ExtensionsKt;
import app.listeners.EventAlertDialog;
import app.preferences.PreferenceStore;
import app.preferences.SaveNewsletterAsked;
import app.theme.EventColors;
import kotlin.jvm.internal.Intrinsics;

import kotlin.collections.CollectionsKt;

import nl.meetmijntijd.greatrun.R;

import nu.veldezo.event_core.ColorStateListsKt;
import nu.veldezo.event_core.data.model.Event;
import nu.veldezo.event_core.data.model.EventSettings;
import nu.veldezo.event_core.data.model.Profile;
import nu.veldezo.event_core.feature.profile.ProfileFragment;
import nu.veldezo.sportid.login.LoginActivity;

public final class ProfileObserver3 implements Observer<Object> {
    // Selects which of the fragment's observers this instance acts as
    public final int Branch;
    public final ProfileFragment fragment;

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object o) {
        // Holds the current event's id, or -1 when no event is set, for the newsletter check
        // below.
        Long l;
        switch (this.Branch) {
            case 0:
                ProfileFragment profileFragment = this.fragment;
                Profile profile = (Profile) o;
                int i2 = ProfileFragment.defaultIndex;
                Intrinsics.checkNotNullParameter(profileFragment, "this$0");
                BaseFragment eventProfileFragment;
                // Child screen choice: no profile gives AnonymousProfileFragment, a profile while
                // an event is selected gives EventProfileFragment, and a profile with no event
                // gives GlobalProfileFragment. A null profile is an expected state here, not an
                // error.
                if (profile == null) {
                    eventProfileFragment = new AnonymousProfileFragment();
                } else if (EventColors.INSTANCE.getCurrentEvent() != null) {
                    eventProfileFragment = new EventProfileFragment();
                } else {
                    eventProfileFragment = new GlobalProfileFragment();
                }
                // The child fragment manager keeps the swap inside this fragment's
                // fragmentContainer. The transaction replaces whichever profile child was shown
                // before, using the default enter, exit and pop animations.
                FragmentTransaction transaction = profileFragment.getChildFragmentManager().beginTransaction();
                transaction.setCustomAnimations(R.animator.nav_default_enter_anim, R.animator.nav_default_exit_anim, R.animator.nav_default_pop_enter_anim, R.animator.nav_default_pop_exit_anim);
                transaction.replace(R.id.fragmentContainer, eventProfileFragment);
                transaction.commit();
                // The newsletter prompt applies only while an event is selected; without one the
                // method ends right after the swap.
                if (EventColors.INSTANCE.getCurrentEvent() != null) {
                    // The stored list is read twice: toMutableList gives a new list to append to,
                    // and the second read is the one tested for membership.
                    List mutableList = CollectionsKt.toMutableList(PreferenceStore.INSTANCE.getNewsletterAsked());
                    List<Long> savedNewsletterAsked = PreferenceStore.INSTANCE.getNewsletterAsked();
                    Event event = EventColors.INSTANCE.getCurrentEvent();
                    // getCurrentEvent is read again, so it may be null here, in which case -1 is
                    // used as the id.
                    if (event == null) {
                        l = -1L;
                    } else {
                        l = event.getId();
                    }
                    // Show the newsletter sheet once per event, remembering the event id
                    EventSettings eventSettings;
                    // All four must hold: this event id is not yet recorded, a profile exists, it
                    // has event settings, and its newsletter flag is false. Example: with stored
                    // ids [12] and current event 12 nothing happens. With event 15 and newsletter
                    // false, 15 is appended, giving [12, 15], and the sheet opens.
                    if (!savedNewsletterAsked.contains(l) && profile != null && (eventSettings = profile.getEventSettings()) != null && !eventSettings.getNewsletter()) {
                        Event event2 = EventColors.INSTANCE.getCurrentEvent();
                        Long l2;
                        if (event2 != null) {
                            l2 = event2.getId();
                        } else {
                            l2 = -1L;
                        }
                        ((ArrayList) mutableList).add(l2);
                        // The updated list is saved before navigating, so the sheet is not offered
                        // again for this event even if the user leaves it untouched.
                        SharedPreferences sharedPreferences = PreferenceStore.defaultPreferences;
                        if (sharedPreferences != null) {
                            ExtensionsKt.editPreferences(sharedPreferences, false, new SaveNewsletterAsked(mutableList));
                            ColorStateListsKt.navigate(profileFragment.getNavController(), new ActionOnlyNavDirections(R.id.action_profile_to_newsletterBottomSheetFragment));
                            return;
                        }
                        // Reached only when PreferenceStore.defaultPreferences was never set: it
                        // throws instead of opening the sheet, and the id is not saved.
                        Intrinsics.throwUninitializedPropertyAccessException("defaultPreferences");
                        throw null;
                    }
                    return;
                }
                return;
            case 1:
                // Opens the activity built by RegisterActivityIntents through cameraLauncher, so
                // its result goes to whatever callback that launcher was registered with.
                final ProfileFragment profileFragment2 = this.fragment;
                int i3 = ProfileFragment.defaultIndex;
                Intrinsics.checkNotNullParameter(profileFragment2, "this$0");
                final ActivityResultLauncher<Intent> activityResultLauncher = profileFragment2.cameraLauncher;
                RegisterActivityIntents.Companion companion = RegisterActivityIntents.Companion;
                FragmentActivity requireActivity = profileFragment2.requireActivity();
                Event event3 = EventColors.INSTANCE.getCurrentEvent();
                String str;
                Integer primaryColor;
                // The primary colour is the event's colorPrimary string parsed by
                // Color.parseColor, so "#FF0000" gives 0xFFFF0000. A string that cannot be parsed
                // throws IllegalArgumentException rather than falling back.
                if (event3 != null && (str = event3.getColorPrimary()) != null) {
                    primaryColor = Integer.valueOf(Color.parseColor(str));
                } else {
                    primaryColor = null;
                }
                // Falls back to the app's colorPrimary resource when there is no event or it has
                // no colour string; EventColors.context must be set or this throws.
                if (primaryColor == null) {
                    Application application = EventColors.context;
                    if (application != null) {
                        primaryColor = Integer.valueOf(ContextCompat.getColor(application, R.color.colorPrimary));
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("context");
                        throw null;
                    }
                }
                // The colour, the true flag and the two bounce animation ids go to createIntent;
                // the null argument means no launch options.
                activityResultLauncher.launch(companion.createIntent(requireActivity, primaryColor.intValue(), true, new int[]{R.anim.activity_bounce_enter, R.anim.activity_bounce_exit}), null);
                return;
            case 2:
                ProfileFragment profileFragment3 = this.fragment;
                int i4 = ProfileFragment.defaultIndex;
                Intrinsics.checkNotNullParameter(profileFragment3, "this$0");
                // Uses the same colour rule as case 1 but builds a LoginActivity intent directly
                // and launches it through galleryLauncher.
                final ActivityResultLauncher<Intent> activityResultLauncher2 = profileFragment3.galleryLauncher;
                FragmentActivity requireActivity2 = profileFragment3.requireActivity();
                Event event4 = EventColors.INSTANCE.getCurrentEvent();
                String str3;
                Integer primaryColor2;
                if (event4 != null && (str3 = event4.getColorPrimary()) != null) {
                    primaryColor2 = Integer.valueOf(Color.parseColor(str3));
                } else {
                    primaryColor2 = null;
                }
                if (primaryColor2 == null) {
                    Application application2 = EventColors.context;
                    if (application2 != null) {
                        primaryColor2 = Integer.valueOf(ContextCompat.getColor(application2, R.color.colorPrimary));
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("context");
                        throw null;
                    }
                }
                Integer num = primaryColor2;
                Intent intent = new Intent(requireActivity2, LoginActivity.class);
                // The extras carry the resolved colour and the pair of bounce enter and exit
                // animation ids.
                intent.putExtra("extra_custom_primary", num);
                intent.putExtra("extra_custom_transition", new int[]{R.anim.activity_bounce_enter, R.anim.activity_bounce_exit});
                activityResultLauncher2.launch(intent, null);
                return;
            case 3:
                ProfileFragment profileFragment4 = this.fragment;
                int i5 = ProfileFragment.defaultIndex;
                Intrinsics.checkNotNullParameter(profileFragment4, "this$0");
                // Logout confirmation, with its icon tinted by the same colour rule. Only the yes
                // button gets a listener, DisconnectClickListener bound to this fragment; the no
                // button is set without one.
                EventAlertDialog eventAlertDialog = new EventAlertDialog(profileFragment4.requireContext(), 0);
                Event event5 = EventColors.INSTANCE.getCurrentEvent();
                String str2;
                Integer primaryColor3;
                if (event5 != null && (str2 = event5.getColorPrimary()) != null) {
                    primaryColor3 = Integer.valueOf(Color.parseColor(str2));
                } else {
                    primaryColor3 = null;
                }
                if (primaryColor3 == null) {
                    Application application3 = EventColors.context;
                    if (application3 != null) {
                        primaryColor3 = Integer.valueOf(ContextCompat.getColor(application3, R.color.colorPrimary));
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("context");
                        throw null;
                    }
                }
                eventAlertDialog.setIcon(R.drawable.ic_logout, primaryColor3.intValue());
                eventAlertDialog.setSubtitle(R.string.profile_logout_dialog_title);
                eventAlertDialog.setMessage(R.string.profile_logout_dialog_message);
                eventAlertDialog.setFourthButton(R.string.general_yes, new DisconnectClickListener(profileFragment4));
                eventAlertDialog.setThirdButton(R.string.general_no);
                eventAlertDialog.showDialog();
                return;
            case 4:
                ProfileFragment profileFragment5 = this.fragment;
                int i6 = ProfileFragment.defaultIndex;
                Intrinsics.checkNotNullParameter(profileFragment5, "this$0");
                // Indexes 4 to 7 each navigate by one fixed action id with no arguments through
                // ColorStateListsKt.navigate.
                ColorStateListsKt.navigate(profileFragment5.getNavController(), new ActionOnlyNavDirections(R.id.action_profile_to_profileQrBottomSheetFragment));
                return;
            case 5:
                ProfileFragment profileFragment6 = this.fragment;
                int i7 = ProfileFragment.defaultIndex;
                Intrinsics.checkNotNullParameter(profileFragment6, "this$0");
                ColorStateListsKt.navigate(profileFragment6.getNavController(), new ActionOnlyNavDirections(R.id.action_profile_to_editProfile));
                return;
            case 6:
                ProfileFragment profileFragment7 = this.fragment;
                int i8 = ProfileFragment.defaultIndex;
                Intrinsics.checkNotNullParameter(profileFragment7, "this$0");
                ColorStateListsKt.navigate(profileFragment7.getNavController(), new ActionOnlyNavDirections(R.id.action_profile_to_favoritesFragment));
                return;
            case 7:
                ProfileFragment profileFragment8 = this.fragment;
                int i9 = ProfileFragment.defaultIndex;
                Intrinsics.checkNotNullParameter(profileFragment8, "this$0");
                ColorStateListsKt.navigate(profileFragment8.getNavController(), new ActionOnlyNavDirections(R.id.action_profile_to_findParticipantsFragment));
                return;
            case 8:
                ProfileFragment profileFragment9 = this.fragment;
                int i10 = ProfileFragment.defaultIndex;
                Intrinsics.checkNotNullParameter(profileFragment9, "this$0");
                // Opens the start-number sheet, passing null to its directions.
                ColorStateListsKt.navigate(profileFragment9.getNavController(), new ActionToStartNumberSheet(null));
                return;
            // Any index not matched above, negatives included, opens settings.
            default:
                ProfileFragment profileFragment10 = this.fragment;
                int i11 = ProfileFragment.defaultIndex;
                Intrinsics.checkNotNullParameter(profileFragment10, "this$0");
                ColorStateListsKt.navigate(profileFragment10.getNavController(), new ActionOnlyNavDirections(R.id.action_profile_to_settingsFragment));
                return;
        }
    }

    /**
     * The fragment comes first and the behaviour index second; both are stored once.
     */
    public ProfileObserver3(ProfileFragment fragment, int i) {
        this.Branch = i;
        this.fragment = fragment;
    }
}
