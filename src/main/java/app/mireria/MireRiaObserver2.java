/*
 * Reacts to LiveData emissions for MireRiaFragment, with the kind given at construction choosing
 * one of five reactions. Kind 0 reloads the overview whenever the observed Event changes, and kind
 * 1 mirrors a Boolean into the swipe-refresh spinner. Kinds 2 and 3 navigate to the search screen
 * and to the filter map, and any other kind toggles nested scrolling of the list. Each branch
 * reads the fragment's view model, binding or nav controller at the moment the value arrives.
 */
package app.mireria;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.Observer;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.databinding.MainContentBinding;
import app.navigation.actions.EventsFilterMapAction;

import nl.meetmijntijd.greatrun.R;

import nu.veldezo.event_core.ColorStateListsKt;
import nu.veldezo.event_core.data.model.Event;
import nu.veldezo.event_core.feature.events_overview.MireRiaFragment;

import ui.binding.BaseFragment;

public final class MireRiaObserver2 implements Observer {
    // Selects which of the reactions below this observer performs.
    public final int kind;
    public final MireRiaFragment fragment;

    public MireRiaObserver2(MireRiaFragment mireRiaFragment, int kind) {
        this.kind = kind;
        this.fragment = mireRiaFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        switch (this.kind) {
            case 0: {
                BaseFragment this$0 = this.fragment;
                // The Event itself is not used; any emission, including null, just triggers
                // retrieveOverview.
                Event event = (Event) obj;
                int defaultIndex = MireRiaFragment.DEFAULT_INDEX;
                ((MireRiaViewModel) this$0.getViewModel()).retrieveOverview();
                return;
            }
            case 1: {
                BaseFragment this$0 = this.fragment;
                Boolean bool = (Boolean) obj;
                int defaultIndex = MireRiaFragment.DEFAULT_INDEX;
                ViewDataBinding viewDataBinding = this$0.getBinding();
                SwipeRefreshLayout swipeRefreshLayout = ((MainContentBinding) viewDataBinding).swipeRefresh;
                // Unboxing means a null emission throws NullPointerException; true shows the
                // refresh spinner and false hides it.
                swipeRefreshLayout.setRefreshing(bool.booleanValue());
                return;
            }
            case 2: {
                BaseFragment this$0 = this.fragment;
                // Kinds 2 and 3 ignore the Boolean, so an emitted false navigates just as true
                // does.
                Boolean bool = (Boolean) obj;
                int defaultIndex = MireRiaFragment.DEFAULT_INDEX;
                ColorStateListsKt.navigate(this$0.getNavController(), new ActionOnlyNavDirections(R.id.action_events_overview_to_searchEventsFragment));
                return;
            }
            case 3: {
                BaseFragment this$0 = this.fragment;
                Boolean bool = (Boolean) obj;
                int defaultIndex = MireRiaFragment.DEFAULT_INDEX;
                ColorStateListsKt.navigate(this$0.getNavController(), new EventsFilterMapAction(null, -1L));
                return;
            }
            default: {
                BaseFragment this$0 = this.fragment;
                Boolean bool = (Boolean) obj;
                int defaultIndex = MireRiaFragment.DEFAULT_INDEX;
                // Nested scrolling is set to the inverse of the emitted value: true disables it
                // and false enables it.
                ViewDataBinding viewDataBinding = this$0.getBinding();
                ((MainContentBinding) viewDataBinding).listView.setNestedScrollingEnabled(!bool);
                return;
            }
        }
    }
}
