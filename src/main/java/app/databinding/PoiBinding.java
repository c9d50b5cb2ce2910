/*
 * Abstract base binding for a point-of-interest item that keeps a name text view and an icon, and
 * holds the Poi being shown. Subclasses implement setPoi to store the value and schedule a rebind,
 * and getPoi returns whatever was last stored. The static inflate builds a binding from the
 * horizontal_poi_item layout using the default binding component.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import nu.veldezo.event_core.data.model.Poi;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
public abstract class PoiBinding extends ViewDataBinding {
  public static final int DEFAULT;

  static {
    DEFAULT = 0;
  }

  public final TextView nameText;

  public final AppCompatImageView iconView;

  /**
   * Written by setPoi implementations and returned unchanged by getPoi; it is null until a poi is
   * set.
   */
  protected Poi mPoi;

  public PoiBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView nameText, AppCompatImageView iconView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nameText = nameText;
    this.iconView = iconView;
  }

  public abstract void setPoi(Poi poi);

    public static PoiBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // inflateInternal inflates the layout and returns the concrete binding that data binding
        // creates for it, attached to root only when attachToRoot is true.
        return ViewDataBinding.inflateInternal(inflater, nl.meetmijntijd.greatrun.R.layout.horizontal_poi_item, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

  public Poi getPoi() {
      return mPoi;
  }
}
