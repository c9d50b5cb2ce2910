/*
 * Abstract binding for a list screen: a RecyclerView, a circular progress indicator, a container
 * and an action button, plus a SettingsViewModel for subclasses.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.progressindicator.CircularProgressIndicator;

import app.settings.SettingsViewModel;

import nu.veldezo.event_core.components.EventActionButton;

public abstract class ProgressListBinding extends ViewDataBinding {

    public final EventActionButton actionButton;

    public final FrameLayout container;

    public final RecyclerView list;

    public final CircularProgressIndicator progress;


    /**
     * Not set in the constructor; it stays null until assigned.
     */
    public SettingsViewModel viewModel;

    /**
     * Assigns each view to the field of the same role, in argument order.
     */
    public ProgressListBinding(Object obj, View view, int i3, EventActionButton eventActionButton,
                               CircularProgressIndicator circularProgressIndicator,
                               FrameLayout frameLayout, RecyclerView recyclerView) {
        super(obj, view, i3);
        this.actionButton = eventActionButton;
        this.progress = circularProgressIndicator;
        this.container = frameLayout;
        this.list = recyclerView;
    }


}
