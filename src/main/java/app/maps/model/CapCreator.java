/*
 * Reads a Cap back from a parcel written by Cap.writeToParcel, matching field ids 2, 3 and 4 to
 * type, binder and reference width. Every result goes through the Cap constructor, so type 3
 * parcels face the same validity check.
 */
package app.maps.model;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import remote.RemoteObject;

public final class CapCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.q(parcel);
        IBinder binder = null;
        Float refWidth = null;
        // A missing type field leaves 0, the type ButtCap uses.
        int capType = 0;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            switch (0xffff & header) {
                case 2:
                    capType = SafeParcelReader.m(parcel, header);
                    break;
                case 3:
                    binder = SafeParcelReader.l(parcel, header);
                    break;
                case 4:
                    refWidth = SafeParcelReader.k(parcel, header);
                    break;
                default:
                    SafeParcelReader.p(parcel, header);
            }
        }

        SafeParcelReader.g(parcel, end);
        // A binder is wrapped through RemoteObject.Stub.asInterface into a new BitmapDescriptor;
        // no binder means no descriptor.
        return new Cap(capType, binder == null ? null : new BitmapDescriptor(RemoteObject.Stub.asInterface(binder)), refWidth);
    }

    @Override
    public final Object[] newArray(int n) {
        return new Cap[n];
    }
}
