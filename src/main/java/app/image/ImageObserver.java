/*
 * Reacts to observed values for an image activity, with the constructor's type choosing which
 * stream this instance handles. Type 0 builds and shows a photo-source dialog around the
 * activity's image picker. Type 1 shows an error snackbar from a string resource id. Type 2 and
 * above close the activity with an OK result that hands back the email extra it was started with.
 * One instance is created per observed stream, so its type must match the value class that stream
 * emits.
 */
package app.image;

import androidx.appcompat.app.AlertDialog;
import android.content.Intent;

import androidx.lifecycle.Observer;

import app.listeners.EventAlertDialog;

import app.listeners.AlertButtonClickListener;
import app.ui.listeners.ErrorSnackbar;

import databinding.ButtonDialogBinding;

import kotlin.jvm.internal.Intrinsics;

import nl.meetmijntijd.greatrun.R;

import nu.veldezo.sportid.image.ImageActivity;

public final class ImageObserver implements Observer {
    public final int type;
    public final ImageActivity activity;

    public ImageObserver(ImageActivity imageActivity, int i10) {
        this.type = i10;
        this.activity = imageActivity;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {

        // The value is cast in every branch, so pairing a type with a stream of another value
        // class throws ClassCastException at the cast.
        switch (this.type) {
            case 0:
                ImageActivity imageActivity = this.activity;
                Boolean bool = (Boolean) obj;
                int i10 = ImageActivity.NO_REQUEST;
                Intrinsics.checkNotNullParameter(imageActivity, "this$0");
                // The Boolean is never read, so any emission, true or false, opens the dialog on
                // the picker's host activity.
                ImagePicker imagePicker = imageActivity.cropImageHelper;
                EventAlertDialog eventAlertDialog = new EventAlertDialog(imagePicker.activity, 1);
                // Each dialog section gets its text and is then made visible (0 is View.VISIBLE).
                // Whenever a button row is shown, messageSpace is set to 8, which is View.GONE.
                String string = eventAlertDialog.context.getString(R.string.photo_alert_dialog_title);
                ((ButtonDialogBinding) eventAlertDialog.binding).titleTextView.setText(string);
                ((ButtonDialogBinding) eventAlertDialog.binding).titleMessageContainer.setVisibility(0);
                ((ButtonDialogBinding) eventAlertDialog.binding).titleTextView.setVisibility(0);
                String string2 = eventAlertDialog.context.getString(R.string.photo_alert_dialog_message);
                ((ButtonDialogBinding) eventAlertDialog.binding).messageTextView.setText(string2);
                ((ButtonDialogBinding) eventAlertDialog.binding).titleMessageContainer.setVisibility(0);
                ((ButtonDialogBinding) eventAlertDialog.binding).messageTextView.setVisibility(0);
                // Button 1 takes a photo and button 2 picks from the gallery. Both listeners share
                // the same picker and differ only in their type, 0 or 1.
                DialogButtonListener dialogButtonListener = new DialogButtonListener(imagePicker, 0);
                String string3 = eventAlertDialog.context.getString(R.string.take_photo);
                ((ButtonDialogBinding) eventAlertDialog.binding).messageSpace.setVisibility(8);
                ((ButtonDialogBinding) eventAlertDialog.binding).button1Container.setVisibility(0);
                ((ButtonDialogBinding) eventAlertDialog.binding).button1Button.setText(string3);
                eventAlertDialog.setFirstListener(dialogButtonListener);
                DialogButtonListener dialogButtonListener2 = new DialogButtonListener(imagePicker, 1);
                String string4 = eventAlertDialog.context.getString(R.string.choose_from_gallery);
                ((ButtonDialogBinding) eventAlertDialog.binding).messageSpace.setVisibility(8);
                ((ButtonDialogBinding) eventAlertDialog.binding).button2Container.setVisibility(0);
                ((ButtonDialogBinding) eventAlertDialog.binding).button2Button.setText(string4);
                eventAlertDialog.setSecondListener(dialogButtonListener2);
                String string5 = eventAlertDialog.context.getString(R.string.cancel);
                ((ButtonDialogBinding) eventAlertDialog.binding).negativeTextView.setText(string5);
                ((ButtonDialogBinding) eventAlertDialog.binding).buttonDivider.setVisibility(0);
                ((ButtonDialogBinding) eventAlertDialog.binding).buttonContainer.setVisibility(0);
                ((ButtonDialogBinding) eventAlertDialog.binding).negativeTextView.setVisibility(0);
                // The divider between the negative and positive actions is shown only when the
                // positive text view is already visible. Otherwise Cancel stands alone.
                if (((ButtonDialogBinding) eventAlertDialog.binding).positiveTextView.getVisibility() == 0) {
                    ((ButtonDialogBinding) eventAlertDialog.binding).negativePositiveDividerView.setVisibility(0);
                }
                eventAlertDialog.setFourthListener(null);
                // A third, reset button is added only while the picker has a pending capture. Its
                // listener uses type 2, which falls to DialogButtonListener's default branch and
                // calls onPermissionDenied.
                if (imagePicker.pendingCapture) {
                    DialogButtonListener dialogButtonListener3 = new DialogButtonListener(imagePicker, 2);
                    String string6 = eventAlertDialog.context.getString(R.string.image_reset);
                    ((ButtonDialogBinding) eventAlertDialog.binding).messageSpace.setVisibility(8);
                    ((ButtonDialogBinding) eventAlertDialog.binding).button3Container.setVisibility(0);
                    ((ButtonDialogBinding) eventAlertDialog.binding).button3Button.setText(string6);
                    eventAlertDialog.setThirdListener(dialogButtonListener3);
                }
                // setCancelable(false) stops the back key and outside touches from dismissing the
                // dialog.
                AlertDialog.Builder cancelable = new AlertDialog.Builder(eventAlertDialog.context, R.style.Veldezo_AlertDialog).setView(((ButtonDialogBinding) eventAlertDialog.binding).getRoot()).setCancelable(false);
                // Click handlers are attached after create() because each AlertButtonClickListener
                // takes the built AlertDialog. Indices 0 to 4 match button1, button2, button3,
                // negative and positive, in that order.
                final AlertDialog create = cancelable.create();
                ((ButtonDialogBinding) eventAlertDialog.binding).button1Button.setOnClickListener(new AlertButtonClickListener(eventAlertDialog, create, 0));
                ((ButtonDialogBinding) eventAlertDialog.binding).button2Button.setOnClickListener(new AlertButtonClickListener(eventAlertDialog, create, 1));
                ((ButtonDialogBinding) eventAlertDialog.binding).button3Button.setOnClickListener(new AlertButtonClickListener(eventAlertDialog, create, 2));
                ((ButtonDialogBinding) eventAlertDialog.binding).negativeTextView.setOnClickListener(new AlertButtonClickListener(eventAlertDialog, create, 3));
                ((ButtonDialogBinding) eventAlertDialog.binding).positiveTextView.setOnClickListener(new AlertButtonClickListener(eventAlertDialog, create, 4));
                Intrinsics.checkNotNullExpressionValue(create, "alertDialog");
                create.show();
                return;
            case 1:
                ImageActivity imageActivity2 = this.activity;
                Integer num = (Integer) obj;
                int i11 = ImageActivity.NO_REQUEST;
                Intrinsics.checkNotNullParameter(imageActivity2, "this$0");
                // A null id shows nothing. Otherwise the integer is resolved as a string resource
                // through the snackbar view's context, so it must be a valid id or getString
                // throws. If the activity has no snackbar, both null checks make the call a silent
                // no-op.
                if (num != null) {
                    ErrorSnackbar errorSnackbar = imageActivity2.binding;
                    if (errorSnackbar != null) {
                        int intValue = num.intValue();
                        errorSnackbar.setMessage(errorSnackbar.view.getContext().getString(intValue));
                    }
                    ErrorSnackbar errorSnackbar2 = imageActivity2.binding;
                    if (errorSnackbar2 != null) {
                        errorSnackbar2.show();
                    }
                }
                return;
            case 2:
                ImageActivity imageActivity3 = this.activity;
                Boolean bool2 = (Boolean) obj;
                int i12 = ImageActivity.NO_REQUEST;
                Intrinsics.checkNotNullParameter(imageActivity3, "this$0");
                // Only an explicit TRUE finishes; false or null leave the activity open.
                if (Intrinsics.areEqual(bool2, Boolean.TRUE)) {
                    Intent intent = new Intent();
                    // The start intent's email extra is copied as is, and a missing extra becomes
                    // null. Result code -1 is Activity.RESULT_OK.
                    intent.putExtra("extra_email", imageActivity3.getIntent().getStringExtra("extra_email"));
                    imageActivity3.setResult(-1, intent);
                    imageActivity3.finish();
                    return;
                }
                return;
            // Unlike case 2, the value is ignored, so any emission, even false or null, finishes
            // with the same OK result.
            default:
                ImageActivity imageActivity4 = this.activity;
                Boolean bool3 = (Boolean) obj;
                int i13 = ImageActivity.NO_REQUEST;
                Intrinsics.checkNotNullParameter(imageActivity4, "this$0");
                Intent intent2 = new Intent();
                intent2.putExtra("extra_email", imageActivity4.getIntent().getStringExtra("extra_email"));
                imageActivity4.setResult(-1, intent2);
                imageActivity4.finish();
                return;
        }

    }
}
