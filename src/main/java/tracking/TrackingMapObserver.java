/*
 * One observer class serves a dozen LiveData streams of the tracking map fragment, choosing its
 * behaviour by a kind number fixed at construction. Depending on kind, an emitted value triggers
 * navigation (image overlay, favourites, participant destination, back), map work (showing a point
 * of interest, drawing a race, animating markers, requesting the last location), a view-model
 * update (choosing which race to select) or a view update (participant pager list,
 * find-participants button). Each branch casts the emitted object to the type its stream is
 * expected to carry, so pairing a kind with the wrong LiveData fails with ClassCastException. Any
 * kind outside 0 to 11 reaches the default branch, which expects a Pair.
 */
package tracking;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.Observer;
import androidx.navigation.NavController;
import androidx.recyclerview.widget.DiffUtil;

import java.util.List;
import java.util.Objects;

import ui.binding.BaseFragment;

import app.databinding.EventMainBinding;

import kotlin.jvm.internal.Intrinsics;

import event.location.SuccessLocationHolder;

import com.google.android.gms.maps.GoogleMap;

import nl.meetmijntijd.greatrun.R;

import nu.veldezo.event_core.ColorStateListsKt;
import nu.veldezo.event_core.data.model.Participant;
import nu.veldezo.event_core.data.model.Poi;
import nu.veldezo.event_core.data.model.Race;
import nu.veldezo.event_core.feature.image_overlay.ImageOverlayType;
import nu.veldezo.event_core.feature.tracking.TrackingMapFragment;

import app.navigation.actions.ImageOverlayAction;

import app.preferences.PreferenceStore;

import app.map.RaceMapRenderer;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import androidx.navigation.ActionOnlyNavDirections;

public final class TrackingMapObserver implements Observer {
    // Selects which observed value this instance reacts to
    public final int kind;

    public TrackingMapObserver(TrackingMapFragment trackingMapFragment, int kind) {
        this.kind = kind;
        this.fragment = trackingMapFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.kind) {
            // Kind 0: any emitted Boolean, true or false, opens the tracking image overlay; the
            // value itself is never read.
            case 0: {
                BaseFragment baseFragment = this.fragment;
                Boolean value = (Boolean) obj;
                int offset = TrackingMapFragment.initialOffset;
                Intrinsics.checkNotNullParameter(baseFragment, "this$0");
                NavController navController = baseFragment.getNavController();
                ImageOverlayType imageOverlayType = ImageOverlayType.TRACKING;
                Intrinsics.checkNotNullParameter(imageOverlayType, "type");
                ColorStateListsKt.navigateSafe(navController, new ImageOverlayAction(imageOverlayType));
                return;
            }
            case 1: {
                TrackingMapFragment trackingMapFragment = this.fragment;
                Long participantId = (Long) obj;
                int offset = TrackingMapFragment.initialOffset;
                Intrinsics.checkNotNullParameter(trackingMapFragment, "this$0");
                // Kind 1 hands the participant id to selectParticipant unchanged, even when it is
                // null.
                ParticipantSelectContinuationKt.selectParticipant(trackingMapFragment, participantId);
                return;
            }
            case 2: {
                TrackingMapFragment trackingMapFragment = this.fragment;
                Boolean value = (Boolean) obj;
                int offset = TrackingMapFragment.initialOffset;
                Intrinsics.checkNotNullParameter(trackingMapFragment, "this$0");
                // The map listener set while following (MapClientBridge.Listener, its members not in
                // the tree) is left out.
                return;
            }
            case 3: {
                TrackingMapFragment trackingMapFragment = this.fragment;
                Poi poi = (Poi) obj;
                int offset = TrackingMapFragment.initialOffset;
                Intrinsics.checkNotNullParameter(trackingMapFragment, "this$0");
                // A null point of interest draws nothing and removes nothing in this branch.
                if (poi != null) {
                    trackingMapFragment.showPoiOnMap(poi);
                    return;
                }
                return;
            }
            case 4: {
                BaseFragment baseFragment = this.fragment;
                Boolean value = (Boolean) obj;
                int offset = TrackingMapFragment.initialOffset;
                Intrinsics.checkNotNullParameter(baseFragment, "this$0");
                // Kind 4 pops the back stack on every emission, whatever the Boolean value.
                baseFragment.getNavController().popBackStack();
                return;
            }
            case 5: {
                BaseFragment baseFragment = this.fragment;
                Boolean value = (Boolean) obj;
                int offset = TrackingMapFragment.initialOffset;
                Intrinsics.checkNotNullParameter(baseFragment, "this$0");
                // Kind 5 navigates to favourites on every emission, whatever the Boolean value.
                ColorStateListsKt.navigateSafe(baseFragment.getNavController(), new ActionOnlyNavDirections(R.id.action_tracking_map_to_favoritesFragment));
                return;
            }
            case 6: {
                TrackingMapFragment trackingMapFragment = this.fragment;
                Boolean value = (Boolean) obj;
                int offset = TrackingMapFragment.initialOffset;
                Intrinsics.checkNotNullParameter(trackingMapFragment, "this$0");
                SuccessLocationHolder successLocationHolder = SuccessLocationHolder.INSTANCE;
                // Kind 6 requests the last known location; the result goes to LocationMapUpdater,
                // which holds this fragment.
                successLocationHolder.requestLastLocation(trackingMapFragment.requireContext(), new LocationMapUpdater(trackingMapFragment));
                return;
            }
            case 7: {
                BaseFragment baseFragment = this.fragment;
                List list = (List) obj;
                int offset = TrackingMapFragment.initialOffset;
                Intrinsics.checkNotNullParameter(baseFragment, "this$0");
                TrackingViewModel trackingViewModel = (TrackingViewModel) baseFragment.getViewModel();
                // The preference store must be initialised before a race list arrives; otherwise
                // the uninitialised-property exception is thrown.
                SharedPreferences sharedPreferences = PreferenceStore.defaultPreferences;
                if (sharedPreferences == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("defaultPreferences");
                    throw null;
                }
                // -1 serves as both the default and a stored value meaning "none", so a stored -1
                // is treated the same as a missing entry.
                long storedRaceId = sharedPreferences.getLong("last_viewed_race", -1L);
                Long lastViewedRaceId = storedRaceId == -1L ? null : Long.valueOf(storedRaceId);
                // Prefers the last viewed race, then the selected race, then the first race
                long raceId = -1;
                // Example: with no stored race, no selected race and a list of races with ids 7
                // and 9, race 7 is selected; with an empty list, selectRace receives -1.
                if (lastViewedRaceId == null) {
                    Race selectedRace = ((TrackingViewModel) baseFragment.getViewModel()).getSelectedRace().getValue();
                    Long selectedRaceId = selectedRace != null ? Long.valueOf(selectedRace.getId()) : null;
                    if (selectedRaceId == null) {
                        Intrinsics.checkNotNullExpressionValue(list, "races");
                        Race firstRace = (Race) CollectionsKt.firstOrNull(list);
                        if (firstRace != null) {
                            raceId = firstRace.getId();
                        }
                    } else {
                        raceId = selectedRaceId.longValue();
                    }
                } else {
                    raceId = lastViewedRaceId.longValue();
                }
                trackingViewModel.selectRace(raceId);
                return;
            }
            case 8: {
                TrackingMapFragment trackingMapFragment = this.fragment;
                List list = (List) obj;
                int offset = TrackingMapFragment.initialOffset;
                Intrinsics.checkNotNullParameter(trackingMapFragment, "this$0");
                ParticipantAdapter participantAdapter = trackingMapFragment.getPagerAdapter();
                Intrinsics.checkNotNullExpressionValue(list, "list");
                // The diff compares the adapter's current entries with the sorted list, so the
                // adapter must still hold the old entries when calculateDiff runs.
                List sorted = CollectionsKt.sortedWith(list, new ParticipantOrderComparator<>());
                Objects.requireNonNull(participantAdapter);
                DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(new ParticipantDiffCallback(participantAdapter, sorted));
                // The contents are replaced before dispatchUpdatesTo, so the change notifications
                // match the data the adapter already holds.
                participantAdapter.getParticipants().clear();
                participantAdapter.getParticipants().addAll(sorted);
                diffResult.dispatchUpdatesTo(participantAdapter);
                return;
            }
            case 9: {
                BaseFragment baseFragment = this.fragment;
                Boolean value = (Boolean) obj;
                int offset = TrackingMapFragment.initialOffset;
                Intrinsics.checkNotNullParameter(baseFragment, "this$0");
                ViewDataBinding binding = baseFragment.getBinding();
                Intrinsics.checkNotNull(binding);
                View view = ((EventMainBinding) binding).eventButton;
                Intrinsics.checkNotNullExpressionValue(view, "dataBinding.findParticipantsButton");
                Intrinsics.checkNotNullExpressionValue(value, "it");
                // 0 is View.VISIBLE and 8 is View.GONE, so false removes the button from the
                // layout rather than only making it invisible.
                view.setVisibility(value.booleanValue() ? 0 : 8);
                return;
            }
            case 10: {
                BaseFragment baseFragment = this.fragment;
                Participant participant = (Participant) obj;
                int offset = TrackingMapFragment.initialOffset;
                Intrinsics.checkNotNullParameter(baseFragment, "this$0");
                if (participant != null) {
                    ((TrackingViewModel) baseFragment.getViewModel()).getSelectedParticipantId().setValue(-1L);
                    ColorStateListsKt.navigateSafe(baseFragment.getNavController(), participant.getNavigationAction());
                    return;
                }
                return;
            }
            case 11: {
                TrackingMapFragment trackingMapFragment = this.fragment;
                Race race = (Race) obj;
                int offset = TrackingMapFragment.initialOffset;
                Intrinsics.checkNotNullParameter(trackingMapFragment, "this$0");
                // A null race draws nothing; for a race, the renderer gets a RaceMenuUpdater bound
                // to this fragment and race.
                if (race != null) {
                    RaceMapRenderer raceMapRenderer = RaceMapRenderer.INSTANCE;
                    Context context = trackingMapFragment.requireContext();
                    GoogleMap map = trackingMapFragment.getMap();
                    ViewDataBinding binding = trackingMapFragment.getBinding();
                    Intrinsics.checkNotNull(binding);
                    // Default padding (24 dp), centred on the route, light map.
                    raceMapRenderer.drawRace(context, map, race, 24, ((EventMainBinding) binding).rootLayout, true, false, new RaceMenuUpdater(trackingMapFragment, race));
                    return;
                }
                return;
            }
            default: {
                TrackingMapFragment trackingMapFragment = this.fragment;
                Pair selectedMarker = (Pair) obj;
                int offset = TrackingMapFragment.initialOffset;
                Intrinsics.checkNotNullParameter(trackingMapFragment, "this$0");
                // Default branch: the pair holds a race and its route list, and markers are
                // animated only when both are non-null; the map may still be null when passed on.
                Race race = (Race) selectedMarker.getFirst();
                List routes = (List) selectedMarker.getSecond();
                if (race != null && routes != null) {
                    GoogleMap map = trackingMapFragment.getMap();
                    AnimateMarkersContinuationKt.animateMarkers(trackingMapFragment, map, race, routes);
                    return;
                }
                return;
            }
        }
    }

    /**
     * Fragment shared by every branch, assigned once in the constructor.
     */
    public final TrackingMapFragment fragment;
}
