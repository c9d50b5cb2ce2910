/*
 * Routes activity results for the profile avatar back into the edit-profile fragment. A granted
 * permission opens the camera, and a successful capture starts a crop of the fragment's avatar
 * Uri. A picked Uri also starts a crop. A successful crop has its content read fully into bytes,
 * which are passed to the view model's avatar update in a coroutine. One class serves all four
 * launchers, and the type given at construction decides how the untyped result is cast.
 */
package app.settings.editprofile;

import android.content.Context;
import android.net.Uri;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.canhub.cropper.CropImageView;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.Objects;

import app.theme.EventColors;
import kotlin.jvm.internal.Intrinsics;
import timber.log.Timber;
import nu.veldezo.event_core.feature.settings.editprofile.SettingsEditProfileFragment;
import androidx.lifecycle.ViewModelKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.io.ByteStreamsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * type chooses the result kind: 0 a permission Boolean, 1 a camera success Boolean, 2 a picked
 * Uri, anything else a crop CropResult.
 */
public final class SettingsActivityResultCallback<O> implements ActivityResultCallback<O> {
    public final int type;
    public final SettingsEditProfileFragment fragment;

    @Override public final void onActivityResult(O obj) {
        switch(type) {
            case 0: {
                SettingsEditProfileFragment fragment = this.fragment;
                Boolean granted = (Boolean) obj;
                int defaultIndex = SettingsEditProfileFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // Fails fast if a null result arrives, before the Boolean is unboxed in the if
                // below; a false result does nothing.
                Intrinsics.checkNotNullExpressionValue(granted, "result");
                if(granted) {
                    fragment.openCamera();
                }
                return;
            }
            case 1: {
                SettingsEditProfileFragment fragment = this.fragment;
                Boolean success = (Boolean) obj;
                int defaultIndex = SettingsEditProfileFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullExpressionValue(success, "success");
                if(success) {
                    // Only a true capture result leads to cropping, and the crop runs on the Uri
                    // returned by getAvatarUri rather than on anything in the result.
                    Uri photoUri = fragment.getAvatarUri();
                    Intrinsics.checkNotNullExpressionValue(photoUri, "photoUri");
                    fragment.startCrop(photoUri);
                }
                return;
            }
            case 2: {
                SettingsEditProfileFragment fragment = this.fragment;
                Uri uri = (Uri) obj;
                int defaultIndex = SettingsEditProfileFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // A null Uri means no image came back, and nothing is started.
                if(uri != null) {
                    fragment.startCrop(uri);
                }
                return;
            }
            default: {
                SettingsEditProfileFragment fragment = this.fragment;
                CropImageView.CropResult cropResult = (CropImageView.CropResult) obj;
                int defaultIndex = SettingsEditProfileFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // Cancelled or failed crops are dropped.
                if(cropResult.isSuccessful()) {
                    if(cropResult != null) {
                        // A successful crop without a content Uri is ignored, the same as a failed
                        // crop.
                        Uri uriContent = cropResult.getUriContent();
                        if(uriContent != null) {
                            byte[] bArr;
                            try {
                                // The content resolver comes from the static EventColors.context.
                                // If it was never set, the thrown
                                // UninitializedPropertyAccessException is caught by the outer
                                // catch below, so no avatar update happens.
                                Context context = EventColors.context;
                                if(context == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException(
                                        "context");
                                    throw null;
                                }
                                InputStream openInputStream = context.getContentResolver().openInputStream(
                                    uriContent);
                                // openInputStream may return null; bArr then stays null and the
                                // update is skipped.
                                if(openInputStream == null) {
                                    bArr = null;
                                } else {
                                    // The initial capacity is the larger of 8192 and the stream's
                                    // available() estimate. copyTo then reads to end of stream in
                                    // 8192-byte chunks, so the whole cropped image ends up in
                                    // bArr.
                                    ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream(
                                        Math.max(8192, openInputStream.available()));
                                    ByteStreamsKt.copyTo(openInputStream, byteArrayOutputStream, 8192);
                                    bArr = byteArrayOutputStream.toByteArray();
                                    Intrinsics.checkNotNullExpressionValue(bArr,
                                        "buffer.toByteArray()");
                                }
                                // A failure while closing is only logged; bytes already read are
                                // kept and still uploaded.
                                if(openInputStream != null) {
                                    try {
                                        openInputStream.close();
                                    } catch(Exception e) {
                                        Timber.d(e);
                                    }
                                }
                            } catch(Exception e2) {
                                // Any failure while opening or reading is logged at debug level
                                // and turns into a null bArr, so a partial image is never sent.
                                Timber.d(e2);
                                bArr = null;
                            }

                            if(bArr != null) {
                                SettingsEditProfileViewModel viewModel = fragment.getViewModel();
                                Objects.requireNonNull(viewModel);
                                byte[] avatarBytes = bArr;
                                // The byte array is captured by the coroutine lambda, which passes
                                // it with the coroutine's continuation to updateAvatar in the view
                                // model's scope.
                                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> UpdateAvatarContinuationKt.updateAvatar(viewModel, avatarBytes,
                                        continuation));
                            }
                        }
                    }
                }
                return;
            }
        }
    }

    /**
     * The type must match the launcher this callback is registered with; otherwise the cast in
     * onActivityResult throws ClassCastException.
     */
    public SettingsActivityResultCallback(SettingsEditProfileFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }
}
