/*
 * Abstract base binding for a map screen that keeps back, action and close buttons, a MapView and
 * a marker icon, and holds an EventDetailViewModel in mMapViewModel for subclasses to bind from.
 * The constructor hands the component, root and local field count to ViewDataBinding, then stores
 * the views.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.gms.maps.MapView;

import nu.veldezo.event_core.components.EventActionButton;
import nu.veldezo.event_core.components.EventButton;

import app.shareresult.EventDetailViewModel;

public abstract class EventMapBinding extends ViewDataBinding {
  public final EventButton backButton;

  public final EventActionButton actionButton;

  public final MapView mapView;

  public final AppCompatImageView markerIcon;

  public final EventButton closeButton;

  /**
   * Assigning this field alone triggers no rebind; only a subclass setter could mark bindings
   * dirty.
   */
  public EventDetailViewModel mMapViewModel;

  public EventMapBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EventButton backButton, EventActionButton actionButton, ConstraintLayout root,
      CardView markerContainer, MapView mapView, AppCompatImageView markerIcon,
      EventButton closeButton, LinearLayout markerContainer1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.actionButton = actionButton;
    this.mapView = mapView;
    this.markerIcon = markerIcon;
    this.closeButton = closeButton;
  }
}
