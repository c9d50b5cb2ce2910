/*
 * Shared by the buttons of an alert dialog, with each button given its own action. onClick looks
 * up one of five optional listeners on EventAlertDialog, calls it with the dialog and a
 * which-value, and then dismisses the dialog whether or not a listener was set. The which-values
 * are 0, the controller's first kind, its second kind, -2 and -1.
 */
package app.listeners;

import android.content.DialogInterface;
import android.view.View;

import androidx.appcompat.app.AlertDialog;


public final class AlertButtonClickListener implements View.OnClickListener {
    public final int action;
    public final EventAlertDialog controller;
    public final AlertDialog dialog;

    public AlertButtonClickListener(EventAlertDialog eventAlertDialog, AlertDialog alertDialog, int action) {
        this.action = action;
        this.controller = eventAlertDialog;
        this.dialog = alertDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                EventAlertDialog eventAlertDialog = this.controller;
                AlertDialog modalDialog = this.dialog;
                DialogInterface.OnClickListener onClickListener = eventAlertDialog.getFirstListener();
                // A missing listener is skipped, but the dialog is still dismissed.
                if (onClickListener != null) {
                    onClickListener.onClick(modalDialog, 0);
                }
                // Dismissal comes after the callback, so the callback runs while the dialog is
                // still shown.
                modalDialog.dismiss();
                return;
            case 1:
                EventAlertDialog eventAlertDialog2 = this.controller;
                AlertDialog modalDialog2 = this.dialog;
                DialogInterface.OnClickListener onClickListener2 = eventAlertDialog2.getSecondListener();
                if (onClickListener2 != null) {
                    // The which-value comes from the controller rather than from a constant.
                    onClickListener2.onClick(modalDialog2, eventAlertDialog2.getFirstKind());
                }
                modalDialog2.dismiss();
                return;
            case 2:
                EventAlertDialog eventAlertDialog3 = this.controller;
                AlertDialog modalDialog3 = this.dialog;
                DialogInterface.OnClickListener onClickListener3 = eventAlertDialog3.getThirdListener();
                if (onClickListener3 != null) {
                    // Same pattern as case 1, but using the third listener and the second kind.
                    onClickListener3.onClick(modalDialog3, eventAlertDialog3.getSecondKind());
                }
                modalDialog3.dismiss();
                return;
            case 3:
                EventAlertDialog eventAlertDialog4 = this.controller;
                AlertDialog modalDialog4 = this.dialog;
                DialogInterface.OnClickListener onClickListener4 = eventAlertDialog4.getFourthListener();
                if (onClickListener4 != null) {
                    // -2 equals DialogInterface.BUTTON_NEGATIVE.
                    onClickListener4.onClick(modalDialog4, -2);
                }
                modalDialog4.dismiss();
                return;
            default:
                EventAlertDialog eventAlertDialog5 = this.controller;
                AlertDialog modalDialog5 = this.dialog;
                DialogInterface.OnClickListener onClickListener5 = eventAlertDialog5.getFifthListener();
                if (onClickListener5 != null) {
                    // Any action other than 0 to 3 reaches here, and -1 equals
                    // DialogInterface.BUTTON_POSITIVE.
                    onClickListener5.onClick(modalDialog5, -1);
                }
                modalDialog5.dismiss();
                return;
        }
    }
}
