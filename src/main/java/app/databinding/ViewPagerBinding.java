/*
 * Abstract base for a paged set-up screen binding that holds a ViewPager2, a page indicator and
 * previous and next buttons, plus a public ProfileSetupViewModel field that stays null until it is
 * assigned.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import app.profile.setup.ProfileSetupViewModel;

import com.rd.PageIndicatorView;

import nu.veldezo.event_core.components.EventActionButton;

public abstract class ViewPagerBinding extends ViewDataBinding {
    public ProfileSetupViewModel mViewModel;

    public final EventActionButton previousButton;

    public final ViewPager2 viewPager;

    public final PageIndicatorView pageIndicator;

    public final EventActionButton nextButton;

    /** The same buttons under the names the set-up screen reads them by. */
    public final EventActionButton back;

    public final EventActionButton startNumberInfo;

    public ViewPagerBinding(Object bindingComponent, View root, int fieldCount, EventActionButton previousButton, ViewPager2 viewPager,
                            PageIndicatorView pageIndicator, EventActionButton nextButton, FrameLayout containerBottom) {
        super(bindingComponent, root, fieldCount);
        this.previousButton = previousButton;
        this.viewPager = viewPager;
        this.pageIndicator = pageIndicator;
        this.nextButton = nextButton;
        // back and startNumberInfo refer to the same objects as previousButton and nextButton, so
        // a listener or state set through either name affects the same button.
        this.back = previousButton;
        this.startNumberInfo = nextButton;
    }
}
