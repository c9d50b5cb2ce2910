/*
 * Routes a dialog button click to one action on a shared ImagePicker, chosen by the type fixed at
 * construction. Type 0 starts a photo capture, type 1 opens image picking, and any other value
 * reports a denial through the picker's callbacks' onPermissionDenied.
 */
package app.image;

import android.content.DialogInterface;

import kotlin.jvm.internal.Intrinsics;

public final class DialogButtonListener implements DialogInterface.OnClickListener {
    public final int type;
    public final ImagePicker imagePicker;

    public DialogButtonListener(ImagePicker imagePicker, int i10) {
        this.type = i10;
        this.imagePicker = imagePicker;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i10) {

        // Only the stored type selects the branch; the dialog and which-button arguments are
        // ignored, so one class can serve several buttons of the same dialog.
        switch (this.type) {
            case 0:
                ImagePicker imagePicker = this.imagePicker;
                Intrinsics.checkNotNullParameter(imagePicker, "this$0");
                imagePicker.takePhoto(true);
                return;
            case 1:
                ImagePicker imagePicker2 = this.imagePicker;
                Intrinsics.checkNotNullParameter(imagePicker2, "this$0");
                imagePicker2.pickImage(true);
                return;
            default:
                ImagePicker imagePicker3 = this.imagePicker;
                Intrinsics.checkNotNullParameter(imagePicker3, "this$0");
                imagePicker3.callbacks.onPermissionDenied();
                return;
        }

    }
}
