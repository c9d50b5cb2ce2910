/*
 * Abstract data-binding holder for an action bar layout. The constructor passes the binding
 * component, root view and observable-slot count up to ViewDataBinding and keeps four of the views
 * it is given as final fields.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import nu.veldezo.event_core.components.EventButton;
import profile.ProfileViewModel;

public abstract class ActionBarBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout layout;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final EventButton primaryButton;

    @NonNull
    public final EventButton secondaryButton;

    /**
     * Not set by the constructor, so it stays null until something writes it.
     */
    @Nullable
    public ProfileViewModel viewModel;

    /**
     * Keeps the layout, the title and both buttons. The profileImage and toggle arguments are not
     * stored anywhere.
     */
    public ActionBarBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount, ConstraintLayout layout, TextView titleView, AppCompatImageView profileImage, EventButton primaryButton, EventButton secondaryButton, TextView toggle) {
        super(bindingComponent, root, localFieldCount);
        this.layout = layout;
        this.titleView = titleView;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
    }
}
