/*
 * Reacts to view model sources by loading ranking results or computing stats for a followed
 * participant. The class id given to the constructor picks the branch: a filter change, a ranking
 * change, or a participant-and-race pair. The first two both end in getResultsForRanking with a
 * race id, a ranking id and filter parameters, so a new filter reloads only filterable rankings,
 * while a new non-null ranking always reloads. The pair branch cancels the view model's pendingJob
 * first and then either posts stats at once or starts a coroutine kept in pendingJob.
 */
package ranking;

import java.util.Map;

import nu.veldezo.event_core.data.model.Participant;
import nu.veldezo.event_core.data.model.Race;
import nu.veldezo.event_core.data.model.RaceState;
import nu.veldezo.event_core.data.model.Ranking;
import nu.veldezo.event_core.data.model.RankingFilter;

import kotlin.jvm.internal.Intrinsics;



import app.race.ParticipantStats;

import app.util.switchmap.SelectedMarker;

import kotlinx.coroutines.Job;
import androidx.lifecycle.ViewModelKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class RankingViewModelObserver implements androidx.lifecycle.c0_2 {
    public final int $r8$classId;
    public final RankingViewModel f$0;

    @Override // androidx.lifecycle.c0_2
    public final void d(Object obj) {
        int classId = this.$r8$classId;
        RankingViewModel rankingViewModel = this.f$0;
        // Each class id is a separate observer of the ranking view model.
        switch (classId) {
            // On a filter change, nothing happens when the filter is null or the selected ranking
            // is absent or not filterable. Otherwise results reload with the selected race id and
            // ranking id, each -1 if missing.
            case 0: {
                RankingFilter rankingFilter = (RankingFilter) obj;
                Intrinsics.checkNotNullParameter(rankingViewModel, "this$0");
                if (rankingFilter != null) {
                    boolean filterable = false;
                    Ranking currentRanking = rankingViewModel.getSelectedRanking().d();
                    if (currentRanking != null && currentRanking.filterable) {
                        filterable = true;
                    }
                    if (filterable) {
                        Race currentRace = rankingViewModel.selectedRace.d();
                        long raceId = -1;
                        if (currentRace != null) {
                            raceId = currentRace.id;
                        }
                        Ranking ranking = rankingViewModel.getSelectedRanking().d();
                        rankingViewModel.getResultsForRanking(raceId, ranking != null ? ranking.id : -1L, rankingFilter.parameters);
                        return;
                    }
                    return;
                }
                return;
            }
            // On a ranking change, a filterable ranking uses the current filter's parameters and
            // others use kotlin.collections.m_2.g, which is also the fallback when no filter
            // exists yet.
            case 1: {
                Ranking ranking = (Ranking) obj;
                Intrinsics.checkNotNullParameter(rankingViewModel, "this$0");
                if (ranking != null) {
                    Map parameters = null;
                    if (ranking.filterable) {
                        RankingFilter filter = rankingViewModel.getRankingFilter().d();
                        if (filter != null) {
                            parameters = filter.parameters;
                        }
                    } else {
                        parameters = kotlin.collections.m_2.g;
                    }
                    if (parameters == null) {
                        parameters = kotlin.collections.m_2.g;
                    }
                    // Uses the ranking's own raceId, not the selected race.
                    rankingViewModel.getResultsForRanking(ranking.raceId, ranking.id, parameters);
                    return;
                }
                return;
            }
            default: {
                SelectedMarker selectedMarker = (SelectedMarker) obj;
                Intrinsics.checkNotNullParameter(rankingViewModel, "this$0");
                Participant participant = (Participant) selectedMarker.first;
                Race race = (Race) selectedMarker.second;
                // Cancelling first means any participant or race change stops a running update,
                // even when the new pair is then ignored.
                Job pendingJob = rankingViewModel.pendingJob;
                if (pendingJob != null) {
                    pendingJob.cancel(null);
                }
                // Only a participant in this race is handled; a null on either side or a race id
                // mismatch posts nothing.
                if (participant != null && race != null && participant.raceId == race.id) {
                    RaceState raceState = participant.state.getRaceState();
                    switch (raceState) {
                        // Before or after the race, progress is computed once and posted through
                        // getResults().m as a SelectedMarker together with the race's state.
                        case BEFORE:
                        case AFTER: {
                            ParticipantStats stats = Participant.calculateProgress$default(participant, null, null, 3);
                            RaceState state = race.state;
                            rankingViewModel.getResults().m(new SelectedMarker<>(stats, state));
                            break;
                        }
                        case DURING:
                            // During the race, a coroutine in the view model scope runs
                            // AutoUpdateStatsContinuation, and its job is kept so the next pair
                            // can cancel it.
                            rankingViewModel.pendingJob = BuildersKt.launch(ViewModelKt.getViewModelScope(rankingViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new AutoUpdateStatsContinuation(rankingViewModel, participant, race, null));
                            break;
                        default:
                            break;
                    }
                }
                return;
            }
        }
    }

    public RankingViewModelObserver(RankingViewModel rankingViewModel, int classId) {
        this.$r8$classId = classId;
        this.f$0 = rankingViewModel;
    }
}
