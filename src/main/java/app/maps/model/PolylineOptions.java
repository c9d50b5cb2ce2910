/*
 * Collects polyline settings with defaults and writes them to a parcel as fields 2 to 12. The
 * no-argument constructor starts an empty point list; the long constructor takes values already
 * read, keeping the default ButtCap for any null cap.
 */
package app.maps.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.RecentlyNonNull;

import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.List;

import safeparcel.ParcelWriter;
import safeparcel.ParcelableBase;

public final class PolylineOptions extends ParcelableBase {

    @RecentlyNonNull
    public static final Parcelable.Creator<PolylineOptions> CREATOR = new PolylineOptionsCreator();

    /**
     * Final reference but mutable list; the long constructor stores the caller's list itself, so
     * later changes to that list show here.
     */
    public final List<LatLng> points;

    /**
     * Other defaults: zIndex 0, visible, neither geodesic nor clickable, joint type 0.
     */
    public float width = 10.0f;

    public int color = -16777216;

    public float zIndex = 0.0f;

    public boolean visible = true;

    public boolean geodesic = false;

    public boolean clickable = false;

    public Cap startCap = new ButtCap();

    public Cap endCap = new ButtCap();

    public int jointType = 0;

    /**
     * Null until patterns are given; written as a typed list under id 12 as it stands.
     */
    public List<PatternItem> patterns = null;

    public PolylineOptions() {
        this.points = new ArrayList<>();
    }

    public PolylineOptions(List<LatLng> points, float width, int color, float zIndex, boolean visible, boolean geodesic, boolean clickable, Cap startCap, Cap endCap, int jointType, List<PatternItem> patterns) {
        this.points = points;
        this.width = width;
        this.color = color;
        this.zIndex = zIndex;
        this.visible = visible;
        this.geodesic = geodesic;
        this.clickable = clickable;
        // A null cap keeps the ButtCap default instead of being stored as null.
        if (startCap != null) {
            this.startCap = startCap;
        }

        if (endCap != null) {
            this.endCap = endCap;
        }

        this.jointType = jointType;
        this.patterns = patterns;
    }

    @Override
    public void writeToParcel(@RecentlyNonNull Parcel parcel, int n) {
        int header = ParcelWriter.beginHeader(parcel, 20293);
        ParcelWriter.writeTypedList(parcel, 2, this.points, false);
        float floatValue = this.width;
        ParcelWriter.writeHeader(parcel, 3, 4);
        parcel.writeFloat(floatValue);
        int intValue = this.color;
        ParcelWriter.writeHeader(parcel, 4, 4);
        parcel.writeInt(intValue);
        floatValue = this.zIndex;
        ParcelWriter.writeHeader(parcel, 5, 4);
        parcel.writeFloat(floatValue);
        boolean boolValue = this.visible;
        ParcelWriter.writeHeader(parcel, 6, 4);
        // Booleans are written as int 1 or 0, each after a 4-byte header carrying its id.
        parcel.writeInt(boolValue ? 1 : 0);
        boolValue = this.geodesic;
        ParcelWriter.writeHeader(parcel, 7, 4);
        parcel.writeInt(boolValue ? 1 : 0);
        boolValue = this.clickable;
        ParcelWriter.writeHeader(parcel, 8, 4);
        parcel.writeInt(boolValue ? 1 : 0);
        // Caps are written through Cap.writeToParcel, with the same flags n passed on.
        ParcelWriter.writeParcelable(parcel, 9, this.startCap, n, false);
        ParcelWriter.writeParcelable(parcel, 10, this.endCap, n, false);
        intValue = this.jointType;
        ParcelWriter.writeHeader(parcel, 11, 4);
        parcel.writeInt(intValue);
        ParcelWriter.writeTypedList(parcel, 12, this.patterns, false);
        ParcelWriter.finishHeader(parcel, header);
    }
}
