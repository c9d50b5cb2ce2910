/*
 * Routes Android UI callbacks to many screens and view models through one class that implements
 * several listener interfaces at once. Each constructor records a kind number and the object it
 * was given. The four overridden methods switch on kind and cast target back to that object's
 * type, so an instance is meant only for the callbacks that match its constructor. Refresh
 * gestures reload a screen, permission results start the QR scanner or hand off to the selfie
 * screen, task completions deliver a push token or a location, and popup clicks pick a country or
 * gender.
 */
package app.ui.handlers;

import android.content.SharedPreferences;
import android.location.Location;
import android.view.MenuItem;

import androidx.activity.result.ActivityResultCallback;
import androidx.appcompat.widget.PopupMenu;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;


import com.canhub.cropper.CropImageView;
import com.canhub.cropper.CropOverlayView;

import app.databinding.ScannerBinding;

import app.settings.editprofile.SettingsEditProfileViewModel;

import events.list.EventsListViewModel;
import events.list.RetrieveEventsCoroutine;

import app.mireria.MireRiaViewModel;

import app.explore.ExploreViewModel;
import app.explore.RefreshDataContinuation;

import app.following.FollowingViewModel;
import app.following.GetFollowingContinuation;

import kotlin.jvm.functions.Function1;

import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import logging.Logger2;

import app.main.MainViewModel;
import app.main.UpdatePushToken;

import app.notifications.NotificationsRefresher;
import app.notifications.NotificationsViewModel;

import nu.veldezo.event_core.feature.events_list.EventsListActivity;
import nu.veldezo.event_core.feature.events_overview.MireRiaFragment;
import nu.veldezo.event_core.feature.explore.ExploreFragment;
import nu.veldezo.event_core.feature.following.FollowingFragment;
import nu.veldezo.event_core.feature.notifications.NotificationsFragment;
import nu.veldezo.event_core.feature.participants.FindParticipantsFragment;
import nu.veldezo.event_core.feature.qr.ScanQrFragment;
import nu.veldezo.event_core.feature.ranking.RankingListFragment;
import nu.veldezo.event_core.feature.saved_events.SavedEventsFragment;
import nu.veldezo.event_core.feature.selfie.SelfieFragment;
import nu.veldezo.event_core.feature.settings.editprofile.country.SettingsEditProfileCountryFragment;
import nu.veldezo.event_core.feature.settings.editprofile.gender.SettingsEditProfileGenderFragment;
import nu.veldezo.event_core.feature.timeline.TimelineFragment;
import nu.veldezo.event_core.widget.ParticipantWidgetActivity;
import nu.veldezo.shared.data.model.Gender;

import app.participants2.FindParticipantsViewModel;
import app.participants2.GetRacesContinuation;

import app.preferences.PreferenceStore;

import profile.GlobalProfileFragment;
import profile.ProfileViewModel;
import profile.RefreshGlobalCoroutine;

import qr.ScanCallback;

import ranking.RankingViewModel;

import app.savedevents.RetrieveFavoritesCoroutine;
import app.savedevents.SavedEventsViewModel;

import tasks.CompletionListener;
import tasks.Task;

import app.timeline.RefreshDataCoroutine;
import timeline.TimelineViewModel;


import app.widget.observers.FollowingCoroutine;
import app.widget.observers.ParticipantWidgetViewModel;
import androidx.lifecycle.ViewModelKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class ActionRouter
        implements DialogHost.Callback, CropOverlayView.b_2, SwipeRefreshLayout.OnRefreshListener,
        CompletionListener, ActivityResultCallback, PopupMenu.OnMenuItemClickListener {
    // Selects which of the callbacks below this instance performs for its target.
    public final int kind;
    /**
     * Stored as Object and cast back inside each switch branch; its runtime class must be the one
     * the kind-setting constructor accepted, or the cast throws ClassCastException.
     */
    public final Object target;

    /**
     * Each constructor pairs a distinct kind from 0 to 19 with its argument; both fields are
     * final, so one instance serves one target for its whole life.
     */
    public ActionRouter(DialogHost dialogHost) {
        kind = 0;
        target = dialogHost;
    }

    public ActionRouter(CropImageView cropImageView) {
        kind = 1;
        target = cropImageView;
    }

    public ActionRouter(EventsListActivity eventsListActivity) {
        kind = 2;
        target = eventsListActivity;
    }

    public ActionRouter(MireRiaFragment mireRiaFragment) {
        kind = 3;
        target = mireRiaFragment;
    }

    public ActionRouter(ExploreFragment exploreFragment) {
        kind = 4;
        target = exploreFragment;
    }

    public ActionRouter(FollowingFragment followingFragment) {
        kind = 5;
        target = followingFragment;
    }

    public ActionRouter(MainViewModel mainViewModel) {
        kind = 6;
        target = mainViewModel;
    }

    public ActionRouter(NotificationsFragment notificationsFragment) {
        kind = 7;
        target = notificationsFragment;
    }

    public ActionRouter(FindParticipantsFragment findParticipantsFragment) {
        kind = 8;
        target = findParticipantsFragment;
    }

    public ActionRouter(GlobalProfileFragment globalProfileFragment) {
        kind = 9;
        target = globalProfileFragment;
    }

    public ActionRouter(ScanQrFragment scanQrFragment) {
        kind = 10;
        target = scanQrFragment;
    }

    public ActionRouter(List list) {
        kind = 11;
        target = list;
    }

    public ActionRouter(RankingListFragment rankingListFragment) {
        kind = 12;
        target = rankingListFragment;
    }

    public ActionRouter(SavedEventsFragment savedEventsFragment) {
        kind = 13;
        target = savedEventsFragment;
    }

    public ActionRouter(SelfieFragment selfieFragment) {
        kind = 14;
        target = selfieFragment;
    }

    public ActionRouter(SettingsEditProfileCountryFragment settingsEditProfileCountryFragment) {
        kind = 15;
        target = settingsEditProfileCountryFragment;
    }

    public ActionRouter(SettingsEditProfileGenderFragment settingsEditProfileGenderFragment) {
        kind = 16;
        target = settingsEditProfileGenderFragment;
    }

    public ActionRouter(TimelineFragment timelineFragment) {
        kind = 17;
        target = timelineFragment;
    }

    public ActionRouter(ParticipantWidgetActivity participantWidgetActivity) {
        kind = 18;
        target = participantWidgetActivity;
    }

    /**
     * Kind 19 holds a callback that onComplete invokes with a non-null Location task result.
     */
    public ActionRouter(Function1 onSuccess) {
        kind = 19;
        target = onSuccess;
    }

    /**
     * Runs on a swipe-to-refresh gesture; only kinds 2, 3, 4, 5, 7, 8, 9, 12, 13 and 17 have their
     * own case, and every other kind reaches the default, which expects the kind 18 target.
     */
    @Override
    public void onRefresh() {
        switch (kind) {
            case 2:
                {
                    EventsListActivity eventsListActivity = (EventsListActivity) target;
                    EventsListViewModel viewModel = (EventsListViewModel) eventsListActivity.getViewModel();
                    // Kotlin launch in viewModelScope with an empty context and default start ties
                    // the coroutine to the view model, so it is cancelled when the view model is
                    // cleared; the same pattern repeats below with a different coroutine per
                    // screen.
                    BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new RetrieveEventsCoroutine(viewModel, null));
                    return;
                }
            case 3:
                {
                    MireRiaFragment mireRiaFragment = (MireRiaFragment) target;
                    ((MireRiaViewModel) mireRiaFragment.getViewModel()).refresh();
                    return;
                }
            case 4:
                {
                    ExploreFragment exploreFragment = (ExploreFragment) target;
                    ExploreViewModel viewModel = (ExploreViewModel) exploreFragment.getViewModel();
                    BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new RefreshDataContinuation(viewModel, null));
                    return;
                }
            case 5:
                {
                    FollowingFragment followingFragment = (FollowingFragment) target;
                    FollowingViewModel viewModel = (FollowingViewModel) followingFragment.getViewModel();
                    BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new GetFollowingContinuation(viewModel, null));
                    return;
                }
            case 7:
                {
                    NotificationsFragment notificationsFragment = (NotificationsFragment) target;
                    NotificationsViewModel viewModel = (NotificationsViewModel) notificationsFragment.getViewModel();
                    BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new NotificationsRefresher(viewModel, null));
                    return;
                }
            case 8:
                {
                    FindParticipantsFragment findParticipantsFragment = (FindParticipantsFragment) target;
                    FindParticipantsViewModel viewModel = (FindParticipantsViewModel) findParticipantsFragment.getViewModel();
                    BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new GetRacesContinuation(viewModel, null));
                    return;
                }
            case 9:
                {
                    GlobalProfileFragment globalProfileFragment = (GlobalProfileFragment) target;
                    ProfileViewModel viewModel = globalProfileFragment.getViewModel();
                    BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new RefreshGlobalCoroutine(viewModel, null));
                    return;
                }
            case 12:
                {
                    RankingListFragment rankingListFragment = (RankingListFragment) target;
                    ((RankingViewModel) rankingListFragment.getViewModel()).refresh();
                    return;
                }
            case 13:
                {
                    SavedEventsFragment savedEventsFragment = (SavedEventsFragment) target;
                    SavedEventsViewModel viewModel = (SavedEventsViewModel) savedEventsFragment.getViewModel();
                    BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new RetrieveFavoritesCoroutine(viewModel, null));
                    return;
                }
            case 17:
                {
                    TimelineFragment timelineFragment = (TimelineFragment) target;
                    TimelineViewModel viewModel = (TimelineViewModel) timelineFragment.getViewModel();
                    BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new RefreshDataCoroutine(viewModel, null));
                    return;
                }
            default:
                {
                    // Default branch serves kind 18 and launches FollowingCoroutine for the stored
                    // event only when one has been chosen.
                    ParticipantWidgetActivity participantWidgetActivity = (ParticipantWidgetActivity) target;
                    SharedPreferences preferences = PreferenceStore.defaultPreferences;
                    // Example: with nothing stored getLong returns the -1 default, eventIdOrNull
                    // stays null and nothing runs; with 42 stored, FollowingCoroutine starts with
                    // eventId 42.
                    long storedId = preferences.getLong("selected_event_id", -1L);
                    // -1 marks that no event is selected.
                    Number eventIdOrNull;
                    if (storedId == -1L) {
                        eventIdOrNull = null;
                    } else {
                        eventIdOrNull = storedId;
                    }
                    if (eventIdOrNull != null) {
                        long eventId = eventIdOrNull.longValue();
                        // The view model is fetched only once an event ID is known, so refreshing
                        // with no selection launches nothing.
                        ParticipantWidgetViewModel viewModel = participantWidgetActivity.getViewModel();
                        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new FollowingCoroutine(viewModel, eventId, null));
                    }
                    return;
                }
        }
    }

    /**
     * Receives an activity result: kind 10 reads it as a Boolean, and any other kind reads it as a
     * Map with a SelfieFragment target, as built for kind 14.
     */
    @Override
    public void onActivityResult(Object result) {
        switch (kind) {
            case 10:
                {
                    ScanQrFragment scanQrFragment = (ScanQrFragment) target;
                    // Unboxing in the if below throws NullPointerException on a null result, so
                    // the launcher must deliver a non-null Boolean.
                    Boolean granted = (Boolean) result;
                    if (granted) {
                        // When granted, the fragment's binding is cast to ScannerBinding and its
                        // scanner view is handed a new ScanCallback built around this fragment.
                        ViewDataBinding binding = scanQrFragment.binding;
                        ((ScannerBinding) binding).scannerView.i(new ScanCallback(scanQrFragment));
                    } else {
                        // When refused, the scanner is never started and the fragment's navigation
                        // object is called instead.
                        scanQrFragment.getNavigation().k();
                    }
                    return;
                }
            default:
                {
                    SelfieFragment selfieFragment = (SelfieFragment) target;
                    Map permissions = (Map) result;
                    if (!permissions.isEmpty()) {
                        for (Map.Entry entry : (Set<Map.Entry>) permissions.entrySet()) {}
                    }
                    // Called for every result, an empty map included; the fragment receives no
                    // map, so any decision about granted permissions rests on the fragment itself.
                    selfieFragment.handlePermissionsResult();
                    return;
                }
        }
    }

    /**
     * Receives a finished task: kind 6 treats its result as a push token String, and any other
     * kind treats it as a Location for the kind 19 callback.
     */
    @Override
    public void onComplete(Task task) {
        switch (kind) {
            case 6:
                {
                    MainViewModel mainViewModel = (MainViewModel) target;
                    // On failure the exception is logged with a fixed message and no token update
                    // runs.
                    if (!task.isSuccessful()) {
                        Logger2.instance.log(task.getException(), "getInstanceId failed");
                    } else {
                        String token = (String) task.getResult();
                        // A successful task with a null token is ignored; otherwise
                        // UpdatePushToken is launched in the main view model's scope with that
                        // token.
                        if (token != null) {
                            BuildersKt.launch(ViewModelKt.getViewModelScope(mainViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new UpdatePushToken(mainViewModel, token, null));
                        }
                    }
                    return;
                }
            default:
                {
                    Function1 onSuccess = (Function1) target;
                    Location location = (Location) task.getResult();
                    // The callback runs only for a non-null Location, so it never receives null; a
                    // null result ends the call without effect.
                    if (location != null) {
                        onSuccess.invoke(location);
                    }
                    return;
                }
        }
    }

    /**
     * Handles a popup menu click; kind 15 sets a country and any other kind sets a gender, each
     * using the clicked item's ID as the lookup key into the fragment's own collection.
     */
    @Override
    public boolean onMenuItemClick(MenuItem item) {
        switch (kind) {
            case 15:
                {
                    SettingsEditProfileCountryFragment countryFragment = (SettingsEditProfileCountryFragment) target;
                    SettingsEditProfileViewModel viewModel = countryFragment.getViewModel();
                    // The menu must be built so each item's ID is the key of its Locale in
                    // countries; for example an item with ID 3 selects countries.get(3).
                    Locale locale = countryFragment.countries.get(item.getItemId());
                    viewModel.selectedCountry.m(locale);
                    // Returning true reports the click as handled to PopupMenu.
                    return true;
                }
            default:
                {
                    // Default branch serves kind 16, with genders looked up by item ID the same
                    // way as countries.
                    SettingsEditProfileGenderFragment genderFragment = (SettingsEditProfileGenderFragment) target;
                    SettingsEditProfileViewModel viewModel = genderFragment.getViewModel();
                    Gender gender = genderFragment.genders.get(item.getItemId());
                    viewModel.selectedGender.m(gender);
                    return true;
                }
        }
    }
}
