/*
 * Reacts to values from the ranking list screen's live data and actions, with one instance per
 * concern. The constructor stores the fragment and a class id, and onChanged switches on that id
 * to decide what the incoming value is and what to update. The branches drive the refresh spinner,
 * the followed-participant card in the toolbar binding, the participant and ranking adapters, the
 * filter button tint, list scrolling, and navigation to the race list, search, filter and info
 * screens. Branches that need a race, ranking or participant selection read it from the fragment's
 * view model at call time and pass -1 when it is absent. Any branch that touches views asserts the
 * binding is non-null, so it throws if it runs after the fragment's view is gone.
 */
package ranking;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.navigation.NavController;
import androidx.recyclerview.widget.RecyclerView;

import com.github.lzyzsd.circleprogress.DonutProgress;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import androidx.core.content.ContextCompat;

import app.databinding.EventActionBinding2;
import app.databinding.ParticipantCardBinding7;



import app.preferences.PreferenceStore;



import app.listeners.SlowSmoothScroller;

import app.race.ParticipantStats;

import app.theme.EventColors;


import nl.meetmijntijd.greatrun.R;

import nu.veldezo.event_core.ColorStateListsKt;
import nu.veldezo.event_core.data.model.Event;
import nu.veldezo.event_core.data.model.Participant;
import nu.veldezo.event_core.data.model.ParticipantProfile;
import nu.veldezo.event_core.data.model.Race;
import nu.veldezo.event_core.data.model.RaceState;
import nu.veldezo.event_core.data.model.Ranking;
import nu.veldezo.event_core.feature.ranking.RankingListFragment;
import coil.ImageViews;
import androidx.navigation.ActionOnlyNavDirections;

/**
 * A single Observer type serves many screen observers; the class id fixed at construction picks
 * the branch every onChanged call takes, and so also the type the value is cast to.
 */
public final class RankingListObserver implements androidx.lifecycle.Observer {
    /**
     * Selects the onChanged branch: ids 0 to 13 each have their own case, and any other id shows
     * or hides the participant card.
     */
    public final int $r8$classId;
    /**
     * Fragment whose binding, adapters, view model and nav controller every branch works on.
     */
    public final RankingListFragment f$0;

    /**
     * The value's type depends on the class id (Boolean, Pair, List, Participant or unused), and a
     * wrong pairing fails at the cast.
     */
    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        Participant participant;
        Integer position;
        int classId = this.$r8$classId;
        // Holds the boxed index in case 4 and stays null when no selected row is found.
        Object foundIndex = null;
        // Scratch int reused across branches for positions, colors and visibility codes; -1 is
        // only its starting value.
        int value = -1;
        // Stays null unless a branch falls back to the id of the first race or ranking in a list.
        Long selectedId = null;
        RankingListFragment rankingListFragment = this.f$0;
        // Each class id is a separate observer of the ranking list screen.
        switch (classId) {
            case 0: {
                int index = RankingListFragment.initialIndex;
                Intrinsics.checkNotNullParameter(rankingListFragment, "this$0");
                EventActionBinding2 binding = rankingListFragment.getBinding();
                Intrinsics.checkNotNull(binding);
                // Mirrors a loading flag onto the pull-to-refresh spinner; a null value fails the
                // Boolean unboxing.
                binding.swipeRefresh.setRefreshing(((Boolean) obj).booleanValue());
                return;
            }
            case 1: {
                int index = RankingListFragment.initialIndex;
                Intrinsics.checkNotNullParameter(rankingListFragment, "this$0");
                // The value is a pair of the participant's stats and a race state, and the stats
                // carry the participant shown in the card.
                kotlin.Pair selectedMarker = (kotlin.Pair) obj;
                ParticipantStats participantStats = (ParticipantStats) selectedMarker.getFirst();
                RaceState raceState = (RaceState) selectedMarker.getSecond();
                Participant linkedParticipant = participantStats.getParticipant();
                EventActionBinding2 binding = rankingListFragment.getBinding();
                Intrinsics.checkNotNull(binding);
                ParticipantCardBinding7 participantCardBinding7 = binding.toolbar;
                TextView textView = participantCardBinding7.statusText;
                int[] raceStates = {1, 2, 3};
                // Race states map through this table (BEFORE, DURING, AFTER to 1, 2, 3); mapped
                // value 1 is the one state where the card shows the start number, not a position.
                int mappedState = raceStates[raceState.ordinal()];
                // A null start number leaves the status text blank instead of showing "null".
                String str = "";
                if (mappedState == 1) {
                    String startNumber = linkedParticipant.getStartNumber();
                    if (startNumber != null) {
                        str = startNumber;
                    }
                } else {
                    str = linkedParticipant.getCurrentPositionText();
                }
                textView.setText(str);
                participantCardBinding7.timeText.setText(participantStats.getStatusText(rankingListFragment.requireContext()));
                // The fraction is scaled to a percent and truncated, so 0.456 gives 45.
                participantCardBinding7.progress.setProgress((int) (participantStats.getProgressFraction() * 100));
                TextView elapsedView = participantCardBinding7.distanceText;
                String empty = "";
                // This reads the participant's own race state, not the one in the pair, so the
                // status and distance texts can follow different states: the distance text is
                // blank in mapped state 1 and shows the elapsed time otherwise.
                if (raceStates[linkedParticipant.getState().getRaceState().ordinal()] == 1) {
                    str = empty;
                } else {
                    str = linkedParticipant.getElapsedTimeText();
                }
                elapsedView.setText(str);
                return;
            }
            // Re-submits participant rows to the header adapter, and does nothing when the adapter
            // is not set yet.
            case 2: {
                int index = RankingListFragment.initialIndex;
                Intrinsics.checkNotNullParameter(rankingListFragment, "this$0");
                List participants = (List) obj;
                ParticipantAdapter participantAdapter = rankingListFragment.headerAdapter;
                if (participantAdapter != null) {
                    Intrinsics.checkNotNullExpressionValue(participants, "it");
                    RankingViewModel viewModel = rankingListFragment.getViewModel();
                    // Reads the view model's participant list, not the list that was just
                    // delivered, to find the first row.
                    List<Participant> list = viewModel.getParticipants().getValue();
                    if (list != null) {
                        participant = (Participant) kotlin.collections.CollectionsKt.firstOrNull(list);
                    } else {
                        participant = null;
                    }
                    // The first participant's current position decides whether earlier pages
                    // exist; a missing list, participant or position counts as position 1.
                    if (participant != null && (position = participant.getCurrentPosition()) != null) {
                        value = position.intValue();
                    } else {
                        value = 1;
                    }
                    // The second flag is true only when the first row is not position 1 and a
                    // previous URL exists: a first position of 51 with a previous URL gives true,
                    // and position 1 gives false either way. The third flag is just whether a next
                    // URL exists.
                    participantAdapter.submitItems(participants, value != 1 && viewModel.getPreviousUrl() != null, ((RankingViewModel) rankingListFragment.getViewModel()).getNextUrl() != null);
                    return;
                }
                return;
            }
            // Restarts the view model's auto update each time this observer fires; the value
            // itself is ignored.
            case 3: {
                int index = RankingListFragment.initialIndex;
                Intrinsics.checkNotNullParameter(rankingListFragment, "this$0");
                ((RankingViewModel) rankingListFragment.getViewModel()).startAutoUpdate();
                return;
            }
            // Scrolls the list to the selected participant, and does nothing when the header
            // adapter is not set.
            case 4: {
                int index = RankingListFragment.initialIndex;
                Intrinsics.checkNotNullParameter(rankingListFragment, "this$0");
                ParticipantAdapter participantAdapter = rankingListFragment.headerAdapter;
                if (participantAdapter != null) {
                    // Linear search for the first Participant row whose id equals the adapter's
                    // selectedId; non-participant rows are skipped, and obj is left null when none
                    // match.
                    Iterator<Object> it = participantAdapter.items.iterator();
                    while (true) {
                        if (!it.hasNext()) {
                            obj = null;
                            break;
                        }
                        obj = it.next();
                        if ((obj instanceof Participant) && ((Participant) obj).getParticipantId() == participantAdapter.selectedId) {
                            break;
                        }
                    }
                    if (obj != null) {
                        value = participantAdapter.items.indexOf(obj);
                        foundIndex = Integer.valueOf(value);
                    }
                    // With no match there is no collapse and no scroll.
                    if (foundIndex == null) {
                        return;
                    }
                    int intValue = ((Integer) foundIndex).intValue();
                    EventActionBinding2 binding = rankingListFragment.getBinding();
                    Intrinsics.checkNotNull(binding);
                    // Collapses the app bar, with animation, before the scroll starts.
                    binding.appBar.setExpanded(false, true);
                    // The slow scroller targets the found index, and the scroll is dropped if the
                    // list has no layout manager.
                    RecyclerView.SmoothScroller slowSmoothScroller = new SlowSmoothScroller(rankingListFragment.requireContext());
                    slowSmoothScroller.setTargetPosition(intValue);
                    EventActionBinding2 listBinding = rankingListFragment.getBinding();
                    Intrinsics.checkNotNull(listBinding);
                    RecyclerView.LayoutManager layoutManager = listBinding.secondRecyclerView.getLayoutManager();
                    if (layoutManager != null) {
                        layoutManager.startSmoothScroll(slowSmoothScroller);
                        return;
                    }
                    return;
                }
                return;
            }
            // Tints the filter button: the color_on_background_40 state list when no filter is
            // active, otherwise a solid list built from the event's primary color.
            case 5: {
                int index = RankingListFragment.initialIndex;
                Intrinsics.checkNotNullParameter(rankingListFragment, "this$0");
                EventActionBinding2 binding = rankingListFragment.getBinding();
                Intrinsics.checkNotNull(binding);
                ImageButton imageButton = binding.actionButton;
                Boolean isFiltering = (Boolean) obj;
                Intrinsics.checkNotNullExpressionValue(isFiltering, "isFiltering");
                ColorStateList colorStateList;
                if (!isFiltering.booleanValue()) {
                    Context context = rankingListFragment.requireContext();
                    colorStateList = context.getColorStateList(R.color.color_on_background_40);
                } else {
                    Event event = EventColors.INSTANCE.getCurrentEvent();
                    Integer primaryColor;
                    String primaryColorHex;
                    // Color.parseColor throws IllegalArgumentException for a malformed color
                    // string, so a bad event color fails here rather than falling back.
                    if (event != null && (primaryColorHex = event.getColorPrimary()) != null) {
                        primaryColor = Integer.valueOf(Color.parseColor(primaryColorHex));
                    } else {
                        primaryColor = null;
                    }
                    if (primaryColor != null) {
                        value = primaryColor.intValue();
                    } else {
                        // Falls back to the app's colorPrimary resource when there is no current
                        // event or it has no primary color. EventColors.context must already be
                        // set, or an uninitialized-property exception is thrown.
                        Application application = EventColors.context;
                        if (application == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("context");
                            throw null;
                        }
                        value = ContextCompat.getColor(application, R.color.colorPrimary);
                    }
                    colorStateList = ColorStateList.valueOf(value);
                    Intrinsics.checkNotNullExpressionValue(colorStateList, "valueOf(primaryColor)");
                }
                imageButton.setImageTintList(colorStateList);
                return;
            }
            // Opens the race list for the selected race, passing -1 when no race is selected.
            case 6: {
                int index = RankingListFragment.initialIndex;
                Intrinsics.checkNotNullParameter(rankingListFragment, "this$0");
                NavController navController = rankingListFragment.getNavController();
                Race race = ((RankingViewModel) rankingListFragment.getViewModel()).selectedRace.getValue();
                long raceId = race != null ? race.getId() : -1L;
                ColorStateListsKt.navigate(navController, new ActionRankingListToRaceList(raceId));
                return;
            }
            // Opens search with the selected race and ranking ids, each -1 when absent.
            case 7: {
                int index = RankingListFragment.initialIndex;
                Intrinsics.checkNotNullParameter(rankingListFragment, "this$0");
                NavController navController = rankingListFragment.getNavController();
                Race race = ((RankingViewModel) rankingListFragment.getViewModel()).selectedRace.getValue();
                long raceId = race == null ? -1L : race.getId();
                Ranking ranking = ((RankingViewModel) rankingListFragment.getViewModel()).getSelectedRanking().getValue();
                long rankingId = ranking != null ? ranking.getId() : -1L;
                ColorStateListsKt.navigate(navController, new ActionRankingListToSearchRankingFragment(raceId, rankingId));
                return;
            }
            // Opens the ranking filter for the current ranking id, or -1 when that id is null.
            case 8: {
                int index = RankingListFragment.initialIndex;
                Intrinsics.checkNotNullParameter(rankingListFragment, "this$0");
                NavController navController = rankingListFragment.getNavController();
                Long currentRankingId = ((RankingViewModel) rankingListFragment.getViewModel()).getRankingId().getValue();
                long rankingId = currentRankingId != null ? currentRankingId.longValue() : -1L;
                ColorStateListsKt.navigate(navController, new ActionRankingListToRankingFilterFragment(rankingId));
                return;
            }
            // Opens the ranking info bottom sheet, which takes no arguments.
            case 9: {
                int index = RankingListFragment.initialIndex;
                Intrinsics.checkNotNullParameter(rankingListFragment, "this$0");
                ColorStateListsKt.navigate(rankingListFragment.getNavController(), new ActionOnlyNavDirections(R.id.action_ranking_list_to_rankingInfoBottomSheetFragment));
                return;
            }
            // Smoothly scrolls the participant list back to position 0, skipped if there is no
            // layout manager.
            case 10: {
                int index = RankingListFragment.initialIndex;
                Intrinsics.checkNotNullParameter(rankingListFragment, "this$0");
                RecyclerView.SmoothScroller slowSmoothScroller = new SlowSmoothScroller(rankingListFragment.requireContext());
                slowSmoothScroller.setTargetPosition(0);
                EventActionBinding2 binding = rankingListFragment.getBinding();
                Intrinsics.checkNotNull(binding);
                RecyclerView.LayoutManager layoutManager = binding.secondRecyclerView.getLayoutManager();
                if (layoutManager != null) {
                    layoutManager.startSmoothScroll(slowSmoothScroller);
                    return;
                }
                return;
            }
            // When the race list changes, keeps a race id that is already chosen and otherwise
            // picks the first race; an empty list selects null.
            case 11: {
                int index = RankingListFragment.initialIndex;
                Intrinsics.checkNotNullParameter(rankingListFragment, "this$0");
                List races = (List) obj;
                Long raceId = ((RankingViewModel) rankingListFragment.getViewModel()).getRaceId().getValue();
                // With races 7 and 9 and no current id, 7 is selected. With a current id of 9, the
                // list is ignored and 9 is selected again.
                if (raceId == null) {
                    Intrinsics.checkNotNullExpressionValue(races, "list");
                    Race firstRace = (Race) kotlin.collections.CollectionsKt.firstOrNull(races);
                    if (firstRace != null) {
                        selectedId = Long.valueOf(firstRace.getId());
                    }
                    raceId = selectedId;
                }
                ((RankingViewModel) rankingListFragment.getViewModel()).selectRace(raceId);
                return;
            }
            // When the rankings list changes, refreshes the ranking adapter and settles the
            // default ranking id.
            case 12: {
                int index = RankingListFragment.initialIndex;
                Intrinsics.checkNotNullParameter(rankingListFragment, "this$0");
                List rankings = (List) obj;
                // The shared preferences must be set up before this runs, or an
                // uninitialized-property exception is thrown.
                SharedPreferences sharedPreferences = PreferenceStore.defaultPreferences;
                if (sharedPreferences == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("defaultPreferences");
                    throw null;
                }
                // A stored -1 means no ranking was saved; any other saved id is used ahead of
                // everything else.
                long lastViewed = sharedPreferences.getLong("last_viewed_ranking", -1L);
                Long rankingId = lastViewed == -1 ? null : Long.valueOf(lastViewed);
                // The fallback order is the saved preference, then the view model's current
                // ranking id, then the first ranking in the list, then null.
                if (rankingId == null) {
                    rankingId = rankingListFragment.getViewModel().getRankingId().getValue();
                    if (rankingId == null) {
                        Intrinsics.checkNotNullExpressionValue(rankings, "list");
                        Ranking firstRanking = (Ranking) kotlin.collections.CollectionsKt.firstOrNull(rankings);
                        if (firstRanking != null) {
                            selectedId = Long.valueOf(firstRanking.getId());
                        }
                        rankingId = selectedId;
                    }
                }
                RankingAdapter rankingAdapter = rankingListFragment.listAdapter;
                if (rankingAdapter != null) {
                    Intrinsics.checkNotNullExpressionValue(rankings, "list");
                    // The diff is calculated before the adapter's list is replaced and dispatched
                    // after, so the adapter's contents match the change notifications it receives.
                    androidx.recyclerview.widget.DiffUtil.DiffResult diffResult = androidx.recyclerview.widget.DiffUtil.calculateDiff(new RankingDiffCallback(rankingAdapter, rankings));
                    rankingAdapter.rankings.clear();
                    rankingAdapter.rankings.addAll(rankings);
                    diffResult.dispatchUpdatesTo(rankingAdapter);
                }
                // Runs even when the adapter is missing, so the default ranking id is still set.
                rankingListFragment.getViewModel().setDefaultRankingId(rankingId);
                return;
            }
            // Fills the toolbar card with the followed participant and shows it, or hides the card
            // when the value is null.
            case 13: {
                int index = RankingListFragment.initialIndex;
                Intrinsics.checkNotNullParameter(rankingListFragment, "this$0");
                Participant linkedParticipant = (Participant) obj;
                if (linkedParticipant != null) {
                    ParticipantAdapter participantAdapter = rankingListFragment.headerAdapter;
                    if (participantAdapter != null) {
                        long participantId = linkedParticipant.getParticipantId();
                        // The new selection is stored before refreshing, so the rows refreshed
                        // afterwards can read the updated selectedId.
                        participantAdapter.selectedId = participantId;
                        Iterable iterable = participantAdapter.items;
                        ArrayList matches = new ArrayList();
                        Iterator iterator = iterable.iterator();
                        while (iterator.hasNext()) {
                            Object next = iterator.next();
                            if ((next instanceof Participant) && ((Participant) next).getParticipantId() == participantId) {
                                matches.add(next);
                            }
                        }
                        Iterator matchIterator = matches.iterator();
                        while (matchIterator.hasNext()) {
                            // Each matching row is refreshed at the index that indexOf finds for
                            // it.
                            participantAdapter.refreshItemAt(participantAdapter.items.indexOf(matchIterator.next()));
                        }
                    }
                    EventActionBinding2 binding = rankingListFragment.getBinding();
                    Intrinsics.checkNotNull(binding);
                    ParticipantCardBinding7 card = binding.toolbar;
                    DonutProgress donutProgress = card.progress;
                    // The progress ring uses the event's secondary color and falls back to
                    // colorAccent; the same context rule as the primary-color fallback applies.
                    Event accentEvent = EventColors.INSTANCE.getCurrentEvent();
                    Integer accentColor;
                    String accentColorHex;
                    if (accentEvent != null && (accentColorHex = accentEvent.getColorSecondary()) != null) {
                        accentColor = Integer.valueOf(Color.parseColor(accentColorHex));
                    } else {
                        accentColor = null;
                    }
                    if (accentColor != null) {
                        value = accentColor.intValue();
                    } else {
                        Application application = EventColors.context;
                        if (application == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("context");
                            throw null;
                        }
                        value = ContextCompat.getColor(application, R.color.colorAccent);
                    }
                    donutProgress.setFinishedStrokeColor(value);
                    View followButton = card.followButton;
                    Intrinsics.checkNotNullExpressionValue(followButton, "followButton");
                    // 4 is View.INVISIBLE, so the follow button is hidden but keeps its space in
                    // the layout.
                    followButton.setVisibility(4);
                    TextView nameText = card.statusText;
                    // The status text takes the event's primary color, with colorPrimary as the
                    // fallback.
                    Event primaryEvent = EventColors.INSTANCE.getCurrentEvent();
                    Integer primaryColor;
                    String primaryColorHex;
                    if (primaryEvent != null && (primaryColorHex = primaryEvent.getColorPrimary()) != null) {
                        primaryColor = Integer.valueOf(Color.parseColor(primaryColorHex));
                    } else {
                        primaryColor = null;
                    }
                    if (primaryColor != null) {
                        value = primaryColor.intValue();
                    } else {
                        Application primaryApplication = EventColors.context;
                        if (primaryApplication == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("context");
                            throw null;
                        }
                        value = ContextCompat.getColor(primaryApplication, R.color.colorPrimary);
                    }
                    nameText.setTextColor(value);
                    ImageView imageView = card.image;
                    Intrinsics.checkNotNullExpressionValue(imageView, "image");
                    // Clears any pending image request and the current drawable, so the previous
                    // participant's avatar does not stay while a new one loads or when there is
                    // none.
                    ImageViews.clear(imageView);
                    card.image.setImageDrawable(null);
                    // Hands the participant to the card binding before the avatar and initials are
                    // set up.
                    card.setParticipant(linkedParticipant);
                    ParticipantProfile participantProfile = linkedParticipant.getProfile();
                    if (participantProfile != null) {
                        String avatarUrl = participantProfile.getAvatarUrl();
                        if (avatarUrl != null) {
                            ImageView avatarView = card.image;
                            Intrinsics.checkNotNullExpressionValue(avatarView, "image");
                            Context imageContext = avatarView.getContext();
                            Intrinsics.checkNotNullExpressionValue(imageContext, "fun ImageView.load(\n    uri: String?,\n    imageLoader: ImageLoader = context.imageLoader,\n    builder: ImageRequest.Builder.() -> Unit = {}\n): Disposable = loadAny(uri, imageLoader, builder)");
                            // A Coil image loader taken from the view's context queues a request
                            // aimed at the avatar view; nothing is loaded without a profile avatar
                            // URL.
                            coil.ImageLoader imageEngine = coil.Coil.imageLoader(imageContext);
                            Context builderContext = avatarView.getContext();
                            Intrinsics.checkNotNullExpressionValue(builderContext, "context");
                            coil.request.ImageRequest.Builder builder = new coil.request.ImageRequest.Builder(builderContext);
                            builder.data(avatarUrl);
                            builder.target(avatarView);
                            imageEngine.enqueue(builder.build());
                        }
                    }
                    View view = card.initials;
                    Intrinsics.checkNotNullExpressionValue(view, "initials");
                    ParticipantProfile initialsProfile = linkedParticipant.getProfile();
                    String initialsAvatarUrl;
                    if (initialsProfile != null) {
                        initialsAvatarUrl = initialsProfile.getAvatarUrl();
                    } else {
                        initialsAvatarUrl = null;
                    }
                    // The initials show (0, VISIBLE) only when there is no avatar URL, and are
                    // removed (8, GONE) when there is one.
                    if (initialsAvatarUrl == null) {
                        value = 0;
                    } else {
                        value = 8;
                    }
                    view.setVisibility(value);
                }
                // Runs for null too: the card root is visible for a participant and GONE for null.
                EventActionBinding2 rootBinding = rankingListFragment.getBinding();
                Intrinsics.checkNotNull(rootBinding);
                View rootView = rootBinding.toolbar.getRoot();
                Intrinsics.checkNotNullExpressionValue(rootView, "dataBinding.linkedParticipant.root");
                if (linkedParticipant != null) {
                    value = 0;
                } else {
                    value = 8;
                }
                rootView.setVisibility(value);
                return;
            }
            // Any other class id shows or hides the card root from a Boolean; a null value fails
            // the null check.
            default: {
                int index = RankingListFragment.initialIndex;
                Intrinsics.checkNotNullParameter(rankingListFragment, "this$0");
                EventActionBinding2 binding = rankingListFragment.getBinding();
                Intrinsics.checkNotNull(binding);
                View rootView = binding.toolbar.getRoot();
                Intrinsics.checkNotNullExpressionValue(rootView, "dataBinding.linkedParticipant.root");
                Boolean isVisible = (Boolean) obj;
                Intrinsics.checkNotNullExpressionValue(isVisible, "it");
                rootView.setVisibility(isVisible.booleanValue() ? 0 : 8);
                return;
            }
        }
    }

    /**
     * Only stores the fragment and the branch id; it does not register the observer.
     */
    public RankingListObserver(RankingListFragment rankingListFragment, int classId) {
        this.$r8$classId = classId;
        this.f$0 = rankingListFragment;
    }
}
