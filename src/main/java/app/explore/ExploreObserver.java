/*
 * Routes each LiveData emission from the explore screen to the matching update of its
 * ExploreFragment, with the kind fixed at construction choosing one branch of onChanged. Most
 * branches reach the fragment's shared dataBinding, cast to EventPageBinding, and fail through
 * checkNotNull if it is null, so these emissions must arrive while the view binding exists. Others
 * work through the fragment's adapters and its spacingDecoration field. Depending on kind, a
 * branch toggles view visibility, drives the refresh spinner, refreshes an adapter's contents,
 * swaps the shortcut list's layout manager and decoration, rebuilds the social link rows, or
 * navigates to another destination.
 */
package app.explore;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.DiffUtil;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.util.List;

import app.databinding.EventPageBinding;
import app.databinding.HeaderBinding;
import app.explore.SocialLinkClickListener;
import app.timeline.ShortcutAdapter;
import kotlin.jvm.internal.Intrinsics;
import program.RaceAdapter;

import nl.meetmijntijd.greatrun.R;

import nu.veldezo.event_core.ColorStateListsKt;
import nu.veldezo.event_core.data.model.ContactInfo;
import nu.veldezo.event_core.data.model.ExploreHeaderComponent;
import nu.veldezo.event_core.data.model.Icon;
import nu.veldezo.event_core.data.model.SocialLink;
import nu.veldezo.event_core.feature.explore.ExploreFragment;
import kotlin.collections.CollectionsKt;
import androidx.navigation.ActionOnlyNavDirections;

/**
 * Observer shared by the explore screen; {@code kind} selects which observed value is handled.
 */
public final class ExploreObserver implements Observer {
    /**
     * Selects the branch of onChanged: values 0 to 7 have their own cases, and any other value
     * falls through to the social links branch.
     */
    public final int kind;
    /**
     * Fragment whose binding, adapters and decoration field the branches read or write.
     */
    public final ExploreFragment fragment;

    public ExploreObserver(ExploreFragment exploreFragment, int i) {
        this.kind = i;
        this.fragment = exploreFragment;
    }

    /**
     * Casts obj to the type the chosen branch expects, so pairing a kind with LiveData of another
     * value type fails with ClassCastException.
     */
    @Override
    public final void onChanged(Object obj) {
        // Used only by the social links branch, which reassigns it each time it re-reads the
        // contact's link list.
        List links;
        // Means "list is null or empty" in cases 5 and 7; once set it stays true, so the second
        // check in each case gives the same answer as the first.
        boolean z = false;
        switch (this.kind) {
            case 0:
                ExploreFragment exploreFragment = this.fragment;
                Boolean bool = (Boolean) obj;
                int i = ExploreFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(exploreFragment, "this$0");
                ViewDataBinding viewDataBinding = exploreFragment.dataBinding;
                Intrinsics.checkNotNull(viewDataBinding);
                View unreadIndicator = ((EventPageBinding) viewDataBinding).coverImage;
                Intrinsics.checkNotNullExpressionValue(unreadIndicator, "dataBinding.unreadIndicator");
                Intrinsics.checkNotNullExpressionValue(bool, "it");
                // Shows coverImage when the value is true; otherwise sets it to GONE (8), so it
                // takes no layout space.
                unreadIndicator.setVisibility(bool.booleanValue() ? 0 : 8);
                return;
            case 1:
                ExploreFragment exploreFragment2 = this.fragment;
                Boolean bool2 = (Boolean) obj;
                int i2 = ExploreFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(exploreFragment2, "this$0");
                ViewDataBinding viewDataBinding2 = exploreFragment2.dataBinding;
                Intrinsics.checkNotNull(viewDataBinding2);
                SwipeRefreshLayout swipeRefreshLayout = ((EventPageBinding) viewDataBinding2).swipeRefresh;
                Intrinsics.checkNotNullExpressionValue(bool2, "it");
                // Mirrors the boolean into the pull-to-refresh spinner.
                swipeRefreshLayout.setRefreshing(bool2.booleanValue());
                return;
            case 2:
                ExploreFragment exploreFragment3 = this.fragment;
                Boolean bool3 = (Boolean) obj;
                int i3 = ExploreFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(exploreFragment3, "this$0");
                // The emitted value is not inspected: each emission opens the favorites
                // destination through the fragment's activity.
                ColorStateListsKt.navigate(exploreFragment3.requireActivity(), new ActionOnlyNavDirections(R.id.action_explore_to_favoritesFragment));
                return;
            case 3:
                ExploreFragment exploreFragment4 = this.fragment;
                Boolean bool4 = (Boolean) obj;
                int i4 = ExploreFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(exploreFragment4, "this$0");
                // Like case 2, each emission navigates, here to the notifications destination.
                ColorStateListsKt.navigate(exploreFragment4.requireActivity(), new ActionOnlyNavDirections(R.id.action_explore_to_notificationsFragment));
                return;
            case 4:
                ExploreFragment exploreFragment5 = this.fragment;
                ExploreHeaderComponent exploreHeaderComponent = (ExploreHeaderComponent) obj;
                int i5 = ExploreFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(exploreFragment5, "this$0");
                ExploreHeaderAdapter exploreHeaderAdapter = exploreFragment5.headerAdapter;
                // A header adapter that is still null drops the header update without error.
                if (exploreHeaderAdapter != null) {
                    // The header is shown as a one-item list that wraps the emitted component.
                    List components = CollectionsKt.listOf(exploreHeaderComponent);
                    // The diff is taken before items are cleared and refilled, and dispatching
                    // afterwards sends the computed insert, remove and change notifications
                    // against the new contents.
                    DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(new HeaderDiffCallback(exploreHeaderAdapter, components));
                    exploreHeaderAdapter.items.clear();
                    exploreHeaderAdapter.items.addAll(components);
                    diffResult.dispatchUpdatesTo(exploreHeaderAdapter);
                    return;
                }
                return;
            case 5:
                ExploreFragment exploreFragment6 = this.fragment;
                List list = (List) obj;
                int i6 = ExploreFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(exploreFragment6, "this$0");
                RaceAdapter raceAdapter = exploreFragment6.raceAdapter;
                // A null race adapter skips only the data update; the visibility below is still
                // applied.
                if (raceAdapter != null) {
                    Intrinsics.checkNotNullExpressionValue(list, "it");
                    raceAdapter.updateRaces(list);
                }
                ViewDataBinding viewDataBinding3 = exploreFragment6.dataBinding;
                Intrinsics.checkNotNull(viewDataBinding3);
                View view = ((EventPageBinding) viewDataBinding3).infoText;
                Intrinsics.checkNotNullExpressionValue(view, "dataBinding.raceHeader");
                // z becomes true when the list is null or empty. For example, an empty list hides
                // both infoText and headerCard, while one race shows them.
                if (!(!(list == null || list.isEmpty()))) {
                    z = true;
                }
                view.setVisibility(!z ? 0 : 8);
                ViewDataBinding viewDataBinding4 = exploreFragment6.dataBinding;
                Intrinsics.checkNotNull(viewDataBinding4);
                View view2 = ((EventPageBinding) viewDataBinding4).headerCard;
                Intrinsics.checkNotNullExpressionValue(view2, "dataBinding.raceCard");
                if (!(!(list == null || list.isEmpty()))) {
                    z = true;
                }
                // Reuses the same z, so headerCard always matches infoText.
                view2.setVisibility(z ? 8 : 0);
                return;
            case 6:
                ExploreFragment exploreFragment7 = this.fragment;
                List list2 = (List) obj;
                int i7 = ExploreFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(exploreFragment7, "this$0");
                // size is read before any null check, so this branch needs a non-null list.
                int size = list2.size();
                RecyclerView.ItemDecoration decoration = exploreFragment7.spacingDecoration;
                // Removes the decoration added by the previous emission, so decorations do not
                // pile up when the list is emitted again.
                if (decoration != null) {
                    ViewDataBinding viewDataBinding5 = exploreFragment7.dataBinding;
                    Intrinsics.checkNotNull(viewDataBinding5);
                    ((EventPageBinding) viewDataBinding5).gridList.removeItemDecoration(decoration);
                }
                // More than two shortcuts gives a horizontal grid with span 2 (orientation 0 is
                // horizontal), so 5 items fill columns of two rows. Two or fewer gives a single
                // horizontal row.
                if (size > 2) {
                    ViewDataBinding viewDataBinding6 = exploreFragment7.dataBinding;
                    Intrinsics.checkNotNull(viewDataBinding6);
                    ((EventPageBinding) viewDataBinding6).gridList.setLayoutManager(new GridLayoutManager(exploreFragment7.requireContext(), 2, 0, false));
                    // Stored so the next emission can remove it before switching layouts.
                    exploreFragment7.spacingDecoration = new ListSpacingDecoration(exploreFragment7);
                } else {
                    ViewDataBinding viewDataBinding7 = exploreFragment7.dataBinding;
                    Intrinsics.checkNotNull(viewDataBinding7);
                    // The context is required to be available; the layout manager is built with it.
                    exploreFragment7.requireContext();
                    ((EventPageBinding) viewDataBinding7).gridList.setLayoutManager(new LinearLayoutManager(exploreFragment7.requireContext(), 0, false));
                    // Stored for the same removal on the next emission, matching the single-row
                    // layout.
                    exploreFragment7.spacingDecoration = new ColumnSpacingDecoration(exploreFragment7);
                }
                // Attached only after the layout manager swap, so the decoration pairs with the
                // current layout.
                RecyclerView.ItemDecoration newDecoration = exploreFragment7.spacingDecoration;
                if (newDecoration != null) {
                    ViewDataBinding viewDataBinding8 = exploreFragment7.dataBinding;
                    Intrinsics.checkNotNull(viewDataBinding8);
                    ((EventPageBinding) viewDataBinding8).gridList.addItemDecoration(newDecoration);
                }
                ShortcutAdapter shortcutAdapter = exploreFragment7.shortcutAdapter;
                // A null shortcut adapter skips the data update, but the layout swap above and the
                // visibility below still happen.
                if (shortcutAdapter != null) {
                    shortcutAdapter.updateShortcuts(list2);
                }
                ViewDataBinding viewDataBinding9 = exploreFragment7.dataBinding;
                Intrinsics.checkNotNull(viewDataBinding9);
                View view3 = ((EventPageBinding) viewDataBinding9).gridList;
                Intrinsics.checkNotNullExpressionValue(view3, "dataBinding.widgetRecycler");
                // An empty list hides gridList; a non-empty list shows it.
                view3.setVisibility(!list2.isEmpty() ^ true ? 8 : 0);
                ViewDataBinding viewDataBinding10 = exploreFragment7.dataBinding;
                Intrinsics.checkNotNull(viewDataBinding10);
                View view4 = ((EventPageBinding) viewDataBinding10).countText;
                Intrinsics.checkNotNullExpressionValue(view4, "dataBinding.shortcutsHeader");
                // countText follows the same empty/non-empty rule as gridList.
                view4.setVisibility(!list2.isEmpty() ^ true ? 8 : 0);
                return;
            case 7:
                ExploreFragment exploreFragment8 = this.fragment;
                List list3 = (List) obj;
                int i8 = ExploreFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(exploreFragment8, "this$0");
                FeaturedAdapter featuredAdapter = exploreFragment8.featuredAdapter;
                // A null featured adapter skips the data update; the visibility below still runs.
                if (featuredAdapter != null) {
                    Intrinsics.checkNotNullExpressionValue(list3, "it");
                    // As with the header, the diff is calculated before the items are replaced and
                    // is dispatched after.
                    DiffUtil.DiffResult featuredDiff = DiffUtil.calculateDiff(new FeaturedDiffCallback(featuredAdapter, list3));
                    featuredAdapter.items.clear();
                    featuredAdapter.items.addAll(list3);
                    featuredDiff.dispatchUpdatesTo(featuredAdapter);
                }
                ViewDataBinding viewDataBinding11 = exploreFragment8.dataBinding;
                Intrinsics.checkNotNull(viewDataBinding11);
                View view5 = ((EventPageBinding) viewDataBinding11).listView;
                Intrinsics.checkNotNullExpressionValue(view5, "dataBinding.featuredRecycler");
                // Same null-or-empty test as case 5. For example, three featured items show
                // listView and subtitleView.
                if (!(!(list3 == null || list3.isEmpty()))) {
                    z = true;
                }
                view5.setVisibility(!z ? 0 : 8);
                ViewDataBinding viewDataBinding12 = exploreFragment8.dataBinding;
                Intrinsics.checkNotNull(viewDataBinding12);
                View view6 = ((EventPageBinding) viewDataBinding12).subtitleView;
                Intrinsics.checkNotNullExpressionValue(view6, "dataBinding.featuredHeader");
                if (!(!(list3 == null || list3.isEmpty()))) {
                    z = true;
                }
                view6.setVisibility(z ? 8 : 0);
                return;
            default:
                ExploreFragment exploreFragment9 = this.fragment;
                ContactInfo contactInfo = (ContactInfo) obj;
                int i9 = ExploreFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(exploreFragment9, "this$0");
                ViewDataBinding viewDataBinding13 = exploreFragment9.dataBinding;
                Intrinsics.checkNotNull(viewDataBinding13);
                ((EventPageBinding) viewDataBinding13).bottomBar.removeAllViews();
                // A null contact or null link list builds no rows, and the header and card below
                // are then hidden.
                if (!(contactInfo == null || (links = contactInfo.getSocialLinks()) == null)) {
                    int i10 = 0;
                    for (Object obj2 : links) {
                        int i11 = i10 + 1;
                        Integer num = null;
                        // Guards against the running index wrapping negative after
                        // Integer.MAX_VALUE items.
                        if (i10 < 0) {
                            CollectionsKt.throwIndexOverflow();
                            throw null;
                        }
                        SocialLink socialLink = (SocialLink) obj2;
                        LayoutInflater layoutInflater = exploreFragment9.getLayoutInflater();
                        ViewDataBinding viewDataBinding14 = exploreFragment9.dataBinding;
                        Intrinsics.checkNotNull(viewDataBinding14);
                        LinearLayout linearLayout = ((EventPageBinding) viewDataBinding14).bottomBar;
                        // With attachToParent set to true, each row is added to bottomBar in list
                        // order.
                        HeaderBinding headerBinding = HeaderBinding.inflate(layoutInflater, linearLayout, true);
                        Intrinsics.checkNotNullExpressionValue(headerBinding, "inflate(layoutInflater, …ng.socialContainer, true)");
                        AppCompatImageView appCompatImageView2 = headerBinding.icon;
                        Icon icon = socialLink.getIcon();
                        if (icon != null) {
                            num = Integer.valueOf(icon.getImageRes());
                        }
                        // Falls back to the GENERAL_SOCIAL image when the link has no icon.
                        if (num == null) {
                            num = Integer.valueOf(Icon.GENERAL_SOCIAL.getImageRes());
                        }
                        appCompatImageView2.setImageResource(num.intValue());
                        headerBinding.label.setText(socialLink.getName());
                        View view7 = headerBinding.divider;
                        Intrinsics.checkNotNullExpressionValue(view7, "binding.divider");
                        // Shows a divider on every row except the last, compared against the last
                        // index of the freshly re-read link list. For example, three links put
                        // dividers on rows 0 and 1.
                        view7.setVisibility(i10 != CollectionsKt.getLastIndex(contactInfo.getSocialLinks()) ? 0 : 8);
                        // Each row gets its own listener, bound to that row's link.
                        headerBinding.container.setOnClickListener(new SocialLinkClickListener(exploreFragment9, socialLink));
                        i10 = i11;
                    }
                }
                ViewDataBinding viewDataBinding15 = exploreFragment9.dataBinding;
                Intrinsics.checkNotNull(viewDataBinding15);
                View view8 = ((EventPageBinding) viewDataBinding15).titleView;
                Intrinsics.checkNotNullExpressionValue(view8, "dataBinding.discoverMoreHeader");
                // Visible only when contact info exists and its link list is non-empty; the same
                // test drives summaryCard below.
                view8.setVisibility(((contactInfo == null || (links = contactInfo.getSocialLinks()) == null) ? false : !links.isEmpty()) ? 0 : 8);
                ViewDataBinding viewDataBinding16 = exploreFragment9.dataBinding;
                Intrinsics.checkNotNull(viewDataBinding16);
                View socialCardView = ((EventPageBinding) viewDataBinding16).summaryCard;
                Intrinsics.checkNotNullExpressionValue(socialCardView, "dataBinding.socialCardView");
                socialCardView.setVisibility(((contactInfo == null || (links = contactInfo.getSocialLinks()) == null) ? false : !links.isEmpty()) ? 0 : 8);
                return;
        }
    }
}
