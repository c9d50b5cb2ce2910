/*
 * Binds an event list screen with a toolbar, title, recycler, progress bar and two buttons, and
 * routes the buttons' clicks to an EventFilterViewModel. The constructor creates two ClickListener
 * objects that carry this binding and the IDs 2 and 1. On bit 0x2 from invalidateAll,
 * executeBindings attaches them to button and actionButton and tints the progress bar with the
 * current event's primary color or the theme's. onIndexClick reads mViewModel at click time: ID 1
 * sets the loading flag to true, and ID 2 saves the current filter and triggers saved.
 */
package app.databinding;

import android.app.Application;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.ViewModelKt;
import androidx.recyclerview.widget.RecyclerView;

import click.ClickListener;
import app.eventfilter.EventFilterViewModel;
import eventfilter.SaveFilterTask;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import app.race.EventFilter;
import nl.meetmijntijd.greatrun.R;

import nu.veldezo.event_core.components.EventActionTextButton;
import nu.veldezo.event_core.components.EventButton;
import nu.veldezo.event_core.data.model.Event;
import app.theme.EventColors;
import util.LiveDataUtils;

public class EventListBinding extends ActionListBaseBinding implements ClickListener.ClickHandler {

  /**
   * Slots 1 to 3 are not listed; they hold actionButton, progressBar and button, and slot 0 is the
   * root LinearLayout, passed on as content.
   */
  public static final SparseIntArray viewIdMap;

  public long dirtyFlags = -1L;

  public final ProgressBar progressBar;

  public final View.OnClickListener mCallback1;

  public final View.OnClickListener mCallback2;

  static {
    viewIdMap = new SparseIntArray();
    viewIdMap.put(R.id.toolbar, 4);
    viewIdMap.put(nl.meetmijntijd.greatrun.R.id.title, 5);
    viewIdMap.put(R.id.recycler, 6);
  }

  public EventListBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, viewIdMap));
  }

  private EventListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (EventButton) bindings[3], (RecyclerView) bindings[6], (EventActionTextButton) bindings[1], (LinearLayout) bindings[0], (TextView) bindings[5], (LinearLayout) bindings[4]
        );
    this.button.setTag(null);
    this.progressBar = (ProgressBar) bindings[2];
    this.progressBar.setTag(null);
    this.actionButton.setTag(null);
    this.content.setTag(null);
    root.setTag(R.id.dataBinding, this);
    // mCallback1 carries ID 2 and goes on button, and mCallback2 carries ID 1 and goes on
    // actionButton; these IDs match the cases in onIndexClick.
    mCallback1 = new ClickListener(this, 2);
    mCallback2 = new ClickListener(this, 1);
    invalidateAll();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Flags are copied and cleared under the lock, so invalidations that arrive later are kept
      // for the next pass.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    int colorPrimaryInt = 0;

    if ((dirtyFlags & 0x2L) != 0) {
        // the event's own color wins; otherwise the theme color is used
        Event event = EventColors.INSTANCE.getCurrentEvent();
        String primaryColor;
        Integer parsedPrimary;
        if (event != null && (primaryColor = event.getColorPrimary()) != null) {
            parsedPrimary = Color.parseColor(primaryColor);
        } else {
            parsedPrimary = null;
        }
        if (parsedPrimary == null) {
            Application context = EventColors.context;
            if (context == null) {
                // Fails with the Kotlin lateinit error when EventColors.context was never set.
                Intrinsics.throwUninitializedPropertyAccessException("context");
                throw null;
            }
            colorPrimaryInt = ContextCompat.getColor(context, R.color.colorPrimary);
        } else {
            colorPrimaryInt = parsedPrimary;
        }
    }
    // Only invalidateAll sets bit 0x2, so setting the view model (bit 0x1) does not reattach the
    // listeners; they read mViewModel at click time anyway.
    if ((dirtyFlags & 0x2L) != 0) {
        this.button.setOnClickListener(mCallback1);
        this.actionButton.setOnClickListener(mCallback2);
        // setIndeterminateTintList exists from API 21 on, and ColorStateList.valueOf wraps the
        // single color so it applies to every state.
        if (getBuildSdkInt() >= 21) { this.progressBar.setIndeterminateTintList(ColorStateList.valueOf(colorPrimaryInt)); }
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
        return dirtyFlags != 0;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 2;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId
, Object obj) {
    switch(variableId) {
      case 6: {
        // A value of any other type makes this cast throw ClassCastException.
        this.mViewModel = (EventFilterViewModel) obj;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that variable 6 changed, then schedules a bind.
        notifyPropertyChanged(6);
        requestRebind();
        return true;
      }
    }
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId
, Object object
, int fieldId) {
    return false;
  }

  @Override
  public final void onIndexClick(int sourceId, View callbackArg_0) {
    EventFilterViewModel mViewModel = this.mViewModel;

    switch(sourceId) {
      case 1: {
        // A click before a view model is set does nothing.
        if (mViewModel != null) {
            mViewModel.getMutableLoading().setValue(Boolean.TRUE);
        }
        break;
      }
      case 2: {
        if (mViewModel != null) {
            // save the current filter in the background, then signal that the screen is done
            EventFilter filter = mViewModel.getMutableFilter().getValue();
            // With no filter nothing is launched, but saved is still triggered below.
            if (filter != null) {
                BuildersKt.launch(ViewModelKt.getViewModelScope(mViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SaveFilterTask(mViewModel, filter, null));
            }
            // launch returns once the task is scheduled, so saved is triggered without waiting for
            // the save to finish.
            LiveDataUtils.trigger(mViewModel.getMutableSaved());
        }
        break;
      }
    }
  }
}
