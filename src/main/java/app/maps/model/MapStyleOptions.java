/*
 * Holds a map style as a JSON string, either given directly or read from a raw resource, and
 * parcels it as field 2. fromRawResource copies the resource stream into memory, closes both
 * streams, and decodes the bytes as UTF-8.
 */
package app.maps.model;

import android.content.Context;
import android.content.res.Resources;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.RecentlyNonNull;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

import safeparcel.ParcelWriter;
import safeparcel.ParcelableBase;

public final class MapStyleOptions extends ParcelableBase {

    @RecentlyNonNull
    public static final Parcelable.Creator<MapStyleOptions> CREATOR = new MapStyleOptionsCreator();

    /**
     * Public and not final, so it can be replaced after the constructor's null check.
     */
    public String json;

    public MapStyleOptions(@RecentlyNonNull String json) {
        com.google.android.gms.common.internal.f_2.i(json, "json must not be null");
        this.json = json;
    }

    @RecentlyNonNull
    public static MapStyleOptions fromRawResource(@RecentlyNonNull Context context, int resourceId) {
        InputStream in = context.getResources().openRawResource(resourceId);
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            // Copies in 1024-byte chunks; a 2500-byte resource could take reads of 1024, 1024 and
            // 452 bytes before read returns -1.
            byte[] buf = new byte[1024];
            try {
                while (true) {
                    int read = in.read(buf, 0, 1024);
                    if (read == -1) {
                        break;
                    }
                    out.write(buf, 0, read);
                }
            } catch (Throwable e) {
                if (in != null) {
                    try {
                        in.close();
                    } catch (IOException ignored) {
                    }
                }
                try {
                    out.close();
                } catch (IOException ignored) {
                }
                throw e;
            }

            try {
                in.close();
            } catch (IOException ignored) {
            }

            // Closing a ByteArrayOutputStream has no effect, so toByteArray still returns the
            // collected bytes.
            try {
                out.close();
            } catch (IOException ignored) {
            }

            byte[] bytes = out.toByteArray();
            return new MapStyleOptions(new String(bytes, "UTF-8"));
        } catch (IOException e) {
            String string = String.valueOf(e);
            throw new Resources.NotFoundException(new StringBuilder(37 + string.length()).append(
                    "Failed to read resource ").append(resourceId).append(": ").append(string).toString());
        }
    }

    @Override
    public final void writeToParcel(@RecentlyNonNull Parcel parcel, int n) {
        n = ParcelWriter.beginHeader(parcel, 20293);
        ParcelWriter.writeString(parcel, 2, this.json, false);
        ParcelWriter.finishHeader(parcel, n);
    }
}
