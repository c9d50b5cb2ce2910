/*
 * Abstract holder for a button layout's views: the constructor receives the views and keeps the
 * button, content area, start and end frames, icon and badge in final fields for subclasses and
 * callers. The viewModel field is public and mutable, and nothing here assigns it.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import nu.veldezo.event_core.components.EventButton;

import app.ui.state.LoadingStateViewModel;

public abstract class EventButtonBinding extends ViewDataBinding {
    public LoadingStateViewModel viewModel;
    public final EventButton button;
    public final ConstraintLayout content;
    public final FrameLayout frameStart;
    public final FrameLayout frameEnd;
    public final AppCompatImageView icon;
    public final AppCompatImageView badge;
    /**
     * Arguments are matched by position: frameStart and frameEnd come from the second and third
     * FrameLayout arguments, icon and badge from the third and fourth AppCompatImageView
     * arguments.
     */
    public EventButtonBinding(Object bindingComponent, View view, int localFieldCount, FrameLayout frameLayout, EventButton eventButton, ConstraintLayout constraintLayout, TextView textView, AppCompatImageView appCompatImageView, AppCompatImageView appCompatImageView2, FrameLayout frameLayout2, FrameLayout frameLayout3, AppCompatImageView appCompatImageView3, AppCompatImageView appCompatImageView4, TextView textView2) {
        super(bindingComponent, view, localFieldCount);
        this.button = eventButton;
        this.content = constraintLayout;
        this.frameStart = frameLayout2;
        this.frameEnd = frameLayout3;
        this.icon = appCompatImageView3;
        this.badge = appCompatImageView4;
    }
}
