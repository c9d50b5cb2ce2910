/*
 * Rebuilds a CameraPosition from a parcel by reading tagged fields until the end position, so
 * fields may arrive in any order and absent ones keep their defaults.
 */
package app.maps.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;

public final class CameraPositionCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.q(parcel);
        // Bearing, tilt and zoom stay 0 and target stays null when their field is not in the
        // parcel.
        float bearing = 0.0f;
        float tilt = 0.0f;
        float zoom = 0.0f;
        LatLng target = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The low 16 bits of each header are the field id; ids 2 to 5 map to target, zoom,
            // tilt and bearing.
            switch (header & '\uffff') {
                case 2:
                    target = SafeParcelReader.b(parcel, header, LatLng.CREATOR);
                    break;
                case 3:
                    zoom = SafeParcelReader.j(parcel, header);
                    break;
                case 4:
                    tilt = SafeParcelReader.j(parcel, header);
                    break;
                case 5:
                    bearing = SafeParcelReader.j(parcel, header);
                    break;
                // Ids other than 2 to 5 come here instead of being matched to a field.
                default:
                    SafeParcelReader.p(parcel, header);
            }
        }

        SafeParcelReader.g(parcel, end);
        return new CameraPosition(target, zoom, tilt, bearing);
    }

    @Override
    public final Object[] newArray(int n) {
        // Returns a CameraPosition array of length n, as Parcelable.Creator requires.
        return new CameraPosition[n];
    }
}
