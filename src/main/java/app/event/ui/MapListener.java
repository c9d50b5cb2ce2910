/*
 * One listener type for marker clicks, map clicks and navigation reselection, shared as five fixed
 * instances that differ only in kind. The map setup uses ZERO for event detail markers and THREE
 * for share-result markers. Reselecting a navigation item only reads
 * MireRiaMainActivity.DEFAULT_INDEX and changes no state.
 */
package app.event.ui;

import android.view.MenuItem;

import app.maps.GoogleMap;
import app.navigation.NavigationBarView;

import nu.veldezo.event_core.feature.events_overview_main.MireRiaMainActivity;

public final class MapListener implements GoogleMap.OnMarkerClickListener, NavigationBarView.OnItemReselectedListener, GoogleMap.OnMapClickListener {
    public static final MapListener ZERO = new MapListener(0);
    public static final MapListener ONE = new MapListener(1);
    public static final MapListener TWO = new MapListener(2);
    public static final MapListener THREE = new MapListener(3);
    public static final MapListener FOUR = new MapListener(4);
    public final int kind;

    public MapListener(int i) {
        this.kind = i;
    }

    @Override
    public void onNavigationItemReselected(MenuItem menuItem) {
        int i = MireRiaMainActivity.DEFAULT_INDEX;
    }
}
