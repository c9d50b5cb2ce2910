/*
 * Abstract binding that holds a layout's two EventButtons, its container, content, progress bar
 * and two text views, plus a DetailViewModel reference for subclasses to use.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import shortcut.DetailViewModel;

import nu.veldezo.event_core.components.EventButton;

public abstract class ButtonProgressBinding extends ViewDataBinding {

    public final EventButton button;

    public final FrameLayout container;

    public final LinearLayout content;

    public final ProgressBar progress;

    public final EventButton secondaryButton;

    public final TextView subtitle;

    public final TextView title;

    /**
     * Not assigned in the constructor; it stays null until something sets it.
     */
    public DetailViewModel viewModel;

    /**
     * Assigns by position, so materialButton2 becomes secondaryButton, textView becomes title and
     * textView2 becomes subtitle; swapping arguments would swap the views.
     */
    public ButtonProgressBinding(Object obj, View view, int i3, EventButton materialButton, FrameLayout frameLayout,
                                    LinearLayout linearLayout, ProgressBar progressBar, EventButton materialButton2,
                                    TextView textView, TextView textView2) {
        super(obj, view, i3);
        this.button = materialButton;
        this.container = frameLayout;
        this.content = linearLayout;
        this.progress = progressBar;
        this.secondaryButton = materialButton2;
        this.title = textView;
        this.subtitle = textView2;
    }
}
