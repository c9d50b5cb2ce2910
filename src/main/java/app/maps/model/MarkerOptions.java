/*
 * Collects marker settings in public mutable fields with defaults, and writes them to a parcel as
 * fields 2 to 15 in declaration order. The long constructor rebuilds an instance from values
 * already read, turning an icon binder back into a BitmapDescriptor. position is the only setter
 * here and returns this for chaining.
 */
package app.maps.model;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.RecentlyNonNull;

import com.google.android.gms.maps.model.LatLng;

import remote.RemoteObject;
import safeparcel.ParcelWriter;
import safeparcel.ParcelableBase;

public final class MarkerOptions extends ParcelableBase {

    @RecentlyNonNull
    public static final Parcelable.Creator<MarkerOptions> CREATOR = new MarkerOptionsCreator();

    /**
     * Null until set; position(LatLng) refuses null, but direct assignment does not.
     */
    public LatLng position;

    public String title;

    public String snippet;

    /**
     * Null means no icon; it is then written as a null binder.
     */
    public BitmapDescriptor icon;

    /**
     * The anchor defaults to (0.5, 1.0) and the info window anchor to (0.5, 0.0).
     */
    public float anchorU = 0.5f;
    public float anchorV = 1.0f;
    public boolean flat;
    public boolean draggable = true;
    /**
     * visible defaults to true, so a marker built from these defaults is shown unless visible
     * is cleared.
     */
    public boolean visible = true;
    public float rotation = 0.0f;
    public float infoWindowAnchorU = 0.5f;
    public float infoWindowAnchorV = 0.0f;
    /**
     * Alpha starts at 1, rotation and zIndex at 0.
     */
    public float alpha = 1.0f;
    public float zIndex;

    public MarkerOptions() {
    }

    public MarkerOptions(LatLng position, String title, String snippet, IBinder binder,
                         float anchorU, float anchorV, boolean flat, boolean draggable, boolean visible,
                         float rotation, float infoWindowAnchorU, float infoWindowAnchorV, float alpha, float zIndex) {
        this.position = position;
        this.title = title;
        this.snippet = snippet;
        // A null binder gives a null icon rather than a descriptor around nothing.
        if (binder == null) {
            this.icon = null;
        } else {
            this.icon = new BitmapDescriptor(RemoteObject.Stub.asInterface(binder));
        }

        this.anchorU = anchorU;
        this.anchorV = anchorV;
        this.flat = flat;
        this.draggable = draggable;
        this.visible = visible;
        this.rotation = rotation;
        this.infoWindowAnchorU = infoWindowAnchorU;
        this.infoWindowAnchorV = infoWindowAnchorV;
        this.alpha = alpha;
        this.zIndex = zIndex;
    }

    @RecentlyNonNull
    public MarkerOptions position(@RecentlyNonNull LatLng latLng) {
        if (latLng == null) {
            throw new IllegalArgumentException("latlng cannot be null - a position is required.");
        } else {
            this.position = latLng;
            return this;
        }
    }

    @Override
    public void writeToParcel(@RecentlyNonNull Parcel parcel, int n) {
        // n is the caller's flags and is passed on to the position's own parcel writing; the
        // header value is kept for finishHeader.
        int header = ParcelWriter.beginHeader(parcel, 20293);
        ParcelWriter.writeParcelable(parcel, 2, this.position, n, false);
        ParcelWriter.writeString(parcel, 3, this.title, false);
        ParcelWriter.writeString(parcel, 4, this.snippet, false);
        BitmapDescriptor descriptor = this.icon;
        ParcelWriter.writeBinder(parcel, 5, descriptor == null ? null : descriptor.bitmapDescriptor.asBinder(), false);
        float floatValue = this.anchorU;
        // Each primitive gets a 4-byte header with its id before the value itself.
        ParcelWriter.writeHeader(parcel, 6, 4);
        parcel.writeFloat(floatValue);
        floatValue = this.anchorV;
        ParcelWriter.writeHeader(parcel, 7, 4);
        parcel.writeFloat(floatValue);
        boolean boolValue = this.flat;
        ParcelWriter.writeHeader(parcel, 8, 4);
        // Booleans are stored as int 1 or 0; for example draggable true writes 1 under id 9.
        parcel.writeInt(boolValue ? 1 : 0);
        boolValue = this.draggable;
        ParcelWriter.writeHeader(parcel, 9, 4);
        parcel.writeInt(boolValue ? 1 : 0);
        boolValue = this.visible;
        ParcelWriter.writeHeader(parcel, 10, 4);
        parcel.writeInt(boolValue ? 1 : 0);
        floatValue = this.rotation;
        ParcelWriter.writeHeader(parcel, 11, 4);
        parcel.writeFloat(floatValue);
        floatValue = this.infoWindowAnchorU;
        ParcelWriter.writeHeader(parcel, 12, 4);
        parcel.writeFloat(floatValue);
        floatValue = this.infoWindowAnchorV;
        ParcelWriter.writeHeader(parcel, 13, 4);
        parcel.writeFloat(floatValue);
        floatValue = this.alpha;
        ParcelWriter.writeHeader(parcel, 14, 4);
        parcel.writeFloat(floatValue);
        floatValue = this.zIndex;
        ParcelWriter.writeHeader(parcel, 15, 4);
        parcel.writeFloat(floatValue);
        // Field ids and their order must stay as written, since a reader matches values by these
        // ids.
        ParcelWriter.finishHeader(parcel, header);
    }
}
