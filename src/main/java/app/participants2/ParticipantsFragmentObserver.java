/*
 * Turns eight kinds of LiveData emission into actions on the find-participants fragment, with the
 * branch chosen by kind. Kinds 0 to 3 handle screen events: going back, showing the refresh
 * spinner, opening the search screen and scrolling the race list to the top. Kinds 4 and 5 keep
 * the race adapter's list and selected id in step with the view model, and kind 5 also writes the
 * chosen id back into the view model's raceIdQuery. Kind 6 hands participants to the results
 * adapter along with a more-pages flag. Any other kind reacts to a profile change by reloading
 * races in a coroutine.
 */
package app.participants2;

import android.content.Context;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.Observer;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.databinding.ListScreenBinding;
import app.listeners.SlowSmoothScroller;


import kotlin.jvm.internal.Intrinsics;

import java.time.ZonedDateTime;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.EmptyList;

import nl.meetmijntijd.greatrun.R;

import nu.veldezo.event_core.ColorStateListsKt;
import nu.veldezo.event_core.data.model.Profile;
import nu.veldezo.event_core.data.model.Race;
import nu.veldezo.event_core.data.model.RaceStartType;
import nu.veldezo.event_core.data.model.RaceState;
import nu.veldezo.event_core.data.model.RaceStats;
import nu.veldezo.event_core.data.model.Sport;
import nu.veldezo.event_core.feature.participants.FindParticipantsFragment;
import nu.veldezo.shared.data.model.Links;
import nu.veldezo.shared.data.model.Pagination;

import geojson.RaceRoute;
import androidx.lifecycle.ViewModelKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;


public final class ParticipantsFragmentObserver implements Observer {
    // Selects which branch of onChanged this instance runs
    public final int kind;
    public final FindParticipantsFragment fragment;

    /**
     * Valid kinds are 0 to 6, and any other value runs the profile branch.
     */
    public ParticipantsFragmentObserver(FindParticipantsFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        switch (this.kind) {
            case 0:
                FindParticipantsFragment findParticipantsFragment = this.fragment;
                Boolean it = (Boolean) obj;
                int defaultPosition = FindParticipantsFragment.DEFAULT_POSITION;
                Intrinsics.checkNotNullParameter(findParticipantsFragment, "this$0");
                findParticipantsFragment.getNavController().popBackStack();
                return;
            case 1:
                FindParticipantsFragment findParticipantsFragment2 = this.fragment;
                Boolean it2 = (Boolean) obj;
                int defaultPosition2 = FindParticipantsFragment.DEFAULT_POSITION;
                Intrinsics.checkNotNullParameter(findParticipantsFragment2, "this$0");
                ViewDataBinding dataBinding = findParticipantsFragment2.getBinding();
                // The binding is null once the fragment's view is gone, and this check throws
                // rather than letting the cast fail later.
                Intrinsics.checkNotNull(dataBinding);
                SwipeRefreshLayout swipeRefreshLayout = ((ListScreenBinding) dataBinding).refreshLayout;
                // The emitted Boolean is checked before it is unboxed, so a null emission throws
                // here instead of inside setRefreshing.
                Intrinsics.checkNotNullExpressionValue(it2, "it");
                swipeRefreshLayout.setRefreshing(it2.booleanValue());
                return;
            case 2:
                FindParticipantsFragment findParticipantsFragment3 = this.fragment;
                Boolean it3 = (Boolean) obj;
                int defaultPosition3 = FindParticipantsFragment.DEFAULT_POSITION;
                Intrinsics.checkNotNullParameter(findParticipantsFragment3, "this$0");
                // Moves to the search-participants screen through a navigation action, ignoring
                // the emitted value.
                ColorStateListsKt.navigate(findParticipantsFragment3.getNavController(), new ActionOnlyNavDirections(R.id.action_findParticipantsFragment_to_searchParticipantsFragment));
                return;
            case 3:
                FindParticipantsFragment findParticipantsFragment4 = this.fragment;
                Boolean it4 = (Boolean) obj;
                int defaultPosition4 = FindParticipantsFragment.DEFAULT_POSITION;
                Intrinsics.checkNotNullParameter(findParticipantsFragment4, "this$0");
                Context requireContext = findParticipantsFragment4.requireContext();
                SlowSmoothScroller scroller = new SlowSmoothScroller(requireContext);
                // Target position 0 is the first row, so the secondary list scrolls smoothly to
                // its top. If the list has no layout manager yet, nothing happens.
                scroller.setTargetPosition(0);
                ViewDataBinding dataBinding2 = findParticipantsFragment4.getBinding();
                Intrinsics.checkNotNull(dataBinding2);
                RecyclerView.LayoutManager layoutManager = ((ListScreenBinding) dataBinding2).secondaryList.getLayoutManager();
                if (layoutManager != null) {
                    layoutManager.startSmoothScroll(scroller);
                    return;
                }
                return;
            case 4:
                FindParticipantsFragment findParticipantsFragment5 = this.fragment;
                Long selectedId = (Long) obj;
                int defaultPosition5 = FindParticipantsFragment.DEFAULT_POSITION;
                Intrinsics.checkNotNullParameter(findParticipantsFragment5, "this$0");
                RaceAdapter raceAdapter = findParticipantsFragment5.participantsAdapter;
                if (raceAdapter != null) {
                    Intrinsics.checkNotNullExpressionValue(selectedId, "it");
                    long longValue = selectedId.longValue();
                    // The new id is stored first, and then every row from 0 to races.size() is
                    // marked changed so each one rebinds and shows the new selection. If no
                    // adapter exists, the emission is dropped.
                    raceAdapter.selectedRaceId = longValue;
                    raceAdapter.notifyItemRangeChanged(0, raceAdapter.races.size());
                    return;
                }
                return;
            case 5:
                FindParticipantsFragment findParticipantsFragment6 = this.fragment;
                List races = (List) obj;
                int defaultPosition6 = FindParticipantsFragment.DEFAULT_POSITION;
                Intrinsics.checkNotNullParameter(findParticipantsFragment6, "this$0");
                FindParticipantsViewModel findParticipantsViewModel = (FindParticipantsViewModel) findParticipantsFragment6.getViewModel();
                Long currentSelection = (Long) findParticipantsViewModel.getDebouncedRaceId().getValue();
                // If no race has been chosen yet, the selection falls back to -1, the same id as
                // the placeholder row added below. For example, with no selection and races [7,
                // 9], the adapter ends up holding [-1, 7, 9] with -1 selected.
                long longValue2 = (currentSelection != null ? currentSelection : Long.valueOf(-1L)).longValue();
                RaceAdapter raceAdapter2 = findParticipantsFragment6.participantsAdapter;
                if (raceAdapter2 != null) {
                    Intrinsics.checkNotNullExpressionValue(races, "list");
                    raceAdapter2.selectedRaceId = longValue2;
                    ArrayList raceList = new ArrayList();
                    ZonedDateTime now = ZonedDateTime.now();
                    Intrinsics.checkNotNullExpressionValue(now, "now()");
                    // Placeholder entry with id -1 placed before the loaded races
                    raceList.add(new Race(-1L, "", now, 0.0d, RaceState.BEFORE, Sport.UNKNOWN, RaceStartType.GUNTIME, new RaceStats(), new RaceRoute(EmptyList.INSTANCE), EmptyList.INSTANCE, null));
                    raceList.addAll(races);
                    // The diff is computed before races is cleared, so a callback that reads the
                    // adapter still sees the old rows. The updates are dispatched only after the
                    // new list is in place, so the adapter reports changes that match its
                    // contents.
                    DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(new RaceDiffCallback(raceAdapter2, raceList));
                    raceAdapter2.races.clear();
                    raceAdapter2.races.addAll(raceList);
                    diffResult.dispatchUpdatesTo(raceAdapter2);
                }
                FindParticipantsViewModel findParticipantsViewModel2 = (FindParticipantsViewModel) findParticipantsFragment6.getViewModel();
                // Runs even when the race adapter is null, so the query always receives the chosen
                // id, or -1 when nothing is selected.
                findParticipantsViewModel2.raceIdQuery.setValue(Long.valueOf(longValue2));
                return;
            case 6:
                FindParticipantsFragment findParticipantsFragment7 = this.fragment;
                List participants = (List) obj;
                int defaultPosition7 = FindParticipantsFragment.DEFAULT_POSITION;
                Intrinsics.checkNotNullParameter(findParticipantsFragment7, "this$0");
                ParticipantsAdapter participantsAdapter = findParticipantsFragment7.resultsAdapter;
                if (participantsAdapter != null) {
                    Intrinsics.checkNotNullExpressionValue(participants, "it");
                    Pagination pagination = ((FindParticipantsViewModel) findParticipantsFragment7.getViewModel()).pagination;
                    String next;
                    Links links;
                    // A null pagination, links object or next link all lead to next being null,
                    // which tells the adapter that no further page exists.
                    if (pagination == null || (links = pagination.getLinks()) == null || (next = links.getNext()) == null) {
                        next = null;
                    }
                    participantsAdapter.setParticipants(participants, next != null, null);
                    return;
                }
                return;
            default:
                FindParticipantsFragment findParticipantsFragment8 = this.fragment;
                Profile profile = (Profile) obj;
                int defaultPosition8 = FindParticipantsFragment.DEFAULT_POSITION;
                Intrinsics.checkNotNullParameter(findParticipantsFragment8, "this$0");
                FindParticipantsViewModel viewModel = (FindParticipantsViewModel) findParticipantsFragment8.getViewModel();
                // Any profile emission starts getRaces in the view model's scope, which is
                // cancelled when that view model is cleared. The Profile value itself is not read.
                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> GetRacesContinuationKt.getRaces(viewModel, continuation));
                return;
        }
    }
}
