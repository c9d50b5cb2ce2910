/*
 * Abstract data-binding base for a search or input layout with a label, a frame container, a card,
 * an edit text and a clear icon. The constructor stores each view once under its own name, then
 * again under alias fields. Several fields therefore refer to the same view object, and a change
 * made through one alias shows through all the others. Subclasses must implement setViewModel.
 */
package app.databinding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import app.profile.startnumber.ProfileStartNumberViewModel;

public abstract class SearchBaseBinding extends ViewDataBinding {
    /**
     * Holds the bound ProfileStartNumberViewModel. It is assigned only by whatever setViewModel
     * implementation a subclass provides.
     */
    public ProfileStartNumberViewModel mViewModel;
    public final TextView label;
    public final FrameLayout container;
    public final CardView card;
    public final AppCompatEditText input;
    public final AppCompatImageView clearIcon;
    /** The same views under the names the start-number screens read them by. */
    public final TextView description;
    public final AppCompatImageView statusIcon;
    public final FrameLayout startNumberContainer;
    public final AppCompatEditText startNumberInput;
    public final ViewGroup contentLayout;
    public final FrameLayout inputContainer;
    public final AppCompatEditText startNumberText;
    /** The same views under the names the profile set-up's start-number page reads them by. */
    public final AppCompatEditText titleView;
    public final TextView actionButton;

    public SearchBaseBinding(Object bindingComponent, View root, int localFieldCount, TextView label, TextView hint,
            FrameLayout container, CardView card, AppCompatEditText input, AppCompatImageView clearIcon) {
        super(bindingComponent, root, localFieldCount);
        this.label = label;
        this.container = container;
        this.card = card;
        this.input = input;
        this.clearIcon = clearIcon;
        // description and actionButton are both the label view, so setting text on either changes
        // the label.
        this.description = label;
        this.statusIcon = clearIcon;
        this.startNumberContainer = card;
        this.startNumberInput = input;
        // The cast throws ClassCastException if the layout's root view is not a ViewGroup.
        this.contentLayout = (ViewGroup) root;
        // startNumberContainer and inputContainer are the same CardView as card.
        this.inputContainer = card;
        // startNumberInput, startNumberText and titleView are all the same edit text as input, so
        // they share text and listeners.
        this.startNumberText = input;
        this.titleView = input;
        this.actionButton = label;
    }

    /**
     * Subclasses decide how the view model is stored and whether setting it schedules a rebind.
     */
    public abstract void setViewModel(ProfileStartNumberViewModel viewModel);
}
