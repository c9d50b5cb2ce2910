/*
 * Abstract holder for a layout with an action button, two further buttons, an included search-base
 * layout and a title view; a subclass passes the views in and the constructor stores them as final
 * fields. The included layout's binding is exposed under two names.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import nu.veldezo.event_core.components.EventActionButton;
import nu.veldezo.event_core.components.EventButton;

import app.profile.startnumber.ProfileStartNumberViewModel;

public abstract class EventButtonsBinding extends ViewDataBinding {
  @NonNull
  public final EventActionButton actionButton;

  @NonNull
  public final EventButton secondaryButton;

  @NonNull
  public final EventButton tertiaryButton;

  @NonNull
  public final SearchBaseBinding contentBinding;

  @NonNull
  public final TextView titleView;

  /** The included start-number input under the name the settings screen's observer reads it by. */
  @NonNull
  public final SearchBaseBinding startNumberLayout;

  /**
   * Not assigned anywhere in this class, so it stays null until outside code sets it.
   */
  public ProfileStartNumberViewModel mViewModel;

  public EventButtonsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EventActionButton actionButton, EventButton secondaryButton, EventButton tertiaryButton,
      SearchBaseBinding contentBinding, TextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.secondaryButton = secondaryButton;
    this.tertiaryButton = tertiaryButton;
    this.contentBinding = contentBinding;
    this.titleView = titleView;
    // Both fields refer to the same included binding object, so anything done through
    // startNumberLayout acts on the same views as contentBinding.
    this.startNumberLayout = contentBinding;
  }
}
