/*
 * Abstract binding base for a participant search screen that keeps an action button, result list,
 * card and search input; the search container reaches the constructor but is not stored, and the
 * view model field is set from outside and starts null.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.participants2.SearchParticipantsViewModel;
import nu.veldezo.event_core.components.EventActionButton;

public abstract class SearchListBinding extends ViewDataBinding {

    public final EventActionButton actionButton;

    public final RecyclerView list;

    public final CardView card;

    public final EditText input;

    public SearchParticipantsViewModel viewModel;

    public SearchListBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                EventActionButton actionButton, RecyclerView list, CardView card, EditText input, LinearLayout searchContainer) 
    {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = actionButton;
        this.list = list;
        this.card = card;
        this.input = input;
    }

}
