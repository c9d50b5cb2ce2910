/*
 * Abstract binding base whose constructor accepts label, icon and text views but keeps none of
 * them, passing only the component, root and field count on.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class IconTextBinding5 extends ViewDataBinding {
  public IconTextBinding5(Object _bindingComponent, View _root, int _localFieldCount,
      @NonNull TextView labelView, @NonNull ImageView iconView, @NonNull TextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
