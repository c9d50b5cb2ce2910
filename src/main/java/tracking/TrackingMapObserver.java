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

import helpers.LifecycleScopes;

import locating.SuccessLocationHolder;

import mapclient.MapClientBridge;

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

import app.util.switchmap.SelectedMarker;
import androidx.navigation.ActionOnlyNavDirections;

/**
 * One observer class serves many LiveData sources; each kind value expects a different payload
 * type in onChanged.
 */
public final class TrackingMapObserver implements Observer {
    // Selects which observed value this instance reacts to
    public final int kind;

    /**
     * The kind value must match the LiveData it observes, since onChanged casts the payload by
     * kind without checking.
     */
    public TrackingMapObserver(TrackingMapFragment trackingMapFragment, int kind) {
        this.kind = kind;
        this.fragment = trackingMapFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.kind) {
            case 0: {
                BaseFragment baseFragment = this.fragment;
                // The Boolean payload only acts as a trigger; its value is ignored and any
                // emission opens the overlay.
                Boolean value = (Boolean) obj;
                int offset = TrackingMapFragment.initialOffset;
                Intrinsics.checkNotNullParameter(baseFragment, "this$0");
                NavController navController = baseFragment.navController();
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
                LifecycleScopes.lifecycleScope(trackingMapFragment).launch(new ParticipantSelectContinuation(trackingMapFragment, participantId, null));
                return;
            }
            case 2: {
                MapClientBridge mapClientBridge;
                TrackingMapFragment trackingMapFragment = this.fragment;
                Boolean value = (Boolean) obj;
                int offset = TrackingMapFragment.initialOffset;
                Intrinsics.checkNotNullParameter(trackingMapFragment, "this$0");
                // A null value matches neither branch and leaves the current map listener
                // unchanged.
                if (Intrinsics.areEqual(value, Boolean.TRUE)) {
                    MapClientBridge map = trackingMapFragment.map;
                    if (map != null) {
                        // The listener is attached only while the flag is true and removed on
                        // false, so map events are not handled while it is off.
                        map.setListener(new TrackingMapListener(trackingMapFragment, 2));
                        return;
                    }
                    return;
                } else if (Intrinsics.areEqual(value, Boolean.FALSE) && (mapClientBridge = trackingMapFragment.map) != null) {
                    mapClientBridge.setListener(null);
                    return;
                } else {
                    return;
                }
            }
            case 3: {
                TrackingMapFragment trackingMapFragment = this.fragment;
                Poi poi = (Poi) obj;
                int offset = TrackingMapFragment.initialOffset;
                Intrinsics.checkNotNullParameter(trackingMapFragment, "this$0");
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
                // Any emission pops the back stack, whatever the Boolean holds.
                baseFragment.navController().k();
                return;
            }
            case 5: {
                BaseFragment baseFragment = this.fragment;
                Boolean value = (Boolean) obj;
                int offset = TrackingMapFragment.initialOffset;
                Intrinsics.checkNotNullParameter(baseFragment, "this$0");
                ColorStateListsKt.navigateSafe(baseFragment.navController(), new ActionOnlyNavDirections(R.id.action_tracking_map_to_favoritesFragment));
                return;
            }
            case 6: {
                TrackingMapFragment trackingMapFragment = this.fragment;
                Boolean value = (Boolean) obj;
                int offset = TrackingMapFragment.initialOffset;
                Intrinsics.checkNotNullParameter(trackingMapFragment, "this$0");
                SuccessLocationHolder successLocationHolder = SuccessLocationHolder.INSTANCE;
                // Location updates are sent to the fragment's map through LocationMapUpdater.
                SuccessLocationHolder.requestLocation(trackingMapFragment.m0(), new LocationMapUpdater(trackingMapFragment));
                return;
            }
            case 7: {
                BaseFragment baseFragment = this.fragment;
                List list = (List) obj;
                int offset = TrackingMapFragment.initialOffset;
                Intrinsics.checkNotNullParameter(baseFragment, "this$0");
                TrackingViewModel trackingViewModel = (TrackingViewModel) baseFragment.viewModel();
                SharedPreferences sharedPreferences = PreferenceStore.preferences;
                if (sharedPreferences == null) {
                    // Throws if the preferences were not set up before the race list arrived.
                    Intrinsics.throwUninitializedPropertyAccessException("defaultPreferences");
                    throw null;
                }
                long storedRaceId = sharedPreferences.getLong("last_viewed_race", -1L);
                // The stored -1 means no race was viewed before and is mapped to null, so it falls
                // through to the next choice.
                Long lastViewedRaceId = storedRaceId == -1L ? null : Long.valueOf(storedRaceId);
                // Prefers the last viewed race, then the selected race, then the first race
                long raceId = -1;
                if (lastViewedRaceId == null) {
                    Race selectedRace = ((TrackingViewModel) baseFragment.viewModel()).selectedRace.d();
                    Long selectedRaceId = selectedRace != null ? Long.valueOf(selectedRace.id) : null;
                    if (selectedRaceId == null) {
                        Intrinsics.checkNotNullExpressionValue(list, "races");
                        // An empty race list gives no first race, and selectRace is then called
                        // with -1.
                        Race firstRace = (Race) kotlin.collections.j_2.P(list);
                        if (firstRace != null) {
                            raceId = firstRace.id;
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
                ParticipantAdapter participantAdapter = trackingMapFragment.pagerAdapter;
                Intrinsics.checkNotNullExpressionValue(list, "list");
                // Sorts before diffing so the diff and the adapter's stored list use the same
                // order.
                List sorted = kotlin.collections.j_2.X(list, new ParticipantOrderComparator<>());
                Objects.requireNonNull(participantAdapter);
                // The diff must be worked out before the adapter list is replaced, because the
                // callback reads the old contents from the adapter.
                DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(new ParticipantDiffCallback(participantAdapter, sorted));
                participantAdapter.participants.clear();
                participantAdapter.participants.addAll(sorted);
                diffResult.dispatchUpdatesTo(participantAdapter);
                return;
            }
            case 9: {
                BaseFragment baseFragment = this.fragment;
                Boolean value = (Boolean) obj;
                int offset = TrackingMapFragment.initialOffset;
                Intrinsics.checkNotNullParameter(baseFragment, "this$0");
                ViewDataBinding binding = baseFragment.dataBinding;
                Intrinsics.checkNotNull(binding);
                View view = ((EventMainBinding) binding).findParticipantsButton;
                Intrinsics.checkNotNullExpressionValue(view, "dataBinding.findParticipantsButton");
                Intrinsics.checkNotNullExpressionValue(value, "it");
                // 0 and 8 are View.VISIBLE and View.GONE; a null value fails the check above.
                view.setVisibility(value.booleanValue() ? 0 : 8);
                return;
            }
            case 10: {
                BaseFragment baseFragment = this.fragment;
                Participant participant = (Participant) obj;
                int offset = TrackingMapFragment.initialOffset;
                Intrinsics.checkNotNullParameter(baseFragment, "this$0");
                if (participant != null) {
                    ((TrackingViewModel) baseFragment.viewModel()).selectedParticipantId.m(-1L);
                    ColorStateListsKt.navigateSafe(baseFragment.navController(), participant.getNavigationAction());
                    return;
                }
                return;
            }
            case 11: {
                TrackingMapFragment trackingMapFragment = this.fragment;
                Race race = (Race) obj;
                int offset = TrackingMapFragment.initialOffset;
                Intrinsics.checkNotNullParameter(trackingMapFragment, "this$0");
                if (race != null) {
                    RaceMapRenderer raceMapRenderer = RaceMapRenderer.INSTANCE;
                    Context context = trackingMapFragment.m0();
                    MapClientBridge map = trackingMapFragment.map;
                    ViewDataBinding binding = trackingMapFragment.dataBinding;
                    Intrinsics.checkNotNull(binding);
                    // 104 is the default-argument mask passed to drawRace$default.
                    RaceMapRenderer.drawRace$default(raceMapRenderer, context, map, race, 0, ((EventMainBinding) binding).rootLayout, false, false, new RaceMenuUpdater(trackingMapFragment, race), 104);
                    return;
                }
                return;
            }
            default: {
                TrackingMapFragment trackingMapFragment = this.fragment;
                SelectedMarker selectedMarker = (SelectedMarker) obj;
                int offset = TrackingMapFragment.initialOffset;
                Intrinsics.checkNotNullParameter(trackingMapFragment, "this$0");
                Race race = (Race) selectedMarker.first;
                List routes = (List) selectedMarker.second;
                // Markers are animated only when both the race and its routes are present.
                if (race != null && routes != null) {
                    MapClientBridge map = trackingMapFragment.map;
                    LifecycleScopes.lifecycleScope(trackingMapFragment).launch(new AnimateMarkersContinuation(trackingMapFragment, map, race, routes, null));
                    return;
                }
                return;
            }
        }
    }

    public final TrackingMapFragment fragment;
}
