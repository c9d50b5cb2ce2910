/*
 * Turns view model inputs into searches. Kind 0 reacts to the search text. Any other kind reacts
 * to a new EventFilter by launching a coroutine in the view model's scope that runs
 * RetrieveWithFilterAction with that filter, so the work is cancelled when the view model is
 * cleared.
 */
package app.eventsmap;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;
import app.race.EventFilter;
import app.worker.EventsPresenter;
import androidx.lifecycle.ViewModelKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class SearchQueryObserver implements Observer {
    public final int kind;
    public final EventsFilterMapViewModel viewModel;

    @Override
    public final void onChanged(Object searchQueryNew) {
        switch (kind) {
            case 0:
                EventsFilterMapViewModel vm = this.viewModel;
                String query = (String) searchQueryNew;
                Intrinsics.checkNotNullParameter(vm, "this$0");
                // Null or empty text calls searchEvents(null), and text of three or more
                // characters is searched as it is. One or two characters only call search(null) on
                // the current searchJob, if there is one, without starting a new search. Example:
                // "ab" takes that last path, while "abc" calls searchEvents("abc").
                boolean isEmpty = query == null || query.length() == 0 ? true : false;
                if (isEmpty) {
                    vm.searchEvents(null);
                } else {
                    if (query.length() >= 3)
                        vm.searchEvents(query);
                    else {
                        EventsPresenter searchParamsLocation = vm.searchJob;
                        if (searchParamsLocation != null)
                            searchParamsLocation.search(null);
                    }
                }
                return;
            default:
                vm = this.viewModel;
                EventFilter eventFilter = (EventFilter) searchQueryNew;
                Intrinsics.checkNotNullParameter(vm, "this$0");
                BuildersKt.launch(ViewModelKt.getViewModelScope(vm), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new RetrieveWithFilterAction(vm, eventFilter).invoke(continuation));
                return;
        }
    }

    public SearchQueryObserver(EventsFilterMapViewModel eventsFilterMapViewModel, int kind) {
        this.kind = kind;
        this.viewModel = eventsFilterMapViewModel;
    }
}
