/*
 * Abstract base binding for an overview screen that keeps a frame container, primary and secondary
 * EventButtons, and title, subtitle and body text views, with an IxlaViaViewModel held in
 * mViewModel. The constructor forwards the component, root and local field count to
 * ViewDataBinding before storing the views.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.ixlavia.IxlaViaViewModel;

import nu.veldezo.event_core.components.EventButton;

public abstract class EventOverviewBinding extends ViewDataBinding {
  public final FrameLayout frameContainer;

  public final EventButton primaryButton;

  public final TextView titleText;

  public final TextView subtitleText;

  public final TextView bodyText;

  public final EventButton secondaryButton;

  /**
   * Holds the view model for subclasses; setting it directly requests no rebind.
   */
  public IxlaViaViewModel mViewModel;

  public EventOverviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout frameContainer, EventButton primaryButton, LinearLayout root,
      TextView titleText, TextView subtitleText, TextView bodyText, EventButton secondaryButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frameContainer = frameContainer;
    this.primaryButton = primaryButton;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.bodyText = bodyText;
    this.secondaryButton = secondaryButton;
  }
}
