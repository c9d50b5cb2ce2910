/*
 * Abstract data-binding base for a layout with a primary action button, a secondary button, a list
 * and a text action button. A subclass resolves the views and passes them to the constructor,
 * which keeps them as public final fields. The base also holds a slot for a
 * RankingFilterViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import nu.veldezo.event_core.components.EventActionButton;
import nu.veldezo.event_core.components.EventActionTextButton;
import nu.veldezo.event_core.components.EventButton;

import app.ranking.filter.RankingFilterViewModel;

public abstract class ActionsBaseBinding extends ViewDataBinding {
    /**
     * Holds the bound RankingFilterViewModel. This class never sets it, so it is null until a
     * subclass or caller assigns it.
     */
    public RankingFilterViewModel mViewModel;
    public final EventActionButton primaryActionButton;
    public final EventButton secondaryButton;
    public final RecyclerView recycler;
    public final EventActionTextButton textActionButton;

    public ActionsBaseBinding(Object bindingComponent, View root, int localFieldCount,
            EventActionButton primaryActionButton, EventButton secondaryButton, RecyclerView recycler,
            EventActionTextButton textActionButton, TextView title) {
        // localFieldCount sets how many observed fields ViewDataBinding reserves for change
        // tracking.
        super(bindingComponent, root, localFieldCount);
        this.primaryActionButton = primaryActionButton;
        this.secondaryButton = secondaryButton;
        this.recycler = recycler;
        this.textActionButton = textActionButton;
    }
}
