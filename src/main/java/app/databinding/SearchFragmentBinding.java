/*
 * Holds the views of a search screen, including a nested TitleRecyclerBinding used as the toolbar,
 * and a mutable EventsFilterMapViewModel field.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import app.eventsmap.EventsFilterMapViewModel;

public abstract class SearchFragmentBinding extends ViewDataBinding {
    /**
     * Not final and not set in the constructor, so it stays null until assigned from outside.
     */
    public EventsFilterMapViewModel viewModel;
    public final FloatingActionButton addButton;
    public final FrameLayout container;
    public final EditText searchField;
    public final FragmentContainerView fragmentContainer;
    /**
     * A nested binding rather than a view, so its own views are reached through it.
     */
    public final TitleRecyclerBinding toolbar;

    /**
     * Keeps five of the ten views passed in. The ConstraintLayout, both ImageViews and the
     * LinearLayout are passed only to be dropped.
     */
    public SearchFragmentBinding(Object obj, View view, int i, FloatingActionButton floatingActionButton, ConstraintLayout constraintLayout, TitleRecyclerBinding titleRecyclerBinding, FrameLayout frameLayout, ImageView imageView, FragmentContainerView fragmentContainerView, LinearLayout linearLayout, EditText editText, ImageView imageView2) {
        super(obj, view, i);
        this.addButton = floatingActionButton;
        this.toolbar = titleRecyclerBinding;
        this.container = frameLayout;
        this.fragmentContainer = fragmentContainerView;
        this.searchField = editText;
    }
}
