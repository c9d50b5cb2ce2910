/*
 * Handles clicks on the buttons of an EventAlertDialog's AlertDialog, choosing one of five
 * listeners by the which value given at construction. Each branch calls its listener, if one is
 * set, with the dialog and a button code. It then dismisses the dialog, so the dialog closes even
 * when no listener was registered.
 */
package app.ui.listeners;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;

import app.listeners.EventAlertDialog;

public final class DialogButtonListener implements View.OnClickListener {
    /**
     * Values 0 to 3 select firstListener through fourthListener; every other value, including
     * negatives, falls through to fifthListener.
     */
    public final int which;
    public final EventAlertDialog builder;
    public final AlertDialog dialog;

    public DialogButtonListener(EventAlertDialog builderAlert, AlertDialog dialog, int which) {
        this.which = which;
        this.builder = builderAlert;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        switch (this.which) {
            case 0:
                EventAlertDialog this$0 = this.builder;
                AlertDialog $dialog = this.dialog;
                DialogInterface.OnClickListener onClickListener = this$0.firstListener;
                if (onClickListener != null) {
                    // The first listener always receives 0 as its which argument.
                    onClickListener.onClick($dialog, 0);
                }
                $dialog.dismiss();
                return;
            case 1:
                EventAlertDialog this$02 = this.builder;
                AlertDialog $dialog2 = this.dialog;
                DialogInterface.OnClickListener onClickListener2 = this$02.secondListener;
                if (onClickListener2 != null) {
                    // The second and third listeners get codes read from the builder's firstKind
                    // and secondKind at click time, not when this listener was built.
                    onClickListener2.onClick($dialog2, this$02.firstKind);
                }
                $dialog2.dismiss();
                return;
            case 2:
                EventAlertDialog this$03 = this.builder;
                AlertDialog $dialog3 = this.dialog;
                DialogInterface.OnClickListener onClickListener3 = this$03.thirdListener;
                if (onClickListener3 != null) {
                    onClickListener3.onClick($dialog3, this$03.secondKind);
                }
                $dialog3.dismiss();
                return;
            case 3:
                EventAlertDialog this$04 = this.builder;
                AlertDialog $dialog4 = this.dialog;
                DialogInterface.OnClickListener onClickListener4 = this$04.fourthListener;
                if (onClickListener4 != null) {
                    // The fourth and fifth listeners receive the fixed codes -2 and -1.
                    onClickListener4.onClick($dialog4, -2);
                }
                $dialog4.dismiss();
                return;
            default:
                EventAlertDialog this$05 = this.builder;
                AlertDialog $dialog5 = this.dialog;
                DialogInterface.OnClickListener onClickListener5 = this$05.fifthListener;
                if (onClickListener5 != null) {
                    onClickListener5.onClick($dialog5, -1);
                }
                $dialog5.dismiss();
                return;
        }
    }
}
