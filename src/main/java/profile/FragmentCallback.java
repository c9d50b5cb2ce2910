/*
 * Holds three unrelated fragment callbacks behind one class, each using an owner and an argument
 * fixed by the constructor. onRefresh reloads the event profile's data for the participant's race
 * state. onBitmapReady combines a map snapshot with a rendered share view and hands the image to a
 * save-and-share coroutine. onMarkerClick reacts to taps on tracking-map markers according to the
 * object stored in the marker's tag. Each method casts both fields to the types of one
 * constructor, so it only works on an instance built with that constructor; any other pairing
 * throws ClassCastException.
 */
package profile;

import android.graphics.Bitmap;
import android.os.RemoteException;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import kotlin.jvm.internal.Intrinsics;

import com.google.android.gms.maps.model.RuntimeRemoteException;
import com.google.android.material.bottomsheet.BottomSheetBehavior;


import app.databinding.EventMainBinding;

import java.util.Objects;


import maps.CameraUpdateFactory;
import maps.MapClientBridge;

import app.maps.model.Marker;

import nu.veldezo.event_core.ColorStateListsKt;

import nu.veldezo.event_core.data.model.Participant;
import nu.veldezo.event_core.data.model.Poi;
import nu.veldezo.event_core.data.model.Profile;
import nu.veldezo.event_core.data.model.Race;
import nu.veldezo.event_core.data.model.RaceState;
import nu.veldezo.event_core.data.model.TimingLoop;
import nu.veldezo.event_core.feature.share_result.ShareResultFragment;
import nu.veldezo.event_core.feature.tracking.TrackingMapFragment;

import app.shareresult.EventDetailViewModel;
import app.shareresult.SaveImageTempCoroutine;
import app.shareresult.ShareImageIntentAction;

import tracking.TrackingViewModel;

import app.util.AppUtils;

import worker.WorkerDispatchers;

import wrapper.ObjectWrapperHelper;
import androidx.lifecycle.ViewModelKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class FragmentCallback implements SwipeRefreshLayout.OnRefreshListener, MapClientBridge.SnapshotReadyListener, MapClientBridge.MarkerClickListener {
    /**
     * Either a ShareResultFragment, a TrackingMapFragment or an EventProfileFragment, depending on
     * the constructor used.
     */
    public final /* synthetic */ Object owner;
    /**
     * The matching Participant, MapClientBridge or Profile passed alongside the owner.
     */
    public final /* synthetic */ Object argument;

    public FragmentCallback(ShareResultFragment fragment, Participant participant) {
        this.owner = fragment;
        this.argument = participant;
    }

    public FragmentCallback(TrackingMapFragment fragment, MapClientBridge mapClientBridge) {
        this.owner = fragment;
        this.argument = mapClientBridge;
    }

    /**
     * Used as the swipe-refresh listener; only onRefresh is valid on this instance.
     */
    public FragmentCallback(EventProfileFragment fragment, Profile profile) {
        this.owner = fragment;
        this.argument = profile;
    }

    @Override
    public void onRefresh() {
        EventProfileFragment eventProfileFragment = (EventProfileFragment) this.owner;
        Profile profile = (Profile) this.argument;
        int i = EventProfileFragment.$r8$clinit;
        Intrinsics.checkNotNullParameter(eventProfileFragment, "this$0");
        Intrinsics.checkNotNullParameter(profile, "$profile");
        ProfileViewModel viewModel = eventProfileFragment.getViewModel();
        Participant participant = profile.participant;
        // Stays null when the profile has no participant or the participant has no race, and the
        // coroutine is then launched with a null race state.
        RaceState raceState = null;

        if (participant != null) {
            Race race = participant.race;
            if (race != null)
                raceState = race.raceState;
        }

        Objects.requireNonNull(viewModel);
        // Launched in the view model's scope, so the refresh is cancelled if the view model is
        // cleared.
        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new RefreshDataCoroutine(viewModel, raceState, null));
    }

    @Override
    public void onBitmapReady(Bitmap bitmap) {
        ShareResultFragment eventFragment = (ShareResultFragment) this.owner;
        Participant participant = (Participant) this.argument;

        int i = ShareResultFragment.$r8$clinit;
        Intrinsics.checkNotNullParameter(eventFragment, "this$0");
        Intrinsics.checkNotNullParameter(participant, "$participant");

        // A null snapshot is ignored, and nothing is shared.
        if (bitmap != null) {
            View inflateOverlay = eventFragment.createShareView(participant);

            // The share view is laid out at 1024 by 1024 before being drawn, so that its bitmap
            // has the same size as the scaled snapshot it is combined with.
            ColorStateListsKt.measureAndLayout(inflateOverlay, 1024, 1024);

            Bitmap bmp1Scaled = ColorStateListsKt.scaleBitmap(bitmap, 1024, 1024);
            Bitmap bmp2Scaled = ColorStateListsKt.scaleBitmap(ColorStateListsKt.toBitmap(inflateOverlay), 1024, 1024);
            Bitmap overlayBitmap = AppUtils.bitmapOverlay(bmp1Scaled, bmp2Scaled);

            EventDetailViewModel eventDetailViewModel = eventFragment.getViewModel();
            ShareImageIntentAction shareImageIntentAction = new ShareImageIntentAction(eventFragment);
            Objects.requireNonNull(eventDetailViewModel);

            // The combined bitmap is saved on the IO dispatcher, and the share action built from
            // the fragment receives the result.
            BuildersKt.launch(ViewModelKt.getViewModelScope(eventDetailViewModel), WorkerDispatchers.io, CoroutineStart.DEFAULT, new SaveImageTempCoroutine(eventDetailViewModel, overlayBitmap, shareImageIntentAction, null));
        }
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        TrackingMapFragment fragment = (TrackingMapFragment) owner;
        MapClientBridge mapClientBridge = (MapClientBridge) argument;

        int i = TrackingMapFragment.initialOffset;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullParameter(mapClientBridge, "$this_apply");

        Object key;
        try {
            // The tag is read through a remote delegate; a RemoteException is rethrown as the
            // unchecked RuntimeRemoteException.
            key = ObjectWrapperHelper.unwrap(marker.delegate.getTag());
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }

        if (key instanceof Participant) {
            Marker marker2 = fragment.selectedMarker;
            if (marker2 !=
                    null) {
                // This refers to the fragment's previously selected marker, not the one that was
                // tapped.
                marker2.showInfoWindow();
            }
            BottomSheetBehavior bottomSheetBehavior = fragment.bottomSheetBehavior;
            if (bottomSheetBehavior != null) {
                // 5 is BottomSheetBehavior.STATE_HIDDEN, so the sheet is hidden while the pager
                // takes over.
                bottomSheetBehavior.setState(5);
            }
            TrackingViewModel viewModel = fragment.getViewModel();
            Participant participant = (Participant) key;
            viewModel.followParticipant(participant.participantId);
            ViewDataBinding viewDataBinding = fragment.binding;
            Intrinsics.checkNotNull(viewDataBinding);


            ((EventMainBinding) viewDataBinding).viewPager.setCurrentItem(fragment.pagerAdapter.positionOf(participant.participantId));
        } else if (key instanceof TimingLoop) {
            // A timing loop is turned into a Poi from its name, its type's icon, an empty string
            // and its coordinates, so it is shown the same way as a tagged Poi.
            Poi poi = new Poi(((TimingLoop) key).name, ((TimingLoop) key).type.getIcon(), "", ((TimingLoop) key).latitude, ((TimingLoop) key).longitude);
            fragment.showPoiOnMap(poi);
        } else if (key instanceof Poi) {
            Poi poi2 = (Poi) key;
            fragment.showPoiOnMap(poi2);
        }

        // The camera is centred on the tapped marker for every tag type, including tags that match
        // none of the branches above.
        mapClientBridge.moveCamera(CameraUpdateFactory.newLatLng(marker.getPosition()));

        // Returns true, marking the click as handled.
        return true;
    }
}
