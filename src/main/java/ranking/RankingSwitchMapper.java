/*
 * Turns a selected id or race into the data source the ranking view model reads next, with one
 * instance per kind of selection chosen by the class id given to the constructor. In every branch
 * a null selection becomes id -1, so the repository is still queried. Race ids go through
 * raceRepository, while race rankings, single rankings and ranking filters go through
 * rankingRepository's ranking and filter DAOs.
 */
package ranking;

import androidx.lifecycle.l0_2;

import kotlin.jvm.internal.Intrinsics;

import app.extensions.ExtensionsKt;

import mapping.Mapper;

import app.repository.RankingRepository;


import nu.veldezo.event_core.data.model.Race;
import androidx.lifecycle.ViewModelKt;

public final class RankingSwitchMapper implements Mapper {
    public final int $r8$classId;
    public final RankingViewModel f$0;

    @Override // mapping.Mapper
    public final Object map(Object obj) {
        int classId = this.$r8$classId;
        RankingViewModel rankingViewModel = this.f$0;
        // Each class id maps a selection to the data source it depends on.
        switch (classId) {
            // Race id to the race source, passed through l0_2.a.
            case 0: {
                Long raceId = (Long) obj;
                Intrinsics.checkNotNullParameter(rankingViewModel, "this$0");
                long id = -1;
                if (raceId != null) {
                    id = raceId.longValue();
                }
                return l0_2.a(rankingViewModel.raceRepository.getRace(id));
            }
            // The rankings for the race's id go through ExtensionsKt.debounce, tied to the view
            // model's scope with a 200L argument.
            case 1: {
                Race race = (Race) obj;
                Intrinsics.checkNotNullParameter(rankingViewModel, "this$0");
                RankingRepository rankingRepository = rankingViewModel.rankingRepository;
                long id = -1;
                if (race != null) {
                    id = race.id;
                }
                return ExtensionsKt.debounce(rankingRepository.rankingDao.getRankings(id), ViewModelKt.getViewModelScope(rankingViewModel), 200L);
            }
            // Ranking id to the single ranking source, returned as the DAO gives it.
            case 2: {
                Long rankingId = (Long) obj;
                Intrinsics.checkNotNullParameter(rankingViewModel, "this$0");
                RankingRepository rankingRepository = rankingViewModel.rankingRepository;
                long id = -1;
                if (rankingId != null) {
                    id = rankingId.longValue();
                }
                return rankingRepository.rankingDao.getRanking(id);
            }
            // Any other class id maps a ranking id to its filter source, passed through l0_2.a.
            default: {
                Long rankingId = (Long) obj;
                Intrinsics.checkNotNullParameter(rankingViewModel, "this$0");
                RankingRepository rankingRepository = rankingViewModel.rankingRepository;
                long id = -1;
                if (rankingId != null) {
                    id = rankingId.longValue();
                }
                return l0_2.a(rankingRepository.rankingFilterDao.getRankingFilter(id));
            }
        }
    }

    public RankingSwitchMapper(RankingViewModel rankingViewModel, int classId) {
        this.$r8$classId = classId;
        this.f$0 = rankingViewModel;
    }
}
