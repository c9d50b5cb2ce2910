/*
 * Binds the QR sharing screen. It maps twenty-one views and keeps four image views and a click
 * callback. On a full invalidate it tints the progress bar, the images and the action button with
 * the current event's primary colour. A click on the action button reaches onIndexClick, which
 * reads the view model set through setVariable, logs an analytics event and sets the view model's
 * open-scan flag. invalidateAll and setVariable both write dirtyFlags under the lock, and
 * executeBindings takes and clears them in one step.
 */
package app.databinding;

import android.app.Application;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.util.SparseIntArray;
import android.view.View;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.analytics.AnalyticsEvent;
import androidx.core.content.ContextCompat;
import app.extensions.ExtensionsKt;
import click.ClickListener;
import app.profile.qr.ItemViewModel;
import app.theme.EventColors;
import kotlin.jvm.internal.Intrinsics;

import nl.meetmijntijd.greatrun.R;

import nu.veldezo.event_core.data.model.Event;

public class QrShareBinding extends ProgressItemBinding implements ClickListener.ClickHandler {

    public static final SparseIntArray viewIdMap;

    static {
        // Slots 0 to 6 are not mapped by id: 0 is the root NestedScrollView, 1 to 4 are the four
        // image views kept by this class, and 5 and 6 are views handed to the superclass.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.container, 7);
        viewIdMap.put(R.id.privateStateIcon, 8);
        viewIdMap.put(R.id.privateStateText, 9);
        viewIdMap.put(nl.meetmijntijd.greatrun.R.id.content, 10);
        viewIdMap.put(R.id.progress, 11);
        viewIdMap.put(R.id.imageContainer, 12);
        viewIdMap.put(nl.meetmijntijd.greatrun.R.id.image, 13);
        viewIdMap.put(R.id.initials, 14);
        viewIdMap.put(R.id.name, 15);
        viewIdMap.put(R.id.description, 16);
        viewIdMap.put(R.id.qrContainer, 17);
        viewIdMap.put(R.id.qrCode, 18);
        viewIdMap.put(R.id.privateDescription, 19);
        viewIdMap.put(R.id.shareButton, 20);
    }

    /**
     * Bit 0x2 comes from invalidateAll and is the only bit executeBindings tests; bit 0x1 marks a
     * new view model.
     */
    public long dirtyFlags = -1L;

    public final androidx.appcompat.widget.AppCompatImageView qrImage;

    public final androidx.appcompat.widget.AppCompatImageView logoImage;

    public final androidx.appcompat.widget.AppCompatImageView shareImage;

    public final androidx.appcompat.widget.AppCompatImageView privateIcon;

    public final android.view.View.OnClickListener mCallback3;

    public QrShareBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 21, null, viewIdMap));
    }

    private QrShareBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (android.widget.FrameLayout) bindings[7], (androidx.constraintlayout.widget.ConstraintLayout) bindings[10], (android.widget.TextView) bindings[16], (android.widget.ImageView) bindings[13], (androidx.cardview.widget.CardView) bindings[12], (android.widget.TextView) bindings[14], (android.widget.ProgressBar) bindings[6], (android.widget.TextView) bindings[15], (android.widget.TextView) bindings[19], (androidx.appcompat.widget.AppCompatImageView) bindings[8], (android.widget.TextView) bindings[9], (com.github.lzyzsd.circleprogress.DonutProgress) bindings[11], (androidx.appcompat.widget.AppCompatImageView) bindings[18], (android.widget.FrameLayout) bindings[17], (nu.veldezo.event_core.components.EventButton) bindings[5], (nu.veldezo.event_core.components.EventButton) bindings[20]);
        this.progressBar.setTag(null);
        ((NestedScrollView) bindings[0]).setTag(null);
        this.qrImage = (androidx.appcompat.widget.AppCompatImageView) bindings[1];
        this.qrImage.setTag(null);
        this.logoImage = (androidx.appcompat.widget.AppCompatImageView) bindings[2];
        this.logoImage.setTag(null);
        this.shareImage = (androidx.appcompat.widget.AppCompatImageView) bindings[3];
        this.shareImage.setTag(null);
        this.privateIcon = (androidx.appcompat.widget.AppCompatImageView) bindings[4];
        this.privateIcon.setTag(null);
        this.actionButton.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Built with source id 1, but onIndexClick never looks at the id, so any click routed here
        // signals openScanQr.
        mCallback3 = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets only 0x2, so this call, including the one made by the constructor, is what
            // applies the tints and the listener.
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        int primaryColor = 0;
        // Example: setVariable alone leaves the flags at 0x1, and 0x1 & 0x2 is 0, so a new view
        // model causes no view changes here.
        long changed = dirtyFlags & 0x2L;

        if (changed != 0) {
            // The event's own colour, or the app's primary colour when the event has none
            Event event = EventColors.INSTANCE.getCurrentEvent();
            String colorString;
            Integer parsedColor;
            if (event != null && (colorString = event.getColorPrimary()) != null) {
                // A colour string that parseColor rejects throws IllegalArgumentException and ends
                // the pass before any tint is set.
                parsedColor = Color.parseColor(colorString);
            } else {
                parsedColor = null;
            }
            if (parsedColor == null) {
                Application context = EventColors.context;
                if (context == null) {
                    // With no event colour and no initialised context, the pass throws rather than
                    // falling back.
                    Intrinsics.throwUninitializedPropertyAccessException("context");
                    throw null;
                }
                primaryColor = ContextCompat.getColor(context, R.color.colorPrimary);
            } else {
                primaryColor = parsedColor;
            }
        }
        if (changed != 0) {
            // The five tint-list calls need API 21; on older devices they are skipped, while the
            // button colours below still apply.
            if (ViewDataBinding.getBuildSdkInt() >= 21) {
                this.progressBar.setIndeterminateTintList(ColorStateList.valueOf(primaryColor));
                this.qrImage.setImageTintList(ColorStateList.valueOf(primaryColor));
                this.logoImage.setImageTintList(ColorStateList.valueOf(primaryColor));
                this.shareImage.setImageTintList(ColorStateList.valueOf(primaryColor));
                this.privateIcon.setImageTintList(ColorStateList.valueOf(primaryColor));
            }
            // The listener reads viewModel at click time, so it is attached only on a full
            // invalidate.
            this.actionButton.setOnClickListener(mCallback3);
            // The icon tint and text colour use the EventButton's own setters and are applied on
            // every API level.
            this.actionButton.setIconTint(primaryColor);
            this.actionButton.setTextColor(primaryColor);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (6 == variableId) {
            // Stored in the superclass field that onIndexClick reads when the button is clicked.
            viewModel = (ItemViewModel) variable;
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(6);
            requestRebind();
        }
        else {
            // Any other id returns false, telling the caller that this layout has no such
            // variable.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void onIndexClick(int sourceId, View callbackArg_0) {
        ItemViewModel viewModel = this.viewModel;
        // A click before the view model is set does nothing, neither logging nor signalling.
        if (viewModel != null) {
            viewModel.getAnalytics().getSender().send(new AnalyticsEvent("show_qr_click_scan_qr", new AnalyticsEvent.General()));
            ExtensionsKt.setTrue(viewModel.openScanQr);
        }
    }
}
