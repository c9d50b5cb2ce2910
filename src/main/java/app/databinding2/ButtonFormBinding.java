/*
 * Holds a one-input form's views and the view model they bind to; ButtonFormBindingImpl fills
 * these fields from the inflated layout and keeps the views in step with that view model.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

import auth.FormViewModel;

import nu.veldezo.shared.components.VeldezoInput;

public abstract class ButtonFormBinding extends ViewDataBinding {
    public final ImageButton iconButton;

    public final VeldezoInput firstInput;

    public final AppCompatButton submitButton;

    public final ProgressBar progressBar;

    public final TextView titleText;

    /**
     * Set through setVariable in the subclass and may be null, in which case its clicks and edits
     * do nothing.
     */
    public FormViewModel mViewModel;

    /**
     * The views arrive already looked up; the base keeps the root and the count of observed local
     * fields.
     */
    public ButtonFormBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageButton iconButton, VeldezoInput firstInput, AppCompatButton submitButton, ProgressBar progressBar, TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconButton = iconButton;
        this.firstInput = firstInput;
        this.submitButton = submitButton;
        this.progressBar = progressBar;
        this.titleText = titleText;
    }
}
