/*
 * Maps an id emitted by one stream to the stream to observe for that id, choosing by kind. Kinds 0
 * and 2 return participant streams from the participants repository, kind 1 a race stream, and any
 * other kind the live passings for the id. The view model whose repositories it reads is fixed at
 * construction, and each call returns a new source for the id it is given.
 */
package tracking;

import androidx.lifecycle.l0_2;

import kotlin.jvm.internal.Intrinsics;

import functions.Mapper;

import app.repository.LivePassingRepository;
import app.repository.ParticipantsRepository;
import app.repository.RaceRepository;

public final class TrackingMapTransformer implements Mapper {
    public final int kind;
    public final TrackingViewModel viewModel;

    public TrackingMapTransformer(TrackingViewModel trackingViewModel, int kind) {
        this.kind = kind;
        this.viewModel = trackingViewModel;
    }

    @Override
    public final Object apply(Object obj) {
        Object observeLivePassing;
        switch (this.kind) {
            case 0:
                TrackingViewModel trackingViewModel = this.viewModel;
                // A null id fails the not-null check before any repository is queried, so the
                // upstream stream must not emit null.
                Long selectedId = (Long) obj;
                Intrinsics.checkNotNullParameter(trackingViewModel, "this$0");
                ParticipantsRepository participantsRepository = trackingViewModel.participantsRepository;
                Intrinsics.checkNotNullExpressionValue(selectedId, "it");
                // Kind 0 goes through the repository's observeParticipant, while kind 2 reads the
                // participant DAO directly by id.
                observeLivePassing = participantsRepository.observeParticipant(selectedId.longValue());
                return observeLivePassing;
            case 1:
                TrackingViewModel raceViewModel = this.viewModel;
                Long raceId = (Long) obj;
                Intrinsics.checkNotNullParameter(raceViewModel, "this$0");
                RaceRepository raceRepository = raceViewModel.raceRepository;
                Intrinsics.checkNotNullExpressionValue(raceId, "id");
                // Race and passing results pass through l0_2.a before being returned; participant
                // results are returned as they are.
                observeLivePassing = l0_2.a(raceRepository.observeRace(raceId));
                return observeLivePassing;
            case 2:
                TrackingViewModel participantViewModel = this.viewModel;
                Long participantId = (Long) obj;
                Intrinsics.checkNotNullParameter(participantViewModel, "this$0");
                ParticipantsRepository participantsRepository2 = participantViewModel.participantsRepository;
                Intrinsics.checkNotNullExpressionValue(participantId, "id");
                observeLivePassing = participantsRepository2.participantDao.observeById(participantId.longValue());
                return observeLivePassing;
            // The default covers kind 3 and any other value, querying passings by the given id.
            default:
                TrackingViewModel passingViewModel = this.viewModel;
                Long passingId = (Long) obj;
                Intrinsics.checkNotNullParameter(passingViewModel, "this$0");
                LivePassingRepository livePassingRepository = passingViewModel.livePassingRepository;
                Intrinsics.checkNotNullExpressionValue(passingId, "id");
                observeLivePassing = l0_2.a(livePassingRepository.livePassingDao.observePassings(passingId.longValue()));
                return observeLivePassing;
        }
    }
}
