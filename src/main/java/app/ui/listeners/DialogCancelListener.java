/*
 * Runs an optional callback when a dialog is cancelled.
 */
package app.ui.listeners;

import android.content.DialogInterface;

import app.functions.Callback;

public final class DialogCancelListener implements DialogInterface.OnCancelListener {
    /**
     * Stored but does not change behaviour: case 0, case 1 and the default branch all run the same
     * steps.
     */
    public final int kind;
    public final Callback callback;

    public DialogCancelListener(Callback callback, int kind) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public void onCancel(DialogInterface dialogInterface) {
        switch (this.kind) {
            case 0:
                Callback callback1 = this.callback;
                // A null callback makes cancelling a no-op. Otherwise the callback is invoked once
                // per cancel, and the dialog interface is not passed on.
                if (callback1 != null) {
                    callback1.invoke();
                    return;
                }
                return;
            case 1:
                Callback callback2 = this.callback;
                if (callback2 != null) {
                    callback2.invoke();
                    return;
                }
                return;
            default:
                Callback callback3 = this.callback;
                if (callback3 != null) {
                    callback3.invoke();
                    return;
                }
                return;
        }
    }
}
