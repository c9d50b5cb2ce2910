/*
 * Base binding for a screen header that holds five views (a back button, a cancel label, two icons
 * and a title) plus a StatusViewModel variable. The constructor passes the binding component, root
 * and observable field count to ViewDataBinding and stores each view.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import state.StatusViewModel;

public abstract class RegisterBinding extends ViewDataBinding {

    public final AppCompatImageButton backButton;

    public final TextView cancelLabel;

    public final AppCompatImageView startIcon;

    public final AppCompatImageView endIcon;

    public final TextView titleText;

    /**
     * The constructor does not set this, so it stays null until assigned.
     */
    public StatusViewModel stateHolder;

    public RegisterBinding(Object bindingComponent, View root, int localFieldCount, AppCompatImageButton backButton, TextView cancelLabel, AppCompatImageView startIcon, AppCompatImageView endIcon, TextView titleText) {
        super(bindingComponent, root, localFieldCount);
        this.backButton = backButton;
        this.cancelLabel = cancelLabel;
        this.startIcon = startIcon;
        this.endIcon = endIcon;
        this.titleText = titleText;
    }
}
