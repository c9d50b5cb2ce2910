/*
 * Abstract base for a button layout's binding: an action button with an icon, a circular loading
 * indicator, and title and subtitle texts. It also has a LoadingStateViewModel slot.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.progressindicator.CircularProgressIndicator;

import app.ui.state.LoadingStateViewModel;
import nu.veldezo.event_core.components.EventButton;

public abstract class ProgressButtonBinding extends ViewDataBinding {
    public final EventButton actionButton;
    public final AppCompatImageView iconView;
    public final CircularProgressIndicator loadingIndicator;
    public final TextView titleText;
    public final TextView subtitleText;
    /**
     * The constructor does not set it, so it is null until a subclass or caller assigns it.
     */
    public LoadingStateViewModel viewModel;

    public ProgressButtonBinding(final Object o, final View view, final int n, final EventButton actionButton, final AppCompatImageView iconView, final CircularProgressIndicator loadingIndicator, final TextView titleText, final TextView subtitleText) {
        super(o, view, n);
        this.actionButton = actionButton;
        this.iconView = iconView;
        this.loadingIndicator = loadingIndicator;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }
}
