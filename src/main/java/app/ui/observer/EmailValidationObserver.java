/*
 * One androidx Observer class serves seventeen screens and view models. Each constructor stores
 * its target with a fixed kind number, and onChanged switches on that number, casts the target
 * back and reacts to the emitted value. Reactions include calls on a nav controller, searches
 * gated by query length, coroutines launched in a view model's scope, DiffUtil updates of
 * RecyclerView adapters, and filling data-binding views. Each case casts the emitted value to its
 * own expected type, so the LiveData it observes must emit that type.
 */
package app.ui.observer;

import program.RaceAdapter;

import app.search.SearchEventsViewModel;
import app.worker.EventsPresenter;
import app.participantdetail.ParticipantDetailAfterFragment;
import app.participantdetail.ParticipantDetailBeforeFragment;
import app.participants2.FindParticipantsViewModel;
import app.participants2.SearchParticipantsViewModel;
import app.participants2.GetParticipantsForRaceContinuation;
import app.race.ParticipantStats;
import app.databinding.EventDetailBinding11;
import app.databinding.ListBinding;
import app.databinding.LoadingListBinding;
import app.databinding.StatsBinding;
import racelist.RaceListAdapter;
import racelist.RaceListArgs;
import racelist.RaceListDiffCallback;
import shortcut.DetailViewModel;
import shortcut.RetrieveWidgetContinuation;
import sponsor.SponsorCategoryAdapter;
import sponsor.SponsorCategoryDiffCallback;
import ranking.SearchRankingViewModel;

import android.content.res.Resources;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.Observer;
import androidx.navigation.NavController;
import androidx.recyclerview.widget.DiffUtil;

import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import nl.meetmijntijd.greatrun.R;

import nu.veldezo.event_core.ColorStateListsKt;
import nu.veldezo.event_core.feature.email_validation.EmailValidationFragment;
import nu.veldezo.event_core.feature.image_overlay.ImageOverlayFragment;
import nu.veldezo.event_core.feature.newsletter.NewsletterBottomSheetFragment;
import nu.veldezo.event_core.feature.program.ProgramBottomSheetFragment;
import nu.veldezo.event_core.feature.race_list.RaceListBottomSheetFragment;
import nu.veldezo.event_core.feature.ranking.RankingInfoBottomSheetFragment;
import nu.veldezo.event_core.feature.selfie_create_profile.SelfieCreateProfileBottomSheetFragment;
import nu.veldezo.event_core.feature.settings.editprofile.SettingsEditProfileFragment;
import nu.veldezo.event_core.feature.sponsor.SponsorListBottomSheetFragment;
import nu.veldezo.sportid.successmodal.SuccessModalActivity;
import androidx.lifecycle.ViewModelKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import androidx.navigation.ActionOnlyNavDirections;

public final class EmailValidationObserver implements Observer {
    /**
     * Chooses the branch in onChanged. Constructors set it from 0 to 16, and 16 is the only value
     * that reaches the default branch.
     */
    public final int kind;
    /**
     * Stored as Object and cast back in onChanged. The cast holds because each constructor pairs
     * exactly one target type with one kind.
     */
    public final Object target;

    /**
     * Each constructor below fixes a unique kind for its parameter type. A new target needs a new
     * constructor, an unused kind and a matching case ahead of the default branch.
     */
    public EmailValidationObserver(EmailValidationFragment target) {
        this.kind = 0;
        this.target = target;
    }

    public EmailValidationObserver(SearchEventsViewModel target) {
        this.kind = 1;
        this.target = target;
    }

    public EmailValidationObserver(ImageOverlayFragment target) {
        this.kind = 2;
        this.target = target;
    }

    public EmailValidationObserver(NewsletterBottomSheetFragment target) {
        this.kind = 3;
        this.target = target;
    }

    public EmailValidationObserver(ParticipantDetailAfterFragment target) {
        this.kind = 4;
        this.target = target;
    }

    public EmailValidationObserver(ParticipantDetailBeforeFragment target) {
        this.kind = 5;
        this.target = target;
    }

    public EmailValidationObserver(FindParticipantsViewModel target) {
        this.kind = 6;
        this.target = target;
    }

    public EmailValidationObserver(SearchParticipantsViewModel target) {
        this.kind = 7;
        this.target = target;
    }

    public EmailValidationObserver(ProgramBottomSheetFragment target) {
        this.kind = 8;
        this.target = target;
    }

    public EmailValidationObserver(RaceListBottomSheetFragment target) {
        this.kind = 9;
        this.target = target;
    }

    public EmailValidationObserver(RankingInfoBottomSheetFragment target) {
        this.kind = 10;
        this.target = target;
    }

    public EmailValidationObserver(SearchRankingViewModel target) {
        this.kind = 11;
        this.target = target;
    }

    public EmailValidationObserver(SelfieCreateProfileBottomSheetFragment target) {
        this.kind = 12;
        this.target = target;
    }

    public EmailValidationObserver(SettingsEditProfileFragment target) {
        this.kind = 13;
        this.target = target;
    }

    public EmailValidationObserver(DetailViewModel target) {
        this.kind = 14;
        this.target = target;
    }

    public EmailValidationObserver(SponsorListBottomSheetFragment target) {
        this.kind = 15;
        this.target = target;
    }

    public EmailValidationObserver(SuccessModalActivity target) {
        this.kind = 16;
        this.target = target;
    }


    /**
     * The emitted value o is cast per case, so a value of another type throws ClassCastException.
     * The navigation, y0 and finish cases ignore o.
     */
    @Override    public final void onChanged(Object o) {  switch (kind) { case 0:
                EmailValidationFragment emailValidationFragment = (EmailValidationFragment) target;

                emailValidationFragment.getNavController().k();

                break;
case 1:
                SearchEventsViewModel searchEventsViewModel = (SearchEventsViewModel) target;

                String eventQuery = (String) o;


                // A null or empty query searches with null. Three or more characters search with
                // the text. One or two characters only cancel a running searchJob, so "ab" starts
                // nothing.
                boolean emptyEventQuery = (eventQuery == null || eventQuery.length() == 0);
                if (emptyEventQuery == true) {
                    searchEventsViewModel.searchEvents(null);
                } else if (eventQuery.length() >= 3) {
                    searchEventsViewModel.searchEvents(eventQuery);
                } else {
                    EventsPresenter searchJob = searchEventsViewModel.searchJob;
                    if (searchJob != null) {
                        searchJob.cancel(null);
                    }
                }

                break;
case 2:
                ImageOverlayFragment imageOverlayFragment = (ImageOverlayFragment) target;

                imageOverlayFragment.getNavController().k();

                break;
case 3:
                NewsletterBottomSheetFragment newsletterFragment = (NewsletterBottomSheetFragment) target;

                newsletterFragment.y0();

                break;
case 4:
                ParticipantDetailAfterFragment afterFragment = (ParticipantDetailAfterFragment) target;

                // The stats become the binding's view model, so the fragment's binding must be an
                // EventDetailBinding11.
                ParticipantStats participantStats = (ParticipantStats) o;


                ViewDataBinding afterBinding = afterFragment.binding;
                ((EventDetailBinding11) afterBinding).setViewModel(participantStats);

                break;
case 5:
                ParticipantDetailBeforeFragment beforeFragment = (ParticipantDetailBeforeFragment) target;

                Map<TimeUnit, Integer> remaining = (Map<TimeUnit, Integer>) o;


                // Days are shown as text. A missing DAYS entry gives the text "null" here, but 0
                // for the plural label below.
                String valueOf = String.valueOf(remaining.get(TimeUnit.DAYS));
                // Hours, minutes and seconds are zero-padded to two digits, e.g. 5, 7 and 9 give
                // "05:07:09".
                String format = String.format("%02d:%02d:%02d", Arrays.copyOf(new Object[]{remaining.get(TimeUnit.HOURS), remaining.get(TimeUnit.MINUTES), remaining.get(TimeUnit.SECONDS)}, 3));
                ViewDataBinding daysBinding = beforeFragment.binding;
                ((StatsBinding) daysBinding).days.setText(valueOf);
                ViewDataBinding daysLabelBinding = beforeFragment.binding;
                TextView textView = ((StatsBinding) daysLabelBinding).daysLabel;
                Resources resources = beforeFragment.z();
                Integer num = (Integer) remaining.get(TimeUnit.DAYS);
                // The plural form of the day label follows the day count, with 0 used when DAYS is
                // absent.
                textView.setText(resources.getQuantityString(R.plurals.general_unit_days, num != null ? num.intValue() : 0));
                ViewDataBinding timeBinding = beforeFragment.binding;
                ((StatsBinding) timeBinding).time.setText(format);

                break;
case 6:
                FindParticipantsViewModel findParticipantsViewModel = (FindParticipantsViewModel) target;

                Long raceId = (Long) o;


                // -1 stands for "no race selected"
                Long filteredRaceId = raceId;
                if (filteredRaceId != null && raceId.longValue() == -1L) {
                    filteredRaceId = null;
                }
                // Loads participants in the view model's coroutine scope, so the job is cancelled
                // when that scope is. Both -1 and null reach GetParticipantsForRaceContinuation as
                // null.
                BuildersKt.launch(ViewModelKt.getViewModelScope(findParticipantsViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new GetParticipantsForRaceContinuation(findParticipantsViewModel, filteredRaceId, null));

                break;
case 7:
                SearchParticipantsViewModel searchParticipantsViewModel = (SearchParticipantsViewModel) target;

                String participantQuery = (String) o;


                // Uses the same length rule as the event search. A one- or two-character query
                // makes no call at all rather than cancelling anything. The false flag is passed
                // through unchanged.
                boolean emptyParticipantQuery = (participantQuery == null || participantQuery.length() == 0);
                if (emptyParticipantQuery == true) {
                    searchParticipantsViewModel.search(null, false);
                } else if (participantQuery.length() >= 3) {
                    searchParticipantsViewModel.search(participantQuery, false);
                }

                break;
case 8:
                ProgramBottomSheetFragment programFragment = (ProgramBottomSheetFragment) target;

                List programItems = (List) o;


                // The adapter may not exist yet. The loader and content still switch either way.
                RaceAdapter raceAdapter = programFragment.adapter;
                if (raceAdapter != null) {
                    raceAdapter.updateRaces(programItems);
                }
                ViewDataBinding programLoaderBinding = programFragment.binding;
                View programLoader = ((ListBinding) programLoaderBinding).loader;
                // 8 is View.GONE and 0 is View.VISIBLE, so the first list emission hides the
                // loader and shows the content.
                programLoader.setVisibility(8);
                ViewDataBinding programContentBinding = programFragment.binding;
                View programContent = ((ListBinding) programContentBinding).content;
                programContent.setVisibility(0);

                break;
case 9:
                RaceListBottomSheetFragment raceListFragment = (RaceListBottomSheetFragment) target;

                List races = (List) o;


                RaceListAdapter raceListAdapter = raceListFragment.adapter;
                if (raceListAdapter != null) {
                    // The selected race id comes from the navigation arguments. It is read only
                    // when an adapter exists.
                    long currentRaceId = ((RaceListArgs) raceListFragment.navArgs.getValue()).raceId;


                    // The diff is calculated while the adapter still holds its old races. Only
                    // then are the selection and list replaced and the updates dispatched, so the
                    // adapter's data already matches when the RecyclerView is notified.
                    DiffUtil.DiffResult raceDiff = DiffUtil.calculateDiff(new RaceListDiffCallback(raceListAdapter, races));
                    raceListAdapter.selectedRaceId = currentRaceId;
                    raceListAdapter.races.clear();
                    raceListAdapter.races.addAll(races);
                    raceDiff.dispatchUpdatesTo(raceListAdapter);
                }

                break;
case 10:
                RankingInfoBottomSheetFragment rankingInfoFragment = (RankingInfoBottomSheetFragment) target;

                rankingInfoFragment.y0();

                break;
case 11:
                SearchRankingViewModel searchRankingViewModel = (SearchRankingViewModel) target;

                String rankingQuery = (String) o;


                // Same rule as the participant search: null or empty clears with null, three or
                // more characters search, and shorter queries make no call.
                boolean emptyRankingQuery = (rankingQuery == null || rankingQuery.length() == 0);
                if (emptyRankingQuery == true) {
                    searchRankingViewModel.getResultsForQuery(null, false);
                } else if (rankingQuery.length() >= 3) {
                    searchRankingViewModel.getResultsForQuery(rankingQuery, false);
                }

                break;
case 12:
                SelfieCreateProfileBottomSheetFragment selfieFragment = (SelfieCreateProfileBottomSheetFragment) target;

                // Navigates by a fixed action id through the same ColorStateListsKt helper that
                // NavigationHelper wraps.
                NavController selfieNavController = selfieFragment.getNavController();
                ColorStateListsKt.navigate(selfieNavController, new ActionOnlyNavDirections(R.id.action_selfieCreateProfileBottomSheetFragment_to_profile));

                break;
case 13:
                SettingsEditProfileFragment editProfileFragment = (SettingsEditProfileFragment) target;

                editProfileFragment.getNavController().k();

                break;
case 14:
                DetailViewModel detailViewModel = (DetailViewModel) target;

                Long detailId = (Long) o;


                // Unboxing means a null id throws NullPointerException before the widget coroutine
                // is launched.
                long detailIdValue = detailId.longValue();
                BuildersKt.launch(ViewModelKt.getViewModelScope(detailViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new RetrieveWidgetContinuation(detailViewModel, detailIdValue, null));

                break;
case 15:
                SponsorListBottomSheetFragment sponsorListFragment = (SponsorListBottomSheetFragment) target;

                List sponsorCategories = (List) o;


                // Unlike the race list, this adapter is not null-checked, so it must be set before
                // the first emission.
                SponsorCategoryAdapter sponsorAdapter = sponsorListFragment.adapter;
                // As with races, the diff is taken against the old categories before they are
                // cleared and refilled, and only then dispatched.
                DiffUtil.DiffResult sponsorDiff = DiffUtil.calculateDiff(new SponsorCategoryDiffCallback(sponsorAdapter, sponsorCategories));
                sponsorAdapter.categories.clear();
                sponsorAdapter.categories.addAll(sponsorCategories);
                sponsorDiff.dispatchUpdatesTo(sponsorAdapter);
                ViewDataBinding sponsorLoaderBinding = sponsorListFragment.binding;
                View sponsorLoader = ((LoadingListBinding) sponsorLoaderBinding).loader;
                // Hides the loader (GONE) and shows the sponsor list (VISIBLE) once categories
                // arrive.
                sponsorLoader.setVisibility(8);
                ViewDataBinding sponsorRecyclerBinding = sponsorListFragment.binding;
                View sponsorRecycler = ((LoadingListBinding) sponsorRecyclerBinding).sponsorRecycler;
                sponsorRecycler.setVisibility(0);

                break;
default:
                // Reached only by kind 16. The activity finishes on any emitted value.
                SuccessModalActivity successModalActivity = (SuccessModalActivity) target;

                successModalActivity.finish();

                break;
 }
}

}
