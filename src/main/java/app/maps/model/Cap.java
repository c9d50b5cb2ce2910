/*
 * Describes a line-end cap by an integer type, an optional bitmap descriptor and an optional
 * reference width, and writes them into a parcel that CapCreator reads back by the same field ids.
 * Type 3 is the only type that needs both the descriptor and a positive width.
 */
package app.maps.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.RecentlyNonNull;

import java.util.Arrays;

import common.Equality;
import safeparcel.ParcelWriter;
import safeparcel.ParcelableBase;

public class Cap extends ParcelableBase {

    @RecentlyNonNull
    public static final Parcelable.Creator<Cap> CREATOR = new CapCreator();
    public final int type;
    public final BitmapDescriptor bitmapDescriptor;

    public final Float bitmapRefWidth;

    public Cap(int type, BitmapDescriptor bitmapDescriptor, Float bitmapRefWidth) {
        // valid becomes true only when bitmapRefWidth is non-null and strictly above zero; 0f or
        // -1f leave it false.
        boolean valid = false;
        if (bitmapRefWidth != null && bitmapRefWidth.floatValue() > 0.0f) {
            valid = true;
        }
        // For any type other than 3 this flag stays true, so ButtCap and RoundCap pass with nulls.
        boolean isValidCap = true;
        if (type == 3) {
            isValidCap = bitmapDescriptor != null && valid;
            type = 3;
        }
        // For type 3 with a null descriptor or an invalid width the flag is false, and the message
        // lists all three values.
        com.google.android.gms.common.internal.f_2.b(isValidCap, String.format("Invalid Cap: type=%s bitmapDescriptor=%s bitmapRefWidth=%s", type, bitmapDescriptor, bitmapRefWidth));
        this.type = type;
        this.bitmapDescriptor = bitmapDescriptor;
        this.bitmapRefWidth = bitmapRefWidth;
    }

    @Override
    @RecentlyNonNull
    public String toString() {
        return new StringBuilder(23).append("[Cap: type=").append(this.type).append("]").toString();
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (!(obj instanceof Cap)) {
            return false;
        } else {
            return this.type == ((Cap) obj).type && Equality.equal(this.bitmapDescriptor, ((Cap) obj).bitmapDescriptor) && Equality.equal(this.bitmapRefWidth, ((Cap) obj).bitmapRefWidth);
        }
    }

    @Override
    public int hashCode() {
        // Hashes the same three fields that equals compares, so the two stay consistent; change
        // them together.
        return Arrays.hashCode(
                new Object[]{this.type, this.bitmapDescriptor, this.bitmapRefWidth});
    }

    @Override
    public void writeToParcel(@RecentlyNonNull Parcel parcel, int flags) {
        // The flags argument is overwritten by the value beginHeader returns, which is handed back
        // to finishHeader at the end.
        flags = ParcelWriter.beginHeader(parcel, 20293);
        ParcelWriter.writeHeader(parcel, 2, 4);
        parcel.writeInt(this.type);
        BitmapDescriptor descriptor = this.bitmapDescriptor;
        // A null descriptor is written as a null binder; CapCreator turns that back into a null
        // descriptor.
        ParcelWriter.writeBinder(parcel, 3, descriptor == null ? null : descriptor.bitmapDescriptor.asBinder(), false);
        ParcelWriter.writeFloatObject(parcel, 4, this.bitmapRefWidth, false);
        ParcelWriter.finishHeader(parcel, flags);
    }
}
