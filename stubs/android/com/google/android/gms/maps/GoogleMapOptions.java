// Stand-in for com.google.android.gms.maps.GoogleMapOptions (Play services maps): the options a
// map fragment is made with; not the real library.
package com.google.android.gms.maps;

public final class GoogleMapOptions {
    private Boolean compassEnabled;

    public GoogleMapOptions() {
    }

    public GoogleMapOptions compassEnabled(boolean enabled) {
        this.compassEnabled = enabled;
        return this;
    }

    public Boolean getCompassEnabled() {
        return compassEnabled;
    }
}
