/*
 * Abstract data-binding base for a profile-style layout with an action button, a background view,
 * an image and a list. A subclass resolves the views and passes them to the constructor, which
 * keeps those four as public final fields. The base also holds a ShortcutListViewModel slot.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import nu.veldezo.event_core.components.EventActionButton;

import shortcut.ShortcutListViewModel;

public abstract class ProfileBaseBinding extends ViewDataBinding {
    /**
     * Holds the bound ShortcutListViewModel. This class never assigns it, so it stays null until a
     * subclass or caller sets it.
     */
    public ShortcutListViewModel mViewModel;
    public final EventActionButton actionButton;
    public final View background;
    public final AppCompatImageView image;
    public final RecyclerView recycler;

    public ProfileBaseBinding(Object bindingComponent, View root, int localFieldCount, EventActionButton actionButton,
            View background, View divider, ConstraintLayout headerLayout, TextView title, AppCompatImageView image,
            TextView subtitle, TextView description, RecyclerView recycler, LinearLayout content,
            LinearLayout footer) {
        // localFieldCount sets how many observed fields ViewDataBinding reserves for change
        // tracking.
        super(bindingComponent, root, localFieldCount);
        this.actionButton = actionButton;
        this.background = background;
        this.image = image;
        this.recycler = recycler;
    }
}
