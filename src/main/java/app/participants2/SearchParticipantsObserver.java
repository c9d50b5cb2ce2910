/*
 * Turns four kinds of LiveData emission into actions on the search-participants fragment. Kind 0
 * hides the keyboard and leaves the screen. Kind 1 scrolls the result list back to its top. Kind 2
 * passes the participants to the adapter along with a more-pages flag taken from the view model's
 * pagination. Any other kind re-runs the search with the current query whenever the profile emits.
 * State is shared through the fragment's binding, its participants adapter and the view model's
 * pagination and query.
 */
package app.participants2;

import android.os.IBinder;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.SearchListBinding;
import app.listeners.SlowSmoothScroller;
import app.util.FragmentUtils;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import nu.veldezo.event_core.data.model.Profile;
import nu.veldezo.event_core.feature.participants.SearchParticipantsFragment;
import nu.veldezo.shared.data.model.Links;
import nu.veldezo.shared.data.model.Pagination;

public final class SearchParticipantsObserver implements Observer {
    // Selects which branch of onChanged this instance runs
    public final int kind;
    public final SearchParticipantsFragment fragment;

    /**
     * Kind 0 to 2 pick their own branches, and any other value runs the profile branch.
     */
    public SearchParticipantsObserver(SearchParticipantsFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        switch (this.kind) {
            case 0:
                SearchParticipantsFragment searchParticipantsFragment = this.fragment;
                Boolean it = (Boolean) obj;
                int defaultPosition = SearchParticipantsFragment.DEFAULT_POSITION;
                Intrinsics.checkNotNullParameter(searchParticipantsFragment, "this$0");
                ViewDataBinding dataBinding = searchParticipantsFragment.getBinding();
                Intrinsics.checkNotNull(dataBinding);
                // The window token comes from the action button and must be non-null, which holds
                // only while that view is attached, or the check below throws.
                IBinder windowToken = ((SearchListBinding) dataBinding).actionButton.getWindowToken();
                Intrinsics.checkNotNullExpressionValue(windowToken, "dataBinding.back.windowToken");
                // The keyboard is hidden before the back stack is popped, while the fragment and
                // its view still exist to supply the token.
                FragmentUtils.hideKeyboard(searchParticipantsFragment, windowToken);
                searchParticipantsFragment.getNavController().popBackStack();
                return;
            case 1:
                SearchParticipantsFragment searchParticipantsFragment2 = this.fragment;
                Boolean it2 = (Boolean) obj;
                int defaultPosition2 = SearchParticipantsFragment.DEFAULT_POSITION;
                Intrinsics.checkNotNullParameter(searchParticipantsFragment2, "this$0");
                SlowSmoothScroller slowSmoothScroller = new SlowSmoothScroller(searchParticipantsFragment2.requireContext());
                // Position 0 is the first row. If the list has no layout manager, the scroll is
                // skipped.
                slowSmoothScroller.setTargetPosition(0);
                ViewDataBinding dataBinding2 = searchParticipantsFragment2.getBinding();
                Intrinsics.checkNotNull(dataBinding2);
                RecyclerView.LayoutManager layoutManager = ((SearchListBinding) dataBinding2).list.getLayoutManager();
                if (layoutManager != null) {
                    layoutManager.startSmoothScroll(slowSmoothScroller);
                    return;
                }
                return;
            case 2:
                SearchParticipantsFragment searchParticipantsFragment3 = this.fragment;
                List participants = (List) obj;
                int defaultPosition3 = SearchParticipantsFragment.DEFAULT_POSITION;
                Intrinsics.checkNotNullParameter(searchParticipantsFragment3, "this$0");
                ParticipantsAdapter adapter = searchParticipantsFragment3.participantsAdapter;
                if (adapter != null) {
                    Intrinsics.checkNotNullExpressionValue(participants, "it");
                    Pagination pagination = ((SearchParticipantsViewModel) searchParticipantsFragment3.getViewModel()).pagination;
                    boolean hasNextPage = false;
                    Links links;
                    // The flag becomes true only when pagination, its links and the next link all
                    // exist. For example, a page with no next link gives false, so the adapter
                    // offers no further loading.
                    if (pagination != null && (links = pagination.getLinks()) != null && links.getNext() != null) {
                        hasNextPage = true;
                    }
                    adapter.setParticipants(participants, hasNextPage, null);
                    return;
                }
                return;
            default:
                SearchParticipantsFragment searchParticipantsFragment4 = this.fragment;
                Profile it4 = (Profile) obj;
                int defaultPosition4 = SearchParticipantsFragment.DEFAULT_POSITION;
                Intrinsics.checkNotNullParameter(searchParticipantsFragment4, "this$0");
                ((SearchParticipantsViewModel) searchParticipantsFragment4.getViewModel()).search((String) ((SearchParticipantsViewModel) searchParticipantsFragment4.getViewModel()).getQuery().getValue(), true);
                return;
        }
    }
}
