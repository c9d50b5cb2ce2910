/*
 * Handles observed values for the event detail bottom sheet, and kind picks one of four
 * behaviours: 0 shares a deep link to the current event, 1 toggles it as a favourite, 2 shows the
 * followed participants, and any other kind shows the races in the list and on the map. Kinds 0
 * and 1 act on the event the view model holds when the value arrives, and do nothing while that
 * event is null. The list kinds read the fragment's binding, adapters and googleMap field, so they
 * must run while the fragment's view exists. A null adapter or map skips only its own part. The
 * race branch adds a pair of markers at each race start, fits the camera to those points and then
 * zooms out.
 */
package app.event.ui;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.RemoteException;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.DiffUtil;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.RuntimeRemoteException;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import kotlin.collections.CollectionsKt;

import app.databinding.EventOverviewBinding2;
import app.extensions.ExtensionsKt;
import app.map.RaceMapRenderer;
import app.map.ShareHelper;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.MarkerOptions;
import app.participants2.ParticipantsAdapter;
import app.race.ProfileShareRoute;
import kotlin.jvm.internal.Intrinsics;

import nl.meetmijntijd.greatrun.R;

import nu.veldezo.event_core.data.model.Event;
import nu.veldezo.event_core.data.model.Race;
import nu.veldezo.event_core.feature.event_detail.EventDetailBottomSheetFragment;

public final class EventDetailObserver implements Observer {
    /**
     * Selects the branch in onChanged: 0 and 1 expect a Boolean, 2 a participant list, and any
     * other value a list of Race.
     */
    public final int kind;
    public final EventDetailBottomSheetFragment fragment;

    public EventDetailObserver(EventDetailBottomSheetFragment eventDetailBottomSheetFragment, int i) {
        this.kind = i;
        this.fragment = eventDetailBottomSheetFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.kind) {
            case 0:
                EventDetailBottomSheetFragment eventDetailBottomSheetFragment = this.fragment;
                Boolean bool = (Boolean) obj;
                int i = EventDetailBottomSheetFragment.ZERO_VALUE;
                Intrinsics.checkNotNullParameter(eventDetailBottomSheetFragment, "this$0");
                // The event is read from the view model when the value arrives, so an emission
                // that comes before an event is loaded is dropped.
                Event d0 = ((EventDetailViewModel) eventDetailBottomSheetFragment.getViewModel()).getEvent().getValue();
                if (d0 != null) {
                    // The shared link is an event route built only from the event id, and it is
                    // started from the hosting activity.
                    ShareHelper.INSTANCE.shareDeepLink(eventDetailBottomSheetFragment.requireActivity(), new ProfileShareRoute.EventRoute(d0.getId()));
                    return;
                }
                return;
            case 1:
                EventDetailBottomSheetFragment eventDetailBottomSheetFragment2 = this.fragment;
                Boolean bool2 = (Boolean) obj;
                int i2 = EventDetailBottomSheetFragment.ZERO_VALUE;
                Intrinsics.checkNotNullParameter(eventDetailBottomSheetFragment2, "this$0");
                Event d02 = ((EventDetailViewModel) eventDetailBottomSheetFragment2.getViewModel()).getEvent().getValue();
                if (d02 != null) {
                    // The favourite change goes through the main view model, not this fragment's
                    // own view model, and it needs both a context and the loaded event.
                    eventDetailBottomSheetFragment2.getMainViewModel().toggleFavourite(eventDetailBottomSheetFragment2.requireContext(), d02);
                    return;
                }
                return;
            case 2:
                EventDetailBottomSheetFragment eventDetailBottomSheetFragment3 = this.fragment;
                List list = (List) obj;
                int i3 = EventDetailBottomSheetFragment.ZERO_VALUE;
                Intrinsics.checkNotNullParameter(eventDetailBottomSheetFragment3, "this$0");
                // Kotlin's check throws on a null list, so a null emission fails here instead of
                // hiding the section.
                Intrinsics.checkNotNullExpressionValue(list, "participants");
                ViewDataBinding viewDataBinding = eventDetailBottomSheetFragment3.getBinding();
                // getBinding must be non-null, so this branch only works between the creation and
                // destruction of the fragment's view; otherwise the check throws.
                Intrinsics.checkNotNull(viewDataBinding);
                View followingHeader = ((EventOverviewBinding2) viewDataBinding).followingHeader;
                Intrinsics.checkNotNullExpressionValue(followingHeader, "dataBinding.followingHeader");
                int i4 = 8;
                // 0 is View.VISIBLE and 8 is View.GONE. The header, list and divider show only for
                // a non-empty list, and otherwise they take up no space.
                followingHeader.setVisibility(list.isEmpty() ^ true ? 0 : 8);
                ViewDataBinding viewDataBinding2 = eventDetailBottomSheetFragment3.getBinding();
                Intrinsics.checkNotNull(viewDataBinding2);
                View followingRecycler = ((EventOverviewBinding2) viewDataBinding2).followingRecycler;
                Intrinsics.checkNotNullExpressionValue(followingRecycler, "dataBinding.followingRecycler");
                followingRecycler.setVisibility(list.isEmpty() ^ true ? 0 : 8);
                ViewDataBinding viewDataBinding3 = eventDetailBottomSheetFragment3.getBinding();
                Intrinsics.checkNotNull(viewDataBinding3);
                View view = ((EventOverviewBinding2) viewDataBinding3).followingDivider;
                Intrinsics.checkNotNullExpressionValue(view, "dataBinding.followingDivider");
                // The divider follows the same rule through i4, which starts at GONE (8) and
                // switches to VISIBLE (0) when there are participants.
                if (!list.isEmpty()) {
                    i4 = 0;
                }
                view.setVisibility(i4);
                ParticipantsAdapter participantsAdapter = eventDetailBottomSheetFragment3.resultsAdapter;
                // Without an adapter the visibility still updates, but the participants are not
                // passed on.
                if (participantsAdapter == null) {
                    return;
                }
                participantsAdapter.setParticipants(list, false, null);
                return;
            default:
                EventDetailBottomSheetFragment eventDetailBottomSheetFragment4 = this.fragment;
                List<Race> list2 = (List) obj;
                int i5 = EventDetailBottomSheetFragment.ZERO_VALUE;
                Intrinsics.checkNotNullParameter(eventDetailBottomSheetFragment4, "this$0");
                Intrinsics.checkNotNullExpressionValue(list2, "races");
                ViewDataBinding viewDataBinding4 = eventDetailBottomSheetFragment4.getBinding();
                Intrinsics.checkNotNull(viewDataBinding4);
                View raceHeader = ((EventOverviewBinding2) viewDataBinding4).raceHeader;
                Intrinsics.checkNotNullExpressionValue(raceHeader, "dataBinding.raceHeader");
                // Race header, list and divider visibility follow the same non-empty rule as the
                // participants section.
                raceHeader.setVisibility(list2.isEmpty() ^ true ? 0 : 8);
                ViewDataBinding viewDataBinding5 = eventDetailBottomSheetFragment4.getBinding();
                Intrinsics.checkNotNull(viewDataBinding5);
                View raceRecycler = ((EventOverviewBinding2) viewDataBinding5).raceRecycler;
                Intrinsics.checkNotNullExpressionValue(raceRecycler, "dataBinding.raceRecycler");
                raceRecycler.setVisibility(list2.isEmpty() ^ true ? 0 : 8);
                ViewDataBinding viewDataBinding6 = eventDetailBottomSheetFragment4.getBinding();
                Intrinsics.checkNotNull(viewDataBinding6);
                View view2 = ((EventOverviewBinding2) viewDataBinding6).raceDivider;
                Intrinsics.checkNotNullExpressionValue(view2, "dataBinding.raceDivider");
                view2.setVisibility(list2.isEmpty() ^ true ? 0 : 8);
                // A null adapter skips only the list update; the markers and camera steps below
                // still run.
                RaceAdapter raceAdapter = eventDetailBottomSheetFragment4.detailAdapter;
                if (raceAdapter != null) {
                    // The callback is given the adapter itself, so the diff is calculated before
                    // the adapter's races are cleared and refilled. Dispatching afterwards then
                    // sends the change from the old contents to the new ones.
                    DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(new RaceDiffCallback(raceAdapter, list2));
                    raceAdapter.getRaces().clear();
                    raceAdapter.getRaces().addAll(list2);
                    diffResult.dispatchUpdatesTo(raceAdapter);
                }
                // Collects the points the camera must frame: the first route point of each race,
                // or the event location as a fallback.
                ArrayList arrayList = new ArrayList();
                for (Race race : list2) {
                    // A race with an empty route gives null, so it gets no markers and adds no
                    // point to the bounds.
                    LatLng latLng = CollectionsKt.firstOrNull(race.routeLatLngs());
                    if (latLng == null) {
                        continue;
                    }
                    arrayList.add(latLng);
                    // Markers are drawn only once the map has been stored; before that the point
                    // is still collected, but nothing is drawn and the camera is not moved.
                    GoogleMap googleMap = eventDetailBottomSheetFragment4.googleMap;
                    if (googleMap != null) {
                        MarkerOptions markerOptions = new MarkerOptions();
                        markerOptions.position(latLng);
                        // If the drawable is missing, the icon is null and the map falls back to its
                        // default marker.
                        markerOptions.icon(RaceMapRenderer.INSTANCE.createSplitMarker(eventDetailBottomSheetFragment4.requireContext(), false));
                        // A centre anchor puts the middle of the split icon on the route start.
                        markerOptions.anchor(0.5f, 0.5f);
                        googleMap.addMarker(markerOptions);
                    }
                    GoogleMap googleMap2 = eventDetailBottomSheetFragment4.googleMap;
                    if (googleMap2 == null) {
                        continue;
                    }
                    MarkerOptions markerOptions2 = new MarkerOptions();
                    markerOptions2.position(latLng);
                    markerOptions2.icon(RaceMapRenderer.INSTANCE.createSportMarker(eventDetailBottomSheetFragment4.requireContext(), race.getSport(), true));
                    // A bottom-centre anchor puts the lower edge of the sport icon on the same
                    // start point as the split marker.
                    markerOptions2.anchor(0.5f, 1.0f);
                    googleMap2.addMarker(markerOptions2);
                }
                // No race had route points, so the event's own location is used and the camera
                // still has a point to frame.
                if (arrayList.isEmpty()) {
                    Event d03 = ((EventDetailViewModel) eventDetailBottomSheetFragment4.getViewModel()).getEvent().getValue();
                    LatLng latLng2 = d03 == null ? null : d03.getLatLng();
                    if (latLng2 != null) {
                        arrayList.add(latLng2);
                        // Markers at the event location need a sport, which is taken from the
                        // first race. With no races the location is still framed, but no marker is
                        // drawn.
                        Race race2 = (Race) CollectionsKt.firstOrNull(list2);
                        if (race2 != null) {
                            GoogleMap googleMap3 = eventDetailBottomSheetFragment4.googleMap;
                            if (googleMap3 != null) {
                                MarkerOptions markerOptions3 = new MarkerOptions();
                                markerOptions3.position(latLng2);
                                markerOptions3.icon(RaceMapRenderer.INSTANCE.createSplitMarker(eventDetailBottomSheetFragment4.requireContext(), false));
                                markerOptions3.anchor(0.5f, 0.5f);
                                googleMap3.addMarker(markerOptions3);
                            }
                            GoogleMap googleMap4 = eventDetailBottomSheetFragment4.googleMap;
                            if (googleMap4 != null) {
                                MarkerOptions markerOptions4 = new MarkerOptions();
                                markerOptions4.position(latLng2);
                                markerOptions4.icon(RaceMapRenderer.INSTANCE.createSportMarker(eventDetailBottomSheetFragment4.requireContext(), race2.getSport(), true));
                                markerOptions4.anchor(0.5f, 1.0f);
                                googleMap4.addMarker(markerOptions4);
                            }
                        }
                    }
                }
                if (!arrayList.isEmpty()) {
                    // Bounds of all points; longitudes widen towards the shorter side across the antimeridian.
                    double south = Double.POSITIVE_INFINITY;
                    double north = Double.NEGATIVE_INFINITY;
                    double west = Double.NaN;
                    Iterator iterator = arrayList.iterator();
                    points:
                    while (true) {
                        // east is reset to west each time the outer loop restarts, which happens
                        // only after the first point, so the first point gives a range of zero
                        // width.
                        double east = west;
                        while (iterator.hasNext()) {
                            LatLng point = (LatLng) iterator.next();
                            Objects.requireNonNull(point, "point must not be null");
                            south = Math.min(south, point.latitude);
                            north = Math.max(north, point.latitude);
                            double longitude = point.longitude;
                            if (Double.isNaN(west)) {
                                // First point: west and east both start at its longitude.
                                west = longitude;
                                continue points;
                            }
                            // True when the longitude lies outside the current range. When west >
                            // east the range wraps across the antimeridian, so outside means
                            // strictly between east and west.
                            if (west <= east ? !(west <= longitude) || !(longitude <= east) : !(west <= longitude) && !(longitude <= east)) {
                                // Extends whichever side needs the smaller move. Example: a range
                                // of 170 to 170 and a point at -170 give a westward gap of
                                // (170+170+360)%360 = 340 and an eastward gap of
                                // (-170-170+360)%360 = 20, so east becomes -170 and the range
                                // spans 20 degrees across the antimeridian.
                                if ((west - longitude + 360.0) % 360.0 < (longitude - east + 360.0) % 360.0) {
                                    west = longitude;
                                    // Only west moves here, and east keeps its value for the next
                                    // point.
                                    continue;
                                }
                                east = longitude;
                            }
                        }
                        // west stays NaN only if no point was read.
                        if (Double.isNaN(west)) throw new IllegalStateException("no included points");
                        // A single point gives bounds of zero size, with south equal to north and
                        // west equal to east.
                        LatLngBounds latLngBounds = new LatLngBounds(new LatLng(south, west), new LatLng(north, east));
                        GoogleMap googleMap5 = eventDetailBottomSheetFragment4.googleMap;
                        if (googleMap5 != null) {
                            // Fits the bounds with a margin of toPx(24) on every side. This form
                            // of the call needs the map view to have been laid out already.
                            googleMap5.moveCamera(CameraUpdateFactory.newLatLngBounds(latLngBounds, ExtensionsKt.toPx(24)));
                        }
                        GoogleMap googleMap6 = eventDetailBottomSheetFragment4.googleMap;
                        if (googleMap6 == null) {
                            return;
                        }
                        // The zoom is read back after the fit because the fit picks it from the
                        // bounds and the view size. A null position ends the branch without
                        // zooming out.
                        CameraPosition cameraPosition = googleMap6.getCameraPosition();
                        if (cameraPosition == null) {
                            return;
                        }
                        float zoom = cameraPosition.zoom;
                        GoogleMap googleMap7 = eventDetailBottomSheetFragment4.googleMap;
                        if (googleMap7 == null) {
                            return;
                        }
                        // Eight zoom levels below the fitted camera.
                        float f = zoom - 8;
                        // Example: a fitted zoom of 15 becomes 7, and the change happens at once,
                        // without animation.
                        googleMap7.moveCamera(CameraUpdateFactory.zoomTo(f));
                        return;
                    }
                }
                return;
        }
    }
}
