/*
 * Routes LiveData updates for the profile QR bottom sheet to one of three reactions, chosen by the
 * mode given at construction: sharing a profile deep link, navigating to the QR scanner, or
 * showing a generated QR bitmap. One instance is registered per observed value, each holding the
 * same fragment, and only the bitmap mode reads the value it receives.
 */
package app.profile.qr;

import android.graphics.Bitmap;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.navigation.ActionOnlyNavDirections;

import app.analytics.AnalyticsEvent;
import app.map.ShareHelper;
import app.race.ProfileShareRoute;

import app.databinding.QrShareBinding;

import nl.meetmijntijd.greatrun.R;

import nu.veldezo.event_core.ColorStateListsKt;
import nu.veldezo.event_core.data.model.Participant;
import nu.veldezo.event_core.data.model.Profile;
import nu.veldezo.event_core.feature.profile.qr.ProfileQrBottomSheetFragment;

public final class ProfileQrObserver implements Observer<Object> {

    // Selects which of the fragment's observed values this instance handles.
    public final int mode;

    public final ProfileQrBottomSheetFragment fragment;

    @Override
    public final void onChanged(Object obj) {
        switch (mode) {
            case 0:
                // The observed value is ignored here; the participant comes from the activity view
                // model's profile, and a missing profile or participant makes the update do
                // nothing.
                Profile profile = fragment.getActivityViewModel().getProfile().getValue();
                Participant participant = profile == null ? null : profile.getParticipant();
                if (participant != null) {
                    ItemViewModel itemViewModel = fragment.getViewModel();
                    long participantId = participant.getParticipantId();

                    // The analytics event is sent before the share link is built and carries the
                    // same participant id as the share arguments.
                    itemViewModel.getAnalytics().getSender().send(new AnalyticsEvent("show_qr_click_share_profile", new AnalyticsEvent.Participant(participantId)));

                    ProfileShareRoute.ProfileShareArgs argsRoute = new ProfileShareRoute.ProfileShareArgs(participantId);
                    ShareHelper.shareDeepLink(fragment.requireActivity(), argsRoute);
                }
                return;
            case 1:
                // Any emission, whatever its value, navigates from this sheet to the scan-QR
                // destination.
                ColorStateListsKt.navigate(fragment.getNavController(), new ActionOnlyNavDirections(R.id.action_profileQrBottomSheetFragment_to_scanQrFragment));
                return;
            default:
                // A null bitmap leaves the loader showing; once a bitmap arrives the progress bar
                // goes to GONE (8) and the content to VISIBLE (0).
                if (obj != null) {
                    Bitmap bitmap = (Bitmap) obj;
                    ((QrShareBinding) fragment.getBinding()).qrImage.setImageBitmap(bitmap);
                    View loader = fragment.getBinding().progressBar;
                    loader.setVisibility(8);
                    View content = fragment.getBinding().contentLayout;
                    content.setVisibility(0);
                }
                return;
        }
    }

    public ProfileQrObserver(ProfileQrBottomSheetFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }
}
