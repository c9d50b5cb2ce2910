/*
 * Holds the views and view-model variable for a two-icon action layout, and exposes its primary
 * icon under a second name as well.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import ui.binding.ActionViewModel;

public abstract class ActionButtonsBinding extends ViewDataBinding {
    // variables
    public ActionViewModel viewModel;
    // views
    public final AppCompatImageView primaryIcon;
    public final AppCompatImageView secondaryIcon;
    /** The primary icon is the keyboard's QR-scan key. */
    public final AppCompatImageView buttonScanQr;

    public ActionButtonsBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                AppCompatImageView primaryIcon, AppCompatImageView secondaryIcon) {
        super(_bindingComponent, _root, _localFieldCount);
        this.primaryIcon = primaryIcon;
        this.secondaryIcon = secondaryIcon;
        // buttonScanQr is the same object as primaryIcon, so a listener or tint set through either
        // name acts on one view.
        this.buttonScanQr = primaryIcon;
    }

    public abstract void setViewModel(ActionViewModel viewModel);
}
