/*
 * Handles each LiveData emission from the saved events screen for its SavedEventsFragment, with
 * the kind chosen at construction selecting one branch of onChanged. Depending on kind, a branch
 * keeps the view model's saved-count LiveData in step with favorite toggles, shows that count as a
 * plural title, drives the refresh spinner, opens the filter map, or feeds the event list to the
 * adapter. That adapter also receives a flag for whether another page exists. Branches that touch
 * views need the fragment's binding to be non-null, since checkNotNull throws otherwise.
 */
package app.savedevents;

import android.content.res.Resources;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.util.List;
import java.util.Objects;

import app.databinding.EventListBinding2;
import kotlin.jvm.internal.Intrinsics;
import events.list.EventsAdapter;

import nl.meetmijntijd.greatrun.R;

import nu.veldezo.event_core.ColorStateListsKt;
import nu.veldezo.event_core.data.model.Event;
import nu.veldezo.event_core.feature.saved_events.SavedEventsFragment;
import nu.veldezo.shared.data.model.Links;
import nu.veldezo.shared.data.model.Pagination;

/**
 * Observer shared by the saved events screen; {@code kind} selects which observed value is handled.
 */
public final class SavedEventsObserver implements Observer {
    /**
     * Values 0 to 3 have their own cases; any other value handles the event list.
     */
    public final int kind;
    public final SavedEventsFragment fragment;

    public SavedEventsObserver(SavedEventsFragment savedEventsFragment, int i) {
        this.kind = i;
        this.fragment = savedEventsFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        int i = this.kind;
        Integer num = null;
        boolean z = true;
        switch (i) {
            case 0:
                SavedEventsFragment savedEventsFragment = this.fragment;
                Event event = (Event) obj;
                int i2 = SavedEventsFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(savedEventsFragment, "this$0");
                SavedEventsViewModel savedEventsViewModel = (SavedEventsViewModel) savedEventsFragment.getViewModel();
                Intrinsics.checkNotNullExpressionValue(event, "event");
                Objects.requireNonNull(savedEventsViewModel);
                MutableLiveData<Integer> total = savedEventsViewModel.mutableTotal;
                // Adds 1 when the event is now a favorite and subtracts 1 otherwise, counting a
                // null total as 0. For example, a total of 4 with an unfavorited event becomes 3,
                // and a null total with an unfavorited event becomes -1.
                if (event.isFavorite()) {
                    Integer current = total.getValue();
                    if (current == null) {
                        current = 0;
                    }
                    num = Integer.valueOf(current.intValue() + 1);
                } else {
                    Integer current2 = total.getValue();
                    if (current2 == null) {
                        current2 = 0;
                    }
                    num = Integer.valueOf(current2.intValue() - 1);
                }
                total.setValue(num);
                return;
            case 1:
                SavedEventsFragment savedEventsFragment2 = this.fragment;
                Boolean bool = (Boolean) obj;
                int i3 = SavedEventsFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(savedEventsFragment2, "this$0");
                ViewDataBinding viewDataBinding = savedEventsFragment2.getBinding();
                Intrinsics.checkNotNull(viewDataBinding);
                SwipeRefreshLayout swipeRefreshLayout = ((EventListBinding2) viewDataBinding).swipeRefresh;
                Intrinsics.checkNotNullExpressionValue(bool, "it");
                swipeRefreshLayout.setRefreshing(bool.booleanValue());
                return;
            case 2:
                SavedEventsFragment savedEventsFragment3 = this.fragment;
                Boolean bool2 = (Boolean) obj;
                int i4 = SavedEventsFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(savedEventsFragment3, "this$0");
                // Each emission navigates, passing null and -1L exactly as given; the boolean is
                // not read.
                ColorStateListsKt.navigate(savedEventsFragment3.requireActivity(), new SavedEventsToFilterMapDirections(null, -1L));
                return;
            case 3:
                SavedEventsFragment savedEventsFragment4 = this.fragment;
                Integer num2 = (Integer) obj;
                int i5 = SavedEventsFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(savedEventsFragment4, "this$0");
                ViewDataBinding viewDataBinding2 = savedEventsFragment4.getBinding();
                Intrinsics.checkNotNull(viewDataBinding2);
                TextView textView = ((EventListBinding2) viewDataBinding2).titleView;
                Resources resources = savedEventsFragment4.getResources();
                Intrinsics.checkNotNullExpressionValue(num2, "count");
                // count is both the quantity that picks the plural form and the format argument.
                // For example, 1 selects the singular form in locales that have one.
                textView.setText(resources.getQuantityString(R.plurals.saved_events_amount_saved, num2.intValue(), num2));
                return;
            default:
                SavedEventsFragment savedEventsFragment5 = this.fragment;
                List list = (List) obj;
                int i6 = SavedEventsFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(savedEventsFragment5, "this$0");
                EventsAdapter eventsAdapter = savedEventsFragment5.eventsAdapter;
                if (eventsAdapter != null) {
                    Intrinsics.checkNotNullExpressionValue(list, "it");
                    Pagination pagination = ((SavedEventsViewModel) savedEventsFragment5.getViewModel()).getPagination();
                    Links links = pagination != null ? pagination.getLinks() : null;
                    // The has-more flag stays true only when pagination, its links and the next
                    // link are all non-null.
                    String str = links != null ? links.getNext() : null;
                    if (str == null) {
                        z = false;
                    }
                    eventsAdapter.setEvents(list, z);
                    ViewDataBinding viewDataBinding3 = savedEventsFragment5.getBinding();
                    Intrinsics.checkNotNull(viewDataBinding3);
                    View emptyState = ((EventListBinding2) viewDataBinding3).constraintLayout;
                    Intrinsics.checkNotNullExpressionValue(emptyState, "dataBinding.emptyState");
                    // emptyState is shown only for an empty list and is otherwise GONE.
                    emptyState.setVisibility(list.isEmpty() ? 0 : 8);
                    return;
                }
                // If the adapter was never assigned, this raises the uninitialized-property error
                // instead of skipping the update.
                Intrinsics.throwUninitializedPropertyAccessException("eventsAdapter");
                throw null;
        }
    }
}
