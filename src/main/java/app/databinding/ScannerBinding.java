/*
 * Holds the views of a QR scan screen: the barcode camera view, a circular progress indicator, an
 * action button and their container. There is also a public ScanQrViewModel slot. Views are stored
 * as passed to the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.journeyapps.barcodescanner.BarcodeView;

import scanqr.ScanQrViewModel;

import nu.veldezo.event_core.components.EventActionButton;

public abstract class ScannerBinding extends ViewDataBinding {

    @NonNull
    public final EventActionButton actionButton;
    @NonNull
    public final CircularProgressIndicator progress;
    @NonNull
    public final FrameLayout container;

    @NonNull
    public final BarcodeView scanner;

    /**
     * Not assigned in this class. It stays null until set from outside.
     */
    public ScanQrViewModel viewModel;

    public ScannerBinding(@NonNull final Object _bindingComponent, @NonNull final View _root, final int _localFieldCount,
                             final EventActionButton actionButton, final CircularProgressIndicator progress, final FrameLayout container,
                             final BarcodeView scanner) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = actionButton;
        this.progress = progress;
        this.container = container;
        this.scanner = scanner;
    }

}
