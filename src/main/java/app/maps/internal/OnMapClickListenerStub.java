/*
 * Binder stub for map clicks: transaction 1 carries a LatLng, which is read from the payload, and
 * the listener's kind is then read through this object as a MapClickAdapter. The call always
 * replies with no exception and reports itself handled; any other code returns false.
 */
package app.maps.internal;

import android.os.Parcel;

import com.google.android.gms.maps.model.LatLng;

import client.MapClickAdapter;
import delegate.BinderBase;
import delegate.ParcelHelper;
import app.header.HeaderButtonHolder;
import nu.veldezo.event_core.feature.event_detail.EventDetailBottomSheetFragment;
import nu.veldezo.event_core.feature.share_result.ShareResultFragment;
import app.event.ui.MapListener;

public abstract class OnMapClickListenerStub extends BinderBase implements OnMapClickListener {
    public OnMapClickListenerStub() {
        super("com.google.android.gms.maps.internal.IOnMapClickListener");
    }

    @Override
    public final boolean dispatchTransaction(int code, Parcel payload, Parcel reply, int flags) {
        if (code != 1) {
            return false;
        }
        // The position is read as a LatLng Parcelable, the form in which the caller writes it.
        LatLng position = ParcelHelper.readParcelable(payload, LatLng.CREATOR);
        // This object must be a MapClickAdapter whose mapListener is a MapListener, or the casts
        // throw ClassCastException.
        int i = ((MapListener) ((MapClickAdapter) this).mapListener).kind;
        // Kind 0, kind 2 and every other value each take their own branch.
        switch (i) {
            case 0:
                int zeroValue = EventDetailBottomSheetFragment.ZERO_VALUE;
                break;
            case 2:
                int buttonViewType = HeaderButtonHolder.VIEW_TYPE_BUTTON;
                break;
            default:
                int defaultPosition = ShareResultFragment.DEFAULT_POSITION;
                break;
        }
        reply.writeNoException();
        return true;
    }
}
