/*
 * Keeps references to the seven views of a small input layout (two text inputs, two buttons, a
 * close button, a progress bar and a title) so that a concrete binding can update them. The
 * subclass finds the views and passes them in, and the viewModel field stays null until it is
 * assigned.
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

public abstract class InputBindingBase extends ViewDataBinding {

    public FormViewModel viewModel;
    public final ImageButton closeButton;
    public final VeldezoInput nameInput;
    public final AppCompatButton submitButton;
    public final AppCompatButton cancelButton;
    public final ProgressBar progressBar;
    public final VeldezoInput emailInput;
    public final TextView titleView;

    public InputBindingBase(Object bindingComponent,
            View root,
            int localFieldCount,
            ImageButton closeButton,
            VeldezoInput nameInput,
            AppCompatButton submitButton,
            AppCompatButton cancelButton,
            ProgressBar progressBar,
            VeldezoInput emailInput,
            TextView titleView) {
        // The views are stored as given and can never be replaced, since the fields are final;
        // localFieldCount goes to ViewDataBinding unchanged.
        super(bindingComponent, root, localFieldCount);
        this.closeButton = closeButton;
        this.nameInput = nameInput;
        this.submitButton = submitButton;
        this.cancelButton = cancelButton;
        this.progressBar = progressBar;
        this.emailInput = emailInput;
        this.titleView = titleView;
    }
}
