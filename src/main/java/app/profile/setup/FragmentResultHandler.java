/*
 * Receives the results of the fragment's image activities and moves them toward an avatar upload.
 * Type 0 starts the camera on a true result, type 1 crops the fragment's avatarUri after a
 * successful capture, and type 2 crops a picked Uri. Any other type reads the cropped image and
 * hands its bytes to the profile setup view model. A false, null or failed step ends the callback
 * without output, so the view model only receives bytes once the whole chain has worked.
 */
package app.profile.setup;

import android.content.Context;
import android.net.Uri;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.canhub.cropper.CropImageView;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.Objects;

import appctx.AppContextHolder;


import timber.log.Timber;


import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.ViewModelKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.io.ByteStreamsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class FragmentResultHandler implements ActivityResultCallback {
    public final int type;
    public final ProfileSetupImageFragment fragment;

    public FragmentResultHandler(ProfileSetupImageFragment profileSetupImageFragment, int i10) {
        this.type = i10;
        this.fragment = profileSetupImageFragment;
    }

    @Override
    public final void onActivityResult(Object obj) {
        switch (this.type) {
            case 0:
                ProfileSetupImageFragment profileSetupImageFragment = this.fragment;
                Boolean bool = (Boolean) obj;
                int i10 = ProfileSetupImageFragment.DEFAULT_PAGE_NUMBER;
                Intrinsics.checkNotNullParameter(profileSetupImageFragment, "this$0");
                // A null Boolean throws here before the check, and false does nothing.
                Intrinsics.checkNotNullExpressionValue(bool, "result");
                if (bool.booleanValue()) {
                    profileSetupImageFragment.launchCamera();
                    return;
                }
                return;
            case 1:
                ProfileSetupImageFragment profileSetupImageFragment2 = this.fragment;
                Boolean bool2 = (Boolean) obj;
                int i11 = ProfileSetupImageFragment.DEFAULT_PAGE_NUMBER;
                Intrinsics.checkNotNullParameter(profileSetupImageFragment2, "this$0");
                Intrinsics.checkNotNullExpressionValue(bool2, "success");
                if (bool2.booleanValue()) {
                    // Cropping uses the Uri held by the fragment's avatarUri, not anything from
                    // the result, which only reports success.
                    Uri uri = (Uri) profileSetupImageFragment2.avatarUri.getValue();
                    Intrinsics.checkNotNullExpressionValue(uri, "photoUri");
                    profileSetupImageFragment2.launchCrop(uri);
                    return;
                }
                return;
            case 2:
                ProfileSetupImageFragment profileSetupImageFragment3 = this.fragment;
                Uri uri2 = (Uri) obj;
                int i12 = ProfileSetupImageFragment.DEFAULT_PAGE_NUMBER;
                Intrinsics.checkNotNullParameter(profileSetupImageFragment3, "this$0");
                // A null Uri ends the callback with no crop.
                if (uri2 != null) {
                    profileSetupImageFragment3.launchCrop(uri2);
                    return;
                }
                return;
            default:
                ProfileSetupImageFragment profileSetupImageFragment4 = this.fragment;
                ActivityResult activityResult = (ActivityResult) obj;
                int i13 = ProfileSetupImageFragment.DEFAULT_PAGE_NUMBER;
                Intrinsics.checkNotNullParameter(profileSetupImageFragment4, "this$0");
                // A g value other than -1 ends the callback. So does a null result from d_2.b or a
                // null h Uri.
                if (activityResult.g == -1) {
                    CropImageView.a_2 cropResult = com.canhub.cropper.d_2.b(activityResult.h);
                    if (cropResult != null) {
                        Uri croppedUri = cropResult.h;
                        if (croppedUri != null) {
                            // Read the cropped image into memory
                            byte[] bytes;
                            try {
                                // A missing app context throws
                                // UninitializedPropertyAccessException, a RuntimeException. The
                                // catch below takes it and leaves bytes null.
                                Context context = AppContextHolder.context;
                                if (context == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("context");
                                    throw null;
                                }
                                InputStream stream = context.getContentResolver().openInputStream(croppedUri);
                                // openInputStream may return null, which leaves bytes null and
                                // skips the upload.
                                if (stream == null) {
                                    bytes = null;
                                } else {
                                    // The buffer starts at the stream's available() estimate but
                                    // never below 8192. An estimate of 20000 gives 20000 and 0
                                    // gives 8192, and the buffer grows as copyTo writes in
                                    // 8192-byte chunks.
                                    ByteArrayOutputStream buffer = new ByteArrayOutputStream(Math.max(8192,
                                            stream.available()));
                                    ByteStreamsKt.copyTo(stream, buffer, 8192);
                                    bytes = buffer.toByteArray();
                                    Intrinsics.checkNotNullExpressionValue(bytes, "buffer.toByteArray()");
                                }
                                // Close failures are only logged, so bytes already read are kept.
                                if (stream != null) {
                                    try {
                                        stream.close();
                                    } catch (Exception e10) {
                                        Timber.d(e10);
                                    }
                                }
                            } catch (Exception e11) {
                                // Any failure while opening or reading is logged and turns into
                                // null bytes, so nothing is uploaded.
                                Timber.d(e11);
                                bytes = null;
                            }
                            if (bytes != null) {
                                ProfileSetupViewModel profileViewModel = profileSetupImageFragment4.getProfileViewModel();
                                Objects.requireNonNull(profileViewModel);
                                // The upload runs as an UpdateAvatarCoroutine in the view model's
                                // viewModelScope with default start. The callback does not wait
                                // for it, and it is cancelled together with that scope.
                                BuildersKt.launch(ViewModelKt.getViewModelScope(profileViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new UpdateAvatarCoroutine(profileViewModel, bytes, null));
                            }
                        }
                    }
                }
                return;
        }
    }
}
