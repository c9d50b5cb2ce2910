/*
 * Binds a QR-scanner screen to a ScanQrViewModel. The action button gets the current event's
 * primary colour as its tint and a click listener, and container is shown or gone according to the
 * view model's loading LiveData. Setting the view model (bit 2), a loading change (bit 1) and
 * invalidateAll (bit 4) each mark mDirtyFlags and schedule executeBindings, which clears the bits
 * and applies only what they cover. Clicks forward to the view model's onActionButtonClick.
 */
package app.databinding;

import android.app.Application;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.journeyapps.barcodescanner.BarcodeView;

import click.ClickListener;
import scanqr.ScanQrViewModel;
import app.theme.EventColors;
import kotlin.jvm.internal.Intrinsics;
import nl.meetmijntijd.greatrun.R;
import nu.veldezo.event_core.components.EventActionButton;
import nu.veldezo.event_core.data.model.Event;

import androidx.core.content.ContextCompat;
import view.binding.VeldezoInputBindingsKt;
public class ScannerBinding2 extends ScannerBinding implements ClickListener.ClickHandler {
    /**
     * scanner and loadingIndicator are found by ID and go into slots 3 and 4; slots 0 to 2 come
     * from layout tags.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final View.OnClickListener mOnClickListener;
    public long mDirtyFlags;

    static {
        ScannerBinding2.sViewsWithIds.put(R.id.scanner, 3);
        ScannerBinding2.sViewsWithIds.put(R.id.loadingIndicator, 4);
    }

    public ScannerBinding2(final DataBindingComponent bindingComponent, final View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 5, null, ScannerBinding2.sViewsWithIds));
    }

    private ScannerBinding2(final DataBindingComponent bindingComponent, final View view, final Object[] bindings) {
        // The 1 is the single observed LiveData slot, the loading flag.
        super(bindingComponent, view, 1, (EventActionButton) bindings[1], (CircularProgressIndicator) bindings[4], (FrameLayout) bindings[2], (BarcodeView) bindings[3]);
        this.mDirtyFlags = -1L;
        this.actionButton.setTag(null);
        this.container.setTag(null);
        ((FrameLayout) bindings[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        this.mOnClickListener = new ClickListener(this, 1);
        // Replaces the all-ones starting value with bit 4 and schedules the first pass, which
        // tints and wires the button.
        this.invalidateAll();
    }

    /**
     * Only fieldId 0 counts. Setting bit 1 and returning true asks for a rebind that rereads
     * loading.
     */
    private boolean onChangeViewModelIsLoading(final LiveData<Boolean> liveData, final int n) {
        if (n != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
            return true;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4L;
        }
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int n, final Object o, final int n2) {
        if (n != 0) {
            return false;
        }
        return this.onChangeViewModelIsLoading((LiveData<Boolean>) o, n2);
    }

    @Override
    public boolean setVariable(final int n, final Object o) {
        if (6 != n) {
            return false;
        }
        this.viewModel = (ScanQrViewModel) o;
        synchronized (this) {
            this.mDirtyFlags |= 0x2L;
        }
        this.notifyPropertyChanged(6);
        this.requestRebind();
        return true;
    }

    @Override
    protected void executeBindings() {
        final long mDirtyFlags;
        synchronized (this) {
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // isLoading is read through the same field.
        final ScanQrViewModel viewModel = this.viewModel;
        // Bit 4 is set only by invalidateAll, so the tint and listener are applied once per full
        // rebind.
        final long initFlags = 0x4L & mDirtyFlags;
        Boolean isLoading = null;
        int tintColor;
        if (initFlags != 0x0L) {
            // The event's own colour, or the app's primary colour when the event has none
            final Event event = EventColors.INSTANCE.getCurrentEvent();
            String primaryColor;
            Integer parsedColor;
            if (event != null && (primaryColor = event.getColorPrimary()) != null) {
                // parseColor throws IllegalArgumentException on a string it cannot read, which
                // ends the pass before the button is touched.
                parsedColor = Color.parseColor(primaryColor);
            } else {
                parsedColor = null;
            }
            if (parsedColor == null) {
                final Application context = EventColors.context;
                if (context == null) {
                    // Throws UninitializedPropertyAccessException if EventColors.context was never
                    // set; the throw null is never reached.
                    Intrinsics.throwUninitializedPropertyAccessException("context");
                    throw null;
                }
                tintColor = ContextCompat.getColor(context, R.color.colorPrimary);
            } else {
                tintColor = parsedColor;
            }
        } else {
            tintColor = 0;
        }

        // 0x7 covers all three bits, because a new view model or a full rebind must also
        // re-register and reread loading.
        final long loadingFlags = mDirtyFlags & 0x7L;
        if (loadingFlags != 0x0L) {
            final LiveData<Boolean> isLoadingLive = (viewModel != null) ? viewModel.getLoading() : null;
            // Registering null when there is no view model drops the observer on a previous view
            // model's LiveData.
            updateLiveDataRegistration(0, isLoadingLive);
            if (isLoadingLive != null) {
                isLoading = isLoadingLive.getValue();
            }
        }
        if (initFlags != 0x0L) {
            // setBackgroundTintList exists from API 21; below that, only the listener is set.
            if (getBuildSdkInt() >= 21) {
                this.actionButton.setBackgroundTintList(ColorStateList.valueOf(tintColor));
            }
            this.actionButton.setOnClickListener(this.mOnClickListener);
        }
        if (loadingFlags != 0x0L) {
            // container follows the loading value, which is passed on even when it is null.
            VeldezoInputBindingsKt.setViewGoneUnless(this.container, isLoading);
        }
    }

    @Override
    public final void onIndexClick(int i, View view) {
        // Only one listener exists (index 1), so the index is not checked.
        final ScanQrViewModel viewModel = this.viewModel;
        if (viewModel != null) {
            viewModel.onActionButtonClick();
        }
    }
}
