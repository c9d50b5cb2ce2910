/*
 * Abstract base binding for a row that keeps its container, an EventButton and a text view, along
 * with a FlagViewModel field that subclasses can read when binding. The constructor passes the
 * component, root and field count to ViewDataBinding before it stores the views.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import nu.veldezo.event_core.components.EventButton;

import viewmodel.FlagViewModel;

public abstract class ButtonRowBinding extends ViewDataBinding {
  public final LinearLayout rowContainer;

  public final EventButton rowButton;

  public final TextView rowText;

  /**
   * A plain field; assigning it does not mark any binding dirty.
   */
  public FlagViewModel mListViewModel;

  public ButtonRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout rowContainer, EventButton rowButton, TextView rowText, TextView textView5) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rowContainer = rowContainer;
    this.rowButton = rowButton;
    this.rowText = rowText;
  }
}
