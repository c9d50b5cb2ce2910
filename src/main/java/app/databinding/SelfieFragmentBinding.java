/*
 * Binds the selfie screen: a scan action button, buttons to share on the timeline or with friends,
 * and a check box kept in two-way sync with the view model's allowEventUse LiveData. The view
 * model lives in the event field and is set through setEvent, which marks 0x2. A change of
 * allowEventUse arrives through onFieldChange as 0x1, and invalidateAll marks 0x4. executeBindings
 * refreshes the LiveData and the check box on any of these bits, but attaches listeners and
 * applies the event color only on 0x4.
 */
package app.databinding;

import android.app.Application;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.net.Uri;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import nl.meetmijntijd.greatrun.R;

import nu.veldezo.event_core.components.EventActionButton;
import nu.veldezo.event_core.components.EventButton;
import nu.veldezo.event_core.data.model.Event;

import app.analytics.AnalyticsEvent;
import click.ClickListener;
import androidx.core.content.ContextCompat;
import app.selfie.SelfieViewModel;
import app.selfie.ShareOnTimelineCallback;
import app.selfie.ShareWithFriendsCallback;
import app.theme.EventColors;
import kotlin.jvm.internal.Intrinsics;

import androidx.databinding.adapters.CompoundButtonBindingAdapter;
public class SelfieFragmentBinding extends EventActionsBinding implements ClickListener.ClickHandler {
  public static final SparseIntArray sViewsWithIds;
  static {
    SparseIntArray viewIds = new SparseIntArray();
    // Slots 5 to 10 come from ids. Slots 0 to 4 come from layout tags, among them the root
    // ScrollView in slot 0 and the check box in slot 2.
    viewIds.put(R.id.content, 5);
    viewIds.put(nl.meetmijntijd.greatrun.R.id.toolbar, 6);
    viewIds.put(nl.meetmijntijd.greatrun.R.id.selfieCard, 7);
    viewIds.put(nl.meetmijntijd.greatrun.R.id.selfie, 8);
    viewIds.put(nl.meetmijntijd.greatrun.R.id.eventUseContainer, 9);
    viewIds.put(nl.meetmijntijd.greatrun.R.id.terms_text, 10);
    sViewsWithIds = viewIds;
  }
  // Writes the check box state back into viewModel.allowEventUse
  public InverseBindingListener checkBoxandroidChecked = new InverseBindingListener() {
        @Override
        public void onChange() {
            boolean checked = checkBox.isChecked();
            // The view model field is read when the user toggles the box. With no view model or no
            // allowEventUse LiveData, the new state is dropped.
            SelfieViewModel viewModel = event;
            if (viewModel != null) {
                androidx.lifecycle.MutableLiveData<Boolean> allowEventUse = viewModel.allowEventUse;
                if (allowEventUse != null) {
                    allowEventUse.setValue(checked);
                }
            }
        }
    };
  public final AppCompatCheckBox checkBox;
  public final View.OnClickListener mCallback16;
  public final View.OnClickListener mCallback17;
  public final View.OnClickListener mCallback18;

  public SelfieFragmentBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
  }

  private SelfieFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The third argument 1 reserves one observable local field, number 0, which is used for
    // allowEventUse.
    super(bindingComponent, root, 1, (EventButton) bindings[3], (EventActionButton) bindings[1],
        (ConstraintLayout) bindings[5], (LinearLayout) bindings[9], (AppCompatImageView) bindings[8],
        (CardView) bindings[7], (EventButton) bindings[4], (TextView) bindings[10], (LinearLayout) bindings[6]);
    this.primaryButton.setTag(null);
    this.actionButton.setTag(null);
    ((ScrollView) bindings[0]).setTag(null);
    this.checkBox = (AppCompatCheckBox) bindings[2];
    this.checkBox.setTag(null);
    this.secondaryButton.setTag(null);
    root.setTag(nl.meetmijntijd.greatrun.R.id.dataBinding, this);
    // Source ids are 1 for the action button, 2 for the primary button and 3 for the secondary
    // button, as wired in executeBindings.
    mCallback16 = new ClickListener(this, 1);
    mCallback17 = new ClickListener(this, 2);
    mCallback18 = new ClickListener(this, 3);
    invalidateAll();
  }

  @Override
  public final void onIndexClick(int sourceId, View view) {
        // 1 calls onScanClick. 2 and 3 each send their analytics event first and then share the
        // image. A null view model drops the click.
        switch(sourceId) {
            case 1: {
                SelfieViewModel event = this.event;
                if (event != null) {
                    event.onScanClick();
                }
                break;
            }
            case 2: {
                SelfieViewModel viewModel = event;
                if (viewModel != null) {
                    viewModel.analytics.getSender().send(new AnalyticsEvent("selfie_click_share_on_timeline", new AnalyticsEvent.General()));
                    Uri savedUri = viewModel.savedUri;
                    // An already saved image is posted straight to shareOnTimeline. Otherwise the
                    // current image is handed to saveImageTemp with a ShareOnTimelineCallback
                    // built on the view model, and nothing is posted here. Case 3 does the same
                    // with shareWithFriends.
                    if (savedUri != null) {
                        viewModel.shareOnTimeline.setValue(savedUri);
                    } else {
                        viewModel.saveImageTemp(viewModel.image.getValue(), new ShareOnTimelineCallback(viewModel));
                    }
                }
                break;
            }
            case 3: {
                SelfieViewModel viewModel = event;
                if (viewModel != null) {
                    viewModel.analytics.getSender().send(new AnalyticsEvent("selfie_click_share_with_friends", new AnalyticsEvent.General()));
                    Uri savedUri = viewModel.savedUri;
                    if (savedUri != null) {
                        viewModel.shareWithFriends.setValue(savedUri);
                    } else {
                        viewModel.saveImageTemp(viewModel.image.getValue(), new ShareWithFriendsCallback(viewModel));
                    }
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
    // The view model is captured before the color block, because that block's local named event is
    // the current Event and hides the field.
    SelfieViewModel viewModel = event;
    // Example: after setEvent, dirty is 0x2, so colorDirty = 4 & 2 = 0 and allowEventUseDirty = 2
    // & 7 = 2. The check box is refreshed, but the listeners and colors are left alone.
    long colorDirty = 4L & dirty;
    boolean allowEventUseChecked = false;
    int eventColor;
    if (colorDirty != 0L) {
        // Event color, falling back to the app's primary color
        Event event = EventColors.INSTANCE.getCurrentEvent();
        String colorString;
        Integer parsedColor;
        // A missing event or a null color falls back to the colorPrimary resource, which needs
        // EventColors.context to be set. An unreadable color string makes Color.parseColor throw.
        if (event != null && (colorString = event.getColorPrimary()) != null) {
            parsedColor = Color.parseColor(colorString);
        } else {
            parsedColor = null;
        }
        if (parsedColor == null) {
            Application context = EventColors.context;
            if (context == null) {
                Intrinsics.throwUninitializedPropertyAccessException("context");
                throw null;
            }
            eventColor = ContextCompat.getColor(context, nl.meetmijntijd.greatrun.R.color.colorPrimary);
        } else {
            eventColor = parsedColor;
        }
    } else {
        eventColor = 0;
    }
    long allowEventUseDirty = dirty & 7L;
    if (allowEventUseDirty != 0L) {
        LiveData<Boolean> allowEventUse;
        if (viewModel != null) {
            allowEventUse = viewModel.allowEventUse;
        } else {
            allowEventUse = null;
        }
        // Ties local field 0 to this LiveData and drops any earlier registration, so a later value
        // change reaches onFieldChange. A null argument leaves nothing observed.
        updateLiveDataRegistration(0, allowEventUse);
        // safeUnbox turns a null LiveData or a null value into false, so the box shows unchecked.
        allowEventUseChecked = ViewDataBinding.safeUnbox(allowEventUse != null ? allowEventUse.getValue() : null);
    }
    if (colorDirty != 0L) {
        primaryButton.setOnClickListener(mCallback17);
        actionButton.setOnClickListener(mCallback16);
        // Attaches the inverse listener so user toggles write back to allowEventUse. No plain
        // checked-change listener is set.
        CompoundButtonBindingAdapter.setListeners(checkBox, null, checkBoxandroidChecked);
        secondaryButton.setOnClickListener(mCallback18);
        secondaryButton.setIconTint(eventColor);
        secondaryButton.setTextColor(eventColor);
        if (getBuildSdkInt() >= 21) {
            actionButton.setBackgroundTintList(ColorStateList.valueOf(eventColor));
        }
    }
    if (allowEventUseDirty != 0L) {
        // setChecked only touches the view when the state differs, so the write-back from the
        // inverse listener does not loop.
        CompoundButtonBindingAdapter.setChecked(checkBox, allowEventUseChecked);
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
        dirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    boolean changed = false;
    // Only local field 0, the allowEventUse LiveData, is observed. A fieldId of 0 means its whole
    // value changed.
    if (localFieldId != 0) {
        return false;
    }
    androidx.lifecycle.MutableLiveData allowEventUse = (androidx.lifecycle.MutableLiveData) object;
    if (fieldId == 0) {
      synchronized(this) {
          // 0x1 brings allowEventUse into the next pass, and returning true lets the base class
          // schedule the rebind.
          dirtyFlags |= 0x1L;
          changed = true;
      }
    }
    return changed;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet;
    if (6 == variableId) {
        setEvent((SelfieViewModel) variable);
        variableSet = true;
    } else {
        variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setEvent(SelfieViewModel ViewModel) {
    this.event = ViewModel;
    synchronized(this) {
        dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(6);
    requestRebind();
  }

  // 0x1: viewModel.allowEventUse, 0x2: viewModel, 0x4: full rebind
  public long dirtyFlags = 0xffff_ffff_ffff_ffffL;
}
