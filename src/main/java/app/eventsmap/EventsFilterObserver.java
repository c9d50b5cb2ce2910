/*
 * Reacts to view model values for the events map screen, with kind choosing one of five behaviours
 * on the fragment. Kind 0 swaps an updated event into the view model's event list, kinds 1 and 2
 * navigate back or to the filter screen, kind 3 redraws the result list, the map markers and the
 * camera, and any other kind writes the event count into the toolbar title. Every branch works
 * through the fragment's view model (event list, pagination, selected id), its GoogleMap or its
 * NavController. Kind 3 tags markers with their Event, which the click handler in
 * EventsFilterMapCallbacks reads back.
 */
package app.eventsmap;

import android.content.res.Resources;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.Observer;

import ui.binding.BaseFragment;
import kotlin.jvm.internal.Intrinsics;
import app.databinding.SearchFragmentBinding;
import events.list.EventsAdapter;
import app.extensions.ExtensionsKt;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import app.map.RaceMapRenderer;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import nl.meetmijntijd.greatrun.R;

import nu.veldezo.event_core.ColorStateListsKt;
import nu.veldezo.event_core.data.model.Event;
import nu.veldezo.event_core.feature.events_filter_map.EventsFilterMapFragment;
import nu.veldezo.shared.data.model.Links;
import nu.veldezo.shared.data.model.Pagination;
import androidx.navigation.ActionOnlyNavDirections;

/**
 * The kind passed to the constructor fixes which branch of onChanged runs for the whole life of
 * the observer.
 */
public final class EventsFilterObserver implements Observer {
    public final int kind;
    public final EventsFilterMapFragment fragment;

    /**
     * Each branch casts value to its own type (Event, Boolean, List of Event or Integer), so an
     * observer must be registered with the kind that matches the value it watches, or the cast
     * throws ClassCastException.
     */
    @Override
    public final void onChanged(Object value) {
        switch (kind) {
            case 0: {
                BaseFragment fragment = this.fragment;
                Event updated = (Event) value;
                int defaultInt = EventsFilterMapFragment.DEFAULT_INT;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                EventsFilterMapViewModel eventsFilterMapViewModel = (EventsFilterMapViewModel) fragment.getViewModel();
                Intrinsics.checkNotNullExpressionValue(updated, "it");
                Objects.requireNonNull(eventsFilterMapViewModel);
                List<Event> currentEvents = eventsFilterMapViewModel.getEventsMediator().getValue();
                // The list is copied before it is edited, so setValue later receives a new list
                // object rather than the one already held; a null current value becomes an empty
                // list, in which nothing can match.
                List<Event> events = currentEvents == null ? null : kotlin.collections.CollectionsKt.toMutableList(currentEvents);
                if (events == null)
                    events = new ArrayList<>();

                // Linear search for the first event with the same id as the update; index ends at
                // -1 when none matches. Example: ids [5, 7, 9] and an update with id 7 give index
                // 1.
                Iterator<Event> iterator = events.iterator();
                int index = 0;
                while (true) {
                    if (!iterator.hasNext()) {
                        index = -1;
                        break;
                    }
                    boolean matches = iterator.next().getId() == updated.getId();
                    if (matches)
                        break;
                    index++;
                }
                // Only a match is written back, so an update for an event missing from the current
                // list leaves the list and its observers untouched.
                if (index != -1) {
                    events.set(index, updated);
                    eventsFilterMapViewModel.getEventsMediator().setValue(events);
                    return;
                }
                return;
            }
            case 1: {
                BaseFragment fragment = this.fragment;
                // The Boolean itself is never read; every emission pops one entry off the back
                // stack.
                Boolean bool = (Boolean) value;
                int defaultInt = EventsFilterMapFragment.DEFAULT_INT;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                fragment.getNavController().popBackStack();
                return;
            }
            case 2: {
                BaseFragment fragment = this.fragment;
                // As in kind 1, the emitted value is ignored; each emission opens the filter
                // screen.
                Boolean bool = (Boolean) value;
                int defaultInt = EventsFilterMapFragment.DEFAULT_INT;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                ColorStateListsKt.navigate(fragment.getNavController(),
                        new ActionOnlyNavDirections(R.id.action_eventsFilterMapFragment_to_eventFilterFragment));
                return;
            }
            case 3: {
                EventsFilterMapFragment fragment = this.fragment;
                List<Event> events = (List<Event>) value;
                int defaultInt = EventsFilterMapFragment.DEFAULT_INT;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                EventsAdapter eventsAdapter = fragment.getAdapter();
                if (eventsAdapter != null) {
                    Intrinsics.checkNotNullExpressionValue(events, "events");
                    Pagination pagination = ((EventsFilterMapViewModel) fragment.getViewModel()).getPagination();
                    Object nextLink = null;
                    if (pagination != null) {
                        Links links = pagination.getLinks();
                        if (links != null)
                            nextLink = links.getNext();
                    }
                    // The second argument is true only when the view model has pagination whose
                    // links hold a next link.
                    eventsAdapter.setEvents(events, nextLink != null);
                }

                Intrinsics.checkNotNullExpressionValue(events, "events");
                Long selectedEventId = ((EventsFilterMapViewModel) fragment.getViewModel()).getSelectedEventId();
                // Clearing removes the markers of the previous list, so after this pass only the
                // current events have markers.
                GoogleMap googleMap = fragment.getGoogleMap();
                if (googleMap != null)
                    googleMap.clear();

                ArrayList<Event> eventsWithLocation = new ArrayList<>();
                for (Object item : events) {
                    Event event = (Event) item;
                    LatLng latLng = event.getLatLng();
                    if (!(latLng == null)) {
                        eventsWithLocation.add(event);
                    }
                }

                // A marker is drawn only for an event that has both a location and at least one
                // sport, because the icon comes from its first sport; an event failing either test
                // gets no marker.
                for (Event event : eventsWithLocation) {
                    if (!event.getAllSports().isEmpty()) {
                        GoogleMap googleMap2 = fragment.getGoogleMap();
                        if (googleMap2 != null) {
                            MarkerOptions markerOptions = new MarkerOptions();
                            LatLng latLng2 = event.getLatLng();
                            Intrinsics.checkNotNull(latLng2);
                            markerOptions.position(latLng2);
                            markerOptions.zIndex(0.0f);
                            markerOptions.icon(RaceMapRenderer.INSTANCE.createSportMarker(fragment.requireContext(), kotlin.collections.CollectionsKt.first(event.getAllSports()), false));
                            // Anchoring at the horizontal centre and bottom edge puts the icon's
                            // lower middle point on the event's coordinates.
                            markerOptions.anchor(0.5f, 1.0f);

                            // The Event is stored as the marker's tag so a later click on that
                            // marker can recover it.
                            Marker addMarker = googleMap2.addMarker(markerOptions);
                            if (addMarker != null)
                                addMarker.setTag(event);
                        }
                        long eventId = event.getId();
                        // When the event's id equals the selected id, the camera jumps to it at
                        // zoom 15 without animation; with no selected id, this loop moves nothing.
                        // The continue statements only skip to the next event.
                        if (selectedEventId != null) {
                            if (eventId == selectedEventId.longValue()) {
                                GoogleMap googleMap3 = fragment.getGoogleMap();
                                if (googleMap3 == null)
                                    continue;
                                LatLng latLng3 = event.getLatLng();
                                Intrinsics.checkNotNull(latLng3);
                                googleMap3.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng3, 15.0f));
                            } else {
                                continue;
                            }
                        }
                    }
                }

                // Looks for the selected id across the whole list, including events with no
                // location or sports; when it is found, the bounds fit below is skipped and the
                // camera is not refitted to all events.
                boolean selectedInList = false;
                if (!events.isEmpty()) {
                    Iterator<Event> iterator2 = events.iterator();
                    while (true) {
                        if (!iterator2.hasNext()) {
                            break;
                        }
                        long listedId = iterator2.next().getId();
                        Long currentSelectedId = ((EventsFilterMapViewModel) fragment.getViewModel()).getSelectedEventId();
                        if (currentSelectedId != null && listedId == currentSelectedId.longValue()) {
                            selectedInList = true;
                            break;
                        }
                    }
                }
                // Fitting uses the same inclusion rule as the markers, at least one sport and a
                // location; when no event qualifies, the camera stays where it is.
                if (!selectedInList) {
                    ArrayList<Event> filtered = new ArrayList<>();
                    for (Object item : events) {
                        Event event2 = (Event) item;
                        if (!event2.getAllSports().isEmpty()) {
                            filtered.add(event2);
                        }
                    }

                    ArrayList<LatLng> points = new ArrayList<>();
                    for (Event event3 : filtered) {
                        LatLng latLng4 = event3.getLatLng();
                        if (!(latLng4 == null)) {
                            points.add(latLng4);
                        }
                    }
                    if (!points.isEmpty()) {
                        // Grow the bounds point by point, extending longitude the shorter way around the globe.
                        double south = Double.POSITIVE_INFINITY;
                        double north = Double.NEGATIVE_INFINITY;
                        double west = Double.NaN;
                        double east = Double.NaN;
                        Iterator<LatLng> pointIterator = points.iterator();
                        while (pointIterator.hasNext()) {
                            LatLng point = pointIterator.next();
                            Objects.requireNonNull(point, "point must not be null");
                            south = Math.min(south, point.latitude);
                            north = Math.max(north, point.latitude);
                            double longitude = point.longitude;
                            if (Double.isNaN(west)) {
                                west = longitude;
                                east = longitude;
                                continue;
                            }
                            // When west is greater than east the span crosses the 180th meridian,
                            // so a longitude counts as inside if it lies east of west or west of
                            // east.
                            boolean contained = west <= east
                                    ? west <= longitude && longitude <= east
                                    : west <= longitude || longitude <= east;
                            if (!contained) {
                                // Both possible extensions are measured eastward modulo 360 and
                                // the smaller one is taken. Example: west = east = 170, then
                                // longitude -170: moving west costs (170 + 170 + 360) % 360 = 340,
                                // moving east costs (-170 - 170 + 360) % 360 = 20, so east becomes
                                // -170 and the span is the 20 degrees across the 180th meridian.
                                if ((west - longitude + 360.0) % 360.0 < (longitude - east + 360.0) % 360.0) {
                                    west = longitude;
                                } else {
                                    east = longitude;
                                }
                            }
                        }
                        if (Double.isNaN(west)) throw new IllegalStateException("no included points");
                        LatLngBounds build = new LatLngBounds(new LatLng(south, west), new LatLng(north, east));
                        GoogleMap googleMap4 = fragment.getGoogleMap();
                        if (googleMap4 == null)
                            return;

                        // Uses the width, height and padding form of newLatLngBounds: the full
                        // screen width, the screen height minus ExtensionsKt.toPx(100), and
                        // ExtensionsKt.toPx(100) of padding, with an animated move; when the map
                        // is null the camera stays put.
                        googleMap4.animateCamera(CameraUpdateFactory.newLatLngBounds(build, fragment.getResources().getDisplayMetrics().widthPixels, fragment.getResources().getDisplayMetrics().heightPixels - ExtensionsKt.toPx(100), ExtensionsKt.toPx(100)));
                        return;
                    }
                }
                return;
            }
            default: {
                EventsFilterMapFragment fragment = this.fragment;
                Integer count = (Integer) value;
                int defaultInt = EventsFilterMapFragment.DEFAULT_INT;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // The binding must be non-null and a SearchFragmentBinding; the cast ties this
                // branch to that layout.
                ViewDataBinding dataBinding = fragment.getBinding();
                Intrinsics.checkNotNull(dataBinding);
                TextView textView = ((SearchFragmentBinding) dataBinding).toolbar.title;
                Resources resources = fragment.getResources();
                Intrinsics.checkNotNullExpressionValue(count, "count");
                // The count serves both as the quantity that picks the plural form and as the
                // format argument inserted into it.
                String quantityString = resources.getQuantityString(R.plurals.general_events_amount, count.intValue(), count);
                textView.setText(quantityString);
                return;
            }
        }
    }

    public EventsFilterObserver(EventsFilterMapFragment eventsFilterMapFragment, int kind) {
        this.kind = kind;
        this.fragment = eventsFilterMapFragment;
    }
}
