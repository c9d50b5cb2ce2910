/*
 * Handles the values a QR scan screen observes, with one class serving three observers chosen by
 * variant. Variant 0 pops the navigation back stack. Variant 1 turns a string resource id into a
 * scanError field error and passes it to the shared NetworkStatus handler. Any other variant
 * returns the scanned participant's id as a fragment result under request_scanned_qr and then pops
 * the back stack.
 */
package scanqr;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import ui.binding.BaseFragment;
import kotlin.jvm.internal.Intrinsics;
import app.network.NetworkStatus;
import fragments.FragmentExtensions;

import java.util.List;
import java.util.Map;

import nu.veldezo.event_core.data.model.Participant;
import nu.veldezo.event_core.feature.qr.ScanQrFragment;
import nu.veldezo.shared.data.model.NetworkError;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

public final class ScanQrObserver implements Observer<Object> {

    /* 0 closes the screen, 1 reports a scan error, any other value returns the scanned participant. */
    public final int variant;

    /**
     * The scan screen every callback acts on; it supplies the nav controller, string lookup and
     * fragment result target.
     */
    public final ScanQrFragment fragment;

    public ScanQrObserver(ScanQrFragment scanQrFragment, int variant) {
        this.variant = variant;
        this.fragment = scanQrFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.variant) {
            case 0:
                BaseFragment baseFragment = this.fragment;
                Boolean bool = (Boolean) obj;
                Intrinsics.checkNotNullParameter(baseFragment, "this$0");
                // The Boolean value is not read; any emission closes the screen.
                baseFragment.getNavController().popBackStack();
                return;
            case 1:
                Fragment fragment = this.fragment;
                Number number = (Integer) obj;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // A null resource id is ignored, and no error is reported.
                if (number != null) {
                    int intValue = number.intValue();
                    // The id is resolved through getString, so it must name a string resource or
                    // getString throws Resources.NotFoundException.
                    List list = CollectionsKt.listOf(fragment.getString(intValue));
                    // Builds a map from field to messages; for example, scanError maps to a
                    // one-element list holding the resolved text.
                    Map map = MapsKt.mapOf(new Pair<>("scanError", list));
                    // The other NetworkError arguments are null, null and 0; only the map carries
                    // the message.
                    NetworkStatus.INSTANCE.handle(new NetworkError(null, null, map, 0));
                }
                return;
            default:
                BaseFragment baseFragment2 = this.fragment;
                Participant participant = (Participant) obj;
                Intrinsics.checkNotNullParameter(baseFragment2, "this$0");
                Pair[] pairs = new Pair[1];
                // A null participant throws NullPointerException here, while a null id is still
                // put into the bundle as is.
                Long participantId = participant.getParticipantId();
                pairs[0] = new Pair<>("extra_participant_id", participantId);
                // The result is posted under request_scanned_qr before the pop, so it is already
                // set when the earlier screen returns.
                FragmentExtensions.setFragmentResult(baseFragment2, "request_scanned_qr", FragmentExtensions.bundleOf(pairs));
                baseFragment2.getNavController().popBackStack();
                return;
        }
    }
}
