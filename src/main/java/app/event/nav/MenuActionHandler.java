/*
 * Supplies shared listener instances for bottom-navigation reselection and map marker clicks, with
 * behavior chosen by a kind fixed at construction. Reselecting an item only reads a constant. On a
 * marker click, kind 1 only reads a constant, while every other kind flips the marker's info
 * window between shown and hidden. Remote failures from the marker delegate are rethrown unchecked
 * as RuntimeRemoteException.
 */
package app.event.nav;

import android.os.RemoteException;
import android.view.MenuItem;

import com.google.android.gms.maps.model.RuntimeRemoteException;

import app.maps.model.Marker;
import bottomnav.NavigationBar;
import maps.MapClientBridge;

import nu.veldezo.event_core.feature.event_main.EventMainActivity;
import nu.veldezo.event_core.feature.share_result.ShareResultFragment;
import nu.veldezo.event_core.feature.timetable.TimetableFragment;

public final class MenuActionHandler implements NavigationBar.OnItemReselectedListener, MapClientBridge.MarkerClickListener {

    /**
     * These are three shared instances with kinds 0, 1 and 2; only kind 1 has its own marker case,
     * so 0 and 2 behave the same.
     */
    public static final MenuActionHandler DEFAULT_ACTION = new MenuActionHandler(0);
    public static final MenuActionHandler CLOSE_ACTION = new MenuActionHandler(1);
    public static final MenuActionHandler SECOND_ACTION = new MenuActionHandler(2);

    public final int kind;

    public MenuActionHandler(int kind) {
        this.kind = kind;
    }

    @Override
    public void onItemReselected(MenuItem menuItem) {
        int i = EventMainActivity.ZERO_VALUE;
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        // Both branches return true, reporting the click as handled.
        switch (this.kind) {
            case 1: {
                int i = ShareResultFragment.DEFAULT_INDEX;
                return true;
            }
            default: {
                int i = TimetableFragment.DEFAULT_INDEX;
                // Toggles the marker's info window.
                boolean shown;
                try {
                    // The current state is read first, so the following call inverts it; for
                    // example, a shown window is hidden and a hidden one is shown.
                    shown = marker.delegate.isInfoWindowShown();
                } catch (RemoteException e) {
                    throw new RuntimeRemoteException(e);
                }
                if (shown) {
                    try {
                        if (false) {
                            throw (RemoteException) null;
                        }
                        marker.delegate.hideInfoWindow();
                    } catch (RemoteException e) {
                        throw new RuntimeRemoteException(e);
                    }
                } else {
                    try {
                        if (false) {
                            throw (RemoteException) null;
                        }
                        marker.delegate.showInfoWindow();
                    } catch (RemoteException e) {
                        throw new RuntimeRemoteException(e);
                    }
                }
                return true;
            }
        }
    }

}
