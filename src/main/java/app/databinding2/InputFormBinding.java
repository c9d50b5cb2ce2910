package app.databinding2;

import android.view.View;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;

import auth.FormViewModel;

import nu.veldezo.shared.components.VeldezoInput;

/**
 * Binding for a form with two text inputs and a progress bar; the view fields are fixed at
 * construction and only the view model can be swapped later.
 */
public abstract class InputFormBinding extends ViewDataBinding {
    public final VeldezoInput firstInput;

    public final ProgressBar progressBar;

    public final VeldezoInput secondInput;

    public FormViewModel mViewModel;

    /**
     * The request's state as the screen sets it (sending, failed); the layout shows the sending
     * through the view model's loading state and the failure in the screen's error bar.
     */
    public boolean isSubmitting;

    public boolean isError;

    /**
     * The local field count is the number of observed LiveData slots the concrete binding
     * registers.
     */
    public InputFormBinding(Object _bindingComponent, View _root, int _localFieldCount, VeldezoInput firstInput, ProgressBar progressBar, VeldezoInput secondInput) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstInput = firstInput;
        this.progressBar = progressBar;
        this.secondInput = secondInput;
    }
}
