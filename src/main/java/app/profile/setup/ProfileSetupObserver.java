/*
 * Drives the pager screen of ProfileSetupFragment from view model events, with type choosing the
 * reaction. The reactions are: step back a page (0), open the start number info sheet (1), rebuild
 * the pager adapter for a profile (2), align pager, indicator and views with a page (3), or
 * refresh the profile and leave (any other type). Case 3 takes its page count from whatever
 * adapter case 2 installed, so pages that arrive before any adapter exists are ignored. Cases 0, 2
 * and 3 read dataBinding, which must be set.
 */
package app.profile.setup;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.Observer;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.ViewPagerBinding;

import nl.meetmijntijd.greatrun.R;

import nu.veldezo.event_core.ColorStateListsKt;
import nu.veldezo.event_core.data.model.Profile;
import nu.veldezo.event_core.feature.profile.setup.ProfileSetupFragment;

import ui.binding.BaseFragment;

import kotlin.jvm.internal.Intrinsics;

public final class ProfileSetupObserver implements Observer {
    public final int type;
    public final ProfileSetupFragment fragment;

    public ProfileSetupObserver(ProfileSetupFragment profileSetupFragment, int i10) {
        this.type = i10;
        this.fragment = profileSetupFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.type) {
            case 0:
                ProfileSetupFragment profileSetupFragment = this.fragment;
                Boolean bool = (Boolean) obj;
                int i10 = ProfileSetupFragment.defaultIndex;
                Intrinsics.checkNotNullParameter(profileSetupFragment, "this$0");
                ViewDataBinding viewDataBinding = profileSetupFragment.dataBinding;
                Intrinsics.checkNotNull(viewDataBinding);
                // The previous page comes from the pager's current item: item 3 sets page 2. On
                // item 0 nothing happens.
                int currentItem = ((ViewPagerBinding) viewDataBinding).viewPager.getCurrentItem();
                if (currentItem != 0) {
                    profileSetupFragment.getViewModel().setPageNumber(currentItem - 1);
                    return;
                }
                return;
            case 1:
                BaseFragment baseFragment = this.fragment;
                Boolean bool2 = (Boolean) obj;
                int i11 = ProfileSetupFragment.defaultIndex;
                Intrinsics.checkNotNullParameter(baseFragment, "this$0");
                // The Boolean value is not read, so any change triggers the navigation.
                ColorStateListsKt.navigateSafe(baseFragment.getNavController(), new ActionOnlyNavDirections(R.id.action_profileSetupFragment_to_startNumberInfoBottomSheetFragment));
                return;
            case 2:
                ProfileSetupFragment baseFragment2 = this.fragment;
                Profile profile = (Profile) obj;
                int i12 = ProfileSetupFragment.defaultIndex;
                Intrinsics.checkNotNullParameter(baseFragment2, "this$0");
                ViewDataBinding viewDataBinding2 = baseFragment2.dataBinding;
                Intrinsics.checkNotNull(viewDataBinding2);
                ((ViewPagerBinding) viewDataBinding2).viewPager.setAdapter(new ProfileSetupPagerAdapter(baseFragment2, profile));
                return;
            case 3:
                ProfileSetupFragment baseFragment3 = this.fragment;
                Integer num = (Integer) obj;
                int i13 = ProfileSetupFragment.defaultIndex;
                Intrinsics.checkNotNullParameter(baseFragment3, "this$0");
                // A null page throws here before anything changes.
                Intrinsics.checkNotNullExpressionValue(num, "page");
                int intValue = num.intValue();
                ViewDataBinding viewDataBinding3 = baseFragment3.dataBinding;
                Intrinsics.checkNotNull(viewDataBinding3);
                RecyclerView.Adapter adapter = ((ViewPagerBinding) viewDataBinding3).viewPager.getAdapter();
                // Only pages below the adapter's item count are applied. With 4 pages, page 4 is
                // dropped, and with no adapter the count is 0, so every page is dropped.
                if (intValue < (adapter == null ? 0 : adapter.getItemCount())) {
                    ViewDataBinding viewDataBinding4 = baseFragment3.dataBinding;
                    Intrinsics.checkNotNull(viewDataBinding4);
                    ((ViewPagerBinding) viewDataBinding4).pageIndicator.setSelection(num.intValue());
                    ViewDataBinding viewDataBinding5 = baseFragment3.dataBinding;
                    Intrinsics.checkNotNull(viewDataBinding5);
                    ((ViewPagerBinding) viewDataBinding5).viewPager.setCurrentItem(num.intValue());
                    ViewDataBinding viewDataBinding6 = baseFragment3.dataBinding;
                    Intrinsics.checkNotNull(viewDataBinding6);
                    View view = ((ViewPagerBinding) viewDataBinding6).back;
                    Intrinsics.checkNotNullExpressionValue(view, "dataBinding.back");
                    // The back button is hidden on the first page
                    boolean z10 = num.intValue() != 0;
                    // 0 and 8 are View.VISIBLE and View.GONE, so on page 0 the back view is
                    // removed from the layout, not just hidden.
                    view.setVisibility(z10 ? 0 : 8);
                    ViewDataBinding viewDataBinding7 = baseFragment3.dataBinding;
                    Intrinsics.checkNotNull(viewDataBinding7);
                    View view2 = ((ViewPagerBinding) viewDataBinding7).startNumberInfo;
                    Intrinsics.checkNotNullExpressionValue(view2, "dataBinding.startNumberInfo");
                    ViewDataBinding viewDataBinding8 = baseFragment3.dataBinding;
                    Intrinsics.checkNotNull(viewDataBinding8);
                    RecyclerView.Adapter adapter2 = ((ViewPagerBinding) viewDataBinding8).viewPager.getAdapter();
                    // The start number info is only shown on the last page
                    boolean isLastPage = num.intValue() == (adapter2 == null ? 0 : adapter2.getItemCount()) - 1;
                    view2.setVisibility(isLastPage ? 0 : 8);
                    return;
                }
                return;
            default:
                BaseFragment baseFragment4 = this.fragment;
                Boolean bool3 = (Boolean) obj;
                int i14 = ProfileSetupFragment.defaultIndex;
                Intrinsics.checkNotNullParameter(baseFragment4, "this$0");
                // The refresh is requested first, then the setup screen is popped off the
                // navigation back stack. The Boolean value is not read.
                baseFragment4.getMainViewModel().refreshProfile();
                baseFragment4.getNavController().popBackStack();
                return;
        }
    }
}
