/*
 * Abstract binding base for a layout with two buttons, an included search binding and a header
 * text view; each view is exposed under two field names, and the start-number view model field is
 * set from outside.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.profile.startnumber.ProfileStartNumberViewModel;
import nu.veldezo.event_core.components.EventButton;

public abstract class ButtonPairBinding extends ViewDataBinding {

    public final EventButton leftButton;

    public final EventButton rightButton;

    public final SearchBaseBinding searchBase;

    public final TextView label;

    /**
     * Never assigned here; it stays null until a caller sets it.
     */
    public ProfileStartNumberViewModel viewModel;

    /** The same views under the names the profile set-up's start-number page reads them by. */
    public final SearchBaseBinding startNumberLayout;

    public final TextView title;

    public final EventButton nextButton;

    public final EventButton skipButton;

    /**
     * Each alias pair shares one object: label and title both hold headerMessageText, nextButton
     * is leftButton, skipButton is rightButton, and startNumberLayout is searchBase, so a change
     * made through either name reaches the same view.
     */
    public ButtonPairBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                EventButton leftButton, EventButton rightButton, SearchBaseBinding searchBase, TextView activityUpdateTimeText, TextView headerMessageText) 
    {
        super(_bindingComponent, _root, _localFieldCount);
        this.leftButton = leftButton;
        this.rightButton = rightButton;
        this.searchBase = searchBase;
        this.label = headerMessageText;
        this.startNumberLayout = searchBase;
        this.title = headerMessageText;
        this.nextButton = leftButton;
        this.skipButton = rightButton;
    }

}
