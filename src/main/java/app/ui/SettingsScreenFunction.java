/*
 * Maps one input value to a result for several screens, with kind choosing the branch and receiver
 * holding the object that branch works on. Each constructor ties one receiver type to one kind, so
 * invoke can cast receiver for that kind. Most branches take an id or a profile and return an
 * observation from a repository or DAO. The settings branch builds the rows for a signed-in or
 * signed-out profile, and the form branch checks a date string against a cutoff thirteen years
 * back.
 */
package app.ui;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import app.event.ui.EventDetailViewModel;
import app.event.ui.RetrieveEventCoroutine;
import app.main.MainViewModel;
import app.race.ListItem;
import app.ixlavia.IxlaViaViewModel;
import app.ranking.filter.RankingFilterViewModel;
import app.repository.ParticipantsRepository;
import app.repository.RankingRepository;
import app.selfie.SelfieViewModel;
import app.settings.SettingsViewModel;
import app.sqlite.SqliteDatabase;
import app.theme.EventColors;
import auth.FormViewModel;
import auth.InputValidators;
import kotlin.jvm.internal.Intrinsics;
import state.EventState;

import nl.meetmijntijd.greatrun.R;

import nu.veldezo.event_core.data.model.EventSettings;
import nu.veldezo.event_core.data.model.Participant;
import nu.veldezo.event_core.data.model.Profile;
import nu.veldezo.event_core.data.model.SettingsButtonAction;
import nu.veldezo.event_core.data.model.SettingsSwitchAction;
import androidx.lifecycle.ViewModelKt;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * invoke takes and returns Object, so callers cast the result to the type their kind produces.
 */
public final class SettingsScreenFunction implements function.Function {
    // Selects which mapping invoke performs
    public final int kind;
    /**
     * Cast in invoke to the type the kind expects: a SQL string for kind 0, otherwise the view
     * model or state passed to the constructor.
     */
    public final Object receiver;

    @Override
    public final Object invoke(Object obj) {
        int kind = this.kind;
        boolean result = false;
        Long number = null;
        switch (kind) {
            // Runs receiver as one SQL statement on the given database and returns null.
            case 0:
                ((SqliteDatabase) obj).execSQL((String) this.receiver);
                return null;
            case 1:
                EventDetailViewModel eventDetailViewModel = (EventDetailViewModel) this.receiver;
                Long eventId = (Long) obj;
                // checkNotNullParameter throws if the receiver is null, and the id check throws if
                // the input is null, before any work starts.
                Intrinsics.checkNotNullParameter(eventDetailViewModel, "this$0");
                Intrinsics.checkNotNullExpressionValue(eventId, "id");
                // The retrieval coroutine is launched in the view model's scope, tied to its
                // lifetime, and does not block. The DAO observation is returned right away.
                BuildersKt.launch(ViewModelKt.getViewModelScope(eventDetailViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new RetrieveEventCoroutine(eventDetailViewModel, eventId.longValue(), null));
                return eventDetailViewModel.eventRepository.eventDao.observeEvent(eventId.longValue());
            case 2:
                MainViewModel mainViewModel = (MainViewModel) this.receiver;
                Profile profile = (Profile) obj;
                Intrinsics.checkNotNullParameter(mainViewModel, "this$0");
                // A missing profile, or a profile without a participant, yields null instead of an
                // observation.
                if (profile != null) {
                    Participant participant = profile.participant;
                    if (participant != null) {
                        return mainViewModel.participantsRepository.observeParticipant(participant.id);
                    }
                    return null;
                }
                return null;
            case 3:
                EventState eventState = (EventState) this.receiver;
                Long stateParticipantId = (Long) obj;
                Intrinsics.checkNotNullParameter(eventState, "this$0");
                ParticipantsRepository participantsRepository = eventState.participantsRepository;
                Intrinsics.checkNotNullExpressionValue(stateParticipantId, "it");
                // Kinds 3 and 4 do the same lookup through different owners' participants
                // repositories.
                return participantsRepository.observeParticipant(stateParticipantId);
            case 4:
                IxlaViaViewModel ixlaViaViewModel = (IxlaViaViewModel) this.receiver;
                Long finishParticipantId = (Long) obj;
                Intrinsics.checkNotNullParameter(ixlaViaViewModel, "this$0");
                ParticipantsRepository participantsRepository2 = ixlaViaViewModel.participantsRepository;
                Intrinsics.checkNotNullExpressionValue(finishParticipantId, "it");
                return participantsRepository2.observeParticipant(finishParticipantId);
            case 5:
                RankingFilterViewModel rankingFilterViewModel = (RankingFilterViewModel) this.receiver;
                Long filterId = (Long) obj;
                Intrinsics.checkNotNullParameter(rankingFilterViewModel, "this$0");
                RankingRepository rankingRepository = rankingFilterViewModel.rankingRepository;
                Intrinsics.checkNotNullExpressionValue(filterId, "it");
                // Unlike the participant branches, this one goes to the ranking repository's
                // filter DAO.
                return rankingRepository.rankingFilterDao.observeRankingFilter(filterId.longValue());
            case 6:
                SelfieViewModel selfieViewModel = (SelfieViewModel) this.receiver;
                Long selfieParticipantId = (Long) obj;
                Intrinsics.checkNotNullParameter(selfieViewModel, "this$0");
                if (selfieParticipantId != null) {
                    number = selfieParticipantId;
                }
                // A null id is replaced by -1, so the repository is still asked for an observation
                // instead of the branch failing.
                long participantId = -1;
                if (number != null) {
                    participantId = number.longValue();
                }
                return selfieViewModel.participantsRepository.observeParticipant(participantId);
            case 7:
                SettingsViewModel settingsViewModel = (SettingsViewModel) this.receiver;
                Profile profile2 = (Profile) obj;
                Intrinsics.checkNotNullParameter(settingsViewModel, "this$0");
                // A signed-in profile gets 11 rows, or 15 when an event is active. With an event
                // the order is profile, logout, preferences header, units, newsletter,
                // notifications header, general updates and live tracking, followed by the privacy
                // and about sections.
                if (profile2 != null) {
                    boolean hasEvent = EventColors.currentEvent != null;
                    // A fresh mutable list is built on each call, so every profile change yields a
                    // new list.
                    ArrayList arrayList = new ArrayList();
                    arrayList.add(new ListItem.ButtonItem(Integer.valueOf(R.drawable.ic_profile), SettingsButtonAction.EDIT_PROFILE));
                    arrayList.add(new ListItem.ButtonItem(Integer.valueOf(R.drawable.ic_logout), SettingsButtonAction.LOG_OUT));
                    arrayList.add(new ListItem.HeaderItem(R.string.settings_preferences));
                    arrayList.add(new ListItem.ButtonItem(Integer.valueOf(R.drawable.ic_units), SettingsButtonAction.UNITS));
                    // The event-specific rows depend on EventColors.currentEvent being set, not on
                    // anything in the profile.
                    if (hasEvent) {
                        Integer newsletterIcon = Integer.valueOf(R.drawable.ic_newsletter);
                        EventSettings eventSettings = profile2.eventSettings;
                        // Each of these switches is off when the profile has no event settings.
                        arrayList.add(new ListItem.SwitchRemoteItem(newsletterIcon, eventSettings != null ? eventSettings.newsletter : false, SettingsSwitchAction.NEWSLETTER));
                        arrayList.add(new ListItem.HeaderItem(R.string.settings_notifications));
                        Integer generalUpdatesIcon = Integer.valueOf(R.drawable.ic_bell_padded);
                        EventSettings eventSettings2 = profile2.eventSettings;
                        arrayList.add(new ListItem.SwitchRemoteItem(generalUpdatesIcon, eventSettings2 != null ? eventSettings2.generalUpdates : false, SettingsSwitchAction.GENERAL_UPDATES));
                        Integer liveTrackingIcon = Integer.valueOf(R.drawable.ic_bell_padded);
                        EventSettings eventSettings3 = profile2.eventSettings;
                        // The live-tracking switch falls back to result, which is still false
                        // here, so it behaves like the other two switches.
                        arrayList.add(new ListItem.SwitchRemoteItem(liveTrackingIcon, eventSettings3 != null ? eventSettings3.liveTrackingUpdates : result, SettingsSwitchAction.LIVE_TRACKING_UPDATES));
                    }
                    arrayList.add(new ListItem.HeaderItem(R.string.settings_privacy));
                    // The private-account switch reads the profile directly, so it appears with or
                    // without an event.
                    arrayList.add(new ListItem.SwitchRemoteItem(Integer.valueOf(R.drawable.ic_private_eye), profile2.isPrivate, SettingsSwitchAction.PRIVATE_ACCOUNT));
                    arrayList.add(new ListItem.ButtonItem(Integer.valueOf(R.drawable.ic_information), SettingsButtonAction.PRIVACY_POLICY));
                    arrayList.add(new ListItem.HeaderItem(R.string.settings_about_this_app));
                    arrayList.add(new ListItem.ButtonItem(null, SettingsButtonAction.FEEDBACK));
                    arrayList.add(new ListItem.ButtonItem(null, SettingsButtonAction.TERMS_OF_USE));
                    arrayList.add(new ListItem.ButtonItem(null, SettingsButtonAction.ABOUT));
                    return arrayList;
                }
                // Signed-out users get 10 fixed rows. Register and log in replace profile and
                // logout, and there are no notification or private-account switches.
                return CollectionsKt.listOf(new ListItem[]{new ListItem.ButtonItem(Integer.valueOf(R.drawable.ic_profile), SettingsButtonAction.REGISTER), new ListItem.ButtonItem(Integer.valueOf(R.drawable.ic_login), SettingsButtonAction.LOG_IN), new ListItem.HeaderItem(R.string.settings_preferences), new ListItem.ButtonItem(Integer.valueOf(R.drawable.ic_units), SettingsButtonAction.UNITS), new ListItem.HeaderItem(R.string.settings_privacy), new ListItem.ButtonItem(Integer.valueOf(R.drawable.ic_information), SettingsButtonAction.PRIVACY_POLICY), new ListItem.HeaderItem(R.string.settings_about_this_app), new ListItem.ButtonItem(null, SettingsButtonAction.FEEDBACK), new ListItem.ButtonItem(null, SettingsButtonAction.TERMS_OF_USE), new ListItem.ButtonItem(null, SettingsButtonAction.ABOUT)});
            default:
                FormViewModel formViewModel = (FormViewModel) this.receiver;
                String str = (String) obj;
                Intrinsics.checkNotNullParameter(formViewModel, "this$0");
                // An unparseable string gives a null date, and so the result is false.
                Date date = InputValidators.parseDate(str);
                if (date != null) {
                    number = Long.valueOf(date.getTime());
                }
                Long time = number;
                if (time != null) {
                    // True when the date lies within the last 13 years
                    Calendar instance = Calendar.getInstance();
                    // Moves the current time back 13 years. The date passes only if it is strictly
                    // later, so a date exactly on the cutoff instant gives false and one 10 years
                    // back gives true.
                    instance.add(1, -13);
                    long timeInMillis = instance.getTimeInMillis();
                    if (time.longValue() > timeInMillis) {
                        result = true;
                    }
                    return Boolean.valueOf(result);
                }
                return Boolean.FALSE;
        }
    }

    public SettingsScreenFunction(IxlaViaViewModel viewModel) {
        this.kind = 4;
        this.receiver = viewModel;
    }

    public SettingsScreenFunction(RankingFilterViewModel viewModel) {
        this.kind = 5;
        this.receiver = viewModel;
    }

    /**
     * Kind 8 has no case of its own and is served by the default branch.
     */
    public SettingsScreenFunction(FormViewModel viewModel) {
        this.kind = 8;
        this.receiver = viewModel;
    }

    public SettingsScreenFunction(SelfieViewModel viewModel) {
        this.kind = 6;
        this.receiver = viewModel;
    }

    public SettingsScreenFunction(SettingsViewModel viewModel) {
        this.kind = 7;
        this.receiver = viewModel;
    }

    /**
     * Kind 2 expects a Profile input, while the other participant constructors expect Long ids.
     */
    public SettingsScreenFunction(MainViewModel viewModel) {
        this.kind = 2;
        this.receiver = viewModel;
    }

    public SettingsScreenFunction(EventState state) {
        this.kind = 3;
        this.receiver = state;
    }

    /**
     * Kind 1 expects a non-null Long event id, which invoke checks.
     */
    public SettingsScreenFunction(EventDetailViewModel viewModel) {
        this.kind = 1;
        this.receiver = viewModel;
    }
}
