/*
 * Abstract binding for a paged screen: a ViewPager2 with its PageIndicatorView, back, next and
 * action buttons, and a ProfileViewModel for subclasses.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.rd.PageIndicatorView;

import nu.veldezo.event_core.components.EventActionButton;
import nu.veldezo.event_core.components.EventButton;

import profile.ProfileViewModel;

public abstract class EventPagerBinding extends ViewDataBinding {

    public final EventActionButton actionButton;
    public final EventButton backButton;
    public final AppCompatButton nextButton;
    public final PageIndicatorView pageIndicator;
    public final ViewPager2 pager;
    /**
     * Starts null; the constructor does not assign it.
     */
    public ProfileViewModel viewModel;

    /**
     * textView and linearLayout are accepted but not kept; the back button is an EventButton while
     * next is a plain AppCompatButton.
     */
    public EventPagerBinding(Object o, View view, int i, EventButton materialButton, AppCompatButton materialButton2, ViewPager2 viewPager2,
                             PageIndicatorView pageIndicatorView, EventActionButton materialButton3, TextView textView, LinearLayout linearLayout) {
        super(o, view, i);
        this.backButton = materialButton;
        this.nextButton = materialButton2;
        this.pager = viewPager2;
        this.pageIndicator = pageIndicatorView;
        this.actionButton = materialButton3;
    }
}
