/*
 * Base binding for a layout of cards with a left and a right button, whose subclass wires both
 * buttons to a following-screen view model.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import app.following.FollowingViewModel;
import nu.veldezo.event_core.components.EventButton;

public abstract class ButtonCardsBinding extends ViewDataBinding {
    public final EventButton leftButton;
    public final EventButton rightButton;
    public FollowingViewModel viewModel;

    /**
     * Only the two buttons are kept; the guideline, the three cards and the two text views are
     * accepted but not stored, so this binding gives no access to them.
     */
    public ButtonCardsBinding(Object obj, View view, int localFieldCount, EventButton eventButton, Guideline guideline, CardView cardView, CardView cardView2, CardView cardView3, EventButton eventButton2, TextView textView, TextView textView2) {
        super(obj, view, localFieldCount);
        this.leftButton = eventButton;
        this.rightButton = eventButton2;
    }

    /**
     * Implementations store the model and schedule a rebind, as ButtonCardsBindingImpl does.
     */
    public abstract void setViewModel(FollowingViewModel followingViewModel);
}
