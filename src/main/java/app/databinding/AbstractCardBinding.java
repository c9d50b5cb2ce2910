/*
 * Holds a card layout's views in public fields for data binding subclasses. Each constructor
 * passes the binding component, root view and local field count to ViewDataBinding and then stores
 * the given views. The two constructors take their views in different orders and types, and only
 * the first one sets viewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

public abstract class AbstractCardBinding extends ViewDataBinding {

  public final AppCompatButton button;

  public final ImageView image;

  /**
   * Typed as Object because the first constructor stores an AppCompatImageView here and the second
   * stores a CoordinatorLayout.
   */
  public final Object icon;

  public final TextView title;

  public final TextView subtitle;

  public Object viewModel;

  // Both values of variant bind the same fields.
  public AbstractCardBinding(Object bindingComponent, View root, int localFieldCount
, AppCompatButton button, ImageView image, CardView card, AppCompatImageView icon, TextView title, TextView subtitle
, TextView viewModel, int variant) {
    super(bindingComponent, root, localFieldCount
        );
    this.button = button;    this.image = image;    this.icon = icon;    this.title = title;    this.subtitle = subtitle;    this.viewModel = viewModel;  }

  public AbstractCardBinding(Object bindingComponent, View root, int localFieldCount
, CardView card, CoordinatorLayout icon, ImageView image, AppCompatButton button, TextView title, TextView subtitle
) {
    super(bindingComponent, root, localFieldCount
        );
    this.icon = icon;    this.image = image;    this.button = button;    this.title = title;    this.subtitle = subtitle;  }

}
