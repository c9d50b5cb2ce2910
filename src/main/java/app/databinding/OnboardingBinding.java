/*
 * Binds an onboarding pager screen with a back, a next and an action button, and routes their
 * clicks through onIndexClick to a ProfileViewModel. On a full rebind, executeBindings resolves
 * the event color once, attaches all three listeners and tints the next and action buttons with
 * that color. Setting the view model only stores it and marks 0x1, which executeBindings never
 * tests. The click handlers read viewModel at the moment they run.
 */
package app.databinding;

import android.app.Application;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.rd.PageIndicatorView;

import nl.meetmijntijd.greatrun.R;

import nu.veldezo.event_core.components.EventActionButton;
import nu.veldezo.event_core.components.EventButton;
import nu.veldezo.event_core.data.model.Event;

import app.analytics.AnalyticsEvent;
import click.ClickListener;
import androidx.core.content.ContextCompat;
import app.extensions.ExtensionsKt;
import app.theme.EventColors;
import kotlin.jvm.internal.Intrinsics;
import profile.ProfileViewModel;

public class OnboardingBinding extends EventPagerBinding implements ClickListener.ClickHandler {
  public static final SparseIntArray sViewsWithIds;
  static {
    SparseIntArray viewIds = new SparseIntArray();
    // Slots 4 to 7 come from ids. Slots 0 to 3, including the root ScrollView in slot 0, come from
    // layout tags, and the array size 8 covers slots 0 to 7.
    viewIds.put(R.id.toolbar, 4);
    viewIds.put(R.id.pager, 5);
    viewIds.put(R.id.pagerIndicator, 6);
    viewIds.put(nl.meetmijntijd.greatrun.R.id.text, 7);
    sViewsWithIds = viewIds;
  }
  public final View.OnClickListener mCallback5;
  public final View.OnClickListener mCallback6;
  public final View.OnClickListener mCallback7;

  public OnboardingBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
  }

  private OnboardingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (EventButton) bindings[3], (AppCompatButton) bindings[2],
        (ViewPager2) bindings[5], (PageIndicatorView) bindings[6], (EventActionButton) bindings[1],
        (TextView) bindings[7], (LinearLayout) bindings[4]);
    this.backButton.setTag(null);
    this.nextButton.setTag(null);
    ((ScrollView) bindings[0]).setTag(null);
    this.actionButton.setTag(null);
    root.setTag(R.id.dataBinding, this);
    // Source ids are 1 for the action button, 2 for the next button and 3 for the back button, as
    // wired in executeBindings.
    mCallback5 = new ClickListener(this, 1);
    mCallback6 = new ClickListener(this, 2);
    mCallback7 = new ClickListener(this, 3);
    invalidateAll();
  }

  @Override
  public final void onIndexClick(int sourceId, View view) {
        // 1 calls onSettingsClick and 2 passes loggedInState to setTrue. 3 sends the
        // create-account analytics event first and then passes mireRiaState to setTrue. A null
        // view model drops the click.
        switch(sourceId) {
            case 1: {
                ProfileViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.onSettingsClick();
                }
                break;
            }
            case 2: {
                ProfileViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    ExtensionsKt.setTrue(viewModel.loggedInState);
                }
                break;
            }
            case 3: {
                ProfileViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.getAnalytics().getSender().send(new AnalyticsEvent("profile_click_create_account",
                            new AnalyticsEvent.General()));
                    ExtensionsKt.setTrue(viewModel.mireRiaState);
                }
                break;
            }
        }
  }

  @Override
  protected void executeBindings() {
    long dirty;
    synchronized(this) {
        dirty = dirtyFlags;
        dirtyFlags = 0L;
    }
    int eventColor = 0;
    // Only the full-rebind bit 0x2 drives this pass. After setVariable, dirty is 0x1, so
    // colorDirty is 0 and nothing is touched.
    long colorDirty = dirty & 0x2L;
    ColorStateList eventColorList = null;
    if (colorDirty != 0L) {
        // Event color, falling back to the app's primary color
        Event event = EventColors.INSTANCE.getCurrentEvent();
        String colorString;
        Integer parsedColor;
        // A missing event or a null color string falls back to the colorPrimary resource. A string
        // that Color.parseColor cannot read throws IllegalArgumentException instead; "#FF0000",
        // for example, gives 0xFFFF0000.
        if (event != null && (colorString = event.getColorPrimary()) != null) {
            parsedColor = Color.parseColor(colorString);
        } else {
            parsedColor = null;
        }
        if (parsedColor == null) {
            Application context = EventColors.context;
            // When there is no event color, EventColors.context must already be set before a full
            // rebind, otherwise Kotlin's uninitialized-property exception is thrown.
            if (context == null) {
                Intrinsics.throwUninitializedPropertyAccessException("context");
                throw null;
            }
            eventColor = ContextCompat.getColor(context, R.color.colorPrimary);
        } else {
            eventColor = parsedColor;
        }
        eventColorList = ColorStateList.valueOf(eventColor);
    }
    if (colorDirty != 0L) {
        backButton.setOnClickListener(mCallback7);
        nextButton.setOnClickListener(mCallback6);
        nextButton.setTextColor(eventColorList);
        actionButton.setOnClickListener(mCallback5);
        // View has setBackgroundTintList only from API 21, so older platforms keep the default
        // background.
        if (getBuildSdkInt() >= 21) {
            actionButton.setBackgroundTintList(ColorStateList.valueOf(eventColor));
        }
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet;
    // The cast throws ClassCastException if anything other than a ProfileViewModel is passed for
    // id 6.
    if (6 == variableId) {
        viewModel = (ProfileViewModel) variable;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        requestRebind();
        variableSet = true;
    } else {
        variableSet = false;
    }
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  // 0x1: viewModel, 0x2: full rebind
  public long dirtyFlags = 0xffff_ffff_ffff_ffffL;
}
