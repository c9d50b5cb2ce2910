/*
 * Abstract base for a ranking search screen's binding. It holds an action button, a results
 * RecyclerView, a search card with its EditText, and a SearchRankingViewModel slot.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import nu.veldezo.event_core.components.EventActionButton;
import ranking.SearchRankingViewModel;

public abstract class SearchFieldBinding3 extends ViewDataBinding {
    public final EventActionButton actionButton;
    public final RecyclerView recyclerView;
    public final CardView searchCard;
    public final EditText searchInput;
    /**
     * The constructor does not set it, so it stays null until assigned.
     */
    public SearchRankingViewModel viewModel;

    public SearchFieldBinding3(final Object o, final View view, final int n, final EventActionButton actionButton, final RecyclerView recyclerView, final CardView searchCard, final EditText searchInput, final LinearLayout linearLayout) {
        super(o, view, n);
        this.actionButton = actionButton;
        this.recyclerView = recyclerView;
        this.searchCard = searchCard;
        this.searchInput = searchInput;
    }
}
