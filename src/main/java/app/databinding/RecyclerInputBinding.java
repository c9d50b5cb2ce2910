/*
 * Base binding for a search layout combining a text input inside a card, an action button and a
 * recycler view, with a public slot for the search-events view model.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.search.SearchEventsViewModel;

import nu.veldezo.event_core.components.EventActionButton;

public abstract class RecyclerInputBinding extends ViewDataBinding {
    public final EventActionButton actionButton;
    public final CardView cardView;
    public final EditText inputEditText;
    public final RecyclerView recyclerView;
    /**
     * Public, mutable and left null by the constructor.
     */
    public SearchEventsViewModel mViewModel;

    /**
     * The LinearLayout argument is not stored; the other four views become public fields.
     */
    public RecyclerInputBinding(Object bindingComponent, View root, int localFieldCount, EventActionButton eventActionButton, RecyclerView recyclerView, CardView cardView, EditText editText, LinearLayout linearLayout) {
        super(bindingComponent, root, localFieldCount);
        this.actionButton = eventActionButton;
        this.recyclerView = recyclerView;
        this.cardView = cardView;
        this.inputEditText = editText;
    }
}
