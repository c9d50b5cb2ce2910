/*
 * Abstract data-binding base for a list screen with an action button, a circular loading indicator
 * and a frame container. A subclass resolves the views and passes them to the constructor, which
 * keeps each one as a field. The base also offers a SettingsEditProfileViewModel slot.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.progressindicator.CircularProgressIndicator;

import app.settings.editprofile.SettingsEditProfileViewModel;

import nu.veldezo.event_core.components.EventActionButton;

public abstract class RecyclerBaseBinding extends ViewDataBinding {
    /**
     * Holds the bound SettingsEditProfileViewModel. Nothing here assigns it, so it is null until a
     * subclass or caller does.
     */
    public SettingsEditProfileViewModel mViewModel;
    public final EventActionButton actionButton;
    public final CircularProgressIndicator loadingIndicator;
    public final FrameLayout container;
    public final RecyclerView recycler;

    public RecyclerBaseBinding(Object bindingComponent, View root, int localFieldCount, EventActionButton actionButton,
            CircularProgressIndicator loadingIndicator, FrameLayout container, RecyclerView recycler) {
        // localFieldCount sets how many observed fields ViewDataBinding reserves for change
        // tracking.
        super(bindingComponent, root, localFieldCount);
        this.actionButton = actionButton;
        this.loadingIndicator = loadingIndicator;
        this.container = container;
        this.recycler = recycler;
    }
}
